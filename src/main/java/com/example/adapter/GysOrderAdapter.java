/*
 * Binds a list of orders to list rows, choosing one of two row layouts by how many items an order
 * holds and filling in the order number, item images, quantity and price. getView inflates a fresh
 * row on every call, fills a ViewHolder, then maps the order's workflow state onto the state text
 * and the button labels. The click listeners later read those same labels back to choose which
 * request to send, so a label set in the state mapping is also the key that selects the action.
 * Every request goes through HttpUtils.executeGet with the token from AbaseApp and shows the host
 * activity's progress bar. On reply it opens the tracking screen, shows a message, or reloads the
 * host OrderActivity from page 1.
 */
package com.example.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.activity.CommentActivity;
import com.example.activity.OrderActivity;
import com.example.activity.OrderDetailsActivity;
import com.example.activity.Order_wl_Activity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.Order_Product;
import com.example.model.OrdersDemo;
import com.example.model.TrackMode;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;

/**
 * The context passed in must be a BaseActivity, because every network path casts it to show and
 * hide the progress bar. Paths that refresh the list also cast it to OrderActivity, so any other
 * host fails with a ClassCastException there.
 */
public class GysOrderAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Holds the reference handed to the constructor, not a copy, so add() appends to the caller's
	 * list as well.
	 */
	private List<OrdersDemo> orders;
	/**
	 * Scratch field that each getView call overwrites with the current order's items; it holds no
	 * state between rows.
	 */
	private List<Order_Product> order_Products;
	/**
	 * The shared ImageLoader singleton; it must be configured elsewhere before displayImage is
	 * called.
	 */
	private ImageLoader imageLoader;
	/**
	 * Returned by getItemViewType for orders with more than one item; TYPE_2 (1) covers one item
	 * or none.
	 */
	final int TYPE_1 = 0;
	final int TYPE_2 = 1;

	public GysOrderAdapter(List<OrdersDemo> orders, Context context) {
		this.orders = orders;
		this.context = context;
		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Appends the next page of orders and calls notifyDataSetChanged so the list redraws with the
	 * new count.
	 */
	public void add(List<OrdersDemo> list) {
		this.orders.addAll(list);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift whenever orders is changed.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// For example, an order with 3 items gives TYPE_1 and the thumbnail strip, while 1 item
		// gives TYPE_2 and the single-product layout. An empty item list also gives TYPE_2, whose
		// branch then reads item 0 and throws.
		if (orders.get(position).getItems().size() > 1)
			return TYPE_1;
		else
			return TYPE_2;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder is made on every call and is not stored on the view, so the final holder
		// captured by the listeners below always refers to this row's widgets.
		final ViewHolder holder = new ViewHolder();
		int type = getItemViewType(position);
		// Built on each call; images that fail or are still loading show banner_top, and an empty
		// URI shows ic_launcher.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.banner_top) // 设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.ic_launcher) // 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.banner_top) // 设置图片加载或解码过程中发生错误显示的图片
		.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
		.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build(); // 创建配置过得DisplayImageOption对象

		// Stays empty if no case matches, and the empty string matches none of the state branches
		// below, so the layout's default labels remain.
		String state = "";
		switch (type) {
		case TYPE_1:
			// convertView is always replaced by a fresh inflation, so a recycled row of the other
			// layout is never reused and every widget starts from its layout defaults.
			convertView = (LayoutInflater.from(context)).inflate(
					R.layout.item_orderlist2, null);
			holder.order_id = (TextView) convertView
					.findViewById(R.id.tv_order_id);
			holder.toolbar_items = (LinearLayout) convertView
					.findViewById(R.id.toolbar_items);
			holder.order_cancle = (Button) convertView
					.findViewById(R.id.order_cancle);
			holder.order_price = (TextView) convertView
					.findViewById(R.id.order_price);
			holder.order_state = (TextView) convertView
					.findViewById(R.id.tv_order_state);
			holder.order_num = (TextView) convertView
					.findViewById(R.id.order_num);
			holder.btn_look = (Button) convertView.findViewById(R.id.order_look);
			holder.btn_pj = (Button) convertView.findViewById(R.id.order_pj);
			// Running totals for the multi-item row, summed over every item in the loop below.
			float priceAll = 0;
			int num = 0;
			// Reads the items of the order at this position; the listeners read
			// orders.get(position) again when clicked rather than using this field.
			order_Products = orders.get(position).getItems();
			holder.order_id.setText("订单号："
					+ orders.get(position).getNum());
			state = orders.get(position).getWorkflow_state();
			// The try covers the whole loop. An exception from any item stops later thumbnails
			// from being added and leaves the quantity and price labels at their layout text.
			try {
				// One ImageView is created per item and appended to the strip, so the strip shows
				// as many thumbnails as the order has items.
				for (int i = 0; i < order_Products.size(); i++) {
					ImageView img = new ImageView(context);
					// The thumbnail width copies the strip's declared height, so thumbnails are
					// square when that height is a fixed size; the height is MATCH_PARENT.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							holder.toolbar_items.getLayoutParams().height,LinearLayout.LayoutParams.MATCH_PARENT);
					params.setMargins(20, 0, 10, 0);
					img.setLayoutParams(params);
					img.setScaleType(ImageView.ScaleType.CENTER);
					// Cover URLs are relative paths appended to a fixed host prefix.
					imageLoader.displayImage("http://mall.shop.example"
							+ order_Products.get(i).getCover_url(), img, options);
					float price = order_Products.get(i).getPrice();
					// After the loop num holds the summed quantity, and that is what the
					// quantity label shows.
					num += order_Products.get(i).getNum();
					// Each line adds quantity times unit price. For example, items of 2 × 9.99 and
					// 1 × 5.5 sum to about 25.48.
					priceAll = priceAll + order_Products.get(i).getNum() * price;
					holder.toolbar_items.addView(img);
				}
				holder.order_num.setText("数量：" + num);
				// Rounds the float total to two decimals, half up, before display. For example, a
				// float sum that lands just below 25.48 is shown as 25.48 rather than a long
				// binary tail.
				BigDecimal bd = new BigDecimal(priceAll);
				priceAll = bd.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
				holder.order_price.setText("实付款：" + "￥" + priceAll);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case TYPE_2:
			convertView = (LayoutInflater.from(context)).inflate(
					R.layout.item_orderlist, null);
			holder.order_id = (TextView) convertView
					.findViewById(R.id.tv_order_id);
			holder.toolbar_items = (LinearLayout) convertView
					.findViewById(R.id.toolbar_items);
			holder.ll_type = (LinearLayout) convertView
					.findViewById(R.id.ll_type);
			holder.order_photo = (ImageView) convertView
					.findViewById(R.id.order_photo);
			holder.order_cancle = (Button) convertView
					.findViewById(R.id.order_cancle);
			holder.order_name = (TextView) convertView
					.findViewById(R.id.order_name);
			holder.order_price = (TextView) convertView
					.findViewById(R.id.order_price);
			holder.order_state = (TextView) convertView
					.findViewById(R.id.tv_order_state);
			holder.order_num = (TextView) convertView
					.findViewById(R.id.order_num);
			holder.btn_look = (Button) convertView.findViewById(R.id.order_look);
			holder.btn_pj = (Button) convertView.findViewById(R.id.order_pj);
			// The single-item layout reads only item 0 for name, quantity, price and image, so it
			// needs at least one item.
			order_Products = orders.get(position).getItems();
			holder.order_name.setText(order_Products.get(0).getName());
			holder.order_id.setText("订单号："
					+ orders.get(position).getNum());
			holder.order_num.setText("数量："
					+ order_Products.get(0).getNum());
			// Unlike the multi-item row, this product is concatenated without rounding, so the raw
			// float text is shown.
			holder.order_price.setText("实付款：" + "￥"
					+ order_Products.get(0).getNum()
					* order_Products.get(0).getPrice());
			state = orders.get(position).getWorkflow_state();
			imageLoader.displayImage("http://mall.shop.example" + order_Products.get(0).getCover_url(),
					holder.order_photo, options);

			break;
		default:
			break;
		}

		//根据订单状态动态配置订单按钮样式
		holder.order_cancle.setVisibility(View.GONE);
		// Unknown states match no branch and keep the layout's default labels and visibility. The
		// labels set here decide which action btn_look and order_cancle run when clicked.
		if(state.equals("cutting")){
			holder.order_state.setText("已拆单");
			holder.btn_pj.setText("订单详情");
		}else if (state.equals("wait_pay")) {
			holder.order_state.setText("正在处理");
			holder.btn_pj.setText("订单详情");
			holder.btn_look.setText("发货");
		} else if (state.equals("paid")) {
			holder.order_cancle.setVisibility(View.GONE);
			holder.order_cancle.setText("查看物流");
			holder.btn_look.setText("完成");
			holder.btn_pj.setText("订单详情");
			holder.order_state.setText("等待收货");
		} else if (state.equals("stockout")) {
			holder.order_state.setText("缺货中");
		} else if (state.equals("returning")) {
			holder.order_state.setText("退换货中");
			holder.btn_look.setText("查看物流");
		} else if (state.equals("canceled")) {
			holder.order_state.setText("已经取消");
			holder.btn_look.setVisibility(View.GONE);
			holder.btn_pj.setText("订单详情");
			holder.order_cancle.setVisibility(View.GONE);
		} else if (state.equals("half_canceled")) {
			holder.btn_pj.setText("订单详情");
			holder.btn_look.setText("查看物流");
			holder.btn_look.setVisibility(View.GONE);
			holder.order_state.setText("部分取消");
		} else if (state.equals("finished")) {
			// Both branches leave order_cancle hidden. The single-item branch still sets its
			// label, which the order_cancle listener checks to open the comment screen.
			if (type == TYPE_1) {
				holder.order_cancle.setVisibility(View.GONE);
			} else {
				holder.order_cancle.setText("订单评价");
				holder.order_cancle.setVisibility(View.GONE);
			}
			holder.order_state.setText("已完成");
			holder.btn_pj.setText("订单详情");
			holder.btn_look.setVisibility(View.GONE);
		}		
		
		
		//点击订单详情
		holder.btn_pj.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes the order number under the key "id", not a database id.
				Intent in = new Intent(context, OrderDetailsActivity.class);
				in.putExtra("id", orders.get(position).getNum());
				context.startActivity(in);
			}
		});
		//点击发货、完成、确认收货或查看物流
		holder.btn_look.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Picks the request by btn_look's current label: 确认收货 calls orders/{num}/finish,
				// 发货 calls supmanage/deliver, 完成 calls supmanage/finish, and any other label,
				// including 查看物流 and the layout default, calls orders/{num}/track.
				String op = "";
				if(holder.btn_look.getText().toString().equals("确认收货")){
					op = "finish";
					((BaseActivity) context).showProgressBar();
					// The token is sent as an access_token query parameter, and the order number
					// is placed in the path.
					HttpUtils.executeGet(context, "orders/"
							+ orders.get(position).getNum() + "/" + op + "?access_token="+AbaseApp.getToken(),
							null, new HttpRequestListener() {

								@Override
								public void onSuccess(String result) {
									((BaseActivity) context)
											.dismissProgressBar();
									Log.i("TAG", result);
									try {
										// The reply envelope is expected to have a boolean status
										// and, on success, a data field holding a JSON object as a
										// string. A missing key throws and lands in the catch.
										JSONObject json = new JSONObject(result);
										if (json.getBoolean("status")) {
											JSONObject jsonObject = new JSONObject(
													json.getString("data"));
											// With no msg in data, the reply carries tracking
											// entries under "track". With a msg, the server
											// declined or reported something, and the list is
											// reloaded instead.
											if (jsonObject.isNull("msg")) {
												Gson gson = new Gson();
												// The TypeToken keeps the generic element type, so
												// Gson builds a List of TrackMode rather than a list
												// of maps.
												List<TrackMode> trackmodes = gson
														.fromJson(
																jsonObject
																		.getString("track"),
																new TypeToken<List<TrackMode>>() {
																}.getType());
												Intent in = new Intent(
														context,
														Order_wl_Activity.class);
												// The Gson-built List is cast to Serializable so it
												// can travel as an Intent extra; each TrackMode must
												// be serializable for the extra to be written.
												in.putExtra("list",
														(Serializable) trackmodes);
												in.putExtra("num", orders.get(position).getNum());
												context.startActivity(in);
											} else {
												// Resetting page to 1 before getOrdersByo("")
												// reloads the list from the first page, so the
												// changed order state is shown.
												ToastUtil.show(
														context,
														jsonObject
																.getString("msg"));
												((OrderActivity) context).page = 1;
												((OrderActivity) context).getOrdersByo("");
											}
										} else {
											// status false: the server's error_message is shown,
											// and the list is not reloaded.
											ToastUtil.show(
													context,
													json.getString("error_message"));
										}
									} catch (Exception e) {
										// Any JSON or Gson failure, including a missing key, ends
										// here with a generic toast. The progress bar is already
										// dismissed.
										ToastUtil
												.show(context, "解析失败");
									}
								}

								@Override
								public void onFailure(int errCode, String reason) {
									((BaseActivity) context)
											.dismissProgressBar();
									// Network failures only dismiss the progress bar and show the
									// reason; nothing is retried.
									ToastUtil.show(context, reason);
								}
							});
				} else if(holder.btn_look.getText().toString().equals("发货")){
					((BaseActivity) context).showProgressBar();
					// Shown as 发货 for wait_pay orders. It uses the order number as the "no" query
					// value rather than a path segment, and handles the reply the same way as the
					// other branches.
					HttpUtils.executeGet(context, "supmanage/deliver?no="
							+ orders.get(position).getNum() + "&access_token="+AbaseApp.getToken(),
							null, new HttpRequestListener() {

								@Override
								public void onSuccess(String result) {
									((BaseActivity) context)
											.dismissProgressBar();
									Log.i("TAG", result);
									try {
										JSONObject json = new JSONObject(result);
										if (json.getBoolean("status")) {
											JSONObject jsonObject = new JSONObject(
													json.getString("data"));
											if (jsonObject.isNull("msg")) {
												Gson gson = new Gson();
												List<TrackMode> trackmodes = gson
														.fromJson(
																jsonObject
																		.getString("track"),
																new TypeToken<List<TrackMode>>() {
																}.getType());
												Intent in = new Intent(
														context,
														Order_wl_Activity.class);
												in.putExtra("list",
														(Serializable) trackmodes);
												in.putExtra("num", orders.get(position).getNum());
												context.startActivity(in);
											} else {
												ToastUtil.show(
														context,
														jsonObject
																.getString("msg"));
												((OrderActivity) context).page = 1;
												((OrderActivity) context).getOrdersByo("");
											}
										} else {
											ToastUtil.show(
													context,
													json.getString("error_message"));
										}
									} catch (Exception e) {
										ToastUtil
												.show(context, "解析失败");
									}
								}

								@Override
								public void onFailure(int errCode, String reason) {
									((BaseActivity) context)
											.dismissProgressBar();
									ToastUtil.show(context, reason);
								}
							});
				} else if(holder.btn_look.getText().toString().equals("完成")){
					((BaseActivity) context).showProgressBar();
					// Shown as 完成 for paid orders, using the same reply handling: tracking list,
					// message plus reload, or error toast.
					HttpUtils.executeGet(context, "supmanage/finish?no="
							+ orders.get(position).getNum() + "&access_token="+AbaseApp.getToken(),
							null, new HttpRequestListener() {

								@Override
								public void onSuccess(String result) {
									((BaseActivity) context)
											.dismissProgressBar();
									Log.i("TAG", result);
									try {
										JSONObject json = new JSONObject(result);
										if (json.getBoolean("status")) {
											JSONObject jsonObject = new JSONObject(
													json.getString("data"));
											if (jsonObject.isNull("msg")) {
												Gson gson = new Gson();
												List<TrackMode> trackmodes = gson
														.fromJson(
																jsonObject
																		.getString("track"),
																new TypeToken<List<TrackMode>>() {
																}.getType());
												Intent in = new Intent(
														context,
														Order_wl_Activity.class);
												in.putExtra("list",
														(Serializable) trackmodes);
												in.putExtra("num", orders.get(position).getNum());
												context.startActivity(in);
											} else {
												ToastUtil.show(
														context,
														jsonObject
																.getString("msg"));
												((OrderActivity) context).page = 1;
												((OrderActivity) context).getOrdersByo("");
											}
										} else {
											ToastUtil.show(
													context,
													json.getString("error_message"));
										}
									} catch (Exception e) {
										ToastUtil
												.show(context, "解析失败");
									}
								}

								@Override
								public void onFailure(int errCode, String reason) {
									((BaseActivity) context)
											.dismissProgressBar();
									ToastUtil.show(context, reason);
								}
							});
				} else {
					// Reached for any other label, such as 查看物流 on returning orders; it fetches
					// the order's tracking data.
					op = "track";
					((BaseActivity) context).showProgressBar();
					HttpUtils.executeGet(context, "orders/"
							+ orders.get(position).getNum() + "/" + op + "?access_token="+AbaseApp.getToken(),
							null, new HttpRequestListener() {

								@Override
								public void onSuccess(String result) {
									((BaseActivity) context)
											.dismissProgressBar();
									Log.i("TAG", result);
									try {
										JSONObject json = new JSONObject(result);
										if (json.getBoolean("status")) {
											JSONObject jsonObject = new JSONObject(
													json.getString("data"));
											if (jsonObject.isNull("msg")) {
												Gson gson = new Gson();
												List<TrackMode> trackmodes = gson
														.fromJson(
																jsonObject
																		.getString("track"),
																new TypeToken<List<TrackMode>>() {
																}.getType());
												Intent in = new Intent(
														context,
														Order_wl_Activity.class);
												in.putExtra("list",
														(Serializable) trackmodes);
												in.putExtra("num", orders.get(position).getNum());
												context.startActivity(in);
											} else {
												ToastUtil.show(
														context,
														jsonObject
																.getString("msg"));
												((OrderActivity) context).page = 1;
												((OrderActivity) context).getOrdersByo("");
											}
										} else {
											ToastUtil.show(
													context,
													json.getString("error_message"));
										}
									} catch (Exception e) {
										ToastUtil
												.show(context, "解析失败");
									}
								}

								@Override
								public void onFailure(int errCode, String reason) {
									((BaseActivity) context)
											.dismissProgressBar();
									ToastUtil.show(context, reason);
								}
							});
				}

			}
		});
		//订单评价、查看物流、取消订单
		holder.order_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// order_cancle is dispatched by its label too: 订单评价 opens the comment screen, 查看物流
				// fetches tracking, and any other text sends a cancel request.
				if (holder.order_cancle.getText().equals("订单评价")) {
					Intent in = new Intent(context, CommentActivity.class);
					in.putExtra("id", orders.get(position).getNum());
					// The comment screen gets the first item's cover URL and id, so for a
					// multi-item order only item 0 is passed.
					in.putExtra("url", orders.get(position).getItems().get(0).getCover_url());
					in.putExtra("product_id", orders.get(position).getItems().get(0).getId());
					context.startActivity(in);
				} else if(holder.order_cancle.getText().toString().equals("查看物流")){
					((BaseActivity) context)
							.showProgressBar();
					// Same tracking request and reply handling as the btn_look fallback branch.
					HttpUtils.executeGet(context, "orders/"
							+ orders.get(
									position).getNum() + "/track?access_token="+AbaseApp.getToken(), null,
							new HttpRequestListener() {

								@Override
								public void onSuccess(
										String result) {
									((BaseActivity) context)
											.dismissProgressBar();
									Log.i("TAG", result);
									try {
										JSONObject json = new JSONObject(
												result);
										if (json.getBoolean("status")) {
											JSONObject jsonObject = new JSONObject(
													json.getString("data"));
											if (jsonObject
													.isNull("msg")) {
												Gson gson = new Gson();
												List<TrackMode> trackmodes = gson
														.fromJson(
																jsonObject
																		.getString("track"),
																new TypeToken<List<TrackMode>>() {
																}.getType());
												Intent in = new Intent(
														context,
														Order_wl_Activity.class);
												in.putExtra("list",
														(Serializable) trackmodes);
												in.putExtra("num", orders.get(position).getNum());
												context.startActivity(in);
											} else {
												ToastUtil
														.show(
																context,
																jsonObject
																		.getString("msg"));
												((OrderActivity) context).page = 1;
												((OrderActivity) context).getOrdersByo("");
											}
										} else {
											ToastUtil
													.show(context,
															json.getString("error_message"));
										}
									} catch (Exception e) {
										ToastUtil.show(
												context, "解析失败");
									}

								}

								@Override
								public void onFailure(
										int errCode,
										String reason) {
									((BaseActivity) context)
											.dismissProgressBar();
									ToastUtil.show(context,
											reason);
								}

							});
				} else {
					((BaseActivity) context)
							.showProgressBar();
					// Cancel request for the order; unlike the other paths, it never opens the
					// tracking screen.
					HttpUtils.executeGet(context, "orders/"
							+ orders.get(
									position).getNum() + "/cancel?access_token="+AbaseApp.getToken(), null,
							new HttpRequestListener() {
								@Override
								public void onSuccess(String result) {
									((BaseActivity) context)
											.dismissProgressBar();
									Log.i("TAG", result);
									try {
										JSONObject json = new JSONObject(
												result);
										// On status true it always shows data.msg and reloads from
										// page 1. If msg is absent, getString throws and the
										// generic failure toast is shown instead.
										if (json.getBoolean("status")) {
											JSONObject jsonObject = new JSONObject(
													json.getString("data"));
											ToastUtil
													.show(context, jsonObject
															.getString("msg"));
											((OrderActivity) context).page = 1;
											((OrderActivity) context).getOrdersByo("");
										} else {
											ToastUtil
													.show(context,
															json.getString("error_message"));
										}
									} catch (Exception e) {
										ToastUtil.show(
												context, "解析失败");
									}

								}

								@Override
								public void onFailure(
										int errCode,
										String reason) {
									((BaseActivity) context)
											.dismissProgressBar();
									ToastUtil.show(context,
											reason);
								}

							});
				}
			}
		});
		// Returns the newly inflated row, never the convertView that was passed in.
		return convertView;
	}

	/**
	 * Holds the widgets of one row. order_name, ll_type and order_photo are set only for the
	 * single-item layout, and toolbar_items only has thumbnails added in the multi-item layout.
	 */
	private class ViewHolder {
		public TextView order_state;
		public TextView order_num;
		public TextView order_id;
		public TextView order_price;
		public Button btn_look;
		public Button order_cancle;
		public Button btn_pj;
		public TextView order_name;
		private HorizontalScrollView horizontalScrollView;
		private LinearLayout toolbar_items;
		private LinearLayout ll_type;
		public ImageView order_photo;

	}

}
