package com.example.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

/* 购物车的可展开列表: 下拉刷新, 可选的点底部加载更多 */
public class YggcExpandableListView extends ExpandableListView {
	private PullRefreshHeader header;
	private TextView footer;
	private IXListViewListener listener;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public YggcExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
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

	public void setPullLoadEnable(boolean enable) {
		if (enable && footer == null) {
			footer = new TextView(getContext());
			footer.setGravity(Gravity.CENTER);
			footer.setHeight((int) (50 * getResources().getDisplayMetrics().density));
			footer.setText("加载更多");
			footer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onLoadMore();
					}
				}
			});
			addFooterView(footer, null, false);
		} else if (!enable && footer != null) {
			removeFooterView(footer);
			footer = null;
		}
	}

	public void setRefreshTime() {
		header.setRefreshTime();
	}

	public void stopRefresh() {
		header.complete();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (header.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}
}
