/*
 * Lists the user's complaints on two pager tabs, pending and handled. getAll fetches them with the
 * access token, parses the "data" array with Gson into InterTsMode objects, and splits them by
 * getStatus(). It then writes the counts into the tab labels and builds a fresh two-page adapter
 * each time. Tapping a tab label or swiping keeps the pager page and the red tab highlight in
 * step. The add button opens AddZXFKActivity, and onRestart calls getAll again so the list shows
 * changes made there.
 */
package com.example.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.fragment.InterTsFragment;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.InterTsMode;
import com.example.util.ToastUtil;
import com.example.view.DecoratorViewPager;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InterTsActivity extends BaseActivity implements View.OnClickListener {
	private FragmentStatePagerAdapter pagerAdapter;
	private List<Fragment> fragmentList;
	private DecoratorViewPager viewPager;
	private View wait_message_view;
	private View get_message_view;
	private TextView tv_pending, tv_handled;
	/**
	 * Last full list parsed from the server; it is replaced on every getAll.
	 */
	private List<InterTsMode> complaints;

	@Override
	public void onClick(View v) {
		// get_message is bound to tv_pending and selects page 0 (pending); wait_message is bound
		// to tv_handled and selects page 1 (handled).
		switch (v.getId()) {
		case R.id.get_message:
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.wait_message:
			viewPager.setCurrentItem(1, true);
			break;
		}
	}

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_tsjy);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.GONE);
		findViewById(R.id.cgxx_back).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		findViewById(R.id.add).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent in =new Intent();
						in.setClass(InterTsActivity.this, AddZXFKActivity.class);
						startActivity(in);
					}
				});
		tv_pending = (TextView) findViewById(R.id.get_message);
		tv_handled = (TextView) findViewById(R.id.wait_message);
		get_message_view = findViewById(R.id.get_message_view);
		wait_message_view = findViewById(R.id.wait_message_view);
		tv_pending.setOnClickListener(this);
		tv_handled.setOnClickListener(this);
		viewPager = (DecoratorViewPager) findViewById(R.id.viewpager_productinfo);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		getAll();
	}
	
	public void getAll() {
		HttpUtils.executeGet(this, "complaints?access_token="+AbaseApp.getToken(),
				new HashMap<String, String>(), new HttpRequestListener() {
					@Override
					public void onSuccess(String result) {
						try {
							// Highlights the pending tab up front to match page 0. onPageSelected
							// handles later changes.
							tv_pending.setTextColor(Color.RED);
							get_message_view
									.setBackgroundColor(getResources()
											.getColor(R.color.red));
							JSONObject js=new JSONObject(result);
							Gson gson = new Gson();
							complaints=gson.fromJson(js.getString("data"), new TypeToken<List<InterTsMode>>() {
							}.getType());
							List<InterTsMode> list_wait=new ArrayList<InterTsMode>();
							List<InterTsMode> list_handled=new ArrayList<InterTsMode>();
							// A true status goes to handled, anything else to pending. For
							// example, statuses [true, false, false] give labels "待处理（2）" and
							// "已处理（1）", and the pages built next hold 2 and 1 items.
							for (int i = 0; i < complaints.size(); i++) {
								if (complaints.get(i).getStatus()) {
									list_handled.add(complaints.get(i));
								}else {
									list_wait.add(complaints.get(i));
								}
							}
							tv_pending.setText("待处理（"+list_wait.size()+"）");
							tv_handled.setText("已处理（"+list_handled.size()+"）");
							// Every call builds a new fragment list and adapter. The adapter reads
							// the fragmentList field each time, so it always reports these two
							// pages.
							fragmentList = new ArrayList<Fragment>();
							fragmentList.add(new InterTsFragment(list_wait));
							fragmentList.add(new InterTsFragment(list_handled));

							pagerAdapter = new FragmentStatePagerAdapter(
									getSupportFragmentManager()) {
								@Override
								public int getCount() {
									return fragmentList.size();
								}

								@Override
								public Fragment getItem(int position) {
									return fragmentList.get(position);
								}
							};

							viewPager.setAdapter(pagerAdapter);
							viewPager
									.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
										@Override
										public void onPageScrollStateChanged(
												int state) {
										}

										@Override
										public void onPageScrolled(int position,
												float positionOffset,
												int positionOffsetPx) {

										}

										@Override
										public void onPageSelected(int position) {
											// Both tabs go back to gray first, so exactly one tab
											// is red after the switch below.
											resetTabTextColor();
											switch (position) {
											case 0:
												tv_pending.setTextColor(Color.RED);
												get_message_view
														.setBackgroundColor(getResources()
																.getColor(R.color.red));
												break;
											case 1:
												tv_handled.setTextColor(Color.RED);
												wait_message_view
														.setBackgroundColor(getResources()
																.getColor(R.color.red));
												break;
											}
										}
									});
						} catch (JSONException e) {
							e.printStackTrace();
							dismissProgressBar();
							ToastUtil.show(InterTsActivity.this, "数据读取异常");
						}
					}
					@Override
					public void onFailure(int errCode, String reason) {
					}
				});
	}

	// 从新增、修改页回来时重新获取
	@Override
	protected void onRestart() {
		// onRestart also runs when the app comes back from the background, so the list is fetched
		// again then as well.
		super.onRestart();
		getAll();
	}

	private void resetTabTextColor() {// 重置Tab颜色
		tv_pending.setTextColor(Color.parseColor("#323232"));
		tv_handled.setTextColor(Color.parseColor("#323232"));
		get_message_view.setBackgroundColor(getResources().getColor(
				R.color.imgColor));
		wait_message_view.setBackgroundColor(getResources().getColor(
				R.color.imgColor));
	}
}
