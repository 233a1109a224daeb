/*
 * Follows the pull in the header's height and a pulled-up count, and redraws at once on each move
 * and release, whereas the library animates the header back with a Scroller; the footer here never
 * stretches when pulled up, only its text changes.
 */
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the XListView library (me.maxwin.view.XListView), written from its callers:
 * a ListView with a pull-to-refresh header and a load-more footer.
 * Pulling the header down past its height and letting go calls onRefresh; tapping the footer,
 * or pulling up past the end, calls onLoadMore.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener listener;
	private final LinearLayout header;
	private final TextView headerText;
	private final LinearLayout footer;
	private final TextView footerText;
	private boolean footerAdded;
	private boolean pullRefresh = true, pullLoad, refreshing, loading;
	private final int readyHeight;
	private float lastY = -1;
	private float pulledUp;
	private String refreshTime = "";

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readyHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		header = new LinearLayout(context);
		headerText = new TextView(context);
		headerText.setGravity(Gravity.CENTER);
		header.addView(headerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(header, null, false);
		footer = new LinearLayout(context);
		footerText = new TextView(context);
		footerText.setGravity(Gravity.CENTER);
		footerText.setPadding(0, readyHeight / 4, 0, readyHeight / 4);
		footerText.setText("查看更多");
		footerText.setVisibility(View.GONE);
		footerText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		footer.addView(footerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 只加一次尾部
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
		if (!enable) {
			refreshing = false;
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		loading = false;
		footerText.setText("查看更多");
		footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public boolean getPullLoadEnable() {
		return pullLoad;
	}

	/** 记下此刻为最后刷新时间 */
	public void setRefreshTime() {
		// The time is formatted here from the clock, unlike the library's setRefreshTime(String),
		// which shows whatever text the caller passes.
		refreshTime = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date());
	}

	public void removeHeaderView() {
		removeHeaderView(header);
	}

	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footerText.setText("查看更多");
	}

	private void startLoadMore() {
		if (!pullLoad || loading) {
			return;
		}
		loading = true;
		footerText.setText("正在加载...");
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerText.getLayoutParams();
		lp.height = Math.max(height, 0);
		headerText.setLayoutParams(lp);
		if (refreshing) {
			headerText.setText("正在刷新...");
		} else {
			headerText.setText((lp.height >= readyHeight ? "松开刷新数据" : "下拉刷新")
					+ (refreshTime.length() > 0 ? "\n最后更新: " + refreshTime : ""));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		int shown = headerText.getLayoutParams().height;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0 && (shown > 0 || dy > 0)) {
				setHeaderHeight(shown + (int) (dy / 1.8f));
				return true;
			}
			if (pullLoad && !loading && getCount() > 0 && getLastVisiblePosition() == getCount() - 1
					&& (pulledUp > 0 || dy < 0)) {
				pulledUp = Math.max(pulledUp - dy, 0);
				footerText.setText(pulledUp >= readyHeight ? "松开载入更多" : "查看更多");
			}
			break;
		default:
			lastY = -1;
			if (!refreshing && shown > 0) {
				if (pullRefresh && shown >= readyHeight) {
					refreshing = true;
					setHeaderHeight(readyHeight);
					if (listener != null) {
						listener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			if (pulledUp >= readyHeight) {
				pulledUp = 0;
				startLoadMore();
			} else if (pulledUp > 0) {
				pulledUp = 0;
				footerText.setText("查看更多");
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
