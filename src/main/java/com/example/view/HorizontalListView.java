/*
 * Lays out every adapter item side by side from left to right at the view's full height and
 * scrolls them with a finger. All touch input goes to one GestureDetector: scrolls move scrollX
 * within the content width, and a single tap finds the child under the finger and fires
 * performItemClick. Setting the adapter or any data change calls reset, which removes all
 * children. The next onLayout then creates a view for every adapter position afresh, with no
 * recycling.
 */
package com.example.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/* 横向滚动的列表: 各项从左到右排开, 左右拖动, 点击某项回调 OnItemClickListener */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter adapter;
	private final GestureDetector detector;
	/**
	 * Any change or invalidation of the adapter's data rebuilds the row from scratch and scrolls
	 * back to the start.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			reset();
		}

		@Override
		public void onInvalidated() {
			reset();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true on down lets the detector go on to report the scroll and tap that
				// follow.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Once a horizontal drag starts, the parent is told not to take over the gesture.
				getParent().requestDisallowInterceptTouchEvent(true);
				// The furthest scroll is the last child's right edge minus the view width, never
				// below 0. Example: right edge 900 and width 600 give 300, so scrollX stays within
				// 0..300.
				int max = getChildCount() == 0 ? 0 : Math.max(0, getChildAt(getChildCount() - 1).getRight() - getWidth());
				scrollTo(Math.max(0, Math.min(getScrollX() + (int) distanceX, max)), 0);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Adds scrollX to turn the touch point into content coordinates, which is where
				// the children's left and right edges live.
				int x = (int) e.getX() + getScrollX();
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (x >= child.getLeft() && x < child.getRight()) {
						// Child index equals adapter position, because onLayout adds the items in
						// order starting at 0.
						performItemClick(child, i, adapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Detaches the observer from the previous adapter so its changes no longer reset this
		// view.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		reset();
	}

	/**
	 * Clearing the children is what makes onLayout rebuild them, since it only creates items when
	 * there are none.
	 */
	private void reset() {
		removeAllViewsInLayout();
		scrollTo(0, 0);
		requestLayout();
		invalidate();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		// Views are created only when there are no children, so later layout passes reuse the
		// existing ones until reset.
		if (getChildCount() == 0) {
			for (int i = 0; i < adapter.getCount(); i++) {
				View child = adapter.getView(i, null, this);
				ViewGroup.LayoutParams params = child.getLayoutParams();
				addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), true);
			}
		}
		int x = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// A positive layout width is used exactly. Otherwise (for example WRAP_CONTENT from
			// the default params) the child measures its own width. The height is always the
			// view's height.
			int width = child.getLayoutParams().width;
			child.measure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
			child.layout(x, 0, x + child.getMeasuredWidth(), bottom - top);
			x += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every event goes to the detector and none reaches the children directly, so item clicks
		// come only through onSingleTapUp.
		return detector.onTouchEvent(ev);
	}
}
