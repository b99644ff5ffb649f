/*
 * Third step of car selection. It receives the model name, a style label and its ModelId from
 * CarTypeTwoActivity, posts a "Style" query to Constant.CAR_MODLE, and lists the returned
 * BeanCarStyle rows. Picking a row posts one EventBus message that starts with "carType" and joins
 * the model, the style label and the row text with spaces, then finishes. CarTypeTwoActivity
 * closes itself on that prefix. initData writes into the views found in initView, so initView has
 * to run first.
 */
package com.elteren.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elteren.adapter.CarTypeTwoAdapter;
import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;
import com.elteren.bean.AnyEventType;
import com.elteren.bean.BeanCarModel;
import com.elteren.bean.BeanCarStyle;
import com.elteren.bean.Constant;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.JsonUtil;
import com.elteren.utils.SPUtils;
import com.elteren.view.RequestDialog;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 选择车型 第三列表
 */
public class CarTypeThreeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title;
    private ListView listView;
    private CarTypeTwoAdapter adapter;
    /**
     * Request envelope reused across calls; uid, operate and body are overwritten before each
     * send.
     */
    private BeanCarModel carModel;
    private Gson gson;
    private RequestDialog reqDialog;
    private ArrayList<BeanCarStyle> list;
    /**
     * ModelId received in the "value" extra and sent as the request body.
     */
    private String value;
    /**
     * Label of the row picked on the previous screen; it is shown on the right and included in the
     * posted event.
     */
    private String str_text;
    private String str_CarModel;//汽车型号
    private TextView carStyle;//右侧车款/车型
    private TextView carType;// 右侧汽车型号

    @Override
    public int setViewid() {
        return R.layout.activity_caetypethree;
    }

    @Override
    public void initView() {
        back = getView(R.id.back);
        title = getView(R.id.tv_title);
        listView = getView(R.id.lv_carType);
        carType = getView(R.id.tv_carType);
        carStyle = getView(R.id.tv_carStyle);
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        title.setText("车型");
        // 接收汽车年款型号；值（ModelId）；汽车型号
        str_text = getIntent().getStringExtra("text");
        value = getIntent().getStringExtra("value");
        str_CarModel = getIntent().getStringExtra("CarModel");

        // The request is sent only when all three extras are non-empty, because each one feeds
        // either the body or the event text.
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(str_text) && !TextUtils.isEmpty(str_CarModel)) {
            carType.setText(str_CarModel);
            carStyle.setText(str_text);
            requestData();// 请求网络
        }
    }


    @Override
    public void requestData() {
        // Lazy creation stops repeated requestData calls from building new helpers.
        if (reqDialog == null) {
            reqDialog = new RequestDialog(this, "");
        }
        if (gson == null) {
            gson = new Gson();
        }
        if (carModel == null) {
            carModel = new BeanCarModel();
        }
        carModel.uid = SPUtils.getUserId(this);
        carModel.operate = "Style";
        // The body is a hand-built JSON string, e.g. value "12" gives {"ModelId":"12"}. The whole
        // envelope is then serialized by Gson and Base64-encoded before posting.
        carModel.body = "{\"ModelId\":\"" + value + "\"}";

        HttpGetOrPost.sendPost(this, Constant.CAR_MODLE, EncryptUtils.getBase64Encode(gson.toJson(carModel)), new HttpGetOrPost.CallBck() {
            @Override
            public void getResponse(String result, boolean success) {
                if (success) {
                    try {
                        // A parse failure is caught below and leaves the list field unchanged, so
                        // nothing is shown.
                        list = JsonUtil.getJsonNoSourceList(result, BeanCarStyle.class);

                        if (null != list) {
                            // The adapter is created once and keeps the list object it was given
                            // first.
                            if (adapter == null) {
                                adapter = new CarTypeTwoAdapter(CarTypeThreeActivity.this.list, getApplicationContext());
                            }
                            listView.setAdapter(adapter);
                            // 车款/车型 回调点击事件
                            adapter.setCaBack(new CarTypeTwoAdapter.callBack() {
                                @Override
                                public void getId(String text, String value) {
                                    // 上传值 车型（左） 年款/车型（右） 型号（右）中间有空格
                                    EventBus.getDefault().post(new AnyEventType("carType" + str_CarModel + " " +
                                            CarTypeThreeActivity.this.str_text + " " + text));
                                    // Finishing here, together with CarTypeTwoActivity closing on
                                    // the same event, returns the user past both selection
                                    // screens.
                                    finish();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, reqDialog, gson);
    }

    @Override
    public void destroyResouce() {
        // 请求未成功时列表为空
        if (list != null) {
            list.clear();
        }
        list = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
