/*
 * Binds a list of orders to list rows and turns each row's buttons into order actions against the
 * server. getView picks one of two row layouts by product count and fills in the order number,
 * quantity, total and images. It then maps the order's workflow state to the status label and to
 * the text and visibility of the action buttons. The click handlers later branch on those same
 * button texts, so a label set in the state chain decides what a tap does: open details, fetch
 * tracking, confirm receipt, open the invoice, show a reason, or submit a reject or cancel
 * message. Server replies are JSON with status, data and error_message, and several paths reload
 * the list through the hosting OrderActivity, so the context must be that activity.
 */
package com.example.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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
import com.example.view.CustomDialog;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * Rows are never recycled: getView ignores convertView, inflates a new layout and binds new
 * listeners that capture the row's position on every call.
 */
public class OrderAdapter extends BaseAdapter {

	/**
	 * Held by reference, not copied: add() appends into the same list the caller passed in, and
	 * positions index straight into it for items, view types and every click handler.
	 */
	private List<OrdersDemo> orders;

	/**
	 * Cast to BaseActivity for the progress bar and to OrderActivity for reloads; any other
	 * Context makes those casts throw ClassCastException when a button is used.
	 */
	private Context context;
	private ImageLoader imageLoader;
	/**
	 * Overwritten by every getView call with the items of the row being built, so it only reflects
	 * the most recently bound row; click handlers read orders.get(position) instead.
	 */
	private List<Order_Product> order_Products;
	/**
	 * The two values getItemViewType returns; getView switches on them to choose the image-strip
	 * layout or the single-product layout.
	 */
	final int TYPE_1 = 0;
	final int TYPE_2 = 1;

	/**
	 * Takes the shared ImageLoader singleton and keeps the caller's order list as the backing
	 * data.
	 */
	public OrderAdapter(List<OrdersDemo> orders, Context context) {
		this.orders = orders;
		this.context = context;
		imageLoader = ImageLoader.getInstance();

	}

	/**
	 * Appends a further page of orders and calls notifyDataSetChanged so the list view asks for
	 * its rows again; a null list throws NullPointerException from addAll.
	 */
	public void add(List<OrdersDemo> list) {
		this.orders.addAll(list);
		notifyDataSetChanged();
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

		// The position doubles as the id, so an id names a row only while earlier entries stay in
		// place; appending keeps the existing ids unchanged.
		return position;
	}

