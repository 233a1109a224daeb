/*
 * Robolectric tests on the StandInCase base open the buyer's orders from the me tab and check list
 * contents, search, paging, row buttons, order details, tracking and the rating flow. fromMeTab
 * logs the buyer in, taps one me-tab entry and waits until the order list has an adapter. search
 * types into the order box and fires the search key. Some tests edit order records before the list
 * loads, so names with '+' or '&' and split delivery info must be shown as expected.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;

import com.example.activity.CommentActivity;
import com.example.activity.DetailsActivity;
import com.example.activity.MainActivity;
import com.example.activity.OrderActivity;
import com.example.activity.OrderDetailsActivity;
import com.example.activity.Order_wl_Activity;
import com.example.util.ProgressDialogUtil;
import com.example.zh.yggc.shop.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.StandIn;

/** The buyer's orders from the me tab: lists, search, paging, row actions, details, tracking, review. */
public class OrderTest extends StandInCase {

	/** Logs the buyer in and opens an order list from the me tab's entry. */
	private OrderActivity fromMeTab(int entry) {
		MainActivity m = meTab("buyer");
		m.findViewById(entry).performClick();
		OrderActivity a = follow(m, OrderActivity.class);
		// A non-null adapter means the first load has filled the list, so the rows read next are
		// the server's.
		waitFor(() -> a.order_list.getAdapter() != null);
		return a;
	}

	private void search(OrderActivity a, String text) {
		EditText box = a.findViewById(R.id.order_edit);
		box.setText(text);
		// onEditorAction with IME_ACTION_SEARCH calls the box's editor listener, as the keyboard's
		// search key does.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void aStateFromTheMeTabAndASearchListTheirOrders() {
		OrderActivity a = fromMeTab(R.id.img_dfk);
		assertEquals("待支付订单", text(a.barname));
		// The img_dfk entry lists the two orders awaiting payment.
		waitFor(() -> rows(a.order_list) == 2);
		assertEquals("订单号：20240612001", rowText(a.order_list, 0, R.id.tv_order_id));
		assertEquals("正在处理", rowText(a.order_list, 1, R.id.tv_order_state));
		assertEquals("实付款：￥7797.00", rowText(a.order_list, 1, R.id.order_price));

		search(a, "打印机");
		waitFor(() -> rows(a.order_list) == 1);
		assertEquals("订单号：20240610001", rowText(a.order_list, 0, R.id.tv_order_id));
		search(a, "冰箱");
		// A search with no matches shows tv_more with "暂无类似订单".
		waitFor(() -> a.findViewById(R.id.tv_more).getVisibility() == View.VISIBLE);
		assertEquals("暂无类似订单", text(a.findViewById(R.id.tv_more)));
		// The first item of order 20240612001 is renamed to contain '+', and the search for
		// "i5+8G" must still find that order.
		StandIn.rows(server.find("orders", "num", "20240612001"), "items").get(0).put("name", "华科 商用台式电脑 i5+8G");
		search(a, "i5+8G");
		waitFor(() -> a.order_list.getVisibility() == View.VISIBLE);
		assertEquals("订单号：20240612001", rowText(a.order_list, 0, R.id.tv_order_id));
	}

	@Test
	public void aSearchAfterLoadMoreStartsFromTheFirstPage() {
		OrderActivity a = fromMeTab(R.id.ll_order);
		assertEquals("全部订单", text(a.barname));
		waitFor(() -> rows(a.order_list) == 5);
		// 断网时加载更多: 联网后再加载, 来的仍是第二页
		offline(() -> loadMore(a.order_list));
		loadMore(a.order_list);
		waitFor(() -> rows(a.order_list) == 10);
		// 搜索结果的下一页也只有搜到的订单
		search(a, "智办");
		waitFor(() -> rows(a.order_list) == 5);
		loadMore(a.order_list);
		waitFor(() -> !a.order_list.getPullLoadEnable());
		assertEquals(5, rows(a.order_list));
		// A search by order number after loading more gives the single order, so a new search
		// starts again from the first page.
		search(a, "20240612001");
		waitFor(() -> rows(a.order_list) == 1);
		assertEquals("订单号：20240612001", rowText(a.order_list, 0, R.id.tv_order_id));
	}

