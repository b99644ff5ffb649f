/*
 * Lists car style groups, each row showing the group name above a NoScrollListView of its models.
 * Every bind builds a fresh CarTypeThreeAdapter over the group's val list. A tap on a model
 * forwards that model's Text and Value to the callBack registered through setCaBack.
 */
package com.elteren.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elteren.barcarpro.R;
import com.elteren.bean.BeanCarStyle;
import com.elteren.view.NoScrollListView;

import java.util.ArrayList;

/***
 * 
 * @describe 车型品牌
 * 
 */
public class CarTypeTwoAdapter extends AbsAdapter<BeanCarStyle> {
    private CarTypeThreeAdapter threeAdapter;
    /**
     * Receives the chosen model's display text as model and its Value as id.
     */
    public interface callBack{
        void getId(String model,String id);
    }
    private callBack caBack;
    private ArrayList<String> list;
	public CarTypeTwoAdapter(ArrayList<BeanCarStyle> mList, Context mContext) {
		super(mList, mContext);
	}

	@Override
	protected int getViewId() {
		return R.layout.item_cartype;
	}



    public callBack getCaBack() {
        return caBack;
    }

    public void setCaBack(callBack caBack) {
        this.caBack = caBack;
    }

    @Override
	protected void setDate(View view, final BeanCarStyle t, ViewHolder viewHolder, final int position) {
		TextView carTypeName = viewHolder.findView(view, R.id.tv_carTypeName);
		carTypeName.setText(t.GroupName);
		final NoScrollListView listView = viewHolder.findView(view, R.id.nlv_carType);
        // Holds only the adapter built for the most recently bound row, since setDate replaces it
        // on every call.
        threeAdapter=new CarTypeThreeAdapter(t.val, mContext);
        listView.setAdapter(threeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position shadows the outer row index and points into t.val, so the model
                // comes from this row's group; with no callback set, the tap is ignored.
                if(caBack!=null){
                    caBack.getId(t.val.get(position).Text,t.val.get(position).Value);
                }
            }
        });
	}

}
