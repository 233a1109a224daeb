/*
 * Lists bidding orders from a paged "ra_projects" endpoint with an optional status and name
 * filter, and lets the user start a new bid. getAll builds the request from the token, page and
 * query, then parses a JSON envelope: when the local list is empty it fills the list and binds a
 * new JJAdapter, otherwise it appends the new rows through the existing adapter. Each successful
 * response also replaces hash, the status map that the type picker dialog lists. initData, the
 * search button and onActivityResult each reset list and page to 1 before calling getAll, while
 * load-more raises page. A response of exactly 10 rows keeps load-more on, and any other count
 * turns it off.
 */
package com.example.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.adapter.JJAdapter;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.Entrustments;
import com.example.model.JJMode;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.maxwin.view.XListView;

import org.json.JSONException;
import org.json.JSONObject;

public class JJActivity extends BaseActivity implements View.OnClickListener {
	private JJAdapter adapter;
	public XListView order_list;
	public List<JJMode> list = new ArrayList<JJMode>();
	public int page = 1;
	private Boolean isRefresh = false;
	private Dialog dialog = null;
	private List<Entrustments> listEntr = new ArrayList<Entrustments>();
	private TextView tv_type;
	private EditText tv_name;
	private Button btn_cx;
	private ListView lv;
	private String id;
	String query = "";
	/**
	 * Maps status ids to labels and is replaced by status_hash on each successful response; before
	 * the first response it is empty, so the dialog lists nothing.
	 */
	HashMap<String, String> hash = new HashMap<String, String>();
	/**
	 * Stays null until a status is picked in the dialog; after that it is kept for every later
	 * search.
	 */
	private String type_id ;
	@Override
	public void onClick(View v) {

	}

	/**
	 * Opens a picker of status labels whose width is 90% of the screen, e.g. 1080 px gives 972;
	 * picking a label shows it in tv_type and stores its key in type_id.
	 */
	public void showDialog() {
		dialog = new Dialog(this, R.style.dialog_style);
		dialog.show();
		View viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog, null);
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width * 90 / 100, ViewGroup.LayoutParams.FILL_PARENT);
		dialog.setContentView(viewDialog, layoutParams);
		lv = (ListView) viewDialog.findViewById(R.id.lv_remain_item);
		viewDialog.findViewById(R.id.clean).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		final List<String> strings = new ArrayList<String>();
		final List<String> keys = new ArrayList<String>();
		final String[] strs = new String[hash.size()];
		// Labels and keys are collected in the same pass, so index i in strings and in keys always
		// refers to the same hash entry.
		for (Object key : hash.keySet()) {
			strings.add(hash.get(key));
			keys.add(key.toString());
		}
		for (int i = 0; i < strings.size(); i++) {
			strs[i] = strings.get(i);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.textview, strs) {

		};
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				tv_type.setText(strings.get(position));
				type_id = keys.get(position);
				dialog.dismiss();
			}
		});
		id = getIntent().getStringExtra("id");
	}

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_seviceas);
		Abase.getActManager().addActivity(this);

		rl_title.setVisibility(View.VISIBLE);

		order_list = (XListView) findViewById(R.id.plan_list);
		tv_name = (EditText) findViewById(R.id.tv_name);
		tv_type = (TextView) findViewById(R.id.tv_type);
		btn_cx = (Button) findViewById(R.id.btn_cx);
		tv_type.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog();
			}
		});

		btn_cx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The query is rebuilt each time. status is added only once a type has been
				// picked, and the name is appended URL-encoded. For example, type_id "2" and name
				// "a&b" give "&status=2&name=a%26b".
				query = "";
				if (type_id!=null) {
					query += "&status=" + type_id;
				}
				if (!tv_name.getText().toString().equals("")) {
					query +="&name=" + HttpUtils.encodeParam(tv_name.getText().toString());
				}
				// A fresh empty list sends getAll down its rebuild branch, which binds a new
				// adapter instead of appending to the old one.
				list = new ArrayList<JJMode>();
				page = 1;
				getAll();
			}
		});

		id = getIntent().getStringExtra("id");
		btn_add.setVisibility(View.VISIBLE);
		btn_add.setText("发起竞价");
		barname.setText("竞价订单");
		btn_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(JJActivity.this, AddJJActivity.class);
				startActivityForResult(in, 200);
			}
		});
		// Only load-more is active; the onRefresh callback below only stops the indicator and
		// fetches nothing.
		order_list.setPullLoadEnable(true);// 上拉加载更多
		order_list.setPullRefreshEnable(false);// 下拉刷新
		order_list.removeHeaderView();
		order_list.setRefreshTime();
		order_list.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				isRefresh = true;
				order_list.stopRefresh();
			}

			@Override
			public void onLoadMore() {
				isRefresh = false;
				// page goes up before the request, and stopLoadMore runs right after sending it
				// rather than when the reply arrives.
				page++;
				getAll();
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
		list = new ArrayList<JJMode>();
		page = 1;
		getAll();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any return from AddJJActivity reloads from page 1, whatever the request or result code.
		list = new ArrayList<JJMode>();
		page = 1;
		getAll();
	}

	/**
	 * 获取所有数据
	 */
	public void getAll() {
		showProgressBar();
		// For example, token "t", page 2 and query "&status=2" give
		// "ra_projects?access_token=t&page=2&status=2".
		HttpUtils.executeGet(JJActivity.this, "ra_projects?access_token=" + AbaseApp.getToken() + "&page=" + page
				+ ((query.length()==0)?"":query), null, new HttpRequestListener() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject json = new JSONObject(result);
					// A false status shows the server's error_message and closes this screen.
					if (json.getBoolean("status")) {
						Gson gson = new Gson();
						List<JJMode> newlist = new ArrayList<JJMode>();
						newlist = gson.fromJson(json.getString("data"), new TypeToken<List<JJMode>>() {
						}.getType());
						hash = gson.fromJson(json.getString("status_hash"),
								new TypeToken<HashMap<String, String>>() {
						}.getType());
						if (newlist.size() > 0) {
							// With rows already present, new rows are appended through the adapter
							// whatever the page; the page check below makes no difference here.
							if (list.size() > 0) {
								if (page == 1) {
									adapter.add(newlist);
								} else {
									adapter.add(newlist);
								}
							} else {
								list.addAll(newlist);
								if (page == 1) {
									adapter = new JJAdapter(list, JJActivity.this);
									order_list.setAdapter(adapter);
								} else {
									adapter.add(newlist);
								}
							}
							// For example, 10 rows keep load-more on, while 7 rows end it.
							if (newlist.size() != 10) {// 加载更多功能的代码
								order_list.setPullLoadEnable(false);
							} else {
								order_list.setPullLoadEnable(true);
							}
						} else {
							// An empty first page still binds an adapter to the empty list, so the
							// rows of an earlier search are removed from view.
							if (page == 1) {
								adapter = new JJAdapter(list, JJActivity.this);
								order_list.setAdapter(adapter);
							}
							order_list.setPullLoadEnable(false);

						}
					} else {
						ToastUtil.show(JJActivity.this, json.getString("error_message"));
						finish();
					}
				} catch (JSONException e) {
					// A parse error shows a message but keeps the screen open, and the progress
					// bar is still dismissed below.
					ToastUtil.show(JJActivity.this, "数据解析异常");
					e.printStackTrace();
				}
				dismissProgressBar();
			}

			@Override
			public void onFailure(int errCode, String reason) {
				dismissProgressBar();
				// A failed load-more is asked for again next time.
				if (page > 1) {
					page--;
				}
				ToastUtil.show(JJActivity.this, reason);
			}
		});
	}

}
