/*
 * Shows a screen of three tabs, each backed by a JzcgFragment page in a DecoratorViewPager. Each
 * tab label jumps to its page, and the label of the selected page is highlighted. The title text
 * comes from the "type" intent extra. initUI has to run before initData, because initData uses the
 * pager and the tab views that initUI looks up.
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
import com.example.fragment.JzcgFragment;
import com.example.view.DecoratorViewPager;
import com.example.zh.yggc.shop.R;

import java.util.ArrayList;
import java.util.List;

public class JzcgActivity extends BaseActivity implements View.OnClickListener {
	private TextView cggg, zbgs, dy, barname_tr;
	private DecoratorViewPager viewPager;
	private List<Fragment> fragmentList;
	private FragmentPagerAdapter pagerAdapter;
	private String type;

	@Override
	public void onClick(View v) {
		// Tab ids map to pages 0, 1 and 2 in label order, and the change is animated.
		switch (v.getId()) {
		case R.id.cggg:
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.zbgs:
			viewPager.setCurrentItem(1, true);
			break;
		case R.id.dy:
			viewPager.setCurrentItem(2, true);
			break;
		}
	}

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_jdorjz_cg);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.GONE);
		cggg = (TextView) findViewById(R.id.cggg);
		zbgs = (TextView) findViewById(R.id.zbgs);
		dy = (TextView) findViewById(R.id.dy);
		
		type = getIntent().getStringExtra("type");
		barname_tr = (TextView) findViewById(R.id.barname_tr);
		barname_tr.setText(type);
				
		findViewById(R.id.cgxx_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		cggg.setOnClickListener(this);
		zbgs.setOnClickListener(this);
		dy.setOnClickListener(this);

		viewPager = (DecoratorViewPager) findViewById(R.id.viewpager_productinfo);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		fragmentList = new ArrayList<Fragment>();
		// Each of the three pages is built with its own category, "1" to "3".
		fragmentList.add(new JzcgFragment("1"));
		fragmentList.add(new JzcgFragment("2"));
		fragmentList.add(new JzcgFragment("3"));
		// Hands back the same prebuilt fragment instances, so the page count follows fragmentList,
		// which holds three.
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

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// All labels go black first, so only the selected page's label keeps the highlight
				// color.
				resetTabTextColor();
				switch (position) {
				case 0:
					cggg.setTextColor(Color.parseColor("#2C9FA6"));
					break;
				case 1:
					zbgs.setTextColor(Color.parseColor("#2C9FA6"));
					break;
				case 2:
					dy.setTextColor(Color.parseColor("#2C9FA6"));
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
	 * 重置选项卡的字体颜色
	 */
	private void resetTabTextColor() {
		// Used before each highlight, so the labels of the other pages return to black.
		cggg.setTextColor(Color.BLACK);
		zbgs.setTextColor(Color.BLACK);
		dy.setTextColor(Color.BLACK);
	}
}
