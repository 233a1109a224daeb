/*
 * A ViewPager that offers only the two-argument constructor layout inflation calls, and adds no
 * behavior of its own.
 */
package com.example.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/* 首页的轮播图 ViewPager */
public class HomeViewPager extends ViewPager {

	public HomeViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
