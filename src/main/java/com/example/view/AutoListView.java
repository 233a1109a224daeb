/*
 * Routes every touch to PullRefreshHeader first and hands it a Runnable that calls onRefresh; a
 * non-selectable footer row both shows the paging state and starts onLoad. After each fetch the
 * caller reports the total through setResultSize and then calls onRefreshComplete or
 * onLoadComplete, which clear loading and relabel the footer.
 */
package com.example.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/* 下拉刷新、滑到底部(或点底部)加载更多的列表, 第一行是刷新头部 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {
	private PullRefreshHeader header;
	private TextView footer;
	private OnRefreshListener onRefreshListener;
	private OnLoadListener onLoadListener;
	private int resultSize;
	/**
	 * Rows per page; must be nonzero, since hasMore takes the remainder by it.
	 */
	private int pageSize = 10;
	private boolean loading;

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadListener {
		void onLoad();
	}

	public AutoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new PullRefreshHeader(this, new Runnable() {
			@Override
			public void run() {
				if (onRefreshListener != null) {
					onRefreshListener.onRefresh();
				}
			}
		});
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setHeight((int) (50 * getResources().getDisplayMetrics().density));
		footer.setText("加载中...");
		footer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				load();
			}
		});
		addFooterView(footer, null, false);
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void setOnLoadListener(OnLoadListener onLoadListener) {
		this.onLoadListener = onLoadListener;
	}

	/* 数据的总条数 */
	public void setResultSize(int resultSize) {
		this.resultSize = resultSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void onRefreshComplete() {
		header.complete();
		updateFooter();
	}

	public void onLoadComplete() {
		updateFooter();
	}

	/* 已显示的条数少于总数, 且最后一页是满的 */
	private boolean hasMore() {
		int rows = getCount() - getHeaderViewsCount() - getFooterViewsCount();
		// With resultSize 25 and pageSize 10, 20 rows gives true; 25 rows, or a short page such as
		// 23, gives false.
		return rows < resultSize && rows % pageSize == 0;
	}

	private void updateFooter() {
		loading = false;
		// Chooses "no data", "load more" or "all loaded", so setResultSize must come before the
		// complete methods.
		footer.setText(resultSize == 0 ? "暂无数据" : hasMore() ? "加载更多" : "已全部加载");
	}

	private void load() {
		if (!loading && !header.refreshing && hasMore() && onLoadListener != null) {
			loading = true;
			footer.setText("加载中...");
			onLoadListener.onLoad();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// When header.onTouchEvent returns true, the list receives ACTION_CANCEL instead of the
		// real action, ending its own press or scroll handling for this gesture.
		if (header.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the footer, so this fires when scrolling stops with the footer row in
		// view.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			load();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
