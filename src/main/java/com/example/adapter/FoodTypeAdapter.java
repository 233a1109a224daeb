/*
 * Shows a list of strings, one per lv_item_typefood row, using the position as both list index and
 * item id.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zh.yggc.shop.R;

import java.util.List;

public class FoodTypeAdapter extends BaseAdapter{
	
	private List<String> foodtypes;
	private Context context;
	
	public FoodTypeAdapter(List<String> foodtypes, Context context) {
		super();
		this.foodtypes = foodtypes;
		this.context = context;
	}

	public int getCount() {
		return foodtypes.size();
	}
	
	@Override
	public Object getItem(int position) {
		return foodtypes.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Inflates a new row on every call, ignoring convertView, and puts the string at position into
	 * its only TextView.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.lv_item_typefood, null);
		TextView tv = (TextView) view.findViewById(R.id.tv);
		tv.setText(foodtypes.get(position));
		return view;
	}

}
