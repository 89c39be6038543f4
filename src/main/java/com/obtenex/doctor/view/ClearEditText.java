package com.obtenex.doctor.view;

import android.content.Context;
import android.util.AttributeSet;

import yiliao.com.uilib.clearedittextview.ClearEditTextView;

/**
 * The old version's input with a clear button: the same widget as the new version's
 * ClearEditTextView, so one layout serves the login screens of both.
 */
public class ClearEditText extends ClearEditTextView {

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
