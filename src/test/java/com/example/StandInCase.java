package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.util.ProgressDialogUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;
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

	/** Follows the screen that from has just started, and builds it with the intent it was given. */
	protected <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	protected static String text(View v) {
		return ((TextView) v).getText().toString();
	}
}
