package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the share SDK's UMShareAPI (com.umeng.socialize), written from its callers.
 * ShareAction's dialog reports to the listener itself, so no platform screen returns a result.
 */
public class UMShareAPI {
	private static final UMShareAPI api = new UMShareAPI();

	public static UMShareAPI get(Context context) {
		return api;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
