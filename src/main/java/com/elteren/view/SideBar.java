/*
 * Draws the 28 index labels in equal slices of the view's height and turns a touch or drag into
 * the label under the finger. Each move into a new slice highlights that label, tells the listener
 * and shows the label in the TextView from setTextView, which must be set before any touch.
 * Lifting or cancelling clears the highlight and hides that TextView.
 */
package com.elteren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引条: "热", A-Z and "#" in a column.
 */
public class SideBar extends View {

	private static final String[] LETTERS = { "热", "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
			"#" };
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * -1 means no label is touched, so the first slice touched always counts as a change.
	 */
	private int mChoose = -1;
	private TextView mTextDialog;
	private OnTouchingLetterChangedListener mListener;

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	/** The TextView that shows the touched letter. */
	public void setTextView(TextView textDialog) {
		mTextDialog = textDialog;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		mListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight() / (float) LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			mPaint.setColor(i == mChoose ? 0xFF3399FF : 0xFF666666);
			// Putting the baseline three quarters of the way down each slice places the text
			// roughly in the slice's middle.
			canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + h * 0.75f, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Maps y to a slice: y = 250 on a 560px view gives 250 / 560 * 28 = 12.5, cut to 12, which
		// is "L".
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mChoose = -1;
			mTextDialog.setVisibility(View.INVISIBLE);
			break;
		default:
			// Only a change of slice notifies, so a finger resting in one slice reports once. The
			// range check drops indexes past the last label when the finger drags below the view.
			if (index != mChoose && index >= 0 && index < LETTERS.length) {
				mChoose = index;
				if (mListener != null) {
					mListener.onTouchingLetterChanged(LETTERS[index]);
				}
				mTextDialog.setText(LETTERS[index]);
				mTextDialog.setVisibility(View.VISIBLE);
			}
		}
		invalidate();
		return true;
	}
}
