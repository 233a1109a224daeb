/*
 * Lists project records with their start time, name and status, each behind a fixed text label.
 * Tapping a row's status area opens FwrxActivity for that project. add appends a further batch and
 * redraws.
 */
package com.example.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.activity.FwrxActivity;
import com.example.model.JJMode;
import com.example.zh.yggc.shop.R;

import java.util.ArrayList;
import java.util.List;

public class GysJJAdapter extends BaseAdapter {

	private Context context;
	/**
	 * This empty list is replaced by the constructor argument, so the adapter works on the
	 * caller's list and add grows it too. A null argument makes getCount throw.
	 */
	private List<JJMode> list = new ArrayList<JJMode>();

	public GysJJAdapter(List<JJMode> list, Context context) {
		super();
		this.context = context;
		this.list = list;
	}

	public void add(List<JJMode> list) {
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		View view = LayoutInflater.from(context).inflate(R.layout.gysjj_item, null);
		holder.plan_num = (TextView) view.findViewById(R.id.plan_num);
		holder.plan_time = (TextView) view.findViewById(R.id.plan_time);
		holder.plan_type = (TextView) view.findViewById(R.id.plan_type);
		holder.status_jj = (RelativeLayout) view.findViewById(R.id.status_jj);
		// The labels are joined as plain text, so a null field shows as its label followed by
		// "null".
		holder.plan_time.setText("开始时间:" + list.get(position).getBegin_time());
		holder.plan_num.setText("项目名称:" + list.get(position).getName());
		holder.plan_type.setText("状态:" + list.get(position).getStatus());
		// Only the status_jj area reacts to taps, not the whole row.
		holder.status_jj.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = new Intent(context,FwrxActivity.class);
				// "id" and "pid" both carry the same parsed project id, so "12" becomes 12.
				// parseInt throws NumberFormatException on a null or non-integer id.
				in.putExtra("id", Integer.parseInt(list.get(position).getBid_project_id()));
				in.putExtra("pid", Integer.parseInt(list.get(position).getBid_project_id()));
				context.startActivity(in);
			}
		});
		
		return view;
	}

	private class ViewHolder {
		private TextView plan_num;
		private TextView plan_monery;
		private TextView plan_type;
		private TextView save_price;
		private TextView plan_time;
		private TextView tv_bianhao;
		private RelativeLayout status_jj;
	}

}
