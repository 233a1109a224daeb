/*
 * Screen for adding, editing or deleting one invoice on the server. initUI wires the views and
 * gives the six radio buttons fixed ids 1000–1005, which onCheckedChanged switches on to keep each
 * pair exclusive. initData reads the "invoice" extra: "add" selects add mode, and anything else
 * selects edit mode with an Invoices object from the "update" extra. onClick builds the request
 * body with Gson and sends it to "invoices" or "invoices/<id>", or deletes by id. On success it
 * sets result 200 and finishes; on the error "请先登录" it drops the token and opens LoginActivity.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.AddIncovice;
import com.example.model.Invoices;
import com.example.model.PostIncovice;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AddInvoiceActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,
		View.OnClickListener {
	private RelativeLayout address_back;
	private TextView barname_invoice;
	private TextView delete_invoice;
	private RadioButton incovice_type_1;
	private RadioButton incovice_type_2;
	private RadioButton incovice_up_1;
	private RadioButton incovice_up_2;
	private RadioButton incovice_content_1;
	private RadioButton incovice_content_2;
	private EditText edit_commpition;
	private Button btn_ok;
	/**
	 * Set only in edit mode; the delete and update requests both read its id.
	 */
	private Invoices invoice;
	/**
	 * Shown while content option 1 is checked and hidden while option 2 is.
	 */
	private LinearLayout isVi;
	// type:发票类型 up:抬头 content:发票内容
	private String type = "", up = "", content = "";

	@Override
	public void initUI(Bundle save) {
		setContentView(R.layout.activity_add_invoice);
		Abase.getActManager().addActivity(AddInvoiceActivity.this);
		// Hides the base class title bar because this layout has its own back control,
		// address_back.
		rl_title.setVisibility(View.GONE);
		address_back = (RelativeLayout) findViewById(R.id.address_back);
		address_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AddInvoiceActivity.this.finish();
			}
		});
		barname_invoice = (TextView) findViewById(R.id.barname_invoice);
		delete_invoice = (TextView) findViewById(R.id.delete_invoice);

		incovice_type_1 = (RadioButton) findViewById(R.id.incovice_type_1);// 纸质发票
		incovice_type_2 = (RadioButton) findViewById(R.id.incovice_type_2);// 电子发票

		incovice_up_1 = (RadioButton) findViewById(R.id.invoice_up1);// 抬头1
		incovice_up_2 = (RadioButton) findViewById(R.id.invoice_up2);// 抬头2

		incovice_content_1 = (RadioButton) findViewById(R.id.incovice_content_1);// 发票内容1
		incovice_content_2 = (RadioButton) findViewById(R.id.incovice_content_2);// 发票内容2
		edit_commpition = (EditText) findViewById(R.id.edit_commpition);
		isVi = (LinearLayout) findViewById(R.id.isVi);

		// Replacing the layout ids lets onCheckedChanged switch on constants. After this,
		// findViewById with the original R ids no longer finds these buttons.
		incovice_type_1.setId(1000);
		incovice_type_2.setId(1001);

		incovice_up_1.setId(1002);
		incovice_up_2.setId(1003);

		incovice_content_1.setId(1004);
		incovice_content_2.setId(1005);

		// All six buttons report to this activity's onCheckedChanged.
		incovice_content_1.setOnCheckedChangeListener(this);
		incovice_content_2.setOnCheckedChangeListener(this);

		incovice_type_1.setOnCheckedChangeListener(this);
		incovice_type_2.setOnCheckedChangeListener(this);
		incovice_up_1.setOnCheckedChangeListener(this);
		incovice_up_2.setOnCheckedChangeListener(this);
		// The button keeps its layout id, so onClick matches it by R.id.activity_add_invoice_btn.
		btn_ok = (Button) findViewById(R.id.activity_add_invoice_btn);

		btn_ok.setOnClickListener(this);

	}

	@Override
	public void initData(Bundle save) {
		// Only the exact string "add" means add mode. A missing extra or any other value takes the
		// edit branch, which needs a Serializable Invoices under "update".
		if (getIntent().getStringExtra("invoice") != null
				&& getIntent().getStringExtra("invoice").equals("add")) {
			delete_invoice.setVisibility(View.GONE);
		} else {
			invoice = (Invoices) getIntent().getSerializableExtra("update");
			delete_invoice.setVisibility(View.VISIBLE);
			// The delete listener is registered only in edit mode, so the delete case in onClick
			// runs only when invoice was loaded.
			delete_invoice.setOnClickListener(this);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each pair acts as a radio group that must keep one button checked. Example: checking
		// type_2 sets type and unchecks type_1. That uncheck re-enters case 1000 with isChecked
		// false, but type_2 is already checked, so no toast appears. If both end up unchecked, a
		// toast shows and the button is rechecked, which re-enters this method with isChecked
		// true.
		switch (buttonView.getId()) {
		case 1000:
			if (isChecked) {
				type = "纸质发票";
				incovice_type_2.setChecked(false);
			} else {
				if (!incovice_type_2.isChecked()) {
					ToastUtil.show(AddInvoiceActivity.this, "至少选择一种类型");
					incovice_type_1.setChecked(true);
				}
			}
			break;
		case 1001:
			if (isChecked) {
				type = "电子发票";
				incovice_type_1.setChecked(false);
			} else {
				if (!incovice_type_1.isChecked()) {
					ToastUtil.show(AddInvoiceActivity.this, "至少选择一种类型");
					incovice_type_2.setChecked(true);
				}
			}
			break;
		case 1002:
			if (isChecked) {
				edit_commpition.setVisibility(View.VISIBLE);
				// This is a snapshot of the text at the moment the button is checked. onClick
				// reads the field again at submit, so only that later read reaches the request.
				up = edit_commpition.getText().toString();
				content = "单位";
				incovice_up_2.setChecked(false);
			} else {
				if (!incovice_up_2.isChecked()) {
					ToastUtil.show(AddInvoiceActivity.this, "至少选择一种类型");
					incovice_up_1.setChecked(true);
				}
			}
			break;
		case 1003:
			if (isChecked) {
				edit_commpition.setVisibility(View.GONE);
				up = "个人";
				content = "个人";
				incovice_up_1.setChecked(false);
			} else {
				if (!incovice_up_1.isChecked()) {
					ToastUtil.show(AddInvoiceActivity.this, "至少选择一种类型");
					incovice_up_2.setChecked(true);
				}
			}
			break;
		case 1004:
			if (isChecked) {
				isVi.setVisibility(View.VISIBLE);
				incovice_content_2.setChecked(false);
			} else {
				if (!incovice_content_2.isChecked()) {
					ToastUtil.show(AddInvoiceActivity.this, "至少选择一种类型");
					incovice_content_1.setChecked(true);
				}
			}
			break;

		case 1005:
			if (isChecked) {
				isVi.setVisibility(View.GONE);
				incovice_content_1.setChecked(false);
			} else {
				if (!incovice_content_1.isChecked()) {
					ToastUtil.show(AddInvoiceActivity.this, "至少选择一种类型");
					incovice_content_2.setChecked(true);
				}
			}
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete_invoice:
			// 删除
			HttpUtils.executeDelete(AddInvoiceActivity.this, "invoices/"
					+ invoice.getId() + "?access_token=" + AbaseApp.getToken()
					+ "&id=" + invoice.getId(), null, new HttpRequestListener() {

				@Override
				public void onSuccess(String result) {
					try {
						JSONObject json = new JSONObject(result);
						// The response is expected to be JSON with a boolean "status". On true,
						// "data" is a string holding JSON with "msg"; on false, "error_message" is
						// shown.
						if (json.getBoolean("status")) {
							JSONObject js = new JSONObject(json
									.getString("data"));
							ToastUtil.show(AddInvoiceActivity.this,
									js.getString("msg"));
							// Returns 200 to the calling activity before closing.
							setResult(200);
							AddInvoiceActivity.this.finish();
						} else {
							ToastUtil.show(AddInvoiceActivity.this,
									json.getString("error_message"));
							// An exact match on this message clears the stored token and starts
							// LoginActivity, while this screen stays open.
							if (json.getString("error_message").equals("请先登录")) {
								AbaseApp.removeToken();
								Intent in = new Intent(
										getApplicationContext(),
										LoginActivity.class);
								startActivity(in);
							}
						}
					} catch (JSONException e) {
						ToastUtil.show(AddInvoiceActivity.this, "参数异常");
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(int errCode, String reason) {
					ToastUtil.show(AddInvoiceActivity.this, reason);
				}
			});
			break;
		case R.id.activity_add_invoice_btn:

			// Content type and invoice type are fixed, so only the title varies. Example: with the
			// unit title checked and "ABC" typed, the title is "ABC"; with the personal title
			// checked, it is "个人".
			AddIncovice addIncovice = new AddIncovice();
			addIncovice.setContent_type("明细");// 固定明细
			addIncovice.setInvoice_type("增值税普通发票");
			if (incovice_up_1.isChecked()) {
				up = edit_commpition.getText().toString();
			} else {
				up = "个人";
			}
			addIncovice.setTitle(up);

			// The progress bar is dismissed on every path below: onSuccess, onFailure, and the
			// catch for a failure while building the body.
			showProgressBar();
			Gson gson = new Gson();
			PostIncovice postIncovice = new PostIncovice();
			postIncovice.setAccess_token(AbaseApp.getToken());
			postIncovice.setInvoice(addIncovice);

			if (getIntent().getStringExtra("invoice") != null
					&& getIntent().getStringExtra("invoice").equals("add")) {
				// 添加
				try {
					// Gson output is reparsed into a JSONObject because getHttpData takes a
					// JSONObject body.
					JSONObject dataJson = new JSONObject(
							gson.toJson(postIncovice));
					HttpUtils.getHttpData("invoices", dataJson,
							new HttpRequestListener() {

								@Override
								public void onSuccess(String result) {
									dismissProgressBar();
									try {
										JSONObject json = new JSONObject(
												result);
										if (json.getBoolean("status")) {
											JSONObject js = new JSONObject(
													json.getString("data"));
											ToastUtil
													.show(AddInvoiceActivity.this,
															js.getString("msg"));
											setResult(200);
											AddInvoiceActivity.this
													.finish();
										} else {
											ToastUtil
													.show(AddInvoiceActivity.this,
															json.getString("error_message"));
											if (json.getString(
													"error_message").equals(
													"请先登录")) {
												AbaseApp.removeToken();
												Intent in = new Intent(
														getApplicationContext(),
														LoginActivity.class);
												startActivity(in);
											}
										}
									} catch (JSONException e) {
										ToastUtil.show(
												AddInvoiceActivity.this,
												"数据解析异常");
										e.printStackTrace();
									}
								}

								@Override
								public void onFailure(int errCode,
										String reason) {
									dismissProgressBar();
									ToastUtil.show(
											AddInvoiceActivity.this, reason);
								}
							});
				} catch (JSONException e1) {
					e1.printStackTrace();
					dismissProgressBar();
					ToastUtil.show(AddInvoiceActivity.this, "数据解析异常");
				}
			} else {
				// 修改
				try {
					JSONObject dataJson = new JSONObject(
							gson.toJson(postIncovice));
					// Editing sends the same body as adding, but to the invoice's own path.
					HttpUtils.getHttpData("invoices/" + invoice.getId(),
							dataJson, new HttpRequestListener() {

								@Override
								public void onSuccess(String result) {
									dismissProgressBar();
									try {
										// The nested try covers two cases. If parsing fails or
										// "status", "data" or "msg" is missing, the inner catch
										// reparses the response and shows its "error" field. If
										// that also throws, the outer catch shows the generic
										// parse-error toast.
										try {
											Log.i("TAG", result);
											JSONObject json = new JSONObject(
													result);
											if (json.getBoolean("status")) {
												JSONObject js = new JSONObject(
														json.getString("data"));
												ToastUtil
														.show(AddInvoiceActivity.this,
																js.getString("msg"));
												setResult(200);
												AddInvoiceActivity.this
														.finish();
											} else {
												ToastUtil
														.show(AddInvoiceActivity.this,
																json.getString("error_message"));
												if (json.getString(
														"error_message").equals(
														"请先登录")) {
													AbaseApp.removeToken();
													Intent in = new Intent(
															getApplicationContext(),
															LoginActivity.class);
													startActivity(in);
												}
											}
										} catch (JSONException e) {
											JSONObject json = new JSONObject(
													result);
											ToastUtil.show(
													AddInvoiceActivity.this,
													json.getString("error"));
										}
									} catch (JSONException e) {
										e.printStackTrace();
										ToastUtil.show(AddInvoiceActivity.this, "数据解析异常");
									}
								}

								@Override
								public void onFailure(int errCode, String reason) {
									dismissProgressBar();
									ToastUtil.show(AddInvoiceActivity.this,
											reason);
								}
							});
				} catch (JSONException e1) {
					e1.printStackTrace();
					dismissProgressBar();
					ToastUtil.show(AddInvoiceActivity.this, "数据解析异常");
				}

			}
			break;

		}

	}

}
