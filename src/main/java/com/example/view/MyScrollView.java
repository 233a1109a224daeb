/*
 * A plain ScrollView subclass with only the inflation constructor; scrolling is unchanged.
 */
package com.example.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/* 商品详情页的 ScrollView */
public class MyScrollView extends ScrollView {

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
