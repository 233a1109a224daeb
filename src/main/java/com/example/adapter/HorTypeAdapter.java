/*
 * List adapter for suppliers. Each card shows the name and a logo loaded from Constants.IMAGE plus
 * the logo path, and its click listener starts MainActivity with the supplier's code.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.activity.MainActivity;
import com.example.constants.Constants;
import com.example.model.Supplier;
import com.example.zh.yggc.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Supplier cards, logo and name. A tap opens that supplier's zone on the category tab, as the
 * 店商名录 rows of CgznAdapter do, and closes the host screen.
 */
public class HorTypeAdapter extends BaseAdapter {

	private Context context;
	private List<Supplier> list;
	private DisplayImageOptions options;

	public HorTypeAdapter(Context context, List<Supplier> list) {
		this.context = context;
		this.list = list;
		// Same image options as the other adapters: the launcher icon is shown while loading, on
		// failure or for an empty URI, and images are cached in memory and on disk.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_launcher) // 设置图片下载期间显示的图片
				.showImageOnFail(R.drawable.ic_launcher) // 设置图片加载/解码过程中错误时候显示的图片
				.showImageForEmptyUri(R.drawable.ic_launcher) // 设置图片Uri为空的时候显示的图片
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true) // 设置下载的图片是否缓存在磁盘中
				.bitmapConfig(Bitmap.Config.RGB_565).build();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new card is inflated on every call; convertView is ignored.
		View view = LayoutInflater.from(context).inflate(R.layout.item_hor_type, null);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		ImageView img = (ImageView) view.findViewById(R.id.img);
		tv_name.setText(list.get(position).getName());
		ImageLoader.getInstance().displayImage(Constants.IMAGE + list.get(position).getLogo_url(), img,
				options);
		// position is final, so the listener reads the supplier of this card at the moment it is
		// tapped.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 打开该供应商的专区并关闭当前页
				Intent in = new Intent(context, MainActivity.class);
				in.putExtra("id", 2);
				in.putExtra("type", list.get(position).getCode());
				// context must be an Activity, because the cast after startActivity finishes the
				// host; a plain Context would throw ClassCastException on tap.
				context.startActivity(in);
				((Activity) context).finish();
			}
		});
		return view;
	}
}
