/*
 * Paged article list. Each request asks for articles?category_id=<id>&page=<page> and turns the
 * returned array into titles, which either replace the adapter on page 1 or are appended to it.
 * The page counter is shared by refresh, load-more and the response handlers, and load-more is
 * offered only while the last page came back full.
 */
package com.example.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.example.abase.BaseFragment;
import com.example.adapter.CgxxAdapter;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.Article;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * The titles of the articles of the category it is given, ten to a page; pull to refresh starts
 * again at page 1 and load-more appends the next page.
 */
@SuppressLint("ValidFragment")
public class CgxxFragment extends BaseFragment {
	private String id;
	private XListView listView;
	private CgxxAdapter adapter;
	/**
	 * The next page to request; 1 means a fresh list.
	 */
	private int page = 1;

	public CgxxFragment() {
	}

	public CgxxFragment(String id) {
		this.id = id;
		// 系统重建页面时用无参构造, 分类从参数里取回
		Bundle args = new Bundle();
		args.putString("id", id);
		setArguments(args);
	}

	@Override
	public int getContentViewLayoutId() {
		return R.layout.fragment_cgxx;
	}

	@Override
	public void initData() {
		if (id == null) {
			// This runs only when the system has rebuilt the fragment through the empty
			// constructor.
			id = getArguments().getString("id");
		}
		listView = (XListView) findViewById(R.id.xListView);
		listView.setPullRefreshEnable(true);
		// Load-more stays off until a first full page arrives.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				reloadData();
			}

			@Override
			public void onLoadMore() {
				// The counter is raised before the request, so the response handler knows which
				// page the reply belongs to.
				page++;
				getDatas();
			}
		});
		reloadData();
	}

	@Override
	public void reloadData() {
		page = 1;
		getDatas();
	}

	// 获取文章列表
	private void getDatas() {
		HttpUtils.executeGet(getActivity(), "articles?category_id=" + id + "&page=" + page, null,
				new HttpRequestListener() {
					@Override
					public void onSuccess(String result) {
						// Both indicators are stopped on every response, whichever gesture started
						// it.
						listView.stopRefresh();
						listView.stopLoadMore();
						try {
							JSONObject json = new JSONObject(result);
							if (json.getBoolean("status")) {
								List<Article> list = new Gson().fromJson(json.getString("data"),
										new TypeToken<List<Article>>() {
										}.getType());
								List<String> titles = new ArrayList<String>();
								for (Article article : list) {
									titles.add(article.getTitle());
								}
								// Page 1 builds a new adapter, so a refresh drops the older rows;
								// later pages are appended. For example, 10 articles on page 2
								// keep load-more on for page 3, while 7 articles turn it off.
								if (page == 1) {
									adapter = new CgxxAdapter(titles, getActivity());
									listView.setAdapter(adapter);
								} else {
									adapter.addAll(titles);
								}
								// 不足一页即已到最后一页
								listView.setPullLoadEnable(list.size() == 10);
							} else {
								ToastUtil.show(getActivity(), json.getString("error_message"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtil.show(getActivity(), "数据解析失败");
						}
					}

					@Override
					public void onFailure(int errCode, String reason) {
						listView.stopRefresh();
						listView.stopLoadMore();
						// A failed load-more is asked for again next time.
						if (page > 1) {
							page--;
						}
						ToastUtil.show(getActivity(), reason);
					}
				});
	}
}
