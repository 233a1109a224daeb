/*
 * Lists plain strings as one title row each, and tapping any row opens GGXQActivity without
 * extras. The list passed to the constructor is kept and changed by addAll.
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

public class MessageAdapter extends BaseAdapter {
	private  List<String> list ;
	private Context context;

	public MessageAdapter(List<String> list, Context c) {
		this.list = list;
		this.context = c;
	}
	/**
	 * Appends to the caller's list object and redraws, so that list must be mutable.
	 */
	public void addAll(List<String> list) {
		this.list .addAll(list);
		notifyDataSetChanged();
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
		// A new row view is inflated on every call.
		View view=LayoutInflater.from(context).inflate(R.layout.cgxx_item, null);
		ViewHolder holder=new ViewHolder(view);
		holder.tv_title.setText(list.get(position));
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The intent carries no data, so every row opens the same screen.
				Intent in=new Intent(context, GGXQActivity.class);
				context.startActivity(in);
				
			}
		});
		return view;
	}
	private class ViewHolder {
		private TextView tv_title;
		public ViewHolder(View v) {
			tv_title = (TextView) v.findViewById(R.id.tv_title);
		}
	}
}
