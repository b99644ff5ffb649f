/*
 * Second step of car selection. It takes a MakeId (the "markId" extra) and a model name, posts a
 * "Model" query to Constant.CAR_MODLE, and lists the results. Tapping a row opens
 * CarTypeThreeActivity with the row's text and value plus the model name. The activity registers
 * with EventBus in initView and unregisters in destroyResouce. In between it finishes when a
 * message starting with "carType" arrives, which CarTypeThreeActivity posts after the final
 * choice.
 */
package com.elteren.activity;

import android.content.Intent;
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
 * 选择车型 第二列表
 */
public class CarTypeTwoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title;
    private ListView listView;
    private CarTypeTwoAdapter adapter;
    private BeanCarModel carModel;
    private Gson gson;
    private RequestDialog reqDialog;
    private ArrayList<BeanCarStyle> list;
    /**
     * MakeId from the previous screen, sent as the request body.
     */
    private String markId;
    private TextView tv_carModel;
    /**
     * Model name shown at the top and passed on unchanged to the third screen.
     */
    private String CarModel;

    @Override
    public int setViewid() {
        return R.layout.activity_cartypetwo;
    }

    @Override
    public void initView() {
        // Registration has to be in place before CarTypeThreeActivity posts its result, or this
        // screen would stay open underneath it.
        EventBus.getDefault().register(this);
        back = getView(R.id.back);
        title = getView(R.id.tv_title);
        listView = getView(R.id.lv_carType);

        tv_carModel = getView(R.id.tv_carModel);
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        title.setText("车型");
        // 接收值MarkId和汽车型号
        markId = getIntent().getStringExtra("markId");
        CarModel = getIntent().getStringExtra("CarModel");

        // Both extras are needed: markId for the body, and CarModel for display and forwarding.
        if (!TextUtils.isEmpty(markId) && !TextUtils.isEmpty(CarModel)) {
            tv_carModel.setText(CarModel);// 汽车型号
            requestData();// 请求网络
        }
    }


    @Override
    public void requestData() {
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
        carModel.operate = "Model";
        // The JSON key is "MakeId", e.g. markId "5" gives {"MakeId":"5"}. The envelope is then
        // serialized by Gson and Base64-encoded like the other car queries.
        carModel.body = "{\"MakeId\":\"" + markId + "\"}";

        HttpGetOrPost.sendPost(this, Constant.CAR_MODLE, EncryptUtils.getBase64Encode(gson.toJson(carModel)), new HttpGetOrPost.CallBck() {
            @Override
            public void getResponse(String result, boolean success) {
                if (success) {
                    try {
                        // Parse errors fall into the catch below, so the list stays empty.
                        list = JsonUtil.getJsonNoSourceList(result, BeanCarStyle.class);

                        if (null != list) {
                            // Created once and bound to the first list it receives.
                            if (adapter == null) {
                                adapter = new CarTypeTwoAdapter(CarTypeTwoActivity.this.list, getApplicationContext());
                            }
                            listView.setAdapter(adapter);
                            // 车型点击事件 年款/车型点击事件
                            adapter.setCaBack(new CarTypeTwoAdapter.callBack() {
                                @Override
                                public void getId(String text, String value) {
                                    // This screen stays on the stack; it is closed later by
                                    // onEventMainThread, so back from the third screen returns to
                                    // this list.
                                    Intent intent = new Intent(CarTypeTwoActivity.this, CarTypeThreeActivity.class);
                                    intent.putExtra("text", text);
                                    intent.putExtra("value", value);
                                    intent.putExtra("CarModel", CarModel);// 汽车型号
                                    startActivity(intent);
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Called by EventBus on the main thread. The prefix test matches the "carType..." text from
     * CarTypeThreeActivity and ignores other events.
     */
    public void onEventMainThread(AnyEventType event) {
        if (event.getMess().startsWith("carType")) {
            finish();
        }
    }

}
