/*
 * Shows a list of tappable text items in a Dialog docked at the bottom of the window. builder()
 * inflates the layout and creates the Dialog and the item container, so it must run before any
 * other method. Each item dismisses the dialog first and then reports its number to its listener;
 * a null listener only dismisses, and so does the cancel view.
 */
package com.example.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zh.yggc.shop.R;

/* 从底部弹出的选项列表, 选项按添加顺序从1开始编号, 选中后关闭 */
public class ActionSheetDialog {
	private Context context;
	private Dialog dialog;
	private LinearLayout lLayout_content;
	/**
	 * Counts the items added so far; each new item takes the next value, so the first is 1 and the
	 * third is 3.
	 */
	private int count = 0;

	public enum SheetItemColor {
		Blue, Red
	}

	public interface OnSheetItemClickListener {
		void onClick(int which);
	}

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	public ActionSheetDialog builder() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
		lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
		dialog = new Dialog(context, R.style.actionsheet_dialog_style);
		dialog.setContentView(view);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
			final OnSheetItemClickListener listener) {
		final int which = ++count;
		// Inflating against lLayout_content without attaching keeps the item's LinearLayout layout
		// params; addView below attaches it.
		TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.actionsheet_item, lLayout_content, false);
		item.setText(strItem);
		// Red maps to R.color.red; Blue, and any other value including null, maps to
		// R.color.actionsheet_blue.
		item.setTextColor(context.getResources().getColor(color == SheetItemColor.Red ? R.color.red : R.color.actionsheet_blue));
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) {
					listener.onClick(which);
				}
			}
		});
		lLayout_content.addView(item);
		return this;
	}

	public void show() {
		dialog.show();
	}
}
