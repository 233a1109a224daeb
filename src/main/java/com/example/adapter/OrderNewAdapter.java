/*
 * Binds Product_info items to order_new_shop_item rows showing a cover image, the name, the price
 * and the quantity. The cover is loaded from a fixed host plus the product's cover path. Rows have
 * no click handling.
 */
package com.example.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.model.Product_info;
import com.example.zh.yggc.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class OrderNewAdapter extends BaseAdapter {
	private Context context;
	private List<Product_info> products;
	/**
	 * Assigned in getView rather than in the constructor, so it stays null until the first row is
	 * drawn.
	 */
	private ImageLoader imageLoader;

	public OrderNewAdapter(List<Product_info> products, Context context) {
		this.products = products;
		this.context = context;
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

	/**
	 * Filled by hand in getView; order_photo is bound to the shop_photo view id.
	 */
	private class ViewHolder {
		private TextView shop_name;
		private TextView shop_price;
		private TextView shoping_id;
		public ImageView order_photo;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not used.
		View view = LayoutInflater.from(context).inflate(
				R.layout.order_new_shop_item, null);
		ViewHolder holder = new ViewHolder();

		holder.order_photo = (ImageView) view.findViewById(R.id.shop_photo);
		holder.shop_name = (TextView) view.findViewById(R.id.shop_name);
		holder.shop_price = (TextView) view.findViewById(R.id.shop_price);
		holder.shoping_id = (TextView) view.findViewById(R.id.shoping_id);
		DisplayImageOptions options;
		imageLoader = ImageLoader.getInstance();
		// Unlike OrderDetailsAdapter's options, no empty-URI image is set, so banner_top covers
		// both loading and failure.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.banner_top)
				// 设置图片在下载期间显示的图片
				.showImageOnFail(R.drawable.banner_top)// 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片以如何的编码方式显示
				.build();
		imageLoader.displayImage("http://shop.example"+products.get(position).getCover_url(),holder.order_photo,
				options);
		holder.shop_name.setText(products.get(position).getName());
		float price=Float.valueOf(products.get(position).getPrice());
		Float total=products.get(position).getNum()*price;
		DecimalFormat df = new DecimalFormat(".00"); 
		df.format(total);
		// The price label shows the raw getPrice value after a ￥ prefix, and the quantity goes
		// after the 数量 label.
		holder.shop_price.setText("￥"+products.get(position).getPrice());
		holder.shoping_id.setText("数量:"+products.get(position).getNum());
		
		return view;
	}
}
