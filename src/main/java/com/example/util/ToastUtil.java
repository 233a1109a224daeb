/*
 * Shows a short toast centered on screen, using the common_toast layout as a single TextView that
 * holds the message, and falls back to the application context when the caller passes null.
 */
package com.example.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.example.abase.AbaseApp;
import com.example.zh.yggc.shop.R;

public class ToastUtil {
	
	public static void show(Context cxt, String msg) {
		if (cxt == null) cxt = AbaseApp.getContext();
		
		Toast toast = new Toast(cxt);
		toast.setGravity(Gravity.CENTER, 0, 0); 
		
		LayoutInflater inflater = LayoutInflater.from(cxt);
		TextView tv = (TextView) inflater.inflate(R.layout.common_toast, null);
		tv.setText(msg);
		
		toast.setView(tv);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
}
