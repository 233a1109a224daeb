/*
 * Shows the page given in the "url" extra in a full-window WebView with JavaScript and zoom on.
 * Before loading, three desktop product-page hosts are rewritten to their mobile forms. Tapping
 * any link inside the page closes the activity.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.example.abase.Abase;
import com.example.abase.BaseActivity;
import com.example.zh.yggc.shop.R;

public class MarketActivity extends BaseActivity {

	private Button button_back;
	WebView webview;
	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_market);
		// Registers this activity with the shared activity manager from Abase.
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.GONE);
		button_back = (Button) findViewById(R.id.button_back);
		webview = (WebView) findViewById(R.id.noTouchwebView);
	}

	@SuppressLint("NewApi")
	@Override
	public void initData(Bundle savedInstanceState) {
		button_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setSupportZoom(true);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setUseWideViewPort(true);
		webview.getSettings().setDisplayZoomControls(false);
		webview.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webview.getSettings().setLoadWithOverviewMode(true);
		String strUrl =getIntent().getStringExtra("url");
		String pageUrl = strUrl;
		// Only the first matching host is rewritten; any other URL loads unchanged.
		if(strUrl.contains("item.jd.com/")){
			pageUrl = strUrl.replace("item.jd.com/", "item.m.jd.com/product/");
		}else if(strUrl.contains("product.suning.com")){
			pageUrl = strUrl.replace("product.suning.com", "m.suning.com/product");
		}else if(strUrl.contains("item.gome.com.cn/")){
			pageUrl = strUrl.replace("item.gome.com.cn/", "m.gome.com.cn/product-");
		}
		// Logs the URL as received, not the rewritten one.
		Log.i("URL=====", strUrl);
		webview.loadUrl(pageUrl);
		// 页面内点击任何链接都关闭当前页
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				finish();
				// Returning true stops the WebView from loading the tapped link.
				return true;
			}
		});
	}
}
