/*
 * Runs the app's bottom-tab shell, where four fragments share the realtabcontent container and
 * showFragment switches between them by hiding every fragment already created, adding the chosen
 * one on its first show and reloading it on later shows. The RadioGroup listener, the more button,
 * the cancel button and the starting tab read from the launching intent all go through
 * showFragment. showFragment also keeps page, searchFrom and issearch up to date. A search overlay
 * hides the container and fills list_date with saved history from MessageListDao, and picking an
 * entry or submitting a query opens TypeListActivity with the keyword in the "k" extra.
 */
package com.example.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.db.MessageListDao;
import com.example.fragment.MeFragment;
import com.example.fragment.ShoppingFragment;
import com.example.fragment.TypeFragment;
import com.example.fragment.homeFragment;
import com.example.httputils.HttpUtils;
import com.example.swiperefreshloadlistview.TypeListActivity;
import com.example.view.MoreWindow;
import com.example.zh.yggc.shop.R;

import java.util.List;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
	// 商城，商品分类,商城首页，个人中心
	public RadioButton tv_home, tv_me, tv_shopping;
	/**
	 * Static, so every instance shares it; onResume looks it up again so it points at this
	 * activity's view.
	 */
	public static RadioButton tv_type;
	// 按钮的RadioGroup
	private RadioGroup mRadioGroup;
	/**
	 * Current tab index: 0 home, 1 shopping car, 2 category, 3 personal centre, matching the "id"
	 * extra read in initTab.
	 */
	private int page = 0;
	MoreWindow mMoreWindow;
	public ImageView more;

    private LayoutInflater mInflater;

	// Fragment 列表的容器
	private FrameLayout realtabcontent;

	// 用于标识当前一个fragment
	private Fragment fragment;

	// fragment切换时用到的fm
	FragmentManager fm = getSupportFragmentManager();
	/**
	 * Only an initial value: showFragment, hideAllFragments and the restore step in initUI each
	 * begin a fresh transaction before use, because a transaction can be committed only once.
	 */
	FragmentTransaction ft = fm.beginTransaction();

	// 切换的Fragment

	private homeFragment home;

	private TypeFragment type;

	private ShoppingFragment shoppingFragment;

	private MeFragment me;

	private LinearLayout list_date;
	// 搜索从哪一页打开, 取消时回到那一页
	private int searchFrom = 0;
	/**
	 * Set to 1 only when the home tab is shown; cancel and search submit then keep rl_title
	 * hidden, since the home tab hides the title bar.
	 */
	private int issearch = 0;

	/**
	 * Category handed to TypeFragment on its next show; set from the "type" extra when starting on
	 * tab 2, and reset to empty in onResume and on a category tap.
	 */
	public static String type_id = "";

	private MessageListDao messageListDao;

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
		// If any listed permission is missing, the whole array is requested once; the break stops
		// a second request for a later entry.
		if (Build.VERSION.SDK_INT >= 23) {
			int REQUEST_CODE_STORAGE = 101;
			String[] permissions = {
					Manifest.permission.WRITE_EXTERNAL_STORAGE
					};
			for (String permission : permissions) {
				if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
					//申请权限
					ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_STORAGE);
					break;
				}
			}
		}

		messageListDao = new MessageListDao(this);
		realtabcontent = (FrameLayout) findViewById(R.id.realtabcontent);
		mInflater = getLayoutInflater();
		list_date = (LinearLayout) findViewById(R.id.list_date);
		tv_home = (RadioButton) findViewById(R.id.shouye);
		tv_type = (RadioButton) findViewById(R.id.type);
		tv_shopping = (RadioButton) findViewById(R.id.shoppingCar);
		more = (ImageView) findViewById(R.id.more);
		tv_me = (RadioButton) findViewById(R.id.my);
		img_sm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(MainActivity.this,
						MipcaActivityCapture.class);
				startActivity(in);
			}
		});
		//更多
		more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showFragment(R.id.more);
			}
		});
		mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
		// 搜索，编辑
		edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rl_title.setVisibility(View.GONE);
				linear_search.setVisibility(View.VISIBLE);
				list_date.setVisibility(View.VISIBLE);
				edit_search.setFocusable(true);
				edit_search.setFocusableInTouchMode(true);
				edit_search.requestFocus();
				realtabcontent.setVisibility(View.GONE);
				// 打开键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(edit_search, 0);

				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(10, 10, 10, 10);
				List<String> list = MessageListDao
						.getAllHot(getApplicationContext());
				if (list.size() == 0) {
					TextView tv = new TextView(getApplicationContext());
					tv.setText("暂无更多记录");
					tv.setTextColor(getResources().getColor(
							R.color.shoppingName));
					tv.setLayoutParams(lp);
					tv.setTextSize(14);
					list_date.addView(tv);
				} else {
					// Walks the list from its end, so the last entry from getAllHot is shown
					// first; for [a, b, c] the rows read c, b, a.
					for (int i = list.size() - 1; i >= 0; i--) {
						TextView tv = new TextView(getApplicationContext());
						tv.setText(list.get(i));
						tv.setTextColor(getResources().getColor(
								R.color.shoppingName));
						tv.setTextSize(14);
						tv.setLayoutParams(lp);

						// Copied into a final local so each row's listener keeps its own entry.
						final String keyword = tv.getText().toString();
						tv.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// 关闭键盘
								InputMethodManager imm = (InputMethodManager) edit_search
										.getContext().getSystemService(
												Context.INPUT_METHOD_SERVICE);
								if (imm.isActive()) {
									imm.hideSoftInputFromWindow(
											edit_search.getApplicationWindowToken(),
											0);
								}
								realtabcontent.setVisibility(View.VISIBLE);
								list_date.setVisibility(View.GONE);
								rl_title.setVisibility(View.GONE);
								linear_search.setVisibility(View.GONE);
								list_date.removeAllViews();
								Intent in = new Intent(MainActivity.this,
										TypeListActivity.class);
								in.putExtra("k",
										keyword.trim());
								startActivity(in);
							}
						});
						list_date.addView(tv);
					}
				}
			}
		});
		//取消
		tv_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 关闭键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						edit_search.getWindowToken(), 0);
				realtabcontent.setVisibility(View.VISIBLE);
				list_date.setVisibility(View.GONE);
				list_date.removeAllViews();
				if (issearch == 0) {
					rl_title.setVisibility(View.VISIBLE);
				} else {
					rl_title.setVisibility(View.GONE);
				}
				linear_search.setVisibility(View.GONE);
				// searchFrom is 1 only when the search came from home; every other value returns to the
				// category tab.
				if (searchFrom == 1) {
					showFragment(R.id.shouye);
				} else {
					showFragment(R.id.type);
				}
			}
		});
		//搜索
		edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// 关闭键盘
				InputMethodManager imm = (InputMethodManager) edit_search
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(
							edit_search.getApplicationWindowToken(), 0);
				}
				realtabcontent.setVisibility(View.VISIBLE);
				list_date.setVisibility(View.GONE);
				if (issearch == 0) {
					rl_title.setVisibility(View.VISIBLE);
				} else {
					rl_title.setVisibility(View.GONE);
				}
				linear_search.setVisibility(View.GONE);
				list_date.removeAllViews();
				Intent in = new Intent(MainActivity.this,
						TypeListActivity.class);
				// The typed text is passed untrimmed, while history rows pass a trimmed keyword.
				in.putExtra("k", edit_search.getText().toString());
				// 添加到数据库
				MessageListDao.insertMessageByText(getApplicationContext(),
						edit_search.getText().toString());
				startActivity(in);
				// Returning false leaves the editor action unconsumed.
				return false;
			}
		});
		// Must be registered before initTab, because the category start case only checks tv_type
		// and relies on this listener to show the tab.
		mRadioGroup.setOnCheckedChangeListener(this);
		// 重建时 (旋转, 进程恢复) fragment manager 已恢复了旧的页面, 字段却是空的: 先去掉它们, 下面照常新建
		if (savedInstanceState != null) {
			ft = fm.beginTransaction();
			for (Fragment f : fm.getFragments()) {
				ft.remove(f);
			}
			// 马上去掉, 免得它们在 onStart 里先建出视图, 加载起来
			ft.commitNow();
		}
		initTab();
	}

	private void initTab() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("reCreate", true);
		barname.setText("首页");
		Intent intent = getIntent();
		page = intent.getIntExtra("id", 0);
		switch (page) {
		// A value outside 0 to 3 shows no tab at all.
		case 0:
			showFragment(R.id.shouye);
			break;
		case 1:
			showFragment(R.id.shoppingCar);
			break;
		case 2:
			// No direct showFragment call here: checking tv_type fires onCheckedChanged, which
			// shows the category tab with this type_id.
			type_id = getIntent().getStringExtra("type");
			tv_type.setChecked(true);
			break;
		case 3:
			showFragment(R.id.my);
			break;
		default:
			break;
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// 进行商品分类
		tv_type.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type_id = "";
				tv_type.setChecked(true);

			}
		});
	}
	
	/**
	 * The id is stored in searchFrom and picks the tab that cancel returns to: 1 for home, anything else
	 * for categories.
	 */
	public void search(int id) {
		searchFrom = id;
		linear_search.setVisibility(View.VISIBLE);
		list_date.setVisibility(View.VISIBLE);
		edit_search.setFocusable(true);
		edit_search.setFocusableInTouchMode(true);
		edit_search.requestFocus();
		realtabcontent.setVisibility(View.GONE);
		// 打开键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edit_search, 0);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(10, 10, 10, 10);
		List<String> list = MessageListDao.getAllHot(getApplicationContext());
		if (list.size() == 0) {
			TextView tv = new TextView(getApplicationContext());
			tv.setText("暂无更多记录");
			tv.setTextColor(getResources().getColor(R.color.shoppingName));
			tv.setLayoutParams(lp);
			tv.setTextSize(14);
			list_date.addView(tv);
		} else {
			// Only reached when there is history; the clear entry below is likewise added only
			// then, after all history rows.
			Log.i("TAG", list.size() + "\t\t home");
			for (int i = list.size() - 1; i >= 0; i--) {
				TextView tv = new TextView(getApplicationContext());
				tv.setText(list.get(i));
				tv.setTextColor(getResources().getColor(R.color.shoppingName));
				tv.setTextSize(14);
				tv.setLayoutParams(lp);

				final String keyword = tv.getText().toString();
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 关闭键盘
						InputMethodManager imm = (InputMethodManager) edit_search
								.getContext().getSystemService(
										Context.INPUT_METHOD_SERVICE);
						if (imm.isActive()) {
							imm.hideSoftInputFromWindow(
									edit_search.getApplicationWindowToken(), 0);
						}
						realtabcontent.setVisibility(View.VISIBLE);
						linear_search.setVisibility(View.GONE);
						list_date.setVisibility(View.GONE);
						rl_title.setVisibility(View.GONE);
						list_date.removeAllViews();
						Intent in = new Intent(MainActivity.this,
								TypeListActivity.class);
						in.putExtra("k", keyword.trim());
						startActivity(in);
					}
				});
				list_date.addView(tv);
			}
			TextView tv = new TextView(getApplicationContext());
			tv.setText("清除搜索记录");
			tv.setTextColor(getResources().getColor(R.color.shoppingName));
			tv.setLayoutParams(lp);
			tv.setTextSize(14);
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The panel is swapped for the empty-history placeholder only when delete
					// reports success; otherwise the rows stay.
					if (messageListDao.delete(MainActivity.this)) {
						list_date.removeAllViews();
						TextView tv = new TextView(getApplicationContext());
						tv.setText("暂无更多记录");
						tv.setTextColor(getResources().getColor(
								R.color.shoppingName));
						LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						ll.setMargins(10, 10, 10, 10);
						tv.setLayoutParams(ll);
						tv.setTextSize(14);
						list_date.addView(tv);
					}
				}
			});
			list_date.addView(tv);
		}
	}

	/**
	 * 进行抽取页面
	 * 
	 * @param checkedId
	 */
	public void showFragment(int checkedId) {
		// Runs on every switch, including the more button, before any view or fragment changes.
		HttpUtils.cancelAll();
		// The more button leaves the current fragment visible, because its popup opens over it.
		if (checkedId != R.id.more) {
			hideAllFragments();
		}
		realtabcontent.setVisibility(View.VISIBLE);
		// Started after hideAllFragments, which commits its own transaction through the same
		// field.
		ft = fm.beginTransaction();
		// Each case below may override this default, for example home hides the title again.
		rl_title.setVisibility(View.VISIBLE);
		if (list_date.getChildCount() != 0) {
			list_date.removeAllViews();
		}
		list_date.setVisibility(View.GONE);
		linear_search.setVisibility(View.GONE);

		switch (checkedId) {
		// 首页
		case R.id.shouye:
			// Only this case sets searchFrom to 1, so a later cancel returns here; the shopping
			// car and personal centre cases keep whatever value was there before.
			searchFrom = 1;
			page = 0;
			issearch = 1;
			Drawable nav_up = getResources().getDrawable(
					R.drawable.home_buttom_focus);
			nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
					nav_up.getMinimumHeight());
			tv_home.setCompoundDrawables(null, nav_up, null, null);
			if (home == null) {
				home = new homeFragment();
				ft.add(R.id.realtabcontent, home, "home");
			} else {
				home.reloadData();
			}
			ft.show(home);
			img_xx.setVisibility(View.VISIBLE);
			img_sm.setVisibility(View.VISIBLE);
			edit.setVisibility(View.VISIBLE);
			rl_title.setBackgroundColor(getResources().getColor(
					R.color.main_color));
			rl_title.setVisibility(View.GONE);
			barname.setText("首页");
			img_sm.setImageResource(R.drawable.saoyisao);
			edit.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.editbg));
			bianji.setVisibility(View.GONE);
			break;
		case R.id.type:
			Log.i("TAG", "=======");
			page = 2;
			searchFrom = 0;
			issearch = 0;
			Drawable nav_up_type = getResources().getDrawable(
					R.drawable.home_type_focus);
			nav_up_type.setBounds(0, 0, nav_up_type.getMinimumWidth(),
					nav_up_type.getMinimumHeight());
			tv_type.setCompoundDrawables(null, nav_up_type, null, null);
			if (type == null) {
				type = new TypeFragment(type_id);
				ft.add(R.id.realtabcontent, type, "type");
			} else {
				// Passes the current type_id to the existing fragment before it reloads.
				type.type_id = type_id;
				type.reloadData();
			}
			ft.show(type);
			img_xx.setVisibility(View.VISIBLE);
			img_sm.setVisibility(View.VISIBLE);
			edit.setVisibility(View.VISIBLE);
			rl_title.setBackgroundColor(getResources()
					.getColor(R.color.type_bg));
			img_sm.setImageResource(R.drawable.saoyisao_type);
			edit.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.editbg_type));
			rl_title.setVisibility(View.VISIBLE);
			bianji.setVisibility(View.GONE);
			barname.setText("商城");
			break;
		case R.id.more:
			// The title bar stays visible under the popup only if the category tab is checked.
			if (tv_type.isChecked()) {
				rl_title.setVisibility(View.VISIBLE);
			} else {
				rl_title.setVisibility(View.GONE);
			}
			showMoreWindow(more);
			break;
		case R.id.shoppingCar:
			page = 1;
			issearch = 0;
			Drawable nav_up_shopping = getResources().getDrawable(
					R.drawable.home_buycar_focus);
			nav_up_shopping.setBounds(0, 0,
					nav_up_shopping.getMinimumWidth(),
					nav_up_shopping.getMinimumHeight());
			tv_shopping.setCompoundDrawables(null, nav_up_shopping, null, null);
			if (shoppingFragment == null) {
				shoppingFragment = new ShoppingFragment();
				ft.add(R.id.realtabcontent, shoppingFragment, "shoppingFragment");
			} else {
				shoppingFragment.reloadData();
			}

			ft.show(shoppingFragment);
			rl_title.setVisibility(View.GONE);
			break;
		case R.id.my:
			page = 3;
			issearch = 0;
			Drawable nav_up_me = getResources().getDrawable(
					R.drawable.home_me_focus);
			nav_up_me.setBounds(0, 0, nav_up_me.getMinimumWidth(),
					nav_up_me.getMinimumHeight());
			tv_me.setCompoundDrawables(null, nav_up_me, null, null);
			if (me == null) {
				me = new MeFragment();
				ft.add(R.id.realtabcontent, me, "me");
			} else {
				me.reloadData();
			}

			ft.show(me);
			rl_title.setVisibility(View.GONE);
			bianji.setVisibility(View.GONE);
			barname.setText("个人中心");
			break;
		}
		// Commits the show, plus any add, for the chosen tab.
		ft.commit();
	}

	/**
	 * 更多窗口展示
	 */
	private void showMoreWindow(View view) {
		// Clearing the field first means a new window is built and initialized on every call.
		mMoreWindow = null;
		if (mMoreWindow == null) {
			mMoreWindow = new MoreWindow(this);
			mMoreWindow.init();
		}
		mMoreWindow.showMoreWindow(view, 100);
	}

	/**
	 * 隐藏所有的Fragment
	 */
	private void hideAllFragments() {
		// Hides only fragments that have been created; the ones still null are skipped.
		ft = fm.beginTransaction();
		if (home != null)
			ft.hide(home);
		if (me != null)
			ft.hide(me);
		if (shoppingFragment != null)
			ft.hide(shoppingFragment);
		if (type != null)
			ft.hide(type);
		ft.commit();
		// 切换原来状态
		Drawable icon = getResources().getDrawable(
				R.drawable.home_home_nav_selector);
		// setCompoundDrawables draws a drawable only within its bounds, so each icon is sized to
		// its minimum dimensions first.
		icon.setBounds(0, 0,
				icon.getMinimumWidth(),
				icon.getMinimumHeight());
		// Resets all four tab icons; showFragment then sets the focused icon for the chosen tab.
		tv_home.setCompoundDrawables(null, icon, null, null);
		icon = getResources().getDrawable(
				R.drawable.home_video_nav_selector);
		icon.setBounds(0, 0,
				icon.getMinimumWidth(),
				icon.getMinimumHeight());
		tv_type.setCompoundDrawables(null, icon, null, null);
		icon = getResources().getDrawable(
				R.drawable.home_ques_nav_selector);
		icon.setBounds(0, 0,
				icon.getMinimumWidth(),
				icon.getMinimumHeight());
		tv_shopping.setCompoundDrawables(null, icon, null, null);
		icon = getResources().getDrawable(
				R.drawable.home_self_nav_selector);
		icon.setBounds(0, 0,
				icon.getMinimumWidth(),
				icon.getMinimumHeight());
		tv_me.setCompoundDrawables(null, icon, null, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 222 refreshes the personal centre.
		if (resultCode == 222) {
			me.reloadData();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		type_id = "";
		tv_type = (RadioButton) findViewById(R.id.type);
		if (AbaseApp.person != null) {
			// User type "4" hides the shopping car tab and the more button; any other type, or no
			// signed-in person, shows them.
			if (AbaseApp.person.getUser_type().equals("4")) {
				hide();
			} else {
				show();
			}
		} else {
			show();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Every tab change goes through showFragment, which does the hiding, adding and title
		// setup.
		showFragment(checkedId);
	}

	public void hide() {
		tv_shopping.setVisibility(View.GONE);
		more.setVisibility(View.GONE);
	}

	public void show() {
		tv_shopping.setVisibility(View.VISIBLE);
		more.setVisibility(View.VISIBLE);
	}
}
