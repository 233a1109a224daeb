/*
 * Shows one announcement: the id extra picks the article, and the server reply fills a title, a
 * time and a WebView with the article's HTML body. initData sends the GET. Its callback either
 * fills the views or closes the screen when the status is false or the network fails. A JSON parse
 * error only shows a toast and leaves the screen open with whatever was already set.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.BaseActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告详情
 */
public class TitleXqActivity extends BaseActivity {
	private TextView tv_title,tv_time;
	/**
	 * Holds the article body as HTML, which the success callback renders with loadDataWithBaseURL.
	 */
	WebView tv_content;
	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_title_xq);
		Abase.getActManager().addActivity(this);
		// rl_title is hidden; back navigation comes from the img_setting_back view, whose click
		// finishes the activity.
		rl_title.setVisibility(View.GONE);
		tv_title=((TextView)findViewById(R.id.tv_title));
		tv_time=((TextView)findViewById(R.id.tv_time));
		tv_content=((WebView)findViewById(R.id.tv_content));
		findViewById(R.id.img_setting_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * A missing id extra falls back to 0, giving the path articles/0. Both callbacks dismiss the
	 * progress bar first, so it is closed before any parsing or finish.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
		showProgressBar();
		// The request path is "articles/" followed by the id.
		HttpUtils.executeGet(this, "articles/"+getIntent().getIntExtra("id", 0), null, new HttpRequestListener() {
			@SuppressLint("NewApi")
			@Override
			public void onSuccess(String result) {
				dismissProgressBar();
				Log.i("TAG", result);
				JSONObject json;
				try {
					json = new JSONObject(result);
					// data is read as a string and parsed a second time. A missing title,
					// created_at or content key throws JSONException into the toast branch,
					// possibly after the title was already set.
					if(json . getBoolean("status")){
						JSONObject jsonObject=new JSONObject(json.getString("data"));
						tv_title.setText(jsonObject.getString("title"));
						tv_time.setText(jsonObject.getString("created_at"));
						// Settings are applied each time a reply arrives, before loading. Wide
						// viewport, overview mode and single-column layout fit the content to the
						// screen width, and gesture zoom stays on with the on-screen controls
						// hidden.
						tv_content.getSettings().setJavaScriptEnabled(true);
						tv_content.getSettings().setSupportZoom(true);
						tv_content.getSettings().setBuiltInZoomControls(true);
						tv_content.getSettings().setUseWideViewPort(true);
						tv_content.getSettings().setDisplayZoomControls(false);
						tv_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 自适应屏幕
						tv_content.getSettings().setLoadWithOverviewMode(true);
						// The viewport meta is prepended so the server's HTML fragment lays out at
						// device width and scale 1.
						String data = "<meta name='viewport' content='width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no'><meta name='renderer' content='webkit'>"+jsonObject.getString("content");
						Log.i("TAG", data);
						
						// With a null base URL, relative links in content resolve against
						// about:blank rather than the server; the text is treated as UTF-8 HTML.
						tv_content.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

					}else{
						ToastUtil.show(TitleXqActivity.this, "暂无详情信息");
						finish();
					}
				} catch (JSONException e) {
					ToastUtil.show(TitleXqActivity.this, "数据解析失败");
				}
			}
			
			@Override
			public void onFailure(int errCode, String reason) {
				dismissProgressBar();
				Log.i("TAG", reason);
				finish();
			}
		});
	}
}
