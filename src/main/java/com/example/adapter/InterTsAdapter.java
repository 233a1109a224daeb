/*
 * Lists complaint records with their date, aim and content. Pending records can be updated and any
 * record can be deleted. Rows are built fresh in getView: the update button opens AddZXFKActivity
 * with the record's id and aim, and the delete icon asks for confirmation before calling delete.
 * delete sends an HTTP delete request and, on success, asks the hosting InterTsActivity to reload
 * through getAll, so the adapter depends on its context being that activity.
 */
package com.example.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.activity.AddZXFKActivity;
import com.example.activity.InterTsActivity;
import com.example.activity.LoginActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.InterTsMode;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InterTsAdapter extends BaseAdapter {
	private List<InterTsMode> list;
	private Context context;

	public InterTsAdapter(List<InterTsMode> list, Context context) {
		this.list = list;
		this.context = context;
	}

	/**
	 * Appends to the current list without clearing it, so passing in a page that is already shown
	 * lists those records twice.
	 */
	public void addAll(List<InterTsMode> products) {
		this.list.addAll(products);
		notifyDataSetChanged();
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
		View view = LayoutInflater.from(context).inflate(R.layout.item_interts,
				null);
		ViewHolder holder = new ViewHolder(view);
		holder.tv_data.setText(list.get(position).getCreate_at());
		holder.tv_name.setText(list.get(position).getAim() + "\n"
				+ list.get(position).getContent());
		// A true status marks the record handled (已处理) and hides the update area. A false status
		// marks it pending (待处理) and shows the update area.
		if (list.get(position).getStatus()) {
			// 已处理
			holder.tv_status.setText("已处理");
			holder.lv_update.setVisibility(View.GONE);
		} else {
			holder.tv_status.setText("待处理");
			holder.lv_update.setVisibility(View.VISIBLE);
		}
		holder.btn_update.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent();
				in.setClass(context, AddZXFKActivity.class);
				in.putExtra("id",list.get(position).getId());
				in.putExtra("name",list.get(position).getAim());
				context.startActivity(in);
			}
		});
		holder.img_wish_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(context).setMessage("确认删除么？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The position is captured as final from getView, so the id is
								// read from that index at the moment the dialog is confirmed.
								delete(list.get(position).getId(),
										position);
							}
						}).setNegativeButton("取消", null).create().show();
			}
		});
		return view;
	}

	/**
	 * The context is cast to BaseActivity for the progress bar and, on success, to
	 * InterTsActivity; any other context type throws ClassCastException. The request path combines
	 * the record id with the stored access token, passed as a query parameter.
	 */
	private void delete(int id, final int position) {
		((BaseActivity) context).showProgressBar();
		HttpUtils.executeDelete(context, "complaints/"
				+ id + "/destroy?access_token=" + AbaseApp.getToken(), null,
				new HttpRequestListener() {

					@Override
					public void onSuccess(String result) {
						// The progress bar shown at the start is dismissed on every outcome: after
						// the response is handled, in the JSON error branch, and in onFailure.
						try {

							JSONObject json = new JSONObject(result);
							// The data field arrives as a string that itself holds JSON, so it is
							// parsed a second time to read msg.
							if (json.getBoolean("status")) {
								JSONObject js = new JSONObject(json
										.getString("data"));
								ToastUtil.show(context, js.getString("msg"));
								((InterTsActivity)context).getAll();
							} else {
								ToastUtil.show(context,
										json.getString("error_message"));
								// The error text meaning "please log in first" causes the stored
								// token to be removed and the login screen to open.
								if (json.getString("error_message").equals(
										"请先登录")) {
									AbaseApp.removeToken();
									Intent in = new Intent(context,
											LoginActivity.class);
									((Activity) context).startActivity(in);
								}
							}
							((BaseActivity) context).dismissProgressBar();
						} catch (JSONException e) {
							ToastUtil.show(context, "参数异常");
							e.printStackTrace();
							((BaseActivity) context).dismissProgressBar();
						}
					}

					@Override
					public void onFailure(int errCode, String reason) {
						ToastUtil.show(context, reason);
						((BaseActivity) context).dismissProgressBar();
					}
				});
	}

	private class ViewHolder {
		private TextView tv_data;
		private TextView tv_status;
		private TextView tv_name;
		private RelativeLayout lv_update;
		private Button btn_update;
		private ImageView img_wish_delete;

		public ViewHolder(View v) {
			this.tv_data = (TextView) v.findViewById(R.id.tv_data);
			this.tv_status = (TextView) v.findViewById(R.id.tv_status);
			this.tv_name = (TextView) v.findViewById(R.id.tv_name);
			this.lv_update = (RelativeLayout) v.findViewById(R.id.lv_update);
			this.btn_update = (Button) v.findViewById(R.id.btn_update);
			this.img_wish_delete = (ImageView) v
					.findViewById(R.id.img_wish_delete);
		}
	}
}
