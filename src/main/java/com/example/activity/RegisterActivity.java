/*
 * Collects the registration fields, posts them as a form to the "user" endpoint, and on success
 * returns the login name and password to the calling activity with result code 200. initUI binds
 * the views and sets up the focus and clear-icon behaviour. initData then attaches the click
 * listeners, and onClick sends the register button into Register. Validation errors come back from
 * the server as a JSON object of message arrays, which Register flattens into a User so that one
 * failing field can be reported in a toast.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.abase.Abase;
import com.example.abase.BaseActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.User;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each text field has a paired clear icon and underline view, and both are visible only while that
 * field has focus.
 */
public class RegisterActivity extends BaseActivity implements OnClickListener {
	private RelativeLayout btn_re_back;
	private Button btn;
	private EditText edit_name, edit_pwd, edit_agin_pwd, edit_phone,
			edit_email, edit_real_name;
	private CheckBox re_chebox;
	private ImageView img_name, img_pwd, img_agin_pwd, img_email, img_phone,
			img_real_name;
	private View v_name, v_pwd, v_agin_pwd, v_email, v_phone, v_real_name;

	/**
	 * Every field is read exactly as typed, with no trimming or local checks, so an empty field is
	 * sent as an empty form value and the server decides what is valid.
	 */
	private void Register() {

		final String nameStr = edit_name.getText().toString();
		final String pswStr = edit_pwd.getText().toString();
		final String pswStr_ck = edit_agin_pwd.getText().toString();
		final String email = edit_email.getText().toString();
		final String tel = edit_phone.getText().toString();
		final String real_name = edit_real_name.getText().toString();

		// Nothing is sent until the agreement box is ticked; the toast asks the user to read the
		// registration notes first.
		if (re_chebox.isChecked() == false) {
			ToastUtil.show(this, "请先阅读注册说明");
		} else {
			// Both callbacks hide this progress bar as their first step, so it is dismissed on
			// failure and on an unparsable reply as well as on success.
			showProgressBar();
			// Keys use the bracketed user[...] form-field naming, one entry per field, and the
			// password confirmation is sent as typed rather than compared here.
			HashMap<String, String> hash = new HashMap<String, String>();
			hash.put("user[email]", email);
			hash.put("user[login_name]", nameStr);
			hash.put("user[tel]", tel);
			hash.put("user[real_name]", real_name);
			hash.put("user[password]", pswStr);
			hash.put("user[password_confirmation]", pswStr_ck);
			HttpUtils.executePost("user", hash, new HttpRequestListener() {

				@Override
				public void onSuccess(String result) {
					dismissProgressBar();
					Log.i("TAG", result);
					try {
						JSONObject json = new JSONObject(result);
						// When status is true, the server's msg is shown and the typed name and
						// password go back in the result intent under "name" and "pws".
						if (json.getBoolean("status")) {
							ToastUtil.show(RegisterActivity.this,
									json.getString("msg"));
							Intent in = new Intent();
							in.putExtra("name", nameStr);
							in.putExtra("pws", pswStr);
							// The caller receives code 200 together with this intent once finish()
							// closes the screen.
							setResult(200, in);
							finish();
						} else {
							// error_msg is itself a JSON object string whose values are arrays.
							// Each array is replaced by its first message so that it maps onto a
							// String field of User, e.g. {"email":["is taken","is invalid"]}
							// becomes {"email":"is taken"}.
							JSONObject js = new JSONObject(
									json.getString("error_msg"));
							for (Iterator<String> keys = js.keys(); keys.hasNext();) {
								String key = keys.next();
								js.put(key, js.getJSONArray(key).getString(0));
							}
							Gson gson = new Gson();
							User us = gson
									.fromJson(
											js.toString(),
											User.class);

							// Only one error is shown, picked in this fixed order: email, login
							// name, password, password confirmation, real name, phone. For
							// example, errors on both email and tel show only the email message,
							// prefixed with its Chinese field label. Gson ignores unknown keys by
							// default, so if no key matches a User field all six stay null and no
							// toast appears.
							if (us.getEmail() != null) {
								ToastUtil.show(RegisterActivity.this, "邮箱"
										+ us.getEmail());
							} else if (us.getLogin_name() != null) {
								ToastUtil.show(RegisterActivity.this, "用户登录名"
										+ us.getLogin_name());
							} else if (us.getPassword() != null) {
								ToastUtil.show(RegisterActivity.this, "用户密码"
										+ us.getPassword());
							} else if (us.getPassword_confirmation() != null) {
								ToastUtil
										.show(RegisterActivity.this, "用户密码"
												+ us.getPassword_confirmation());
							} else if (us.getReal_name() != null) {
								ToastUtil.show(RegisterActivity.this, "用户真实姓名"
										+ us.getReal_name());
							} else if (us.getTel() != null) {
								ToastUtil.show(RegisterActivity.this, "手机号"
										+ us.getTel());
							}
						}

					} catch (JSONException e) {
						ToastUtil.show(RegisterActivity.this, "参数异常");
						e.printStackTrace();
					}

				}

				@Override
				public void onFailure(int errCode, String reason) {
					// The reason string passed by HttpUtils is shown unchanged.
					dismissProgressBar();
					ToastUtil.show(RegisterActivity.this, reason);
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks on re_chebox also arrive here but match no case, so ticking the box only changes
		// the checked state that Register reads.
		switch (v.getId()) {
		case R.id.btn_re_back:
			finish();
			break;
		// R.id.zhuce is the register button bound to btn in initUI.
		case R.id.zhuce:
			Register();
			break;
		}
	}

	@Override
	public void initUI(Bundle savedInstanceState) {
		// setContentView must run before the findViewById calls below, or they return null.
		setContentView(R.layout.activity_register);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.GONE);
		btn_re_back = (RelativeLayout) findViewById(R.id.btn_re_back);
		btn = (Button) findViewById(R.id.zhuce);
		edit_name = (EditText) findViewById(R.id.edit_name);
		edit_pwd = (EditText) findViewById(R.id.edit_pas);
		edit_agin_pwd = (EditText) findViewById(R.id.edit_agin_pas);

		// view1 to view6 are the underline views for name, password, repeated password, phone,
		// email and real name, in that order.
		v_name = findViewById(R.id.view1);
		v_pwd = findViewById(R.id.view2);
		v_agin_pwd = findViewById(R.id.view3);

		edit_phone = (EditText) findViewById(R.id.edit_phone);
		v_phone = findViewById(R.id.view4);

		edit_email = (EditText) findViewById(R.id.edit_email);
		v_email = findViewById(R.id.view5);

		edit_real_name = (EditText) findViewById(R.id.edit_real_name);
		v_real_name = findViewById(R.id.view6);

		img_name = (ImageView) findViewById(R.id.img_name);
		img_pwd = (ImageView) findViewById(R.id.img_pas);
		img_agin_pwd = (ImageView) findViewById(R.id.img_agin_pas);

		img_phone = (ImageView) findViewById(R.id.img_phone);
		img_email = (ImageView) findViewById(R.id.img_email);

		img_real_name = (ImageView) findViewById(R.id.img_real_name);
		// Each clear icon empties only its own field. The icons are GONE unless their field has
		// focus, and GONE views receive no touches, so an icon can only be tapped while its field
		// is being edited.
		img_name.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				edit_name.setText("");
				edit_name.setFocusable(true);

			}

		});

		img_phone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				edit_phone.setText("");
				edit_phone.setFocusable(true);

			}

		});

		img_email.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				edit_email.setText("");
				edit_email.setFocusable(true);

			}

		});

		img_real_name.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				edit_real_name.setText("");
				edit_real_name.setFocusable(true);

			}

		});

		img_pwd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				edit_pwd.setText("");
				edit_pwd.setFocusable(true);

			}

		});

		img_agin_pwd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				edit_agin_pwd.setText("");
				edit_agin_pwd.setFocusable(true);

			}

		});
		re_chebox = (CheckBox) findViewById(R.id.re_chebox);

		// Each focus listener shows or hides the icon and underline together, so the visible pair
		// follows the focused field.
		edit_name.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus == true) {
					v_name.setVisibility(View.VISIBLE);
					img_name.setVisibility(View.VISIBLE);
				} else {
					v_name.setVisibility(View.GONE);
					img_name.setVisibility(View.GONE);
				}
			}
		});

		edit_pwd.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus == true) {
					img_pwd.setVisibility(View.VISIBLE);
					v_pwd.setVisibility(View.VISIBLE);
				} else {
					img_pwd.setVisibility(View.GONE);
					v_pwd.setVisibility(View.GONE);
				}
			}
		});

		edit_agin_pwd.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus == true) {
					img_agin_pwd.setVisibility(View.VISIBLE);
					v_agin_pwd.setVisibility(View.VISIBLE);
				} else {
					img_agin_pwd.setVisibility(View.GONE);
					v_agin_pwd.setVisibility(View.GONE);
				}
			}
		});

		edit_real_name.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus == true) {
					img_real_name.setVisibility(View.VISIBLE);
					v_real_name.setVisibility(View.VISIBLE);
				} else {
					img_real_name.setVisibility(View.GONE);
					v_real_name.setVisibility(View.GONE);
				}
			}
		});

		edit_phone.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus == true) {
					img_phone.setVisibility(View.VISIBLE);
					v_phone.setVisibility(View.VISIBLE);
				} else {
					img_phone.setVisibility(View.GONE);
					v_phone.setVisibility(View.GONE);
				}
			}
		});

		edit_email.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus == true) {
					img_email.setVisibility(View.VISIBLE);
					v_email.setVisibility(View.VISIBLE);
				} else {
					img_email.setVisibility(View.GONE);
					v_email.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// This relies on initUI having already assigned btn_re_back, btn and re_chebox; before
		// that they are null.
		btn_re_back.setOnClickListener(this);
		btn.setOnClickListener(this);
		re_chebox.setOnClickListener(this);
	}

}
