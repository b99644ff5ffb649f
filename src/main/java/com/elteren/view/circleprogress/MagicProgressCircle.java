/*
 * Paints a full ring in the default colour, then an arc on top whose sweep is percent times 360
 * degrees, shaded with a sweep gradient from the start colour to the end colour. onSizeChanged
 * sizes the ring and builds the gradient around the centre, so both exist before onDraw uses them.
 * setPercent only stores the value and requests a redraw.
 */
package com.elteren.view.circleprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.elteren.barcarpro.R;

/**
 * 额度圆环: a ring over the default colour, filled clockwise from the top to percent with a
 * start-to-end colour gradient.
 */
public class MagicProgressCircle extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mRect = new RectF();
	private final int mStartColor, mEndColor, mDefaultColor;
	private final float mStrokeWidth;
	private float mPercent;
	private SweepGradient mGradient;

	public MagicProgressCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MagicProgressCircle);
		mPercent = a.getFloat(R.styleable.MagicProgressCircle_mpc_percent, 0);
		mStrokeWidth = a.getDimension(R.styleable.MagicProgressCircle_mpc_stroke_width, 10);
		mStartColor = a.getColor(R.styleable.MagicProgressCircle_mpc_start_color, 0xFF00FFFF);
		mEndColor = a.getColor(R.styleable.MagicProgressCircle_mpc_end_color, 0xFF0000FF);
		mDefaultColor = a.getColor(R.styleable.MagicProgressCircle_mpc_default_color, 0xFFCCCCCC);
		a.recycle();
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mStrokeWidth);
	}

	/** Fill from 0 to 1; the property animated as "percent". */
	public void setPercent(float percent) {
		mPercent = percent;
		invalidate();
	}

	public float getPercent() {
		return mPercent;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The radius is pulled in by half the stroke so the stroke stays inside the view: a 200px
		// square with a 10px stroke gives r = 95.
		float r = Math.min(w, h) / 2f - mStrokeWidth / 2;
		mRect.set(w / 2f - r, h / 2f - r, w / 2f + r, h / 2f + r);
		mGradient = new SweepGradient(w / 2f, h / 2f, mStartColor, mEndColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The shader is cleared first; otherwise the default ring would be painted with the
		// gradient left from the previous frame.
		mPaint.setShader(null);
		mPaint.setColor(mDefaultColor);
		canvas.drawOval(mRect, mPaint);
		// the gradient starts at 3 o'clock; turn the canvas so it starts at the top
		canvas.save();
		canvas.rotate(-90, getWidth() / 2f, getHeight() / 2f);
		mPaint.setShader(mGradient);
		// A percent of 0.25 sweeps 90 degrees, which after the rotation runs from the top to 3
		// o'clock.
		canvas.drawArc(mRect, 0, 360 * mPercent, false, mPaint);
		canvas.restore();
	}
}
