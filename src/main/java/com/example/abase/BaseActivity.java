/*
 * Base screen that places every page layout inside a shared title-bar frame and hands out the
 * title-bar views as public fields. onCreate calls initUI and then initData, so subclasses call
 * setContentView inside initUI. The fields stay null until setContentView has run.
 */
package com.example.abase;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.util.ProgressDialogUtil;
import com.example.zh.yggc.shop.R;

/* 所有页面的基类: 公共标题栏, 加载框 */
public abstract class BaseActivity extends FragmentActivity {
	public RelativeLayout rl_title;
	public TextView barname, bianji, btn_add, tv_cancle;
	public ImageView img_sm, img_xx;
	public EditText edit, edit_search;
	public View btn_xiaoxi, btn_back;
	public LinearLayout linear_search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initUI runs first so the views exist by the time initData fills them.
		initUI(savedInstanceState);
		initData(savedInstanceState);
	}

	public abstract void initUI(Bundle savedInstanceState);

	public abstract void initData(Bundle savedInstanceState);

	/* 页面的布局放在公共标题栏下面 */
	@Override
	public void setContentView(int layoutResID) {
		// The shared frame becomes the real content, and the page layout is then inflated and
		// attached into its base_content container. Every lookup below happens after both steps,
		// so each one searches the combined tree.
		super.setContentView(R.layout.activity_base);
		getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.base_content));
		rl_title = (RelativeLayout) findViewById(R.id.rl_title);
		barname = (TextView) findViewById(R.id.barname);
		bianji = (TextView) findViewById(R.id.bianji);
		btn_add = (TextView) findViewById(R.id.btn_add);
		tv_cancle = (TextView) findViewById(R.id.tv_cancle);
		img_sm = (ImageView) findViewById(R.id.img_sm);
		img_xx = (ImageView) findViewById(R.id.img_xx);
		edit = (EditText) findViewById(R.id.edit);
		edit_search = (EditText) findViewById(R.id.edit_search);
		btn_xiaoxi = findViewById(R.id.btn_xiaoxi);
		btn_back = findViewById(R.id.btn_back);
		linear_search = (LinearLayout) findViewById(R.id.linear_search);
	}

	public void showProgressBar() {
		ProgressDialogUtil.showLoading(this);
	}

	public void dismissProgressBar() {
		ProgressDialogUtil.dismiss(this);
	}
}
