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
        switch (v.getId()) {
            case R.id.tv_introduce:// 平台介绍
                Intent intent6 = new Intent(HelpCenterActivity.this, HelpCenterDetileActivity.class);
                intent6.putExtra("id", 2);// 传值 平台介绍
                startActivity(intent6);
                break;
            case R.id.tv_culture:// 企业文化
                Intent intent5 = new Intent(HelpCenterActivity.this, HelpCenterDetileActivity.class);
                intent5.putExtra("id", 3);// 传值 企业文化
                startActivity(intent5);
                break;
            case R.id.tv_apply:// 申请入驻
                Intent intent4 = new Intent(HelpCenterActivity.this, HelpCenterDetileActivity.class);
                intent4.putExtra("id", 4);// 传值 申请入驻
                startActivity(intent4);
                break;
            case R.id.tv_launch:
                Intent intent3 = new Intent(HelpCenterActivity.this, HelpCenterDetileActivity.class);
                intent3.putExtra("id", 5);// 传值 list的ID
                startActivity(intent3);
                break;
            case R.id.tv_zq:
                Intent intent2 = new Intent(HelpCenterActivity.this, HelpCenterDetileActivity.class);
                intent2.putExtra("id", 6);// 传值 list的ID
                startActivity(intent2);
                break;
            case R.id.tv_card:
                Intent intent1 = new Intent(HelpCenterActivity.this, HelpCenterDetileActivity.class);
                intent1.putExtra("id", 7);// 传值 list的ID
                startActivity(intent1);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HelpCenterActivity"); //手动统计页面
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HelpCenterActivity"); //统计页面
    }

}
