/*
 * Walks a supplier's me-tab entries, each opened through fromMeTab: the test logs in, starts
 * MainActivity, taps the entry, checks which screen was started, and waits for that screen's list
 * to get an adapter. Assertions read rows through the base class helpers, which build each row
 * with the adapter's getView. Some tests first change the server's tables, for example by renaming
 * an item, repricing or copying products, so that the screen's next request shows the change. The
 * last test switches to the buyer with a new MainActivity to confirm that the order states written
 * by the supplier can be seen from the other side.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.activity.CgznActivity;
import com.example.activity.FwrxActivity;
import com.example.activity.MainActivity;
import com.example.activity.OrderActivity;
import com.example.activity.SupmanageProductsActivity;
import com.example.util.ProgressDialogUtil;
import com.example.zh.yggc.shop.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import standin.StandIn;

/** The supplier's entries of the me tab: credit score, shelf statistics, bids, deals, company products and orders. */
public class SupplierTest extends StandInCase {

	/** Opens the me tab as this user and follows the entry's screen, waiting for its list. */
	private <T extends Activity> T fromMeTab(String login, int entry, Class<T> screen) {
		MainActivity m = meTab(login);
		m.findViewById(entry).performClick();
		T a = follow(m, screen);
		// The base rows() gives -1 until an adapter is set, so waiting here keeps later row-count
		// waits from racing the first reply.
		waitFor(() -> list(a).getAdapter() != null);
		return a;
	}

	private static ListView list(Activity a) {
		View v = a.findViewById(R.id.xListView);
		// Most screens use xListView; the order screen has only order_list, so that id is the
		// fallback when the first lookup gives null.
		return (ListView) (v != null ? v : a.findViewById(R.id.order_list));
	}

	private static int colour(Activity a, int i, int id) {
		// The colour comes from a freshly built row view, so it reflects what the adapter sets for
		// that position and not any recycled view.
		return ((TextView) row(list(a), i).findViewById(id)).getCurrentTextColor();
	}

	@Test
	public void theCreditScoreAndTheShelfStatisticsShowTheSuppliersRows() {
		Activity credits = fromMeTab("supplier", R.id.my_mark, CgznActivity.class);
		// Three deduction rows are expected; row 0 carries the deducted score and row 1 the reason
		// text.
		waitFor(() -> rows(list(credits)) == 3);
		assertEquals("信用分", text(credits.findViewById(R.id.barname)));
		assertEquals("扣分分值：2", rowText(list(credits), 0, R.id.xygg_fz));
		assertEquals("商品页面价格与实际不符", rowText(list(credits), 1, R.id.xygg_kf_reason));

		// The price is changed on the server before the statistics screen is opened, so the
		// screen's request sees the change.
		server.find("products", "id", 7).put("price", "3999.00");
		Activity shelf = fromMeTab("supplier", R.id.ll_gys_tj, CgznActivity.class);
		waitFor(() -> rows(list(shelf)) == 4);
		assertEquals("电脑整机 2", rowText(list(shelf), 0, R.id.tv_title) + " " + rowText(list(shelf), 0, R.id.time));
		assertEquals("投影设备 0", rowText(list(shelf), 2, R.id.tv_title) + " " + rowText(list(shelf), 2, R.id.time));
		// The count colour depends on the number: row 0, with a count of 2, is drawn in
		// black_323232, while row 2, with 0, is drawn in red.
		assertEquals(shelf.getResources().getColor(R.color.black_323232), colour(shelf, 0, R.id.time));
		assertEquals(shelf.getResources().getColor(R.color.red), colour(shelf, 2, R.id.time));
	}

	@Test
	public void theBidsTakenPartInNarrowByStatusAndOpenTheirQuotesAndTheDealsAreTheWonOnes() {
		Activity bids = fromMeTab("supplier", R.id.ll_user_jj_gys_info, CgznActivity.class);
		waitFor(() -> rows(list(bids)) == 3);
		assertEquals("项目名称:投影仪", rowText(list(bids), 0, R.id.plan_num));
		assertEquals("状态:竞价中", rowText(list(bids), 1, R.id.plan_type));
		// filterByStatus picks 已成交 in the status dialog and presses search; only one of the three
		// bids is left.
		filterByStatus(bids, "已成交");
		waitFor(() -> rows(list(bids)) == 1);
		assertEquals("项目名称:激光打印机", rowText(list(bids), 0, R.id.plan_num));
		// 名称里的 + 原样送到服务器
		StandIn.rows(server.find("ra_projects", "id", 1), "items").get(0).put("name", "激光打印机+硒鼓");
		type(bids, R.id.tv_name, "打印机+硒鼓");
		bids.findViewById(R.id.btn_cx).performClick();
		// The row count is already 1 before this search, so waiting on the count would pass at
		// once; the test waits instead for the progress dialog to close, and only then checks the
		// count and the renamed title.
		waitFor(() -> !ProgressDialogUtil.isShowing(bids));
		assertEquals(1, rows(list(bids)));
		assertEquals("项目名称:激光打印机+硒鼓", rowText(list(bids), 0, R.id.plan_num));
		// The quote button on the row starts FwrxActivity, and the quotes table reaches its
		// WebView through loadDataWithBaseURL, which is why the test waits for that call before
		// searching its HTML.
		row(list(bids), 0).findViewById(R.id.status_jj).performClick();
		WebView page = follow(bids, FwrxActivity.class).findViewById(R.id.web_view);
		waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("诚信办公科技有限公司</td><td>5600.00"));

