/*
 * Adds nothing to EditText; the constructor only passes context and attributes to it.
 */
package com.elteren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 搜索输入框 (PhoneAddressActivity's filter field).
 */
public class ClearEditText extends EditText {

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
