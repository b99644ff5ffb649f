/*
 * Shows a list of contract images whose names arrive as one comma-separated string in the pic
 * extra, renders each piece through PicAdapter in the lv_pic list, and titles the screen 签约合同.
 */
package com.elteren.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elteren.adapter.PicAdapter;
import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SignActivity extends BaseActivity implements View.OnClickListener{
	private TextView title;
	private ImageView back;
	private ListView lv;
	private ArrayList<String> list;
	private PicAdapter adapter;
	/**
	 * The initial value is replaced in initData by the pic extra, which may be null.
	 */
	private String	pic="\"aaaa,bbbb,\"";
	private String [] pics;
	private WebView web;

	@Override
	public int setViewid() {
		return R.layout.activity_sign;
	}

	@Override
	public void initView() {
		title= getView(R.id.tv_title);
		back= getView(R.id.back);
		back.setOnClickListener(this);
		lv= getView(R.id.lv_pic);
	}


	@Override
	public void initData() {
		pic=getIntent().getStringExtra("pic");
		// Without the extra the list gets no adapter and the title stays unset.
		if (pic!=null){
			// Quotes are stripped before splitting, and Java's split drops trailing empty strings,
			// so a quoted "a.jpg,b.jpg," becomes two entries, a.jpg and b.jpg.
			pics = pic.replace("\"", "").split(",");
			if (list==null){
				list=new ArrayList<String>();
			}
			for (int i=0;i<pics.length;i++){
				list.add(pics[i]);
			}
			if (adapter==null){
				adapter=new PicAdapter(list,SignActivity.this);
			}
			lv.setAdapter(adapter);
			title.setText("签约合同");

		}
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
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}


	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SignActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SignActivity");
	}
}