	@Test
	public void detailsOfAParentOpenItsItemsAndItsSubOrder() {
		Map<String, Object> parent = server.find("orders", "num", "20240520001");
		// created_at carries a +08:00 offset and is shown as "2024-05-20\t15:30:00". In
		// deliver_info, the first word becomes the name and the last word the phone number, and
		// the words between form the address.
		parent.put("created_at", "2024-05-20T15:30:00+08:00");
		parent.put("deliver_info", "张三 河北省石家庄市长安区 建设北大街18号 13800000001");
		OrderActivity a = fromMeTab(R.id.ll_order);
		search(a, "20240520001");
		waitFor(() -> rows(a.order_list) == 1);
		row(a.order_list, 0).findViewById(R.id.order_pj).performClick();
		OrderDetailsActivity d = follow(a, OrderDetailsActivity.class);
		waitFor(() -> text(d.findViewById(R.id.order_num)).equals("20240520001"));
		assertEquals("已拆单", text(d.findViewById(R.id.order_state)));
		assertEquals("实付款:¥16578.00", text(d.findViewById(R.id.tv_xfk)));
		assertEquals("张三", text(d.findViewById(R.id.addres_name)));
		assertEquals("河北省石家庄市长安区 建设北大街18号", text(d.findViewById(R.id.address_address)));
		assertEquals("13800000001", text(d.findViewById(R.id.address_phoneNumber)));
		assertEquals("￥16578.00", text(d.findViewById(R.id.tv_spzj)));
		assertEquals("下单时间：2024-05-20\t15:30:00", text(d.findViewById(R.id.tv_create_time)));
		ListView items = d.findViewById(R.id.list_view);
		assertEquals(2, items.getAdapter().getCount());
		items.getAdapter().getView(1, null, items).performClick();
		// The second item of the parent order opens an activity with extra id 11.
		assertEquals(11, shadowOf(d).getNextStartedActivity().getIntExtra("id", 0));
		assertEquals("子订单编号:", text(d.findViewById(R.id.tv_name_link)));
		LinearLayout links = d.findViewById(R.id.linkinfo_ll);
		// The parent order links to two sub-orders. The first opens order 20240520002, which links
		// back to its parent.
		assertEquals(2, links.getChildCount());

		links.getChildAt(0).performClick();
		OrderDetailsActivity sub = follow(d, OrderDetailsActivity.class);
		waitFor(() -> text(sub.findViewById(R.id.order_num)).equals("20240520002"));
		assertEquals("已完成", text(sub.findViewById(R.id.order_state)));
		assertEquals("父订单编号:", text(sub.findViewById(R.id.tv_name_link)));
		assertEquals("20240520001", text(((LinearLayout) sub.findViewById(R.id.linkinfo_ll)).getChildAt(0)));
	}

	@Test
	public void trackingShowsTheStepsOrTheMessage() {
		OrderActivity a = fromMeTab(R.id.img_sh);
		waitFor(() -> rows(a.order_list) == 3);
		View paid = row(a.order_list, 0);
		assertEquals("查看物流", text(paid.findViewById(R.id.order_cancle)));
		paid.findViewById(R.id.order_cancle).performClick();
		// The tracking page starts only after the tracking data has come back, so the test waits
		// for a started activity before following it.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Order_wl_Activity wl = follow(a, Order_wl_Activity.class);
		assertEquals("订单号：20240608001", text(wl.findViewById(R.id.order_wl_num)));
		ListView steps = wl.findViewById(R.id.order_wl_list);
		assertEquals(3, steps.getAdapter().getCount());
		assertEquals("您的订单已出库", text(steps.getAdapter().getView(0, null, steps).findViewById(R.id.tv_content)));

		OrderActivity waiting = fromMeTab(R.id.img_dfk);
		waitFor(() -> rows(waiting.order_list) == 2);
		row(waiting.order_list, 0).findViewById(R.id.order_look).performClick();
		// An order awaiting payment has no tracking data, and its order_look button shows a toast
		// instead.
		waitForToast("暂无物流信息");
	}

