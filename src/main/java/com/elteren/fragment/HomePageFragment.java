/*
 * Drives a home screen that shows either an application-progress tracker or, when the HomeBean's
 * userType is non-zero, a credit dashboard with a circular menu. initView binds views, starts
 * location updates and registers for EventBus, and then setData picks the layout from mHomeBean.
 * initData animates the progress ring and, if a user id is stored, posts a request through
 * flashLayout; the reply is merged into mHomeBean and fed back through setData. Menu selections
 * set mPosition and switch the visible panel. onClick combines the button label with mPosition, or
 * with the mCanBeChoosed and mWaitCall flags, to pick which activity opens.
 */
package com.elteren.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteren.activity.AddBankCardActivity;
import com.elteren.activity.AwakenActivity;
import com.elteren.activity.BusinessActivity;
import com.elteren.activity.CapitalActivity;
import com.elteren.activity.EditPhoneNumActivity;
import com.elteren.activity.OverdueBillActivity;
import com.elteren.barcarpro.BaseFragment;
import com.elteren.barcarpro.R;
import com.elteren.bean.AnyEventType;
import com.elteren.bean.Constant;
import com.elteren.bean.HomeBean;
import com.elteren.bean.SenndMessageBean;
import com.elteren.utils.AirthUtils;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.SPUtils;
import com.elteren.view.RequestDialog;
import com.elteren.view.circlemenu.CircleLayout;
import com.elteren.view.circleprogress.MagicProgressCircle;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;

@SuppressLint({ "NewApi", "ValidFragment", "CutPasteId" })
public class HomePageFragment extends BaseFragment implements View.OnClickListener {

	private MagicProgressCircle mMpc;
	private CircleLayout mCLayout;
	private RelativeLayout mRl_EDu;// 显示额度的布局
	private RelativeLayout mRl_Bank;// 银行卡tv布局
	private RelativeLayout mRl_Bill;// 账单布局
	private LinearLayout mLl_LiuCheng_Img;//流程图标
	private LinearLayout mLl_LiuCheng_Tv;//流程文字
	private TextView mTv_Phone;// 手机号
	private TextView mTiShi;// 提醒
	private RelativeLayout mGuanLiYeWu;// 显示管理业务布局
	// Copy of the bean's process step, passed to setAppayImg to colour the four step images.
	private int mEdJinDu;// 额度的进度
	private TextView mTv_Btn;// 下方的按钮
	private TextView mTv_EDuTiShi;// 额度的提示语
	// 下方提示
	private ImageView mImg_ShengQing;
	private ImageView mImg_LianXi;
	private ImageView mImg_FengKong;
	private ImageView mImg_WanCheng;
	private TextView mTv_Days;// 借款天数
	private TextView mTv_LiXi;// 利息
	private TextView mTv_Name;// 借款人姓名
	private TextView mTv_CH;// 车行名称
	private TextView mTv_DSH;// 待审核
	private TextView mTv_DQY;// 待签约
	private TextView mTv_WTG;// 未通过
	private TextView mTv_GYYW;// 共有业务
	private TextView mTv_YQYW;// 逾期业务
	private TextView mTv_WHYW;// 未还业务
	private TextView mTv_KeYongEDu;//可用额度
	private TextView mTv_KYEDB;//可用额度比
	private TextView mTv_FengKongTiShi;//风控提示
	private TextView mTv_WanChengTiShi;//完成提示
	// 是否可以Item被选择
	private boolean mCanBeChoosed;
	//是否等待电联
	private boolean mWaitCall;
	
	// Reused for every refresh; only uid is filled in before it is serialized.
	private SenndMessageBean mBean;
	private Gson mGson;
	//圈圈的选中标识
	private int mPosition = 0;
	private RequestDialog mDialog;
	private TextView cancle;
	private ImageView back;
	// Model behind every panel: read from the arguments in initView, mutated in place by
	// flashLayout and by EventBus events.
	private HomeBean mHomeBean;
	
	private String uid;
	
	public LocationClient mLocationClient=null;
	
	public HomePageFragment(){}
	
