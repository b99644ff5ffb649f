/*
 * Shows a filterable, paginated car list beside an auto-advancing three-image banner, and mirrors
 * the list into a local SQLite table. initView creates the table, shows any cached rows at once,
 * then requests page 1. Pull-down and the filter dialogs reload page 1, and pull-up appends the
 * next page. mRequestBean is shared state: each dialog writes its filter fields into it, and the
 * next initDates call sends all of them. Each successful response replaces or extends mTotalList,
 * rebuilds the adapter and passes a copy to upDateSql, which rewrites the cached rows by index in
 * one transaction on a background executor.
 */
package com.elteren.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteren.activity.CarDetaliActivity;
import com.elteren.activity.SearchActivity;
import com.elteren.adapter.CarFragListViewAdapter;
import com.elteren.barcarpro.BaseFragment;
import com.elteren.barcarpro.R;
import com.elteren.bean.CarListRequestBean;
import com.elteren.bean.CarListResponseBean;
import com.elteren.bean.Constant;
import com.elteren.sqlitehelper.SqliteHelper;
import com.elteren.utils.DBUtils;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.NetWorkUtils;
import com.elteren.utils.SingleThreadUtils;
import com.elteren.view.BrandDialog;
import com.elteren.view.PriceDialog;
import com.elteren.view.RequestDialog;
import com.elteren.view.ScreenDialog;
import com.elteren.view.SortDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CarFragment extends BaseFragment implements View.OnClickListener {
	
	private ViewPager mBanner;
	private PullToRefreshListView mP_Lv;
	private ListView mLv;
	private CheckBox mCb_Sort;
	private CheckBox mCb_Brand;
	private CheckBox mCb_Price;
	private CheckBox mCb_Screen;
	private SortDialog mSort_Dialog;
	private BrandDialog mBrand_Dialog;
	private PriceDialog mPrice_Dialog;
	private ScreenDialog mScreen_Dialog;
	private CarFragListViewAdapter mAdapter;
	private BannerAdapter mBannerAdapter;
	private ImageView[] mIndicators;
	private RequestDialog mDialog;
	private CarListRequestBean mRequestBean;
	/**
	 * Virtual banner page in 0..99. The timer advances it and onPageSelected overwrites it, so a
	 * manual swipe moves the timer's starting point.
	 */
	private int mBannerPosition = 0;
	/**
	 * The pager is told there are 100 pages so swiping rarely reaches an end; virtual page p shows
	 * image p % 3.
	 */
	private final int FAKE_BANNER_SIZE = 100;
	private final int DEFAULT_BANNER_SIZE = 3;
	/**
	 * True while a finger is down on the banner; the timer task skips its step while this holds.
	 */
	private boolean mIsUserTouched = false;
	private Timer mTimer;
	private Gson mGson;
	private ArrayList<CarListResponseBean> mList;
	private Handler mHandler = new Handler();
	/**
	 * Only seeds pageNo in initView; initDates then sets pageNo itself on every call.
	 */
	private int mPageNo = 0;
	/**
	 * Set by the first initDates call and never cleared, so a later initView on the same instance
	 * shows cached rows without starting a request.
	 */
	private boolean mRequestSent;
	private RelativeLayout mRl_Search;
	/**
	 * Number of rows the cache table is assumed to hold, with ids 0..mConunt-1. It is seeded from
	 * the cached list and reassigned after each cache write that does not throw.
	 */
	private int mConunt;
	private String mTable ="carList";
	private SQLiteDatabase mDb;
	private SqliteHelper mHelper;
	/**
	 * Backs the list adapter; the item click handler reads index position - 1, treating list
	 * position 0 as a header row.
	 */
	private ArrayList<CarListResponseBean> mTotalList;
	private RelativeLayout  mRl_TiShi;
	private RelativeLayout mRl_NO_Net;
	
	private TextView mTv_ChongXin;
	
	/**
	 * 广告图片数组
	 */
	private int[] mImagesSrc =  {
			R.drawable.shangxian, R.drawable.xunzhao, R.drawable.fuwu
	};
	private String mTiShiYu;

	@Override
	public int setViewId() {
		return R.layout.fragment_car;
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void requestData() {
		
	}

	@Override
	public void destoryResouce() {
		// The banner timer goes with the view; the next initView starts a new one.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}
	
	
	/**
	 * Order matters here: views and listeners are bound first, then the banner timer starts, then
	 * the cache is read, then the first request goes out. With 7 cached rows, mConunt becomes 7,
	 * the loading panel hides and those rows show at once. With no cache and no network, the
	 * no-network panel shows, but the request is still sent if none was sent before.
	 */
	@Override
	public void initView(View view) {
		mIndicators = new ImageView[] { view.findViewById(R.id.indicator1),
				view.findViewById(R.id.indicator2),
				view.findViewById(R.id.indicator3) };
		
		mRl_TiShi = view.findViewById(R.id.rl_jiazai);
		mRl_TiShi.setVisibility(View.VISIBLE);
		mRl_NO_Net = view.findViewById(R.id.rl_no_net);
		mTv_ChongXin = view.findViewById(R.id.tv_btn_shuaxin);
		 
		mCb_Sort = view.findViewById(R.id.sort_rb);
		mCb_Sort.setOnClickListener(this);
		mCb_Brand = view.findViewById(R.id.brand_rb);
		mCb_Brand.setOnClickListener(this);
		mCb_Price = view.findViewById(R.id.price_rb);
		mCb_Price.setOnClickListener(this);
		mRl_Search = view.findViewById(R.id.rl_search);
		mRl_Search.setOnClickListener(this);
		
		mCb_Screen = view.findViewById(R.id.shuaixuan_rb);
		
		mTiShiYu = "正在加载...";
		mGson = new Gson();
		mCb_Screen.setOnClickListener(this);
		mRequestBean = new CarListRequestBean();
		mTotalList = new ArrayList<CarListResponseBean>();
		
		ImageView back = view.findViewById(R.id.back);
		back.setVisibility(View.GONE);
		TextView title = view.findViewById(R.id.tv_title);
		title.setText("车辆展示");
		
		mTv_ChongXin.setOnClickListener(this);
		
		
		mBanner = view.findViewById(R.id.banner);
		
		mP_Lv = view.findViewById(R.id.pull_lv);
		mLv = mP_Lv.getRefreshableView();
		
		setListener();
		setScroll(mP_Lv);
		mBannerAdapter = new BannerAdapter(getActivity());
		mDialog = new RequestDialog(getActivity(), mTiShiYu);
		mBanner.setAdapter(mBannerAdapter);
		mBanner.setOnPageChangeListener(mBannerAdapter);
		
		// Returning false lets the pager still receive the touch and scroll; the listener only
		// records whether a finger is down.
		mBanner.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					mIsUserTouched = true;
					break;
				case MotionEvent.ACTION_UP:	
				case MotionEvent.ACTION_CANCEL:
					mIsUserTouched = false;
					break;
				default:
					break;
				}
				return false;
			}
		});
		
		// 每隔多少秒切换下一张图
		if (mTimer == null) {
			mTimer = new Timer();
		}
		mTimer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				if (!mIsUserTouched) {
					// Timer ticks run off the UI thread, so the page change is posted to it.
					// Example: 98 becomes 99, and at 99 the pager jumps without animation to page
					// 2 instead of scrolling to the last page.
					mBannerPosition = (mBannerPosition + 1) % FAKE_BANNER_SIZE;
					getActivity().runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							if (mBannerPosition == FAKE_BANNER_SIZE - 1)
								mBanner.setCurrentItem(2, false);
							else
								mBanner.setCurrentItem(mBannerPosition);
						}
					});
				}
			}
		}, 5000, 5000);
		
		// id stores the item's index in the list, which lets upDateSql update, insert or delete
		// rows by position.
		String sql = "create table if not exists "+mTable+"(id int primary key,carId varchar(32),price float,travelMileage varchar(30),carBrand varchar(20),carProductionDate varchar(50),pic varchar(100));";
		mHelper = DBUtils.getIntance(getActivity());
		mDb=mHelper.getWritableDatabase();
			mDb.execSQL(sql);
			mTotalList = DBUtils.getCarList(mDb,mTable);
		
		if(mTotalList==null||mTotalList.size()==0){
			if(!NetWorkUtils.isNetworkConnected(getActivity())){
				mRl_NO_Net.setVisibility(View.VISIBLE);
			}
		}else{
			mRl_TiShi.setVisibility(View.GONE);
			mConunt = mTotalList.size();
			mAdapter = new CarFragListViewAdapter(mTotalList,getActivity());
			mLv.setAdapter(mAdapter);
		}
		
		if(!mRequestSent){
			mRequestBean.pageNo=mPageNo;
			mRequestBean.pageSize=10;
			initDates(1);
		}
	}

	/**
	 * Pull-down is tag 3 (reload page 1) and pull-up is tag 2 (next page). Each posted runnable
	 * ends the refresh animation right away, before the response arrives; the rows change when the
	 * callback sets a new adapter.
	 */
	private void setListener() {
		mP_Lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				initDates(3);
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						if(mAdapter!=null)
						mAdapter.notifyDataSetChanged();
						mP_Lv.onRefreshComplete();
					}
				});	
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				initDates(2);
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						mP_Lv.onRefreshComplete();
					}
				});	
			}
		});

		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent in = new Intent(getActivity(),CarDetaliActivity.class);
				in.putExtra("carId", mTotalList.get(position-1).carId);
				startActivity(in);
			}
		});
	}
	
	/**
	 * 初始化数据
	 * @param tag 标识.
	 * tag=1的时候刷新;tag=2的时候加载更多；tag=3的时候下拉刷新
	 */
	private void initDates(final int tag) {
		// Page arithmetic: tags 1 and 3 ask for page 1, and tag 2 asks for the last page plus one.
		// Example: after a first load, pull-up asks for page 2, then 3; if page 3 fails, pageNo
		// drops back to 2.
		mRequestSent =true;
		mRl_NO_Net.setVisibility(View.GONE);
		mRequestBean.pageSize = 10;
		if (tag == 1||tag==3) {
			mRequestBean.pageNo = 1;
		}else{
			mRequestBean.pageNo = mRequestBean.pageNo+1;
		}

		// The whole bean, filters included, is serialised with Gson and Base64-encoded to form the
		// POST body.
		String json = mGson.toJson(mRequestBean);
		String body = EncryptUtils.getBase64Encode(json);
		
		HttpGetOrPost.sendPost(getActivity(), Constant.CARLIST,
				body, new HttpGetOrPost.CallBck() {

					@Override
					public void getResponse(String result, boolean isSuccess) {
						// A non-empty successful body is parsed as a JSON array of list items.
						if(isSuccess&&result!=null&&result.length()!=0){
							mRl_TiShi.setVisibility(View.GONE);
							Type type = new TypeToken<ArrayList<CarListResponseBean>>() {}.getType();
							mList = mGson.fromJson(result, type);
							if (mList != null) {
								// Tags 1 and 3 replace the list; tag 2 appends to it. Example: 10
								// shown plus 10 returned gives size 20.
								if (tag == 1) {
									mTotalList = mList;
								} else if(tag==2){
									mTotalList.addAll(mList);
								}else{
									mTotalList = mList;
								}
								
								final int size = mTotalList.size();
								
								// An empty result brings the loading panel back instead of showing
								// an empty list.
								if (size <= 0) {
									mRl_TiShi.setVisibility(View.VISIBLE);
								}
								
								upDateSql(size);
								
								// The adapter is rebuilt over the current list rather than
								// notified, because mTotalList may now be a different object.
								mAdapter = new CarFragListViewAdapter(mTotalList,getActivity());
								mLv.setAdapter(mAdapter);
							}
							System.gc();	
					}else{
						// A failed load-more asks for the same page next time.
						if (tag == 2) {
							mRequestBean.pageNo = mRequestBean.pageNo - 1;
						}
						if(!NetWorkUtils.isNetworkConnected(getActivity())){
							mRl_TiShi.setVisibility(View.GONE);
							mRl_NO_Net.setVisibility(View.VISIBLE);
						}	
					}
				}
		}, mDialog, mGson);
		
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CarFragment"); 
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("CarFragment"); 
	}
	/**
	 * 设置指示圆点的选中状态
	 */
	private void setIndicator(int position) {
		position %= DEFAULT_BANNER_SIZE;
		/**
		 * Set all indicators not selected.
		 */
		for (ImageView indicator : mIndicators) {
			indicator.setImageResource(R.drawable.indicator_unchecked);
		}
		mIndicators[position].setImageResource(R.drawable.indicator_checked);
	}

	
