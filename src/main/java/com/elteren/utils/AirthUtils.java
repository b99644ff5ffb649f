package com.elteren.utils;

import java.math.BigDecimal;

/**
 * Exact multiplication and division of doubles through BigDecimal.
 */
public class AirthUtils {
	private static final int DIV_SCALE = 10;
	private static AirthUtils instance;

	public static synchronized AirthUtils getInstance() {
		if (instance == null) {
			instance = new AirthUtils();
		}
		return instance;
	}

	public double mul(double v1, double v2) {
		return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
	}

	// Rounded half up to DIV_SCALE decimals.
	public double div(double v1, double v2) {
		return new BigDecimal(Double.toString(v1))
				.divide(new BigDecimal(Double.toString(v2)), DIV_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
