/*
 * Shows bills in a two-page ViewPager, one BillListFragment per page, under two tab headers.
 * Tapping a header or swiping moves the pager. setColor paints the chosen tab's text and underline
 * teal and returns the other tab to black text on a light-gray line. Page 0 holds the daihuankuan
 * fragment and page 1 the yuqi fragment, matching rl_item1 and rl_item2.
 */
package com.elteren.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteren.adapter.BillPageViewPagerAdapter;
import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;
import com.elteren.fragment.BillListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单页面
 */
public class BillListActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager mVp_Bill_List;
    private List<BillListFragment> mList;
    private BillPageViewPagerAdapter mAdapter;
    private TextView mTv_Daihuankuan;
    private TextView mTv_Yuqikuan;
    private View mV_Daihuankuan;
    private View mV_Yuqikuan;

    @Override
    public int setViewid() {
        return R.layout.activity_bill_list;
    }

    @Override
    public void initView() {
        mVp_Bill_List = findViewById(R.id.vp_bill_list);
        TextView title = findViewById(R.id.tv_title);
        RelativeLayout rl_item1 = findViewById(R.id.rl_item1);
        RelativeLayout rl_item2 = findViewById(R.id.rl_item2);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(this);
        mTv_Daihuankuan = findViewById(R.id.tv_daihuankuan);
        mTv_Yuqikuan = findViewById(R.id.tv_yuqikuan);
        // Only the yuqi tab is set to the unselected look here; the daihuankuan tab keeps the
        // colors from the layout while page 0 is shown first.
        mTv_Yuqikuan.setTextColor(Color.BLACK);
        mV_Daihuankuan = findViewById(R.id.v_daihuankuan);
        mV_Yuqikuan = findViewById(R.id.v_yuqikuan);
        mV_Yuqikuan.setBackgroundColor(Color.LTGRAY);
        rl_item1.setOnClickListener(this);
        rl_item2.setOnClickListener(this);
        title.setText("账单");
        //初始化fragment
        mList = new ArrayList<>();
        // Each fragment gets a type string and its page index, and list order sets page order.
        mList.add(new BillListFragment("daihuankuan", 0));
        mList.add(new BillListFragment("yuqi", 1));
        //设置adapter
        mAdapter = new BillPageViewPagerAdapter(getSupportFragmentManager(), mList);
        mVp_Bill_List.setAdapter(mAdapter);
        mVp_Bill_List.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping keeps the headers in step, passing the same arguments as the matching
                // click branch.
                switch (position) {
                    case 0://第一个界面
                        setColor(mTv_Yuqikuan, mTv_Daihuankuan, mV_Yuqikuan, mV_Daihuankuan);
                        break;
                    case 1://第二个界面
                        setColor(mTv_Daihuankuan, mTv_Yuqikuan, mV_Daihuankuan, mV_Yuqikuan);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {
        // The fragment list is emptied and dropped when the activity releases its resources.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The click branches call setColor themselves because ViewPager does not call
            // onPageSelected when the tapped page is already current.
            case R.id.rl_item1:
                mVp_Bill_List.setCurrentItem(0);
                setColor(mTv_Yuqikuan, mTv_Daihuankuan, mV_Yuqikuan, mV_Daihuankuan);
                break;
            case R.id.rl_item2:
                setColor(mTv_Daihuankuan, mTv_Yuqikuan, mV_Daihuankuan, mV_Yuqikuan);
                mVp_Bill_List.setCurrentItem(1);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * The first text and line get black and light gray, the second pair teal 0xFF4FC3BC, so
     * argument order decides which tab is highlighted.
     */
    private void setColor(TextView normalText, TextView selectedText, View normalLine, View selectedLine) {
        normalText.setTextColor(Color.BLACK);
        normalLine.setBackgroundColor(Color.LTGRAY);
        selectedText.setTextColor(0XFF4FC3BC);
        selectedLine.setBackgroundColor(0XFF4FC3BC);
    }
}
