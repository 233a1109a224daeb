/*
 * Binds customer reviews to review_item rows showing each review's content, rating, username and
 * creation date. The mode chosen at construction decides both the row count and whether each row
 * shows the product block.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.model.customer_review;
import com.example.zh.yggc.shop.R;

import java.util.List;

/**
 * With mode 1 this is a preview that shows at most two reviews and hides the product name and code
 * block. Any other mode shows every review with that block.
 */
public class ReviewAdapter extends BaseAdapter {

	private Context context;
	private List<customer_review> reviews;
	private int mode;
	/**
	 * Shown in the product block only when mode is not 1.
	 */
	private String shoppingName, shoppingCode;

	public ReviewAdapter(List<customer_review> reviews, Context context,
			int mode, String shoppingName, String shoppingCode) {
		this.reviews = reviews;
		this.context = context;
		this.mode = mode;
		this.shoppingCode = shoppingCode;
		this.shoppingName = shoppingName;
	}

	@Override
	public int getCount() {
		// For example, mode 1 with 5 reviews gives 2 rows and with 1 review gives 1, while any
		// other mode gives all 5.
		if(mode==1){
			if(reviews.size()>2){
				return 2;
			}else{
				return reviews.size();
			}
		}else{
			return reviews.size();
		}
			
	}

	@Override
	public Object getItem(int position) {

		// Not capped by mode, but the list view only asks for positions below getCount.
		return reviews.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.review_item,
				null);
		TextView tv = (TextView) view.findViewById(R.id.tv_pl);
		tv.setText(reviews.get(position).getContent());
		RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
		ratingBar.setRating(reviews.get(position).getTotal_rating());
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_name.setText(reviews.get(position).getUsername());
		TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
		// Keeps the first ten characters of created_at, which is the date part of a yyyy-MM-dd
		// timestamp; a shorter string throws StringIndexOutOfBoundsException.
		tv_time.setText(reviews.get(position).getCreated_at().substring(0, 10));
		RelativeLayout re_review_item=(RelativeLayout) view.findViewById(R.id.re_review_item);
		if (mode == 1) {

			// GONE also removes the space the block would take up.
			re_review_item.setVisibility(View.GONE);
		} else {
			re_review_item.setVisibility(View.VISIBLE);
			TextView tv_shx = (TextView) view.findViewById(R.id.tv_shx);
			TextView tv_sp_name = (TextView) view.findViewById(R.id.tv_sp_name);
			tv_shx.setText(shoppingCode);
			tv_sp_name.setText(shoppingName);
		}
		return view;
	}
}
