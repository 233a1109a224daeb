/*
 * Shows a form that either creates or edits a wish-list purchase demand; the mode comes from an
 * intent extra. initUI binds the views and, in edit mode, reads the WishBean to edit. initData
 * fills the form from that bean and wires the submit button. The button copies the form into the
 * shared demand, checks the required fields and calls add or update. Both wrap demand with the
 * access token in a PostWish, turn it into JSON with Gson and post it; on success they return
 * result code 200 and finish.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.PostWish;
import com.example.model.Purchase_demand;
import com.example.model.WishBean;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AddWishActivity extends BaseActivity {

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_add_wish);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.GONE);
		address_back = (RelativeLayout) findViewById(R.id.address_back);
		address_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		barname_address = (TextView) findViewById(R.id.barname_address);

		
		// With no extra this defaults to true, which means add mode. The extra's name is inverted:
		// true adds, false edits.
		isAdd = getIntent().getBooleanExtra("isUpdate", true);
		

		if (isAdd) {
			barname_address.setText("新增心愿单");
		} else {
			barname_address.setText("修改心愿单");
			// In edit mode the bean supplies both the prefill values and the id used in update's
			// URL.
			wish = (WishBean) getIntent().getSerializableExtra("wish");
		}

		// Several view ids do not match what they hold. initData and the submit handler read the
		// contact name from activity_add_address_city, the quantity from
		// activity_add_address_phoneNumber and the phone from activity_add_address_city_xq.
		activity_add_address_btn = (Button) findViewById(R.id.activity_add_address_btn);

		activity_add_address_node = (EditText) findViewById(R.id.activity_add_address_node);

		activity_add_address_city_xq = (EditText) findViewById(R.id.activity_add_address_city_xq);

		activity_add_address_phoneNumber = (EditText) findViewById(R.id.activity_add_address_phoneNumber);

		activity_add_address_city = (EditText) findViewById(R.id.activity_add_address_city);

		activity_add_address_url = (EditText) findViewById(R.id.activity_add_address_url);
		activity_add_address_name = (EditText) findViewById(R.id.activity_add_address_name);

	}

	WishBean wish;

	/**
	 * Needs initUI to have run first, because it reads the bound views and the wish field.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {

		// wish is only set in edit mode, so add mode opens with an empty form.
		if (wish != null) {
			activity_add_address_name.setText(wish.getProduct_name());
			activity_add_address_url.setText(wish.getProduct_url());
			activity_add_address_node.setText(wish.getRemark());
			activity_add_address_city.setText(wish.getName());

			activity_add_address_city_xq.setText(wish.getTel());
			activity_add_address_phoneNumber.setText(wish.getNum());

		}

		activity_add_address_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// demand is one shared instance. Every tap overwrites all of its fields from the form
				// before checking them.
				demand.setName(activity_add_address_city.getText().toString());
				demand.setNum(activity_add_address_phoneNumber.getText().toString());
				demand.setProduct_name(activity_add_address_name.getText()
						.toString());
				demand.setProduct_url(activity_add_address_url.getText().toString());
				demand.setTel(activity_add_address_city_xq.getText().toString());
				demand.setRemark(activity_add_address_node.getText().toString());

				// Fields are checked in a fixed order and only the first empty one is reported. If
				// both the name and the phone are empty, only the name prompt appears. The remark
				// is the only optional field.
				if (TextUtils.isEmpty(demand.getName())) {

					ToastUtil.show(AddWishActivity.this, "请填写联系人姓名");
				} else if (TextUtils.isEmpty(demand.getNum())) {
					ToastUtil.show(AddWishActivity.this, "请填写商品数量");
				} else if (TextUtils.isEmpty(demand.getProduct_name())) {
					ToastUtil.show(AddWishActivity.this, "请填写商品名称");
				} else if (TextUtils.isEmpty(demand.getProduct_url())) {
					ToastUtil.show(AddWishActivity.this, "请填写商品链接");
				} else if (TextUtils.isEmpty(demand.getTel())) {
					ToastUtil.show(AddWishActivity.this, "请填联系人电话");
				} else {
					if (TextUtils.isEmpty(demand.getRemark())) {
						demand.setRemark("");
					}
					// Shown only after validation passes. add and update dismiss it on every exit
					// path, including the JSON-building failure.
					showProgressBar();
					if (isAdd)
						add();
					else
						update();
				}

			}
		});

	}

	/**
	 * 新增
	 */
	public void add() {

		// The request body's field names come from Gson's view of PostWish, with demand nested
		// under it. Gson's string output is parsed into a JSONObject because getHttpData takes
		// one.
		Gson gson = new Gson();
		PostWish pw = new PostWish();
		pw.setAccess_token(AbaseApp.getToken());
		pw.setPurchase_demand(demand);

		try {
			JSONObject dataJson = new JSONObject(gson.toJson(pw));
			HttpUtils.getHttpData("purchase_demands",
					dataJson, new HttpRequestListener() {
						@Override
						public void onSuccess(String result) {

							dismissProgressBar();
							try {
								JSONObject json = new JSONObject(result);

								if (json.getBoolean("status")) {

									JSONObject js = new JSONObject(
											json.getString("data"));
									ToastUtil.show(AddWishActivity.this,
											js.getString("msg"));
									// Code 200 tells the starting activity that the list changed
									// before this screen closes.
									setResult(200);
									finish();
								} else {

									ToastUtil.show(AddWishActivity.this,
											json.getString("error_message"));
									if(json.getString("error_message").equals("请先登录")){
									
										AbaseApp.removeToken();
										
										Intent in = new Intent(getApplicationContext(),LoginActivity.class);
										startActivity(in);
										
									}
								}
							} catch (JSONException e) {
								ToastUtil.show(AddWishActivity.this, "参数异常");
								e.printStackTrace();
							}

							int a[] = new int[5];
							for (int i = 0; i < a.length; i++) {
								a[i] = i + 1;
							}

							int b[] = { 1, 2, 3, 4, 5 };
							for (int i = 0; i < b.length; i++) {
								System.out.println(b[i]);
							}

						}

						@Override
						public void onFailure(int errCode, String reason) {
							dismissProgressBar();
							ToastUtil.show(AddWishActivity.this, reason);

						}
					});

		} catch (JSONException e) {
			dismissProgressBar();
			ToastUtil.show(this, "参数异常");
			e.printStackTrace();
		}

	}

	/**
	 * 修改
	 */
	public void update() {

		Gson gson = new Gson();
		PostWish pw = new PostWish();
		pw.setAccess_token(AbaseApp.getToken());
		pw.setPurchase_demand(demand);

		try {
			JSONObject dataJson = new JSONObject(gson.toJson(pw));
			Log.i("TAG", "update\n\n" + dataJson.toString());
			// Unlike add, the target path carries the edited wish's id; an id of 15 gives
			// "purchase_demands/15".
			HttpUtils.getHttpData(
					"purchase_demands/" + wish.getId(),
					dataJson, new HttpRequestListener() {
						@Override
						public void onSuccess(String result) {

							dismissProgressBar();
							Log.i("TAG", result);
							
							try {
								JSONObject json = new JSONObject(result);

								if (json.getBoolean("status")) {

									JSONObject js = new JSONObject(
											json.getString("data"));
									ToastUtil.show(AddWishActivity.this,
											js.getString("msg"));
									
									setResult(200);
									finish();
								} else {

									ToastUtil.show(
											AddWishActivity.this,
											json.getString("error_message"));
									if(json.getString("error_message").equals("请先登录")){
									
										AbaseApp.removeToken();
										
										Intent in = new Intent(getApplicationContext(),LoginActivity.class);
										startActivity(in);
										
									}
								}
							} catch (JSONException e) {
								ToastUtil.show(AddWishActivity.this, "参数异常");
								e.printStackTrace();
							}

						}

						@Override
						public void onFailure(int errCode, String reason) {
							dismissProgressBar();
							ToastUtil.show(AddWishActivity.this, reason);

						}
					});

		} catch (JSONException e) {
			dismissProgressBar();
			ToastUtil.show(this, "参数异常");
			e.printStackTrace();
		}

	}

	private Button activity_add_address_btn;

	private EditText activity_add_address_city_xq;
	private EditText activity_add_address_phoneNumber;
	private EditText activity_add_address_url;
	private EditText activity_add_address_city;
	private EditText activity_add_address_node;
	private EditText activity_add_address_name;
	private TextView barname_address;
	private RelativeLayout address_back;
	/**
	 * The same object is placed in the PostWish in both add and update. It keeps the last values
	 * typed, even after a failed request.
	 */
	final Purchase_demand demand = new Purchase_demand();
	// true 为新增，false 为修改
	private Boolean isAdd;

}
