package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.activity.CgxxActivity;
import com.example.activity.FeedbackActivity;
import com.example.activity.InvitationActivity;
import com.example.activity.JzcgActivity;
import com.example.activity.MainActivity;
import com.example.activity.OrderActivity;
import com.example.zh.yggc.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/** The app starts on the home tab; the four tabs and the "more" popup open their screens. */
public class StartTest extends StandInCase {

	@Test
	public void startsOnHomeWithTheBannersAndTheFirstNotice() {
		MainActivity a = start();
		View notice = a.findViewById(R.id.tv_message);
		waitFor(() -> ((LinearLayout) a.findViewById(R.id.xiaodian)).getChildCount() == 3);
		waitFor(() -> text(notice).equals("商城新版本上线，欢迎体验"));
		assertEquals(1, notice.getId());
	}

	@Test
	public void theTabsShowTheirScreensLoggedOutAndLoggedIn() {
		MainActivity a = start();
		a.findViewById(R.id.type).performClick();
		waitFor(() -> a.findViewById(R.id.tools) != null && ((LinearLayout) a.findViewById(R.id.tools)).getChildCount() == 4);
		assertEquals("办公设备", text(((LinearLayout) a.findViewById(R.id.tools)).getChildAt(0).findViewById(R.id.text)));

		a.findViewById(R.id.shoppingCar).performClick();
		waitFor(() -> a.findViewById(R.id.checkOut) != null && a.findViewById(R.id.checkOut).getVisibility() == View.GONE);
		assertEquals(View.GONE, a.findViewById(R.id.main_listView).getVisibility());
		a.findViewById(R.id.my).performClick();
		waitFor(() -> a.findViewById(R.id.user_name) != null && text(a.findViewById(R.id.user_name)).equals("军网商城"));
		assertEquals("0", text(a.findViewById(R.id.tv_fp)));

		logIn("buyer");
		server.table("carts").add(StandIn.map("id", 1, "user_id", 1, "product_id", 12, "num", 2, "ready", true));
		a.findViewById(R.id.shoppingCar).performClick();
		waitFor(() -> text(a.findViewById(R.id.checkOut)).equals("结算(2)"));
		a.findViewById(R.id.my).performClick();
		waitFor(() -> text(a.findViewById(R.id.user_name)).equals("张三"));
		waitFor(() -> text(a.findViewById(R.id.tv_fp)).equals("2"));
		assertEquals("个人用户", text(a.findViewById(R.id.tv_type)));
	}

	@Test
	public void theMorePopupOpensEachOfItsScreens() {
		MainActivity a = start();
		int[] rows = { R.id.more_cgxx, R.id.more_jzcg, R.id.more_feedback, R.id.more_invitation, R.id.more_wish };
		Class<?>[] screens = { CgxxActivity.class, JzcgActivity.class, FeedbackActivity.class, InvitationActivity.class, OrderActivity.class };
		for (int i = 0; i < rows.length; i++) {
			a.findViewById(R.id.more).performClick();
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			assertTrue(popup.isShowing());
			popup.getContentView().findViewById(rows[i]).performClick();
			Intent next = shadowOf(a).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
			assertTrue(screen.getWindow().getDecorView().isShown());
			if (i == 1) {
				assertEquals("集中采购", text(screen.findViewById(R.id.barname_tr)));
			}
			if (i == 4) {
				assertEquals("我的心愿单", text(((OrderActivity) screen).barname));
			}
		}
	}
}
