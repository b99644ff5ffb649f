/*
 * Shows overdue bills as swipeable pages. On start it reads cached bills from a per-user SQLite
 * table and builds one OverdueBillFragment per row. It then asks the server for up to five bills
 * with state 5 and replaces both the pages and the cache with the reply. mConunt, the number of
 * rows read at start, tells upDateSql which cached rows to update, delete or insert. Cache writes
 * run through SingleThreadUtils inside one transaction.
 */
package com.elteren.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteren.adapter.OverdueBillFragAdapter;
import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;
import com.elteren.bean.BilListRequestBean;
import com.elteren.bean.BillListBean;
import com.elteren.bean.Constant;
import com.elteren.fragment.OverdueBillFragment;
import com.elteren.sqlitehelper.SqliteHelper;
import com.elteren.utils.DBUtils;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.SPUtils;
import com.elteren.utils.SingleThreadUtils;
import com.elteren.view.RequestDialog;
import com.elteren.view.ZoomOutPageTransformer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 已过期账单显示页面
 *
 */
public class OverdueBillActivity extends BaseActivity implements View.OnClickListener{

	private RelativeLayout mRl_No_Bill;//无账单消息布局
	private ViewPager mPager;//ViewPager
	private List<OverdueBillFragment> mList;//Fragment集合
	private OverdueBillFragAdapter mAdapter;//ViewPager的适配器
	/**
	 * Count passed by the caller under "zongshu"; it is 0 when the extra is missing and is only
	 * used in the header text.
	 */
	private int mAll_bussiness;//所有业务数量
	private TextView mTv_All_Bill;//共有业务
	private TextView mTv_Btn_Bill_List;//账单列表
	private BilListRequestBean mRequestBean;//请求参数
	private Gson mGson;//解析工具
	private SqliteHelper mHelper;
	private SQLiteDatabase mDb;
	/**
	 * Prefix of the cache table name; the user id is appended, so each user has an own table, e.g.
	 * "count" + "42" gives "count42".
	 */
	private String mTableTag = "count";
	private List<BillListBean> mDataList;//账单列表实体数据集合
	/**
	 * Rows read from the cache in initView and 0 when the cache is empty; upDateSql compares the
	 * new list size against it.
	 */
	private int mConunt;
	private String uid;

	//----------------------------------------------------------------------------------------

	@Override
	public int setViewid() {
		return R.layout.activity_overduebill;
	}

	@Override
	public void initView() {
		// 获取intent中数据
		Intent in = getIntent();
		if(in != null){
			mAll_bussiness = in.getIntExtra("zongshu", 0);
		}
		mPager = findViewById(R.id.vp_yuqi);
		TextView title = findViewById(R.id.tv_title);
		ImageView back = findViewById(R.id.back);
		uid = SPUtils.getUserId(this);
		mRl_No_Bill = findViewById(R.id.rl_nobill);
		mTv_All_Bill = findViewById(R.id.tv_all_business);
		mTv_All_Bill.setText("共有业务" + mAll_bussiness + "笔");
		mRequestBean = new BilListRequestBean();
		mGson = new Gson();
		back.setOnClickListener(this);
		title.setText("账单");
		mTv_Btn_Bill_List = findViewById(R.id.tv_title_right);
		mTv_Btn_Bill_List.setText("账单列表");
		mTv_Btn_Bill_List.setVisibility(View.VISIBLE);
		mTv_Btn_Bill_List.setOnClickListener(this);
		mList = new ArrayList<>();
		//--------------------------------------------------------------------------
		// 查询数据
		mHelper = DBUtils.getIntance(this);
		mDb = mHelper.getWritableDatabase();
		// Created if absent so the read below works on first launch; the id column holds the page
		// position, which the "id >= size" delete in upDateSql relies on.
		String sql = "create table if not exists "+
				mTableTag+uid+"(id int primary key,"+ "car_model varchar(100),"+
				" business_cycle int,remaining_days int,peizi_money float,add_counts int,"+
				"delay_days int,peizi_time varchar(30),bill_id varchar(32),business_id varchar(32),"
				+ "lixi float,zhanqiinte varchar(40),zhanqidays int,zhanqiway varchar(30))";
		mDb.execSQL(sql);
		mDataList= DBUtils.getBillList(mDb, mTableTag+uid);
		// With a null or empty cache the no-bill layout shows and the pager has no adapter until a
		// network reply fills it.
		if(mDataList != null && mDataList.size() != 0){
			mConunt = mDataList.size();
			for (int i = 0; i < mConunt; i++) {
				mList.add(new OverdueBillFragment(mDataList.get(i),uid));
			}
			mAdapter = new OverdueBillFragAdapter(getSupportFragmentManager(), mList);
			mPager.setAdapter(mAdapter);
		}else{
			// 显示无账单布局
			mRl_No_Bill.setVisibility(View.VISIBLE);
		}
		// A negative margin of 70 pixels lets neighbouring pages overlap the current one under the
		// zoom transformer.
		mPager.setPageMargin(-70);
		mPager.setPageTransformer(true, new ZoomOutPageTransformer(mPager));
	}

