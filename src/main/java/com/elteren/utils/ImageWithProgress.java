/*
 * A FrameLayout that stacks an ImageView under a horizontal ProgressBar and acts as the ImageAware
 * target. Image calls are forwarded to the inner view, and ImageLoaderUtils toggles the two
 * children while a load runs.
 */
package com.elteren.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public class ImageWithProgress extends FrameLayout implements ImageProgress {

	private ImageView image;
	private ProgressBar progressBar;
	private TextView text;
	private View parent;

	public View getContainer() {
		return parent;
	}

	public ImageWithProgress(final Context context, AttributeSet attrs) {
		// Every constructor chains down to the three-argument one, which builds both children.
		this(context, attrs, 0);
	}

	public ImageWithProgress(Context context) {
		this(context, null);
	}

	public ImageWithProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The image, with the download bar over it.
		image = new ImageView(context);
		addView(image);
		// Uses the horizontal style so that setMax and setProgress show a determinate bar.
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		addView(progressBar);
	}

	@Override
	public boolean isCollected() {
		// Reports false, so the loader never treats this view as collected.
		return false;
	}

	@Override
	public ViewScaleType getScaleType() {
		return ViewScaleType.CROP;
	}

	@Override
	public View getWrappedView() {
		// The whole frame is what the loader measures and tracks, not only the inner image.
		return this;
	}

	@Override
	public boolean setImageBitmap(Bitmap bitmap) {
		image.setImageBitmap(bitmap);
		// Returns true because the bitmap is always handed to the inner image.
		return true;
	}

	@Override
	public boolean setImageDrawable(Drawable drawable) {
		image.setImageDrawable(drawable);
		return true;
	}

	@Override
	public ImageView getImageView() {
		return image;
	}

	@Override
	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public TextView getText() {
		return text;
	}

}
