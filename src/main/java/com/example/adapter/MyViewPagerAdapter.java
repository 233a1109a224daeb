/*
 * Pager adapter for banner images. Each page is a plain ImageView created on demand, filled by the
 * image loader from Constants.IMAGE plus the path, and removed again when the pager drops it.
 */
package com.example.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.constants.Constants;
import com.example.zh.yggc.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One page per banner, its picture loaded from the image host by the path given.
 */
public class MyViewPagerAdapter extends PagerAdapter {
	private Context context;
	private List<String> imageUrl;
	private DisplayImageOptions options;

	public MyViewPagerAdapter(Context context, List<String> imageUrl) {
		this.context = context;
		this.imageUrl = imageUrl;
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.banner_top) // 设置图片下载期间显示的图片
				.showImageOnFail(R.drawable.banner_top) // 设置图片加载/解码过程中错误时候显示的图片
				.showImageForEmptyUri(R.drawable.banner_top) // 设置图片Uri为空的时候显示的图片
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true) // 设置下载的图片是否缓存在磁盘中
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return imageUrl.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key returned from instantiateItem is the view itself, so this identity check is how
		// the pager matches pages to keys.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView img = new ImageView(context);
		// FIT_XY stretches each banner to fill the page and ignores its aspect ratio.
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageLoader.getInstance().displayImage(Constants.IMAGE + imageUrl.get(position), img, options);
		// The page has to be added to the container here. destroyItem later removes this same view
		// when the pager discards the page.
		container.addView(img);
		return img;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
