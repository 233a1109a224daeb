/*
 * Backs a ListView with a list of tracking steps and uses each row's position as its item id.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.model.TrackMode;
import com.example.zh.yggc.shop.R;

import java.util.List;

/**
 * One row per tracking step of an order: its time and what happened, in the order given.
 */
public class ListOrder_wl_Adapter extends BaseAdapter {
	private List<TrackMode> list;
	private Context context;

	public ListOrder_wl_Adapter(List<TrackMode> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row and sets both texts from the step at that position.
		// convertView is not reused, so nothing from an earlier row carries over.
		View view = LayoutInflater.from(context).inflate(R.layout.item_order_wl, null);
		((TextView) view.findViewById(R.id.tv_time)).setText(list.get(position).getTime());
		((TextView) view.findViewById(R.id.tv_content)).setText(list.get(position).getContent());
		return view;
	}
}
