/*
 * Drives the me tab and the address and invoice screens through Robolectric against the in-memory
 * server tables of StandInCase. Each test sets the role through meTab or logIn, clicks real views,
 * and checks the next started intent, toasts, labels, list rows and the stored rows. Address and
 * invoice edits follow one path: open the list, start the add or edit screen with follow, save,
 * then hand the result back with closesInto and wait for the reload.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.byl.datepicker.wheelview.WheelView;
import com.example.activity.AddAddressActivity;
import com.example.activity.AddInvoiceActivity;
import com.example.activity.AddressActivity;
import com.example.activity.CgznActivity;
import com.example.activity.InterTsActivity;
import com.example.activity.JJActivity;
import com.example.activity.LoginActivity;
import com.example.activity.MainActivity;
import com.example.activity.MessageActivity;
import com.example.activity.OrderActivity;
import com.example.activity.SettingActivity;
import com.example.activity.SupmanageProductsActivity;
import com.example.swiperefreshloadlistview.ListMartActivity;
import com.example.util.ProgressDialogUtil;
import com.example.zh.yggc.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import standin.StandIn;

/** The me tab and its role switch; addresses and invoices, kept (picking them is ShopTest's). */
public class AccountScreensTest extends StandInCase {

	/** Clicks each entry and checks the screen it opens (and the extra "type" or "state" it passes). */
	private void entriesOpen(Activity a, int[] entries, Class<?>[] screens, Object[] extras) {
		// entries, screens and extras are parallel arrays, and each index is one click and its
		// expectations.
		for (int i = 0; i < entries.length; i++) {
			a.findViewById(entries[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each click is checked
			// against the intent it started itself.
			Intent next = shadowOf(a).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			if (extras != null && extras[i] != null) {
				// A passed extra is read under "type" if the intent has one, otherwise under
				// "state"; a null entry skips this check.
				assertEquals(extras[i], next.getExtras().get(next.hasExtra("type") ? "type" : "state"));
			}
		}
	}

	private static String badge(View target) {
		// The badge is the second child of the entry's parent. A hidden badge reads as "", so a
		// missing count and an empty one compare alike.
		View b = ((ViewGroup) target.getParent()).getChildAt(1);
		return b.getVisibility() == View.VISIBLE ? text(b) : "";
	}

	private static String counters(Activity a) {
		// The three counters joined with single spaces, e.g. "0 0 0" when logged out.
		return text(a.findViewById(R.id.tv_gz)) + " " + text(a.findViewById(R.id.tv_xy)) + " " + text(a.findViewById(R.id.tv_fp));
	}

	private static int icon(Activity a) {
		// The resource id the avatar background was inflated from identifies which role icon is
		// showing.
		return shadowOf(a.findViewById(R.id.img).getBackground()).getCreatedFromResId();
	}

	@Test
	public void theMeTabLoggedOutSendsEveryEntryToLogInAndLoggedInShowsCountersAndEntries() {
		MainActivity a = meTab(null);
		// While logged out, every one of these entries, buyer and supplier alike, must lead to
		// LoginActivity.
		int[] all = { R.id.login, R.id.fragment_me_set, R.id.tv_gl, R.id.my_mark, R.id.ll_wish, R.id.invoice, R.id.ll_order, R.id.img_sh,
				R.id.img_pj, R.id.img_dfk, R.id.img_fx, R.id.ll_user_jj, R.id.ll_user_address, R.id.ll_user_mark, R.id.ll_order_gys,
				R.id.ll_user_jj_gys_info, R.id.ll_gys_cjjl, R.id.ll_gys_tj, R.id.ll_gys_tsjy };
		Class<?>[] logIns = new Class<?>[all.length];
		Arrays.fill(logIns, LoginActivity.class);
		entriesOpen(a, all, logIns, null);
		assertEquals("0 0 0", counters(a));

		logIn("buyer");
		server.table("marks").add(StandIn.map("id", 1, "user_id", 1, "product_id", 3));
		server.table("purchase_demands").add(StandIn.map("id", 1, "user_id", 1));
		// This user's existing orders are cleared so the badges count only the four orders added
		// next.
		server.table("orders").removeIf(o -> StandIn.num(o, "user_id") == 1);
		for (String state : new String[] { "paid", "paid", "finished", "wait_pay" }) {
			server.table("orders").add(StandIn.map("user_id", 1, "workflow_state", state));
		}
		// Switching tabs away and back makes the me tab load its data again for the now logged-in
		// user.
		a.findViewById(R.id.shoppingCar).performClick();
		a.findViewById(R.id.my).performClick();
		// Waits for the counts from the seeded data to appear before reading the other fields.
		waitFor(() -> text(a.findViewById(R.id.tv_fp)).equals("2") && badge(a.findViewById(R.id.img_sh)).equals("2"));
		assertEquals("个人用户", text(a.findViewById(R.id.tv_type)));
		assertEquals(R.drawable.person_me, icon(a));
		assertEquals("1 1 2", counters(a));
		assertEquals("1", badge(a.findViewById(R.id.img_pj)));
		entriesOpen(a,
				new int[] { R.id.fragment_me_set, R.id.my_mark, R.id.ll_wish, R.id.invoice, R.id.ll_order, R.id.img_sh, R.id.img_dfk,
						R.id.img_fx, R.id.ll_user_jj, R.id.ll_user_address, R.id.ll_user_mark },
				new Class<?>[] { SettingActivity.class, ListMartActivity.class, MessageActivity.class, AddressActivity.class, OrderActivity.class,
						OrderActivity.class, OrderActivity.class, OrderActivity.class, JJActivity.class, AddressActivity.class, InterTsActivity.class },
				new Object[] { null, null, null, null, "", "paid", "wait_pay", "returning", null, null, null });
		// This entry starts no screen and only shows a toast.
		a.findViewById(R.id.img_pj).performClick();
		assertEquals("请前往PC端操作", lastToast());

		// 个人信息还在加载时离开
		ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
		left.get().findViewById(R.id.my).performClick();
		left.get().getSupportFragmentManager().executePendingTransactions();
		left.pause().stop().destroy();
		settle();
	}

	@Test
	public void aSupplierSeesTheSupplierEntries() {
		MainActivity a = meTab("supplier");
		assertEquals(View.VISIBLE, a.findViewById(R.id.gys).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.cgr).getVisibility());
		// A supplier sees the same two labels renamed for its role.
		assertEquals("信用分 公司产品", text(a.findViewById(R.id.my_wish)) + " " + text(a.findViewById(R.id.invoce_tv)));
		assertEquals(R.drawable.person_gys, icon(a));
		entriesOpen(a,
				new int[] { R.id.my_mark, R.id.invoice, R.id.ll_order_gys, R.id.ll_gys_tj, R.id.ll_user_jj_gys_info, R.id.ll_gys_cjjl, R.id.ll_gys_tsjy },
				new Class<?>[] { CgznActivity.class, SupmanageProductsActivity.class, OrderActivity.class, CgznActivity.class, CgznActivity.class,
						CgznActivity.class, InterTsActivity.class },
				new Object[] { "信用分", null, 1, "产品上架统计", "参与网上竞价", "竞价成交记录", null });
	}

	@Test
	public void tappingTheRoleOfAUserWithTwoSwitchesToTheOther() {
		// This user has two roles, and each tap on the role label switches to the other one.
		MainActivity a = meTab("officer");
		assertEquals("公务用户", text(a.findViewById(R.id.tv_type)));
		assertEquals(R.drawable.person_gw, icon(a));
		a.findViewById(R.id.tv_type).performClick();
		waitForToast("已切换为个人用户");
		assertEquals("个人用户", text(a.findViewById(R.id.tv_type)));
		assertEquals(R.drawable.person_me, icon(a));
		// The switch is stored on the server: user_type reads "1" while the personal role is
		// active.
		assertEquals("1", StandIn.str(server.find("users", "login_name", "officer"), "user_type"));
		a.findViewById(R.id.tv_type).performClick();
		waitForToast("已切换为公务用户");
		assertEquals("公务用户", text(a.findViewById(R.id.tv_type)));
	}

	/** Drags the wheel up by one item as a finger would, and lets it settle. */
	private static void dragUp(WheelView w) {
		// One wheel item is 36 dp in pixels, e.g. 54 px at density 1.5. The finger moves up that
		// far over 600 ms.
		float y = 100, item = 36 * w.getResources().getDisplayMetrics().density;
		long t = SystemClock.uptimeMillis();
		w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
		w.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 20, y - item, 0));
		w.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 20, y - item, 0));
		// Idling the main looper for a second lets the wheel finish scrolling and report its new
		// item.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static void tapRow(ListView rows, int i) {
		// Builds a fresh row view for position i and passes i as both position and id.
		rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
	}

	/** Waits for the screen to close with 200 and hands its result back to the list, which reloads. */
	private void closesInto(AddressActivity list, Activity screen, String toast) {
		// Waits for the screen to finish, then checks the toast, the 200 result and that no
		// progress dialog is left before the result is delivered.
		waitFor(screen::isFinishing);
		assertEquals(toast, lastToast());
		assertEquals(200, shadowOf(screen).getResultCode());
		assertFalse(ProgressDialogUtil.isShowing(screen));
		// The list receives the edit screen's own intent as the request, with result code 200.
		shadowOf(list).receiveResult(screen.getIntent(), 200, null);
	}

	@Test
	public void anAddressIsAddedOnTheWheelsEditedAndDeleted() {
		MainActivity main = meTab("buyer");
		main.findViewById(R.id.ll_user_address).performClick();
		AddressActivity list = follow(main, AddressActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.address_list);
		// The seeded user starts with two addresses.
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		assertEquals("收货地址管理", text(list.barname));
		assertEquals(View.VISIBLE, list.btn_add.getVisibility());

		list.btn_add.performClick();
		AddAddressActivity add = follow(list, AddAddressActivity.class);
		EditText area = (EditText) add.findViewById(R.id.activity_add_address_city);
		// Focusing the area field opens the wheels at their first province, city and district.
		area.requestFocus();
		waitFor(() -> text(area).equals("河北省-石家庄市-长安区"));
		// Moving a higher wheel reloads the wheels below it at their first items, as the expected
		// text shows.
		dragUp((WheelView) add.findViewById(R.id.city));
		waitFor(() -> text(area).equals("江苏省-南京市-玄武区"));
		dragUp((WheelView) add.findViewById(R.id.shi));
		waitFor(() -> text(area).equals("江苏省-苏州市-姑苏区"));
		dragUp((WheelView) add.findViewById(R.id.xian));
		assertEquals("江苏省-苏州市-吴中区", text(area));
		// Confirms the wheel choice and closes the picker before the other fields are typed.
		add.findViewById(R.id.btn_ok).performClick();
		type(add, R.id.activity_add_address_name, "王小二");
		type(add, R.id.activity_add_address_city_xq, "东吴北路8号");
		type(add, R.id.activity_add_address_phoneNumber, "1390000000");
		add.findViewById(R.id.activity_add_address_btn).performClick();
		// A 10-digit phone number is rejected; the 11-digit one that follows passes.
		assertEquals("请输入正确的手机号", lastToast());
		type(add, R.id.activity_add_address_phoneNumber, "13900000000");
		add.findViewById(R.id.activity_add_address_btn).performClick();
		closesInto(list, add, "添加成功");
		waitFor(() -> rows.getAdapter().getCount() == 3);
		// Row 2 is the new third address, with province, city, district and street joined without
		// separators.
		assertEquals("王小二 13900000000 江苏省苏州市吴中区东吴北路8号",
				rowText(rows, 2, R.id.addres_name) + " " + rowText(rows, 2, R.id.address_phoneNumber) + " " + rowText(rows, 2, R.id.address_address));

		tapRow(rows, 2);
		AddAddressActivity edit = follow(list, AddAddressActivity.class);
		assertEquals("修改收货地址", text(edit.findViewById(R.id.barname_address)));
		assertEquals("江苏省-苏州市-吴中区", text(edit.findViewById(R.id.activity_add_address_city)));
		type(edit, R.id.activity_add_address_city_xq, "东吴北路9号");
		// 选了地区后换城市时断网, 区县没加载出来也能保存
		edit.findViewById(R.id.activity_add_address_city).requestFocus();
		waitFor(() -> text(edit.findViewById(R.id.activity_add_address_city)).equals("河北省-石家庄市-长安区"));
		ConnectivityManager net = edit.getSystemService(ConnectivityManager.class);
		NetworkInfo up = net.getActiveNetworkInfo();
		// The network is off only while the city wheel moves, so its districts cannot load. It is
		// back before saving, which must still succeed.
		shadowOf(net).setActiveNetworkInfo(null);
		dragUp((WheelView) edit.findViewById(R.id.shi));
		shadowOf(net).setActiveNetworkInfo(up);
		edit.findViewById(R.id.activity_add_address_btn).performClick();
		closesInto(list, edit, "修改成功");
		// After the district reload failed, the saved address keeps the earlier area text with the
		// new street.
		waitFor(() -> rowText(rows, 2, R.id.address_address).equals("江苏省苏州市吴中区东吴北路9号"));

		tapRow(rows, 2);
		AddAddressActivity delete = follow(list, AddAddressActivity.class);
		delete.findViewById(R.id.shanchu_address).performClick();
		closesInto(list, delete, "删除成功");
		waitFor(() -> rows.getAdapter().getCount() == 2);
	}

	@Test
	public void anInvoiceIsAddedEditedAndDeleted() {
		MainActivity main = meTab("buyer");
		main.findViewById(R.id.invoice).performClick();
		AddressActivity list = follow(main, AddressActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.address_list);
		// The invoice list reuses the address screen under a different title and starts with two
		// rows.
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		assertEquals("发票信息管理", text(list.barname));

		list.btn_add.performClick();
		AddInvoiceActivity add = follow(list, AddInvoiceActivity.class);
		add.findViewById(1002).performClick(); // 单位 (the screen renumbers its radio buttons 1000-1005)
		type(add, R.id.edit_commpition, "示例商贸有限公司");
		add.findViewById(R.id.activity_add_invoice_btn).performClick();
		closesInto(list, add, "添加成功");
		waitFor(() -> rows.getAdapter().getCount() == 3);
		assertEquals("示例商贸有限公司", rowText(rows, 2, R.id.addres_name));
		// The new invoice is at index 4 of the invoices table, and choosing button 1002 stores
		// invoice_type 1.
		assertEquals(1L, StandIn.num(server.table("invoices").get(4), "invoice_type"));

		tapRow(rows, 2);
		AddInvoiceActivity edit = follow(list, AddInvoiceActivity.class);
		// The delete button appears only when an existing invoice is opened for editing.
		assertEquals(View.VISIBLE, edit.findViewById(R.id.delete_invoice).getVisibility());
		edit.findViewById(1002).performClick();
		type(edit, R.id.edit_commpition, "示例物流有限公司");
		edit.findViewById(R.id.activity_add_invoice_btn).performClick();
		closesInto(list, edit, "修改成功");
		waitFor(() -> rowText(rows, 2, R.id.addres_name).equals("示例物流有限公司"));

		tapRow(rows, 2);
		AddInvoiceActivity delete = follow(list, AddInvoiceActivity.class);
		delete.findViewById(R.id.delete_invoice).performClick();
		closesInto(list, delete, "删除成功");
		waitFor(() -> rows.getAdapter().getCount() == 2);
	}
}
