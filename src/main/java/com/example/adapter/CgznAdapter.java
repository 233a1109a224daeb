/*
 * Renders User records in one of two modes chosen by flag. In title mode (true, the default), the
 * title shows in a fixed blue with an icon, and the creation time shows with its own icon. In name
 * mode (false), only the name shows and the time is hidden. Taps follow the same split: title mode
 * opens GGXQActivity with the record's content, while name mode returns to MainActivity with the
 * record's code and finishes the current screen.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.activity.GGXQActivity;
import com.example.activity.MainActivity;
import com.example.model.User;
import com.example.zh.yggc.shop.R;

import java.util.List;

public class CgznAdapter extends BaseAdapter{
	
	private List<User> list;
	/**
	 * Must be a color resource id, because getView resolves it through getResources().getColor.
	 * The Boolean-only constructor leaves this default in place.
	 */
	private int color=R.color.shoppingName;
	private Context context;
	/**
	 * Boxed Boolean, so a null passed to a constructor makes getView's unboxing throw a
	 * NullPointerException.
	 */
	private Boolean flag=true;
	
	public CgznAdapter(List<User> list, Context context,int color) {
		super();
		this.list = list;
		this.context = context;
		this.color=color;
	}
	public CgznAdapter(List<User> list, Context context,Boolean flag) {
		super();
		this.list = list;
		this.context = context;
		this.flag=flag;
	}
	public CgznAdapter(List<User> list, Context context,Boolean flag,int color) {
		super();
		this.list = list;
		this.context = context;
		this.flag = flag;
		this.color=color;
	}
	/**
	 * Appends the next page's rows to the held list.
	 */
	public void addAll(List<User> list) {
		
		this.list.addAll(list);
		notifyDataSetChanged();
	}
	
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
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.cgzn_item, null);
		ViewHolder holder = new ViewHolder(view);
		// In title mode this colour is overwritten by the fixed colour below, so the color
		// argument only changes the text colour in name mode.
		holder.tv_title.setTextColor(context.getResources().getColor(color));
		if(!flag){
			holder.tv_title.setText(list.get(position).getName());
			holder.time.setVisibility(View.GONE);
		}else{
			
			holder.tv_title.setTextColor(Color.parseColor("#FF2382DC"));
			holder.tv_title.setText(list.get(position).getTitle());
			holder.time.setVisibility(View.VISIBLE);
			holder.time.setCompoundDrawablePadding(20);
			Drawable drawable  = context.getResources().getDrawable(R.drawable.shijian);
			// setCompoundDrawables draws nothing without bounds. Sizing each icon to its minimum
			// width and height keeps its intrinsic size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.time.setCompoundDrawables(drawable, null, null, null);
			Drawable drawable1  = context.getResources().getDrawable(R.drawable.wenda);
			drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
			holder.tv_title.setCompoundDrawablePadding(20);
			holder.tv_title.setCompoundDrawables(drawable1, null, null, null);
			holder.time.setText(list.get(position).getCreate_at());
		}
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(flag){
					// Only shoppingName and main_color lead anywhere, so with any other color a
					// title-mode tap does nothing.
					if(color==R.color.shoppingName){
						Intent in = new Intent(context, GGXQActivity.class);
						in.putExtra("content", list.get(position).getContent());
						context.startActivity(in);
					}else if(color==R.color.main_color){
						Intent in = new Intent(context, GGXQActivity.class);
						in.putExtra("content", list.get(position).getContent());
						context.startActivity(in);
					}
				}else{
					// Open the main screen on the selected category and close this one
					Intent in = new Intent(context, MainActivity.class);
					in.putExtra("id", 2);
					in.putExtra("type", list.get(position).getCode());
					// The finish call below casts the context to Activity, so any other Context
					// makes it throw ClassCastException.
					context.startActivity(in);
					((Activity)context).finish();
				}
				
			}
		});
		return view;
	}
	
	private class ViewHolder{
		private TextView tv_title;
		private TextView time;
		public ViewHolder(View v) {
			tv_title = (TextView) v.findViewById(R.id.tv_title);
			time = (TextView) v.findViewById(R.id.time);
		}
	}
}
