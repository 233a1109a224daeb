/*
 * Shows a paged, searchable list of credit announcements. getDatas builds a GET on home/credit for
 * the current page, with an optional name filter. Its callback either starts a new adapter for
 * page 1 or appends to the existing one. The page field is the shared cursor: search resets it to
 * 1, load-more increments it, and a failed load-more rolls it back. Whether load-more stays
 * enabled depends on how many rows each reply returns.
 */
package com.example.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.abase.Abase;
import com.example.abase.BaseActivity;
import com.example.adapter.XyggAdapter;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.Credit;
import com.example.util.ProgressDialogUtil;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import org.json.JSONObject;

/**
 * 描述：信用公告
 */
public class XyggActivity extends BaseActivity {
	private XyggAdapter adapter;
	private XListView listView;
	private List<Credit> credits = new ArrayList<Credit>();
	private String keyword = "";
	/**
	 * 1-based page number sent with every request, and read again in the callback to choose
	 * between replacing and appending.
	 */
	int page = 1;

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_cgxx);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.VISIBLE);// 显示顶部title
		findViewById(R.id.ll_status).setVisibility(View.GONE);// 订单列表状态筛选部分
		findViewById(R.id.lv_ssss).setVisibility(View.VISIBLE);
		((EditText) findViewById(R.id.edit_name_xygg)).setHint("请输入供应商名称");
		((Button) findViewById(R.id.btn_xygg_btn))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Searching restarts at page 1 so the callback builds a new adapter
						// instead of appending filtered rows to the old list.
						page = 1;
						keyword = ((EditText) findViewById(R.id.edit_name_xygg))
								.getText().toString();
						getDatas();
					}
				});
		// 隐藏右侧编辑按钮
		bianji.setVisibility(View.GONE);
		edit.setVisibility(View.GONE);
		barname.setVisibility(View.VISIBLE);
		barname.setText("信用公告");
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
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The list view is looked up here, and getDatas relies on it being set before the first
		// request below.
		listView = (XListView) findViewById(R.id.xListView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Refresh does not refetch; it only ends the animation and redraws the current
				// rows.
				listView.stopRefresh();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onLoadMore() {
				// The page is advanced before the request, and stopLoadMore runs at once rather
				// than when the reply arrives.
				page++;
				getDatas();
				listView.stopLoadMore();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		});
		getDatas();// 获取信用公告列表

	}

	// 获取信用公告列表
	private void getDatas() {
		ProgressDialogUtil.showLoading(this);
		// The name filter comes from the search box's current text when the request is built, and
		// is added, URL-encoded, only if that text is non-empty.
		HttpUtils.executeGet(
				this,
				"home/credit?page="
						+ page
						+ (((EditText) findViewById(R.id.edit_name_xygg))
								.getText().toString().length() > 0 ? ("&name=" + HttpUtils.encodeParam(((EditText) findViewById(R.id.edit_name_xygg))
						.getText().toString())) : ""), null,
				new HttpRequestListener() {
					@Override
					public void onSuccess(String result) {
						ProgressDialogUtil.dismiss(XyggActivity.this);
						try {
							JSONObject json = new JSONObject(result);
							if (json.getBoolean("status")) {
								Gson gson = new Gson();
								List<Credit> list = gson.fromJson(
										json.getString("data"),
										new TypeToken<List<Credit>>() {
										}.getType());
								Log.i("TAG", json.getString("data").length()
										+ "\\\\\\" + list.size());
								// Page 1 replaces the adapter; later pages append to it, so they
								// need an adapter left by an earlier page-1 reply.
								if (page == 1) {
									adapter = new XyggAdapter(XyggActivity.this,list);
									listView.setAdapter(adapter);
									// A full page is taken to be 5 rows: exactly 5 keeps load-more
									// on, and any other count turns it off. For example, 5 rows on
									// page 2 allow a request for page 3, while 3 rows end paging.
									if (list.size() != 5) {
										listView.setPullLoadEnable(false);
									} else {
										listView.setPullLoadEnable(true);
									}
								} else {
									adapter.addAll(list);
									if (list.size() != 5) {
										listView.setPullLoadEnable(false);
									} else {
										listView.setPullLoadEnable(true);
									}
								}
							} else {
								ToastUtil.show(XyggActivity.this,
										json.getString("error_message"));
								// A false status shows the server's message and closes the screen,
								// on any page.
								finish();
							}
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.show(XyggActivity.this, "数据解析失败");
						}
					}

					@Override
					public void onFailure(int errCode, String reason) {
						ProgressDialogUtil.dismiss(XyggActivity.this);
						// A failed load-more is asked for again next time.
						if (page > 1) {
							// For example, a failure on page 3 sets page back to 2, so the next
							// load-more requests page 3 again; page 1 is never lowered.
							page--;
						}
					}
				});
	}

}
