/*
 * Changes the logged-in user's password. When btn_xiaoxi is tapped, the three fields are read and
 * posted with the access token to user/change. A true status shows the server's message, opens
 * LoginActivity and closes this screen, so the user must sign in again. A false status shows the
 * error. If the error is the not-logged-in message, the saved token is removed and LoginActivity
 * opens without finishing this screen.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 描述：修改密码
 */
public class UpdatePasswordActivity extends BaseActivity {
	private Button btn_sure;
	private EditText old_pass,new_pass,agin_pass;
	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_update_password);
		Abase.getActManager().addActivity(this);
		// The back image closes the screen. bianji shows the confirm label. edit ends up hidden,
		// because the later GONE overrides the earlier VISIBLE.
		img_xx.setVisibility(View.GONE);
		img_sm.setVisibility(View.VISIBLE);
		edit.setVisibility(View.VISIBLE);
		img_sm.setImageResource(R.drawable.back2);
		img_sm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rl_title.setVisibility(View.VISIBLE);
		edit.setVisibility(View.GONE);
		bianji.setVisibility(View.VISIBLE);
		bianji.setText("确认");
		barname.setVisibility(View.VISIBLE);
		barname.setText("修改密码");
		old_pass=(EditText) findViewById(R.id.update_email);
		new_pass=(EditText) findViewById(R.id.new_pass);
		agin_pass=(EditText) findViewById(R.id.agin_pass);
		btn_xiaoxi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The progress bar shown here is closed in both callbacks; in onSuccess, only
				// after parsing has finished.
				showProgressBar();
				// The current password is typed in the update_email box; word and reword are sent exactly
				// as typed, with no local comparison.
				HashMap<String, String> hashMap=new HashMap<String, String>();
				hashMap.put("access_token", AbaseApp.getToken());
				hashMap.put("oldword", old_pass.getText().toString());
				hashMap.put("word", new_pass.getText().toString());
				hashMap.put("reword", agin_pass.getText().toString());
				// The request is asynchronous, so repeated taps before a reply each send another
				// change request.
				HttpUtils.executePost("user/change", hashMap, new HttpRequestListener() {
					@Override
					public void onSuccess(String result) {
						Log.i("TAG", result);
						try {
							JSONObject js=new JSONObject(result);
							if(js.getBoolean("status")){
								// On success, data carries the message text to display rather than
								// an object.
								ToastUtil.show(UpdatePasswordActivity.this, js.getString("data"));
								Intent in=new Intent(getApplicationContext(), LoginActivity.class);
								startActivity(in);
								finish();
							}else{
								ToastUtil.show(UpdatePasswordActivity.this, js.getString("error_message"));
								// The exact message string is compared, so only that server
								// wording removes the token and redirects to login.
								if(js.getString("error_message").equals("请先登录")){
									AbaseApp.removeToken();
									Intent in=new Intent(getApplicationContext(), LoginActivity.class);
									startActivity(in);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtil.show(UpdatePasswordActivity.this, "数据解析异常");
						}
						dismissProgressBar();
					}

					@Override
					public void onFailure(int errCode, String reason) {
						dismissProgressBar();
						ToastUtil.show(UpdatePasswordActivity.this, reason);
					}
				});
			}
		});
	}
	/**
	 * Nothing to load up front; all work starts from the click handler.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
	}
	
	
	
}
