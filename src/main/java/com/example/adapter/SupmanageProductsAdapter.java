/*
 * Lists products on a supplier management screen and lets each product's fixed price be changed.
 * Each row shows the name, status, catalog, fixed price, brand and sales figure. Its update button
 * opens a CustomDialog prefilled with the fixed price, and confirming calls updatePrice.
 * updatePrice posts the new price and, on success, copies the returned price and status into that
 * row's model and refreshes the list. add appends more rows to the same list.
 */
package com.example.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.OrdersDemo;
import com.example.util.ToastUtil;
import com.example.view.CustomDialog;
import com.example.zh.yggc.shop.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SupmanageProductsAdapter extends BaseAdapter {
	private List<OrdersDemo> products;
	private Context context;

	public SupmanageProductsAdapter(List<OrdersDemo> products, Context context) {
		super();
		this.products = products;
		this.context = context;
	}
	/**
	 * Appends to the same list object passed to the constructor, so the caller's list grows too,
	 * and existing rows keep their positions.
	 */
	public void add(List<OrdersDemo> products){
		this.products.addAll(products);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is not reused.
		View view = LayoutInflater.from(context).inflate(
				R.layout.supmanage_product_item, null);
		ViewHolder holder = new ViewHolder(view);
		holder.tv_wish_name.setText(products.get(position).getProduct_name());
		// Only the exact status 已下架 is shown in red. Any other value, including one copied from a
		// server response in updatePrice, is shown as 在售.
		if(products.get(position).getStatus().equals("已下架")){
			holder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
			holder.tv_status.setText("已下架");
		}else{
			holder.tv_status.setTextColor(context.getResources().getColor(R.color.main_color));
			holder.tv_status.setText("在售");
		}
		holder.tv_catalog_name.setText("品目:"+products.get(position).getCatalog_name());
		// tv_wish_name and wish_name both look up R.id.wish_name, so both writes set the same view
		// to the product name.
		holder.wish_name.setText(products.get(position).getProduct_name());
		holder.tv_price.setText("限价:"+products.get(position).getFixed_price());
		holder.wish_number.setText("品牌："+products.get(position).getBrand_name());
		holder.tv_wish_node.setText("售况:"+products.get(position).getPrice());
		holder.btn_update.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final CustomDialog.Builder builder = new CustomDialog.Builder(context);
				// Every ¥ sign is stripped from the fixed price before it is shown, so ¥120 starts
				// the dialog as 120.
				builder.setMessage(
						products.get(position).getFixed_price().contains("\u00a5") ? 
								products.get(position).getFixed_price().replace("\u00a5", "") : 
								products.get(position).getFixed_price(),true);
				builder.setTitle("修改产品价格");
				builder.setPositiveButton("确定",
						new android.content.DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The dialog is dismissed first. Whatever builder.getMessage() returns at
						// that moment is sent as the new price, and this class does not check it.
						updatePrice(position,builder.getMessage());
					}

				});
				builder.setNegativeButton("取消",new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
					
				});
				builder.create().show();
			}
		});
		return view;
	}
	private class ViewHolder {
		private TextView tv_catalog_name, tv_wish_name, tv_status, wish_name,
				tv_price, wish_number, tv_wish_node;
		private Button btn_update;

		public ViewHolder(View v) {
			super();
			this.tv_catalog_name = (TextView) v
					.findViewById(R.id.tv_catalog_name);
			this.tv_wish_name = (TextView) v
					.findViewById(R.id.wish_name);
			this.tv_status = (TextView) v
					.findViewById(R.id.tv_status);
			this.wish_name = (TextView) v
					.findViewById(R.id.wish_name);
			this.tv_price = (TextView) v
					.findViewById(R.id.tv_price);
			this.wish_number = (TextView) v
					.findViewById(R.id.wish_number);
			this.tv_wish_node = (TextView) v
					.findViewById(R.id.tv_wish_node);
			this.btn_update=(Button)v.findViewById(R.id.btn_update);
		}

	}
	/**
	 * position is read again inside the callback, so the response is written to whichever item
	 * stands at that index when the response arrives.
	 */
	private void updatePrice(final int position,String price){
		HashMap<String, String> hash=new HashMap<String, String>();
		hash.put("product_id", products.get(position).getProduct_id()+"");
		hash.put("access_token", AbaseApp.getToken());
		hash.put("price", price);
		HttpUtils.executePost("supmanage/productprice", hash, new HttpRequestListener() {
			
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject json=new JSONObject(result);
					boolean status=json.getBoolean("status");
					// On success the data object's msg is shown, and its price and status replace
					// the model's values before the list redraws.
					if(status){
						JSONObject js = new JSONObject(json.getString("data"));
						ToastUtil.show(context, js.getString("msg"));	
						products.get(position).setFixed_price(js.getString("price"));
						products.get(position).setStatus(js.getString("status"));
						notifyDataSetChanged();
					}else{
						ToastUtil.show(context, json.getString("error_message"));
					}
				} catch (JSONException e) {
					ToastUtil.show(context, "参数异常");
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(int errCode, String reason) {
				ToastUtil.show(context, reason);
			}
		});
	}
}
