/*
 * Builder gathers the title, the message, editability and two button texts with listeners;
 * create() inflates the layout into a new CustomDialog in custom_dialog_style and wires both
 * buttons through setButton. Each create() builds a new dialog and repoints edit_message, so
 * getMessage reads from the dialog created last. Settings made after create() do not reach a
 * dialog already built.
 */
package com.example.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zh.yggc.shop.R;

/* 带标题、内容(可编辑)和两个按钮的对话框 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private boolean editable;
		/**
		 * Null until create() runs with editable set, so getMessage falls back to the stored
		 * message before that.
		 */
		private EditText edit_message;
		private String positiveButtonText, negativeButtonText;
		private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			// The one-argument form always makes the message read-only.
			return setMessage(message, false);
		}

		/* editable 为 true 时内容放在输入框里, 可修改 */
		public Builder setMessage(String message, boolean editable) {
			this.message = message;
			this.editable = editable;
			return this;
		}

		/* 输入框里的文字 (对话框关闭后也可取), 不可编辑时为内容 */
		public String getMessage() {
			return edit_message != null ? edit_message.getText().toString() : message;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = text;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = text;
			this.negativeButtonClickListener = listener;
			return this;
		}

		public CustomDialog create() {
			final CustomDialog dialog = new CustomDialog(context, R.style.custom_dialog_style);
			View layout = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
			((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
			TextView tv_message = (TextView) layout.findViewById(R.id.dialog_message);
			EditText edit = (EditText) layout.findViewById(R.id.dialog_edit_message);
			// Only one of the two views stays visible; the other is set GONE, so the layout holds
			// either plain text or an edit box.
			if (editable) {
				edit.setText(message);
				tv_message.setVisibility(View.GONE);
				edit_message = edit;
			} else {
				tv_message.setText(message);
				edit.setVisibility(View.GONE);
				// Cleared so that a non-editable create() after an editable one makes getMessage
				// return the stored message again.
				edit_message = null;
			}
			setButton(dialog, (Button) layout.findViewById(R.id.dialog_positive), positiveButtonText,
					positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
			setButton(dialog, (Button) layout.findViewById(R.id.dialog_negative), negativeButtonText,
					negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
			dialog.setContentView(layout);
			return dialog;
		}

		/* 没有文字的按钮不显示; 没有监听时点击关闭对话框 */
		private void setButton(final CustomDialog dialog, Button button, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			if (text == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With a listener the dialog stays open unless the listener dismisses it;
					// which tells a shared listener which button was pressed.
					if (listener != null) {
						listener.onClick(dialog, which);
					} else {
						dialog.dismiss();
					}
				}
			});
		}
	}
}
