/*
 * Read-only tab of business orders that pages through Constant.BUSINESS with list state "0", ten
 * rows per page. Pull-down resets to page 1 and clears `datas`; pull-up requests the next page.
 * Each successful reply is appended to `datas`, which the adapter (mode 1) displays, and rows have
 * no sign or decline actions.
 */
package com.elteren.fragment;

import android.view.View;
import android.widget.TextView;

import com.elteren.adapter.BusinessAdapter;
import com.elteren.barcarpro.BaseFragment;
import com.elteren.barcarpro.R;
import com.elteren.bean.BeanBusiness;
import com.elteren.bean.BeanBusinessList;
import com.elteren.bean.Constant;
import com.elteren.utils.ConfigureUtils;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.JsonUtil;
import com.elteren.utils.SPUtils;
import com.elteren.view.RequestDialog;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 业务订单 待审核
 */
public class BusinessForShzFragment extends BaseFragment implements
		View.OnClickListener {

	private PullToRefreshListView listView;
	private BusinessAdapter adapter;
	private RequestDialog dialog;
	private Gson gson;
	private BeanBusiness business;
	/**
	 * Page number for the next request; a failed pull-up request moves it back by one.
	 */
	private int index = 1;
	/**
	 * Rows from all pages loaded so far, shared with the adapter, so changes need
	 * notifyDataSetChanged.
	 */
	private ArrayList<BeanBusinessList> datas = new ArrayList<BeanBusinessList>();
	private TextView nullMess;

	@Override
	public int setViewId() {
		return R.layout.fragment_business;
	}

	@Override
	public void initView(View view) {
		listView = view.findViewById(R.id.lv_business);
		ConfigureUtils.setScroll(listView);
		nullMess = view.findViewById(R.id.tv_nullmess);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				index = 1;
				// Must be cleared here because requestData appends, and initData does not clear.
				datas.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				initData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				index++;
				requestData();
			}

		});
	}

	@Override
	public void initData() {
		index = 1;
		requestData();
	}

	//网络请求
	@Override
	public void requestData() {
		if (business == null) {
			business = new BeanBusiness();
		}
		if (gson == null) {
			gson = new Gson();
		}
		if(dialog == null){
			dialog = new RequestDialog(getActivity(), getResources()
					.getString(R.string.loading));
		}
		business.pageNo = index + "";
		business.pageSize = "10";
		// The "0" state selects this tab's orders; the signing tab sends "1" to the same endpoint.
		business.state = "0";
		business.uid = SPUtils.getUserId(getActivity());
		HttpGetOrPost.sendPost(getActivity(), Constant.BUSINESS,
				EncryptUtils.getBase64Encode(gson.toJson(business)),
				new HttpGetOrPost.CallBck() {

					@Override
					public void getResponse(String result, boolean isSuccess) {
						if (isSuccess) {
							// 解析数据
							listView.onRefreshComplete();
							try {
								ArrayList<BeanBusinessList> list = JsonUtil
										.getJsonNoSourceList(result,
												BeanBusinessList.class);
								if (list != null) {
									datas.addAll(list);
									// Visibility follows the accumulated total, so an empty later
									// page keeps earlier rows visible.
									if (datas.size() <= 0) {
										listView.setVisibility(View.GONE);
										nullMess.setVisibility(View.VISIBLE);
									} else {
										listView.setVisibility(View.VISIBLE);
										nullMess.setVisibility(View.GONE);
									}
									// The adapter is built once over datas; later pages only
									// notify it of the change.
									if (adapter == null) {
										adapter = new BusinessAdapter(datas,
												getActivity(), 1);
										listView.setAdapter(adapter);
									} else {
										adapter.notifyDataSetChanged();
									}
								}
							} catch (Exception e) {
								// Parse errors are only printed; the page index is not rolled back
								// here.
								e.printStackTrace();
							}
						} else {
							listView.onRefreshComplete();
							// A failed pull-up asks for the same page next time.
							if (index > 1) {
								index--;
							}
						}
					}
				}, dialog, gson);
	}

	@Override
	public void destoryResouce() {
		// Clearing the adapter reference makes the next successful load create and attach a new
		// adapter.
		datas.clear();
		adapter = null;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("BusinessForShzFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BusinessForShzFragment");
	}


}
