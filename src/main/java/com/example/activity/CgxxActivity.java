/*
 * Shows four pages of CgxxFragment in a swipeable pager with four text tabs above it. A tab click
 * moves the pager to that page, and the page-change listener then repaints the tabs so only the
 * current one is highlighted. A swipe goes through the same coloring path. Tab order in onClick
 * and onPageSelected has to match the order of fragmentList.
 */
package com.example.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.BaseActivity;
import com.example.fragment.CgxxFragment;
import com.example.view.DecoratorViewPager;
import com.example.zh.yggc.shop.R;

import java.util.ArrayList;
import java.util.List;

public class CgxxActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * zytz, cffg, ts_gg and cf_gg are the tabs for pages 0, 1, 2 and 3 in that order.
	 */
	private TextView zytz;
	private TextView cffg;
	private TextView ts_gg;
	private TextView cf_gg;

	private DecoratorViewPager viewPager;
	private List<Fragment> fragmentList;
	private FragmentPagerAdapter pagerAdapter;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zytz:
			// Smooth scroll to the page; the tab color is set by onPageSelected, not here.
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.cffg:
			viewPager.setCurrentItem(1, true);
			break;
		case R.id.ts_gg:
			viewPager.setCurrentItem(2, true);
			break;
		case R.id.cf_gg:
			viewPager.setCurrentItem(3, true);
			break;
		default:
			break;
		}
	}

	// 初始化控件的点击事件
	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_cgxx);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.GONE);

		zytz = (TextView) findViewById(R.id.zytz);
		cffg = (TextView) findViewById(R.id.cffg);
		ts_gg = (TextView) findViewById(R.id.ts_gg);
		cf_gg = (TextView) findViewById(R.id.cf_gg);
		findViewById(R.id.cgxx_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		zytz.setOnClickListener(this);
		cffg.setOnClickListener(this);
		ts_gg.setOnClickListener(this);
		cf_gg.setOnClickListener(this);

		viewPager = (DecoratorViewPager) findViewById(R.id.viewpager_productinfo);
	}

	// 初始化数据
	@Override
	public void initData(Bundle savedInstanceState) {

		fragmentList = new ArrayList<Fragment>();
		// Each of the four pages is built with its own category, "1" to "4".
		fragmentList.add(new CgxxFragment("1"));
		fragmentList.add(new CgxxFragment("2"));
		fragmentList.add(new CgxxFragment("3"));
		fragmentList.add(new CgxxFragment("4"));
		// Fragments come from the prebuilt list; FragmentPagerAdapter keeps fragments it has
		// created in the fragment manager, so getItem is only called for a page the manager does
		// not already hold.
		pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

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
		viewPager.setOnPageChangeListener(new PageChangeListener());
		viewPager.setCurrentItem(0);
	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
		}

		@Override
		public void onPageSelected(int position) {
			// All four tabs go back to black first and then the selected one is colored; a
			// position outside 0 to 3 leaves every tab black.
			resetTabTextColor();
			switch (position) {
			case 0:
				zytz.setTextColor(Color.parseColor("#2C9FA6"));
				break;
			case 1:
				cffg.setTextColor(Color.parseColor("#2C9FA6"));
				break;
			case 2:
				ts_gg.setTextColor(Color.parseColor("#2C9FA6"));
				break;
			case 3:
				cf_gg.setTextColor(Color.parseColor("#2C9FA6"));
				break;
			default:
				break;
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	}

	private void resetTabTextColor() {
		zytz.setTextColor(Color.BLACK);
		cffg.setTextColor(Color.BLACK);
		ts_gg.setTextColor(Color.BLACK);
		cf_gg.setTextColor(Color.BLACK);
	}

}