	// orders with several products use the image strip layout, single-product orders the plain one
	@Override
	public int getItemViewType(int position) {
		// For example, 3 items give TYPE_1 and 1 item gives TYPE_2; an empty item list also gives
		// TYPE_2, where getView's get(0) then throws IndexOutOfBoundsException.
		return orders.get(position).getItems().size() > 1 ? TYPE_1 : TYPE_2;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder per call; it is final so the click listeners can read the buttons' current
		// labels at the moment they are tapped.
		final ViewHolder holder = new ViewHolder();
		final int type = getItemViewType(position);
		// Shows a placeholder while loading and on failure and another for an empty URI, caches in
		// memory and on disk, and decodes as RGB_565, which uses 2 bytes per pixel instead of the
		// 4 of ARGB_8888.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.banner_top)
				.showImageOnFail(R.drawable.banner_top)
				.showImageForEmptyUri(R.drawable.ic_launcher).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// Both cases below replace it with the order's workflow state; a state that matches no
		// branch of the chain leaves every label and visibility as the inflated layout defines it.
		String state = "";
		switch (type) {
		case TYPE_1:
			// Inflating with a null parent means the root's XML layout params are not resolved
			// against the list, and the passed convertView is discarded.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_orderlist2, null);

			holder.order_cancle1 = (Button) convertView
					.findViewById(R.id.order_cancle1);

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
			// num sums every product's quantity for the quantity label; the price label shows the
			// order's own total rather than anything derived from the item prices.
			int num = 0;
			float price;
			float priceAll = 0;
			order_Products = orders.get(position).getItems();
			holder.order_id.setText("订单号：" + orders.get(position).getNum());

			state = orders.get(position).getWorkflow_state();
			// Any exception while building the strip is printed and swallowed; if it happens
			// before the labels are set, the quantity and price views keep their layout text.
			try {
				for (int i = 0; i < order_Products.size(); i++) {
					ImageView img = new ImageView(context);
					// Each image is as wide as the strip's declared layout height and fills its
					// height; with an 80 px strip, 3 products take 3 × (80 + 20 + 10) = 330 px
					// including the margins set below.
					LayoutParams params = new LayoutParams(
							holder.toolbar_items.getLayoutParams().height,
							LayoutParams.FILL_PARENT);
					params.setMargins(20, 0, 10, 0);
					img.setLayoutParams(params);
					img.setScaleType(ScaleType.CENTER);
					imageLoader.displayImage("http://mall.shop.example"
							+ order_Products.get(i).getCover_url(), img, options);
					price = order_Products.get(i).getPrice();
					// Quantities add up across items: items with quantities 2 and 3 end with num
					// 5, shown as "数量：5".
					num +=  order_Products.get(i).getNum();
					priceAll += num * price;
					holder.toolbar_items.addView(img);

				}
				
				holder.order_num.setText("数量：" + num);
				holder.order_price.setText("实付款：￥"
						+ orders.get(position).getOrder_total());

			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		// Single-product rows read only index 0 of the items for name, quantity and photo.
		case TYPE_2:
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_orderlist, null);
			holder.order_cancle1 = (Button) convertView
					.findViewById(R.id.order_cancle1);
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
			order_Products = orders.get(position).getItems();
			holder.order_name.setText(order_Products.get(0).getName());
			holder.order_id.setText("订单号：" + orders.get(position).getNum());
			holder.order_num.setText("数量：" + order_Products.get(0).getNum());
			holder.order_price.setText("实付款：￥"
					+ orders.get(position).getOrder_total());
			state = orders.get(position).getWorkflow_state();
			imageLoader.displayImage("http://mall.shop.example" + order_Products.get(0).getCover_url(),
					holder.order_photo, options);
		
			break;
		}
	// Because each row is freshly inflated, a branch only has to change what differs from the
	// layout; the labels set here are the exact strings the click handlers compare against.
	if (state.equals("cutting")) {
			holder.order_state.setText("已拆单");
			holder.btn_pj.setText("订单详情");
			holder.btn_look.setVisibility(View.GONE);
			holder.order_cancle.setVisibility(View.GONE);
		} else if (state.equals("wait_pay")) {
			holder.order_state.setText("正在处理");
			holder.btn_pj.setText("订单详情");
			holder.btn_look.setText("查看物流");

		} else if (state.equals("paid")) {

			// A paid order turns order_cancle into the tracking button and btn_look into confirm
			// receipt, and reveals order_cancle1, whose handler opens the reject dialog.
			holder.order_cancle.setText("查看物流");
			holder.btn_look.setText("确认收货");
			holder.btn_pj.setText("订单详情");
			holder.order_state.setText("等待收货");
			holder.order_cancle1.setVisibility(View.VISIBLE);
		} else if (state.equals("stockout")) {
			// Only the status text changes; the buttons keep whatever labels the layout defines,
			// and their handlers dispatch on those.
			holder.order_state.setText("缺货中");
		} else if (state.equals("returning")) {
			holder.order_state.setText("退换货中");
			holder.btn_look.setText("查看物流");
		} else if (state.equals("canceled")) {
			holder.order_state.setText("已经取消");
			holder.btn_look.setVisibility(View.GONE);
			holder.btn_pj.setText("订单详情");
			// The cancel-reason label makes order_cancle's handler show getRejected_reason in a
			// read-only dialog.
			holder.order_cancle.setVisibility(View.VISIBLE);
			holder.order_cancle.setText("取消原因");
		} else if (state.equals("half_canceled")) {
			holder.btn_pj.setText("订单详情");
			holder.btn_look.setText("查看物流");
			holder.order_state.setText("部分取消");
		} else if (state.equals("finished")) {

			// Only single-product rows get the review button; its handler passes just the first
			// item's cover and id.
			if (type == TYPE_1) {
				holder.order_cancle.setVisibility(View.GONE);
			} else {
				holder.order_cancle.setVisibility(View.VISIBLE);
				holder.order_cancle.setText("订单评价");
			}
			holder.order_state.setText("已完成");
			holder.btn_pj.setText("订单详情");
			holder.btn_look.setVisibility(View.GONE);
			// An empty invoice URL keeps btn_look hidden; any other value relabels it so that a
			// tap opens that URL.
			if (orders.get(position).getInvoice_url().equals("")) {
				holder.btn_look.setVisibility(View.GONE);
			}else{
				holder.btn_look.setText("电子发票");
				holder.btn_look.setVisibility(View.VISIBLE);
			}
		
		} else if (state.equals("rejected")) {
			
			// The reject-reason label routes order_cancle's tap to a dialog showing
			// getRejected_reason.
			holder.order_cancle.setVisibility(View.VISIBLE);
			
			holder.order_cancle.setText("拒收原因");
			
			holder.order_state.setText("已拒收");
			holder.btn_pj.setText("订单详情");
			holder.btn_look.setVisibility(View.GONE);
		} else if (state.equals("wait_payment")) {
			
			holder.order_cancle.setVisibility(View.GONE);
			holder.order_state.setText("待付款");
			holder.btn_pj.setText("订单详情");
			holder.btn_look.setVisibility(View.GONE);
		}

		// In every state btn_pj opens the details screen with the order number under "id",
		// whatever its label says.
		holder.btn_pj.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, OrderDetailsActivity.class);
				in.putExtra("id", orders.get(position).getNum());
				context.startActivity(in);
				
			}
		
		});
		// Dispatches on the label set by the state chain: the confirm-receipt text calls the
		// finish endpoint, the invoice text opens the URL, and any other text, the layout default
		// included, requests tracking.
		holder.btn_look.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String action;
				if (holder.btn_look.getText().toString().equals("确认收货")) {
					action = "finish";
					
					((BaseActivity)context).showProgressBar();
					// Requests orders/{num}/finish with the token as a query parameter; the reply
					// is handled exactly as a tracking reply, so a reply without msg opens the
					// tracking screen.
					HttpUtils.executeGet(context, "orders/"
							+ orders.get(position).getNum() + "/" + action + "?access_token="
							+ AbaseApp.getToken(), null,
							new HttpRequestListener() {

								@Override
								public void onSuccess(String result) {
									((BaseActivity)context).dismissProgressBar();
									Log.i("TAG", result);
									try {
										JSONObject json = new JSONObject(
												result);
										// A reply missing status, or data that is not a JSON
										// string, throws into the catch below and shows the
										// parse-failure toast; data is itself a JSON text that is
										// parsed a second time.
										if (json.getBoolean("status")) {
											JSONObject jsonObject = new JSONObject(
													json.getString("data"));
											if(jsonObject.isNull("msg")){
												Gson gson = new Gson();
												// The track array becomes a List of TrackMode; Gson
												// builds an ArrayList for a List type, which is why
												// the Serializable cast for the extra succeeds.
												List<TrackMode> trackmodes = gson.fromJson(
														jsonObject.getString("track"),
														new TypeToken<List<TrackMode>>() {
														}.getType());
												Intent in = new Intent(
														context,
														Order_wl_Activity.class);
												in.putExtra("list",
														(Serializable) trackmodes);
												in.putExtra("num", orders.get(position).getNum());
												context.startActivity(in);
											}else{
												// A msg in data means there is no tracking to show:
												// it is toasted and the list reloads from page 1
												// through the hosting OrderActivity.
												ToastUtil.show(context, jsonObject.getString("msg"));
												((OrderActivity) context).page = 1;
												((OrderActivity)context).getOrdersByo("");
											}
										
										} else {
											ToastUtil.show(context,
													json.getString("error_message"));
										}
									} catch (Exception e1) {
										ToastUtil.show(context, "解析失败");
									}

								}

								@Override
								public void onFailure(int errCode, String reason) {
									((BaseActivity)context).dismissProgressBar();
									ToastUtil.show(context, reason);

								}
							});
				}else if(holder.btn_look.getText().toString().equals("电子发票")){
					// Hands the invoice URL to any app that handles ACTION_VIEW; with none
					// installed, startActivity throws ActivityNotFoundException.
					Uri uri = Uri.parse(orders.get(position).getInvoice_url());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					context.startActivity(intent);
				}else{
					// Same request and reply handling as the finish path, but against the track
					// endpoint.
					action = "track";
					
					((BaseActivity)context).showProgressBar();
					HttpUtils.executeGet(context, "orders/"
							+ orders.get(position).getNum() + "/" + action + "?access_token="
							+ AbaseApp.getToken(), null,
							new HttpRequestListener() {

								@Override
								public void onSuccess(String result) {
									((BaseActivity)context).dismissProgressBar();
									Log.i("TAG", result);
									try {
										JSONObject json = new JSONObject(
												result);
										if (json.getBoolean("status")) {
											JSONObject jsonObject = new JSONObject(
													json.getString("data"));
											if(jsonObject.isNull("msg")){
												Gson gson = new Gson();
												List<TrackMode> trackmodes = gson.fromJson(
														jsonObject.getString("track"),
														new TypeToken<List<TrackMode>>() {
														}.getType());
												Intent in = new Intent(
														context,
														Order_wl_Activity.class);
												in.putExtra("list",
														(Serializable) trackmodes);
												in.putExtra("num", orders.get(position).getNum());
												context.startActivity(in);
											}else{
												ToastUtil.show(context, jsonObject.getString("msg"));
												((OrderActivity) context).page = 1;
												((OrderActivity)context).getOrdersByo("");
											}
										
										} else {
											ToastUtil.show(context,
													json.getString("error_message"));
										}
									} catch (Exception e1) {
										ToastUtil.show(context, "解析失败");
									}

								}

								@Override
								public void onFailure(int errCode, String reason) {
									((BaseActivity)context).dismissProgressBar();
									ToastUtil.show(context, reason);

								}
							});
				}
			

			}
		});

		// Visible only for paid orders; the dialog collects a reject message, and confirming shows
		// the progress bar before sending it.
		holder.order_cancle1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final CustomDialog.Builder builder = new CustomDialog.Builder(
						context);
				builder.setMessage("", true);
				builder.setTitle("填写拒收原因");
				builder.setPositiveButton("确定",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								
								((BaseActivity)context).showProgressBar();
								// The entered text is URL-encoded (UTF-8) before it is appended to the query.
								HttpUtils.executeGet(context, "orders/"
										+ orders.get(position).getNum() + "/"
										+ "reject" + "?access_token="
										+ AbaseApp.getToken() + "&message="
										+ HttpUtils.encodeParam(builder.getMessage()), null,
										new HttpRequestListener() {

											@Override
											public void onSuccess(String result) {
												((BaseActivity)context).dismissProgressBar();
												Log.i("TAG", result);
												try {
													JSONObject json = new JSONObject(
															result);
													// Here the data object is expected to carry msg; it
													// is toasted and the list reloads from page 1, so
													// the row picks up its new state.
													if (json.getBoolean("status")) {
														JSONObject jsonObject = new JSONObject(
																json.getString("data"));
														ToastUtil.show(
																context,
																jsonObject.getString("msg"));
														((OrderActivity) context).page = 1;
														((OrderActivity) context)
																.getOrdersByo("");
													} else {
														ToastUtil
																.show(context,
																		json.getString("error_message"));
													}
												} catch (Exception e) {
													ToastUtil.show(context, "解析失败");
												}

											}

											@Override
											public void onFailure(int errCode,
													String reason) {
												((BaseActivity)context).dismissProgressBar();
												ToastUtil.show(context, reason);

											}
										});
							}

						});
				builder.setNegativeButton("取消",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

							}
						});
				builder.create().show();
			}
		});
		// Dispatches on order_cancle's label: review opens CommentActivity, tracking fetches the
		// track list, the two reason labels show a read-only dialog, and any other text, the
		// layout default included, asks for a cancel message.
		holder.order_cancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (holder.order_cancle.getText().equals("订单评价")) {

					// CommentActivity receives the order number plus the cover URL and id of the
					// first item only.
					Intent in = new Intent(context, CommentActivity.class);
					in.putExtra("id", orders.get(position).getNum());
					in.putExtra("url", orders.get(position).getItems()
							.get(0).getCover_url());
					in.putExtra("product_id", orders.get(position)
							.getItems().get(0).getId());
					context.startActivity(in);

				} else if (holder.order_cancle.getText().toString()
						.equals("查看物流")) {
					
					((BaseActivity)context).showProgressBar();
					// Builds the track path inline; the reply handling matches the btn_look
					// tracking path.
					HttpUtils.executeGet(context, "orders/"
							+ orders.get(position).getNum() + "/"
							+ "track?access_token=" + AbaseApp.getToken(), null,
							new HttpRequestListener() {

								@Override
								public void onSuccess(String result) {
									((BaseActivity)context).dismissProgressBar();
									Log.i("TAG", result);
									try {
										JSONObject json = new JSONObject(
												result);
										if (json.getBoolean("status")) {
											JSONObject jsonObject = new JSONObject(
													json.getString("data"));
											if(jsonObject.isNull("msg")){
												Gson gson = new Gson();
												List<TrackMode> trackmodes = gson.fromJson(
														jsonObject.getString("track"),
														new TypeToken<List<TrackMode>>() {
														}.getType());
												Intent in = new Intent(
														context,
														Order_wl_Activity.class);
												in.putExtra("list",
														(Serializable) trackmodes);
												in.putExtra("num", orders.get(position).getNum());
												context.startActivity(in);
											}else{
												ToastUtil.show(context, jsonObject.getString("msg"));
												((OrderActivity) context).page = 1;
												((OrderActivity)context).getOrdersByo("");
											}
										
										} else {
											ToastUtil.show(context,
													json.getString("error_message"));
										}
									} catch (Exception e1) {
										ToastUtil.show(context, "解析失败");
									}

								}

								@Override
								public void onFailure(int errCode, String reason) {
									((BaseActivity)context).dismissProgressBar();
									ToastUtil.show(context, reason);

								}
							});
				} else if (holder.order_cancle.getText().toString()
						.equals("拒收原因")) {
					final CustomDialog.Builder builder = new CustomDialog.Builder(
							context);
					// Shows the order's stored rejection reason; both dialog buttons only dismiss.
					builder.setMessage(orders.get(position)
							.getRejected_reason());
					builder.setTitle("拒收原因");
					builder.setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}

							});
					builder.setNegativeButton("取消",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();

								}
							});
					builder.create().show();
				} else if (holder.order_cancle.getText().toString()
						.equals("取消原因")) {
					final CustomDialog.Builder builder = new CustomDialog.Builder(
							context);
					// The cancel reason is also read from getRejected_reason; no separate field is
					// used.
					builder.setMessage(orders.get(position)
							.getRejected_reason());
					builder.setTitle("取消原因");
					builder.setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}

							});
					builder.setNegativeButton("取消",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();

								}
							});
					builder.create().show();
				} else {
					// The entered reason is trimmed and URL-encoded (UTF-8) before it is sent with the
					// cancel request.
					final CustomDialog.Builder builder = new CustomDialog.Builder(
							context);
					builder.setMessage("", true);
					builder.setTitle("填写取消原因");
					builder.setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									
									// On success the reply's msg is toasted and the list reloads
									// from page 1; a false status toasts error_message instead.
									HttpUtils.executeGet(
											context,
											"orders/"
													+ orders.get(position)
															.getNum() + "/"
													+ "cancel"
													+ "?access_token="
													+ AbaseApp.getToken()
													+ "&message="
													+ HttpUtils.encodeParam(builder.getMessage()
															.trim()),
											null, new HttpRequestListener() {

												@Override
												public void onSuccess(
														String result) {
													((BaseActivity)context).dismissProgressBar();
													Log.i("TAG", result);
													try {
														JSONObject json = new JSONObject(
																result);
														if (json.getBoolean("status")) {
															JSONObject jsonObject = new JSONObject(
																	json.getString("data"));
															ToastUtil
																	.show(context,
																			jsonObject
																					.getString("msg"));
															((OrderActivity) context).page = 1;
															((OrderActivity) context)
																	.getOrdersByo("");
														} else {
															ToastUtil
																	.show(context,
																			json.getString("error_message"));
														}
													} catch (Exception e) {
														ToastUtil.show(context,
																"解析失败");
													}

												}

												@Override
												public void onFailure(
														int errCode,
														String reason) {
													((BaseActivity)context).dismissProgressBar();
													ToastUtil
															.show(context,
																	reason);

												}
											});
								}

							});
					builder.setNegativeButton("取消",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();

								}
							});
					builder.create().show();
				}

			}
		});

		// Returns the new row; nothing is stored as a view tag, so the holder lives on only
		// through the listeners that captured it.
		return convertView;
	}

	/**
	 * Bundle of row view references filled in getView; fields a layout does not look up stay null,
	 * such as order_name and order_photo on image-strip rows.
	 */
	private class ViewHolder {

		private LinearLayout ll_type;
		private LinearLayout toolbar_items;
		public TextView order_id;
		public TextView order_name;
		public TextView order_price;
		public TextView order_state;
		public TextView order_num;
		public ImageView order_photo;
		public Button order_cancle;
		/**
		 * Looked up in both layouts; only the paid state makes it visible.
		 */
		private Button order_cancle1;
		public Button btn_pj;
		public Button btn_look;
		private HorizontalScrollView horizontalScrollView;
	}
}
