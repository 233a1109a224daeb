/*
 * Shows the user's marked items one page at a time. getDatas requests the page held in page, and
 * its reply either builds the list and adapter on the first load or swaps the list's contents for
 * the new page. Load-more raises page and refresh lowers it before calling getDatas, so the
 * gestures step between pages rather than appending. ListViewAdapter removes deleted items from
 * the same list and refreshes through the static adapter.
 */
package com.example.swiperefreshloadlistview;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.ShoopingItem;
import com.example.util.ProgressDialogUtil;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.maxwin.view.XListView;

import org.json.JSONObject;

/**
 * 商品列表
 */

public class ListMartActivity extends BaseActivity {

    private XListView mListView;
    /**
     * Static so ListViewAdapter can call notifyDataSetChanged after a delete; it is set by the
     * load that creates shoopingItems and is built over that same list.
     */
    public static ListViewAdapter adapter;

    private Handler handler;
    private List<ShoopingItem> shoopingItems;
    /**
     * Page number sent with each request; onLoadMore adds one and onRefresh subtracts one before
     * calling getDatas, and onFailure resets it to shown.
     */
    private int page = 1;
    /**
     * The page whose items are on screen; a failed load more or refresh goes back to it.
     */
    private int shown = 1;
    private int item = 0;

    /**
     * Requests the page in page with the stored access token; both callbacks close the progress
     * dialog opened here. Example: with shown = 2, load more sets page to 3. A failure puts page
     * back to 2, while a reply with items replaces the rows with page 3's and sets shown to 3.
     */
    private void getDatas() {
        ProgressDialogUtil.showLoading(this);
        HttpUtils.executeGet(this, "user_marks?access_token=" + AbaseApp.getToken() + "&page=" + page, null, new HttpRequestListener() {

            @Override
            public void onSuccess(String result) {
                ProgressDialogUtil.dismiss(ListMartActivity.this);
                try {
                    JSONObject json = new JSONObject(result);
                    // Refresh, which steps back a page, is turned off on page 1 and on for later
                    // pages; this runs before the status check, so an error reply also toggles it.
                    if (page == 1) {
                        mListView.setPullRefreshEnable(false);
                    } else {
                        mListView.setPullRefreshEnable(true);
                        mListView.setRefreshTime();
                    }
                    if (json.getBoolean("status")) {
                        JSONObject json1 = new JSONObject();
                        Gson gson = new Gson();
                        // An empty data string turns off load more and leaves the rows and shown
                        // as they were.
                        if (json.getString("data") == null || json.getString("data").equals("")) {
                            Log.i("aaaa", "xxx");
                            mListView.setPullLoadEnable(false);

                        } else {
                            if (shoopingItems != null) {
                                Log.i("TAG\t", "sssssssss");
                                List<ShoopingItem> pageItems = null;
                                pageItems = gson.fromJson(json.getString("data"), new TypeToken<List<ShoopingItem>>() {
                                }.getType());
                                Log.i("TAG\t", pageItems.size() + "s");
                                // A page with no items also stops load more, and the old rows stay
                                // on screen.
                                if (pageItems == null || pageItems.size() <= 0) {
                                    mListView.setPullLoadEnable(false);

                                } else {
                                    mListView.setPullLoadEnable(true);
                                    // Clearing and refilling keeps the one list object the adapter
                                    // holds, so notifyDataSetChanged is enough. Assigning a new
                                    // list here would leave the adapter showing the old one.
                                    shoopingItems.clear();
                                    shoopingItems.addAll(pageItems);
                                    adapter.notifyDataSetChanged();
                                    shown = page;

                                }

                            } else {
                                // On the first load the parsed list becomes both this field and
                                // the adapter's data, which lets the refill above and the
                                // adapter's removals reach both.
                                shoopingItems = gson.fromJson(json.getString("data"), new TypeToken<List<ShoopingItem>>() {
                                }.getType());
                                adapter = new ListViewAdapter(ListMartActivity.this, shoopingItems);
                                mListView.setAdapter(adapter);
                                shown = page;
                            }
                        }

                    } else {
                        ToastUtil.show(ListMartActivity.this, json.getString("error_message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(ListMartActivity.this, "数据解析失败");
                }

            }

            @Override
            public void onFailure(int errCode, String reason) {
                ProgressDialogUtil.dismiss(ListMartActivity.this);
                ToastUtil.show(ListMartActivity.this, reason);
                // The failed page is asked for again next time.
                page = shown;
            }
        });
    }

    @Override
    public void initUI(Bundle savedInstanceState) {

        setContentView(R.layout.fragment_marct);
        Abase.getActManager().addActivity(this);
        findViewById(R.id.top_btn).setVisibility(View.GONE);
        barname.setText("我关注的");
        barname.setVisibility(View.VISIBLE);
        edit.setVisibility(View.GONE);//编辑
        img_xx.setVisibility(View.GONE);
        img_sm.setImageResource(R.drawable.back2);
        img_sm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        handler = new Handler();
        mListView = (XListView) findViewById(R.id.xListView);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            // 刷新
            public void onRefresh() {
                // At page 0 nothing is requested; otherwise refresh moves back one page and loads
                // it.
                if (page == 0) {
                } else {
                    page = page - 1;
                    getDatas();
                }
                // The header is stopped as soon as getDatas is called, not in its callbacks; the
                // progress dialog from getDatas covers the wait.
                mListView.stopRefresh();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            // 加载更多
            public void onLoadMore() {
                // Load more moves to the next page, and its reply replaces the rows rather than
                // appending.
                page = page + 1;
                getDatas();
                mListView.stopLoadMore();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getDatas();
    }


}
