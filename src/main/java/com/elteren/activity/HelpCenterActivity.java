/*
 * Help center menu. Six text entries each open HelpCenterDetileActivity with a different integer
 * "id" extra from 2 to 7, and the back icon finishes the screen. The id is the only thing that
 * differs between the entries. Page start and end are reported to Umeng in onResume and onPause.
 */
package com.elteren.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title;
    private TextView zq;
    private TextView card;
    private TextView introduce;
    private TextView culture;
    private TextView apply;
    private TextView launch;


    @Override
    public int setViewid() {
        return R.layout.activity_helpcenter;
    }

    @Override
    public void initView() {

        back = getView(R.id.back);
        title = getView(R.id.tv_title);

        introduce = getView(R.id.tv_introduce);
        culture = getView(R.id.tv_culture);
        apply = getView(R.id.tv_apply);
        launch = getView(R.id.tv_launch);

        zq = getView(R.id.tv_zq);
        card = getView(R.id.tv_card);

        zq.setOnClickListener(this);
        card.setOnClickListener(this);
        introduce.setOnClickListener(this);
        culture.setOnClickListener(this);
        apply.setOnClickListener(this);
        launch.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        title.setText("帮助中心");
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void onClick(View v) {
        // One Intent variable shared by the branches; each branch sets it to the same target with
        // its own id.
        Intent intent;
        switch (v.getId()) {
            // Mapping used below: introduce 2, culture 3, apply 4, launch 5, zq 6, card 7.
            case R.id.tv_introduce:// 平台介绍
                intent = new Intent(HelpCenterActivity.this, HelpCenterDetileActivity.class);
                intent.putExtra("id", 2);// 传值 平台介绍
                startActivity(intent);
                break;
            case R.id.tv_culture:// 企业文化
                intent = new Intent(HelpCenterActivity.this, HelpCenterDetileActivity.class);
                intent.putExtra("id", 3);// 传值 企业文化
                startActivity(intent);
                break;
            case R.id.tv_apply:// 申请入驻
                intent = new Intent(HelpCenterActivity.this, HelpCenterDetileActivity.class);
                intent.putExtra("id", 4);// 传值 申请入驻
                startActivity(intent);
                break;
            case R.id.tv_launch:
                intent = new Intent(HelpCenterActivity.this, HelpCenterDetileActivity.class);
                intent.putExtra("id", 5);// 传值 list的ID
                startActivity(intent);
                break;
            case R.id.tv_zq:
                intent = new Intent(HelpCenterActivity.this, HelpCenterDetileActivity.class);
                intent.putExtra("id", 6);// 传值 list的ID
                startActivity(intent);
                break;
            case R.id.tv_card:
                intent = new Intent(HelpCenterActivity.this, HelpCenterDetileActivity.class);
                intent.putExtra("id", 7);// 传值 list的ID
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("HelpCenterActivity"); //手动统计页面
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HelpCenterActivity"); //统计页面
    }

}
