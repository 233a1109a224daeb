/*
 * Lists the user's orders or wishes from the server in a pull-to-refresh XListView. The isOrder
 * extra picks the mode. Order mode pages five orders at a time through getOrdersByo; the "state"
 * extra filters by workflow state, and the "type" extra switches between the customer and
 * supmanage endpoints. Wish mode loads one batch through getWish. Refresh, load more and the
 * search box all share the page and search fields, and returning from AddWishActivity reloads the
 * list.
 */
package com.example.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.adapter.GysOrderAdapter;
import com.example.adapter.OrderAdapter;
import com.example.adapter.WishAdapter;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.OrdersDemo;
import com.example.model.WishBean;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity {

	public XListView order_list;
	private TextView tv_more;
	/**
	 * 1-based page number shared by refresh, load more and search. It is changed before a request
	 * is sent, and onFailure puts it back when a later page fails.
	 */
	public int page = 1;
	private List<OrdersDemo> odersDemos;
	private OrderAdapter adapter;
	private GysOrderAdapter gysadapter;
	public WishAdapter wishAdapter;
	public List<WishBean> list_wish;
	private boolean isOrder;
	private EditText order_edit;
	/**
	 * Workflow state filter; an empty string means no filter. initUI turns a missing extra into ""
	 * so the equals calls in getOrdersByo have a value to compare.
	 */
	String states = "";
	// 列表当前的搜索词, 刷新和加载更多沿用它
	private String search = "";

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_order);

		Abase.getActManager().addActivity(this);

		Intent in = getIntent();
		isOrder = in.getBooleanExtra("isOrder", true);

		order_list = (XListView) findViewById(R.id.order_list);
		tv_more = (TextView) findViewById(R.id.tv_more);

		if (isOrder) {
			barname.setText("我的订单");
			btn_add.setText("+新增订单");
			btn_add.setVisibility(View.GONE);
			states = in.getStringExtra("state");
			// Each known state gets its own title. Any other non-null value still acts as the
			// filter but shows the all-orders title.
			if (states != null) {
				String title = "";
				if (states.equals("finished")) {
					title = "待评价订单";
				} else if (states.equals("returning")) {
					title = "返修/退换订单";
				} else if (states.equals("paid")) {
					title = "待收货订单";
				} else if (states.equals("wait_pay")) {
					title = "待支付订单";
				} else {
					title = "全部订单";
				}
				barname.setText(title);
			} else {
				states = "";
			}
		} else {
			barname.setText("我的心愿单");
			btn_add.setText("新增");
			btn_add.setVisibility(View.VISIBLE);
		}

		order_list.setXListViewListener(new IXListViewListener() {

			@Override
			public void onRefresh() {
				// Refreshing restarts at page 1 with the current search term and re-enables load
				// more, which a short page may have switched off.
				order_list.setPullLoadEnable(true);
				page = 1;
				getOrdersByo(search);
				order_list.stopRefresh();

			}

			@Override
			public void onLoadMore() {
				// Advances to the next page of five, keeping the current search term.
				page++;
				getOrdersByo(search);
				order_list.stopLoadMore();
			}
		});
		btn_add.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only wish mode reacts. Request code 200 brings the result back to
				// onActivityResult, which reloads the list.
				if (!isOrder) {
					Intent in = new Intent(OrderActivity.this,
							AddWishActivity.class);
					startActivityForResult(in, 200);
				}
			}
		});
		barname.setVisibility(View.VISIBLE);
		edit.setVisibility(View.GONE);
		img_xx.setVisibility(View.GONE);
		img_sm.setImageResource(R.drawable.back2);
		img_sm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		order_edit = (EditText) findViewById(R.id.order_edit);
		if (isOrder) {
			order_edit.setVisibility(View.VISIBLE);
			order_edit.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Makes the field focusable on tap and opens the keyboard for it.
					order_edit.setFocusable(true);
					order_edit.setFocusableInTouchMode(true);
					order_edit.requestFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(order_edit, 0);
				}
			});

			order_edit.setOnEditorActionListener(new OnEditorActionListener() {

				@Override
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {

					// A search action hides the keyboard and restarts from page 1 with the typed
					// text. Returning false leaves the editor's default handling in place.
					if (actionId == EditorInfo.IME_ACTION_SEARCH) {
						InputMethodManager imm = (InputMethodManager) order_edit
								.getContext().getSystemService(
										Context.INPUT_METHOD_SERVICE);
						if (imm.isActive()) {
							imm.hideSoftInputFromWindow(order_edit
									.getApplicationWindowToken(), 0);
						}
						page = 1;
						getOrdersByo(order_edit.getText().toString());
					}
					return false;
				}
			});
		} else {
			order_edit.setVisibility(View.GONE);
		}

		// Order mode allows refresh and load more. Wish mode disables both because getWish fetches
		// a single batch.
		if (isOrder) {
			page = 1;
			order_list.setPullLoadEnable(true);
			order_list.setPullRefreshEnable(true);
			getOrdersByo("");
		} else {
			order_list.setPullLoadEnable(false);
			order_list.setPullRefreshEnable(false);
			getWish();
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	/**
	 * 订单列表查询
	 */
	public void getOrdersByo(String o_name) {
		// Builds the list URL from page, states, the type extra and the search term, then requests
		// it. Example: type 0, states "", page 2 and search "abc" give
		// orders?access_token=TOKEN&per=5&page=2&q[num_or_items_name_cont]=abc.
		showProgressBar();
		// The raw term is stored before encoding, so refresh and load more pass it back unencoded
		// and it is encoded once per request.
		search = o_name;
		// 搜索词按UTF-8编码后再放进地址, 其中的空格、&、+等不会拆开查询参数
		o_name = HttpUtils.encodeParam(o_name);

		StringBuffer url = new StringBuffer();

		if (getIntent().getIntExtra("type", 0) == 0) {
			url.append("orders?access_token=" + AbaseApp.getToken()
					+ "&per=5&page=" + page);

			if (states.equals("")) {
				url.append("&q[num_or_items_name_cont]=" + o_name);
			} else {
				url.append("&q[num_or_items_name_cont]=" + o_name
						+ "&q[workflow_state_eq]=" + states);
			}

			// The finished state replaces the URL built above. With no search term it uses
			// orders/customer_review without a search filter; with a term it goes back to orders,
			// filtered by both the term and workflow_state_eq=finished.
			if (states.equals("finished")) {
				url = new StringBuffer();
				url.append("orders/customer_review?access_token="
						+ AbaseApp.getToken() + "&per=5&page=" + page);
				if (!o_name.equals("")) {
					url = new StringBuffer();
					url.append("orders?access_token=" + AbaseApp.getToken()
							+ "&per=5&page=" + page);
					url.append("&q[num_or_items_name_cont]=" + o_name
							+ "&q[workflow_state_eq]=" + states);
				}
			}

		} else {
			// Any non-zero type lists from supmanage/orders. The state filter is not applied
			// there, and the search filter is added only when non-empty.
			url.append("supmanage/orders?access_token=" + AbaseApp.getToken()
					+ "&per=5&page=" + page);
			if (!o_name.equals("")) {
				url.append("&q[num_or_items_name_cont]=" + o_name);
			}
		}

		Log.i("TAG", url.toString());
		// The box is cleared after every request, while the term itself lives on in the search
		// field.
		order_edit.setText("");

		HttpUtils.executeGet(this, url.toString(), null,
				new HttpRequestListener() {

					@Override
					public void onSuccess(String result) {
						try {
							JSONObject json = new JSONObject(result);
							if (json.getBoolean("status")) {
								Gson gson = new Gson();

								List<OrdersDemo> lists = gson.fromJson(
										json.getString("data"),
										new TypeToken<List<OrdersDemo>>() {
										}.getType());

								// Type 0 shows orders with OrderAdapter and any other type with
								// GysOrderAdapter. Both branches handle paging the same way.
								if (getIntent().getIntExtra("type", 0) == 0) {
									if (states != null) {
										// An empty first page hides the list and shows the
										// no-orders text instead.
										if (lists.size() == 0 && page == 1) {
											order_list.setVisibility(View.GONE);
											tv_more.setText("暂无类似订单");
											tv_more.setVisibility(View.VISIBLE);
										} else {
											order_list
													.setVisibility(View.VISIBLE);
											tv_more.setVisibility(View.GONE);
											// Page 1 replaces the adapter, and later pages append
											// to the existing one. A page that is not exactly five
											// long turns load more off. For example, three orders
											// on page 2 are appended and no further page is asked
											// for; an empty later page appends nothing and also
											// stops it.
											if (page == 1) {
												adapter = new OrderAdapter(
														lists, OrderActivity.this);

												order_list.setAdapter(adapter);

												if (lists.size() != 5) {
													order_list
															.setPullLoadEnable(false);

												}

											} else {
												adapter.add(lists);
												if (lists.size() != 5) {
													order_list
															.setPullLoadEnable(false);

												}
											}
										}
									}
								} else {
									if (states != null) {
										if (lists.size() == 0 && page == 1) {
											order_list.setVisibility(View.GONE);
											tv_more.setText("暂无类似订单");
											tv_more.setVisibility(View.VISIBLE);
										} else {
											order_list
													.setVisibility(View.VISIBLE);
											tv_more.setVisibility(View.GONE);
											if (page == 1) {
												gysadapter = new GysOrderAdapter(
														lists, OrderActivity.this);

												order_list
														.setAdapter(gysadapter);

												if (lists.size() != 5) {
													order_list
															.setPullLoadEnable(false);

												}

											} else {

												gysadapter.add(lists);
												if (lists.size() != 5) {
													order_list
															.setPullLoadEnable(false);

												}
											}
										}
									}

								}

							} else {
								// Shows the server's error message. The login-required message
								// also clears the stored token and opens LoginActivity.
								ToastUtil.show(OrderActivity.this,
										json.getString("error_message"));
								if (json.getString("error_message").equals(
										"请先登录")) {
									AbaseApp.removeToken();

									Intent in = new Intent(
											getApplicationContext(),
											LoginActivity.class);
									startActivity(in);
								}
							}

						} catch (JSONException e) {
							ToastUtil.show(OrderActivity.this, "数据解析异常");
							e.printStackTrace();
						}

						// Placed after the try block so the progress bar closes after both success
						// and a parse failure.
						dismissProgressBar();
					}

					@Override
					public void onFailure(int errCode, String reason) {
						dismissProgressBar();
						ToastUtil.show(OrderActivity.this, reason);
						// 加载更多失败时页码退回, 下次仍取这一页
						if (page > 1) {
							page--;
						}
					}
				});
	}

	/**
	 * Loads up to 100 wishes in a single page-1 request and binds them to WishAdapter; this mode
	 * has no paging.
	 */
	private void getWish() {
		showProgressBar();
		HttpUtils.executeGet(this, "purchase_demands?access_token="
				+ AbaseApp.getToken() + "&page=1&per=100", null,
				new HttpRequestListener() {

					@Override
					public void onSuccess(String result) {
						dismissProgressBar();
						try {
							JSONObject js = new JSONObject(result);

							if (js.getBoolean("status")) {
								Gson gson = new Gson();
								list_wish = new ArrayList<WishBean>();

								list_wish = gson.fromJson(js.getString("data"),
										new TypeToken<List<WishBean>>() {
										}.getType());

								wishAdapter = new WishAdapter(list_wish,
										OrderActivity.this);

								order_list.setAdapter(wishAdapter);

								order_list
										.setOnItemClickListener(new OnItemClickListener() {

											@Override
											public void onItemClick(
													AdapterView<?> parent,
													View view, int position,
													long id) {
												Intent in = new Intent();

												in.putExtra("isUpdate", false);
												// XListView positions count header rows, so the
												// header count is subtracted; with one header,
												// tapping position 1 opens list_wish item 0. The
												// wish goes to AddWishActivity with isUpdate false
												// and request code 200.
												in.putExtra("wish",
														list_wish.get(position - order_list.getHeaderViewsCount()));
												in.setClass(OrderActivity.this,
														AddWishActivity.class);
												startActivityForResult(in, 200);
											}
										});

							} else {
								ToastUtil.show(OrderActivity.this,
										js.getString("error_message"));
								if (js.getString("error_message").equals(
										"请先登录")) {
									AbaseApp.removeToken();

									Intent in = new Intent(
											getApplicationContext(),
											LoginActivity.class);
									startActivity(in);
								}
							}
						} catch (Exception e) {
							// Catching Exception also covers Gson errors, and all of them end in
							// the same toast.
							e.printStackTrace();
							ToastUtil.show(OrderActivity.this, "解析异常");
						}
					}

					@Override
					public void onFailure(int errCode, String reason) {
						dismissProgressBar();
						ToastUtil.show(OrderActivity.this, reason);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returning activity triggers a reload, whatever its request or result code. Order
		// mode starts again at page 1, and passing the empty term also clears search.
		if (isOrder) {
			page = 1;
			getOrdersByo("");
		} else {
			getWish();
		}
	}

}
