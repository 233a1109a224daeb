/*
 * Displays an HTML fragment passed in the "content" intent extra in a WebView. The fragment is
 * prefixed with a viewport meta tag and a style block that fixes font sizes, line height, padding
 * and first-line indent. A progress bar is shown before loading and dismissed when the WebView
 * reports the page finished.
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

public class GGXQActivity extends BaseActivity {
	WebView tv_content;

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_title_gg);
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
		// The progress bar is shown before the load starts; the client's onPageFinished below is
		// the only place that dismisses it.
		showProgressBar();
		tv_content.getSettings().setJavaScriptEnabled(true);//启用js脚本
		tv_content.getSettings().setSupportZoom(true);//支持缩放
		tv_content.getSettings().setBuiltInZoomControls(true);//显示缩放按钮
		tv_content.getSettings().setUseWideViewPort(true);
		tv_content.getSettings().setDisplayZoomControls(false); //不显示自带的按钮
		tv_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应大小
		tv_content.getSettings().setLoadWithOverviewMode(true);//自适应屏
		tv_content.setWebViewClient(new WebViewClient() {
						
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {	
				// Returning false lets the WebView follow links itself instead of handing them to
				// another app.
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				dismissProgressBar();
			}
			
		});
		// The page has no base URL, so relative links in the content have nothing to resolve
		// against. If the extra is missing, string concatenation appends the text "null". The
		// !important rules override font sizes set inline in the content.
		tv_content.loadDataWithBaseURL(null, "<meta name='viewport' content='width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no'>" +
				"<meta name='renderer' content='webkit'>" +
				"<style>body {font-size: 18px; letter-spacing: 1px; line-height: 22px;} strong {font-size: 22px; line-height: 28px;}"
				+ "body{padding:10px 15px;}body,div,span,p,td,dd{font-size:16px!important;line-height:22px!important;}"
				+ "div,span,p{text-indent:26px;}</style>"+getIntent().getStringExtra("content"),"text/html", "UTF-8", null);
	}

}
