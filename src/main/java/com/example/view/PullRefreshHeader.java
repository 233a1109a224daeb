/*
 * Adds a collapsible header to a ListView and turns downward drags at the top of the list into
 * pull-to-refresh. The owner passes every touch event to onTouchEvent. Moves while the first row
 * is visible grow the header by half the finger's travel. On release, a header at or past the
 * threshold locks at that height, sets refreshing and runs onRefresh. A shorter one collapses. The
 * owner calls complete when loading ends, and it owns the enabled flag.
 */
package com.example.view;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/* 列表的下拉刷新头部: 在顶部下拉到一定高度后松开即刷新 (AutoListView 和 YggcExpandableListView 共用) */
class PullRefreshHeader {
	private final ListView list;
	private final Runnable onRefresh;
	private final TextView text;
	private final int height;
	/**
	 * -1 means no drag is being tracked; the next event then becomes the reference point.
	 */
	private float lastY = -1;
	private String time = "";
	boolean enabled = true;
	boolean refreshing;

	PullRefreshHeader(ListView list, Runnable onRefresh) {
		this.list = list;
		this.onRefresh = onRefresh;
		// The release threshold is 60 dp in pixels, e.g. 120 px at density 2.
		height = (int) (60 * list.getResources().getDisplayMetrics().density);
		text = new TextView(list.getContext());
		text.setGravity(Gravity.CENTER);
		text.setTextColor(0xFF999999);
		// 外面包一层, 高度为0时头部才不占位置
		LinearLayout view = new LinearLayout(list.getContext());
		// The label starts at height 0, so the header takes no space until it is pulled.
		view.addView(text, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// Added as a non-selectable header, so it never counts as a clickable row.
		list.addHeaderView(view, null, false);
	}

	void setRefreshTime() {
		time = "\n最近更新: " + new SimpleDateFormat("HH:mm").format(new Date());
	}

	/* 刷新结束, 收起头部 */
	void complete() {
		refreshing = false;
		setHeight(0);
	}

	private void setHeight(int h) {
		text.getLayoutParams().height = h;
		text.requestLayout();
		// While refreshing the label shows only the refreshing text. Otherwise it shows pull or
		// release, depending on the threshold, followed by the last update time if one was set.
		text.setText(refreshing ? "正在刷新..." : (h >= height ? "松开刷新" : "下拉刷新") + time);
	}

	/* 返回 true 表示这次触摸用来下拉, 列表不再处理 */
	boolean onTouchEvent(MotionEvent ev) {
		// Also re-anchors if the drag began while no gesture was being tracked, so the first move
		// does not jump.
		if (lastY < 0 || ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = ev.getRawY();
		}
		int h = text.getLayoutParams().height;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Pulling only happens when enabled, not refreshing and at the top of the list. Once
			// the header is open, upward moves shrink it too. The travel is halved: a 40 px drag
			// grows it by 20 px, and it never goes below 0.
			if (enabled && !refreshing && list.getFirstVisiblePosition() == 0 && (h > 0 || dy > 0)) {
				setHeight(Math.max(0, h + (int) (dy / 2)));
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			// A release while refreshing or with a closed header leaves the event to the list.
			if (refreshing || h == 0) {
				break;
			}
			if (h >= height) {
				// Refreshing is set before the callback runs, so further drags are ignored until
				// complete is called.
				refreshing = true;
				setHeight(height);
				onRefresh.run();
			} else {
				setHeight(0);
			}
			return true;
		}
		return false;
	}
}
