/*
 * Keeps one shared stack of activities that screens register themselves in, so a single call can
 * finish every registered one not already finishing and then forget them all.
 */
package com.example.abase;

import android.app.Activity;

import java.util.Stack;

/* 管理打开的页面, 以便一次全部关闭 */
public class Abase {
	private static Abase manager;
	private final Stack<Activity> activities = new Stack<Activity>();

	public static Abase getActManager() {
		if (manager == null) {
			manager = new Abase();
		}
		return manager;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void finishAllActivity() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
