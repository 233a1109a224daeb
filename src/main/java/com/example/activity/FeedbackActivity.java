/*
 * Collects a name, feedback text and an email address, checks them, and posts them with the stored
 * access token to the "feedbacks" endpoint through HttpUtils. initUI binds the three inputs and
 * the submit button, whose click runs check(). check() stops at the first rule that fails and
 * shows a toast for it; otherwise it sends the request. The response listener shows the server's
 * message, and when the error text is the login prompt it clears the token and opens
 * LoginActivity.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener{
	private EditText edit_content, edit_name, edit_tel;
	private RelativeLayout address_back;
	private Button btn_save;
	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_feedback);
		Abase.getActManager().addActivity(this); 
		// The shared title bar from BaseActivity is hidden because this layout supplies its own
		// back control, address_back.
		rl_title.setVisibility(View.GONE);
		address_back = (RelativeLayout) findViewById(R.id.address_back);
		address_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		edit_content = (EditText) findViewById(R.id.edit_content);
		edit_name = (EditText) findViewById(R.id.edit_name);
		// Despite its name, edit_tel holds the email address: check() reads it as emailStr and
		// validates it with isEmail.
		edit_tel = (EditText) findViewById(R.id.edit_tel);
		
		btn_save = (Button) findViewById(R.id.activity_feedback_btn);
		btn_save.setOnClickListener(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		
	}
	

    public static boolean isEmail(String strEmail) {

        String strPattern = "\\w+@\\w+\\.[a-z]+(\\.[a-z]+)?";

        Pattern p = Pattern.compile(strPattern);

        Matcher m = p.matcher(strEmail);

        return m.matches();

    }
	
    public void check() {
		String nameStr = edit_name.getText().toString();
		String content = edit_content.getText().toString();
		String emailStr = edit_tel.getText().toString();

		// Rules run in a fixed order (name, content, email present, email format), so the user
		// sees one toast at a time, for the first field that fails.
		if (TextUtils.isEmpty(nameStr)) {
			ToastUtil.show(this, "名字不可为空");
			return;
		} else if (TextUtils.isEmpty(content)) {
			ToastUtil.show(this, "请输入反馈内容");
			return;
		} else if (TextUtils.isEmpty(emailStr)) {
			ToastUtil.show(this, "请输入您的邮箱地址");
			return;
		}else if (!isEmail(emailStr)) {
			ToastUtil.show(this, "邮箱格式不正确");
			return;
		} else {

			HashMap<String, String> hash = new HashMap<String, String>();
			hash.put("name", nameStr);
			hash.put("content", content);
			hash.put("email", emailStr);
			// The token goes in as an ordinary form field beside the three user values.
			hash.put("access_token", AbaseApp.getToken());
			
			HttpUtils.executePost("feedbacks", hash, new HttpRequestListener() {

				@Override
				public void onSuccess(String result) {
					JSONObject json;
					try {
						json = new JSONObject(result);
						// On success, "data" is read as a string and parsed again as its own JSON
						// object, whose "msg" is shown to the user.
						if (json.getBoolean("status")) {
							JSONObject js = new JSONObject(
									json.getString("data"));

							ToastUtil.show(FeedbackActivity.this,
									js.getString("msg"));

						} else {
							ToastUtil.show(FeedbackActivity.this,
									json.getString("error_message"));
							// This is an exact text match on the error message; only that prompt
							// clears the token and opens login, and this screen stays on the back
							// stack.
							if (json.getString("error_message").equals("请先登录")) {
								AbaseApp.removeToken();
								Intent in = new Intent(getApplicationContext(), LoginActivity.class);
								startActivity(in);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						ToastUtil.show(FeedbackActivity.this, "数据解析异常");
					}

				}

				@Override
				public void onFailure(int errCode, String reason) {
					// Transport failures show the listener's reason text as it is, with no other
					// handling.
					ToastUtil.show(FeedbackActivity.this, reason);
				}
			});
		}
	}
    
	@Override
	public void onClick(View v) {
		check();
	}
}
