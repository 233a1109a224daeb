/*
 * Shows web content in a WebView under the shared title bar, in one of three modes chosen by the
 * "id" and "pid" intent extras. With no id it loads the hotline page directly. With an id it
 * fetches an HTML fragment through HttpUtils and renders it: a bid listing when pid is also
 * non-zero, otherwise a project detail. A JavaScript bridge named "android" lets page scripts open
 * the phone dialer with a number.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.zh.yggc.shop.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

//服务热线
public class FwrxActivity extends BaseActivity {

	private WebView tv_content;

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_fwrx);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.VISIBLE);
		bianji.setVisibility(View.GONE);
		edit.setVisibility(View.GONE);
		// "id" defaults to 0, so a missing extra and an explicit 0 both mean hotline mode;
		// initData repeats the same test to pick what to load.
		if (getIntent().getIntExtra("id", 0)!=0) {
			barname.setText("竞价详情");
		}else {
			barname.setText("服务热线");
		}
		barname.setVisibility(View.VISIBLE);
		img_xx.setVisibility(View.GONE);
		img_sm.setVisibility(View.VISIBLE);
		img_sm.setImageResource(R.drawable.back2);
		img_sm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rl_title.setBackgroundColor(getResources()
				.getColor(R.color.main_color));
		initView();
	}

	private void initView() {
		tv_content = (WebView) findViewById(R.id.web_view);
	}

	@SuppressLint("NewApi")
	@Override
	public void initData(Bundle savedInstanceState) {
		tv_content.getSettings().setJavaScriptEnabled(true);// 启用js脚本
		tv_content.getSettings().setSupportZoom(true);// 支持缩放
		tv_content.getSettings().setBuiltInZoomControls(true);// 显示缩放按钮
		tv_content.getSettings().setUseWideViewPort(true);
		tv_content.getSettings().setDisplayZoomControls(false); // 不显示自带的按钮
		tv_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 自适应大小
		tv_content.getSettings().setLoadWithOverviewMode(true);// 自适应屏
		tv_content.getSettings().setDefaultTextEncodingName("utf-8");
		// "pid" is only consulted when "id" is non-zero. The id and the access token are appended
		// to the request URL as query parameters.
		if (getIntent().getIntExtra("id", 0)!=0) {
			if (getIntent().getIntExtra("pid", 0)!=0) {
				getAll("https://shop.example/mall/api/v1/home/hrabid?ra_project_id="+getIntent().getIntExtra("id", 0)+"&access_token="+AbaseApp.getToken());
			}else {
				getAll("https://shop.example/mall/api/v1/home/hraproject?id="+getIntent().getIntExtra("id", 0)+"&access_token="+AbaseApp.getToken());
			}
		}else {
			tv_content.loadUrl("http://shop.example/hfwrx");
		}
		// Scripts in the page reach JsInteration.call as window.android.call(number).
		tv_content.addJavascriptInterface(new JsInteration(), "android");
		tv_content.setWebViewClient(new WebViewClient() {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true cancels a navigation, so only URLs that contain the site's own
				// base address open in this WebView; any other link does nothing.
				return !url.contains("http://shop.example");
			}
		});
	}



	public class JsInteration {
		@JavascriptInterface
		public void call(String number) {

			// ACTION_DIAL with a "tel:" URI opens the dialer with the number filled in; the user
			// still has to place the call.
			Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+number));
			startActivity(in);
		}
	}
	
	private void getAll(String url) {
		HttpUtils.executeUpdate(this, url, new HashMap<String, String>(), new HttpRequestListener() {
			
			@Override
			public void onSuccess(String result) {
				JSONObject json;
				try {
					json = new JSONObject(result);
					// Only a true "status" renders anything: "data" is loaded as HTML with no base
					// URL. A false status, a parse error or a request failure leaves the view
					// blank without any message.
					if (json.getBoolean("status")) {
						tv_content.loadDataWithBaseURL(null, json.getString("data"), "text/html", "utf-8", null);
					}
				} catch (JSONException e) {}
			}
			
			@Override
			public void onFailure(int errCode, String reason) {
			}
		});
		
	}
}
