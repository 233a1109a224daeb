/*
 * Fills one category's grid of product tiles. Each tile loads a cover image through Universal
 * Image Loader and shows the name, the current price and a struck-through market price. Each tile
 * also carries the product id as its view id. A new tile is inflated on every getView call, and
 * its holder is stored both as the view tag and in the shared holder field, which therefore points
 * at the last tile built.
 */
package com.example.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.model.Product_list;
import com.example.zh.yggc.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeGridViewAdapter extends BaseAdapter {

	private List<Product_list> list;// 商品列表
	private Context context;// 上下文
	Holder holder;
	private ImageLoader imageLoader;
	public HomeGridViewAdapter(Context context,List<Product_list> list) {
		super();
		this.list=list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both count as zero tiles, so the grid never calls getView
		// in either case.
		return list!=null&&list.size()>0?list.size():0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = View.inflate(context, R.layout.grid_item, null);
		this.holder=new Holder(view);
		view.setTag(this.holder);
		if(list!=null&&list.size()>0){
			@SuppressWarnings("deprecation")
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.banner_top) // 设置图片下载期间显示的图片
					.showImageOnFail(R.drawable.banner_top) // 设置图片加载/解码过程中错误时候显示的图片
					.showImageForEmptyUri(R.drawable.wifi) // 设置图片Uri为空的时候显示的图片
					.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
					.cacheOnDisk(true) // 设置下载的图片是否缓存在磁盘中
					.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
					.build();
			imageLoader = ImageLoader.getInstance();
			
			// The model's cover path is appended to a fixed host prefix. The loading placeholder
			// shows until the download finishes, and the bitmap is cached in memory and on disk so
			// tiles shown again can reuse it.
			imageLoader.displayImage("http://shop.example"+list.get(position).getCover_url(),this.holder.img_home, options);
			this.holder.tv_name.setText(list.get(position).getName());
			this.holder.tv_price_home.setText("￥"+list.get(position).getPrice());
			this.holder.tv_supper_price_home.setText("￥"+list.get(position).getMarket_price());
			textViewFlag(this.holder.tv_supper_price_home);
			// HomeListAdapter's item click handler reads this view id and sends it as the product
			// id for DetailsActivity.
			view.setId(list.get(position).getId());
		}

		return view;
	}
	/**
	 * 设置中间划线
	 * 
	 * @param tv
	 */
	private void textViewFlag(TextView tv) {
		// setFlags replaces every paint flag, leaving only strike-through and anti-aliasing, so
		// any flag set earlier on this TextView's paint is dropped.
		tv.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		tv.getPaint().setAntiAlias(true);// 抗锯齿
	}
	private class Holder {
		private ImageView img_home;
		private TextView tv_name;
		private TextView tv_supper_price_home;
		private TextView tv_price_home;

		public Holder(View view) {
			img_home = (ImageView) view.findViewById(R.id.img_home);
			tv_name = (TextView) view.findViewById(R.id.tv_name);
			tv_supper_price_home = (TextView) view.findViewById(R.id.tv_supper_price_home);
			tv_price_home = (TextView) view.findViewById(R.id.tv_price_home);
		}

	}
}
