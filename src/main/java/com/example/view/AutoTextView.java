/*
 * Sets both options in the constructor, so later calls to setSingleLine or setEllipsize can still
 * override them.
 */
package com.example.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/* 首页滚动消息的文字 (一行, 过长时省略) */
public class AutoTextView extends TextView {

	public AutoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.END);
	}
}
