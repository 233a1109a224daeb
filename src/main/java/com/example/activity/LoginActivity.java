/*
 * Login screen that takes a name and password, posts them to the "user/login" endpoint and, on
 * success, saves the returned token and the credentials through AbaseApp, sets result 222 and
 * closes. initUI finds the views and routes every click to onClick. Each field's focus listener
 * shows its clear icon and underline only while it has focus. One shared text watcher recolors the
 * login button. The register screen is opened for a result, and any data it returns fills both
 * fields.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class LoginActivity extends BaseActivity implements View.OnClickListener
{
	private Button mButton;
	private TextView							   	      tv_zc;
	private EditText                                    edit_name,edit_pws;
	private ImageView                                   icon_name,icon_pws;
	private RelativeLayout                              btn_login_back;
	private View                                        v_name,v_pws;
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Dispatches by view id; the two clear icons empty only their own field, and the login button
	 * runs checkLogin.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_login_back:
			finish();
			break;
		case R.id.tv_zhuce:
            Intent in=new Intent(this,RegisterActivity.class);
            // Request code 200 is not checked on return, so onActivityResult treats any result
            // that carries data the same way.
            startActivityForResult(in, 200);
			break;
			
		case R.id.clean_name:
			edit_name.setText("");
			break;
		case R.id.clean_pas:
			edit_pws.setText("");
			break;
		case R.id.find:
			startActivity(new Intent(this,UpdatePasswordActivity.class));
			break;
		case R.id.btn:
			checkLogin();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request and result codes are ignored; any non-null data overwrites both fields with the
		// "name" and "pws" extras.
		if(data!=null){//从注册页面回来的
			edit_name.setText(data.getStringExtra("name"));
			edit_pws.setText(data.getStringExtra("pws"));
			
		}
	}
	
	/**
	 * Returns with no message when either field is empty, so the enabled look of the button is not
	 * what guards the request; otherwise shows the progress bar, which both callbacks dismiss
	 * first.
	 */
	private void checkLogin() {
		final String name=edit_name.getText().toString();
		final String psw=edit_pws.getText().toString();
		
		if(TextUtils.isEmpty(name)||TextUtils.isEmpty(psw)){//判断用户名或密码是否存在
			return;
		}
		
		HashMap<String, String> params=new HashMap<String, String>(){};
		params.put("login", name);
		params.put("password", psw);
	
		showProgressBar();
		HttpUtils.executePost("user/login", params, new HttpRequestListener() {

			@Override
			public void onSuccess(String result){
			
				dismissProgressBar();
				try {
					JSONObject js=new JSONObject(result);
					
					// Expects a boolean "status" and, when true, a "data" value read as a string
					// and parsed again for "token"; any missing key throws JSONException, which is
					// caught below.
					if(js.getBoolean("status")){
						JSONObject obj=new JSONObject(js.getString("data"));
						String token=obj.getString("token");
					
						AbaseApp.SaveToken(token, 1);
						
						AbaseApp.SaveUser(name, psw);
						
						
						ToastUtil.show(LoginActivity.this, "登录成功！！！");
						// Result code 222 tells the calling screen that login succeeded.
						setResult(222);
						finish();
					}else{
						ToastUtil.show(LoginActivity.this, js.getString("error_message"));
						// For this one server message the stored token is cleared and a fresh
						// LoginActivity is started on top of this one, which is not finished.
						if(js.getString("error_message").equals("请先登录")){
             	AbaseApp.removeToken();
							Intent in=new Intent(getApplicationContext(),LoginActivity.class); 
						 startActivity(in); 
						}
						}
				} catch (JSONException e) 
				{
					e.printStackTrace();
					ToastUtil.show(LoginActivity.this, "数据解析异常");
				}
			}

			@Override
			public void onFailure(int errCode, String reason) {
				dismissProgressBar();
			 // Concatenating with "" shows the text "null" instead of failing when reason is null.
			 ToastUtil.show(LoginActivity.this, reason+"");
			}
		});
	}
	
	
	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_login);
		Abase.getActManager().addActivity(this);
		// rl_title, like btn_back below, comes from BaseActivity; the title bar is hidden because
		// this layout has its own back button.
		rl_title.setVisibility(View.GONE);
		mButton  =	 (Button)findViewById(R.id.btn);
		btn_login_back=	 (RelativeLayout) findViewById(R.id.btn_login_back);	
		
		findViewById(R.id.find).setOnClickListener(this);
		btn_login_back.setOnClickListener(this);
		
		v_name=findViewById(R.id.v_name);
		v_pws=findViewById(R.id.v_pas);
			tv_zc=  (TextView) findViewById(R.id.tv_zhuce);
		edit_name=(EditText)findViewById(R.id.edit_name);
		edit_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The clear icon and underline are visible only while this field is focused.
				if(hasFocus){
					icon_name.setVisibility(View.VISIBLE);
					
					v_name.setVisibility(View.VISIBLE);
					
				}else{
					icon_name.setVisibility(View.GONE);
					
					v_name.setVisibility(View.GONE);
			
				}
			}
		});
		
		edit_pws=(EditText)findViewById(R.id.edit_psd);
		
		edit_pws.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					icon_pws.setVisibility(View.VISIBLE);
					
					v_pws.setVisibility(View.VISIBLE);
					
				}else{
					icon_pws.setVisibility(View.GONE);
					
					v_pws.setVisibility(View.GONE);
			
				}
			}
		});
		
		// The same watcher is added to both fields, so typing in either one re-evaluates both.
		TextWatcher watcher=new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
				
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@SuppressLint("NewApi") 
			@Override
			public void afterTextChanged(Editable s) {
				// The highlighted background needs at least one character in each field; for
				// example, a name with an empty password keeps the inactive drawable.
				if(edit_name.getText().toString().length()>=1&&edit_pws.getText().toString().length()>=1){
					mButton.setBackgroundDrawable(getResources().getDrawable(R.color.main_color));
				}else{
					mButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_no_icon));
				}
			}
		};
		
		edit_name.addTextChangedListener(watcher);
		edit_pws.addTextChangedListener(watcher);
		
		
		
		icon_name=(ImageView)findViewById(R.id.clean_name);
		icon_pws =(ImageView)findViewById(R.id.clean_pas);
		
		
		
		mButton.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		tv_zc.setOnClickListener(this);
		icon_pws.setOnClickListener(this);
		icon_name.setOnClickListener(this);
	}

	/**
	 * Nothing is loaded here; all setup is done in initUI.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {

	}
	
}
