/*
 * Shows one tab of business orders as a paged list and lets the user sign or decline an order from
 * it. requestData posts a Base64-encoded JSON page query with state "1" and appends each returned
 * page to `datas`, the same list the adapter displays. The adapter's callback sends a sign choice
 * to showDrawBackDialog, which asks for an SMS code and performs the e-sign. A decline choice goes
 * to showDialog and then sign(bean, isSign). getCodes starts the button countdown in `handler`. It
 * writes to `send`, so showDrawBackDialog must have run first.
 */
package com.elteren.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elteren.activity.SignActivity;
import com.elteren.adapter.BusinessAdapter;
import com.elteren.barcarpro.BaseFragment;
import com.elteren.barcarpro.R;
import com.elteren.bean.AnyEventType;
import com.elteren.bean.BeanBusiness;
import com.elteren.bean.BeanBusinessDel;
import com.elteren.bean.BeanBusinessList;
import com.elteren.bean.BeanGetCode;
import com.elteren.bean.Constant;
import com.elteren.utils.ConfigureUtils;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.JsonUtil;
import com.elteren.utils.LogUtils;
import com.elteren.utils.SPUtils;
import com.elteren.view.DialogView;
import com.elteren.view.RequestDialog;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 业务订单 待签约
 */
public class BusinessForDqyFragment extends BaseFragment implements
		View.OnClickListener {

	private PullToRefreshListView listView;
	private BusinessAdapter adapter;
	private RequestDialog reqDialog;
	private Gson gson;
	private BeanBusiness business;
	private BeanBusinessDel sign;
	private ArrayList<String> list2 = new ArrayList<String>();
	/**
	 * Page number for the next request, starting at 1. Pull-up raises it and a failed request
	 * lowers it again.
	 */
	private int index = 1;
	/**
	 * Rows from every page loaded so far. The adapter is built over this same list, so any change
	 * must be followed by notifyDataSetChanged.
	 */
	private ArrayList<BeanBusinessList> datas = new ArrayList<BeanBusinessList>();
	private TextView nullMess;
	/**
	 * Seconds left on the code button's countdown. The handler counts it down to 0 and then resets
	 * it to 60.
	 */
	private int curIndex = 60;// 维护定时器状态
	/**
	 * Code button of the most recently built signing dialog. The countdown handler writes to it.
	 */
	private Button send;
	/**
	 * One request object is reused by getCodes and by the e-sign call, so fields set by one call
	 * stay on it for the next.
	 */
	private BeanGetCode getCode;
	/**
	 * Signing dialog; it is replaced each time showDrawBackDialog runs and dismissed after a
	 * successful e-sign.
	 */
	private Dialog dialog;

	@Override
	public int setViewId() {
		return R.layout.fragment_business;
	}

	@Override
	public void initView(View view) {
		listView = view.findViewById(R.id.lv_business);
		nullMess = view.findViewById(R.id.tv_nullmess);
		ConfigureUtils.setScroll(listView);
		// Pull-down reloads from page 1; pull-up asks for the next page and appends it.
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() { // 下拉刷新上拉加载

					@Override
					public void onPullDownToRefresh(PullToRefreshBase refreshView) {
						index = 1;
						// requestData appends with addAll, so without this clear a refresh would
						// show page 1 twice.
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
		// Does not clear datas itself; the pull-down handler clears it before calling here.
		index = 1;
		requestData();
	}

	// 网络请求
	@Override
	public void requestData() {
		if (business == null) {
			business = new BeanBusiness();
		}
		if (gson == null) {
			gson = new Gson();
		}
		if(reqDialog == null){
			reqDialog = new RequestDialog(getActivity(), getResources().getString(R.string.loading)) ;
		}
		// Page number as a string, 10 rows per page, list state "1" and the stored user id.
		business.pageNo = index + "";
		business.pageSize = "10";
		business.state = "1";
		business.uid = SPUtils.getUserId(getActivity());
		
		// The bean is serialized to JSON, then Base64-encoded, and the result is posted.
		HttpGetOrPost.sendPost(getActivity(), Constant.BUSINESS,
				EncryptUtils.getBase64Encode(gson.toJson(business)),
				new HttpGetOrPost.CallBck() {

					@Override
					public void getResponse(String result, boolean isSuccess) {
						if (isSuccess) {
							LogUtils.i(result);
							// The refresh indicator is stopped on both success and failure so the
							// list can be pulled again.
							listView.onRefreshComplete();
							LogUtils.i(result);
							// 解析数据
							try {
								ArrayList<BeanBusinessList> list = JsonUtil
										.getJsonNoSourceList(result,
												BeanBusinessList.class);
								// If the result cannot be turned into a list, visibility and the
								// adapter stay as they were.
								if (list != null) {
									datas.addAll(list);
									// Visibility follows the accumulated total, not this page: an
									// empty page 3 after 20 rows keeps the list shown.
									if (datas.size() <= 0) {
										listView.setVisibility(View.GONE);
										nullMess.setVisibility(View.VISIBLE);
									} else {
										listView.setVisibility(View.VISIBLE);
										nullMess.setVisibility(View.GONE);
									}
									// The adapter is created once over datas; later pages only
									// notify it.
									if (adapter == null) {
										adapter = new BusinessAdapter(datas,
												getActivity(), 2);
										listView.setAdapter(adapter);
									} else {
										adapter.notifyDataSetChanged();
									}
									// The callback is set again after every successful load. A
									// true flag opens the code-based signing dialog; a false flag
									// opens the decline confirmation.
									adapter.setBack(new BusinessAdapter.callBack() {

										@Override
										public void sendData(
												BeanBusinessList bean,
												boolean isSign) {
											if (isSign) { // 签约
                                              showDrawBackDialog(bean);
											} else { // 不签约
												showDialog(
														bean, isSign);
											}
										}
									});
								}
							} catch (Exception e) {
								// Parse errors are only printed; the page index stays where it
								// was.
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
				}, reqDialog, gson);

	}

	// 不签约或签约合同
	private void showDialog(final BeanBusinessList bean, final boolean isSign) {
		// Confirmation dialog: confirming calls sign with the same flag, and cancelling does
		// nothing further.
		String mess;
		if (isSign) {
			mess = "确定签约？";
		} else {
			mess = "确定不签约？";
		}
		DialogView dialogView = new DialogView(getActivity(), mess,
				new DialogView.setOnClickListener() {

					@Override
					public void setQuXiaoListener() {
					}

					@Override
					public void setQueRenListener() {
						sign(bean, isSign);
					}
				});

		dialogView.create().show();
	}

	// 签约或不签约
	private void sign(final BeanBusinessList bean, final boolean isSign) {
		// Outcome code sent to Constant.SIGN: 2 for sign, 3 for decline, sent as a string.
		int state = 0;
		if (isSign) {
			state = 2;
		} else {
			state = 3;
		}
		if (gson == null) {
			gson = new Gson();
		}
		if (sign == null) {
			sign = new BeanBusinessDel();
		}
		if(reqDialog == null){
			reqDialog = new RequestDialog(getActivity(), getResources().getString(R.string.loading)) ;
		}
		sign.businessId = bean.businessId;
		sign.uid = SPUtils.getUserId(getActivity());
		sign.state = state + "";
		HttpGetOrPost.sendPost(getActivity(), Constant.SIGN,
				EncryptUtils.getBase64Encode(gson.toJson(sign)),
				new HttpGetOrPost.CallBck() {

					@Override
					public void getResponse(String result, boolean isSuccess) {
						// Only a successful decline changes the screen: a toast, removal of the
						// row, and a Constant.NO_SIGN event on the default EventBus.
						if (isSuccess) {
							if(!isSign){
								toast("该业务已被撤销到未通过状态");
								// Removes the same object the adapter passed back, so the row
								// disappears once the adapter is notified.
								datas.remove(bean);
								adapter.notifyDataSetChanged();
								EventBus.getDefault().post(
										new AnyEventType(Constant.NO_SIGN));
							}
						} else {
							toast(getResources().getString(
									R.string.net_error));
						}
					}
				}, reqDialog, gson);
	}

	// 清除资源
	@Override
	public void destoryResouce() {
		// Dropping the adapter makes the next successful load build a new one and attach it to the
		// list again.
		datas.clear();
		adapter = null;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng pairs onPageStart and onPageEnd by this name, so both must use the same string.
		MobclickAgent.onPageEnd("BusinessForDqyFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BusinessForDqyFragment");
	}

	/**
	 * Builds a dialog with the order's plate, owner, model, purchase price, quota and ratio. It
	 * sizes the window to 70% of screen width and 50% of screen height. Each call creates a new
	 * dialog and replaces `dialog` and `send`.
	 */
	public void showDrawBackDialog(final BeanBusinessList bean) {
		DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		dialog = new Dialog(getActivity(), R.style.dialog);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirmmess, null);
		Button determine = view.findViewById(R.id.btn_dia_determine);
		Button cancle = view.findViewById(R.id.btn_dia_cancle);
		TextView Licenseplate = view.findViewById(R.id.tv_Licenseplate);//车牌号
		TextView carOwenName = view.findViewById(R.id.tv_carOwenName);//车主姓名
		TextView carType = view.findViewById(R.id.tv_carType);//车型型号
		TextView sgPrice = view.findViewById(R.id.tv_sgPrice);//收购价格
		TextView pzbl = view.findViewById(R.id.tv_pzbl);//配资比例
		TextView pzje = view.findViewById(R.id.tv_pzje);//配資金額
		send = view.findViewById(R.id.btn_send);
		final EditText yzm = view.findViewById(R.id.et_yzm);
		
		Licenseplate.setText("车  牌  号：  "+bean.licensePlate);
		LogUtils.i(bean.carMaster+"-----");
		carOwenName.setText("车主姓名：  "+bean.carMaster);
		carType.setText("车型型号： "+bean.carModel);
		sgPrice.setText("车辆收购价：  "+bean.carBuyPrice);
		pzje.setText("配资金额    ：  "+bean.carQuota);
		// Maps the ratio string to a label: "0" gives Other, and "0.3" through "0.8" give 30% to
		// 80%. Any other value leaves the layout's own text. The value must not be null, because
		// equals is called on it.
		if(bean.carProportion.equals("0")){
			pzbl.setText("配资比例    ：  "+"其它");
		}else if(bean.carProportion.equals("0.3")){
			pzbl.setText("配资比例    ：  "+"30%");
		}else if(bean.carProportion.equals("0.4")){
			pzbl.setText("配资比例    ：  "+"40%");
		}else if(bean.carProportion.equals("0.5")){
			pzbl.setText("配资比例    ：  "+"50%");
		}else if(bean.carProportion.equals("0.6")){
			pzbl.setText("配资比例    ：  "+"60%");
		}else if(bean.carProportion.equals("0.7")){
			pzbl.setText("配资比例    ：  "+"70%");
		}else if(bean.carProportion.equals("0.8")){
			pzbl.setText("配资比例    ：  "+"80%");
		}
		determine.setOnClickListener(new View.OnClickListener() {   //确定签约
			@Override
			public void onClick(View v) {
				// Sends the typed code with the order id; the dialog stays open unless the e-sign
				// succeeds.
				sign(bean.businessId, bean, yzm.getText().toString());
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		send.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getCodes();
			}
		});
			
		dialog.setContentView(view);
		android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = (int) (width * 0.7);
		params.height = (int) (height * 0.5);
		dialog.getWindow().setAttributes(params);
		// Tapping outside closes the dialog, the same as the cancel button.
		dialog.setCanceledOnTouchOutside(true);
	dialog.show();
	}
	
	
//	获取验证码
	private void getCodes() {
		if (gson == null) {
			gson = new Gson();
		}
		if(reqDialog == null){
			reqDialog = new RequestDialog(getActivity(), getResources().getString(R.string.loading)) ;
		}
		if (getCode == null) {
			getCode = new BeanGetCode();
		}
		// Fills the code request with the user id and the car dealer id from stored user info.
		getCode.uuid = SPUtils.getUserId(getActivity());
		getCode.cardealerid = SPUtils.getUserInfo(getActivity()).carDealerId;
		HttpGetOrPost.sendPost(getActivity(), Constant.SIGN_CODE,
				EncryptUtils.getBase64Encode(gson.toJson(getCode)),
				new HttpGetOrPost.CallBck() {
					
					@Override
					public void getResponse(String result, boolean isSuccess) {
						if(isSuccess){
							LogUtils.i(result);
							// The reply is only logged; this message starts the countdown, and the
							// handler ignores the message code.
							handler.sendEmptyMessage(1);
						}else{
							toast(getResources().getString(R.string.net_error));
						}
					}
				}, reqDialog, gson);
	}
	
//电子签名
	private void sign(final String businessid, final BeanBusinessList bean, String smscode) {
		if (gson == null) {
			gson = new Gson();
		}
		if(reqDialog == null){
			reqDialog = new RequestDialog(getActivity(), getResources().getString(R.string.loading)) ;
		}
		if (getCode == null) {
			getCode = new BeanGetCode();
		}
		// Fills the reused request object with the dealer id, SMS code, user id and order id
		// before posting to Constant.ESIGN.
		getCode.cardealerid=SPUtils.getUserInfo(getActivity()).carDealerId;
		getCode.smscode=smscode;
		getCode.uuid=  SPUtils.getUserId(getActivity());
		getCode.businessid=businessid;
		HttpGetOrPost.sendPost(getActivity(), Constant.ESIGN,
				EncryptUtils.getBase64Encode(gson.toJson(getCode)),
				new HttpGetOrPost.CallBck() {

					@Override
					public void getResponse(final String result, boolean isSuccess) {
						if (isSuccess) {
							// On success, the dialog closes, the row is removed, and the returned
							// string is passed to SignActivity as the "pic" extra.
							if(result!=null){
								dialog.dismiss();
								datas.remove(bean);
								adapter.notifyDataSetChanged();
							Intent intent=new Intent(getActivity(),SignActivity.class);
							intent.putExtra("pic", result);
							startActivity(intent);
							}
						} else {
							toast(getResources().getString(
									R.string.net_error));
						}
					}
				}, reqDialog, gson);
	}
	/**
	 * Each message while curIndex > 0 disables the button, shows the count, decrements it and
	 * posts another message 1 s later. Starting from 60, the button shows (60) down to (1). One
	 * second after (1), curIndex is 0, so the button is re-enabled and the count is reset to 60.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (curIndex > 0) {
				send.setEnabled(false);
				send.setText("("+curIndex+")");
				curIndex--;
				handler.sendEmptyMessageDelayed(0, 1000);
			} else {
				send.setEnabled(true);
				send.setText("获取验证码");
				curIndex = 60;
			}
		}

	};
}
