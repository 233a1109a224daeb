/*
 * Supplies product cells, each showing a cover image, the current price and a struck-through
 * market price. Every getView call inflates a new cell, builds image display options and passes
 * the image to the Universal Image Loader singleton, which loads it into the cell's ImageView in
 * the background. The product id becomes the cell's view id, so a click handler can read it from
 * the clicked view.
 */
package com.example.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.model.Product;
import com.example.zh.yggc.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HotHorizontalListAdapter extends BaseAdapter {
	private List<Product> products;
	private Context context;

	public HotHorizontalListAdapter(List<Product> products, Context context) {
		this.products = products;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.products.size();
	}

	@Override
	public Object getItem(int position) {
		return this.products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.horlist_item,
				null);
		ViewHolder holder = new ViewHolder(view);

		 @SuppressWarnings("deprecation")
		 DisplayImageOptions options = new
		 DisplayImageOptions.Builder().showImageOnLoading(R.drawable.banner_top) // 设置图片下载期间显示的图片
		 .showImageOnFail(R.drawable.banner_top) // 设置图片加载/解码过程中错误时候显示的图片
		 .showImageForEmptyUri(R.drawable.wifi) // 设置图片Uri为空的时候显示的图片
		 .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
		 .cacheOnDisk(true) // 设置下载的图片是否缓存在磁盘中
		 .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
		 .build();
		 ImageLoader imageLoader = ImageLoader.getInstance();
		 // Unlike in the home grid, the cover URL is used exactly as the model returns it, with no
		 // host prefix. A null or empty URL shows the wifi drawable instead.
		 imageLoader.displayImage(products.get(position).getCover_url()
		 ,
		 holder.homeicon, options);

		// homename holds the current price and homename_1_1 holds the market price; only the
		// market price is struck through below.
		holder.homename.setText("￥"+products.get(position).getPrice());
		holder.homename_1_1.setText("￥"+products.get(position).getMarket_price());
		textViewFlag( holder.homename_1_1);
		view.setId(products.get(position).getId());
		return view;
	}
	/**
	 * 设置中间划线
	 * 
	 * @param tv
	 */
	private void textViewFlag(TextView tv) {
		// Replacing all paint flags this way leaves only strike-through and anti-aliasing. The
		// setAntiAlias call that follows sets the same flag a second time.
		tv.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		tv.getPaint().setAntiAlias(true);// 抗锯齿
	}

	private class ViewHolder {
		public ImageView homeicon;
		public TextView homename_1_1;
		public TextView homename;

		public ViewHolder(View view) {
			this.homeicon = (ImageView) view.findViewById(R.id.homeicon);
			this.homename_1_1 = (TextView) view.findViewById(R.id.homename_1_1);
			this.homename = (TextView) view.findViewById(R.id.homename);
		}

	}
}
