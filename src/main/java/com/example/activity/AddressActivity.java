/*
 * Lists either invoices or delivery addresses for the user and lets them pick or edit one. The
 * "isWhat" extra chooses the list: 0 or absent means invoices, any other value means addresses,
 * while "order_buy" chooses what a tap does. getList fetches the first page of up to 100 items and
 * rebuilds the adapter and tap listener on every load. Adding or editing opens another screen with
 * request code 200, and onActivityResult reloads the list whenever such a screen returns. When
 * opened from an order, a tap hands the chosen item back to the caller and closes this screen.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.adapter.AddressAdapter;
import com.example.adapter.InvoicesAdapter;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.Invoices;
import com.example.model.MyAddress;
import com.example.util.ToastUtil;
import com.example.view.NoScrollListView;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 地址
 */
public class AddressActivity extends BaseActivity {

	private NoScrollListView address_list;
	/**
	 * Replaced wholesale on each load; item clicks index into whichever list the last successful
	 * load set.
	 */
	private List<MyAddress> list;
	private List<Invoices> list_in;
	private AddressAdapter adapter;
	private InvoicesAdapter invoicesAdapter;
	/**
	 * Only 0 is treated as invoices; any other value selects addresses.
	 */
	private int isWhat = 0;// 0发票 ， 1 收货地址
	/**
	 * Any nonzero value means tapped items are returned to the caller instead of opened for
	 * editing.
	 */
	private int order_buy = 0;// 0我的， 1订单

	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_address);
		Abase.getActManager().addActivity(this);

		isWhat = getIntent().getIntExtra("isWhat", 0);
		order_buy = getIntent().getIntExtra("order_buy", 0);
		// The header edit and img_xx controls are hidden on this screen; btn_add shows "新增".
		edit.setVisibility(View.GONE);
		img_xx.setVisibility(View.GONE);
		btn_add.setVisibility(View.VISIBLE);
		if (isWhat == 0) {
			barname.setText("发票信息管理");
			btn_add.setText("新增");
		} else {
			barname.setText("收货地址管理");
			btn_add.setText("新增");
		}
		barname.setVisibility(View.VISIBLE);
		// Add opens the editor for the current list type; AddInvoiceActivity receives
		// "invoice"="add", while AddAddressActivity receives no extra and so starts blank.
		btn_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isWhat == 0) {
					Intent in = new Intent(AddressActivity.this,
							AddInvoiceActivity.class);
					in.putExtra("invoice", "add");
					startActivityForResult(in, 200);
				} else {
					Intent in = new Intent(AddressActivity.this,
							AddAddressActivity.class);
					startActivityForResult(in, 200);
				}
			}
		});
		// img_sm serves as the back button on this screen.
		img_sm.setImageResource(R.drawable.back2);
		img_sm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		address_list = (NoScrollListView) findViewById(R.id.address_list);
	}

	public void initData(Bundle savedInstanceState) {
		getList();

	}

	/*
	 * 获取发票或收货地址列表
	 */
	private void getList() {
		showProgressBar();
		if (isWhat == 0) {
			// Only page 1 with per=100 is requested, so at most 100 records are shown.
			HttpUtils.executeGet(
					AddressActivity.this,
					"invoices" + "?access_token="
							+ AbaseApp.getToken() + "&page=1&per="
							+ 100, null, new HttpRequestListener() {
						@Override
						public void onSuccess(String result) {
							// The progress bar is dismissed before parsing, so it goes away on
							// success, on a server error and on a parse failure alike.
							dismissProgressBar();// 加载框消失
							// 绑定数据到控件

							try {
								JSONObject js = new JSONObject(result);
								boolean status = js.getBoolean("status");
								if (status) {
									Gson gson = new Gson();
									list_in = new ArrayList<Invoices>();
									// Gson turns the "data" array into the list in server order,
									// so adapter positions match list indexes used in the click
									// handler.
									list_in = gson.fromJson(
											js.getString("data"),
											new TypeToken<List<Invoices>>() {
											}.getType());
									invoicesAdapter = new InvoicesAdapter(
											list_in, AddressActivity.this);
									address_list.setAdapter(invoicesAdapter);
									address_list
											.setOnItemClickListener(new AdapterView.OnItemClickListener() {
												@Override
												public void onItemClick(
														AdapterView<?> parent,
														View view, int position,
														long id) {
													// Taps return a result when opened from an
													// order (order_buy not 0). From the "my" page a tap
													// opens the invoice to edit. Result code 201 carries
													// the chosen invoice under "invoice".
													if (order_buy != 0) {
														Intent in = new Intent();
														in.putExtra(
																"invoice",
																list_in
																		.get(position));
														setResult(201, in);
														finish();
													} else {
														Intent in = new Intent(AddressActivity.this, AddInvoiceActivity.class);
														in.putExtra("update", list_in.get(position));
														startActivityForResult(in, 200);
													}
												}
											});
								} else {
									ToastUtil
											.show(AddressActivity.this,
													js.getString("error_message"));
									// A "请先登录" error clears the stored token and opens the login
									// screen on top; this screen is not finished and stays behind
									// it.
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
								// Catching Exception rather than JSONException also covers Gson's
								// runtime parse errors and any error while building the adapter.
								e.printStackTrace();
								ToastUtil.show(AddressActivity.this,
										"解析异常");
							}
						}

						@Override
						public void onFailure(int errCode, String reason) {
							dismissProgressBar();// 加载框消失
							ToastUtil.show(AddressActivity.this, reason);// 其他异常
						}
					});
		} else {
			// Same request and handling as the invoice branch, against the addresses endpoint and
			// with the MyAddress model.
			HttpUtils.executeGet(
					AddressActivity.this,
					"addresses" + "?access_token="
							+ AbaseApp.getToken() + "&page=1&per="
							+ 100, null, new HttpRequestListener() {
						@Override
						public void onSuccess(String result) {
							dismissProgressBar();// 加载框消失
							// 绑定数据到控件

							try {
								JSONObject js = new JSONObject(result);
								boolean status = js.getBoolean("status");
								if (status) {
									Gson gson = new Gson();
									list = gson
											.fromJson(
													js.getString("data"),
													new TypeToken<List<MyAddress>>() {
													}.getType());
									adapter = new AddressAdapter(list,
											AddressActivity.this);

									address_list.setAdapter(adapter);
									address_list
											.setOnItemClickListener(new AdapterView.OnItemClickListener() {
												@Override
												public void onItemClick(
														AdapterView<?> parent,
														View view, int position,
														long id) {
													// Result code 202 carries the chosen address under
													// "address"; the caller tells invoice and address
													// apart by 201 and 202. From the "my" page a tap
													// opens the address to edit.
													if (order_buy != 0) {
														Intent in = new Intent();
														in.putExtra("address",
																list
																		.get(position));
														Log.i("TAG", list
																.get(position).getId()
																+ "\t\t");
														setResult(202, in);
														finish();
													} else {
														Intent in = new Intent(AddressActivity.this, AddAddressActivity.class);
														// The address editor gets "address"="update" plus
														// the record under "update", while the invoice
														// editor gets only "update".
														in.putExtra("address", "update");
														in.putExtra("update", list.get(position));
														startActivityForResult(in, 200);
													}
												}
											});
								} else {
									ToastUtil
											.show(AddressActivity.this,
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
								e.printStackTrace();
								ToastUtil.show(AddressActivity.this,
										"解析异常");
							}
						}

						@Override
						public void onFailure(int errCode, String reason) {
							dismissProgressBar();// 加载框消失
							ToastUtil.show(AddressActivity.this, reason);// 其他异常
						}
					});
		}

	}

	/**
	 * Request code, result code and data are all ignored: any return from an opened screen,
	 * including a cancel, triggers a fresh fetch.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		getList();
	}
}
