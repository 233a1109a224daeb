/*
 * Lets the user review one order item: it shows the item's image, reads a star rating and free
 * text, and sends them to the server when tv_pj is tapped. initUI reads three intent extras: "id",
 * "product_id" and "url". onClick places the text and rating in an OrderReview inside an
 * OrderReviewDemo, together with the login token and both ids. It then posts that object as JSON
 * to order_items/<product_id>/comment. The reply decides which message is toasted.
 */
package com.example.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.OrderReview;
import com.example.model.OrderReviewDemo;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends BaseActivity implements OnClickListener {
	private EditText edit_content;
	private TextView tv_pj;
	private RelativeLayout address_back;
	private RatingBar ratingBar;
	private ImageView img_oder;
	private ImageLoader imageLoader;
	/**
	 * Read from the "product_id" extra, with 0 when it is absent. The same value is used both in
	 * the request path and in the request body.
	 */
	private int order_item_id;
	private String content = "";
	private int num = 0;
	/**
	 * Overwritten in initUI by the "id" extra, so the "" default lasts only until the screen is
	 * built.
	 */
	private String id = "";

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_publish_evaluate);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.GONE);
		Intent in = getIntent();
		id = in.getStringExtra("id");
		order_item_id = in.getIntExtra("product_id", 0);
		address_back = (RelativeLayout) findViewById(R.id.address_back);
		address_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CommentActivity.this.finish();
			}
		});
		edit_content = (EditText) findViewById(R.id.edit_content);
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		tv_pj = (TextView) findViewById(R.id.tv_pj);
		img_oder = (ImageView) findViewById(R.id.img_oder);
		imageLoader = ImageLoader.getInstance();
		DisplayImageOptions options;
		// The banner drawable is shown while the image loads and if it fails, and the launcher
		// icon is shown for an empty URI. RGB_565 uses two bytes per pixel instead of the four of
		// ARGB_8888.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.banner_top)
				.showImageOnFail(R.drawable.banner_top)
				.showImageForEmptyUri(R.drawable.ic_launcher).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// The "url" extra is a path that is appended directly to the fixed host, with no separator
		// added.
		String imageUrl = "http://mall.shop.example" + in.getStringExtra("url");
		imageLoader.displayImage(imageUrl, img_oder, options);
		// Only tv_pj submits the review, through this activity's onClick. The back area has its
		// own listener that just closes the screen.
		tv_pj.setOnClickListener(this);

	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	@Override
	public void onClick(View v) {
		// Every path below dismisses this bar: a parsed reply, a failed request, and a
		// serialization error.
		showProgressBar();
		Gson gson = new Gson();
		OrderReview model = new OrderReview();
		model.setContent(edit_content.getText().toString());
		// The float rating is cast to int, which truncates it, so 3.5 stars is sent as 3.
		model.setTotal_rating((int) ratingBar.getRating());
		OrderReviewDemo orderReviewDemo = new OrderReviewDemo();
		orderReviewDemo.setAccess_token(AbaseApp.getToken());
		orderReviewDemo.setId(id);
		orderReviewDemo.setOrder_item_id(order_item_id);
		orderReviewDemo.setReview(model);

		try {
			// Gson's string output is parsed again into a JSONObject because getHttpData takes the
			// body in that form.
			JSONObject dataJson = new JSONObject(gson.toJson(orderReviewDemo));
			HttpUtils.getHttpData("order_items/" + order_item_id + "/comment",
					dataJson, new HttpRequestListener() {

						@Override
						public void onSuccess(String result) {
							dismissProgressBar();
							Log.d("TAG", "result:" + result);
							try {
								JSONObject js = new JSONObject(result);
								Boolean status = js.getBoolean("status");
								// A successful reply carries its message in "data", which is read
								// as a string and parsed again to reach "msg". The screen closes
								// whether status is true or false.
								if (status) {
									JSONObject jsonObject = new JSONObject(js
											.getString("data"));
									ToastUtil.show(CommentActivity.this,
											jsonObject.getString("msg"));
									CommentActivity.this.finish();
								} else {
									ToastUtil.show(CommentActivity.this,
											js.getString("error_message"));
									CommentActivity.this.finish();
								}
							} catch (JSONException e) {
								// This runs when status or data cannot be read. The code then
								// tries a top-level error_message, and falls back to a fixed
								// failure text if that fails too. The screen stays open in this
								// case.
								e.printStackTrace();
								try {
									JSONObject json = new JSONObject(result);
									ToastUtil.show(CommentActivity.this,
											json.getString("error_message"));
								} catch (JSONException e1) {
									ToastUtil.show(CommentActivity.this, "评论失败");
									e1.printStackTrace();
								}

							}
						}

						@Override
						public void onFailure(int errCode, String reason) {
							// After a network failure the screen stays open, so the user can tap
							// again with the same input.
							dismissProgressBar();
							ToastUtil.show(CommentActivity.this, reason);
						}
					});
		} catch (JSONException e2) {
			e2.printStackTrace();
			dismissProgressBar();
		}
	}
}
