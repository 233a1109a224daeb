/*
 * Keeps at most one loading dialog per activity in a shared static map, keyed by the activity's
 * hash code as a string, and closes it on request or automatically. Each show call first dismisses
 * that activity's existing dialog and builds a new one on the topmost parent activity. It then
 * records the dialog in the map and posts a delayed message that dismisses by the same key after
 * 1200 ms. Every public method is synchronized on the class, so map updates made through them do
 * not interleave.
 */
package com.example.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.view.GiftView;
import com.example.zh.yggc.shop.R;

import java.util.HashMap;

public class ProgressDialogUtil {
	/**
	 * Entries are removed by dismiss, so a key's presence means a dialog was shown and not yet
	 * dismissed through this class.
	 */
	public static final HashMap<String, Dialog> map = new HashMap<String, Dialog>();

	/**
	 * Built with no looper argument, so it runs on the looper of the thread that initializes the
	 * class; the message obj carries the key to close.
	 */
	private static Handler closeHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			final String uid = (String) msg.obj;
			if (uid != null) {
				dismiss(uid);
			}
		}

	};

	/**
	 * 显示等待的dialog
	 * 
	 * @param context
	 */
	public static synchronized void showLoading(Activity context) {
		showWaiting(context, R.layout.load_wait_dialog);
	}

	/**
	 * 显示等待的dialog
	 * 
	 * @param context
	 * @param resid
	 *            显示的布局res id
	 */
	public static synchronized void showWaiting(Activity context, int resid) {
		// Any dialog already registered for this activity is closed and unmapped first, so dialogs
		// replace each other rather than stack.
		dismiss(context);
		final Context ctx = getSafeContext(context);
		final Dialog progressDialog = new Dialog(ctx, R.style.dialog_style);
		progressDialog.setContentView(resid);
		// Not cancelable, so only dismiss, dismissAll or the timer closes it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		((GiftView) progressDialog.findViewById(R.id.gf_progressbar))
				.setMovieResource(R.drawable.gf_progress);
		map.put(getUid(context), progressDialog);
		startTimer(context);
	}

	/**
	 * 显示等待的dialog
	 * 
	 * @param context
	 * @param cancelListener
	 *            dialog取消监听器
	 */

	public static synchronized void showLoading(Activity context,
			final DialogInterface.OnCancelListener cancelListener) {
		Log.i("ProgressDialogUtil", "wait " + context.toString());
		showWaiting(context, R.layout.load_wait_dialog, cancelListener);
	}

	/**
	 * 显示等待的dialog
	 * 
	 * @param context
	 * @param resid
	 *            显示的布局res id
	 * @param cancelListener
	 *            dialog取消监听器
	 */
	public static synchronized void showWaiting(final Activity context, int resid,
			final DialogInterface.OnCancelListener cancelListener) {
		try {
			dismiss(context);
			final Context ctx = getSafeContext(context);
			final Dialog progressDialog = new Dialog(ctx, R.style.dialog_style);
			// The wrapper removes the map entry before forwarding, so isShowing turns false once
			// the user cancels; cancelListener must be non-null or the forward call throws.
			DialogInterface.OnCancelListener cancel = new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					dismiss(context);
					cancelListener.onCancel(dialog);
					
				}
			};
			progressDialog.setOnCancelListener(cancel);
			progressDialog.setContentView(resid);
			progressDialog.setCancelable(true);
			progressDialog.show();
			map.put(getUid(context), progressDialog);
			startTimer(context);
			
		} catch (final Exception e) {
			e.printStackTrace();
		}

	}

	public static synchronized boolean isShowing(Activity context) {
		final Dialog progressDialog = map.get(getUid(context));
		// Reports only whether a dialog is registered for the activity, not whether it is still
		// visible.
		return progressDialog != null;
	}

	public static synchronized void dismiss(Activity context) {
		dismiss(getUid(context));
		Log.i("ProgressDialogUtil", "dismis" + context.toString());
	}

	private static synchronized void dismiss(String uid) {
		// Removing before dismissing means a second call with the same key, such as the timer
		// firing after a manual dismiss, finds nothing and does no work.
		final Dialog progressDialog = map.remove(uid);
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (final Exception e) {
				e.printStackTrace();
			}

		}
	}

	public static synchronized void dismissAll() {
		for (final Dialog progressDialog : map.values()) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
		// Cleared after the loop, because removing entries inside it would modify the map during
		// iteration.
		map.clear();
	}

	private static String getUid(Activity context) {
		// An activity whose hash code is 12345 gets the key "12345"; activities with equal hash
		// codes share one slot.
		return context.hashCode() + "";
	}

	/**
	 * Walks up getParent to the root activity, so an embedded child activity hosts its dialog in
	 * the outermost one.
	 */
	public static Context getSafeContext(Activity activity) {
		Activity ctx = activity;
		while (ctx.getParent() != null) {
			ctx = ctx.getParent();
		}
		return ctx;
	}

	private static void startTimer(Activity activity) {
		final Message msg = closeHandler.obtainMessage();
		msg.obj = getUid(activity);
		// The handler later dismisses whatever dialog is mapped to this key 1200 ms from now.
		closeHandler.sendMessageDelayed(msg, 1200);
	}
}
