/*
 * Shows SortModel rows in a ListView, each inflated from item_list with the name and, on the first
 * row of an initial, the initial as a header. A row's section is the char code of the first char
 * of its sort letters. getView compares a row's position with getPositionForSection of its own
 * section to decide whether it heads its group. The header check finds only the first row with
 * that char, so the list must be sorted with equal initials next to each other for each group to
 * get exactly one header.
 */
package com.elteren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elteren.barcarpro.R;
import com.elteren.bean.SortModel;

import java.util.List;

/**
 * Names sorted by initial; the first row of each initial shows the initial above the name.
 * Sections are the initials' chars.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private Context mContext;
	private List<SortModel> list;

	public SortAdapter(Context context, List<SortModel> list) {
		mContext = context;
		this.list = list;
	}

	public void updateListView(List<SortModel> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// A row is inflated only when no recycled view is offered; its two text views are
			// looked up once and kept in a ViewHolder tag.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list, parent, false);
			holder = new ViewHolder();
			holder.tvLetter = convertView.findViewById(R.id.catalog);
			holder.tvTitle = convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SortModel model = list.get(position);
		// Example: with initials A, A, B, row 1 has section 'A' (65) and getPositionForSection(65)
		// is 0, so row 1 hides its letter while rows 0 and 2 show theirs.
		if (position == getPositionForSection(getSectionForPosition(position))) {
			holder.tvLetter.setVisibility(View.VISIBLE);
			holder.tvLetter.setText(model.getSortLetters());
		} else {
			// Both branches set the visibility, because a recycled view may still show the letter
			// of the row it held before.
			holder.tvLetter.setVisibility(View.GONE);
		}
		holder.tvTitle.setText(model.getName());
		return convertView;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	// The first position whose initial is section, or -1.
	@Override
	public int getPositionForSection(int section) {
		// A linear scan from the top, run once for every row getView draws.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getSortLetters().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Throws if the sort letters are null or empty.
		return list.get(position).getSortLetters().charAt(0);
	}

	private static class ViewHolder {
		TextView tvLetter;
		TextView tvTitle;
	}
}
