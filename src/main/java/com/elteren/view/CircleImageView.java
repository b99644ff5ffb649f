/*
 * An ImageView drawn inside a circle. onDraw clips the canvas to the largest circle centred in the
 * view, lets ImageView draw the picture, restores the canvas, then strokes the border along the
 * edge. Border width, border colour (opaque black by default) and name come from the view's XML
 * attributes.
 */
package com.elteren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elteren.barcarpro.R;

/**
 * 圆形头像: the image is clipped to a circle with a border ring around it.
 */
public class CircleImageView extends ImageView {

	private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Reused on each draw and reset first.
	 */
	private final Path mPath = new Path();
	private final int mBorderWidth;
	private final String mName;

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
		mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
		mBorderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, 0xFF000000));
		mName = a.getString(R.styleable.CircleImageView_name);
		a.recycle();
		mBorderPaint.setStyle(Paint.Style.STROKE);
		mBorderPaint.setStrokeWidth(mBorderWidth);
	}

	/** The name attribute, reported by CircleLayout when this child is tapped. */
	public String getName() {
		return mName;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// For a 100x60 view the centre is (50, 30) and the radius is 30, so the circle fits the
		// shorter side.
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		float r = Math.min(cx, cy);
		mPath.reset();
		mPath.addCircle(cx, cy, r, Path.Direction.CW);
		// Saved and restored so the clip applies only to the picture.
		canvas.save();
		canvas.clipPath(mPath);
		super.onDraw(canvas);
		canvas.restore();
		if (mBorderWidth > 0) {
			// A stroke is centred on its circle, so shrinking the radius by half the width keeps
			// the ring inside the view; width 4 on radius 30 is drawn at 28.
			canvas.drawCircle(cx, cy, r - mBorderWidth / 2f, mBorderPaint);
		}
	}
}
