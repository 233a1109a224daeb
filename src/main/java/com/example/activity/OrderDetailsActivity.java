/*
 * Loads one order by its id and fills a detail screen with it. initUI binds the views and reads
 * the id from the intent, and initData then sends a GET for that order with the access token. The
 * callback parses the "data" array and reads only its first element into the labels, the item
 * list, the address and the totals. Linked-order rows start a new instance of this activity with
 * the linked id, so parent and child orders are reached by stacking screens. The progress bar is
 * shown before the request and dismissed on both the success and the failure callback.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.adapter.OrderDetailsAdapter;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.OrdersDemo;
import com.example.util.ToastUtil;
import com.example.view.NoScrollListView;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 *
 */
public class OrderDetailsActivity extends BaseActivity {

	private TextView order_num_shop; // 商城编码
	private TextView order_num; // 订单编号
	private TextView order_state; // 订单状态
	private OrderDetailsAdapter adapter;
	private NoScrollListView list_view;

	private TextView order_buy_type;
	private TextView order_cg;
	private TextView order_fp;
	private TextView order_up;
	private TextView order_content;
	private TextView emall_order, order_remark;

	private TextView tv_spzj, tv_yf, tv_xfk, tv_create_time;

	private TextView addres_name, address_phoneNumber, address_address;

