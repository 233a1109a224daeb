/*
 * Lets the user add one item to a project given by the "id" extra. The category comes from a
 * two-wheel picker dialog. Tapping tv_value builds the dialog with getDataPick, which loads the
 * root categories into the city wheel. getCityTwo then loads the chosen root's children into the
 * shi wheel, and the scroll listeners keep the children, tv_value and pid in step with the wheels.
 * check posts the form fields, pid and the project id to "ra_items/create". On success it offers
 * to start a fresh copy of the screen for the next item.
 */
package com.example.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.byl.datepicker.wheelview.OnWheelScrollListener;
import com.byl.datepicker.wheelview.WheelView;
import com.byl.datepicker.wheelview.adapter.ArrayWheelAdapter;
import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.CategoriesBean;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPMActivity extends BaseActivity {
	private EditText activity_name, activity_number, activity_dw, activity_dj;

	EditText activity_add_address_city_xq;
	private EditText activity_add_address_city_xh;

	private TextView barname_address;
	private EditText edit_content;
	private String id;

	/**
	 * The picker dialog now on screen. Both picker buttons only dismiss it, because the scroll
	 * listeners have already written the choice into tv_value and pid.
	 */
	AlertDialog adAlertDialog;
	private TextView tv_value;
	/**
	 * Category id sent as catalog_id. It stays 0 until getCityTwo or shiListener sets it, so
	 * submitting before opening the picker sends "0".
	 */
	private int pid;

	private RelativeLayout address_back;

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_add_pm);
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
		activity_name = (EditText) findViewById(R.id.activity_name);
		activity_add_address_city_xq = (EditText) findViewById(R.id.activity_add_address_city_xq);
		activity_add_address_city_xh = (EditText) findViewById(R.id.activity_add_address_city_xh);
		activity_number = (EditText) findViewById(R.id.activity_number);
		activity_dw = (EditText) findViewById(R.id.activity_dw);
		activity_dj = (EditText) findViewById(R.id.activity_dj);
		edit_content = (EditText) findViewById(R.id.edit_content);
		id = getIntent().getStringExtra("id");
		tv_value = (TextView) findViewById(R.id.tv_value);

		tv_value.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						AddPMActivity.this);
				builder.setView(getDataPick());
				// Dismisses any earlier picker before the reference is replaced, so at most one
				// dialog is tracked. Each tap builds a new view and fetches the categories again.
				if (adAlertDialog != null)
					adAlertDialog.dismiss();
				adAlertDialog = builder.create();
				adAlertDialog.show();
			}
		});

		findViewById(R.id.activity_add_address_btn).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						check();
					}
				});
	}

	public void check() {

		// No field is checked here, so empty text boxes are sent as empty strings. The progress
		// bar is dismissed in both callbacks.
		showProgressBar();
		HashMap<String, String> hash = new HashMap<String, String>();
		hash.put("bid_project_item[remark]", edit_content.getText().toString());
		hash.put("bid_project_item[catalog_id]", pid + "");
		hash.put("bid_project_item[brand_name]",
				activity_add_address_city_xq.getText().toString());
		hash.put("bid_project_item[xh]", activity_add_address_city_xh.getText()
				.toString());
		hash.put("bid_project_item[quantity]", activity_number.getText()
				.toString());

		hash.put("bid_project_item[unit]", activity_dw.getText().toString());

		hash.put("bid_project_item[price]", activity_dj.getText().toString());

		hash.put("bid_project_item[name]", activity_name.getText().toString());
		// Concatenation turns a missing "id" extra into the text "null".
		hash.put("ra_project_id", id + "");
		hash.put("access_token", AbaseApp.getToken());
		Log.i("TAG", hash.toString());
		HttpUtils.executePost("ra_items/create", hash, new HttpRequestListener() {
			@Override
			public void onSuccess(String result) {
				dismissProgressBar();
				try {
					JSONObject json = new JSONObject(result);
					// On success the "data" value is itself a JSON string, so it is parsed a
					// second time to read "msg".
					if (json.getBoolean("status")) {
						JSONObject js = new JSONObject(json.getString("data"));

						new AlertDialog.Builder(AddPMActivity.this)
								.setMessage(js.getString("msg") + "，是否继续添加？")
								.setPositiveButton("是",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// Starting a new instance and finishing this one
												// gives an empty form for the next item. The project
												// id and pid are passed along with it.
												Intent in = new Intent(AddPMActivity.this, AddPMActivity.class);
												in.putExtra("id", id);
												in.putExtra("pid", pid);
												startActivity(in);
												finish();

											}
										})
								.setNegativeButton("否",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												finish();

											}
										}).create().show();


					} else {
						ToastUtil.show(AddPMActivity.this,
								json.getString("error_message"));
						// For the login-prompt error text, the stored token is cleared and
						// LoginActivity is opened on top. This screen stays in the back stack.
						if (json.getString("error_message").equals("请先登录")) {
							AbaseApp.removeToken();
							Intent in = new Intent(getApplicationContext(),
									LoginActivity.class);
							startActivity(in);

						}
					}


				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.show(AddPMActivity.this, "数据解析异常");

				}
			}

			@Override
			public void onFailure(int errCode, String reason) {
				dismissProgressBar();
				ToastUtil.show(AddPMActivity.this, reason);

			}
		});

	}


	/**
	 * list holds the root categories and list_two holds the children of the selected root. Each is
	 * in server order, so a wheel position is also an index into its list.
	 */
	private List<CategoriesBean> list, list_two;
	WheelView city, shi, xian;

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	public View getDataPick() {

		// The returned view is shown right away. The wheels are filled later, when the root
		// request answers.
		View view = View.inflate(this, R.layout.wheel_city_picker, null);
		view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_ins));
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_popup);
		Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
		Button btn_clean = (Button) view.findViewById(R.id.btn_clean);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adAlertDialog.dismiss();

			}
		});

		btn_clean.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adAlertDialog.dismiss();

			}
		});

		city = (WheelView) view.findViewById(R.id.city);
		shi = (WheelView) view.findViewById(R.id.shi);
		xian = (WheelView) view.findViewById(R.id.xian);
		// Only two levels are used, so the third wheel stays hidden.
		xian.setVisibility(View.GONE);
		list = new ArrayList<CategoriesBean>();
		showProgressBar();
		HttpUtils.executeGet(this, "categories/roots", null,
				new HttpRequestListener() {
					@Override
					public void onSuccess(String result) {
						dismissProgressBar();
						Log.i("TAG", "++++++++++\n" + result);
						try {
							JSONObject json = new JSONObject(result);
							if (json.getBoolean("status")) {

								Gson gson = new Gson();
								list = gson.fromJson(
										json.getString("data"),
										new TypeToken<List<CategoriesBean>>() {
										}.getType());
								// labels[i] is the name of list.get(i), which keeps wheel index
								// and list index matched. For example, roots A and B show A at
								// position 0.
								String[] labels = new String[list.size()];
								for (int i = 0; i < labels.length; i++) {
									labels[i] = list.get(i).getName();
								}
								ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<String>(
										AddPMActivity.this, labels);
								city.setViewAdapter(arrayWheelAdapter);

								city.setCyclic(false);

								// Moving the root wheel reloads the child wheel through
								// scrollListener.
								city.addScrollingListener(scrollListener);

								// Selecting the first root and calling getCityTwo at once fills
								// the child wheel, tv_value and pid without any scrolling.
								city.setCurrentItem(0);
								getCityTwo();

							}else{
								ToastUtil.show(AddPMActivity.this,
										json.getString("error_message"));
								if(json.getString("error_message").equals("请先登录")){
								
									AbaseApp.removeToken();
									
									Intent in = new Intent(getApplicationContext(),LoginActivity.class);
									startActivity(in);
									
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.show(AddPMActivity.this, "数据解析异常");
						}
					}

					@Override
					public void onFailure(int errCode, String reason) {
						dismissProgressBar();
						ToastUtil.show(AddPMActivity.this, reason);

					}
				});

		return view;

	}

	int num = 0;
	OnWheelScrollListener shiListener = new OnWheelScrollListener() {

		@Override
		public void onScrollingStarted(WheelView wheel) {
		}

		// Fires when the child wheel stops. It stores the child under the wheel as the chosen
		// category, which is what check later sends as catalog_id.
		@Override
		public void onScrollingFinished(WheelView wheel) {
			tv_value.setText(list_two.get(shi.getCurrentItem()).getName());
			pid = list_two.get(shi.getCurrentItem()).getId();

		}
	};

	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {

			// Runs only after the root wheel stops, so a fling sends one request instead of one
			// per step.
			getCityTwo();
		}
	};

	/**
	 * Fetches the children of the root currently under the city wheel. The root's id goes into the
	 * query, so a root with id 7 requests "categories/children?parent_id=7". The child wheel is
	 * then refilled and reset to position 0.
	 */
	public void getCityTwo() {
		// The wheel position at request time. It is compared in the callback because the user may
		// scroll again before the reply arrives.
		final int root = city.getCurrentItem();
		HttpUtils.executeGet(this, "categories/children?parent_id="
				+ list.get(city.getCurrentItem()).getId(), null,
				new HttpRequestListener() {

					@Override
					public void onSuccess(String result) {
						// Called before the staleness check, so a dropped reply still closes the
						// progress bar.
						dismissProgressBar();
						// The reply for a root no longer on the wheel is dropped.
						if (root != city.getCurrentItem()) {
							return;
						}
						Log.i("TAG", "++++++++++\n" + result);
						try {
							JSONObject json = new JSONObject(result);
							if (json.getBoolean("status")) {

								Gson gson = new Gson();
								list_two = gson
										.fromJson(
												json.getString("data"),
												new TypeToken<List<CategoriesBean>>() {
												}.getType());
								String[] labels = new String[list_two.size()];
								for (int i = 0; i < labels.length; i++) {
									labels[i] = list_two.get(i).getName();
								}
								ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<String>(
										AddPMActivity.this, labels);
								shi.setViewAdapter(arrayWheelAdapter);
								shi.setCyclic(false);
								// The listener is attached each time a reply is applied to this
								// wheel.
								shi.addScrollingListener(shiListener);
								shi.setCurrentItem(0);
								// The first child is written out at once, so pid and the label are
								// valid even if the child wheel is never touched.
								tv_value.setText(list_two.get(
										shi.getCurrentItem()).getName());
								pid = list_two.get(shi.getCurrentItem())
										.getId();

							}else{
								ToastUtil.show(AddPMActivity.this,
										json.getString("error_message"));
								if(json.getString("error_message").equals("请先登录")){
								
									AbaseApp.removeToken();
									
									Intent in = new Intent(getApplicationContext(),LoginActivity.class);
									startActivity(in);
									
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.show(AddPMActivity.this, "数据解析异常");
						}
					}

					@Override
					public void onFailure(int errCode, String reason) {
						dismissProgressBar();
						ToastUtil.show(AddPMActivity.this, reason);

					}
				});

	}

}
