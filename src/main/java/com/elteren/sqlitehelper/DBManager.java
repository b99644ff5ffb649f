package com.elteren.sqlitehelper;

import android.content.Context;

import com.elteren.barcarpro.BaseAppliction;
import com.elteren.barcarpro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Installs the regions database (res/raw/regions) into the app's databases folder.
 */
public class DBManager {
	public static final String DB_NAME = "regions.db";

	private Context mContext;

	public DBManager(Context context) {
		mContext = context;
	}

	// RegionDAO has no Context, so the path comes from the application.
	public static String getDbPath() {
		return BaseAppliction.getmApplication().getDatabasePath(DB_NAME).getPath();
	}

	// Copies the database on first use; later calls find the file and leave it.
	public void openDatabase() {
		File file = mContext.getDatabasePath(DB_NAME);
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		try {
			InputStream in = mContext.getResources().openRawResource(R.raw.regions);
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			file.delete();
		}
	}
}
