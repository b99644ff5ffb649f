/*
 * Brand list adapter with letter headers: each row shows its brand name and a checkbox set from
 * isChoosed. A row shows its GroupName as a header only when it is the first row whose GroupName
 * starts with the same character. Sections are character codes of that first character, found by a
 * linear scan, so rows should be sorted by GroupName for each header to appear once.
 */
package com.elteren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elteren.barcarpro.R;
import com.elteren.bean.BeanCarModelList;

import java.util.List;

/**
 * 品牌listview配适器
 */
public class BrandLvAdpter extends BaseAdapter implements SectionIndexer {
    private List<BeanCarModelList> lists;
    private Context context;
    private int pos;

    public BrandLvAdpter(List<BeanCarModelList> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // pos equals position at bind time, so the checkbox reads the same row as the text.
        pos = position;
        /**
         * 缓存
         */
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_dialog_brand, null);
            holder = new ViewHolder();
            holder.tv = convertView
                    .findViewById(R.id.userdcar_lv_itemtv);
            holder.letter = convertView
                    .findViewById(R.id.userdcar_brand_tv);
            holder.mCb = convertView.findViewById(R.id.cb_d_moren);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //获取当前位置的首字母
        int section = getSectionForPosition(position);
        //如果当前位置等于该字母对应的首次位置
        if (position == getPositionForSection(section)) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(lists.get(position).GroupName);
        } else {
            holder.letter.setVisibility(View.GONE);
        }
        // 品牌名
        holder.tv.setText(lists.get(position).Name);
        if (lists.get(pos).isChoosed) {
            holder.mCb.setChecked(true);
        } else {
            holder.mCb.setChecked(false);
        }

        return convertView;
    }

    @Override
    public Object[] getSections() {
        // Returns null; only the two position methods carry section logic.
        return null;
    }

    /**
     * 获取首字母出现的位置
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = lists.get(i).GroupName;
            // The name is upper-cased here but not in getSectionForPosition, so a lowercase first
            // letter never matches and that row shows no header. An empty GroupName throws
            // StringIndexOutOfBoundsException.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    private String getAlpha(String str) {
        // Trims the string, takes the first character and upper-cases it: " kite" gives K and "3x"
        // gives #. An empty or blank string throws.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    /**
     * 获取首字母ASCII值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character's code, not a section index: "C" gives 67.
        return lists.get(position).GroupName.charAt(0);
    }

    /**
     * ViewHolder类代替findviewbyid()
     */
    class ViewHolder {
        TextView tv;
        TextView letter;
        CheckBox mCb;

    }

}
