/*
 * Produces one row per list element without binding any of the element's data. It uses
 * fwrx_gys_items when type is 1 and fwrx_ds_items for any other value.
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

public class FwrxAdapter extends BaseAdapter{
	
	/**
	 * Elements are only counted and handed back by getItem, so any objects will do.
	 */
	private List<Object> list;
	private Context context;
	/**
	 * Set once in the constructor and read on each getView to pick the layout.
	 */
	private int type;
	
	public FwrxAdapter(List<Object> list, Context context,int type) {
		super();
		this.list = list;
		this.context = context;
		this.type=type;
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
	
	/**
	 * Rows are inflated without binding any item data, so only the list's size affects what
	 * is shown.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder = null;
		if(type==1){
			 view = LayoutInflater.from(context).inflate(R.layout.fwrx_gys_items, null);
			 holder=new ViewHolder();
		}else{
			 view = LayoutInflater.from(context).inflate(R.layout.fwrx_ds_items, null);
			 holder=new ViewHolder();
		}
		
		return view;
	}
	
	private class ViewHolder{
		private TextView tv_title;
		private TextView time;
	}
}
