/*
 * Static helpers over the app's SQLite database. getIntance lazily builds one shared SqliteHelper,
 * and every other method works on a SQLiteDatabase the caller has already opened. Reads run
 * "select *" on a table the caller names and hand the cursor to a CursorTo* mapper, which turns
 * each row into a bean and closes the cursor. Writes bind every value as its String.valueOf text,
 * with the row id first, so the target table's columns must line up with the bind order. The
 * mess_table helpers store, list and clear plain text messages.
 */
package com.elteren.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elteren.bean.BillListBean;
import com.elteren.bean.CarListResponseBean;
import com.elteren.bean.HomePageMessage;
import com.elteren.sqlitehelper.SqliteHelper;

import java.util.ArrayList;
import java.util.List;

public class DBUtils {

    /**
     * Shared by all callers; it is built once, with the context of the first getIntance call.
     */
    private static SqliteHelper helper;

    //获取数据库操作对象
    public static SqliteHelper getIntance(Context context) {
        // Later calls return the existing helper and ignore the context they pass in.
        if (helper == null) {
            helper = new SqliteHelper(context);
        }

        return helper;
    }

    //执行sql语句
    public static void execSql(String sql, SQLiteDatabase database) {
        // A null database, or a null or empty statement, makes this a silent no-op.
        if (database != null && sql != null && !"".equals(sql)) {
            database.execSQL(sql);
        }
    }


    //用于数据库查询
    public static HomePageMessage CursorToHomeMessage(String sql, SQLiteDatabase database) {
        Cursor cursor = null;

        HomePageMessage homePageMessage = null;

        // Without a usable database and query, the cursor stays null and the method falls through
        // to return null.
        if (database != null && sql != null && !"".equals(sql)) {
            cursor = database.rawQuery(sql, null);
        }

        if (cursor != null) {
            // Each row replaces the previous object, so only the last row's phone column survives;
            // zero rows return null.
            while (cursor.moveToNext()) {
                homePageMessage = new HomePageMessage();
                homePageMessage.phone = cursor.getInt(cursor.getColumnIndex("phone"));
            }
            // The cursor is closed here, before the result is returned, because callers only ever
            // receive the bean.
            cursor.close();
            return homePageMessage;
        }


        return null;
    }


    public static void inputMess(SQLiteDatabase database, String body) {
        // The text is bound as a parameter; a null body goes through String.valueOf and is stored
        // as the text "null".
        String sql = "insert into mess_table (mess) values (?)";
        if (database != null) {
            database.execSQL(sql, new Object[]{String.valueOf(body)});
        }
    }

    /**
     * Returns an open cursor that the caller must close; unlike the other helpers, the database
     * must be non-null here.
     */
    public static Cursor searchAllMess(SQLiteDatabase database) {
        String sql = "select * from mess_table";
        return database.rawQuery(sql, null);
    }


    /**
     * Removes every row in mess_table; there is no filter.
     */
    public static void delMess(SQLiteDatabase database) {
        if (database != null) {
            String sql = "delete from mess_table";
            database.execSQL(sql);
        }
    }

    /**
     * The table name is concatenated into the SQL, so it must be an existing table name, not user
     * input. A null database passes a null cursor on, and the result is null.
     */
    public static ArrayList<CarListResponseBean> getCarList(SQLiteDatabase database, String table) {
        Cursor cursor = null;
        if (database != null) {
            String sql = "select * from " + table;
            cursor = database.rawQuery(sql, null);
        }

        return CursorToCarList(cursor);
    }

    public static ArrayList<CarListResponseBean> getCarListWithPrice(SQLiteDatabase database, String table, String ordertype) {
        Cursor cursor = null;
        if (database != null) {
            // ordertype follows "order by price" directly. For example, table "car" with "desc"
            // gives "select * from car order by price desc".
            String sql = "select * from " + table + " order by price " + ordertype;
            cursor = database.rawQuery(sql, null);
        }

        return CursorToCarList(cursor);
    }

    /**
     * A null cursor gives a null list; otherwise the list may be empty. The table must have the
     * carId, price, travelMileage, carBrand, carProductionDate and pic columns.
     */
    public static ArrayList<CarListResponseBean> CursorToCarList(Cursor cursor) {

        ArrayList<CarListResponseBean> carListResponseBeans = null;

        if (cursor != null) {
            try {
                carListResponseBeans = new ArrayList<>();
                while (cursor.moveToNext()) {
                    CarListResponseBean bean = new CarListResponseBean();
                    bean.carId=cursor.getString(cursor.getColumnIndex("carId"));
                    bean.price = cursor.getFloat(cursor.getColumnIndex("price"));
                    bean.travelMileage = cursor.getString(cursor.getColumnIndex("travelMileage"));
                    bean.carBrand = cursor.getString(cursor.getColumnIndex("carBrand"));
                    // Column names and field names differ here: carProductionDate fills
                    // carProductionDateString, and pic fills carPic.
                    bean.carProductionDateString = cursor.getString(cursor.getColumnIndex("carProductionDate"));
                    bean.carPic = cursor.getString(cursor.getColumnIndex("pic"));
                    carListResponseBeans.add(bean);
                }


            } catch (Exception e) {
                //读取出错时返回已读取的部分
            } finally {
                // The cursor is closed even when reading fails partway through.
                cursor.close();
            }
        }

        return carListResponseBeans;
    }

