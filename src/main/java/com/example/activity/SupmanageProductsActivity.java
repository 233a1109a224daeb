/*
 * Lists the company's products in a paged pull-to-refresh list, fetching supmanage/products with
 * the access token, the current page and any name or catalog filters. The page field is shared by
 * every path: refresh and a new query reset it to 1, load-more increments it before the request,
 * and a failed request steps it back. Page 1 replaces the adapter while later pages append to it,
 * and a page of any size other than 10 turns load-more off. A "please log in first" error clears
 * the token and opens LoginActivity.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.adapter.SupmanageProductsAdapter;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.OrdersDemo;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SupmanageProductsActivity extends BaseActivity {

	public XListView order_list;
	private SupmanageProductsAdapter adapter;
	private TextView tv_more;
	private EditText order_edit;
	/**
	 * A 1-based page number sent with every request; the success handler treats page 1 as the
	 * start of a new list.
	 */
	private int page = 1;
	private LinearLayout ll_status;
	/**
	 * Either empty or a concatenation of the "&name=..." and "&catalog_name=..." pieces, appended
	 * as is to the URL. It persists through refresh and load-more until the next query rebuilds
	 * it.
	 */
	String queryParams = "";// 查询参数

	@Override
	public void initUI(Bundle savedInstanceState) {

		setContentView(R.layout.activity_order);
		Abase.getActManager().addActivity(this);

		order_list = (XListView) findViewById(R.id.order_list);

		tv_more = (TextView) findViewById(R.id.tv_more);

		barname.setText("公司产品");

		ll_status = (LinearLayout) findViewById(R.id.ll_status);
		ll_status.setVisibility(View.VISIBLE);

		order_list.setXListViewListener(new IXListViewListener() {
			@Override
			public void onRefresh() {

				// Load-more is re-enabled because a short earlier page may have turned it off,
				// then the list restarts from page 1 with the current filters.
				order_list.setPullLoadEnable(true);
				page = 1;
				getProducts("");
				order_list.stopRefresh();

			}

			@Override
			public void onLoadMore() {

				// For example, after pages 1 and 2 are shown, page becomes 3; if that request
				// fails, onFailure sets it back to 2.
				page = page + 1;
				getProducts("");
				order_list.stopLoadMore();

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

		order_edit.setVisibility(View.GONE);

		findViewById(R.id.order_ll).setVisibility(View.GONE);

		order_edit.setHint("输入品目,商品名称查询,空格隔开");

		order_edit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				order_edit.setFocusable(true);
				order_edit.setFocusableInTouchMode(true);
				order_edit.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(order_edit, 0);
			}

		});

		order_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the keyboard's search action is handled, and false is returned on both
				// paths so the default editor handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// 先隐藏键盘
					InputMethodManager imm = (InputMethodManager) order_edit
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(
								order_edit.getApplicationWindowToken(), 0);
					}

					getProducts(order_edit.getText().toString());
					return false;
				}
				return false;
			}
		});

		findViewById(R.id.btn_cx).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String nameParam = "";
				String catalogParam = "";

				// 填写的名称和品目按UTF-8编码后放进地址
				if (((EditText) findViewById(R.id.tv_name)).getText()
						.toString().length() >= 1) {
					nameParam = "&name="
							+ HttpUtils.encodeParam(((EditText) findViewById(R.id.tv_name)).getText()
									.toString());
				}
				if (((EditText) findViewById(R.id.edit_catalogname)).getText()
						.toString().length() >= 1) {
					catalogParam = "&catalog_name="
							+ HttpUtils.encodeParam(((EditText) findViewById(R.id.edit_catalogname))
									.getText().toString());
				}
				// 每次查询重新组装参数
				queryParams = "";
				// nameParam is either empty or "&name=" plus at least one character, so length > 1
				// means the filter was filled in. The same holds for catalogParam.
				if (nameParam.length() > 1) {
					queryParams += nameParam;
				}
				if (catalogParam.length() > 1) {
					queryParams += catalogParam;
				}

				Log.i("TAG", queryParams);

				// A new query starts at page 1 with both pull directions re-enabled, so the result
				// replaces the list instead of appending to it.
				page = 1;
				order_list.setPullLoadEnable(true);
				order_list.setPullRefreshEnable(true);
				getProducts("");

			}
		});

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		page = 1;
		order_list.setPullLoadEnable(true);
		order_list.setPullRefreshEnable(true);
		getProducts("");

	}

	/**
	 * Builds the URL from the token, page and queryParams. For example, page 2 with queryParams
	 * "&catalog_name=x" gives supmanage/products?access_token=<token>&page=2&catalog_name=x.
	 */
	public void getProducts(String o_name) {

		showProgressBar();
		StringBuffer url = new StringBuffer();
		url.append("supmanage/products?access_token=" + AbaseApp.getToken()
				+ "&page=" + page
				+ (queryParams.equals("") ? "" : queryParams));
		Log.i("TAG", url.toString());

		HttpUtils.executeGet(this, url.toString(), null,
				new HttpRequestListener() {
					@Override
					public void onSuccess(String result) {
						try {
							JSONObject json = new JSONObject(result);
							if (json.getBoolean("status")) {
								Gson gson = new Gson();
								// data is parsed as a JSON array of OrdersDemo rows.
								List<OrdersDemo> lists = gson.fromJson(
										json.getString("data"),
										new TypeToken<List<OrdersDemo>>() {
										}.getType());
								// An empty first page hides the list and shows the "no similar
								// orders" text. An empty later page keeps the loaded rows, and
								// load-more is then disabled because 0 is not 10.
								if (lists.size() == 0 && page == 1) {
									order_list.setVisibility(View.GONE);
									tv_more.setText("暂无类似订单");
									tv_more.setVisibility(View.VISIBLE);
								} else {
									order_list.setVisibility(View.VISIBLE);
									tv_more.setVisibility(View.GONE);
									if (page == 1) {
										adapter = new SupmanageProductsAdapter(
												lists,
												SupmanageProductsActivity.this);
										order_list.setAdapter(adapter);
										// A page with fewer or more than 10 items is treated as
										// the last one. A final page of exactly 10 leaves
										// load-more on, and the next, empty page turns it off.
										if (lists.size() != 10) {
											order_list.setPullLoadEnable(false);
										}
									} else {
										// Appending assumes that an earlier page-1 success has
										// already created the adapter.
										adapter.add(lists);
										if (lists.size() != 10) {
											order_list.setPullLoadEnable(false);
										}
									}
								}

							} else {
								ToastUtil.show(
										SupmanageProductsActivity.this,
										json.getString("error_message"));
								// The token is removed before LoginActivity starts, and this
								// activity stays open underneath it.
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
							ToastUtil.show(SupmanageProductsActivity.this,
									"数据解析异常");
							e.printStackTrace();
						}
						// Placed after the try/catch so the bar is hidden after both a parsed
						// reply and the JSON error path.
						dismissProgressBar();
					}

					@Override
					public void onFailure(int errCode, String reason) {
						dismissProgressBar();
						ToastUtil.show(SupmanageProductsActivity.this, reason);
						// 加载更多失败时页码退回, 下次仍取这一页
						if (page > 1) {
							page--;
						}
					}
				});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result delivered here fetches again with the current page and queryParams. At page 1
		// the list is rebuilt; at a later page the rows go through adapter.add.
		getProducts("");

	}

}