@Override
	public void onDestroy() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer.purge();
			mTimer = null;
		}
		
		if(mList!=null){
			mList.clear();
			mList=null;
		}
		super.onDestroy();
	}



	/**
	 * Mode.BOTH enables both gestures. Proxy (false, true) sets the labels of the bottom load-more
	 * layout, and (true, false) sets those of the top refresh layout.
	 */
	public void setScroll(PullToRefreshListView listView) {
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setScrollingWhileRefreshingEnabled(true);
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				"上拉加载...");
		listView.getLoadingLayoutProxy(false, true)
				.setRefreshingLabel("正在加载...");
		listView.getLoadingLayoutProxy(false, true)
				.setReleaseLabel("松开加载更多...");
		listView.getLoadingLayoutProxy(true, false).setPullLabel(
				"下拉刷新...");
		listView.getLoadingLayoutProxy(true, false)
				.setRefreshingLabel("正在刷新...");
		listView.getLoadingLayoutProxy(true, false)
				.setReleaseLabel("松开刷新...");
	}
	
	@Override
	public void onClick(View v) {
		// Each dialog is built on first click and reused afterwards, so its callback is registered
		// only once.
		switch (v.getId()) {
		case R.id.rl_search:
			startActivity(new Intent(getActivity(),SearchActivity.class));
			break;
		case R.id.sort_rb:
			if(mSort_Dialog==null){
				mSort_Dialog = new SortDialog(getActivity());
				mSort_Dialog.setSorFactor(new SortDialog.setSortFactor() {
					
					@Override
					public void setSortFactor(String order) {
						// A null order clears the sort field without reloading. A non-null order
						// re-sorts from the local cache, not the server, and stays in mRequestBean
						// for later requests.
						if(order==null){
							mRequestBean.order=null;
						}else{
							mRequestBean.order=order;
							try {
								// Left open after the read: the cache worker shares the connection.
								mDb=mHelper.getWritableDatabase();
								mTotalList = DBUtils.getCarListWithPrice(mDb,mTable,order);
								mAdapter = new CarFragListViewAdapter(mTotalList,getActivity());
								mLv.setAdapter(mAdapter);
							} catch (Exception e) {}
				 }
				}
			});
			mSort_Dialog.show();
			}else{
			mSort_Dialog.show();
			}
			break;
		case R.id.brand_rb:
			if(mBrand_Dialog==null){
				mBrand_Dialog = new BrandDialog(getActivity());
				mBrand_Dialog.setOnClikeLisetener(new BrandDialog.setOnItemClikListen() {
					
					@Override
					public void setOnItemClikListen(String brand) {
						// Selecting a brand sets the filter and reloads from page 1.
						mRequestBean.carBrand=brand;
						initDates(1);
					}
				});
				mBrand_Dialog.show();
			}else{
				mBrand_Dialog.show();
			}
			break;
		case R.id.price_rb:
			if(mPrice_Dialog==null){
				mPrice_Dialog = new PriceDialog(getActivity());
				mPrice_Dialog.setOnItemClike(new PriceDialog.setOnItemClike() {
					
					@Override
					public void setOnItemClike(int min, int max) {
						// The dialog returns prices in units of 10000, so 3 and 8 become the
						// strings "30000" and "80000".
						int minPrice = min*10000;
						int maxPrice = max*10000;
						mRequestBean.beginPrice = minPrice+"";
						mRequestBean.endPrice =maxPrice+"";
						initDates(1);
					}
				});
				mPrice_Dialog.show();
			}else{
				mPrice_Dialog.show();
			}
			break;
		case R.id.shuaixuan_rb:
			if(mScreen_Dialog==null){
				mScreen_Dialog = new ScreenDialog(getActivity());
				mScreen_Dialog.setScreenData(new ScreenDialog.setScreenData() {
					
					@Override
					public void setScreenData(String carType, int bianSu,
							int minGongLi, int maxGongLi, int minCheLing,
							int maxCheLing, int minPaiLiang, int maxPaiLiang) {
						// Every filter value from the dialog overwrites the bean's field, and then
						// page 1 is reloaded.
						mRequestBean.carType=carType;
						mRequestBean.transmissionCase=bianSu;
						mRequestBean.beginTravelMileage=minGongLi;
						mRequestBean.endTravelMileage=maxGongLi;
						mRequestBean.beginCarAge=minCheLing;
						mRequestBean.endCarAge=maxCheLing;
						mRequestBean.beginAutomobileDisplacement=minPaiLiang;
						mRequestBean.endAutomobileDisplacement=maxPaiLiang;
						initDates(1);
				}
			});
				mScreen_Dialog.show();
		}else{
			mScreen_Dialog.show();
		}
		break;
	case R.id.tv_btn_shuaxin:
		// The retry button hides the no-network panel and asks for page 1 again.
		mRl_NO_Net.setVisibility(View.INVISIBLE);
		initDates(1);
		break;
		default:
			break;
		}
	}

