/*
 * Static queries on the regions file at DBManager.getDbPath(). Each call opens the file read-only,
 * reads id and name rows ordered by id into RegionInfo objects, then closes the cursor and the
 * database. DBManager.openDatabase must have copied the file first, or opening it throws.
 */
package com.elteren.sqlitehelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elteren.bean.RegionInfo;

import java.util.ArrayList;

/**
 * Reads the regions database that DBManager installs: table regions(id, name, parent_id, level),
 * level 1 provinces, 2 cities, 3 districts.
 */
public class RegionDAO {

	public static ArrayList<RegionInfo> getProvencesOrCity(int level) {
		return query("select id, name from regions where level = ? order by id", level);
	}

	public static ArrayList<RegionInfo> getProvencesOrCityOnParent(int parentId) {
		return query("select id, name from regions where parent_id = ? order by id", parentId);
	}

	private static ArrayList<RegionInfo> query(String sql, int arg) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(DBManager.getDbPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		// The int is bound as a string argument, so level 2 is passed as "2".
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(arg)});
		ArrayList<RegionInfo> list = new ArrayList<RegionInfo>();
		while (cursor.moveToNext()) {
			list.add(new RegionInfo(cursor.getInt(0), cursor.getString(1)));
		}
		cursor.close();
		db.close();
		return list;
	}
}
