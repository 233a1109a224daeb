package com.byl.datepicker.wheelview;

/**
 * Stand-in for the wheel picker library's OnWheelScrollListener (com.byl.datepicker.wheelview),
 * written from its callers: told when a WheelView starts moving and when it has settled.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
