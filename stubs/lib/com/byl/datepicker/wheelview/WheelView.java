/*
 * A plain canvas-drawn wheel whose drag and fling drive moveBy through the posted step runnable
 * until it snaps to an item.
 */
package com.byl.datepicker.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.byl.datepicker.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the wheel picker library's WheelView (com.byl.datepicker.wheelview), written from
 * its callers: a vertical wheel of item texts with the current item in the middle band. Dragging
 * or flinging moves it; once it settles on an item the scrolling listeners hear
 * onScrollingFinished. setCurrentItem moves it without telling them.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;

	private ArrayWheelAdapter<?> adapter;
	private int currentItem;
	private boolean cyclic;
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final int itemHeight;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Scroller scroller;
	private final int touchSlop;
	private VelocityTracker velocity;
	/** 当前项离中间的偏移(像素) */
	private float offset;
	private float downY, lastY;
	private int lastScrollY;
	private boolean dragging, scrolling;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		itemHeight = (int) (36 * density);
		paint.setTextSize(16 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		offset = 0;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		// 同一个监听只加一次
		if (!scrollingListeners.contains(listener)) {
			scrollingListeners.add(listener);
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = count();
		if (count > 0) {
			// An out-of-range index on a non-cyclic wheel is clamped to the first or last item in
			// this stub, whereas the library's WheelView ignores such an index and keeps its
			// current item.
			currentItem = cyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
		}
		offset = 0;
		invalidate();
	}

	private int count() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float center = getHeight() / 2f;
		paint.setColor(0x22000000);
		canvas.drawRect(0, center - itemHeight / 2f, getWidth(), center + itemHeight / 2f, paint);
		int count = count();
		float textShift = (paint.descent() + paint.ascent()) / 2;
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = currentItem + i;
			if (cyclic && count > 0) {
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			paint.setTypeface(i == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
			canvas.drawText(adapter.getItemText(index), getWidth() / 2f, center + i * itemHeight + offset - textShift, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (count() == 0) {
			return false;
		}
		if (velocity == null) {
			velocity = VelocityTracker.obtain();
		}
		velocity.addMovement(event);
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);
			scroller.forceFinished(true);
			downY = lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(y - downY) > touchSlop) {
				dragging = true;
				startScrolling();
			}
			if (dragging) {
				moveBy(y - lastY);
				lastY = y;
			}
			break;
		default:
			velocity.computeCurrentVelocity(1000);
			int vy = (int) velocity.getYVelocity();
			velocity.recycle();
			velocity = null;
			if (dragging) {
				dragging = false;
				lastScrollY = 0;
				scroller.fling(0, 0, 0, vy, 0, 0, -1000000, 1000000);
				removeCallbacks(step);
				post(step);
			} else if (scrolling) {
				post(step);
			}
			break;
		}
		return true;
	}

	private void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
				l.onScrollingStarted(this);
			}
		}
	}

	/** 移动dy像素, 越过半项就换当前项 */
	private void moveBy(float dy) {
		int count = count();
		offset += dy;
		while (offset > itemHeight / 2f && (cyclic || currentItem > 0)) {
			currentItem = currentItem > 0 ? currentItem - 1 : count - 1;
			offset -= itemHeight;
		}
		while (offset < -itemHeight / 2f && (cyclic || currentItem < count - 1)) {
			currentItem = currentItem < count - 1 ? currentItem + 1 : 0;
			offset += itemHeight;
		}
		if (!cyclic && (currentItem == 0 && offset > 0 || currentItem == count - 1 && offset < 0)) {
			offset = 0;
			scroller.forceFinished(true);
		}
		invalidate();
	}

	/** 惯性滚动, 然后对齐到一项, 停稳后通知 */
	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			if (dragging) {
				return;
			}
			if (scroller.computeScrollOffset()) {
				moveBy(scroller.getCurrY() - lastScrollY);
				lastScrollY = scroller.getCurrY();
				postDelayed(this, 16);
			} else if (Math.abs(offset) >= 1) {
				lastScrollY = 0;
				scroller.startScroll(0, 0, 0, -Math.round(offset), 200);
				postDelayed(this, 16);
			} else {
				offset = 0;
				invalidate();
				if (scrolling) {
					scrolling = false;
					for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
						l.onScrollingFinished(WheelView.this);
					}
				}
			}
		}
	};
}
