package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.activity.CgznActivity;
import com.example.activity.FwrxActivity;
import com.example.activity.MainActivity;
import com.example.activity.OrderActivity;
import com.example.activity.SupmanageProductsActivity;
import com.example.zh.yggc.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The supplier's entries of the me tab: credit score, shelf statistics, bids, deals, company products and orders. */
public class SupplierTest extends StandInCase {

	/** Opens the me tab as this user and follows the entry's screen, waiting for its list. */
	private <T extends Activity> T fromMeTab(String login, int entry, Class<T> screen) {
		logIn(login);
		AbaseApp.person = null;
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		m.findViewById(R.id.my).performClick();
		waitFor(() -> AbaseApp.person != null);
		m.findViewById(entry).performClick();
		Intent next = shadowOf(m).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		T a = Robolectric.buildActivity(screen, next).setup().get();
		waitFor(() -> list(a).getAdapter() != null);
		return a;
	}

	private static ListView list(Activity a) {
		View v = a.findViewById(R.id.xListView);
		return (ListView) (v != null ? v : a.findViewById(R.id.order_list));
	}

	private static int rows(Activity a) {
		return list(a).getAdapter().getCount() - 2;
	}

	private static View row(Activity a, int i) {
		return list(a).getAdapter().getView(i + 1, null, list(a));
	}

	private static String rowText(Activity a, int i, int id) {
		return text(row(a, i).findViewById(id));
	}

	private static int colour(Activity a, int i, int id) {
		return ((TextView) row(a, i).findViewById(id)).getCurrentTextColor();
	}

	@Test
	public void theCreditScoreAndTheShelfStatisticsShowTheSuppliersRows() {
		Activity credits = fromMeTab("supplier", R.id.my_mark, CgznActivity.class);
		waitFor(() -> rows(credits) == 3);
		assertEquals("信用分", text(credits.findViewById(R.id.barname)));
		assertEquals("扣分分值：2", rowText(credits, 0, R.id.xygg_fz));
		assertEquals("商品页面价格与实际不符", rowText(credits, 1, R.id.xygg_kf_reason));

		server.find("products", "id", 7).put("price", "3999.00");
		Activity shelf = fromMeTab("supplier", R.id.ll_gys_tj, CgznActivity.class);
		waitFor(() -> rows(shelf) == 4);
		assertEquals("电脑整机 2", rowText(shelf, 0, R.id.tv_title) + " " + rowText(shelf, 0, R.id.time));
		assertEquals("投影设备 0", rowText(shelf, 2, R.id.tv_title) + " " + rowText(shelf, 2, R.id.time));
		assertEquals(shelf.getResources().getColor(R.color.black_323232), colour(shelf, 0, R.id.time));
		assertEquals(shelf.getResources().getColor(R.color.red), colour(shelf, 2, R.id.time));
	}

	@Test
	public void theBidsTakenPartInNarrowByStatusAndOpenTheirQuotesAndTheDealsAreTheWonOnes() {
		Activity bids = fromMeTab("supplier", R.id.ll_user_jj_gys_info, CgznActivity.class);
		waitFor(() -> rows(bids) == 3);
		assertEquals("项目名称:投影仪", rowText(bids, 0, R.id.plan_num));
		assertEquals("状态:竞价中", rowText(bids, 1, R.id.plan_type));
		bids.findViewById(R.id.tv_type).performClick();
		ListView statuses = ShadowDialog.getLatestDialog().findViewById(R.id.lv_remain_item);
		for (int i = 0; i < statuses.getCount(); i++) {
			if ("已成交".equals(statuses.getItemAtPosition(i))) {
				statuses.performItemClick(null, i, i);
			}
		}
		bids.findViewById(R.id.btn_cx).performClick();
		waitFor(() -> rows(bids) == 1);
		assertEquals("项目名称:激光打印机", rowText(bids, 0, R.id.plan_num));
		row(bids, 0).findViewById(R.id.status_jj).performClick();
		Intent quote = shadowOf(bids).getNextStartedActivity();
		assertEquals(FwrxActivity.class.getName(), quote.getComponent().getClassName());
		FwrxActivity f = Robolectric.buildActivity(FwrxActivity.class, quote).setup().get();
		WebView page = f.findViewById(R.id.web_view);
		waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("诚信办公科技有限公司</td><td>5600.00"));