	// initView replaces mHomeBean with the Bundle argument under "key", so the bean given here
	// does not survive into setData.
	public HomePageFragment(HomeBean bean) {
		mHomeBean = bean;
	}
	
	
	// Passes the bean through the arguments Bundle under "key", which initView reads back;
	// putSerializable requires HomeBean to be Serializable.
	public static final HomePageFragment newInstance(HomeBean bean){
		
		HomePageFragment fragment = new HomePageFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("key", bean);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int setViewId() {
		return R.layout.fragment_home_page;
	}

	@Override
	public void initView(View view) {
		// A null result sends setData down the progress-tracker branch.
		mHomeBean = (HomeBean) getArguments().getSerializable("key");
		// The location client and the EventBus registration are both released in destoryResouce.
		startLocation();
		
		EventBus.getDefault().register(this);
		mMpc = view.findViewById(R.id.mpc);
		mCLayout = view.findViewById(R.id.circle_layout);
		mRl_EDu = view.findViewById(R.id.rl_edu);
		mRl_Bank = view.findViewById(R.id.rl_bank);
		mRl_Bill = view.findViewById(R.id.rl_bill);
		mLl_LiuCheng_Img = view.findViewById(R.id.ll_liucheng_img);
		mLl_LiuCheng_Tv = view.findViewById(R.id.ll_liucheng_tv);
		mTv_Phone = view.findViewById(R.id.tv_phone);
		mTiShi = view.findViewById(R.id.tv_prompt);
		mGuanLiYeWu = view.findViewById(R.id.rl_guanli);
		mTv_Btn = view.findViewById(R.id.tv_btn_xiangxi);
		mTv_EDuTiShi = view.findViewById(R.id.tv_keyongedu);
		mImg_ShengQing = view.findViewById(R.id.img_shengqing);
		mImg_LianXi = view.findViewById(R.id.img_lianxi);
		mImg_FengKong = view.findViewById(R.id.img_fengkong);
		mImg_WanCheng = view.findViewById(R.id.img_wanchen);
		mTv_Days = view.findViewById(R.id.tv_days);
		mTv_LiXi = view.findViewById(R.id.tv_lixi);
		mTv_Name = view.findViewById(R.id.tv_name);
		mTv_CH = view.findViewById(R.id.tv_card_num);
		mTv_DSH = view.findViewById(R.id.tv_daishenhe);
		mTv_DQY = view.findViewById(R.id.tv_daiqianyue);
		mTv_WTG = view.findViewById(R.id.tv_weitongguo);
		mTv_GYYW = view.findViewById(R.id.tv_gongyouyewu);
		mTv_YQYW = view.findViewById(R.id.tv_yuqiyewu);
		mTv_WHYW = view.findViewById(R.id.tv_weihuanyewu);
		mTv_KeYongEDu = view.findViewById(R.id.tv_edu);
		mTv_KYEDB = view.findViewById(R.id.tv_shiyong);
		mTv_FengKongTiShi = view.findViewById(R.id.tv_fengkongjintiao);
		mTv_WanChengTiShi = view.findViewById(R.id.tv_wanchengdiaodu);
		cancle = view.findViewById(R.id.cancle);
		back = view.findViewById(R.id.back);
		
		// If no user id is stored, initData skips the server refresh.
		uid = SPUtils.getUserId(getActivity());
		mBean = new SenndMessageBean();
		mGson = new Gson();
		mDialog = new RequestDialog(getActivity(), "正在刷新界面");
		// Must run after every findViewById above, because setData writes to those views.
		setData();
	}
	
	private void setData() {
		
		// No bean, or userType 0, means tracker mode: mCanBeChoosed stays false, so no menu
		// listener is attached and onClick takes its else path.
		if (mHomeBean == null || mHomeBean.userType == 0) {
			mCanBeChoosed = false;
			if (mHomeBean != null) {
				mEdJinDu = mHomeBean.process;
				// Only reached with a bean; with a null bean the step images keep their layout
				// defaults.
				setAppayImg(mEdJinDu);
			}
			mTv_EDuTiShi.setText("暂无可用额度");
			mRl_EDu.setVisibility(View.GONE);
			mLl_LiuCheng_Img.setVisibility(View.VISIBLE);
			mLl_LiuCheng_Tv.setVisibility(View.VISIBLE);
		} else {
			//借款天数等
			
			mTv_Days.setText(mHomeBean.lendingTime + "天");
			AirthUtils instance = AirthUtils.getInstance();
			// Scales the rate to a percentage, e.g. interest 0.015 becomes 1.5 and shows as
			// "1.5%".
			double lixi = instance.mul(mHomeBean.interest, 100);
			mRl_EDu.setVisibility(View.VISIBLE);
			mTv_LiXi.setText(lixi + "%");
			mTv_Name.setText(mHomeBean.boosName);
			//车行
			if (mHomeBean.cardNum == null) {
				mTv_CH.setText("");
			}else{
				mTv_CH.setText(mHomeBean.cardNum + "");
			}
			
			mTv_DSH.setText(mHomeBean.shz+"笔");
			mTv_DQY.setText(mHomeBean.dqy+"笔");
			mTv_WTG.setText(mHomeBean.wtg+"笔");
			// Total business is unpaid plus overdue, e.g. dhk 3 and yq 2 give 5; setTvBtn sends
			// the same sum to OverdueBillActivity.
			int gongyou =mHomeBean.dhk + mHomeBean.yq;
			mTv_GYYW.setText(gongyou+"笔");
			mTv_YQYW.setText(mHomeBean.yq+"笔");
			mTv_WHYW.setText(mHomeBean.dhk+"笔");
			
			mLl_LiuCheng_Img.setVisibility(View.GONE);
			mLl_LiuCheng_Tv.setVisibility(View.GONE);
			if (mHomeBean.phoneNum == null || mHomeBean.phoneNum.length() == 0) {
				// 没有手机号时用用户名显示
				String beginNum = mHomeBean.userName.substring(0, 3);
				String endNum = mHomeBean.userName.substring(7);
				mTv_Phone.setText(beginNum + " **** " + endNum);
			}else{
				String beginNum = mHomeBean.phoneNum.substring(0, 3);
				String endNum = mHomeBean.phoneNum.substring(7);
				mTv_Phone.setText(beginNum + " **** " + endNum);
			}
			// 标识可以点击
			mCanBeChoosed = true;
		}
		// Runs on every setData call, including after each refresh.
		cancle.setVisibility(View.GONE);
		back.setVisibility(View.GONE);
		// Attached in both modes; onClick checks mCanBeChoosed to decide what a click means.
		mTv_Btn.setOnClickListener(this);
		if (mCanBeChoosed) {
			mTv_Btn.setText("发起业务");
			// mPosition starts at 0, so the "发起业务" label set here matches setTvBtn's position-0
			// case before any menu item is chosen.
			mCLayout.setOnItemSelectedListener(new OnItemSelectListener());
		}	
	}

	

	// 设置增开额度的图片
	public void setAppayImg(int process) {
		// Steps 0 to 4 turn one more image blue at each step, and steps 1 to 4 set mWaitCall, so
		// onClick stops opening AwakenActivity. Step 0 leaves mWaitCall as it is, step 4 leaves
		// the button label unchanged, and any other value changes nothing.
		switch (process) {
		case 0:
			mImg_ShengQing.setImageResource(R.drawable.jindutiao_hui);
			mImg_LianXi.setImageResource(R.drawable.jindutiao_hui);
			mImg_FengKong.setImageResource(R.drawable.jindutiao_hui);
			mImg_WanCheng.setImageResource(R.drawable.jindutiao_yuandianhui);
			break;
		case 1:
            mWaitCall = true;
            mTv_Btn.setText("等待电联");
			mImg_ShengQing.setImageResource(R.drawable.jindutiao_lan);
			mImg_LianXi.setImageResource(R.drawable.jindutiao_hui);
			mImg_FengKong.setImageResource(R.drawable.jindutiao_hui);
			mImg_WanCheng.setImageResource(R.drawable.jindutiao_yuandianhui);
			break;
		case 2:
			mWaitCall = true;
			mTv_Btn.setText("风控尽调");
			mImg_ShengQing.setImageResource(R.drawable.jindutiao_lan);
			mImg_LianXi.setImageResource(R.drawable.jindutiao_lan);
			mImg_FengKong.setImageResource(R.drawable.jindutiao_hui);
			mImg_WanCheng.setImageResource(R.drawable.jindutiao_yuandianhui);
			break;
		case 3:
			mWaitCall = true;
            mTv_Btn.setText("风控尽调");
			mImg_ShengQing.setImageResource(R.drawable.jindutiao_lan);
			mImg_LianXi.setImageResource(R.drawable.jindutiao_lan);
			// In steps 3 and 4, processResult 1 means passed; any other value shows the failed
			// image and text.
			if (mHomeBean != null && mHomeBean.processResult == 1) {
				mImg_FengKong.setImageResource(R.drawable.jindutiao_lan);
			}else{
				mImg_FengKong.setImageResource(R.drawable.weitongguo);
				mTv_FengKongTiShi.setText("风控尽调\n未通过");
			}
			mImg_WanCheng.setImageResource(R.drawable.jindutiao_yuandianhui);
			break;
		case 4:
			mWaitCall = true;
			mImg_ShengQing.setImageResource(R.drawable.jindutiao_lan);
			mImg_LianXi.setImageResource(R.drawable.jindutiao_lan);
			mImg_FengKong.setImageResource(R.drawable.jindutiao_lan);
			if (mHomeBean != null && mHomeBean.processResult == 1) {
				mImg_WanCheng.setImageResource(R.drawable.jindutiao_yuandian);
			}else{
				mImg_WanCheng.setImageResource(R.drawable.weitongguo2);
				mTv_WanChengTiShi.setText("额度申请\n未通过");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void initData() {
       //设置环形进度条
		
		if (mCanBeChoosed) {
			// Ring fraction is residualAmount over credit.
			setProgress(mHomeBean.residualAmount,mHomeBean.credit);
			AirthUtils instance = AirthUtils.getInstance();
			//可用额度比
			double rate = instance.div(mHomeBean.residualAmount, mHomeBean.credit) * 100;
			double roundDouble = new BigDecimal(rate).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			mTv_KeYongEDu.setVisibility(View.VISIBLE);
			mTv_KYEDB.setVisibility(View.VISIBLE);
			// Expressed in units of ten thousand, e.g. 30000 becomes 3.0 and shows as "3.0万".
			double tenThousands = instance.div(mHomeBean.residualAmount, 10000);
			mTv_KeYongEDu.setText(tenThousands+"万");
			mTv_KYEDB.setText(roundDouble+"%");
		}else{
			// Tracker mode shows a full ring.
			setProgress(100, 100);
		}
		
		// The first render uses the bean as passed in; the refreshed values appear only when the
		// response arrives.
		if (uid != null) {
			//刷新首页
			flashLayout(uid);
		}
		
		
	}

	@Override
	public void requestData() {

	}

	@Override
	public void destoryResouce() {
		EventBus.getDefault().unregister(this);
		// mLocationClient is created by startLocation, which initView calls.
		mLocationClient.stop();
		
	}
	
	private void startLocation() {
		mLocationClient=new LocationClient(getActivity());
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);
		mLocationClient.setLocOption(option);
		mLocationClient.registerLocationListener(new PosBaiduListener());
		//开始定位
		mLocationClient.start();
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("HomePageFragment");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		String phoneNum = SPUtils.getPhoneNum(getActivity());
		// Updates the masked number when the stored phone differs from the bean's, for example
		// after EditPhoneNumActivity changes it, but only if the stored value trims to 11
		// characters.
		if (mHomeBean != null && mHomeBean.phoneNum != null && !phoneNum.equals(mHomeBean.phoneNum)) {
			if (phoneNum.trim().length() == 11) {
				String beginNum = phoneNum.substring(0, 3);
				String endNum = phoneNum.substring(7);
				mTv_Phone.setText(beginNum + " **** " + endNum);
			}
		}
		MobclickAgent.onPageStart("HomePageFragment");
	}

	/**
	 * 设置进度条
	 * 
	 * @param pro
	 * @param total
	 */
	private void setProgress(float pro, float total) {
		AnimatorSet set = new AnimatorSet();
		// ObjectAnimator drives the "percent" property through a setPercent(float) setter on the
		// view, going from 0 to pro/total over one second.
		set.playTogether(ObjectAnimator.ofFloat(mMpc, "percent", 0, pro / total));
		set.setDuration(1000);
		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
		set.setInterpolator(new AccelerateInterpolator());
		set.start();
	}

	/**
	 * 根据选中的不同显示不同的布局
	 * 
	 * @param position
	 */
	private void setLayoutToSelect(int position) {
		//全部隐藏
		mRl_EDu.setVisibility(View.GONE);
		// Everything is hidden first, so only the chosen panel is visible; a position outside 0 to
		// 4 leaves every panel hidden.
		mRl_Bank.setVisibility(View.GONE);
		mRl_Bill.setVisibility(View.GONE);
		mLl_LiuCheng_Img.setVisibility(View.GONE);
		mLl_LiuCheng_Tv.setVisibility(View.GONE);
		mGuanLiYeWu.setVisibility(View.GONE);
		mTv_Phone.setVisibility(View.GONE);
		switch (position) {
		case 0:
			mTiShi.setText("我的额度");
			// setTvBtn matches these label strings exactly, so any text changed here must also
			// change there.
			mTv_Btn.setText("发起业务");
			mRl_EDu.setVisibility(View.VISIBLE);
			break;
		case 1:
			mTv_Btn.setText("银行卡");
			mTiShi.setText("银行卡");
			mRl_Bank.setVisibility(View.VISIBLE);
			break;
		case 2:
			mTv_Btn.setText("查看");
			mTiShi.setText("账单");
			mRl_Bill.setVisibility(View.VISIBLE);
			break;
		case 3:
			mTv_Btn.setText("查看");
			mTiShi.setText("业务管理");
			mGuanLiYeWu.setVisibility(View.VISIBLE);
			break;
		case 4:
			mTv_Btn.setText("修改手机号");
			mTiShi.setText("手机号");
			mTv_Phone.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_btn_xiangxi:
			if (mCanBeChoosed) {
				// The current label, not the view, decides the action.
				String text = ((TextView) v).getText().toString().trim();
				setTvBtn(text);
			} else {
				// 两种情况，一种是没等待电联，开始电联，一种是等待电联额度申请
				if (!mWaitCall) {
					startActivityForResult(new Intent(getActivity(),AwakenActivity.class), Constant.REQUESTCODEEDU);
					return;
				} 
			}
			break;
		default:
			break;
		}
	}
	
	// The label plus mPosition select the action.
	private void setTvBtn(String text) {
		
		// "修改手机号" works at any position. "查看" is shared by positions 2 and 3, so mPosition decides
		// between the bill and business screens, and every other label also needs its matching
		// position.
		if (text.equals("修改手机号")) {
			startActivity(new Intent(getActivity(),EditPhoneNumActivity.class));
		}else if (text.equals("查看") && mPosition == 3) {
			startActivity(new Intent(getActivity(),BusinessActivity.class));
		} else if (text.equals("查看") && mPosition == 2) {
			Intent zhangdan = new Intent(getActivity(),OverdueBillActivity.class);
			// Sends the same unpaid-plus-overdue total shown on the dashboard as the "zongshu"
			// extra.
			int gongyou =mHomeBean.dhk + mHomeBean.yq;
			zhangdan.putExtra("zongshu", gongyou);
			startActivity(zhangdan);
		}else if (text.equals("银行卡") && mPosition == 1) {
			startActivity(new Intent(getActivity(),AddBankCardActivity.class));
		}else if (text.equals("发起业务") && mPosition == 0) {
			startActivity(new Intent(getActivity(),CapitalActivity.class));
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both the request code and the result code must match. setAppayImg(1) sets mWaitCall to
		// true after the extra is read, so the flag ends true whatever the extra holds, and its
		// "等待电联" label is then replaced.
		if (requestCode == Constant.REQUESTCODEEDU) {
			if (resultCode == Constant.RESULTCODEEDU) {
				mWaitCall = data.getBooleanExtra("edu", false);
				setAppayImg(1);
				mTv_Btn.setText("流程在飞速执行");
			}
		}
	}

	/**
	 * 刷新首页
	 */
	private void flashLayout(String uid) {
		// Skipped while detached, because the request and the saved result both need the activity.
		if (getActivity() != null) {
			mBean.uid = uid;
			String json = mGson.toJson(mBean);
			// The request body is the Base64 of the JSON from mBean, which carries only the uid
			// that was set.
			String body = EncryptUtils.getBase64Encode(json);
			HttpGetOrPost.sendPost(getActivity(), 
					Constant.FLASHHOME, body, 
					new HttpGetOrPost.CallBck() {
			
			@Override
			public void getResponse(String result, boolean isSuccess) {
				// A failed request changes nothing on screen or in storage.
				if (isSuccess) {
					// Fields are copied into the existing bean. Any field not listed keeps its old
					// value. Without a bean the refreshed one is used.
					HomeBean home = mGson.fromJson(result, HomeBean.class);
					// With no bean, the parsed one is adopted and the copies below assign its
					// fields to themselves.
					if (mHomeBean == null) {
						mHomeBean = home;
					}
					mHomeBean.dqy = home.dqy;
					mHomeBean.shz = home.shz;
					mHomeBean.tg = home.tg;
					mHomeBean.wtg = home.wtg;
					mHomeBean.dhk = home.dhk;
					mHomeBean.hz = home.hz;
					mHomeBean.yq = home.yq;
					mHomeBean.zw = home.zw;
					mHomeBean.process = home.process;
					mHomeBean.uid = home.uid;
					mHomeBean.state = home.state;
					mHomeBean.userRole = home.userRole;
					mHomeBean.userName = home.userName;
					mHomeBean.roleId = home.roleId;
					mHomeBean.token = home.token;
					mHomeBean.userType = home.userType;
					mHomeBean.roleName = home.roleName;
					mHomeBean.cardNum = home.cardNum;
					mHomeBean.phoneNum = home.phoneNum;
					mHomeBean.credit = home.credit;
					mHomeBean.residualAmount = home.residualAmount;
					mHomeBean.lendingTime = home.lendingTime;
					mHomeBean.interest = home.interest;
					mHomeBean.processResult = home.processResult;
					mHomeBean.boosName = home.boosName;
					mHomeBean.carDealerId = home.carDealerId;
					mHomeBean.passWord = home.passWord;
					
					// These counts are also set in setData's dashboard branch; in tracker mode
					// only this block updates them.
					mTv_DSH.setText(mHomeBean.shz+"笔");
					mTv_DQY.setText(mHomeBean.dqy+"笔");
					mTv_WTG.setText(mHomeBean.wtg+"笔");
					int gongyou =mHomeBean.dhk + mHomeBean.yq;
					mTv_GYYW.setText(gongyou+"笔");
					mTv_YQYW.setText(mHomeBean.yq+"笔");
					mTv_WHYW.setText(mHomeBean.dhk+"笔");
					// Re-lays out the screen from the merged bean. initData is not re-run, so the
					// ring and the available-credit texts keep their first values.
					setData();
					//保存刷新结果
					SPUtils.saveFalshLayout(getActivity(), mHomeBean);
				}
			}
		},mDialog,mGson);
	}
	}
	
	// Registered in startLocation; callbacks keep arriving until destoryResouce stops the client.
	private class PosBaiduListener implements BDLocationListener{
		@Override
		public void onReceiveLocation(BDLocation location) {
			String city = location.getCity();
		}
		
	}
	
	
	// Stores the position before switching panels, so setTvBtn sees the panel that is showing.
	private class OnItemSelectListener implements CircleLayout.OnItemSelectedListener {

		@Override
		public void onItemSelected(View view, int position, long id, String name) {
			mPosition = position;
			setLayoutToSelect(position);
		}
	}
	
	/**
	 *  接收eventBus事件
	 * @param event
	 */
	public void onEventMainThread(AnyEventType event){
		String msg = event.getMess();
		// Each matching event adds one to the pending-review count on the device only; the next
		// refresh overwrites it with the server's value.
		if (msg.equals(Constant.CAPTILE)) {
			mHomeBean.shz++;
			mTv_DSH.setText(mHomeBean.shz+"笔");
		}
	}
	
}