	@Test
	public void confirmRejectAndCancelChangeTheStateTheListShowsAndKeepTheReason() {
		OrderActivity a = fromMeTab(R.id.ll_order);
		waitFor(() -> rows(a.order_list) == 5);
		View paid = row(a.order_list, 2);
		assertEquals("确认收货", text(paid.findViewById(R.id.order_look)));
		paid.findViewById(R.id.order_look).performClick();
		waitFor(() -> rowText(a.order_list, 2, R.id.tv_order_state).equals("已完成"));

		row(a.order_list, 3).findViewById(R.id.order_cancle1).performClick();
		// The reject reason contains '&'. The reason dialog must later show it unchanged, just as
		// the '+' in the cancel reason below.
		answer("型号不对&颜色不对");
		waitFor(() -> rowText(a.order_list, 3, R.id.tv_order_state).equals("已拒收"));
		row(a.order_list, 3).findViewById(R.id.order_cancle).performClick();
		assertEquals("拒收原因", text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)));
		assertEquals("型号不对&颜色不对", text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)));

		// Row 0 is still unpaid, so its button reads "取消订单".
		assertEquals("取消订单", rowText(a.order_list, 0, R.id.order_cancle));
		row(a.order_list, 0).findViewById(R.id.order_cancle).performClick();
		answer("价格+运费太贵");
		waitFor(() -> rowText(a.order_list, 0, R.id.tv_order_state).equals("已经取消"));
		row(a.order_list, 0).findViewById(R.id.order_cancle).performClick();
		assertEquals("取消原因", text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)));
		assertEquals("价格+运费太贵", text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)));
	}

	@Test
	public void aFinishedOrderOpensItsInvoiceAndItsReviewReachesTheProduct() {
		OrderActivity a = fromMeTab(R.id.ll_order);
		waitFor(() -> rows(a.order_list) == 5);
		View finished = row(a.order_list, 4);
		// For a finished order, order_look opens the invoice PDF in a viewer through ACTION_VIEW.
		finished.findViewById(R.id.order_look).performClick();
		Intent invoice = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, invoice.getAction());
		assertEquals("http://mall.shop.example/invoices/20240605001.pdf", invoice.getDataString());
		assertEquals("订单评价", text(finished.findViewById(R.id.order_cancle)));
		finished.findViewById(R.id.order_cancle).performClick();
		CommentActivity c = follow(a, CommentActivity.class);
		((RatingBar) c.findViewById(R.id.ratingBar)).setRating(4);
		type(c, R.id.edit_content, "笔很好写");
		c.findViewById(R.id.tv_pj).performClick();
		waitFor(c::isFinishing);
		assertEquals("评价成功", lastToast());
		assertFalse(ProgressDialogUtil.isShowing(c));
		DetailsActivity product = details(9);
		// The product page fills its comment list after loading, so the wait checks that the view
		// exists before reading its count.
		waitFor(() -> product.findViewById(R.id.review) != null && ((ListView) product.findViewById(R.id.review)).getCount() > 0);
		ListView reviews = (ListView) product.findViewById(R.id.review);
		View first = reviews.getAdapter().getView(0, null, reviews);
		assertEquals("笔很好写", text(first.findViewById(R.id.tv_pl)));
		// The first comment shows the buyer's name masked as "张**".
		assertEquals("张**", text(first.findViewById(R.id.tv_name)));
	}
}