		Activity deals = fromMeTab("supplier", R.id.ll_gys_cjjl, CgznActivity.class);
		waitFor(() -> rows(deals) == 1);
		assertEquals("项目名称:激光打印机", rowText(deals, 0, R.id.plan_num));
		assertEquals("状态:已成交", rowText(deals, 0, R.id.plan_type));
	}

	@Test
	public void aPriceChangeShowsOnTheRow() {
		Activity a = fromMeTab("supplier", R.id.invoice, SupmanageProductsActivity.class);
		waitFor(() -> rows(a) == 6);
		assertEquals("限价:¥4299.00", rowText(a, 0, R.id.tv_price));
		row(a, 0).findViewById(R.id.btn_update).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		EditText price = d.findViewById(R.id.dialog_edit_message);
		assertEquals("4299.00", price.getText().toString());
		price.setText("4999");
		d.findViewById(R.id.dialog_positive).performClick();
		waitForToast("价格已修改");
		assertEquals("限价:¥4999.00", rowText(a, 0, R.id.tv_price));
		assertEquals("已下架", rowText(a, 0, R.id.tv_status));
		assertEquals("4999.00", server.find("products", "id", 1).get("price"));
	}

	@Test
	public void theProductFilterNarrowsTheListAndAnEmptyResultSaysSo() {
		Activity a = fromMeTab("supplier", R.id.invoice, SupmanageProductsActivity.class);
		waitFor(() -> rows(a) == 6);
		((EditText) a.findViewById(R.id.edit_catalogname)).setText("打印");
		a.findViewById(R.id.btn_cx).performClick();
		waitFor(() -> rows(a) == 2);
		assertEquals("品目:打印复印", rowText(a, 1, R.id.tv_catalog_name));
		((EditText) a.findViewById(R.id.tv_name)).setText("冰箱");
		a.findViewById(R.id.btn_cx).performClick();
		waitFor(() -> a.findViewById(R.id.tv_more).getVisibility() == View.VISIBLE);
		assertEquals("暂无类似订单", text(a.findViewById(R.id.tv_more)));
	}

	@Test
	public void anOrderDeliveredAndFinishedByTheSupplierShowsItsNewStateToTheBuyer() {
		OrderActivity a = fromMeTab("supplier", R.id.ll_order_gys, OrderActivity.class);
		waitFor(() -> rows(a) == 5);
		((ViewGroup) row(a, 5)).getChildAt(0).performClick();
		waitFor(() -> rows(a) == 7);
		assertEquals("订单号：20240612001", rowText(a, 0, R.id.tv_order_id));
		assertEquals("发货", rowText(a, 0, R.id.order_look));
		row(a, 0).findViewById(R.id.order_look).performClick();
		waitFor(() -> rowText(a, 0, R.id.tv_order_state).equals("等待收货"));
		assertEquals(5, rows(a));
		row(a, 0).findViewById(R.id.order_look).performClick();
		waitFor(() -> rowText(a, 0, R.id.tv_order_state).equals("已完成"));

		OrderActivity buyer = fromMeTab("buyer", R.id.ll_order, OrderActivity.class);
		waitFor(() -> rows(buyer) == 5);
		assertEquals("订单号：20240612001", rowText(buyer, 0, R.id.tv_order_id));
		assertEquals("已完成", rowText(buyer, 0, R.id.tv_order_state));
	}

	@Test
	public void aTwoItemOrderShowsTheSummedQuantity() {
		OrderActivity a = fromMeTab("supplier", R.id.ll_order_gys, OrderActivity.class);
		waitFor(() -> rows(a) == 5);
		assertEquals("订单号：20240610001", rowText(a, 2, R.id.tv_order_id));
		assertEquals("数量：3", rowText(a, 2, R.id.order_num));
		assertEquals("实付款：￥7797.0", rowText(a, 2, R.id.order_price));
	}
}
