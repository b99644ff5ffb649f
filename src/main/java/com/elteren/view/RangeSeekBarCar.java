/*
 * Lets listeners receive the bar typed as a RangeSeekBarCar by wrapping them in a base-class
 * listener that forwards the same min and max values with this view as the bar.
 */
package com.elteren.view;

import android.content.Context;

/**
 * The RangeSeekBar of ScreenDialog, whose listener receives a RangeSeekBarCar.
 */
public class RangeSeekBarCar<T extends Number> extends RangeSeekBar<T> {

	public interface OnRangeSeekBarChangeListener<T> {
		void onRangeSeekBarValuesChanged(RangeSeekBarCar<?> bar, T minValue, T maxValue);
	}

	public RangeSeekBarCar(T absMin, T absMax, Context context) {
		super(absMin, absMax, context);
	}

	/**
	 * This overloads rather than overrides the base setter, because the parameter types differ.
	 * Both fill the same single listener slot, so the last call of either one wins.
	 */
	public void setOnRangeSeekBarChangeListener(final OnRangeSeekBarChangeListener<T> listener) {
		super.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<T>() {
			@Override
			public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue) {
				listener.onRangeSeekBarValuesChanged(RangeSeekBarCar.this, minValue, maxValue);
			}
		});
	}
}