	@Override
	public void initData() {
		// Only the network load starts here; cached pages were already built in initView.
		getDataFromHttp();
	}

	@Override
	public void requestData() {
		
	}
	
	@Override
	public void destroyResouce() {
		if(mList != null ){
			mList.clear();
			mList = null;
		}
	}
	//----------------------------------------------------------------------------------------

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.cancle:
			finish();
			break;

		case R.id.tv_title_right:
			Intent intent = new Intent(this,BillListActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 获取数据,访问网络
	 */
	private String mEncodedRequest;
	private void getDataFromHttp() {
		// Asks for the first page of five bills in state 5 for this user; the JSON is
		// Base64-encoded before it is sent as the GET parameter.
		mRequestBean.pageNo = 0;
		mRequestBean.pageSize = 5;
		mRequestBean.uuid = uid;
		mRequestBean.state = 5;
		mEncodedRequest = EncryptUtils.getBase64Encode(mGson.toJson(mRequestBean));
		HttpGetOrPost.sendGet(this, mGson, Constant.BILLLIST, mEncodedRequest, new HttpGetOrPost.CallBck() {

			@Override
			public void getResponse(String result, boolean isSuccess) {
				// A failed request changes nothing, so the cached pages stay on screen.
				if (isSuccess) {
					Type type = new TypeToken<ArrayList<BillListBean>>() {
					}.getType();
					mDataList = mGson.fromJson(result, type);
					mList.clear();
					if (mDataList != null && mDataList.size() != 0) {
						mRl_No_Bill.setVisibility(View.GONE);
						int size = mDataList.size();
						// At most five pages are kept: 8 bills give pages 0 to 4 and upDateSql(5),
						// while 3 bills give 3 pages and upDateSql(3).
						if (size < 5) {
							for (int i = 0; i < size; i++) {
								mList.add(new OverdueBillFragment(
										mDataList.get(i),uid));
							}
							// 更新数据库
							upDateSql(size);
						} else {
							for (int i = 0; i < 5; i++) {
								mList.add(new OverdueBillFragment(
										mDataList.get(i),uid));
							}
							// 更新数据库
							upDateSql(5);
						}
						// A new adapter over the rebuilt list makes the pager redraw all pages.
						mAdapter = new OverdueBillFragAdapter(
								getSupportFragmentManager(), mList);
						mPager.setAdapter(mAdapter);

					} else {
						// 显示无账单布局; the pager drops the cached pages and the cache is emptied.
						mPager.setAdapter(null);
						upDateSql(0);
						mRl_No_Bill.setVisibility(View.VISIBLE);
					}
				}
			}

		},new RequestDialog(this, "正在加载"));
	}
	/**
	 * 更新数据库中内容
	 */
	private void upDateSql(final int size){
		// The runnable is handed to SingleThreadUtils rather than started here, so the writes
		// happen away from the UI thread.
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				mDb = mHelper.getWritableDatabase();
				mDb.beginTransaction();
				try {
					// 如果请求的没有数据，那么删除数据库中所有数据
					if(size != 0){
						// With mConunt 4: size 2 deletes ids 2 and up and updates 0 and 1, while
						// size 5 updates 0 to 3 and inserts 4. Equal sizes only update.
						if(size < mConunt){
							// 新数据少于老数据，
							String sql = "delete from "+mTableTag+uid+" where "+
									"id >="+size;
							DBUtils.execSql(sql,mDb);
							// 将新数据更新到数据库中
							for (int i = 0; i < size; i++) {
								DBUtils.updateBillListBeanData(mDb, mDataList.get(i), i, mTableTag+uid);
							}
							mDb.setTransactionSuccessful();
						}else{
							// 新数据多余老数据
							for (int i = 0; i < mConunt; i++) {
								DBUtils.updateBillListBeanData(mDb, mDataList.get(i), i, mTableTag+uid);
							}
							for (int i = mConunt; i < size; i++) {
								DBUtils.insertBillListBeanData(mDb, mDataList.get(i), i, mTableTag+uid);
							}
							mDb.setTransactionSuccessful();
						}
					}else{
						// 删除数据库中所有数据
						String sql = "delete from "+mTableTag+uid+" where "+
								"id >=0";
						DBUtils.execSql(sql,mDb);
						mDb.setTransactionSuccessful();
					}
				} catch (Exception e) {
					// On an exception the transaction is never marked successful, so
					// endTransaction below rolls back every write of this run.
					Log.i("debuglog", e.getMessage());
				}finally{
					// The database stays open: the helper's connection is shared with other screens.
					if(mDb.isOpen()){
						mDb.endTransaction();
					}
				}
			}
		});
		SingleThreadUtils.execute(t);
	}

}
