/*
 * Opens the app's local SQLite database and creates its three tables on first use. onUpgrade has
 * an empty body, so raising the version number leaves the existing tables untouched.
 */
package com.elteren.sqlitehelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elteren.bean.Constant;

public class SqliteHelper extends SQLiteOpenHelper {

    /**
     * Lets a caller choose the file name, cursor factory and schema version itself.
     */
    public SqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                        int version) {
        super(context, name, factory, version);
    }

    public SqliteHelper(Context context) {
        // Default database file is elteren.db, at schema version 1.
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // The "if not exists" clauses make these statements harmless if they run against a
        // database that already has the tables.
        String sqlString = "create table if not exists text_table(id int primary key,percent int,isTrue boolean,limitss int,loan_days int," +
                "interest int,phone int,last_business int,YQ_business int)";
        String billsql = "create table if not exists bill_table(id long primary key,car_type varchar(40),business_data varchar(30), over_days int,fee int)";
        db.execSQL(sqlString);
        db.execSQL(billsql);

        // mess_table has no key column, so the same message text can be stored more than once.
        String messSql = "create table if not exists mess_table (mess varchar(100))";
        db.execSQL(messSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
