/*
 * Shows a list of plain strings as title rows, and tapping any row opens GGXQActivity. addAll lets
 * the caller append more strings and refresh the list.
 */
package com.example.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.activity.GGXQActivity;
import com.example.zh.yggc.shop.R;

import java.util.List;

public class CgxxAdapter extends BaseAdapter{
	
	private List<String> list;
	private Context context;
	
	public CgxxAdapter(List<String> list, Context context) {
		super();
		this.list = list;
		this.context = context;
	}
	/**
	 * Appends to the same list object given to the constructor, so the caller's list grows too.
	 * notifyDataSetChanged makes the view redraw with the new count.
	 */
	public void addAll(List<String> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}
	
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
	
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.cgxx_item, null);
		ViewHolder holder = new ViewHolder(view);
		
		
		holder.tv_title.setText(list.get(position));
		// The intent carries no extras, so every row opens the same screen whatever its text.
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, GGXQActivity.class);
				context.startActivity(in);
			}
		});
		return view;
	}
	
	private class ViewHolder{
		private TextView tv_title;
		
		public ViewHolder(View v) {
			tv_title = (TextView) v.findViewById(R.id.tv_title);
		}
	}
}
