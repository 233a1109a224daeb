/*
 * Supplies list rows from a list of User objects, showing each user's name in the title field and
 * their number in the time field. The adapter holds the caller's list by reference: addAll empties
 * and refills it in place, then tells the view to redraw. getView builds a new row on every call
 * and colours both texts according to the user's status.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.model.User;
import com.example.zh.yggc.shop.R;

import java.util.List;

public class GysTjIAdapter extends BaseAdapter{
	private List<User> list;
	private Context context;
	
	
	public GysTjIAdapter(List<User> list, Context context) {
		this.list = list;
		this.context = context;
	}
	
	/**
	 * The held list is cleared before copying, so the adapter shows only the new batch. If
	 * products is the same list object, clear() empties it first and nothing is left to copy.
	 */
	public void addAll(List<User> products){
		this.list.clear();
		this.list.addAll(products);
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
		View view = LayoutInflater.from(context).inflate(R.layout.gys_tj_item, null);
		ViewHolder holder = new ViewHolder(view);
		// A false status shows both texts in red. A true status shows them in the dark text
		// colour.
		if(list.get(position).getStatus()==false){
			holder.tv_title.setTextColor(context.getResources().getColor(R.color.red));
			holder.time.setTextColor(context.getResources().getColor(R.color.red));
		}else{
			holder.tv_title.setTextColor(context.getResources().getColor(R.color.black_323232));
			holder.time.setTextColor(context.getResources().getColor(R.color.black_323232));
		}
		holder.tv_title.setText(list.get(position).getName());
		holder.time.setText(list.get(position).getNum());
		return view;
	}
	
	private class ViewHolder {
		private TextView tv_title;
		private TextView time;
		
		
		
		
		public ViewHolder(View v) {
			this.tv_title = (TextView) v.findViewById(R.id.tv_title);
			this.time = (TextView) v.findViewById(R.id.time);
		}
	}
}
