/*
 * Lists the items of one project, identified by the String id extra, and lets the user open
 * AddPMActivity to add one. getAll fetches the list with the saved access token and builds a fresh
 * PMAdapter over it. It runs from initData and again from onRestart, so the list reloads after the
 * user comes back from another screen. Pull-to-refresh only stops its animation and load-more is
 * disabled, so those two calls are the only fetch paths.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.adapter.PMAdapter;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.PMItem;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdataPMActivity extends BaseActivity implements View.OnClickListener {
	public XListView order_list;
	private LinearLayout ll_status;
	private PMAdapter adapter;
	
	/**
	 * Project id from the intent. It is passed to AddPMActivity, to each PMAdapter, and as
	 * ra_project_id in the query.
	 */
	private String id;
	@Override
	public void onClick(View v) {
		
	}
	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_seviceas);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.VISIBLE);

		ll_status = (LinearLayout) findViewById(R.id.ll_status);
		ll_status.setVisibility(View.GONE);
	
		order_list = (XListView) findViewById(R.id.plan_list);
		id=getIntent().getStringExtra("id");
		btn_add.setVisibility(View.VISIBLE);
		btn_add.setText("新增品目");
		barname.setText("修改品目");
		id=getIntent().getStringExtra("id");
		btn_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The add screen receives the same project id that this list is filtered by.
				Intent in=new Intent(UpdataPMActivity.this,AddPMActivity.class);
				in.putExtra("id", id);
				startActivity(in);
			}
		});
		// Load-more is off because the whole list arrives in one reply; there is no paging.
		order_list.setPullLoadEnable(false);
		order_list.setPullRefreshEnable(true);
		order_list.setRefreshTime();
		order_list.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Refresh only ends the animation; data is fetched in initData and on return.
				order_list.stopRefresh();
			}
			@Override
			public void onLoadMore() {
				order_list.stopLoadMore();

			}
		});
		barname.setVisibility(View.VISIBLE);
		edit.setVisibility(View.GONE);
		img_xx.setVisibility(View.GONE);
		img_sm.setImageResource(R.drawable.back2);
		img_sm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		getAll();
	}
	
	// 从新增品目页回来时重新获取
	@Override
	protected void onRestart() {
		super.onRestart();
		getAll();
	}

	/**
	 * 获取品目列表
	 */
	private void getAll() {
		showProgressBar();
		// Token and id are concatenated into the query string; a missing id extra leaves id null,
		// which becomes the text null in the URL.
		HttpUtils.executeGet(this, "ra_items?access_token="+AbaseApp.getToken()+"&ra_project_id="+id, null, new HttpRequestListener() {
			@Override
			public void onSuccess(String result) {
				try {
					Log.i("TAG", result);
					JSONObject json = new JSONObject(result);
					if(json.getBoolean("status")){
						Gson gson=new Gson();
						List<PMItem> newlist = new ArrayList<PMItem>();
						newlist=gson.fromJson(json.getString("data"), new TypeToken<List<PMItem>>() {}.getType());
						// Each success builds a new adapter rather than appending, so the list
						// shows exactly the latest reply and no duplicates from earlier fetches.
						adapter=new PMAdapter(newlist,UpdataPMActivity.this,id);
						order_list.setAdapter(adapter);
					}else{
						// On a false status, the server's error_message is shown and the screen
						// closes.
						ToastUtil.show(UpdataPMActivity.this, json.getString("error_message"));
						finish();
					}
				} catch (JSONException e) {
					ToastUtil.show(UpdataPMActivity.this, "数据解析异常");
					e.printStackTrace();
				}
				// Placed after the try block so the progress bar closes whether parsing succeeds,
				// throws, or the screen is finishing.
				dismissProgressBar();
			}
			
			@Override
			public void onFailure(int errCode, String reason) {
				dismissProgressBar();
				ToastUtil.show(UpdataPMActivity.this, reason);
			}
		});
	}
	
	
	
}
