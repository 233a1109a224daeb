/*
 * Shows the tracking steps for one order. The order number from the "num" extra is appended to the
 * label, and the TrackMode list from the "list" extra fills a ListView through
 * ListOrder_wl_Adapter.
 */
package com.example.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.BaseActivity;
import com.example.adapter.ListOrder_wl_Adapter;
import com.example.model.TrackMode;
import com.example.zh.yggc.shop.R;

import java.util.List;

public class Order_wl_Activity extends BaseActivity{
	private ListView listview;
	private TextView tv_order_num;
	private List<TrackMode> list;
	private ListOrder_wl_Adapter adapter;
	private TextView tv_order;
	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_order_wl);
		//加入Activity容器
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.GONE);
		findViewById(R.id.order_wl_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_order_num = (TextView) findViewById(R.id.order_wl_num);
		listview = (ListView) findViewById(R.id.order_wl_list);
		tv_order = (TextView) findViewById(R.id.tv_order);
		// append keeps the label text set in the layout and adds the number after it.
		tv_order_num.append(getIntent().getStringExtra("num"));
		list = (List<TrackMode>) getIntent().getSerializableExtra("list");
		// A missing or empty list hides the ListView and shows tv_order instead, so no adapter is
		// created.
		if(list==null||list.size()<1){
			listview.setVisibility(View.GONE);
			tv_order.setVisibility(View.VISIBLE);
		}else{
			adapter = new ListOrder_wl_Adapter(list,this);
			listview.setAdapter(adapter);
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}
}
