package com.elteren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * 滚动选择器: a column of texts dragged up and down; the middle one is selected.
 */
public class PickerView extends View {

	/** Rows shown at once. */
	private static final int ROWS = 5;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private List<String> mData;
	private int mSelected;
	private int mDownSelected;
	private float mOffset;
	private float mLastY;
	private onSelectListener mListener;

	public interface onSelectListener {
		void onSelect(String text);
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setColor(0xFF333333);
	}

	/** Shows the list with the entry at size/4 selected. */
	public void setData(List<String> data) {
		mData = data;
		mSelected = data.size() / 4;
		invalidate();
	}

	public void setOnSelectListener(onSelectListener listener) {
		mListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight() / (float) ROWS;
		float cy = getHeight() / 2f;
		for (int i = 0; i < mData.size(); i++) {
			float y = cy + (i - mSelected) * h + mOffset;
			// 1 in the middle, 0 at the edges
			float near = Math.max(0, 1 - Math.abs(y - cy) / cy);
			mPaint.setTextSize(h * (0.35f + 0.25f * near));
			mPaint.setAlpha((int) (60 + 195 * near));
			Paint.FontMetrics fm = mPaint.getFontMetrics();
			canvas.drawText(mData.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float h = getHeight() / (float) ROWS;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = event.getY();
			mDownSelected = mSelected;
			break;
		case MotionEvent.ACTION_MOVE:
			mOffset += event.getY() - mLastY;
			mLastY = event.getY();
			while (mOffset > h / 2 && mSelected > 0) {
				mSelected--;
				mOffset -= h;
			}
			while (mOffset < -h / 2 && mSelected < mData.size() - 1) {
				mSelected++;
				mOffset += h;
			}
			mOffset = Math.max(-h / 2, Math.min(h / 2, mOffset));
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mOffset = 0;
			invalidate();
			if (mSelected != mDownSelected && mListener != null) {
				mListener.onSelect(mData.get(mSelected));
			}
			break;
		}
		return true;
	}
}
