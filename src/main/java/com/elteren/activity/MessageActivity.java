/*
 * Lists stored push messages from a local SQLite table and, when opened from a notification, first
 * saves the new alert text. initView gets the helper from DBUtils and opens a writable database;
 * initData reads every row's "mess" column into list, which MessageAdapter displays, switching to
 * the empty-state text when there are none. Back closes the screen, and page start and end go to
 * Umeng analytics.
 */
package com.elteren.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.elteren.adapter.MessageAdapter;
import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;
import com.elteren.sqlitehelper.SqliteHelper;
import com.elteren.utils.DBUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 信息
 * */
public class MessageActivity extends BaseActivity implements View.OnClickListener {

	private PullToRefreshListView listView;
	private MessageAdapter adapter;
	private ImageView back;
	private Bundle bundle;
	private int id;
	private TextView title;
	private ArrayList<String> list = new ArrayList<String>();
	private SQLiteDatabase db;
	private SqliteHelper helper;
	private TextView nullMess;

	@Override
	public int setViewid() {
		return R.layout.activity_message;
	}

	@Override
	public void initView() {
		nullMess = getView(R.id.tv_nullmess);
		back = getView(R.id.back);
		title = getView(R.id.tv_title);
		listView = getView(R.id.lv_mess);
		if (helper == null) {
			helper = DBUtils.getIntance(this);
		}
		db = helper.getWritableDatabase();
		back.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// Cleared first so running initData again does not duplicate rows.
		list.clear();
		id = getIntent().getIntExtra("id", 0);
		// With no "id" extra nothing is read and neither the list nor the empty text is set; id 1
		// marks a launch from a push, and any other non-zero id only shows the stored messages.
		if (id != 0) {
			if (id == 1) {
				bundle = getIntent().getExtras();
				// The alert text is inserted before the query, so the new message appears in the
				// same list.
				DBUtils.inputMess(db,
						bundle.getString(JPushInterface.EXTRA_ALERT));
			}
			Cursor cursor = DBUtils.searchAllMess(db);
			while (cursor.moveToNext()) {
				String mess = cursor.getString(cursor.getColumnIndex("mess"));
				Log.i("tag", mess);
				list.add(mess);
			}
			cursor.close();
			title.setText("信息");
			if (list.size() > 0) {
				nullMess.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}else {
				nullMess.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}
			adapter = new MessageAdapter(list, getApplicationContext());
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					toast("mess");
				}
			});
		}
	}

	@Override
	public void requestData() {
	}

	@Override
	public void destroyResouce() {
		// Releases the message strings when the activity frees its resources.
		list.clear();
		list = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MessageActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MessageActivity");
	}
}