    /**
     * The id is written back to itself and also appended to the WHERE clause as a number. For
     * example, id 5 ends with "where id =5". The seven values are bound in the same order as the
     * placeholders.
     */
    public static void updateCarListBeanData(SQLiteDatabase database, CarListResponseBean bean, int id, String table) {
        String sql = "update " + table + " set id=?,carId=?,price=?,travelMileage=?,carBrand=?" +
             ",carProductionDate=?,pic=? where id =" + id;
        database.execSQL(sql, new Object[]{String.valueOf(id), String.valueOf(bean.carId), String.valueOf(bean.price),
                String.valueOf(bean.travelMileage), String.valueOf(bean.carBrand),
                String.valueOf(bean.carProductionDateString), String.valueOf(bean.carPic)});
    }

    public static void insertCarListBeanData(SQLiteDatabase database, CarListResponseBean bean, int id, String table) {
        // With no column list, the table must have exactly seven columns in the order id, carId,
        // price, travelMileage, carBrand, carProductionDate, pic. A price of 12.5f is bound as
        // "12.5".
        String sql = "insert into " + table + " values(?,?,?,?,?,?,?)";
        database.execSQL(sql, new Object[]{String.valueOf(id), String.valueOf(bean.carId), String.valueOf(bean.price),
                String.valueOf(bean.travelMileage), String.valueOf(bean.carBrand),
                String.valueOf(bean.carProductionDateString), String.valueOf(bean.carPic)});
    }

    public static List<BillListBean> getBillList(SQLiteDatabase database, String table) {
        Cursor cursor = null;
        if (database != null) {
            String sql = "select * from " + table;
            cursor = database.rawQuery(sql, null);
        }

        return CursorToBillList(cursor);
    }

    /**
     * A null cursor gives null. Read errors are not caught here, so they reach the caller.
     */
    public static List<BillListBean> CursorToBillList(Cursor cursor) {
        List<BillListBean> beans = null;
        if (cursor != null) {
            beans = new ArrayList<>();
            BillListBean billListBean;
            while (cursor.moveToNext()) {
                billListBean = new BillListBean();
                // Each snake_case column maps to a bean field, for example car_model to carmodel
                // and peizi_money to peizi.
                billListBean.carmodel = cursor.getString(cursor.getColumnIndex("car_model"));
                billListBean.businesscycle = cursor.getInt(cursor.getColumnIndex("business_cycle"));
                billListBean.remainingdays = cursor.getInt(cursor.getColumnIndex("remaining_days"));
                billListBean.peizi = cursor.getFloat(cursor.getColumnIndex("peizi_money"));
                billListBean.addcounts = cursor.getInt(cursor.getColumnIndex("add_counts"));
                billListBean.delaydays = cursor.getInt(cursor.getColumnIndex("delay_days"));
                billListBean.peizitime = cursor.getString(cursor.getColumnIndex("peizi_time"));
                billListBean.billid = cursor.getString(cursor.getColumnIndex("bill_id"));
                billListBean.businessid = cursor.getString(cursor.getColumnIndex("business_id"));
                billListBean.lixi = cursor.getFloat(cursor.getColumnIndex("lixi"));
                billListBean.zhanqiinte = cursor.getString(cursor.getColumnIndex("zhanqiinte"));
                billListBean.zhanqidays = cursor.getInt(cursor.getColumnIndex("zhanqidays"));
                billListBean.zhanqiway = cursor.getString(cursor.getColumnIndex("zhanqiway"));
                beans.add(billListBean);
            }
            cursor.close();
        }
        return beans;
    }

    public static void updateBillListBeanData(SQLiteDatabase database, BillListBean bean, int id, String table) {
        // Fourteen placeholders are bound in array order, with the numeric id also concatenated
        // into the WHERE clause.
        String sql = "update " + table + " set id=?,car_model=?,business_cycle=?,remaining_days=?" +
                ",peizi_money=?,add_counts=?,delay_days=?" +
                ",peizi_time=?,bill_id=?,business_id=?" +
                ",lixi=?,zhanqiinte=?,zhanqidays=?" +
                ",zhanqiway=? where id =" + id;
        database.execSQL(sql, new Object[]{String.valueOf(id), String.valueOf(bean.carmodel), String.valueOf(bean.businesscycle),
                String.valueOf(bean.remainingdays), String.valueOf(bean.peizi), String.valueOf(bean.addcounts),
                String.valueOf(bean.delaydays), String.valueOf(bean.peizitime), String.valueOf(bean.billid),
                String.valueOf(bean.businessid), String.valueOf(bean.lixi), String.valueOf(bean.zhanqiinte),
                String.valueOf(bean.zhanqidays), String.valueOf(bean.zhanqiway)});
    }

    public static void insertBillListBeanData(SQLiteDatabase database, BillListBean bean, int id, String table) {
        // The table must have fourteen columns in the same order used by updateBillListBeanData:
        // id first, then car_model through zhanqiway.
        String sql = "insert into " + table + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        database.execSQL(sql, new Object[]{String.valueOf(id), String.valueOf(bean.carmodel), String.valueOf(bean.businesscycle),
                String.valueOf(bean.remainingdays), String.valueOf(bean.peizi), String.valueOf(bean.addcounts),
                String.valueOf(bean.delaydays), String.valueOf(bean.peizitime), String.valueOf(bean.billid),
                String.valueOf(bean.businessid), String.valueOf(bean.lixi), String.valueOf(bean.zhanqiinte),
                String.valueOf(bean.zhanqidays), String.valueOf(bean.zhanqiway)});
		
    }

}
