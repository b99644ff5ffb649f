/*
 * Shows business records by status in a ViewPager, with a row of header tabs and an underline
 * strip. initView wires the headers and calls initPager. initPager fills the pager with three
 * fragments in order: shz (审核中), dqy (待签约) and wtg (未通过). Header clicks set the pager page, and
 * every page change calls changeLineColor to show the underline for that page.
 */
package com.elteren.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteren.adapter.BusinessPagerAdapter;
import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;
import com.elteren.fragment.BusinessForDqyFragment;
import com.elteren.fragment.BusinessForDtjFragment;
import com.elteren.fragment.BusinessForShzFragment;
import com.elteren.fragment.BusinessForWtgFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 业务
 */
public class BusinessActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager pager;
    private RelativeLayout rel_dtj;
    private RelativeLayout rel_shz;
    private RelativeLayout rel_dqy;
    private RelativeLayout rel_wtg;
    /**
     * Fragments in pager order; its size also sets how many underline children changeLineColor
     * updates.
     */
    private ArrayList<Fragment> list;
    private BusinessForDtjFragment dtjFragment;// 待提交的fragment
    private BusinessForShzFragment shzFragment;// 审核中的fragment
    private BusinessForDqyFragment dqyFragment;// 待签约的fragment
    private BusinessForWtgFragment wtgFragment;// 未通过的fragment
    private BusinessPagerAdapter pagerAdapter;
    private ImageView back;
    private TextView title;
    /**
     * Container whose child at index i is the underline for page i.
     */
    private LinearLayout line;

    @Override
    public int setViewid() {
        return R.layout.activity_business;
    }

    @Override
    public void initView() {
        pager = getView(R.id.pager_business);
        back = getView(R.id.back);
        title = getView(R.id.tv_title);
        line = getView(R.id.lin_line);
        rel_dtj = getView(R.id.rel_business_dtj);
        rel_shz = getView(R.id.rel_business_shz);
        rel_dqy = getView(R.id.rel_business_dqy);
        rel_wtg = getView(R.id.rel_business_wtg);

        rel_dtj.setOnClickListener(this);
        rel_shz.setOnClickListener(this);
        rel_dqy.setOnClickListener(this);
        rel_wtg.setOnClickListener(this);
        back.setOnClickListener(this);
        initPager();
    }

    /**
     * 初始化viewpager
     */
    private void initPager() {
        if (list == null) {
            list = new ArrayList<Fragment>();
        }
        shzFragment = new BusinessForShzFragment();
        list.add(shzFragment);
        dqyFragment = new BusinessForDqyFragment();
        list.add(dqyFragment);
        wtgFragment = new BusinessForWtgFragment();
        list.add(wtgFragment);
        // The adapter is created and attached only once; if one already exists it is told that the
        // list changed instead.
        if (pagerAdapter == null) {
            pagerAdapter = new BusinessPagerAdapter(list,
                    getSupportFragmentManager());
            pager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                changeLineColor(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 改变下划线状态
     */
    private void changeLineColor(int position) {
        // Shows only the child of line at the selected position; for position 1, child 1 becomes
        // visible and children 0 and 2 invisible. INVISIBLE keeps each child's space, so the strip
        // does not reflow.
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                line.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                line.getChildAt(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        title.setText("业务");
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the dtj and shz headers select page 0, the shz fragment; dqy selects page 1 and
            // wtg page 2.
            case R.id.rel_business_dtj:
                pager.setCurrentItem(0);
                break;
            case R.id.rel_business_shz:
                pager.setCurrentItem(0);
                break;
            case R.id.rel_business_dqy:
                pager.setCurrentItem(1);
                break;
            case R.id.rel_business_wtg:
                pager.setCurrentItem(2);
                break;
            case R.id.back:
                finish();
                break;

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking is paired under one name, ended here and started in onResume.
        MobclickAgent.onPageEnd("BusinessActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BusinessActivity");
    }

}
