/*
 * Shows one state's bills for the current user, first from a per-user SQLite cache and then from a
 * server fetch that replaces it. initView creates the cache table, fills the list from it and
 * prepares the Base64-encoded JSON request. initData sends that request, swaps in the fetched list
 * and hands a copy to upDateSql, which rewrites the table on a worker thread. Each row's id equals
 * its position in the list, which is how requestZhanQi and setAnim find the same bill in both the
 * adapter list and the table.
 */
package com.elteren.fragment;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteren.adapter.BillListAdapter;
import com.elteren.barcarpro.BaseFragment;
import com.elteren.barcarpro.R;
import com.elteren.bean.BilListRequestBean;
import com.elteren.bean.BillListBean;
import com.elteren.bean.Constant;
import com.elteren.bean.ZhanQiRequestBean;
import com.elteren.sqlitehelper.SqliteHelper;
import com.elteren.utils.DBUtils;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.SPUtils;
import com.elteren.utils.SingleThreadUtils;
import com.elteren.view.RequestDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BillListFragment extends BaseFragment {

	private RelativeLayout mRl_Anim;
	private ImageView mImg_Tishi;
	private TextView mTv_TiShi;

	private ListView mLv_Bill_List;
	private RelativeLayout mRl_NoBill;
	private BillListAdapter mAdapter;
	private List<BillListBean> mList;
	private BilListRequestBean mRequest;
	private SqliteHelper mHelper;
	private SQLiteDatabase mDb;
	private String uid;
	/**
	 * Table name prefix; the table actually used is this tag joined with the user id.
	 */
	private String mTableTag;
	/**
	 * Number of rows read from the cache in initView; upDateSql compares the fetched size against
	 * it to choose between deleting, updating and inserting. It stays 0 when the cache was empty.
	 */
	private int mConunt;
	private Gson mGson;
	private RequestDialog mDialog;
	private String mEncodedRequest;
	/**
	 * Bill state handed to both the adapter and the server request.
	 */
	private int mState;

	// The system recreates the fragment through this constructor; the tag and state come back from
	// the arguments.
	public BillListFragment() {
	}

	/**
	 * Tag and state are kept only in the arguments, where initView reads them back.
	 */
	public BillListFragment(String tag, int state) {
		Bundle args = new Bundle();
		args.putString("tag", tag);
		args.putInt("state", state);
		setArguments(args);
	}

	@Override
	public int setViewId() {
		return R.layout.fragment_bill_list;
	}

	@Override
	public void initView(View view) {
		mTableTag = getArguments().getString("tag");
		mState = getArguments().getInt("state");
		mLv_Bill_List = view.findViewById(R.id.lv_bill_list);
		mRl_NoBill = view.findViewById(R.id.no_bill);
		mRl_Anim = view.findViewById(R.id.rl_anim);
		mImg_Tishi = view.findViewById(R.id.tv_duigou);
		mTv_TiShi = view.findViewById(R.id.tv_tishi);

		uid = SPUtils.getUserId(getActivity());
		mHelper = DBUtils.getIntance(getActivity());
		mDb = mHelper.getWritableDatabase();

		// "if not exists" keeps rows from earlier runs, so the cached list survives. The name
		// concatenates tag and uid, which gives each tag and user a table of their own.
		String sql = "create table if not exists " + mTableTag + uid
				+ "(id int primary key,car_model varchar(100), business_cycle int,"
				+ "remaining_days int,peizi_money float,add_counts int,delay_days int,"
				+ "peizi_time varchar(30),bill_id varchar(32),business_id varchar(32),lixi float,zhanqiinte varchar(40),zhanqidays int,zhanqiway varchar(30))";

		mDb.execSQL(sql);
		mList = DBUtils.getBillList(mDb, mTableTag + uid);

		// A null or empty cache leaves the list view without an adapter until initData supplies
		// one.
		if (mList == null || mList.size() == 0) {

			mRl_NoBill.setVisibility(View.VISIBLE);
		} else {
			mConunt = mList.size();
			mAdapter = new BillListAdapter(getActivity(), mList, mState);
			mAdapter.setAddCount(new BillListAdapter.addCount() {

				@Override
				public void addCounts(int pos) {
					requestZhanQi(pos);
				}
			});

			mLv_Bill_List.setAdapter(mAdapter);
		}

		mRequest = new BilListRequestBean();
		mGson = new Gson();

		// Page 0 with a page size of 1000, so a single request covers up to 1000 bills.
		mRequest.pageNo = 0;
		mRequest.pageSize = 1000;
		mRequest.uuid = uid;
		mRequest.state = mState;

		// The request is encoded once here. initData reuses mGson and this string, so initView
		// must run before it.
		mEncodedRequest = EncryptUtils.getBase64Encode(mGson.toJson(mRequest));

	}

	@Override
	public void initData() {

		HttpGetOrPost.sendGet(getActivity(), mGson, Constant.BILLLIST, mEncodedRequest,
				new HttpGetOrPost.CallBck() {

					@Override
					public void getResponse(String result, boolean isSuccess) {

						// On a failed request or a null body, the cached list and its adapter stay
						// as they are.
						if (isSuccess && result != null) {

							Type type = new TypeToken<ArrayList<BillListBean>>() {
							}.getType();

							mList = mGson.fromJson(result, type);

							if (mList == null || mList.size() == 0) {

								// The cached bills are dropped from the list and the table.
								mLv_Bill_List.setAdapter(null);
								upDateSql(0);
								mRl_NoBill.setVisibility(View.VISIBLE);

							} else {
								mRl_NoBill.setVisibility(View.GONE);

								// The sync thread writes a copy of the fetched list.
								upDateSql(mList.size());

								mAdapter = new BillListAdapter(getActivity(),
										mList, mState);
								mAdapter.setAddCount(new BillListAdapter.addCount() {

									@Override
									public void addCounts(int pos) {
										requestZhanQi(pos);
									}
								});
								mLv_Bill_List.setAdapter(mAdapter);

							}

						}

					}
				}, mDialog);

	}

	@Override
	public void requestData() {

	}

	@Override
	public void destoryResouce() {
		if (mList != null) {
			mList.clear();
			mList = null;
		}
	}

	// Syncs the cached table with the fetched list: drops surplus rows,
	// updates existing ones and inserts the new ones.
	private void upDateSql(final int size) {
		// A copy, so that the list may be replaced or released while the worker writes.
		final List<BillListBean> rows = size == 0 ? null : new ArrayList<BillListBean>(mList);

		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				// Rows are written at their list index as id, so a later lookup by position in
				// mList reaches the same row.
				mDb = mHelper.getWritableDatabase();
				mDb.beginTransaction();

				try {
					if (size == 0) {
						String sql = "delete from " + mTableTag + uid
								+ " where id >=0";
						DBUtils.execSql(sql, mDb);
						mDb.setTransactionSuccessful();
						return;
					}

					// Example: with 5 cached rows and 3 fetched, ids 3 and 4 are deleted, then ids
					// 0 to 2 are overwritten.
					if (size < mConunt) {
						String sql = "delete from " + mTableTag + uid
								+ " where id >=" + size;

						DBUtils.execSql(sql, mDb);
						for (int i = 0; i < size; i++) {
							DBUtils.updateBillListBeanData(mDb, rows.get(i),
									i, mTableTag + uid);

						}
						mDb.setTransactionSuccessful();
						return;
					}

					// Example: with 2 cached rows and 4 fetched, ids 0 and 1 are overwritten, then
					// ids 2 and 3 are inserted. With equal counts only the update loop runs.
					for (int i = 0; i < mConunt; i++) {
						DBUtils.updateBillListBeanData(mDb, rows.get(i), i,
								mTableTag + uid);

					}

					for (int i = mConunt; i < size; i++) {
						DBUtils.insertBillListBeanData(mDb, rows.get(i), i,
								mTableTag + uid);

					}

					mDb.setTransactionSuccessful();

				} catch (Exception e) {
					// Any exception skips setTransactionSuccessful, so endTransaction rolls back
					// every write of this pass and the table keeps its previous rows.
					Log.i("billsync", e.getMessage());

				} finally {

					// The database stays open: the helper's connection is shared with the UI
					// thread and other screens.
					if (mDb.isOpen()) {
						mDb.endTransaction();

					}

				}

			}
		});

		SingleThreadUtils.execute(t);

	}

	/**
	 * Asks the server to extend the bill at list position pos, sending the user, business and bill
	 * ids as Base64-encoded JSON, and passes the outcome to setAnim.
	 */
	private void requestZhanQi(final int pos) {

		ZhanQiRequestBean bean = new ZhanQiRequestBean();

		bean.uuid = uid;
		bean.businessid = mList.get(pos).businessid;
		bean.billid = mList.get(pos).billid;

		HttpGetOrPost.sendPost(mActivity, Constant.ZHANQI, EncryptUtils.getBase64Encode(mGson.toJson(bean)),
				new HttpGetOrPost.CallBck() {

					@Override
					public void getResponse(String result, boolean isSuccess) {
						setAnim(isSuccess, pos);
					}
				},null, mGson);
	}

	/**
	 * Shows the result overlay, which the scale animation's end callback hides again.
	 */
	private void setAnim(boolean isSuccess, final int pos) {
		Animation animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.a_scal);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				mRl_Anim.setVisibility(View.GONE);

			}
		});
		mRl_Anim.setVisibility(View.VISIBLE);

		
		if (isSuccess) {
			mImg_Tishi.setImageResource(R.drawable.xiugaichenggong);
			mTv_TiShi.setText("展期成功");
			
			// On success the bill is marked as extended in memory, redrawn, and written back under
			// id pos, matching the position-as-id rule that upDateSql keeps.
			mList.get(pos).addcounts = 1;
			mAdapter.notifyDataSetChanged();
			mDb = mHelper.getWritableDatabase();
			DBUtils.updateBillListBeanData(mDb, mList.get(pos),
					pos, mTableTag + uid);
			
		} else {
			mImg_Tishi.setImageResource(R.drawable.xiugaishibai);
			mTv_TiShi.setText("展期失败");
		}

		mRl_Anim.startAnimation(animation);
	}
}
