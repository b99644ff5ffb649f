/*
 * Draws an adapter's items as a vertical wheel around the selected one, and scrolls it by
 * dragging. onDraw paints rows relative to mCurrent, shifted by the drag offset mOffset.
 * onTouchEvent moves mCurrent one row each time the offset passes half a row, and on release drops
 * the offset. The listener fires only if the release lands on a different item than the press. An
 * adapter must be set before the view draws or takes a touch, since both read it.
 */
package com.elteren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.elteren.adapter.WheelAdapter;
import com.elteren.barcarpro.R;
import com.elteren.it.OnItemSelectedListener;

import java.util.List;

/**
 * 滚轮: one column of OptionsPickerView. Items are shown by toString(); the middle one is
 * selected.
 */
public class WheelView extends View {

	/**
	 * The number of visible rows; the view is ROWS item heights tall.
	 */
	private static final int ROWS = 7;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int mGravity, mColorOut, mColorCenter, mColorDivider;
	private WheelAdapter<?> mAdapter;
	private OnItemSelectedListener mListener;
	private boolean mCyclic;
	/**
	 * mDownCurrent keeps the item at ACTION_DOWN, so the release can tell whether the selection
	 * changed.
	 */
	private int mCurrent, mDownCurrent;
	/**
	 * mOffset holds the part of the drag, in pixels, not yet turned into whole rows; after each
	 * move it lies within half a row either way.
	 */
	private float mOffset, mLastY;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.wheelview);
		mGravity = a.getInt(R.styleable.wheelview_gravity, Gravity.CENTER);
		mColorOut = a.getColor(R.styleable.wheelview_textColorOut, 0xFFAAAAAA);
		mColorCenter = a.getColor(R.styleable.wheelview_textColorCenter, 0xFF2A2A2A);
		mColorDivider = a.getColor(R.styleable.wheelview_dividerColor, 0xFFD5D5D5);
		a.recycle();
		mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
		mPaint.setTextAlign(mGravity == Gravity.LEFT ? Paint.Align.LEFT
				: mGravity == Gravity.RIGHT ? Paint.Align.RIGHT : Paint.Align.CENTER);
	}

	public void setAdapter(WheelAdapter<?> adapter) {
		mAdapter = adapter;
		mCurrent = 0;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		mCyclic = cyclic;
		invalidate();
	}

	public void setCurrentItem(int index) {
		mCurrent = index;
		invalidate();
	}

	public int getCurrentItem() {
		return mCurrent;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		mListener = listener;
	}

	private float itemHeight() {
		// Rows are twice the text size: 16sp at a scaled density of 2 gives 32px text, 64px rows
		// and a 448px view.
		return mPaint.getTextSize() * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (itemHeight() * ROWS));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int n = mAdapter.getItemsCount();
		float h = itemHeight(), cy = getHeight() / 2f;
		float x = mGravity == Gravity.LEFT ? 0 : mGravity == Gravity.RIGHT ? getWidth() : getWidth() / 2f;
		mPaint.setColor(mColorDivider);
		canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, mPaint);
		canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, mPaint);
		Paint.FontMetrics fm = mPaint.getFontMetrics();
		// One extra row past each edge (k from -4 to 4) keeps partly shifted rows visible while
		// dragging.
		for (int k = -ROWS / 2 - 1; k <= ROWS / 2 + 1; k++) {
			int i = mCurrent + k;
			if (mCyclic && n > 0) {
				// Wraps negative indexes as well: with n = 5, -2 becomes ((-2 % 5) + 5) % 5 = 3.
				i = (i % n + n) % n;
			} else if (i < 0 || i >= n) {
				continue;
			}
			float y = cy + k * h + mOffset;
			// Only the row within half a row of the centre line gets the centre colour.
			mPaint.setColor(Math.abs(y - cy) < h / 2 ? mColorCenter : mColorOut);
			// Moving the baseline by half of ascent plus descent centres the glyphs vertically on
			// y.
			canvas.drawText(String.valueOf(mAdapter.getItem(i)), x, y - (fm.ascent + fm.descent) / 2, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int n = mAdapter.getItemsCount();
		float h = itemHeight();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = event.getY();
			mDownCurrent = mCurrent;
			break;
		case MotionEvent.ACTION_MOVE:
			mOffset += event.getY() - mLastY;
			mLastY = event.getY();
			// A drag down of more than half a row steps to the previous item. With 64px rows, an
			// offset of 40 becomes mCurrent - 1 with an offset of -24. Without cycling, the loop
			// stops at item 0.
			while (mOffset > h / 2 && (mCurrent > 0 || mCyclic && n > 0)) {
				mCurrent = (mCurrent - 1 + n) % n;
				mOffset -= h;
			}
			while (mOffset < -h / 2 && (mCurrent < n - 1 || mCyclic && n > 0)) {
				mCurrent = (mCurrent + 1) % n;
				mOffset += h;
			}
			// At the first or last item of a non-cyclic wheel, the offset is held to half a row so
			// the list cannot slide further.
			mOffset = Math.max(-h / 2, Math.min(h / 2, mOffset));
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Release drops the partial offset, so the wheel settles on mCurrent.
			mOffset = 0;
			invalidate();
			if (mCurrent != mDownCurrent && mListener != null) {
				mListener.onItemSelected(mCurrent);
			}
			break;
		}
		return true;
	}

	/** Shows the items of a list. */
	static class ListAdapter<T> implements WheelAdapter<T> {
		private final List<T> mItems;

		ListAdapter(List<T> items) {
			mItems = items;
		}

		@Override
		public int indexOf(T o) {
			return mItems.indexOf(o);
		}

		@Override
		public int getItemsCount() {
			return mItems.size();
		}

		@Override
		public T getItem(int step) {
			return mItems.get(step);
		}
	}
}
