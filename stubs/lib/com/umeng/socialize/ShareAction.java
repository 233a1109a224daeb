/*
 * Collects share settings through chained setters and shows them in an AlertDialog when open() is
 * called.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the share SDK's ShareAction (com.umeng.socialize), written from its callers.
 * open() shows the title and picture over the list of the given platforms: 分享 reports the
 * chosen one through onResult, 取消 or backing out through onCancel. Nothing leaves the device.
 */
public class ShareAction {
	private final Activity activity;
	private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
	private UMShareListener[] listeners = new UMShareListener[0];
	private String text, title, targetUrl;
	private UMImage image;
	private int chosen;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
		this.platforms = platforms;
		return this;
	}

	public ShareAction setListenerList(UMShareListener... listeners) {
		this.listeners = listeners;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * In this stub the URL is only stored and never used; the real SDK attaches it to the shared
	 * content as its link.
	 */
	public ShareAction withTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		this.image = image;
		return this;
	}

	public void open() {
		String[] names = new String[platforms.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = platforms[i].name();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle(title != null ? title : text)
				.setSingleChoiceItems(names, chosen, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						chosen = which;
					}
				})
				.setPositiveButton("分享", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						for (UMShareListener l : listeners) {
							l.onResult(platforms[chosen]);
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						for (UMShareListener l : listeners) {
							l.onCancel(platforms[chosen]);
						}
					}
				});
		if (image != null && image.getBitmap() != null) {
			builder.setIcon(new BitmapDrawable(activity.getResources(), image.getBitmap()));
		}
		builder.show();
	}
}
