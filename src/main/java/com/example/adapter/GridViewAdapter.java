/*
 * Grid adapter for categories. Each cell shows a name and an image fetched from Constants.IMAGE
 * plus the cover path, with the launcher icon as a placeholder.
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

import com.example.constants.Constants;
import com.example.model.ProductsBean;
import com.example.zh.yggc.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One cell per category: picture and name. Each cell's view id is the category id, which
 * ProTypeFragment reads when a cell is tapped.
 */
public class GridViewAdapter extends BaseAdapter {

	private Context context;
	private List<ProductsBean> list;
	private DisplayImageOptions options;

	public GridViewAdapter(Context context, List<ProductsBean> list) {
		this.context = context;
		this.list = list;
		// One options object per adapter is shared by every cell. Images are cached in memory and
		// on disk, and RGB_565 uses half the bitmap memory of ARGB_8888.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated on every call and convertView is not reused, so each cell's id
		// and image target are its own.
		View view = LayoutInflater.from(context).inflate(R.layout.item_type_grid, null);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		ImageView img = (ImageView) view.findViewById(R.id.img);
		tv_name.setText(list.get(position).getName());
		// The cover path is appended to Constants.IMAGE as it is, with no separator added.
		ImageLoader.getInstance().displayImage(Constants.IMAGE + list.get(position).getCover_url(), img,
				options);
		// 条目的id即分类id
		view.setId(list.get(position).getId());
		return view;
	}
}
