/*
 * A ListView that always measures to the full height of all its items, for use inside a scrolling
 * parent.
 */
package com.example.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/* 放在可滚动的父控件里的 ListView, 显示全部高度 */
public class NoScrollListView extends ListView {

	public NoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST spec with Integer.MAX_VALUE >> 2, the largest size that fits beside the mode
		// bits, makes the list measure every item.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