		// The deals entry is opened from a new MainActivity; it lists only the won project and
		// still shows the name changed above.
		Activity deals = fromMeTab("supplier", R.id.ll_gys_cjjl, CgznActivity.class);
		waitFor(() -> rows(list(deals)) == 1);
		assertEquals("项目名称:激光打印机+硒鼓", rowText(list(deals), 0, R.id.plan_num));
		assertEquals("状态:已成交", rowText(list(deals), 0, R.id.plan_type));
	}

	@Test
	public void aPriceChangeShowsOnTheRow() {
		// 再上架五件: 十一件, 两页
		for (int i = 0; i < 5; i++) {
			// Each copy is a new HashMap, so changing its id leaves the seeded product 3 as it
			// was; with the ids 900 to 904 the supplier has eleven products.
			Map<String, Object> copy = new HashMap<>(server.find("products", "id", 3));
			copy.put("id", 900 + i);
			server.table("products").add(copy);
		}
		Activity a = fromMeTab("supplier", R.id.invoice, SupmanageProductsActivity.class);
		// The first page holds ten of the eleven products.
		waitFor(() -> rows(list(a)) == 10);
		assertEquals("限价:¥4299.00", rowText(list(a), 0, R.id.tv_price));
		row(list(a), 0).findViewById(R.id.btn_update).performClick();
		// The price dialog opens prefilled with the row's current price, without the ¥ prefix.
		assertEquals("4299.00", text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_message)));
		answer("4999");
		waitForToast("价格已修改");
		// The reply to the edit updates row 0 in place: 4999 is shown as 4999.00, the product is
		// marked 已下架, and the server holds the same formatted string for product 1, so row 0 is
		// that product.
		assertEquals("限价:¥4999.00", rowText(list(a), 0, R.id.tv_price));
		assertEquals("已下架", rowText(list(a), 0, R.id.tv_status));
		assertEquals("4999.00", server.find("products", "id", 1).get("price"));
		// 断网时加载更多: 联网后再加载, 来的仍是第二页
		offline(() -> loadMore(list(a)));
		loadMore(list(a));
		// Eleven rows means exactly the one product of page two was added after the failed tap: it
		// was neither skipped nor appended twice.
		waitFor(() -> rows(list(a)) == 11);
	}

	@Test
	public void theProductFilterNarrowsTheListAndAnEmptyResultSaysSo() {
		Activity a = fromMeTab("supplier", R.id.invoice, SupmanageProductsActivity.class);
		// Without the copies of the previous test, the fresh server gives this supplier six
		// products.
		waitFor(() -> rows(list(a)) == 6);
		type(a, R.id.edit_catalogname, "打印");
		a.findViewById(R.id.btn_cx).performClick();
		waitFor(() -> rows(list(a)) == 2);
		assertEquals("品目:打印复印", rowText(list(a), 1, R.id.tv_catalog_name));
		// The catalog filter 打印 is still filled in, so this search combines both filters; with no
		// match, the list hides its rows and tv_more shows the empty message.
		type(a, R.id.tv_name, "冰箱");
		a.findViewById(R.id.btn_cx).performClick();
		waitFor(() -> a.findViewById(R.id.tv_more).getVisibility() == View.VISIBLE);
		assertEquals("暂无类似订单", text(a.findViewById(R.id.tv_more)));
	}

	@Test
	public void theOrdersSumEachQuantityAndDeliverAndFinishShowTheNewStateToTheBuyer() {
		OrderActivity a = fromMeTab("supplier", R.id.ll_order_gys, OrderActivity.class);
		// The first page shows five orders; row 2's quantity of 3 and its total of 7797.0 are
		// summed over the order's items.
		waitFor(() -> rows(list(a)) == 5);
		assertEquals("订单号：20240610001", rowText(list(a), 2, R.id.tv_order_id));
		assertEquals("数量：3", rowText(list(a), 2, R.id.order_num));
		assertEquals("实付款：￥7797.0", rowText(list(a), 2, R.id.order_price));
		// The footer loads the next page, for seven orders in all; after that, row 0 is order
		// 20240612001, which can still be delivered.
		loadMore(list(a));
		waitFor(() -> rows(list(a)) == 7);
		assertEquals("订单号：20240612001", rowText(list(a), 0, R.id.tv_order_id));
		assertEquals("发货", rowText(list(a), 0, R.id.order_look));
		// Pressing 发货 changes the state to 等待收货; the list then has five rows again, so the action
		// reloads the first page instead of keeping the seven.
		row(list(a), 0).findViewById(R.id.order_look).performClick();
		waitFor(() -> rowText(list(a), 0, R.id.tv_order_state).equals("等待收货"));
		assertEquals(5, rows(list(a)));
		// The same button, pressed again on the reloaded row, finishes the order.
		row(list(a), 0).findViewById(R.id.order_look).performClick();
		waitFor(() -> rowText(list(a), 0, R.id.tv_order_state).equals("已完成"));

		// fromMeTab calls logIn again, which replaces the supplier's token with the buyer's, so
		// the new MainActivity loads the buyer's orders.
		OrderActivity buyer = fromMeTab("buyer", R.id.ll_order, OrderActivity.class);
		waitFor(() -> rows(list(buyer)) == 5);
		assertEquals("订单号：20240612001", rowText(list(buyer), 0, R.id.tv_order_id));
		assertEquals("已完成", rowText(list(buyer), 0, R.id.tv_order_state));
	}
}
