/*
 * An ExpandableListView with a pull-to-refresh header. The header receives every touch first. When
 * it uses a touch, the event is turned into a cancel before the list sees it, so the list drops
 * its own scroll or press. The header's refresh callback reaches the registered listener's
 * onRefresh, and onLoadMore is never called from here.
 */
package com.example.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/* 购物车的可展开列表: 下拉刷新 */
public class YggcExpandableListView extends ExpandableListView {
	private PullRefreshHeader header;
	private IXListViewListener listener;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public YggcExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The callback checks the listener each time, so a refresh started before
		// setXListViewListener does nothing.
		header = new PullRefreshHeader(this, new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onRefresh();
				}
			}
		});
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		header.enabled = enable;
	}

	/* 购物车一次取全部, 没有加载更多 */
	public void setPullLoadEnable(boolean enable) {
	}

	public void setRefreshTime() {
		header.setRefreshTime();
	}

	public void stopRefresh() {
		header.complete();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The same event object is rewritten to ACTION_CANCEL. The list then stops its own gesture
		// instead of scrolling along with the pull.
		if (header.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}
}
