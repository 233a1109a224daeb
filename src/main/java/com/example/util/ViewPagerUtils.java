/*
 * Drives an auto-advancing image pager with a row of dot indicators. initViewData builds one dot
 * per URL, attaches an adapter and a page listener, and starts a handler that moves to the next
 * page every 3000 ms, wrapping to the first. Dragging the pager cancels the pending advance, and
 * returning to idle schedules it again. Each page selection moves the enabled dot. The handler,
 * the dot row and prePointIndex are shared by the outer class and both inner classes.
 */
package com.example.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.adapter.MyViewPagerAdapter;
import com.example.zh.yggc.shop.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerUtils {
	LinearLayout points;
	HomeViewPager viewpager;
	private MyHandler handler;
	Context context;
	private MyViewPagerAdapter adapter;
	private List<String> imageUrl = new ArrayList<String>();
	private int prePointIndex = 0;

	/**
	 * 构建一个viewpager用法
	 * 
	 * @param context
	 *            上下文
	 * @param viewpager
	 *            viewpager控件
	 * @param points
	 *            小点层
	 * @param imageUrl
	 *            viewpager 的数组
	 * */
	public ViewPagerUtils(Context context, HomeViewPager viewpager,
			LinearLayout points, List<String> imageUrl) {
		this.points = points;
		this.context = context;
		this.viewpager = viewpager;
		this.imageUrl = imageUrl;
	}

	public void initViewData(List<String> imageUrl) {
		this.imageUrl = imageUrl;
		// An empty list changes nothing on screen and starts no timer, though the stored list is
		// still replaced.
		if (imageUrl.size() > 0) {
			if (points.getChildCount() > 0) {
				points.removeAllViews();
			}
			for (int i = 0; i < imageUrl.size(); i++) {
				ImageView point = new ImageView(context);
				point.setBackgroundResource(R.drawable.point_selector);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
				// Dots are 15 by 15 pixels with a 12 pixel gap between neighbours and none before
				// the first.
				if (i != 0) {
					params.leftMargin = 12;
				}
				point.setLayoutParams(params);
				// Dots start disabled; the one enabled dot marks the current page through the
				// selector drawable.
				point.setEnabled(false);
				try {
					points.addView(point);
				} catch (Exception e) {
					e.printStackTrace();
					System.gc();
					points.addView(point);
				}
			}
			points.getChildAt(0).setEnabled(true);
			adapter = new MyViewPagerAdapter(context, this.imageUrl);
			viewpager.setOnPageChangeListener(new MyOnPageChangeListener(this.imageUrl));
			viewpager.setAdapter(adapter);
			viewpager.setCurrentItem(1);
			if (handler == null) {
				handler = new MyHandler();
			}
			// Clearing first leaves exactly one pending advance message even when this is called
			// repeatedly.
			handler.removeCallbacksAndMessages(null);
			Message msg = handler.obtainMessage();
			handler.sendMessageDelayed(msg, 3000);
		}
	}

	public void removeCallBack() {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Does nothing until initViewData has run with a non-empty list, since only that creates the
	 * handler.
	 */
	public void start() {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			Message msg = handler.obtainMessage();
			handler.sendMessageDelayed(msg, 3000);
		}
	}

	class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Stops the cycle when the pager's window is gone and does not reschedule, so only
			// start or initViewData resume it.
			if (viewpager.getWindowVisibility() == View.GONE) {
				handler.removeCallbacksAndMessages(null);
			} else {
				// With 3 URLs, page 2 goes back to 0 and any other page goes to the next one.
				if (viewpager.getCurrentItem() + 1 == imageUrl.size()) {
					viewpager.setCurrentItem(0);
				} else {
					viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				handler.sendMessageDelayed(
						Message.obtain(handler), 3000);
			}
		}
	}

	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
 
		private int newPosition;
		private List<String> list = new ArrayList<String>();
		MyOnPageChangeListener(List<String> imageUrl) {
			this.list = imageUrl;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			switch (state) {
			case ViewPager.SCROLL_STATE_IDLE:
				ViewPagerUtils.this.start();
				break;
			case ViewPager.SCROLL_STATE_DRAGGING:
				ViewPagerUtils.this.removeCallBack();
				break;

			default:
				break;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			if (list.size() > 0) {
				// The modulo maps any adapter position onto a dot: position 7 with 3 URLs lights
				// dot 1.
				newPosition = position % list.size();
				points.getChildAt(prePointIndex).setEnabled(false);
				points.getChildAt(newPosition).setEnabled(true);
				prePointIndex = newPosition;
			}
		}
	}
}
