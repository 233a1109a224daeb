/*
 * Shows two pages of CgxxFragment in a swipeable pager under a two-tab header. Tapping a tab's
 * text scrolls the pager to that tab's page. Each page change first resets both tabs to their
 * unselected colors, then paints the selected tab's text and underline bar red. initData relies on
 * the views that initUI has already found, above all viewPager.
 */
package com.example.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.BaseActivity;
import com.example.fragment.CgxxFragment;
import com.example.view.DecoratorViewPager;
import com.example.zh.yggc.shop.R;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements OnClickListener {

	private TextView zytz, cf_gg;
	private View view_get, view_send;

	private FragmentPagerAdapter pagerAdapter;

	private List<Fragment> fragmentList;

	private DecoratorViewPager viewPager;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tab-to-page mapping: zytz opens page 0 and cf_gg opens page 1, matching the order in
		// which initData adds the fragments. The true flag animates the scroll.
		case R.id.zytz:
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.cf_gg:
			viewPager.setCurrentItem(1, true);
			break;
		default:
			break;
		}
	}

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_message);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.GONE);
		zytz = (TextView) findViewById(R.id.zytz);
		cf_gg = (TextView) findViewById(R.id.cf_gg);
		view_get = findViewById(R.id.view_get);
		view_send = findViewById(R.id.view_send);

		findViewById(R.id.cgxx_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MessageActivity.this.finish();
			}
		});

		zytz.setOnClickListener(this);
		cf_gg.setOnClickListener(this);

		viewPager = (DecoratorViewPager) findViewById(R.id.viewpager_productinfo);

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		fragmentList = new ArrayList<Fragment>();
		// Both pages use the same fragment class and differ only by the argument "1" or "2". Their
		// position in the list decides which tab each page belongs to.
		fragmentList.add(new CgxxFragment("1"));
		fragmentList.add(new CgxxFragment("2"));

		// The adapter reads fragmentList directly, so getCount and getItem follow the list built
		// just above.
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

		viewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Resetting both tabs first leaves only the newly selected tab red. A position
				// other than 0 or 1 would leave both tabs in the plain colors.
				resetTabTextColor();
				switch (position) {
				case 0:
					zytz.setTextColor(getResources().getColor(R.color.red));
					view_get.setBackgroundColor(getResources().getColor(
							R.color.red));
					break;
				case 1:
					cf_gg.setTextColor(getResources().getColor(R.color.red));
					view_send.setBackgroundColor(getResources().getColor(
							R.color.red));
					break;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		viewPager.setCurrentItem(0);
	}

	/**
	 * Restores both tab texts and both underline bars to their fixed unselected colors.
	 */
	private void resetTabTextColor() {
		zytz.setTextColor(Color.parseColor("#323232"));
		cf_gg.setTextColor(Color.parseColor("#323232"));
		view_get.setBackgroundColor(Color.parseColor("#dcdcdc"));
		view_send.setBackgroundColor(Color.parseColor("#dcdcdc"));
	}
}
