/*
 * Reports whether the device has a connected active network, using the application context from
 * AbaseApp when the caller passes null.
 */
package com.example.httputils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.abase.AbaseApp;

public class NetUtil {

	/* 是否连上了网络; context为null时用应用的context */
	public static boolean isAvailable(Context context) {
		if (context == null) context = AbaseApp.getContext();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info != null && info.isConnected();
	}
}
