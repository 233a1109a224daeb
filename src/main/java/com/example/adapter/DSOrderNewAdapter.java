/*
 * Builds the order-confirmation list grouped by supplier. Each row shows a supplier name and hosts
 * a NoScrollListView whose own OrderNewAdapter lists that supplier's items. A pay-before-delivery
 * checkbox appears for only one supplier id, and toggling it writes straight into the hosting
 * Order_buyActivity's payment field. Tapping an item in a nested list opens DetailsActivity for
 * that product.
 */
package com.example.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.activity.DetailsActivity;
import com.example.activity.Order_buyActivity;
import com.example.model.Product_info;
import com.example.view.NoScrollListView;
import com.example.zh.yggc.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DSOrderNewAdapter extends BaseAdapter{
	
	private List<Product_info> suppliers;
	private Context context;
	private Handler mHandler;
	private ImageLoader imageLoader;
	
	/**
	 * The context is cast to Order_buyActivity when the checkbox is clicked, so that activity must
	 * be the context passed here.
	 */
	public DSOrderNewAdapter(List<Product_info> suppliers, Context context,Handler mHandler) {
		super();
		this.suppliers = suppliers;
		this.context = context;
		this.mHandler=mHandler;
		
	}
	
	
	public int getCount() {
		return suppliers.size();
	}
	
	@Override
	public Object getItem(int position) {
		return suppliers.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.ds_order_sure, null);
		final ViewHolder holder = new ViewHolder();
		holder.emall_name = (TextView) view.findViewById(R.id.emall_name);
		holder.listview = (NoScrollListView) view.findViewById(R.id.review);
		holder.emall_check = (CheckBox) view.findViewById(R.id.emall_check);
		holder.emall_name.setText(suppliers.get(position).getSupplier_name());
		
		// Only this supplier offers the pay-before-delivery (wire transfer) option
		if(suppliers.get(position).getSupplier_id().equals("11111")){
			holder.emall_check.setVisibility(View.VISIBLE);
			holder.emall_check.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					((Order_buyActivity)context).payment=holder.emall_check.isChecked();
					if(holder.emall_check.isChecked()){
						new AlertDialog.Builder(context).setMessage("先款后货(电汇)支付方式：不能货到付款刷卡的可使用此方式，下单后订单暂不发货，按照订单金额通过电汇等方式给京东转账，支付后联系京东客服（4006062255）提供支付凭证照片，订单即可发货，收货时现场无需刷卡付款；户名：北京京东世纪信息技术有限公司;开户行：招商银行北京青年路支行;账号：1109 0759 7010 206;未付款未联系京东客服的订单保留7天，超时京东系统自动取消订单;")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							
							// The button only dismisses the dialog; its listener adds nothing.
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
							}
						}).create().show();
					}
					
				}
			});
		}else{
			holder.emall_check.setVisibility(View.GONE);
		}
		
		
		// Stores the supplier id on the name view as its tag.
		holder.emall_name.setTag(suppliers.get(position).getSupplier_id());
		OrderNewAdapter adapter=new OrderNewAdapter(suppliers.get(position).getSupplier_items(), context);
		holder.listview.setAdapter(adapter);
		
		holder.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int itemPosition,
					long id) {
				Intent in = new Intent(context, DetailsActivity.class);
				// position is the outer supplier row captured by the closure, and itemPosition is
				// the row tapped in the nested list. The product id is read from that supplier's
				// getProducts list at itemPosition and sent as "id".
				in.putExtra("id", suppliers.get(position).getProducts().get(itemPosition).getProduct_id());
				context.startActivity(in);
			}
		});
		return view;
	}
	
	private class ViewHolder{
		private CheckBox emall_check;
		private TextView emall_name;
		public NoScrollListView listview;
	}
}
