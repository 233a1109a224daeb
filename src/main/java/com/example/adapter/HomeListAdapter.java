/*
 * Builds category sections. Each row shows a category name on that category's colour, above a
 * NoScrollGridView of the category's products. getView reuses a recycled row when one is passed
 * in, but always creates a new HomeGridViewAdapter and a new click listener for the grid. A tapped
 * tile's view id, which that adapter set to the product id, is sent as the extra "id" to
 * DetailsActivity.
 */
package com.example.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.activity.DetailsActivity;
import com.example.model.tj_products_list;
import com.example.view.NoScrollGridView;
import com.example.zh.yggc.shop.R;

import java.util.List;

public class HomeListAdapter extends BaseAdapter {
	private List<tj_products_list> categories;
	private Context context;

	public HomeListAdapter(List<tj_products_list> categories, Context context) {
		super();
		this.categories = categories;
		this.context = context;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Log.i("TAG", "getView");
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.fragment_home_2, null);
		}
		// A fresh holder is filled by findViewById lookups on every call, because nothing is
		// stored as the view tag.
		ViewHolder holder = new ViewHolder();
		holder.tv_name = (TextView) view.findViewById(R.id.tv_name);		
		holder.gridView = (NoScrollGridView) view
				.findViewById(R.id.home_noScrollGridView);
		HomeGridViewAdapter adapter = new HomeGridViewAdapter(context, this.categories.get(position).getProduct_list());
		holder.gridView.setAdapter(adapter);
		holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent in=new Intent(context,DetailsActivity.class);
				in.putExtra("id", view.getId());
				context.startActivity(in);
			}
		});
		holder.tv_name.setText(this.categories.get(position).getCategory_name());
		// The colour string comes straight from the model. Color.parseColor throws
		// IllegalArgumentException for anything not in a form such as #RRGGBB or a known colour
		// name.
		holder.tv_name.setBackgroundColor(Color.parseColor(this.categories.get(position).getColor()));
		holder.tv_name.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		return view;
	}

	private class ViewHolder {
		private TextView tv_name;
		private NoScrollGridView gridView;
	}
}
