package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.activity.DetailsActivity;
import com.example.activity.MainActivity;
import com.example.httputils.HttpUtils;
import com.example.util.ProgressDialogUtil;
import com.example.zh.yggc.shop.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import standin.StandIn;

/** Runs each test against a fresh stand-in backend, reached through the proxy settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInCase {
	protected StandIn server;

	@Before
	public void startStandIn() throws Exception {
		server = new StandIn().start(0).useAsProxy();
		// 测试默认没有新版本 (启动时不弹更新框); 更新的测试自己提供新版本
		server.table("updates").get(0).put("version", "1.0.0");
		// 用户已允许应用的权限 (否则启动页会先请求权限)
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA);
		AbaseApp.person = null;
		AbaseApp.user_type = null;
	}

	@After
	public void stopStandIn() {
		// 等待框记在静态表里, 留到下一个测试会关不掉
		ProgressDialogUtil.dismissAll();
		server.stop();
	}

	/** Runs the main looper until the condition holds (replies arrive on it). */
	protected void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out waiting", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Waits until a toast with this text has been shown. */
	protected void waitForToast(String text) {
		waitFor(() -> text.equals(lastToast()));
	}

	protected static String lastToast() {
		if (ShadowToast.getLatestToast() == null) {
			return null;
		}
		View v = ShadowToast.getLatestToast().getView();
		return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	/** Logs a seeded user in on the stand-in and keeps the token as the app does. */
	protected String logIn(String login) {
		String token = UUID.randomUUID().toString();
		server.tokens.put(token, StandIn.num(server.find("users", "login_name", login), "id"));
		AbaseApp.SaveToken(token, 1);
		return token;
	}

	/** Starts the app on its launcher screen. */
	protected MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Starts the app as this seeded user (null: logged out) and opens the me tab once it shows whose it is. */
	protected MainActivity meTab(String login) {
		String name = login == null ? "军网商城" : StandIn.str(server.find("users", "login_name", login), "real_name");
		if (login != null) {
			logIn(login);
		}
		MainActivity a = start();
		a.findViewById(R.id.my).performClick();
		waitFor(() -> text(a.findViewById(R.id.user_name)).equals(name));
		settle();
		return a;
	}

	/** Waits until no request is running and every reply has been handled (the me tab asks twice). */
	protected void settle() {
		try {
			Field f = HttpUtils.class.getDeclaredField("executor");
			f.setAccessible(true);
			ThreadPoolExecutor pool = (ThreadPoolExecutor) f.get(null);
			// 新起的线程要过一会儿才算进 getActiveCount: 连着三次都空着才算完
			int[] quiet = { 0 };
			waitFor(() -> {
				quiet[0] = pool.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] + 1 : 0;
				return quiet[0] == 3;
			});
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Opens a product's details screen and waits for its stock line. */
	protected DetailsActivity details(int id) {
		DetailsActivity a = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("id", id)).setup().get();
		waitFor(() -> a.findViewById(R.id.tv_stock) != null && !text(a.findViewById(R.id.tv_stock)).isEmpty());
		return a;
	}

	/** Opens a row of the title bar's "more" popup and follows the screen it starts. */
	protected <T extends Activity> T fromMore(MainActivity a, int row, Class<T> screen) {
		a.findViewById(R.id.more).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(row).performClick();
		return follow(a, screen);
	}

	/** Follows the screen that from has just started, and builds it with the intent it was given. */
	protected <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	protected static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** The number of data rows of a list (headers and footers left out), -1 while it has no adapter. */
	protected static int rows(ListView list) {
		return list.getAdapter() == null ? -1
				: list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Data row i of a list (headers left out), as its adapter draws it. */
	protected static View row(ListView list, int i) {
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	/** The text of a view in data row i of a list. */
	protected static String rowText(ListView list, int i, int id) {
		return text(row(list, i).findViewById(id));
	}

	/** Taps the list's "查看更多" footer. */
	protected static void loadMore(ListView list) {
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		(footer instanceof ViewGroup ? ((ViewGroup) footer).getChildAt(0) : footer).performClick();
	}

	/** Takes a step while offline, lets its failure be handled, and goes online again. */
	protected void offline(Runnable step) {
		ConnectivityManager net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		NetworkInfo on = net.getActiveNetworkInfo();
		shadowOf(net).setActiveNetworkInfo(null);
		step.run();
		settle();
		shadowOf(net).setActiveNetworkInfo(on);
	}

	/** Waits, without handling it, until a reply is queued on the main looper. */
	protected static void replyWaiting() throws InterruptedException {
		for (long end = System.currentTimeMillis() + 15000; shadowOf(Looper.getMainLooper()).isIdle(); Thread.sleep(10)) {
			assertTrue("timed out waiting", System.currentTimeMillis() < end);
		}
	}

	/** Types into the text dialog on screen and presses 确定. */
	protected static void answer(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.dialog_edit_message)).setText(text);
		d.findViewById(R.id.dialog_positive).performClick();
	}

	/** Picks this status in a list screen's status filter and searches. */
	protected static void filterByStatus(Activity a, String status) {
		a.findViewById(R.id.tv_type).performClick();
		ListView statuses = ShadowDialog.getLatestDialog().findViewById(R.id.lv_remain_item);
		for (int i = 0; i < statuses.getCount(); i++) {
			if (status.equals(statuses.getItemAtPosition(i))) {
				statuses.performItemClick(null, i, i);
			}
		}
		a.findViewById(R.id.btn_cx).performClick();
	}
}
