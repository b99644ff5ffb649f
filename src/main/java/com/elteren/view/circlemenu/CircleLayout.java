/*
 * Places every child on a circle around the view's centre. When a child is tapped, it can animate
 * the ring so that child moves to the angle from firstChildPosition, and it then reports the child
 * with its index, id and name. onLayout derives each position from that start angle, the current
 * turn mAngle and the child's index, and the turn animation calls requestLayout on every frame so
 * the positions follow it. Children get the click listener as they are added, and each must be a
 * CircleImageView, since the report reads its name.
 */
package com.elteren.view.circlemenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.elteren.barcarpro.R;
import com.elteren.view.CircleImageView;

/**
 * 圆形菜单: the children sit on a circle; a tapped child turns to the first child's place
 * (firstChildPosition) and is reported as selected.
 */
public class CircleLayout extends ViewGroup {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** Angle of the selected place, degrees clockwise from east. */
	private final int mFirstAngle;
	private final boolean mRotateToCenter, mIsRotating;
	/** How far the ring is turned, in degrees. */
	private float mAngle;
	private OnItemSelectedListener mListener;

	public interface OnItemSelectedListener {
		void onItemSelected(View view, int position, long id, String name);
	}

	public CircleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Circle);
		mPaint.setColor(a.getColor(R.styleable.Circle_circleBackground, 0));
		mFirstAngle = a.getInt(R.styleable.Circle_firstChildPosition, 0);
		mRotateToCenter = a.getBoolean(R.styleable.Circle_rotateToCenter, false);
		mIsRotating = a.getBoolean(R.styleable.Circle_isRotating, true);
		a.recycle();
		// ViewGroup skips onDraw by default; this lets the background disc be drawn.
		setWillNotDraw(false);
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		mListener = listener;
	}

	@Override
	public void onViewAdded(View child) {
		// Replaces any click listener the child already had.
		child.setOnClickListener(mChildClick);
	}

	private final OnClickListener mChildClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int position = indexOfChild(v);
			if (mIsRotating) {
				// The turn that brings this child to the start angle: with 4 children, child 1
				// needs -90 degrees.
				float target = -360f * position / getChildCount();
				// turn the short way round
				float delta = ((target - mAngle) % 360 + 540) % 360 - 180;
				// From mAngle 0 to a target of -270 the delta is ((-270 % 360) + 540) % 360 - 180
				// = 90, so the ring turns 90 degrees rather than -270. Every delta falls from -180
				// up to, but not including, 180.
				ValueAnimator turn = ValueAnimator.ofFloat(mAngle, mAngle + delta);
				turn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						mAngle = (Float) animation.getAnimatedValue();
						requestLayout();
					}
				});
				turn.start();
			}
			if (mListener != null) {
				mListener.onItemSelected(v, position, v.getId(), ((CircleImageView) v).getName());
			}
		}
	};

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int n = getChildCount();
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		for (int i = 0; i < n; i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			// The radius keeps each child's larger side inside the smaller half-dimension, so
			// children reach the edge without crossing it.
			float radius = Math.min(cx, cy) - Math.max(w, h) / 2f;
			// Start angle 0, no turn and 4 children put child 1 at 90 degrees, straight below the
			// centre, because screen y grows downward.
			float angle = mFirstAngle + mAngle + 360f * i / n;
			double rad = Math.toRadians(angle);
			int x = (int) Math.round(cx + radius * Math.cos(rad));
			int y = (int) Math.round(cy + radius * Math.sin(rad));
			child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
			if (mRotateToCenter) {
				// Adding 90 turns the child clockwise so its top points away from the centre along
				// its radius.
				child.setRotation(angle + 90);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The disc uses the circleBackground colour, whose default of 0 is fully transparent.
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
				Math.min(getWidth(), getHeight()) / 2f, mPaint);
	}
}
