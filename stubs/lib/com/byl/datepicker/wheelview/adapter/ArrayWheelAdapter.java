package com.byl.datepicker.wheelview.adapter;

import android.content.Context;

/**
 * Stand-in for the wheel picker library's ArrayWheelAdapter (com.byl.datepicker.wheelview),
 * written from its callers: the items of a WheelView, shown as their text.
 */
public class ArrayWheelAdapter<T> {
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItemText(int index) {
		return String.valueOf(items[index]);
	}
}
