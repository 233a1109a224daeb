/*
 * Binds each ordered product to a row showing its name, unit price, quantity and a cover image
 * fetched with Universal Image Loader from a fixed host plus the product's cover path. Tapping a
 * row opens DetailsActivity with the product id in the "id" extra. The row background is white
 * when the product's is_sale flag is true and gray otherwise. Every adapter method reads the
 * caller's list directly by position.
 */
package com.example.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.activity.DetailsActivity;
import com.example.model.Order_Product;
import com.example.zh.yggc.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class OrderDetailsAdapter extends BaseAdapter {

	/**
	 * The caller's list, indexed directly by position in getCount, getItem and getView.
	 */
	private List<Order_Product> order_Products;
	private Context context;
	private String state,num;
	/**
	 * Singleton from ImageLoader.getInstance(), fetched once in the constructor and used by every
	 * getView call.
	 */
	private ImageLoader imageLoader;

	public OrderDetailsAdapter(List<Order_Product> order_Products,
			Context context, String state,String num) {
		this.order_Products = order_Products;
		this.context = context;
		this.state=state;
		this.num=num;
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return order_Products.size();
	}

	@Override
	public Object getItem(int position) {
		return order_Products.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself, so ids follow list order rather than the product.
		return position;
	}

	/**
	 * Looks up the four row views once for the row just inflated.
	 */
	private class ViewHolder{
		private TextView shop_name;
		private TextView shop_price;
		private TextView shoping_id;
		private ImageView shop_photo;
		
		public ViewHolder(View view){
			shop_name = (TextView) view.findViewById(R.id.shop_name);
			shop_price = (TextView) view.findViewById(R.id.shop_price);
			shoping_id = (TextView) view.findViewById(R.id.shoping_id);
			shop_photo = (ImageView) view.findViewById(R.id.shop_photo);
		}
		
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = null;
			// Each call inflates a new list_order_details row instead of reusing convertView, so
			// the holder always belongs to this row.
			view = LayoutInflater.from(context).inflate(
					R.layout.list_order_details, null);
			ViewHolder holder = new ViewHolder(view);

		// 设置imageLoader调用属性
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.banner_top)
				// 设置图片下载期间显示图片
				.showImageOnFail(R.drawable.banner_top)
				// 设置加载URl为空或加载失败显示图片
				.showImageForEmptyUri(R.drawable.ic_launcher)
				// 设置图片 未发现 时显示默认图片
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)
				// 设置下载的图片是否缓存在SD卡中
				.bitmapConfig(Bitmap.Config.RGB_565)
				// 设置图片以如何的编码方式显示
				.build();
		Log.i("TAG", order_Products.get(position).getName());
		holder.shop_name.setText(order_Products.get(position).getName());
		float a = order_Products.get(position).getPrice();
		Float s = Float.valueOf(order_Products.get(position).getNum()) * a;
		DecimalFormat df = new DecimalFormat(".00");
		df.format(s);
		// The label shows the unit price from getPrice with a ￥ prefix.
		holder.shop_price.setText("￥"
				+ order_Products.get(position).getPrice());
		holder.shoping_id.setText("数量："
				+ order_Products.get(position).getNum());
		imageLoader.displayImage("http://shop.example"
				+ order_Products.get(position).getCover_url(),
				holder.shop_photo, options);
		// 给每个条目设置商品ID
		view.setId(order_Products.get(position).getProduct_id());
		// The listener captures the final position and reads the product id from the list only
		// when the row is clicked.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in=new Intent(context, DetailsActivity.class);
				in.putExtra("id", order_Products.get(position).getProduct_id());
				context.startActivity(in);
			}
		});
		// 按 is_sale 设置背景色
		if (order_Products.get(position).getIs_sale()) {
			// On-sale products get a white background, all others gray.
			view.setBackgroundResource(R.color.white);
		} else {
			view.setBackgroundResource(R.color.gray);
		}

		return view;
	}

}
