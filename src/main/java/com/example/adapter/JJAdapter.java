/*
 * Shows each JJMode record as one list row of labelled text fields and turns taps on the row's
 * status area into project actions. The tap opens an action sheet built from the row's
 * status_operation labels, and the chosen label decides the next step. Some labels open confirm or
 * reason dialogs, some start other activities with the row's bid project id, and some send an HTTP
 * request to delete, submit or change the status of the project. After a delete the row is dropped
 * locally. After a submit or status change the hosting JJActivity is reset to page 1 with a fresh
 * list and reloaded through getAll. The context has to be a BaseActivity for the progress bar, and
 * a JJActivity for those reload paths.
 */
package com.example.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.activity.AddJJActivity;
import com.example.activity.FwrxActivity;
import com.example.activity.JJActivity;
import com.example.activity.LoginActivity;
import com.example.activity.UpdataPMActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.JJMode;
import com.example.util.ToastUtil;
import com.example.view.ActionSheetDialog;
import com.example.view.CustomDialog;
import com.example.zh.yggc.shop.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JJAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this initial ArrayList with the caller's list, so add and the
	 * delete callback change the caller's list object and it must be mutable.
	 */
	private List<JJMode> list = new ArrayList<JJMode>();
	private Context context;

	public JJAdapter(List<JJMode> list, Context c) {
		this.context = c;
		this.list = list;
	}

	/**
	 * Appends a further batch of rows after the current ones and redraws the list.
	 */
	public void add(List<JJMode> list) {
		this.list.addAll(list);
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
		// The row id is just the position, so it changes for a row whose earlier neighbours are
		// removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row view and holder are built on every call; the holder only groups the looked-up
		// views for this method.
		ViewHolder holder = new ViewHolder();
		View view=LayoutInflater.from(context).inflate(R.layout.jj_item, null);
		holder.tv_bianhao = (TextView) view.findViewById(R.id.tv_bianhao);
		holder.save_price = (TextView) view.findViewById(R.id.save_price);
		holder.plan_num = (TextView) view.findViewById(R.id.plan_num);
		holder.plan_monery = (TextView) view.findViewById(R.id.plan_monery);
		holder.plan_time = (TextView) view.findViewById(R.id.plan_time);
		holder.plan_type = (TextView) view.findViewById(R.id.plan_type);
		holder.status_jj=(RelativeLayout) view.findViewById(R.id.status_jj);
		// Each field is its Chinese label followed by the model value; Java string concatenation
		// prints a null value as "null".
		holder.tv_bianhao.setText("项目编号:" + list.get(position).getCode());
		holder.plan_time.setText("发起时间:" + list.get(position).getCreate_at());
		holder.plan_num.setText("项目名称:" + list.get(position).getName());
		holder.plan_monery.setText("起拍单价(元):" + list.get(position).getInit_price());
		holder.save_price.setText("成交金额(元):" + list.get(position).getBid_price());
		holder.plan_type.setText("状态:" + list.get(position).getStatus());
		holder.status_jj.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActionSheetDialog dialog = new ActionSheetDialog(context)
						.builder();
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				// One sheet item is added per status_operation entry, in list order; only the "删除"
				// (delete) label is coloured red, all others blue.
				for (int i = 0; i < list.get(position).getStatus_operation()
						.size(); i++) {
					dialog.addSheetItem(
							list.get(position).getStatus_operation().get(i),
							list.get(position).getStatus_operation().get(i)
									.equals("删除") ? ActionSheetDialog.SheetItemColor.Red
									: ActionSheetDialog.SheetItemColor.Blue,
							new ActionSheetDialog.OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									// The sheet's index is treated as starting at one: with
									// operations ["发布", "删除"], tapping the second item gives which
									// = 2, so get(1) yields "删除".
									if (list.get(position)
											.getStatus_operation()
											.get(which - 1).equals("删除")) {
										// Deleting needs a second confirmation; the null negative
										// listener means 取消 just closes the dialog without a
										// request.
										AlertDialog.Builder builder = new AlertDialog.Builder(context);
										builder.setMessage("确认删除么？");
										builder.setPositiveButton("确定",
												new DialogInterface.OnClickListener() {

													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														delete(list
																.get(position)
																.getBid_project_id(),
																position);
													}
												});
										builder.setNegativeButton("取消", null);
										builder.create().show();
									} else if (list.get(position)
											.getStatus_operation()
											.get(which - 1).equals("发布")) {
										// Both "发布" and "重新发布" send the same submit request for
										// the row's id.
										commit(list.get(position)
												.getBid_project_id(), position);

									} else if (list.get(position)
											.getStatus_operation()
											.get(which - 1).equals("重新发布")) {
										commit(list.get(position)
												.getBid_project_id(), position);

									} else if (list.get(position)
											.getStatus_operation()
											.get(which - 1).equals("流拍原因")) {
										final CustomDialog.Builder builder = new CustomDialog.Builder(
												context);
										// The failed-auction reason stored on the row is shown
										// read-only; both buttons only dismiss.
										builder.setMessage(list.get(position)
												.getReason());
										builder.setTitle("流拍原因");
										builder.setPositiveButton("确定",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int which) {
														dialog.dismiss();
													}
												});

										builder.setNegativeButton("取消",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int which) {
														dialog.dismiss();
													}
												});
										builder.create().show();
									} else if (list.get(position)
											.getStatus_operation()
											.get(which - 1).equals("查看项目详情")) {
										Intent in = new Intent(context,
												FwrxActivity.class);
										// FwrxActivity gets the id as an int, so Integer.parseInt
										// throws NumberFormatException if the id string isn't
										// numeric.
										in.putExtra("id", Integer
												.parseInt(list.get(position)
														.getBid_project_id()));
										context.startActivity(in);
									} else if (list.get(position)
											.getStatus_operation()
											.get(which - 1).equals("查看项目报价详情")) {
										Intent in = new Intent(context,
												FwrxActivity.class);
										in.putExtra("id", Integer
												.parseInt(list.get(position)
														.getBid_project_id()));
										// This branch differs from the previous one only by the
										// extra pid = 1.
										in.putExtra("pid", 1);
										context.startActivity(in);
									} else if (list.get(position)
											.getStatus_operation()
											.get(which - 1).equals("修改项目详情")) {
										Intent intent = new Intent(context,
												AddJJActivity.class);
										// AddJJActivity and UpdataPMActivity receive the id as the
										// raw String, unlike the int passed to FwrxActivity.
										intent.putExtra("id", list.get(position)
												.getBid_project_id());
										context.startActivity(intent);
									} else if (list.get(position)
											.getStatus_operation()
											.get(which - 1).equals("修改项目产品详情")) {
										Intent intent = new Intent(context,
												UpdataPMActivity.class);
										intent.putExtra("id", list.get(position)
												.getBid_project_id());
										context.startActivity(intent);
									} else if (list.get(position)
											.getStatus_operation()
											.get(which - 1).equals("拒收")) {
										final CustomDialog.Builder builder = new CustomDialog.Builder(
												context);
										// The dialog starts with an empty message; whatever
										// getMessage returns when 确定 is tapped is sent as the
										// reason.
										builder.setMessage("", true);
										builder.setTitle("拒收原因");
										builder.setPositiveButton("确定",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int which) {
														// Rejection sends status 5 together with the entered
														// reason.
														changestate(
																list.get(position)
																		.getBid_project_id(),
																position,
																5,
																builder.getMessage());
														dialog.dismiss();
													}
												});

										builder.setNegativeButton("取消",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int which) {
														dialog.dismiss();
													}
												});
										builder.create().show();
									} else if (list.get(position)
											.getStatus_operation()
											.get(which - 1).equals("成交")) {
								
								// "成交" sends status 9 at once, with no confirmation dialog and no
								// message.
								changestate(
										list.get(position).getBid_project_id(),
										position, 9);

									} else if (list.get(position)
											.getStatus_operation()
											.get(which - 1).equals("交易作废")) {
										final CustomDialog.Builder builder = new CustomDialog.Builder(
												context);
										builder.setMessage("", true);
										builder.setTitle("作废原因");
										builder.setPositiveButton("确定",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int which) {
														// Voiding the deal sends status 4 together with the
														// entered reason.
														changestate(
																list.get(position)
																		.getBid_project_id(),
																position,
																4,
																builder.getMessage());
														dialog.dismiss();
													}
												});

										builder.setNegativeButton("取消",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int which) {
														dialog.dismiss();
													}
												});
										builder.create().show();
									}
								}
							});
				}
				dialog.show();
				
			}
		});
		return view;
	}

	private class ViewHolder{
		private TextView tv_bianhao, plan_num, plan_time,
		plan_type, plan_monery, save_price;
		private RelativeLayout status_jj;
		
	}
	// 删除
	private void delete(String id, final int position) {
		// The row object is taken before the asynchronous request starts, so the callback works on
		// the row that was tapped.
		final JJMode row = list.get(position);
		((BaseActivity) context).showProgressBar();
		// For id "12" this requests ra_projects/12/delete?access_token= followed by the current
		// token.
		HttpUtils.executeDelete(context, "ra_projects/" + id
				+ "/delete?access_token=" + AbaseApp.getToken(), null,
				new HttpRequestListener() {

					@Override
					public void onSuccess(String result) {
						try {
							JSONObject json = new JSONObject(result);
							// The server reply carries a boolean status; on true, data is itself a
							// JSON string that is parsed again for msg, and on false error_message
							// holds the text to show.
							if (json.getBoolean("status")) {
								JSONObject js = new JSONObject(json
										.getString("data"));
								ToastUtil.show(context, js.getString("msg"));
								// The row deleted is removed wherever it now stands.
								list.remove(row);
								notifyDataSetChanged();
							} else {
								ToastUtil.show(context,json.getString("error_message"));
								// This specific error text clears the stored token and sends the
								// user to LoginActivity.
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
							// The progress bar is dismissed on this path as well as in the success
							// branch and onFailure, so every response closes it.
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

	/**
	 * Submits the project with a GET request, then reloads the whole list from page 1 through the
	 * hosting JJActivity instead of editing rows here.
	 */
	private void commit(String id, final int position) {
		((BaseActivity) context).showProgressBar();
		HttpUtils.executeGet(context, "ra_projects/" + id
				+ "/submit?access_token=" + AbaseApp.getToken(), null,
				new HttpRequestListener() {

					@Override
					public void onSuccess(String result) {
						((BaseActivity) context).dismissProgressBar();
						Log.i("TAG", result);
						try {
							JSONObject json = new JSONObject(result);
							if (json.getBoolean("status")) {
								JSONObject jsonObject = new JSONObject(json
										.getString("data"));
								ToastUtil.show(context,
										jsonObject.getString("msg"));
								((JJActivity) context).page=1;
								((JJActivity) context).list= new ArrayList<>();
								((JJActivity) context).getAll();
							} else {
								ToastUtil.show(context,
										json.getString("error_message"));
							}
						} catch (Exception e) {
							// Any exception during parsing or the reload calls ends up as this
							// parse-failure toast.
							ToastUtil.show(context, "解析失败");
						}
					}

					@Override
					public void onFailure(int errCode, String reason) {
						((BaseActivity) context).dismissProgressBar();
						ToastUtil.show(context, reason);
					}
				});
	}

	/**
	 * Sends a status change without a reason; only the "成交" action uses this overload.
	 */
	private void changestate(String id, final int position, int status) {
		((BaseActivity) context).showProgressBar();
		// With id "12" and status 9 the path is ra_projects/12/change?status=9&access_token=
		// followed by the token.
		HttpUtils.executeGet(context, "ra_projects/" + id + "/change?status="
				+ status + "&access_token=" + AbaseApp.getToken(), null,
				new HttpRequestListener() {

					@Override
					public void onSuccess(String result) {
						((BaseActivity) context).dismissProgressBar();
						Log.i("TAG", result);
						try {
							JSONObject json = new JSONObject(result);
							if (json.getBoolean("status")) {
								JSONObject jsonObject = new JSONObject(json
										.getString("data"));
								ToastUtil.show(context,
										jsonObject.getString("msg"));
								((JJActivity) context).page=1;
								((JJActivity) context).list= new ArrayList<>();
								((JJActivity) context).getAll();
							} else {
								ToastUtil.show(context,
										json.getString("error_message"));
							}
						} catch (Exception e) {
							ToastUtil.show(context, "解析失败");
						}
					}

					@Override
					public void onFailure(int errCode, String reason) {
						((BaseActivity) context).dismissProgressBar();
						ToastUtil.show(context, reason);
					}
				});
	}

	/**
	 * Same request as the three-argument overload, with the user's typed reason appended as a
	 * message parameter.
	 */
	private void changestate(String id, final int position, int status,
			String message) {
		((BaseActivity) context).showProgressBar();
		// The free-text message goes through HttpUtils.encodeParam before it is joined into the
		// query string; the reply handling matches the other overload.
		HttpUtils.executeGet(context, "ra_projects/" + id + "/change?status="
				+ status + "&access_token=" + AbaseApp.getToken() + "&message="
				+ HttpUtils.encodeParam(message), null, new HttpRequestListener() {

			@Override
			public void onSuccess(String result) {
				((BaseActivity) context).dismissProgressBar();
				Log.i("TAG", result);
				try {
					JSONObject json = new JSONObject(result);
					if (json.getBoolean("status")) {
						JSONObject jsonObject = new JSONObject(json
								.getString("data"));
						ToastUtil.show(context, jsonObject.getString("msg"));
						((JJActivity) context).page=1;
						((JJActivity) context).list= new ArrayList<>();
						((JJActivity) context).getAll();
					} else {
						ToastUtil.show(context, json.getString("error_message"));
					}
				} catch (Exception e) {
					ToastUtil.show(context, "解析失败");
				}
			}

			@Override
			public void onFailure(int errCode, String reason) {
				((BaseActivity) context).dismissProgressBar();
				ToastUtil.show(context, reason);
			}
		});
	}

}
