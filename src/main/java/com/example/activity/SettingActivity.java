/*
 * Shows the settings screen. It fills in the name from the cached AbaseApp.person, opens a bottom
 * popup for choosing a gender, links to the password-change screen and logs out. The header back
 * button and logout both finish with result code 222, but only logout clears the token and
 * AbaseApp.person, so the code alone does not tell the caller which one happened.
 */
package com.example.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.view.CircularImage;
import com.example.zh.yggc.shop.R;

public class SettingActivity extends BaseActivity implements OnClickListener {

	/**
	 * These are public static and reassigned on every initUI, so they point at the views of the
	 * most recently created instance.
	 */
	public static CircularImage user_setting_photo;
	public static TextView user_name, user_sex;
	private ImageButton img_user_back;// 头部返回
	private LinearLayout ll_user_setting, ll_seting_userName, ll_seting_sex,
			ll_seting_salf;
	/**
	 * Holds the gender last picked in the popup and stays empty until a choice is made.
	 */
	private String userSex = "";

	@Override
	public void onClick(View view) {
		// Clicks on ll_seting_icon and ll_seting_userName also arrive here but match no case, so
		// they do nothing.
		switch (view.getId()) {
		case R.id.ll_seting_sex:
			// ll_seting_salf only supplies the window the popup attaches to; the popup places
			// itself at the bottom.
			new PopupWindows(SettingActivity.this, ll_seting_salf);
			break;
		case R.id.ll_seting_salf:
			startActivity(new Intent(SettingActivity.this,
					UpdatePasswordActivity.class));
			break;
		case R.id.btn:
			// On logout the result is set to 222 first, then the token and cached person are
			// cleared before finish.
			setResult(222);
			AbaseApp.removeToken();
			AbaseApp.person = null;
			AbaseApp.removeToken();
			finish();
			break;
		}
	}

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_setting);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.GONE);
		img_user_back = (ImageButton) findViewById(R.id.img_setting_back);
		img_user_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(222);
				finish();
			}
		});
		user_setting_photo = (CircularImage) findViewById(R.id.user_setting_photo);
		ll_user_setting = (LinearLayout) findViewById(R.id.ll_seting_icon);
		ll_seting_userName = (LinearLayout) findViewById(R.id.ll_seting_userName);
		ll_seting_sex = (LinearLayout) findViewById(R.id.ll_seting_sex);
		ll_seting_salf = (LinearLayout) findViewById(R.id.ll_seting_salf);
		user_name = (TextView) findViewById(R.id.user_name);
		user_sex = (TextView) findViewById(R.id.user_sex);
		ll_user_setting.setOnClickListener(this);
		ll_seting_salf.setOnClickListener(this);
		ll_seting_userName.setOnClickListener(this);
		ll_seting_sex.setOnClickListener(this);
		findViewById(R.id.btn).setOnClickListener(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// With no cached person, the name view keeps whatever text the layout gives it.
		if (AbaseApp.person != null) {
			user_name.setText(AbaseApp.person.getReal_name());
		}
	}

	/**
	 * 选择性别
	 * */
	public class PopupWindows extends PopupWindow {
		/**
		 * The constructor shows the popup itself, so creating an instance is enough to display it,
		 * and each of its three buttons dismisses it. The full-screen size, focusable and
		 * outside-touchable settings and the non-null background let a touch outside the popup
		 * content close it.
		 */
		public PopupWindows(Context mContext, View parent) {
			View view = View.inflate(mContext, R.layout.sex_popupwindows, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.fade_ins));// 启动弹框动画
			LinearLayout ll_popup = (LinearLayout) view
					.findViewById(R.id.ll_popup);// 弹框容器
			setWidth(LayoutParams.FILL_PARENT);
			setHeight(LayoutParams.FILL_PARENT);
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();
			Button btnBoy = (Button) view.findViewById(R.id.sex_boy);
			Button btnGirl = (Button) view.findViewById(R.id.sex_gril);
			Button btnCancel = (Button) view.findViewById(R.id.sex_popupwindows_cancel);// 取消操作

			btnBoy.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Choosing a gender only updates userSex and the on-screen user_sex label.
					userSex = "男";
					user_sex.setText(userSex);
					dismiss();
				}
			});
			btnGirl.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					userSex = "女";
					user_sex.setText(userSex);
					dismiss();
				}
			});
			btnCancel.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}
}
