/*
 * Draws a horizontal bar with two round thumbs and maps their 0..1 positions to values between the
 * two bounds given to the constructor. A touch moves whichever thumb was chosen at ACTION_DOWN,
 * and the setters keep the min position no greater than the max. The listener gets the two values
 * on every move when setNotifyWhileDragging is on, and in every case when the finger lifts or the
 * gesture is cancelled.
 */
package com.elteren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块选择条: two thumbs choose a range inside [absMin, absMax].
 */
public class RangeSeekBar<T extends Number> extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final T mAbsMin;
	private final double mMin, mMax;
	private final float mRadius;
	/** Thumb positions, 0..1 along the bar. */
	private double mNormMin = 0d, mNormMax = 1d;
	/** Whether the finger moves the min thumb (else the max thumb). */
	private boolean mMinThumb;
	private boolean mNotifyWhileDragging;
	private OnRangeSeekBarChangeListener<T> mListener;

	public interface OnRangeSeekBarChangeListener<T> {
		void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
	}

	public RangeSeekBar(T absMin, T absMax, Context context) {
		super(context);
		mAbsMin = absMin;
		mMin = absMin.doubleValue();
		mMax = absMax.doubleValue();
		// A 12dp thumb radius; it also sets the margin left at each end of the bar and the view
		// height of three radii.
		mRadius = 12 * getResources().getDisplayMetrics().density;
	}

	public void setNotifyWhileDragging(boolean flag) {
		mNotifyWhileDragging = flag;
	}

	public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
		mListener = listener;
	}

	public void setNormalizedMinValue(double value) {
		// Clamped to 0..1 and never past the max thumb, so 1.3 with the max at 0.8 gives 0.8.
		mNormMin = Math.max(0d, Math.min(1d, Math.min(value, mNormMax)));
		invalidate();
	}

	public void setNormalizedMaxValue(double value) {
		// Clamped to 0..1 and never below the min thumb, so -0.2 with the min at 0.1 gives 0.1.
		mNormMax = Math.max(0d, Math.min(1d, Math.max(value, mNormMin)));
		invalidate();
	}

	@SuppressWarnings("unchecked")
	private T toValue(double normalized) {
		double v = mMin + normalized * (mMax - mMin);
		// Integer bounds give rounded Integer values; for example, bounds 0 and 100 at 0.256 give
		// 25.6, returned as 26. Any other Number type is returned as a Double.
		if (mAbsMin instanceof Integer) {
			return (T) Integer.valueOf((int) Math.round(v));
		}
		return (T) Double.valueOf(v);
	}

	private float toX(double normalized) {
		// Leaves one radius at each end so a thumb at 0 or 1 is drawn whole: on a 300px view with
		// a 12px radius, 0.5 maps to 12 + 0.5 * 276 = 150.
		return (float) (mRadius + normalized * (getWidth() - 2 * mRadius));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (mRadius * 3));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cy = getHeight() / 2f;
		mPaint.setStrokeWidth(mRadius / 3);
		mPaint.setColor(0xFFCCCCCC);
		canvas.drawLine(mRadius, cy, getWidth() - mRadius, cy, mPaint);
		mPaint.setColor(0xFF3399FF);
		canvas.drawLine(toX(mNormMin), cy, toX(mNormMax), cy, mPaint);
		canvas.drawCircle(toX(mNormMin), cy, mRadius, mPaint);
		canvas.drawCircle(toX(mNormMax), cy, mRadius, mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The inverse of toX. A finger past either end gives a value outside 0..1, which the
		// setters then clamp.
		double norm = (event.getX() - mRadius) / (getWidth() - 2 * mRadius);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// the nearer thumb follows the finger
			mMinThumb = Math.abs(norm - mNormMin) < Math.abs(norm - mNormMax) || norm < mNormMin;
			// Keeps a scrolling parent from taking over the drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (mMinThumb) {
				setNormalizedMinValue(norm);
			} else {
				setNormalizedMaxValue(norm);
			}
			if (mNotifyWhileDragging) {
				notifyListener();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			notifyListener();
			break;
		}
		return true;
	}

	private void notifyListener() {
		if (mListener != null) {
			mListener.onRangeSeekBarValuesChanged(this, toValue(mNormMin), toValue(mNormMax));
		}
	}
}
