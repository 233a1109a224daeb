/*
 * A ViewPager with only the layout-inflation constructor, so paging works exactly as in the
 * framework.
 */
package com.example.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/* 页面里的标签页 ViewPager */
public class DecoratorViewPager extends ViewPager {

	public DecoratorViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
