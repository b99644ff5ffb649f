/*
 * Business list adapter built on AbsAdapter: setDate fills application time, plate, model and
 * owner, then shapes the row's buttons by the adapter-wide status. Button taps read the bean from
 * the button's tag. To-sign rows report sign or refuse, and failed rows either report delete or
 * open CapitalActivity, through the optional callBack.
 */
package com.elteren.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elteren.activity.CapitalActivity;
import com.elteren.barcarpro.R;
import com.elteren.bean.BeanBusinessList;
import com.elteren.utils.ConfigureUtils;

import java.util.ArrayList;

/**
 * 个人中心业务adapter
 */
public class BusinessAdapter extends AbsAdapter<BeanBusinessList> {

    private Dialog dialog;
    /**
     * Fixed per adapter. It selects which status the rows show: 0 draft, 1 reviewing, 2 to sign, 3
     * failed.
     */
    private int status;
    /**
     * Optional receiver; taps that would report do nothing while it is null.
     */
    private callBack back;/////传送数据的接口


    public callBack getBack() {
        return back;
    }

    public void setBack(callBack back) {
        this.back = back;
    }

    public BusinessAdapter(ArrayList<BeanBusinessList> mList, Context mContext, int status) {
        super(mList, mContext);
        this.status = status;
    }

    @Override
    protected int getViewId() {
        return R.layout.item_business;
    }

    @Override
    protected void setDate(View view, BeanBusinessList t, ViewHolder viewHolder, int position) {
        // Each lookup goes through the row's ViewHolder cache, so ids found on the first bind of a
        // view are not searched again.
        LinearLayout lin_button = viewHolder.findView(view, R.id.lin_button);
        TextView tv_date = viewHolder.findView(view, R.id.tv_business_date);
        TextView tv_time = viewHolder.findView(view, R.id.tv_business_time);
        TextView tv_name = viewHolder.findView(view, R.id.tv_business_name);
        TextView tv_cartype = viewHolder.findView(view, R.id.tv_business_cartype);
        TextView tv_carpai = viewHolder.findView(view, R.id.tv_business_carpai);
        Button btn_one = viewHolder.findView(view, R.id.btn_business_one);
        Button btn_two = viewHolder.findView(view, R.id.btn_business_two);
        Button btn_three = viewHolder.findView(view, R.id.btn_business_three);
        View business_line = viewHolder.findView(view, R.id.business_line);
        View business_line1 = viewHolder.findView(view, R.id.business_line1);

        // createTime must be the decimal string of a long. It is parsed twice, once for the date
        // and once for the time, and a non-numeric or null value throws NumberFormatException.
        tv_date.setText("申请时间：  " + ConfigureUtils.formatDate(Long.parseLong(t.createTime))+" "+ConfigureUtils.getTime(Long.parseLong(t.createTime)));
        tv_carpai.setText("车       牌：  " + t.licensePlate);
        tv_cartype.setText("车       型：  " + t.carModel);
        // A null owner shows the label alone rather than the text null.
        if (t.carMaster == null) {
            tv_name.setText("车主姓名：  ");
        } else {
            tv_name.setText("车主姓名：  " + t.carMaster);
        }

        // Only some cases set each view's visibility, but the status is the same for every row, so
        // recycled views never carry another status's settings. Draft rows keep whatever the
        // layout declares.
        switch (status) {
            case 0://草稿
                btn_one.setText("修改");
                btn_two.setText("删除");
                btn_three.setText("提交");
                break;
            case 1://审核中
                // Reviewing rows show only date, plate and model, with no buttons or divider
                // lines.
                tv_name.setVisibility(View.GONE);
                lin_button.setVisibility(View.GONE);
                business_line.setVisibility(View.GONE);
                business_line1.setVisibility(View.GONE);
                break;
            case 2://待签约
                tv_name.setVisibility(View.VISIBLE);
                btn_one.setText("不签约");
                btn_three.setText("签约");
                btn_two.setVisibility(View.GONE);
                business_line.setVisibility(View.GONE);
                business_line1.setVisibility(View.GONE);
                break;
            case 3://未开户
                tv_name.setVisibility(View.VISIBLE);
                btn_one.setText("修改");
                btn_three.setText("删除");
                btn_two.setVisibility(View.GONE);
                business_line.setVisibility(View.VISIBLE);
                business_line1.setVisibility(View.VISIBLE);
                break;
        }
        // The bean travels in the tag so the listener reads the row currently bound to this
        // button.
        btn_one.setTag(t);
        btn_one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BeanBusinessList bean = (BeanBusinessList) v.getTag();
                // To-sign rows report the bean with false (refuse). Failed rows open
                // CapitalActivity with the bean and id 1. Draft and reviewing rows do nothing.
                switch (status) {
                    case 2://待签约
                        if (back != null) {
                            back.sendData(bean, false);
                        }
                        break;
                    case 3://未开户
                        Intent intent = new Intent(mContext, CapitalActivity.class);
                        intent.putExtra("list", bean);
                        intent.putExtra("id", 1);
                        mContext.startActivity(intent);

                        break;
                }
            }
        });
        // Like btn_one, btn_three is re-tagged and given a new listener on each bind.
        btn_three.setTag(t);
        btn_three.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BeanBusinessList bean = (BeanBusinessList) v.getTag();
                // To-sign rows report true (sign) and failed rows report true (delete). Other
                // statuses do nothing.
                switch (status) {
                    case 2://待签约
                        if (back != null) {
                            back.sendData(bean, true);
                        }
                        break;
                    case 3://未开户
                        if (back != null) {
                            back.sendData(bean, true);
                        }
                        break;
                }
            }
        });

    }
    /**
     * The flag is true from btn_three and false from btn_one, so its meaning depends on the
     * status: sign or delete when true, refuse when false.
     */
    public interface callBack{
        public void sendData(BeanBusinessList bean,boolean isDelete);
    }

}
