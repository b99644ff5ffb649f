/*
 * Shows a price filter as a right-edge side panel, offering eight fixed price bands in a list and
 * a range seek bar from 0 to 60. Picking a band marks that row as chosen and sets mMinPrice and
 * mMaxPrice. Dragging the bar overwrites both values, and its top value 60 stands for no upper
 * limit, which is stored as 1000. The view button reports the current pair to the callback; the
 * reset button clears the rows, sets the bar back to 0 and 60, and reports 0 and 1000. Both
 * buttons then dismiss the dialog.
 */
package com.elteren.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elteren.adapter.PriceAdapter;
import com.elteren.barcarpro.R;
import com.elteren.bean.PriceDialogBean;

import java.util.ArrayList;

public class PriceDialog extends Dialog implements View.OnClickListener {
    private ListView mLv;
    /**
     * These labels line up one for one with the cases in setPrice, so the order here and the order
     * there must match.
     */
    private String[] data = {"3万以下","3-5万","5-10万","10-15万","15-20万","20-30万","30-60万","60万以上"};
    private ArrayList<PriceDialogBean> mList;
    private PriceAdapter adapter;
    private RangeSeekBar<Integer> seekBar;
    private TextView mTv_Min,mTv_Max,mTv_Btn_Reset,mTv_Btn_ChaKan;
    /**
     * Both fields start at 0, so pressing the view button before any pick or drag reports 0 and 0.
     */
    private int mMinPrice,mMaxPrice;
    private LinearLayout mLl_Group;
    private setOnItemClike setOnItemClike;

    private void initView(Context context) {
        Window window = this.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_price, null);
        window.setContentView(view);
        mLv = window.findViewById(R.id.lv_d_price);
        mTv_Min = window.findViewById(R.id.tv_p_tishi);
        mTv_Max = window.findViewById(R.id.tv_p_tishi_max);
        mTv_Btn_Reset = window.findViewById(R.id.tv_reset);
        mTv_Btn_Reset.setOnClickListener(this);
        mTv_Btn_ChaKan = window.findViewById(R.id.tv_chakan);
        mLl_Group = window.findViewById(R.id.ll_group);
        // Created in code with bounds 0 and 60 and added to ll_group; setListener reads this
        // field, so it must run after this line.
        seekBar = new RangeSeekBar<Integer>(0, 60, context);
        seekBar.setNotifyWhileDragging(true);
        setListener();
        mLl_Group.addView(seekBar);
        mTv_Btn_ChaKan.setOnClickListener(this);
        initData(context);

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.MyDialogAnimation;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.RIGHT;
        window.setAttributes(lp);
    }

    private void initData(Context context) {
        mList = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            PriceDialogBean bean = new PriceDialogBean();
            bean.price = data[i];
            bean.isChosed = false;
            mList.add(bean);
        }
        adapter = new PriceAdapter(context,mList);
        mLv.setAdapter(adapter);

        // A row tap updates the selection and the prices but neither reports nor closes; that
        // waits for the view or reset button.
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                upDateList(position);
                setPrice(position);
            }
        });
    }

    /**
     * Maps a row to its band bounds: row 2 gives 5 to 10, and the last row gives 60 with 1000 as
     * the open upper end. An index outside 0 to 7 leaves both values unchanged.
     */
    private void setPrice(int pos) {
        switch (pos) {
            case 0:
                 mMaxPrice = 3;
                 mMinPrice= 0;
                break;
            case 1:
                 mMaxPrice = 5;
                 mMinPrice = 3;
                break;
            case 2:
                 mMaxPrice = 10;
                 mMinPrice = 5;
                break;
            case 3:
                 mMaxPrice = 15;
                 mMinPrice = 10;
                break;
            case 4:
                 mMaxPrice = 20;
                 mMinPrice = 15;
                break;
            case 5:
                 mMaxPrice = 30;
                 mMinPrice = 20;
                break;
            case 6:
                 mMaxPrice = 60;
                 mMinPrice = 30;
                break;
            case 7:
                 mMaxPrice = 1000;
                 mMinPrice = 60;
                break;
        }
    }

    private void upDateList(int pos) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).isChosed = false;
        }
        // Exactly one row is marked; pos comes from the list click, so it stays within mList.
        mList.get(pos).isChosed = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears only the row marks; onClick resets the bar and the prices itself.
     */
    private void reSet() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).isChosed = false;
        }
        adapter.notifyDataSetChanged();
    }

    public PriceDialog(Context context) {
        super(context);
        initView(context);
    }

    public void setOnItemClike(setOnItemClike setOnItemClike) {
        this.setOnItemClike = setOnItemClike;
    }

    public interface setOnItemClike {
        void setOnItemClike(int minPrice, int maxPrice);
    }

    private void setListener() {
        //拖动滑动条滑动的监听事件
        seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // The bar and the list share the two price fields, so whichever was used last
                // decides what is reported; moving the bar does not clear a row mark.
                mTv_Min.setText("" + minValue);
                mMinPrice = minValue;
                mMaxPrice = maxValue;
                // A maximum of 60 shows 不限 and stores 1000, which matches the open end of the last
                // band.
                if (maxValue != 60) {
                    mTv_Max.setText("" + maxValue);
                } else {
                    mTv_Max.setText("不限");
                    mMaxPrice = 1000;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                reSet();
                seekBar.setNormalizedMaxValue(60);
                seekBar.setNormalizedMinValue(0);
                mTv_Min.setText("0");
                mTv_Max.setText("不限");
                mMinPrice = 0;
                mMaxPrice = 1000;

                // Reset reports 0 and 1000 straight away and closes the dialog, unlike a row tap.
                if (setOnItemClike != null){
                    setOnItemClike.setOnItemClike(mMinPrice, mMaxPrice);
                }
                if (this.isShowing()){
                    this.dismiss();
                }
                break;
            case R.id.tv_chakan:
                if (setOnItemClike != null){
                    setOnItemClike.setOnItemClike(mMinPrice, mMaxPrice);
                }
                if (this.isShowing()){
                    this.dismiss();
                }
                break;
        }
    }
}
