/*
 * Shows a paged list of info entries fetched as JSON, with pull-to-refresh and load-more. initUI
 * builds the page-1 URL, starts the first request and then wires the list. Each response adds rows
 * to the shared list and posts a Handler message that tells the AutoListView which operation
 * finished and refreshes the adapter. The page and isRefresh fields are shared between the list
 * listeners and the network callbacks: onRefresh resets page to 1 and marks the list for clearing,
 * while onLoad moves page forward. Tapping a row opens InfoActivity; two buttons either close the
 * screen or open a capture screen.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.abase.BaseActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.util.ToastUtil;
import com.example.view.AutoListView;
import com.example.zh.yggc.shop.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvitationActivity extends BaseActivity
		implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener, View.OnClickListener {

	private Context context;
	private AutoListView resultListView;
	private SimpleAdapter adapter;
	private String url;
	private int page = 1;
	private boolean isRefresh = false;
	/**
	 * Backing rows for the SimpleAdapter: each map holds id, title, attrs, time, is_coll and
	 * coll_id, and only the first four are bound to views.
	 */
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// what 0 ends a refresh and what 1 ends a load-more; both cases then redraw the list from
		// its current rows.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				resultListView.onRefreshComplete();
				break;
			case 1:
				resultListView.onLoadComplete();
				break;
			}
			adapter.notifyDataSetChanged();

		};
	};

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_invitation);
		rl_title.setVisibility(View.GONE);
		resultListView = (AutoListView) findViewById(R.id.search_result_listView);
		// Built once with an empty keyword for page 1; onRefresh reuses this same URL.
		url = getSearchUrl("",page,"");
		findViewById(R.id.btn_invitation).setOnClickListener(this);
		findViewById(R.id.btn_ss_invitation).setOnClickListener(this);
		// Must run before setListView, because context is only assigned inside loadData and
		// setListView passes it to the adapter.
		loadData(url);
		setListView();
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	/**
	 * Adds otherSearchParams only when it is neither empty nor null. For example, k "x", page 2 and
	 * "a=b" give "...infos.json?k=x&a=b&page=2", while k "" and page 1 give
	 * "...infos.json?k=&page=1".
	 */
	public String getSearchUrl(String k, int page, String otherSearchParams) {
		String resultUrl = "https://www.portal.example/wap/infos.json?k=" + k;

		if ("".equals(otherSearchParams) || otherSearchParams == null) {
			resultUrl += "&page=" + page;
		} else {
			resultUrl += "&" + otherSearchParams + "&page=" + page;
		}
		return resultUrl;
	}

	private void loadData(String url) {
		context = this;
		final TextView title = new TextView(context);
		title.setHeight(100);
		title.setGravity(Gravity.CENTER_VERTICAL);
		title.setPadding(10, 0, 0, 0);
		title.setTextSize(18);
		title.setTextColor(context.getResources().getColor(R.color.main_red));
		title.setText("加载中...");
		HttpUtils.executeGet(InvitationActivity.this, url, null, new HttpRequestListener() {
			@Override
			public void onSuccess(String result) {
				// The list is cleared only when a refresh response succeeds, so the old rows stay
				// visible until new ones arrive.
				if (isRefresh) {
					list.clear();
					isRefresh = false;
				}
				try {
					JSONObject jsonObject = new JSONObject(result);
					// The server's total count is handed to the list view on every response, not
					// only on page 1.
					int totalCount = jsonObject.getInt("count");
					resultListView.setResultSize(totalCount);
					JSONArray jsonArr = jsonObject.getJSONArray("datas");
					for (int i = 0; i < jsonArr.length(); i++) {
						// A malformed entry is skipped on its own while the remaining entries are
						// still added; a malformed top-level body adds nothing but still sends the
						// completion message below.
						try {
							JSONObject obj = (JSONObject) jsonArr.get(i);

							Map<String, Object> map = new HashMap<String, Object>();
							map.put("id", obj.get("id"));
							map.put("title", obj.get("title"));
							// Joins three fields with slashes, e.g. info_type "A", ic "B", area
							// "C" give "A/B/C"; a missing field makes getString throw, so that row
							// is dropped.
							map.put("attrs", obj.getString("info_type") + "/" + obj.getString("ic") + "/"
									+ obj.getString("area"));
							map.put("time", obj.get("created_at"));
							map.put("is_coll", obj.get("is_coll"));
							// opt rather than get, so a missing coll_id is stored as null instead
							// of dropping the row.
							map.put("coll_id", obj.opt("coll_id"));
							list.add(map);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				Message msg = new Message();
				// The first load also counts as a refresh here, since page starts at 1.
				if (page == 1) {
					msg.what = 0;
				} else {
					msg.what = 1;
				}
				handler.sendMessage(msg);
			}

			@Override
			public void onFailure(int errCode, String reason) {
				ToastUtil.show(InvitationActivity.this, reason);
				// The rows of a failed refresh stay, so a later page is added to them.
				isRefresh = false;
				Message msg = new Message();
				msg.what = page == 1 ? 0 : 1;
				// A failed load-more is asked for again next time.
				if (page > 1) {
					page--;
				}
				handler.sendMessage(msg);
			}
		});

	}

	private void setListView() {
		adapter = new SimpleAdapter(context, list, R.layout.info_item, new String[] { "id", "title", "attrs", "time" },
				new int[] { R.id.info_id, R.id.info_title, R.id.info_attrs, R.id.info_time });
		// The list view is told that a full page holds 20 rows.
		resultListView.setPageSize(20);
		resultListView.setAdapter(adapter);
		resultListView.setOnRefreshListener(this);
		resultListView.setOnLoadListener(this);
		resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position <= list.size()) {
					Intent in = new Intent(InvitationActivity.this, InfoActivity.class);
					startActivity(in);
				}
			}
		});
	}

	@Override
	public void onLoad() {
		// page is raised before the request; onFailure lowers it again if the request fails.
		page++;
		loadData(getSearchUrl("", page, ""));
	}

	@Override
	public void onRefresh() {
		// Makes this refresh's response, if it succeeds, clear list before it adds rows.
		isRefresh = true;
		page = 1;
		loadData(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_invitation:
			finish();
			break;
		case R.id.btn_ss_invitation:

			// The second button opens MipcaActivityCapture and leaves this screen on the back
			// stack.
			Intent in = new Intent(this, MipcaActivityCapture.class);
			startActivity(in);
			break;
		}
	}
}
