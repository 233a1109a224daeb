/*
 * Builds a feedback form from the server and submits it. initUI picks the load URL from the "id"
 * extra: 0 or absent loads a blank form from complaints/new, and any other value loads
 * complaints/{id}/edit. initD parses the reply and fills the spinner with the names of the
 * returned comables. It keeps the chosen entry's id in name_id, and in edit mode it also fills the
 * text box. onClick then calls initCreate, which posts name_id and the text to create or update.
 * Both steps read the same "id" extra, so the load and the save target the same record.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.User;
import com.example.model.ZxfkNew;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线反馈
 *
 */
public class AddZXFKActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton img_setting_back;

	private Button save;
	private Spinner edit_dx;// 选择对象
	private EditText edit_dj;// 问题内容
	/**
	 * Id of the selected comable, sent as "uid" on save; it stays empty until the spinner reports
	 * a selection or the "name" extra matches an entry.
	 */
	private String name_id = "";

	@SuppressLint("NewApi")
	public void initUI(Bundle savedInstanceState) {

		setContentView(R.layout.activity_add_fk);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.GONE);

		img_setting_back = (ImageButton) findViewById(R.id.img_setting_back);
		img_setting_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 保存添加问题记录
		save = (Button) findViewById(R.id.save);
		save.setOnClickListener(this);
		edit_dx = (Spinner) findViewById(R.id.edit_dx);
		edit_dj = (EditText) findViewById(R.id.edit_dj);
		// getIntExtra returns the default 0 when the extra is missing, so a missing id means a new
		// record is being created.
		if (getIntent().getIntExtra("id", 0) == 0) {
			// 数据拉取
			initD("complaints/new"
					+ "?access_token=" + AbaseApp.getToken());
		} else {
			initD("complaints/"
					+ getIntent().getIntExtra("id", 0)
					+ "/edit?access_token=" + AbaseApp.getToken());
		}
	}

	public void initD(String url) {
		showProgressBar();
		// 请求URL
		HttpUtils.executeGet(AddZXFKActivity.this,
				url,
				new HashMap<String, String>(), new HttpRequestListener() {
					@SuppressLint("ResourceAsColor")
					public void onSuccess(String result) {
						Log.d("TAG", "result:" + result);
						try {
							JSONObject js = new JSONObject(result);
							// getBoolean throws JSONException when "status" is missing or not a
							// boolean; that lands in the catch below, which shows the parse-error
							// toast without closing the screen.
							boolean status = js.getBoolean("status");
							if (status) {
								// 绑定数据到控件
								Gson gson = new Gson();

								final ZxfkNew form = gson.fromJson(
										js.getString("data"), ZxfkNew.class);
								// names is built in comables order, so spinner position n is
								// comables entry n; the selection listener and the name match
								// below both rely on this.
								List<String> names = new ArrayList<String>();
								for (int i = 0; i < form.getComables()
										.size(); i++) {
									names.add(form.getComables().get(i)
											.getName());
								}
								ArrayAdapter adapter = new ArrayAdapter(
										AddZXFKActivity.this,
										android.R.layout.simple_spinner_item,
										names);
								edit_dx.setAdapter(adapter);
								edit_dx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

									@Override
									public void onItemSelected(
											AdapterView<?> parent, View view,
											int position, long id) {
										name_id = form.getComables()
												.get(position).getId();
									}

									@Override
									public void onNothingSelected(
											AdapterView<?> parent) {

									}
								});

								// Preselects the entry whose name equals the "name" extra. The
								// loop does not stop at a match, so with names A, B, A and extra A
								// the selection ends on index 2 and name_id takes that entry's id.
								if (getIntent().getStringExtra("name") != null) {
									for (int i = 0; i < form
											.getComables().size(); i++) {
										if (getIntent().getStringExtra("name")
												.equals(form.getComables()
														.get(i).getName())) {
											edit_dx.setSelection(i);
											name_id = form.getComables()
													.get(i).getId();

										}
									}
								}

								// In edit mode the content text is read from the raw data object
								// with org.json rather than from the Gson model; a missing
								// "content" throws and shows the parse-error toast.
								if (getIntent().getIntExtra("id", 0) != 0) {
									JSONObject json = new JSONObject(
											js.getString("data"));
									edit_dj.setText(json.getString("content"));
								}

							} else {
								ToastUtil.show(AddZXFKActivity.this,
										js.getString("error_message"));
								// A failed load closes the screen, since there is no form to fill.
								finish();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtil
									.show(AddZXFKActivity.this, "数据解析异常");
						}
					}

					@Override
					public void onFailure(int errCode, String reason) {
						ToastUtil.show(AddZXFKActivity.this, reason);// 其他异常
					}
				});
	}

	public void initData(Bundle savedInstanceState) {

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.save:
			if (getIntent().getIntExtra("id", 0) == 0) {
				initCreate("complaints/create");
			} else {
				initCreate("complaints/"
						+ getIntent().getIntExtra("id", 0) + "/update");
			}

			break;
		}
	}

	public void initCreate(String url) {
		showProgressBar();
		// 请求URL
		// 拼装参数
		HashMap<String, String> hash = new HashMap<String, String>();
		hash.put("access_token", AbaseApp.getToken());
		// name_id is sent as it stands, which may still be empty if no entry was ever selected.
		hash.put("uid", name_id);
		// Update requests carry the id in the body as well as in the URL path.
		if (getIntent().getIntExtra("id", 0) != 0) {
			hash.put("id", getIntent().getIntExtra("id", 0) + "");
		}
		hash.put("content", edit_dj.getText().toString());
		HttpUtils.executePost(url, hash,
				new HttpRequestListener() {
					@SuppressLint("ResourceAsColor")
					public void onSuccess(String result) {
						Log.d("TAG", "result:" + result);

						try {
							JSONObject js = new JSONObject(result);
							boolean status = js.getBoolean("status");
							if (status) {

								JSONObject json = new JSONObject(
										js.getString("data"));

								// On success the server's message is read from data.msg and the
								// screen closes; an absent msg throws into the catch and the
								// screen stays open.
								ToastUtil
										.show(AddZXFKActivity.this,
												json.getString("msg"));
								finish();
							} else {
								// 提交不成功 重新提交
								ToastUtil.show(AddZXFKActivity.this,
										js.getString("error_message"));
							}

						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtil
									.show(AddZXFKActivity.this, "数据解析异常");
						}
					}

					@Override
					public void onFailure(int errCode, String reason) {
						ToastUtil.show(AddZXFKActivity.this, reason);// 其他异常
					}
				});
	}
}
