/*
 * Runs the account screens under Robolectric against the in-memory server of StandInCase.
 * logInWith builds a fresh login screen, types name and password, and clicks without waiting, so
 * each test waits for the outcome it expects. Success is seen as the screen finishing with result
 * 222 and a token the server knows. Logout and failures leave the stored token as the text "null".
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.example.abase.AbaseApp;
import com.example.activity.LoginActivity;
import com.example.activity.RegisterActivity;
import com.example.activity.SettingActivity;
import com.example.activity.UpdatePasswordActivity;
import com.example.util.ProgressDialogUtil;
import com.example.zh.yggc.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Log in, register, change password and log out, through their screens. */
public class AccountTest extends StandInCase {

	private LoginActivity logInWith(String name, String password) {
		// Returns as soon as the button is clicked; the request may still be running.
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a, R.id.edit_name, name);
		type(a, R.id.edit_psd, password);
		a.findViewById(R.id.btn).performClick();
		return a;
	}

	@Test
	public void logInKeepsTheTokenAndCloses() {
		// 密码和令牌只走https: 明文http的路不通也能登录
		System.setProperty("http.proxyPort", "1");
		LoginActivity a = logInWith("buyer", "123456");
		waitFor(a::isFinishing);
		// 222 is the result code for a successful login, and logout reports it too.
		assertEquals(222, shadowOf(a).getResultCode());
		assertEquals("登录成功！！！", lastToast());
		// The token kept by AbaseApp must be one the server issued.
		assertTrue(server.tokens.containsKey(AbaseApp.getToken()));
	}

	@Test
	public void aWrongPasswordShowsTheMessageAndAnEmptyFieldSendsNothing() {
		LoginActivity a = logInWith("buyer", "wrong");
		waitForToast("用户名或密码错误");
		assertFalse(a.isFinishing());
		// A failed login leaves the stored token as the four-letter text "null".
		assertEquals("null", AbaseApp.getToken());

		a = logInWith("buyer", "");
		// An empty password is stopped before any request, so no progress dialog appears.
		assertFalse(ProgressDialogUtil.isShowing(a));
		assertFalse(a.isFinishing());
	}

	@Test
	public void aNewUserRegistersAndLogsIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_zhuce).performClick();
		Intent toRegister = shadowOf(login).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

		RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
		int[] fields = { R.id.edit_name, R.id.edit_pas, R.id.edit_agin_pas, R.id.edit_phone, R.id.edit_email, R.id.edit_real_name };
		String[] values = { "newbie", "secret1", "secret1", "1390000000", "newbie@shop.example", "钱七" };
		for (int i = 0; i < fields.length; i++) {
			type(r, fields[i], values[i]);
		}
		r.findViewById(R.id.zhuce).performClick();
		// The terms checkbox is checked before the phone number, so an unchecked box blocks
		// everything else.
		assertEquals("请先阅读注册说明", lastToast());
		((CheckBox) r.findViewById(R.id.re_chebox)).setChecked(true);
		r.findViewById(R.id.zhuce).performClick();
		// The 10-digit phone number is refused first, then an empty one, each with its own
		// message.
		waitForToast("手机号格式不正确");
		type(r, R.id.edit_phone, "");
		r.findViewById(R.id.zhuce).performClick();
		waitForToast("手机号不能为空");

		type(r, R.id.edit_phone, "13900000000");
		r.findViewById(R.id.zhuce).performClick();
		waitFor(r::isFinishing);
		ShadowActivity shadow = shadowOf(r);
		assertEquals(200, shadow.getResultCode());
		// The register screen's result goes back to the login screen. No fields are typed before
		// the next click, so that login depends on what registration returned.
		shadowOf(login).receiveResult(toRegister, shadow.getResultCode(), shadow.getResultIntent());
		login.findViewById(R.id.btn).performClick();
		waitFor(login::isFinishing);
		assertEquals(222, shadowOf(login).getResultCode());
	}

	@Test
	public void aChangedPasswordIsTheOneThatLogsIn() {
		logIn("officer");
		UpdatePasswordActivity a = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
		// The field named update_email holds the current password.
		type(a, R.id.update_email, "123456");
		type(a, R.id.new_pass, "654321");
		type(a, R.id.agin_pass, "654321");
		a.btn_xiaoxi.performClick();
		waitFor(a::isFinishing);
		assertEquals("密码修改成功，请重新登录", lastToast());
		// After a change the user is sent to the login screen to log in again.
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		LoginActivity old = logInWith("officer", "123456");
		waitForToast("用户名或密码错误");
		LoginActivity now = logInWith("officer", "654321");
		waitFor(now::isFinishing);
		// The attempt with the old password stays on its login screen.
		assertFalse(old.isFinishing());
	}

	@Test
	public void logOutForgetsTheUser() {
		logIn("buyer");
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Logout finishes at once, before any waiting, and clears both the token and the person
		// held in AbaseApp.
		a.findViewById(R.id.btn).performClick();
		assertTrue(a.isFinishing());
		assertEquals(222, shadowOf(a).getResultCode());
		assertEquals("null", AbaseApp.getToken());
		assertEquals(null, AbaseApp.person);
	}
}
