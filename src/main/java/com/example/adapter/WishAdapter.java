/*
 * Shows purchase demand entries with the applicant, phone, product, quantity and remark, each with
 * a delete icon. Tapping delete sends a DELETE request for that entry with the access token. On
 * success the entry is dropped from the hosting OrderActivity's list and that activity's adapter
 * is refreshed. Failures and unreadable responses show a toast.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.activity.OrderActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.WishBean;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WishAdapter extends BaseAdapter {
	private List<WishBean> list;
	private Context context;

	public WishAdapter(List<WishBean> list, Context context) {
		super();
		this.list = list;
		this.context = context;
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
		// A new row is inflated on each call, and convertView is not reused.
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_wishlist, null);
		ViewHolder holder = new ViewHolder(view);
		holder.tv_wish_name.setText("申请人："+list.get(position).getName());
		holder.tv_wish_tel.setText("联系电话："+list.get(position).getTel());
		holder.wish_name.setText(list.get(position).getProduct_name());
		holder.wish_number.setText("数量："+list.get(position).getNum());
		// An empty remark shows 暂无备注 after a full-width colon. Any other value, null included, is
		// appended after a plain colon, so a null remark shows as 备注:null.
		holder.tv_wish_node
				.setText("".equals(list.get(position).getRemark()) ? "备注：暂无备注"
						: "备注:" + list.get(position).getRemark());
		holder.img_wish_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final WishBean wish = list.get(position);
				// The path id and the id query parameter both come from the entry at this
				// position, read at tap time. The token is appended as it is.
				HttpUtils.executeDelete(context, "purchase_demands/"+list.get(position).getId()+"?access_token="+AbaseApp.getToken()+"&id="+list.get(position).getId(), null, new HttpRequestListener() {
					
					@Override
					public void onSuccess(String result) {
						try {
							JSONObject json=new JSONObject(result);
							boolean status=json.getBoolean("status");
							if(status){
								JSONObject js = new JSONObject(json.getString("data"));
								// context must be an OrderActivity, since its list_wish and
								// wishAdapter are changed directly, removing the row that was
								// tapped wherever it now stands.
								ToastUtil.show(context, js.getString("msg"));
								((OrderActivity)context).list_wish.remove(wish);
								((OrderActivity)context).wishAdapter.notifyDataSetChanged();
							}else{
								// A false status shows the server's error_message. A body that is
								// not the expected JSON shows 参数异常 instead.
								ToastUtil.show(context, json.getString("error_message"));
							}
						} catch (JSONException e) {
							ToastUtil.show(context, "参数异常");
							e.printStackTrace();
						}
					}
					
					@Override
					public void onFailure(int errCode, String reason) {
						ToastUtil.show(context, reason);
					}
				});
			}
		});

		return view;
	}

	private class ViewHolder {
		private TextView tv_wish_name, tv_wish_tel, wish_name, wish_number,
				tv_wish_node;
		private ImageView img_wish_delete;

		public ViewHolder(View v) {
			super();
			this.tv_wish_name = (TextView) v
					.findViewById(R.id.tv_wish_name);
			this.tv_wish_tel = (TextView) v
					.findViewById(R.id.tv_wish_tel);
			this.wish_name = (TextView) v
					.findViewById(R.id.wish_name);
			this.wish_number = (TextView) v
					.findViewById(R.id.wish_number);
			this.tv_wish_node = (TextView) v
					.findViewById(R.id.tv_wish_node);
			this.img_wish_delete=(ImageView)v.findViewById(R.id.img_wish_delete);
		}

	}
}
