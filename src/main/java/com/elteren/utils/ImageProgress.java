/*
 * Pairs an ImageView with its ProgressBar as an ImageAware, so one load can drive both.
 */
package com.elteren.utils;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public interface ImageProgress extends ImageAware {
	ImageView getImageView();

	ProgressBar getProgressBar();

}
