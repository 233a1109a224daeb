/*
 * Exercises the four bottom tabs of MainActivity against the test server, first logged out, then
 * after logIn has stored a token in the already running activity, so that tapping a tab again
 * reloads it as that user. A second test recreates the activity and checks that the restored
 * fragments leave only one tab page visible.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.activity.MainActivity;
import com.example.zh.yggc.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

/** The four tabs show their screens, logged out and logged in (each row of the more popup is opened by its screen's test). */
public class StartTest extends StandInCase {

	@Test
	public void theTabsShowTheirScreensLoggedOutAndLoggedIn() {
		MainActivity a = start();
		a.findViewById(R.id.type).performClick();
		// The category tab fills the tools row from a server reply, so the test polls until the
		// view exists and holds all four categories before it reads the first one.
		waitFor(() -> a.findViewById(R.id.tools) != null && ((LinearLayout) a.findViewById(R.id.tools)).getChildCount() == 4);
		assertEquals("办公设备", text(((LinearLayout) a.findViewById(R.id.tools)).getChildAt(0).findViewById(R.id.text)));

		a.findViewById(R.id.shoppingCar).performClick();
		// Logged out, the cart page hides both its checkout button and its list; waiting on the
		// button's GONE state also waits for the cart page to be inflated.
		waitFor(() -> a.findViewById(R.id.checkOut) != null && a.findViewById(R.id.checkOut).getVisibility() == View.GONE);
		assertEquals(View.GONE, a.findViewById(R.id.main_listView).getVisibility());
		a.findViewById(R.id.my).performClick();
		waitFor(() -> a.findViewById(R.id.user_name) != null && text(a.findViewById(R.id.user_name)).equals("军网商城"));
		assertEquals("0", text(a.findViewById(R.id.tv_fp)));

		logIn("buyer");
		// The seeded cart row has num 2, so the expected 结算(2) appears only if the cart request
		// runs with the token just saved and the row belongs to that user.
		server.table("carts").add(StandIn.map("id", 1, "user_id", 1, "product_id", 12, "num", 2, "ready", true));
		a.findViewById(R.id.shoppingCar).performClick();
		waitFor(() -> text(a.findViewById(R.id.checkOut)).equals("结算(2)"));
		a.findViewById(R.id.my).performClick();
		waitFor(() -> text(a.findViewById(R.id.user_name)).equals("张三"));
		// The invoice count comes from a separate reply from the name, so it gets its own wait
		// instead of being asserted right after the name shows.
		waitFor(() -> text(a.findViewById(R.id.tv_fp)).equals("2"));
		assertEquals("个人用户", text(a.findViewById(R.id.tv_type)));

		// 带 id 3 启动时显示个人中心
		MainActivity me = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 3)).setup().get();
		waitFor(() -> me.findViewById(R.id.user_name) != null && text(me.findViewById(R.id.user_name)).equals("张三"));
	}

	@Test
	public void afterARecreateOnlyTheShownTabIsOnScreen() {
		// The controller is kept, not just the activity, because recreate() is only reachable
		// through it.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.type).performClick();
		waitFor(() -> main.get().findViewById(R.id.tools) != null && ((LinearLayout) main.get().findViewById(R.id.tools)).getChildCount() == 4);
		// 旋转屏幕: 页面重建 (fragment manager 恢复了旧的页), 还是只显示一份分类页
		main.recreate();
		// settle lets the recreated page's requests and replies finish, so the visibility check
		// below sees the final layout.
		settle();
		ViewGroup tabs = (ViewGroup) main.get().findViewById(R.id.realtabcontent);
		List<View> shown = new ArrayList<>();
		// Every child of the tab container is counted by visibility; a duplicated category page
		// restored by the fragment manager would make this count 2.
		for (int i = 0; i < tabs.getChildCount(); i++) {
			if (tabs.getChildAt(i).getVisibility() == View.VISIBLE) {
				shown.add(tabs.getChildAt(i));
			}
		}
		assertEquals(1, shown.size());
		assertNotNull(shown.get(0).findViewById(R.id.tools));
	}
}
