/*
 * Binds Product items into rows that show an image, name, price, market price, discount rate and
 * review count, and a row tap opens DetailsActivity with the product's id. addAll appends to the
 * list passed to the constructor and redraws, so the caller's list grows as well.
 */
package com.example.swiperefreshloadlistview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.activity.DetailsActivity;
import com.example.model.Product;
import com.example.zh.yggc.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class TypeListAdapter extends BaseAdapter {
	private ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			// 设置图片在下载期间显示的图片
			.showImageOnLoading(R.drawable.banner_top)
			// 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.drawable.banner_top)
			// 设置下载的图片是否缓存在内存中
			.cacheInMemory(true)
			// 设置下载的图片是否缓存在SD卡中
			.cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565).build(); // 构建完成


	private Context mContext;
	private List<Product> products;

	public TypeListAdapter(Context context,
			List<Product> lists) {
		mContext = context;
		products = lists;
	}

	public int getCount() {

		return products.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView,
			ViewGroup parent) {
		// Each call inflates a new listview_item row and binds it through fillValues.
		View v = (LayoutInflater.from(mContext)).inflate(R.layout.listview_item, parent, false);
		fillValues(position, v);
		return v;
	}

	public void fillValues(final int position, View convertView) {

		ImageView img = (ImageView) convertView.findViewById(R.id.shop_photo);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		// Uses cover_url, or pic_url when cover_url is null, appended to the host prefix.
		imageLoader.displayImage("http://store.example" + (products.get(position).getCover_url()==null? products.get(position).getPic_url():products.get(position).getCover_url()), img, options);
		TextView shop_name = (TextView) convertView.findViewById(R.id.shop_name);
        TextView shop_price = (TextView) convertView.findViewById(R.id.shop_price);
		TextView shop_id = (TextView) convertView.findViewById(R.id.shoping_id);
        shop_name.setText(products.get(position).getName());
		TextView shoping_pj = (TextView) convertView.findViewById(R.id.shoping_pj);
		TextView shop_yhj = (TextView) convertView.findViewById(R.id.shop_yhj);
		// With the pattern ".00" the integer part may be empty: 15.0 formats as "15.00", but 0.5
		// formats as ".50".
		DecimalFormat decimalFormat = new DecimalFormat(".00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
		// The price goes into the shoping_id view and the market reference price into the
		// shop_price view.
		shop_id.setText("￥" + products.get(position).getPrice()+"\t\t" );
		shop_price.setText( "市场参考：" + products.get(position).getMarket_price());
		// The discount rate is hidden when null or not positive. Example: yhl 0.15 gives f*100 =
		// 15, shown as "优惠率:15.00%".
		if (products.get(position).getYhl()!=null){
				if (products.get(position).getYhl()<=0){
                    shop_yhj.setVisibility(View.GONE);
				}else{
					shop_yhj.setVisibility(View.VISIBLE);
					shop_yhj.setText( "优惠率:" + products.get(position).getYhl());
					float f = products.get(position).getYhl();
					shop_yhj.setText( "优惠率:" + decimalFormat.format(f*100)+"%");
				}

		}else{
			shop_yhj.setVisibility(View.GONE);
		}

		// A review count of 0 shows the no-reviews text instead of a number.
		if (products.get(position).getReview_num()!=0){
			shoping_pj.setText(products.get(position).getReview_num() + "条评论\t\t");
		}else{
			shoping_pj.setText("暂无评论\t\t");
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                Intent in=new Intent(mContext, DetailsActivity.class);
				in.putExtra("id",products.get(position).getId());
				mContext.startActivity(in);
			}
		});
	}

	/**
	 * Appends to the constructor's list, so that list must be non-null and modifiable, then
	 * redraws the rows.
	 */
	public void addAll(List<Product> list) {
		products.addAll(list);
		notifyDataSetChanged();
	}
}
