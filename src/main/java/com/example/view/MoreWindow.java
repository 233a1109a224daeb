/*
 * A popup menu whose items each open a screen. The constructor only keeps the activity. init must
 * run before showMoreWindow because it inflates the content, registers this as the click listener
 * for all five items and sizes the window. A click builds the intent for that item, dismisses the
 * popup and starts the screen.
 */
package com.example.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.example.activity.CgxxActivity;
import com.example.activity.FeedbackActivity;
import com.example.activity.InvitationActivity;
import com.example.activity.JzcgActivity;
import com.example.activity.OrderActivity;
import com.example.zh.yggc.shop.R;

/* 主页"更多"按钮的弹出菜单: 打开没有其他入口的页面 */
public class MoreWindow extends PopupWindow implements View.OnClickListener {
	private Activity mContext;

	/**
	 * No content view is set here; calling showMoreWindow before init shows nothing useful.
	 */
	public MoreWindow(Activity context) {
		mContext = context;
	}

	public void init() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.more_window, null);
		view.findViewById(R.id.more_cgxx).setOnClickListener(this);
		view.findViewById(R.id.more_jzcg).setOnClickListener(this);
		view.findViewById(R.id.more_feedback).setOnClickListener(this);
		view.findViewById(R.id.more_invitation).setOnClickListener(this);
		view.findViewById(R.id.more_wish).setOnClickListener(this);
		setContentView(view);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// The transparent background, together with outside-touchable and focusable, lets an
		// outside tap or back close the menu without drawing a frame around it.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setFocusable(true);
		setOutsideTouchable(true);
	}

	/* 显示在屏幕右下方, 离底部 bottomMargin (在底部标签栏之上) */
	public void showMoreWindow(View anchor, int bottomMargin) {
		// The y offset raises the menu bottomMargin pixels above the bottom edge; x stays 0
		// against the right edge.
		showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT, 0, bottomMargin);
	}

	@Override
	public void onClick(View v) {
		Intent in = null;
		// Each id maps to one screen. The procurement entry also passes the title text as "type",
		// and the wish-list entry reuses OrderActivity with isOrder false.
		switch (v.getId()) {
		case R.id.more_cgxx:// 采购信息
			in = new Intent(mContext, CgxxActivity.class);
			break;
		case R.id.more_jzcg:// 集中采购, 标题为 type
			in = new Intent(mContext, JzcgActivity.class);
			in.putExtra("type", "集中采购");
			break;
		case R.id.more_feedback:// 建议留言
			in = new Intent(mContext, FeedbackActivity.class);
			break;
		case R.id.more_invitation:// 信息列表
			in = new Intent(mContext, InvitationActivity.class);
			break;
		case R.id.more_wish:// 我的心愿单
			in = new Intent(mContext, OrderActivity.class);
			in.putExtra("isOrder", false);
			break;
		}
		// The popup is dismissed before the new screen starts, so it is not left showing over the
		// old one.
		dismiss();
		mContext.startActivity(in);
	}
}
