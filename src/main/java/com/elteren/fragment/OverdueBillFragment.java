/*
 * Shows the details of one bill and lets the user request an extension for it. initView reads the
 * bill bean and uid from the arguments, then initData fills the labels and decides whether the
 * overdue marker or the extension button is visible. Tapping the button opens ZhanQiDialog; its
 * callback posts a Base64 JSON request. setAnim then plays a result overlay and hides the button
 * on success.
 */
package com.elteren.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteren.barcarpro.BaseFragment;
import com.elteren.barcarpro.R;
import com.elteren.bean.BillListBean;
import com.elteren.bean.Constant;
import com.elteren.bean.ZhanQiRequestBean;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.view.ZhanQiDialog;
import com.google.gson.Gson;

/**
 * The bean and uid arrive through the constructor, which keeps them in the arguments, so that the
 * fragment the system recreates through the no-argument constructor shows the same bill.
 */
@SuppressLint("ValidFragment")
public class OverdueBillFragment extends BaseFragment implements View.OnClickListener {

  private TextView mTv_CarModel;
  private TextView mTv_YWZQ;
  private TextView mTv_HKRQ;
  private TextView mTv_YQTS;
  private TextView mTv_LX;
  private TextView mTv_PeiZi;
  private ImageView mImg_YQ;
  private TextView mTv_ZhanQi;
  /**
   * Read from the arguments in initView, so initView must run before initData, which reads every
   * field of it.
   */
  private BillListBean mBean;

  /**
   * Sent as uuid in the extension request.
   */
  private String uid;
  private RelativeLayout mRl_Anim;
  private ImageView mImg_Tishi;
  private TextView mTv_TiShi;

  public OverdueBillFragment() {
  }

  public OverdueBillFragment(BillListBean bean, String uid) {

    Bundle args = new Bundle();
    args.putSerializable("bean", bean);
    args.putString("uid", uid);
    setArguments(args);
  }

  @Override
  public int setViewId() {

    return R.layout.fragment_overduebill;
  }

  @Override
  public void initView(View view) {

    // Reading here rather than in the constructor means a recreated fragment gets the same values
    // from its saved arguments.
    mBean = (BillListBean) getArguments().getSerializable("bean");
    uid = getArguments().getString("uid");
    mTv_CarModel = view.findViewById(R.id.tv_car_type);
    mTv_YWZQ = view.findViewById(R.id.tv_zhouqi);
    mTv_HKRQ = view.findViewById(R.id.tv_huankuan);
    mTv_YQTS = view.findViewById(R.id.tv_yuqi);
    mTv_LX = view.findViewById(R.id.tv_lixi);
    mTv_PeiZi = view.findViewById(R.id.tv_peizi);
    mImg_YQ = view.findViewById(R.id.img_yuqi);
    mTv_ZhanQi = view.findViewById(R.id.tv_btn_zhanqi);
    mTv_ZhanQi.setOnClickListener(this);
    mRl_Anim = view.findViewById(R.id.rl_anim);
    mImg_Tishi = view.findViewById(R.id.tv_duigou);
    mTv_TiShi = view.findViewById(R.id.tv_tishi);
  }

  @Override
  public void initData() {

    mTv_CarModel.setText(mBean.carmodel);
    // businesscycle is shown as a number of days.
    mTv_YWZQ.setText(mBean.businesscycle + "天");
    mTv_HKRQ.setText(mBean.peizitime);
    int delay = mBean.delaydays;
    mTv_YQTS.setText(delay + "天");
    mTv_LX.setText(mBean.lixi + "");
    mTv_PeiZi.setText(mBean.peizi + "万");

    // An overdue bill (delay above 0) shows the marker and never offers an extension. Otherwise
    // the button shows only when addcounts is 0, so addcounts of 1 hides it.
    if (delay > 0) {
      mImg_YQ.setVisibility(View.VISIBLE);
      mTv_ZhanQi.setVisibility(View.GONE);
    } else {
      if (mBean.addcounts > 0) {
        mTv_ZhanQi.setVisibility(View.GONE);
      } else {
        mTv_ZhanQi.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void requestData() {


  }

  @Override
  public void destoryResouce() {


  }

  /**
   * Shows the overlay with a success or failure icon and text, plays a_scal, and hides the overlay
   * again when the animation ends.
   */
  private void setAnim(boolean isSuccess) {

    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.a_scal);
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
      // A successful extension hides the button, so the same bill cannot be extended again from
      // this screen.
      mTv_ZhanQi.setVisibility(View.GONE);
    } else {
      mImg_Tishi.setImageResource(R.drawable.xiugaishibai);
      mTv_TiShi.setText("展期失败");
    }
    mRl_Anim.startAnimation(animation);
  }

  @Override
  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.tv_btn_zhanqi:
        showDialog();
        break;
    }
  }

  private void showDialog() {

    // The dialog is built from the bill's zhanqidays, zhanqiway and zhanqiinte values.
    ZhanQiDialog dialog = new ZhanQiDialog(getActivity(), 0, mBean.zhanqidays, mBean.zhanqiway, mBean.zhanqiinte);
    dialog.setOnClikeListener(new ZhanQiDialog.setOnClikeListener() {

      @Override
      public void setOnClikeListener(int pos) {

        // A new bean and Gson are made for each confirmation, filled with the uid and the bill's
        // business and bill ids.
        ZhanQiRequestBean bean = new ZhanQiRequestBean();
        Gson gson = new Gson();
        bean.uuid = uid;
        bean.businessid = mBean.businessid;
        bean.billid = mBean.billid;
        // Null is passed where MyFragment passes its progress dialog.
        HttpGetOrPost.sendPost(mActivity, Constant.ZHANQI, EncryptUtils.getBase64Encode(gson.toJson(bean)), new HttpGetOrPost.CallBck() {

          @Override
          public void getResponse(String result, boolean isSuccess) {

            // Both outcomes play the overlay; only success hides the button.
            setAnim(isSuccess);
          }
        }, null, gson);
      }
    });
    dialog.show();
  }
}
