/*
 * Builds a sheet inside the host activity's content view holding three WheelViews, a title and
 * cancel and submit buttons, and reports the three chosen indexes. setPicker must run before the
 * wheels are drawn or touched, since it supplies their adapters and the nested lists the linkage
 * listeners index into; setSelectOptions relies on the same lists and on mLinkage. show attaches
 * the sheet and plays the slide-in animation. A click on the outer container, cancel or submit
 * runs dismiss, which animates the sheet out and then detaches it; only submit with a listener set
 * reports the current items first.
 */
package com.elteren.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.elteren.barcarpro.R;
import com.elteren.it.OnItemSelectedListener;
import com.elteren.utils.PickerViewAnimateUtil;

import java.util.ArrayList;

/**
 * 三级联动选择器: slides up from the bottom of the activity with three wheels; with linkage a
 * new first choice refills the second wheel, and a new second choice the third.
 */
public class OptionsPickerView<T> implements View.OnClickListener {

	private final Context mContext;
	private final ViewGroup mDecorView, mRootView, mContentContainer;
	private final WheelView mWheel1, mWheel2, mWheel3;
	private final TextView mTvTitle;
	private ArrayList<ArrayList<T>> mItems2;
	private ArrayList<ArrayList<ArrayList<T>>> mItems3;
	private boolean mLinkage;
	private OnOptionsSelectListener mListener;

	public interface OnOptionsSelectListener {
		void onOptionsSelect(int options1, int option2, int options3);
	}

	public OptionsPickerView(Context context) {
		mContext = context;
		// The cast requires the context to be an Activity, and the sheet is later added as a child
		// of that activity's content view.
		mDecorView = ((Activity) context).findViewById(android.R.id.content);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Passing the content view as parent with attach set to false gives the root proper layout
		// params without adding it; show does the adding.
		mRootView = (ViewGroup) inflater.inflate(R.layout.layout_basepickerview, mDecorView, false);
		mContentContainer = mRootView.findViewById(R.id.content_container);
		inflater.inflate(R.layout.pickerview_options, mContentContainer);
		mWheel1 = mRootView.findViewById(R.id.options1);
		mWheel2 = mRootView.findViewById(R.id.options2);
		mWheel3 = mRootView.findViewById(R.id.options3);
		mTvTitle = mRootView.findViewById(R.id.tvTitle);
		// Clicks on the outer container also land in onClick, so they dismiss the sheet without
		// reporting.
		mRootView.findViewById(R.id.outmost_container).setOnClickListener(this);
		mRootView.findViewById(R.id.btnCancel).setOnClickListener(this);
		mRootView.findViewById(R.id.btnSubmit).setOnClickListener(this);
		mWheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int position) {
				// With linkage, the first wheel's index picks the list for the second wheel, and
				// the third wheel gets the first list under that choice: choosing 2 shows
				// mItems2.get(2) and mItems3.get(2).get(0). setAdapter also puts both wheels back
				// at item 0.
				if (mLinkage) {
					mWheel2.setAdapter(new WheelView.ListAdapter<T>(mItems2.get(position)));
					mWheel3.setAdapter(new WheelView.ListAdapter<T>(mItems3.get(position).get(0)));
				}
			}
		});
		mWheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int position) {
				if (mLinkage) {
					// The outer index comes from the first wheel's current item, so the third
					// wheel shows mItems3.get(first).get(position).
					mWheel3.setAdapter(new WheelView.ListAdapter<T>(mItems3.get(mWheel1.getCurrentItem()).get(position)));
				}
			}
		});
	}

	/**
	 * The nested lists are kept as given for the listeners. options2Items.get(0) and
	 * options3Items.get(0).get(0) are read even without linkage, so those entries must exist.
	 */
	public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
			ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
		mItems2 = options2Items;
		mItems3 = options3Items;
		mLinkage = linkage;
		mWheel1.setAdapter(new WheelView.ListAdapter<T>(options1Items));
		mWheel2.setAdapter(new WheelView.ListAdapter<T>(options2Items.get(0)));
		mWheel3.setAdapter(new WheelView.ListAdapter<T>(options3Items.get(0).get(0)));
	}

	public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
		mWheel1.setCyclic(cyclic1);
		mWheel2.setCyclic(cyclic2);
		mWheel3.setCyclic(cyclic3);
	}

	/**
	 * With linkage the adapters are replaced before the second and third positions are set,
	 * because setAdapter resets a wheel to 0; setting positions first would lose option2 and
	 * option3.
	 */
	public void setSelectOptions(int option1, int option2, int option3) {
		mWheel1.setCurrentItem(option1);
		if (mLinkage) {
			mWheel2.setAdapter(new WheelView.ListAdapter<T>(mItems2.get(option1)));
			mWheel3.setAdapter(new WheelView.ListAdapter<T>(mItems3.get(option1).get(option2)));
		}
		mWheel2.setCurrentItem(option2);
		mWheel3.setCurrentItem(option3);
	}

	public void setTitle(String title) {
		mTvTitle.setText(title);
	}

	public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
		mListener = listener;
	}

	public void show() {
		// A second show while the sheet is attached does nothing, so the root view is never added
		// twice.
		if (mRootView.getParent() == null) {
			mDecorView.addView(mRootView);
			mContentContainer.startAnimation(AnimationUtils.loadAnimation(mContext,
					PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
		}
	}

	private void dismiss() {
		Animation out = AnimationUtils.loadAnimation(mContext,
				PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, false));
		out.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// removing a view inside its own animation callback is not allowed
				mDecorView.post(new Runnable() {
					@Override
					public void run() {
						mDecorView.removeView(mRootView);
					}
				});
			}
		});
		mContentContainer.startAnimation(out);
	}

	@Override
	public void onClick(View v) {
		// Any other clicked view, or submit with no listener, only dismisses.
		if (v.getId() == R.id.btnSubmit && mListener != null) {
			mListener.onOptionsSelect(mWheel1.getCurrentItem(), mWheel2.getCurrentItem(),
					mWheel3.getCurrentItem());
		}
		dismiss();
	}
}