/**
 * Brings the cache table in line with a list of the given size, using mConunt as the old row
 * count. Example: mConunt 20 and size 10 deletes ids 10 and up, then updates ids 0..9. mConunt 10
 * and size 20 updates ids 0..9, then inserts ids 10..19. Size 0 deletes every row. The work
 * commits only when setTransactionSuccessful runs before endTransaction.
 */
private void upDateSql(final int size) {
	// The worker writes a copy, so the list may be replaced or extended meanwhile.
	final List<CarListResponseBean> rows = new ArrayList<CarListResponseBean>(mTotalList);
	Thread thread = new Thread(new Runnable() {

		@Override
		public void run() {
			
			
			mDb=mHelper.getWritableDatabase();
			mDb.beginTransaction();
				
				try {
					if (size == 0) {
						String sql = "delete from " + mTable + " where id >="
								+0;
						DBUtils.execSql(sql, mDb);
						mDb.setTransactionSuccessful();
					} else if (size < mConunt) {
						String sql = "delete from " + mTable + " where id >="
								+ size;
						DBUtils.execSql(sql, mDb);

						for (int i = 0; i < size; i++) {
							DBUtils.updateCarListBeanData(mDb,rows.get(i),
									i, mTable);
						}
						mDb.setTransactionSuccessful();
					} else {
						for (int i = 0; i < mConunt; i++) {
							DBUtils.updateCarListBeanData(mDb,rows.get(i),
									i, mTable);
						}
						for (int i = mConunt; i < size; i++) {
							DBUtils.insertCarListBeanData(mDb,rows.get(i),
									i, mTable);
						}
						mDb.setTransactionSuccessful();
					}
					// Skipped when any statement above throws, so mConunt keeps its old value
					// after a failed write.
					mConunt = size;

				} catch (Exception ex) {
					// The exception is only logged; the transaction then ends without being marked
					// successful, so it does not commit.
					Log.i("CarFragment", ex.getMessage());
				} finally {
					// The database stays open: the helper's connection is shared with the UI thread.
					if (mDb.isOpen()) {
						mDb.endTransaction();
					}
			}
			}
		});
	
	SingleThreadUtils.execute(thread);
		
	
	}

	/**
	 * Serves as both the pager's adapter and its page-change listener, so it inflates pages and
	 * keeps the indicator dots and mBannerPosition in step.
	 */
	private class BannerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

		private LayoutInflater mInflater;

		public BannerAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return FAKE_BANNER_SIZE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Page 4 gives 4 % 3 = 1, the second image; each page inflates a fresh view that
			// destroyItem later removes.
			final int currentPosition = position % DEFAULT_BANNER_SIZE;
			View view = mInflater.inflate(R.layout.item, container, false);
			ImageView banner = view.findViewById(R.id.image);
			banner.setImageResource(mImagesSrc[currentPosition]);
			banner.setScaleType(ImageView.ScaleType.FIT_XY);
			
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				
				}
			});
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			// Keeps the user away from both ends of the 100 pages. Page 0 jumps to page 3, which
			// shows the same image, and page 99 jumps to page 2, both without animation.
			int position = mBanner.getCurrentItem();
			if (position == 0) {
				position = 3;
				mBanner.setCurrentItem(position, false);
			} else if (position == FAKE_BANNER_SIZE - 1) {
				position = 2;
				mBanner.setCurrentItem(position, false);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Updates the shared position so the next timer tick continues from the page the user
			// chose.
			mBannerPosition = position;
			setIndicator(position);
		}
	}

}
