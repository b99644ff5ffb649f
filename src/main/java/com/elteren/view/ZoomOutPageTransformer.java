package com.elteren.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks and fades the pages beside the current one.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

	private static final float MIN_SCALE = 0.85f;
	private static final float MIN_ALPHA = 0.5f;
	private final ViewPager mPager;

	public ZoomOutPageTransformer(ViewPager pager) {
		mPager = pager;
	}

	@Override
	public void transformPage(View page, float position) {
		// position counts from the pager's left padding, so shift it to the page's own start
		int width = mPager.getWidth() - mPager.getPaddingLeft() - mPager.getPaddingRight();
		position -= (float) mPager.getPaddingLeft() / width;
		float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
		page.setScaleX(scale);
		page.setScaleY(scale);
		page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
	}
}
