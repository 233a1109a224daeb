/*
 * Lists PMItem entries in update_pm_item rows with labeled fields, each with a button that asks
 * for confirmation before deleting the item on the server. delete sends a DELETE to
 * ra_items/destroy carrying the stored token, the project id given to the constructor and the item
 * id. When the response status is true it removes the item locally and refreshes the list.
 * Otherwise it shows error_message and, for the not-logged-in message, clears the token and opens
 * LoginActivity. The context has to be a BaseActivity, because the progress bar is shown and
 * dismissed through that cast.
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
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.activity.LoginActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.PMItem;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PMAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The empty initializer is replaced in the constructor, so deletes remove entries from the
	 * caller's list.
	 */
	private List<PMItem> list = new ArrayList<>();
	/**
	 * Project id sent as ra_project_id in delete; it is not an item id.
	 */
	private String id;

	public PMAdapter(List<PMItem> list, Context context, String id) {
		this.context = context;
		this.list = list;
		this.id = id;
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

	private class ViewHolder {
		private TextView pm_plan_name;
		private TextView pm_id;
		private TextView tv_pm;
		private TextView tv_xh;
		private TextView tv_pp;
		private TextView tv_sl;
		private Button btn_cz;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder and a new row are created on every call.
		ViewHolder holder = new ViewHolder();

		View view = LayoutInflater.from(context).inflate(
				R.layout.update_pm_item, null);
		holder.pm_id = (TextView) view.findViewById(R.id.pm_id);
		holder.pm_id.setText("序号:" + list.get(position).getItem_id());
		holder.pm_plan_name = (TextView) view.findViewById(R.id.pm_plan_name);
		holder.pm_plan_name.setText("产品名称:" + list.get(position).getName());
		holder.tv_pm = (TextView) view.findViewById(R.id.tv_pm);
		holder.tv_pm.setText("品目:" + list.get(position).getCatalog_name());
		holder.tv_xh = (TextView) view.findViewById(R.id.tv_xh);
		holder.tv_xh.setText("型号:" + list.get(position).getXh()
				);
		holder.tv_pp = (TextView) view.findViewById(R.id.tv_pp);
		holder.tv_pp.setText("品牌:" + list.get(position).getBrand_name());
		holder.tv_sl = (TextView) view.findViewById(R.id.tv_sl);
		holder.tv_sl.setText("数量:" + list.get(position).getQuantity()
);
		holder.btn_cz = (Button) view.findViewById(R.id.btn_cz);
		// The confirmation dialog comes before any network call; the 取消 button has a null
		// listener, so it only closes the dialog.
		holder.btn_cz.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(context).setMessage("确认删除么？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Passes the item id and the position this row was built with.
						delete(list.get(position).getItem_id(),position);
						
					}
				}).setNegativeButton("取消", null).create().show();
				
			}
		});

		return view;
	}

	/**
	 * The id parameter shadows the project id field, which the URL reads as this.id. The item
	 * object is taken before the request, so the callback removes that object even if positions
	 * have shifted.
	 */
	private void delete(int id, final int position) {
		final PMItem item = list.get(position);
		((BaseActivity) context).showProgressBar();
		// The progress bar shown just above is dismissed on every path below, including a JSON
		// error.
		HttpUtils.executeDelete(context, "ra_items/destroy?access_token="
				+ AbaseApp.getToken() + "&ra_project_id=" + this.id
				+ "&item_id=" + id, null, new HttpRequestListener() {

			@Override
			public void onSuccess(String result) {
				try {
					JSONObject json = new JSONObject(result);
					// On success "data" holds another JSON string, which is parsed again to read
					// msg.
					if (json.getBoolean("status")) {
						JSONObject js = new JSONObject(json
								.getString("data"));
						ToastUtil.show(context, js.getString("msg"));
						// The item deleted is removed wherever it now stands. Later rows shift up
						// by one; notifyDataSetChanged rebuilds them, so their listeners get the
						// new positions.
						list.remove(item);
						PMAdapter.this.notifyDataSetChanged();
					} else {
						ToastUtil.show(context,
								json.getString("error_message"));
						// Only an exact match of this message clears the token and then opens the
						// login screen.
						if (json.getString("error_message").equals("请先登录")) {
							AbaseApp.removeToken();
							Intent in = new Intent(context, LoginActivity.class);
							((Activity) context).startActivity(in);
						}

					}
					((BaseActivity) context).dismissProgressBar();
				} catch (JSONException e) {
					// Malformed JSON or a missing key ends up here and leaves the list unchanged.
					ToastUtil.show(context, "参数异常");
					e.printStackTrace();
					((BaseActivity) context).dismissProgressBar();
				}

			}

			@Override
			public void onFailure(int errCode, String reason) {
				// Request failures show the given reason and leave the list untouched.
				ToastUtil.show(context, reason);
				((BaseActivity) context).dismissProgressBar();
			}
		});
	}
}
