/*
 * Opens a fixed external web page in a WebView with JavaScript and zoom enabled, and keeps every
 * link the user follows inside the same view. The shared title bar is hidden; the layout's own
 * back button closes the screen.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.abase.Abase;
import com.example.abase.BaseActivity;
import com.example.zh.yggc.shop.R;

public class InfoActivity extends BaseActivity {

	WebView tv_content;

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_invitation_info);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.GONE);
		tv_content = (WebView) findViewById(R.id.tv_content);
		findViewById(R.id.img_setting_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@SuppressLint("NewApi")
	@Override
	public void initData(Bundle savedInstanceState) {
		tv_content.getSettings().setJavaScriptEnabled(true);//启用js脚本
		tv_content.getSettings().setSupportZoom(true);//支持缩放
		tv_content.getSettings().setBuiltInZoomControls(true);//显示缩放按钮
		tv_content.getSettings().setUseWideViewPort(true);
		tv_content.getSettings().setDisplayZoomControls(false); //不显示自带的按钮
		tv_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应大小
		tv_content.getSettings().setLoadWithOverviewMode(true);//自适应屏
		tv_content.loadUrl("http://www.baidu.com"); // 访问百度网站
		tv_content.setWebViewClient(new WebViewClient() {
						
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {	
				// Loading the URL here and returning true keeps each followed link in this WebView
				// instead of opening a browser app.
				tv_content.loadUrl(url);
				return true;
			}
			
		});
	}


}
