/*
 * Robolectric tests of the shopping flow: product details with per-area stock, following products,
 * the cart badge, the cart's quantity, selection and delete, and checkout. Cart and follow rows
 * are often put straight into the `server` tables, so a screen loads a known state without tapping
 * through the app. Network failure is made by setting `https.proxyPort` to 1 or by clearing the
 * active network info; `server.useAsProxy()` or the saved info undoes it. Many steps check that a
 * failed request still closes the progress dialog and leaves the screen usable.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.example.activity.AddressActivity;
import com.example.activity.DetailsActivity;
import com.example.activity.MainActivity;
import com.example.activity.Order_buyActivity;
import com.example.swiperefreshloadlistview.ListMartActivity;
import com.example.util.ProgressDialogUtil;
import com.example.zh.yggc.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import standin.StandIn;

/** Product details, follows, adding to the cart, the cart and checkout against the stand-in. */
public class ShopTest extends StandInCase {

	/** Picks row i of the list (AddressActivity) that the screen opened, as a user taps it. */
	private void pick(Activity from, int i) {
		// The list is built from the intent the screen started for a result, so the same intent is
		// used to hand the result back.
		Intent in = shadowOf(from).getNextStartedActivityForResult().intent;
		AddressActivity list = Robolectric.buildActivity(AddressActivity.class, in).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.address_list);
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > i);
		// A null view is passed because the list's item listener only uses the position here.
		rows.performItemClick(null, i, 0);
		assertTrue(list.isFinishing());
		// The result goes back to the screen that asked for it, as Android would when the list
		// finishes.
		shadowOf(from).receiveResult(in, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
	}

	private void addToCart(long productId, long num, boolean ready) {
		// The row is added straight to the server table for user 1, the logged-in buyer, with
		// `ready` marking it selected for checkout.
		server.table("carts").add(StandIn.map("id", server.newId(), "user_id", 1L, "product_id", productId, "num", num, "ready", ready));
	}

	private List<Map<String, Object>> cart() {
		return server.where("carts", "user_id", 1);
	}

	@Test
	public void detailsShowTheProductAndTheStockOfThePickedArea() {
		logIn("buyer");
		// Product 19 opens on its default area, which has 200 in stock and supports cash on
		// delivery.
		DetailsActivity a = details(19);
		assertEquals("晶彩 55英寸液晶电视", text(a.findViewById(R.id.tv_name)));
		assertEquals("3299.00", text(a.findViewById(R.id.price)));
		assertEquals("北京市海淀区", text(a.findViewById(R.id.city_name)));
		assertEquals("200", text(a.findViewById(R.id.tv_stock)));
		assertEquals("支持货到付款", text(a.findViewById(R.id.cash)));

		a.findViewById(R.id.order_into).performClick();
		pick(a, 0);
		waitFor(() -> text(a.findViewById(R.id.tv_stock)).equals("暂时无货"));
		assertEquals("河北省石家庄市长安区", text(a.findViewById(R.id.city_name)));
		a.findViewById(R.id.add_shoppingCar).performClick();
		// With no stock in the picked area, adding to the cart is refused on the device and the
		// server cart stays empty.
		assertEquals("该地区暂时无货，不能购买", lastToast());
		assertTrue(cart().isEmpty());

		a.findViewById(R.id.order_into).performClick();
		pick(a, 1);
		waitFor(() -> text(a.findViewById(R.id.tv_stock)).equals("200"));
		// Only `create()` runs, so this second details screen has not loaded the product yet when
		// the service button is tapped.
		ActivityController<DetailsActivity> c = Robolectric.buildActivity(DetailsActivity.class, a.getIntent()).create();
		DetailsActivity again = c.get();
		// 商品还没到时点客服
		again.findViewById(R.id.tv_kefu).performClick();
		assertEquals("该商品暂无客服电话", lastToast());
		// The rest of the lifecycle runs after the tap; the picked area (the second row) is still
		// used, so its city and stock come back.
		c.start().postCreate(null).resume().visible();
		waitFor(() -> again.findViewById(R.id.tv_stock) != null && text(again.findViewById(R.id.tv_stock)).equals("200"));
		assertEquals("江苏省南京市玄武区", text(again.findViewById(R.id.city_name)));

		// 在评价页转屏: 重建的页面照样显示商品和评价
		again.findViewById(R.id.pl).performClick();
		// Recreating while the review tab is shown must give a new instance that shows both the
		// product and its single review.
		DetailsActivity turned = c.recreate().get();
		waitFor(() -> turned.findViewById(R.id.list) != null && ((ListView) turned.findViewById(R.id.list)).getCount() == 1);
		assertEquals("画面清晰，开会投屏方便。", rowText((ListView) turned.findViewById(R.id.list), 0, R.id.tv_pl));
		assertEquals("晶彩 55英寸液晶电视", text(turned.findViewById(R.id.tv_name)));
		// 换了地区, 库存回来之前离开
		turned.findViewById(R.id.order_into).performClick();
		// Picking an area starts a stock request, and the screen is then destroyed before the
		// reply; `settle()` lets that reply arrive after destroy.
		pick(turned, 0);
		c.pause().stop().destroy();
		settle();
	}

	@Test
	public void followUnfollowAndTheFollowedListsDeleteAndAddToCart() throws InterruptedException {
		logIn("buyer");
		DetailsActivity d = details(1);
		CheckBox box = (CheckBox) d.findViewById(R.id.check_guanzhu);
		// Each tap on the box follows or unfollows product 1, and the server `marks` table is
		// checked after each change.
		box.performClick();
		waitForToast("关注成功");
		assertTrue(box.isChecked());
		box.performClick();
		waitForToast("已取消关注");
		assertTrue(!box.isChecked() && server.where("marks", "user_id", 1).isEmpty());
		box.performClick();
		waitFor(() -> server.where("marks", "user_id", 1).size() == 1);
		details(12).findViewById(R.id.check_guanzhu).performClick();
		waitFor(() -> server.where("marks", "user_id", 1).size() == 2);
		// 再关注十一件: 十三件, 两页
		for (long id = 2; id <= 13; id++) {
			// Products 2 to 13, except 12 which is already followed, add eleven marks, thirteen in
			// all; with ten per page that is two pages.
			if (id != 12) {
				server.table("marks").add(StandIn.map("id", server.newId(), "user_id", 1L, "product_id", id));
			}
		}

		MainActivity main = meTab("buyer");
		// 没有网络: 说明原因, 等待框关掉, 还没有列表时下拉刷新也不崩溃
		ConnectivityManager net = main.getSystemService(ConnectivityManager.class);
		NetworkInfo online = net.getActiveNetworkInfo();
		shadowOf(net).setActiveNetworkInfo(null);
		main.findViewById(R.id.my_mark).performClick();
		ListMartActivity offline = follow(main, ListMartActivity.class);
		waitForToast("你还没有连上网");
		assertFalse(ProgressDialogUtil.isShowing(offline));
		ListView empty = (ListView) offline.findViewById(R.id.xListView);
		// A drag down on the empty list: press at y 0, move to y 400, release at y 400, all at x
		// 20, which must not throw while no list data exists.
		for (int[] touch : new int[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } }) {
			empty.onTouchEvent(MotionEvent.obtain(0, 0, touch[0], 20, touch[1], 0));
		}
		shadowOf(net).setActiveNetworkInfo(online);
		main.findViewById(R.id.my_mark).performClick();
		ListMartActivity list = follow(main, ListMartActivity.class);
		ListView marks = (ListView) list.findViewById(R.id.xListView);
		// With the network back, the first page shows ten of the thirteen followed products.
		waitFor(() -> rows(marks) == 10);
		View first = row(marks, 0), second = row(marks, 1);
		assertEquals("商品编号：1", text(first.findViewById(R.id.shoping_id)));
		// 第一条的回复还没处理就又删了第二条: 去掉的正是点过的两条
		first.findViewById(R.id.delete_gz).performClick();
		replyWaiting();
		second.findViewById(R.id.delete_gz).performClick();
		// Two rows go from the list and two marks from the server, leaving eleven, and product 2
		// is now first.
		waitFor(() -> rows(marks) == 8);
		assertEquals("商品编号：2", rowText(marks, 0, R.id.shoping_id));
		assertEquals(11, server.where("marks", "user_id", 1).size());
		// 断网时加载更多: 联网后再加载, 来的是第二页
		offline(() -> loadMore(marks));
		// The load made while offline failed, so this one asks for the second page again.
		loadMore(marks);
		// With eleven marks left, the second page holds just product 13, and the list then shows
		// that single row.
		waitFor(() -> rows(marks) == 1);
		assertEquals("商品编号：13", rowText(marks, 0, R.id.shoping_id));
		row(marks, 0).findViewById(R.id.add_shop).performClick();
		waitFor(() -> list.isFinishing());
		// Adding to the cart from the follow list puts product 13 in the cart and then finishes
		// the list.
		assertEquals("13", StandIn.str(cart().get(0), "product_id"));
		Intent in = shadowOf(list).getNextStartedActivity();
		assertEquals(1, in.getIntExtra("id", 0));
		// The started intent carries id 1; building the main screen from it shows the cart, with
		// one item to check out.
		MainActivity cartTab = Robolectric.buildActivity(MainActivity.class, in).setup().get();
		waitFor(() -> text(cartTab.findViewById(R.id.checkOut)).equals("结算(1)"));
	}

	@Test
	public void addingToTheCartTwiceAddsTwoBesideTheRestOfTheCart() throws Exception {
		logIn("buyer");
		// Product 4 is already in the cart with quantity 2, so the badge starts from 2.
		addToCart(4, 2, true);
		DetailsActivity d = details(12);
		View car = d.findViewById(R.id.GO_shoppingCar);
		// The badge is the second child of the cart button's parent.
		View badge = ((ViewGroup) car.getParent()).getChildAt(1);
		// 网络不通时没加进去, 再点只加一件
		System.setProperty("https.proxyPort", "1");
		// With the proxy port set to 1 the request fails, so the badge stays at 2.
		d.findViewById(R.id.add_shoppingCar).performClick();
		waitForToast("网络请求失败");
		server.useAsProxy();
		d.findViewById(R.id.add_shoppingCar).performClick();
		// Each successful add raises the badge by one: 2 becomes 3, then 4, and product 12 ends
		// with quantity 2.
		waitFor(() -> text(badge).equals("3"));
		d.findViewById(R.id.add_shoppingCar).performClick();
		waitFor(() -> text(badge).equals("4"));
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("2", StandIn.str(cart().get(1), "num"));
		car.performClick();
		// Tapping the cart icon starts the main screen with id 1.
		assertEquals(1, shadowOf(d).getNextStartedActivity().getIntExtra("id", 0));
	}

	private MainActivity cartTab() {
		MainActivity a = start();
		a.findViewById(R.id.shoppingCar).performClick();
		// The cart is ready once its check-out button shows the item count.
		waitFor(() -> a.findViewById(R.id.checkOut) != null && text(a.findViewById(R.id.checkOut)).startsWith("结算("));
		return a;
	}

	/** Presses 删除 in the cart's edit mode and confirms it. */
	private void delete(View checkOut) {
		checkOut.performClick();
		// In edit mode the check-out button deletes, and the positive button confirms the
		// deletion.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** The cart row of the list's n-th item (0 the first group, 1 its first item ...). */
	private View cartRow(MainActivity a, int n) {
		ListView list = (ListView) a.findViewById(R.id.main_listView);
		// Rows exist only after `populateItems()`, and header views come before them in the child
		// list, so they are skipped.
		shadowOf(list).populateItems();
		return list.getChildAt(n + list.getHeaderViewsCount());
	}

	@Test
	public void inTheCartQuantitySelectionAndDeleteKeepRowCartAndTotalInAgreement() throws Exception {
		logIn("buyer");
		// 购物车没取到 (网络不通) 时点全选, 编辑再完成
		System.setProperty("https.proxyPort", "1");
		// The cart fails to load here, and select-all followed by edit and done must still work
		// and end with the button reading 编辑.
		MainActivity offline = start();
		offline.findViewById(R.id.shoppingCar).performClick();
		settle();
		offline.findViewById(R.id.all_check).performClick();
		View edit = offline.findViewById(R.id.realtabcontent).findViewById(R.id.bianji);
		edit.performClick();
		edit.performClick();
		assertEquals("编辑", text(edit));
		server.useAsProxy();

		addToCart(12, 1, true);
		addToCart(21, 2, true);
		MainActivity a = cartTab();
		View total = a.findViewById(R.id.shopTotalPrice), checkOut = a.findViewById(R.id.checkOut);
		// Product 12 at 125.00 and two of product 21 at 59.90 each: 125.00 + 119.80 = 244.80.
		assertEquals("合计：￥244.80", text(total));
		View count = cartRow(a, 1).findViewById(R.id.shop_number_clicd);
		cartRow(a, 1).findViewById(R.id.numAdd).performClick();
		// Adding one more of product 12 adds 125.00, so 244.80 becomes 369.80, and the server
		// row's `num` becomes 2.
		waitFor(() -> text(total).equals("合计：￥369.80"));
		assertEquals("2", text(count));
		assertEquals("2", StandIn.str(cart().get(0), "num"));
		// The count view is fetched again, because the list may have rebuilt its rows after the
		// change.
		count = cartRow(a, 1).findViewById(R.id.shop_number_clicd);
		cartRow(a, 1).findViewById(R.id.numSub).performClick();
		waitFor(() -> text(total).equals("合计：￥244.80"));
		assertEquals("1", text(count));
		assertEquals("1", StandIn.str(cart().get(0), "num"));

		// Row 3 is product 21 in the second group; unchecking it leaves only 125.00 and sets its
		// `ready` to false on the server.
		cartRow(a, 3).findViewById(R.id.shop_check).performClick();
		waitFor(() -> text(total).equals("合计：￥125.00") && "false".equals(StandIn.str(cart().get(1), "ready")));
		assertEquals("结算(1)", text(checkOut));

		// Switching to edit mode turns the check-out button into delete.
		a.findViewById(R.id.realtabcontent).findViewById(R.id.bianji).performClick();
		// 网络不通时删除: 提示原因, 等待框关掉
		System.setProperty("https.proxyPort", "1");
		// This deletion fails on the network, so the toast shows and the progress dialog must be
		// gone.
		delete(checkOut);
		waitForToast("网络请求失败");
		assertFalse(ProgressDialogUtil.isShowing(a));
		server.useAsProxy();
		delete(checkOut);
		// Only the checked product 12 is removed; product 21 stays as the single item, and row 2
		// disappears with it.
		waitFor(() -> cart().size() == 1 && cartRow(a, 2) == null);
		assertEquals("洁家 抽纸 3层120抽 24包", text(cartRow(a, 1).findViewById(R.id.shop_name)));
		assertEquals("21", StandIn.str(cart().get(0), "product_id"));

		// 登录过期时删除: 同样关掉等待框
		cartRow(a, 1).findViewById(R.id.shop_check).performClick();
		settle();
		// Clearing the server's tokens makes the session invalid, so this deletion is refused with
		// the login message.
		server.tokens.clear();
		delete(checkOut);
		waitForToast("请先登录");
		assertFalse(ProgressDialogUtil.isShowing(a));
	}

	/** Presses 确认订单 and, as the personal account is asked, 知晓. */
	private void submit(Order_buyActivity buy) {
		buy.findViewById(R.id.buy_shopping).performClick();
		// The negative button is 知晓, the answer given for a personal account.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
	}

	@Test
	public void checkoutSendsThePickedInvoiceAndOrdersTheSelectedItems() throws Exception {
		logIn("buyer");
		// Product 12 (three, selected) and product 21 (one, not selected) are put in the cart, so
		// only product 12 goes to checkout.
		addToCart(12, 3, true);
		addToCart(21, 1, false);
		MainActivity a = cartTab();
		// 网络不通时取不到订单: 等待框关掉
		System.setProperty("https.proxyPort", "1");
		// The first order page fails to load its data and must close its progress dialog.
		a.findViewById(R.id.checkOut).performClick();
		Order_buyActivity offline = follow(a, Order_buyActivity.class);
		waitForToast("网络请求失败");
		assertFalse(ProgressDialogUtil.isShowing(offline));
		server.useAsProxy();
		a.findViewById(R.id.checkOut).performClick();
		Order_buyActivity buy = follow(a, Order_buyActivity.class);
		// The amount to pay is three times 125.00, which is 375.00.
		waitFor(() -> text(buy.findViewById(R.id.tv_zj)).equals("实付款 ：￥375.00"));
		assertEquals("张三", text(buy.findViewById(R.id.addres_name)));

		buy.findViewById(R.id.fp_info).performClick();
		// The second invoice row is the personal one.
		pick(buy, 1);
		assertEquals("个人", text(buy.findViewById(R.id.tv_fp_info)));
		ListView items = (ListView) buy.findViewById(R.id.review);
		shadowOf(items).populateItems();
		// Child 1 is the supplier row; each supplier row holds its own product list under the same
		// id.
		View supplier = items.getChildAt(1);
		ListView products = (ListView) supplier.findViewById(R.id.review);
		shadowOf(products).populateItems();
		products.performItemClick(products.getChildAt(0), 0, 0);
		// Tapping a product in the order opens its details with id 12.
		assertEquals(12, shadowOf(buy).getNextStartedActivity().getIntExtra("id", 0));
		supplier.findViewById(R.id.emall_check).performClick();

		// 提交时网络不通, 或者服务器不收: 等待框关掉, 按钮恢复, 可以再提交
		View submit = buy.findViewById(R.id.buy_shopping);
		// A submit that fails on the network must close the progress dialog and leave the button
		// enabled.
		System.setProperty("https.proxyPort", "1");
		submit(buy);
		waitForToast("网络请求失败");
		assertTrue(submit.isEnabled() && !ProgressDialogUtil.isShowing(buy));
		server.useAsProxy();
		// With product 12 no longer selected on the server, the server refuses the order, and the
		// button stays enabled.
		cart().get(0).put("ready", false);
		submit(buy);
		waitForToast("请选择您所需购买的商品");
		assertTrue(submit.isEnabled());
		cart().get(0).put("ready", true);
		submit(buy);
		waitForToast("下单成功,即将为您跳转到订单页面");
		List<Map<String, Object>> orders = server.table("orders");
		Map<String, Object> order = orders.get(orders.size() - 1);
		// The last order holds the picked invoice (id 2, personal), waits for payment with payment
		// "2", and has one line of quantity 3.
		assertEquals("2", StandIn.str(order, "invoice_id"));
		assertEquals("个人", order.get("invoice_title"));
		assertEquals("wait_pay", order.get("workflow_state"));
		assertEquals("2", order.get("payment"));
		List<?> lines = (List<?>) order.get("items");
		assertEquals(1, lines.size());
		assertEquals("3", StandIn.str((Map<String, Object>) lines.get(0), "num"));
		// Ordering removes product 12 from the cart and leaves the unselected product 21.
		assertEquals("21", StandIn.str(cart().get(0), "product_id"));
		assertEquals(1, cart().size());
	}
}