	/**
	 * Set from the intent extra "id", the same key the linked-order rows use when they start this
	 * activity.
	 */
	private String id = "";
	/**
	 * Holds the parsed response, and only index 0 is read; the link click listeners read it again
	 * when they are tapped.
	 */
	private List<OrdersDemo> demo;

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.layout_order_details);
		Abase.getActManager().addActivity(this);
		id = getIntent().getStringExtra("id");
		// Hides the base title bar because this layout has its own back button, sureOrder_back.
		rl_title.setVisibility(View.GONE);
		findViewById(R.id.sureOrder_back).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Result code 201 is set only on this button; the error paths call
						// finish() without setting a result here.
						setResult(201);
						finish();
					}
				});

		order_num_shop = (TextView) findViewById(R.id.order_num_shop);
		order_num = (TextView) findViewById(R.id.order_num);
		order_state = (TextView) findViewById(R.id.order_state);
		list_view = (NoScrollListView) findViewById(R.id.list_view);

		order_buy_type = (TextView) findViewById(R.id.order_buy_type);
		order_cg = (TextView) findViewById(R.id.order_cg);
		order_fp = (TextView) findViewById(R.id.order_fp);
		order_up = (TextView) findViewById(R.id.order_up);
		order_content = (TextView) findViewById(R.id.order_content);
		emall_order = (TextView) findViewById(R.id.emall_order);
		order_remark = (TextView) findViewById(R.id.order_remark);

		tv_spzj = (TextView) findViewById(R.id.tv_spzj);
		tv_yf = (TextView) findViewById(R.id.tv_yf);
		tv_xfk = (TextView) findViewById(R.id.tv_xfk);
		tv_create_time = (TextView) findViewById(R.id.tv_create_time);

		addres_name = (TextView) findViewById(R.id.addres_name);
		address_phoneNumber = (TextView) findViewById(R.id.address_phoneNumber);
		address_address = (TextView) findViewById(R.id.address_address);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		showProgressBar();
		// The token goes in the query string; the third argument is null.
		HttpUtils.executeGet(this, "orders/" + id + "?access_token="
				+ AbaseApp.getToken(), null, new HttpRequestListener() {

			@Override
			public void onSuccess(String result) {
				Log.i("TAG", result);
				try {
					JSONObject js = new JSONObject(result);
					// When status is false, the server's error_message is toasted and the screen
					// closes without filling any view.
					if (js.getBoolean("status")) {
						Gson gson = new Gson();
						// The "data" value is the text of a JSON array, so Gson needs a TypeToken
						// to build a List of OrdersDemo.
						demo = gson.fromJson(js.getString("data"),
								new TypeToken<List<OrdersDemo>>() {
								}.getType());

						order_num.setText(demo.get(0).getNum());
						order_num_shop.setText(demo.get(0).getEmall_num());
						// Server state codes become display labels, so "paid" shows as 等待收货. A
						// code not in this chain is shown as it arrived.
						String status = demo.get(0).getState();
						if (status.equals("cutting")) {
							status = "已拆单";
						} else if (status.equals("wait_pay")) {
							status = "正在处理";
						} else if (status.equals("paid")) {
							status = "等待收货";
						} else if (status.equals("stockout")) {
							status = "缺货中";
						} else if (status.equals("returning")) {
							status = "退换货中";
						} else if (status.equals("canceled")) {
							status = "已经取消";
						} else if (status.equals("half_canceled")) {
							status = "部分取消";
						} else if (status.equals("finished")) {
							status = "已完成";
						} else if (status.equals("rejected")) {
							status = "已拒收";
						} else if (status.equals("wait_payment")) {
							status = "待付款";
						}
						order_state.setText(status);

						// The link section is shown only when linkinfo has entries, and it is
						// hidden otherwise.
						if (demo.get(0).getLinkinfo().size() != 0) {
							findViewById(R.id.rv_c).setVisibility(View.VISIBLE);
							LinearLayout ll = (LinearLayout) findViewById(R.id.linkinfo_ll);
							// Clears earlier rows so that a repeated load does not append
							// duplicates.
							if (ll.getChildCount() != 0) {// 已有子控件时
								ll.removeAllViews();// 除去所有控件
							}
							// With two or more entries each one is a child order. With exactly
							// one, the else branch treats it as the parent.
							if (demo.get(0).getLinkinfo().size() != 1) {// 当 LinkInfo多于一条时为子订单
								((TextView) findViewById(R.id.tv_name_link))
										.setText("子订单编号:");
								for (int i = 0; i < demo.get(0).getLinkinfo()
										.size(); i++) {
									TextView tv = new TextView(
											OrderDetailsActivity.this);
									tv.setText(demo.get(0).getLinkinfo().get(i));
									// A final copy of i is needed so the anonymous listener can
									// capture the row's own index.
									final int index = i;
									tv.setTextColor(getResources().getColor(
											R.color.red));
									tv.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent in = new Intent(
													OrderDetailsActivity.this,
													OrderDetailsActivity.class);
											in.putExtra("id", demo.get(0)
													.getLinkinfo().get(index));
											startActivity(in);
										}
									});
									ll.addView(tv);
								}
							} else {
								((TextView) findViewById(R.id.tv_name_link))
										.setText("父订单编号:");
								TextView tv = new TextView(
										OrderDetailsActivity.this);
								tv.setTextColor(getResources().getColor(
										R.color.red));
								tv.setText(demo.get(0).getLinkinfo().get(0));
								tv.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent in = new Intent(
												OrderDetailsActivity.this,
												OrderDetailsActivity.class);
										in.putExtra(
												"id",
												demo.get(0).getLinkinfo()
														.get(0));
										startActivity(in);
									}
								});
								ll.addView(tv);
							}
						} else {
							findViewById(R.id.rv_c).setVisibility(View.GONE);
						}

						// The adapter gets the items together with the order's raw state code and
						// number, not the display label.
						adapter = new OrderDetailsAdapter(demo.get(0)
								.getOrder_items(), OrderDetailsActivity.this,
								demo.get(0).getState(), demo.get(0).getNum());
						list_view.setAdapter(adapter);

						// Payment "2" means wire transfer in advance, and any other value is shown
						// as cash on delivery.
						order_buy_type
								.setText(demo.get(0).getPayment().equals("2") ? "先款后货（电汇）"
										: "货到付款");
						emall_order.setText("供应商信息："
								+ demo.get(0).getEmall_message());
						// A title of exactly "个人" is labelled personal, and any other title is
						// labelled company.
						order_cg.setText("个人".equals(demo.get(0).getInvoice_title()) ? "个人"
								: "公司");
						order_fp.setText(demo.get(0).getInvoice_type());
						order_up.setText(demo.get(0).getInvoice_title());
						order_content.setText("明细");
						// deliver_info is name, address and phone separated by spaces. The address
						// may hold spaces itself, so the name ends at the first space and the phone
						// starts after the last. With fewer parts the address is left empty.
						String[] deliverParts = demo.get(0).getDeliver_info()
								.split(" ", 2);
						String rest = deliverParts.length > 1 ? deliverParts[1] : "";
						addres_name.setText(deliverParts[0]);
						// For example, "A B C 9" splits into name "A" and rest "B C 9". The last
						// space sits at index 3, so the address is "B C" and the phone is "9". If
						// rest has no space, lastIndexOf returns -1, the address becomes empty and
						// the phone becomes all of rest.
						address_address.setText(rest.substring(0, Math.max(rest.lastIndexOf(" "), 0)));
						address_phoneNumber.setText(rest.substring(rest.lastIndexOf(" ") + 1));

						order_remark.setText(demo.get(0).getRemark());

						// The goods subtotal is derived as total minus freight and shown with two
						// decimals. For example, total "105.5" and freight "5.5" display as
						// "￥100.00".
						tv_spzj.setText("￥"+new DecimalFormat("0.00").format(Double.parseDouble(demo.get(0).getTotal()) - Double
								.parseDouble(demo.get(0).getFreight())));
						// Freight and total are shown as the raw strings; only the subtotal is
						// reformatted.
						tv_yf.setText("+" +demo.get(0).getFreight());
						tv_xfk.setText("实付款:¥" + demo.get(0).getTotal());

						// Keeps the date and time to the second (yyyy-MM-ddTHH:mm:ss), dropping any
						// fractional seconds and zone. The 'T' between date and time is then shown
						// as a tab.
						String createdAt = demo
								.get(0)
								.getCreated_at()
								.substring(
										0,
										19);
						// substring(0, 19) needs at least 19 characters. A shorter created_at
						// throws StringIndexOutOfBoundsException, which is not a JSONException, so
						// the catch below does not handle it.
						tv_create_time.setText("下单时间："
								+ createdAt.replace("T", "\t"));
					} else {
						ToastUtil.show(OrderDetailsActivity.this,
								js.getString("error_message"));
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Malformed JSON or a missing key gives one generic message and closes the
					// screen.
					ToastUtil.show(OrderDetailsActivity.this, "获取订单详情有误");
					finish();
				}
				// Runs after both branches and after the catch, so the bar is dismissed even when
				// finish() was called.
				dismissProgressBar();
			}

			@Override
			public void onFailure(int errCode, String reason) {
				// A failure only hides the bar: no message is shown and the screen stays open with
				// unfilled views.
				dismissProgressBar();
			}
		});
	}
}
