/*
 * Application that, once created, gives static access to the app context and to one private
 * preferences file, which stores login data, the chosen delivery area and cached home and category
 * data under fixed keys. Every static getter and setter here reads sp, so they work only after
 * onCreate has run, which Android does before any activity starts.
 */
package com.example.abase;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.example.model.Person;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;

/* 应用: 保存登录信息和离线缓存 */
public class AbaseApp extends Application {
	private static Context context;
	private static SharedPreferences sp;
	/* 当前登录的用户, 未登录时为null */
	public static Person person;
	/* 当前角色的名称 */
	public static String user_type;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		// All keys below live in this one file. apply writes to disk in the background, but a
		// value read right after a save already sees the new value in memory.
		sp = getSharedPreferences("yggc", Context.MODE_PRIVATE);
		// The image loader must be set up here before any adapter calls displayImage, which throws
		// when it has not been initialised.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static Context getContext() {
		return context;
	}

	/* 未登录时返回字符串"null" */
	public static String getToken() {
		return sp.getString("token", "null");
	}

	public static void SaveToken(String token, int login) {
		sp.edit().putString("token", token).putInt("login", login).apply();
	}

	public static void removeToken() {
		sp.edit().remove("token").remove("login").apply();
	}

	public static void SaveUser(String name, String psw) {
		sp.edit().putString("name", name).putString("psw", psw).apply();
	}

	public static void SavePerson(String userType) {
		// Only the preference is written; the static user_type field is left as it is.
		sp.edit().putString("user_type", userType).apply();
	}

	public static void SaveCookie(String cookie) {
		sp.edit().putString("cookie", cookie).apply();
	}

	/* 选择的收货地区: name 地区名称, air_id 地区id */
	public static void SaveAddress(String name, String areaId) {
		sp.edit().putString("address_name", name).putString("air_id", areaId).apply();
	}

	public static HashMap<String, String> getAddress() {
		// With no area chosen yet this returns null, not an empty map. Once an id is stored, a
		// missing name comes back as an empty string.
		if (!sp.contains("air_id")) {
			return null;
		}
		HashMap<String, String> address = new HashMap<String, String>();
		address.put("name", sp.getString("address_name", ""));
		address.put("air_id", sp.getString("air_id", ""));
		return address;
	}

	/* 首页轮播图的缓存 */
	public static void saveTitle(String title) {
		sp.edit().putString("title", title).apply();
	}

	public static String getTitle() {
		return sp.getString("title", "");
	}

	/* 分类的缓存 */
	public static void save_type_pro(String type) {
		sp.edit().putString("type_pro", type).apply();
	}

	public static String get_type_pro() {
		return sp.getString("type_pro", "");
	}

	public static String get_type() {
		return sp.getString("type", "");
	}
}
