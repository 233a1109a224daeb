/*
 * JUnit tests run under Robolectric that drive the buyer's procurement screens (wish list,
 * complaints, bid projects and their item lines) by tapping real views, then check both what is
 * shown and what the `server` tables hold afterwards. A screen that another screen starts is
 * caught from the shadow's started-intent queue and built by hand. A result is passed back by hand
 * too, so the list that started the screen reloads as it would on a device. The private helpers
 * wrap the repeated steps: opening the next screen, tapping an action-sheet entry, and answering a
 * confirm dialog.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.activity.AddJJActivity;
import com.example.activity.AddPMActivity;
import com.example.activity.AddWishActivity;
import com.example.activity.AddZXFKActivity;
import com.example.activity.FwrxActivity;
import com.example.activity.InterTsActivity;
import com.example.activity.JJActivity;
import com.example.activity.OrderActivity;
import com.example.activity.UpdataPMActivity;
import com.example.util.ProgressDialogUtil;
import com.example.zh.yggc.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import standin.StandIn;

/** The buyer's wish list, complaints, bid projects and their item lines, from the app's own entries. */
public class ProcureTest extends StandInCase {

	/** Starts the app logged in as the buyer and opens the screen behind a me-tab row. */
	private Intent fromMeTab(int row) {
		meTab("buyer").findViewById(row).performClick();
		// The intent is only returned, not started; the caller builds the screen so it can choose
		// between `open`, `follow` or a controller it keeps.
		return next();
	}

	private static Intent next() {
		// This reads the application-wide queue, so it sees a start made by any activity, and each
		// call removes the intent it returns.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// Fails at once if the tap started a different screen than expected, instead of building
		// the wrong activity; `setup()` takes it through create, start and resume.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Hands a finished screen's result back as Android does: only to a screen that asked for one. */
	private static void returnTo(Activity caller, ShadowActivity.IntentForResult started, Activity done) {
		assertTrue(done.isFinishing());
		// A screen opened with plain `startActivity` records request code -1, and Android delivers
		// no result to it, so nothing is handed back in that case.
		if (started.requestCode >= 0) {
			shadowOf(caller).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
		}
	}

	/** Taps a label in the action sheet on screen. */
	private static void sheet(String label) {
		// Only the rows inside `lLayout_content` of the newest dialog are searched, so an older
		// sheet still in memory is never tapped.
		ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
		for (int i = 0; i < items.getChildCount(); i++) {
			if (text(items.getChildAt(i)).equals(label)) {
				items.getChildAt(i).performClick();
				return;
			}
		}
		// A label that is missing fails the test by name rather than doing nothing.
		throw new AssertionError("no " + label);
	}

	private void confirm(String message, int button) {
		// It waits for the exact message, because a stale dialog with other text can still be the
		// latest one.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(button).performClick();
		// Clearing the latest dialog makes the next `confirm` wait for a new dialog instead of
		// matching this one again.
		ShadowAlertDialog.reset();
		// The click's follow-up work is posted to the main looper, so it is run here before the
		// caller checks the outcome.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aWishIsAddedRefusedWithoutAQuantityEditedAndDeleted() throws InterruptedException {
		logIn("officer");
		OrderActivity list = fromMore(start(), R.id.more_wish, OrderActivity.class);
		assertEquals("我的心愿单", text(list.barname));
		// The officer starts with two wishes on the server; the test counts against that number
		// below.
		waitFor(() -> list.list_wish != null && list.list_wish.size() == 2);

		list.btn_add.performClick();
		ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
		AddWishActivity form = open(AddWishActivity.class, add.intent);
		type(form, R.id.activity_add_address_name, "文件柜");
		type(form, R.id.activity_add_address_url, "http://mall.store.example/item/3009");
		type(form, R.id.activity_add_address_city, "李四");
		type(form, R.id.activity_add_address_city_xq, "13800000002");
		form.findViewById(R.id.activity_add_address_btn).performClick();
		assertEquals("请填写商品数量", lastToast());
		// A form without a quantity is rejected before anything is sent; filling the quantity
		// field alone then lets the same form submit.
		type(form, R.id.activity_add_address_phoneNumber, "3");
		form.findViewById(R.id.activity_add_address_btn).performClick();
		waitFor(form::isFinishing);
		assertEquals("心愿单已添加", lastToast());
		returnTo(list, add, form);
		// The new wish is appended, so with two existing ones it shows at row index 2.
		waitFor(() -> list.list_wish.size() == 3);
		assertEquals("文件柜", rowText(list.order_list, 2, R.id.wish_name));

		// 第一行 (表头之后) 是第一条心愿
		list.order_list.performItemClick(row(list.order_list, 0), 1, 1);
		// Tapping an existing wish opens the same form for editing, prefilled with that wish's
		// name and quantity "2".
		ShadowActivity.IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
		form = open(AddWishActivity.class, edit.intent);
		assertEquals("碎纸机", text(form.findViewById(R.id.activity_add_address_name)));
		assertEquals("2", text(form.findViewById(R.id.activity_add_address_phoneNumber)));
		type(form, R.id.activity_add_address_phoneNumber, "5");
		form.findViewById(R.id.activity_add_address_btn).performClick();
		waitForToast("心愿单已修改");
		returnTo(list, edit, form);
		waitFor(() -> rowText(list.order_list, 0, R.id.wish_number).equals("数量：5"));

		// 第一条的回复还没处理就又删了第二条: 去掉的正是点过的两条
		View first = row(list.order_list, 0), second = row(list.order_list, 1);
		first.findViewById(R.id.img_wish_delete).performClick();
		replyWaiting();
		second.findViewById(R.id.img_wish_delete).performClick();
		waitFor(() -> list.list_wish.size() == 1);
		assertEquals("删除成功", lastToast());
		assertEquals("文件柜", rowText(list.order_list, 0, R.id.wish_name));
		// The server table keeps two rows after both deletes, which shows the two taps removed two
		// wishes and the added one stayed.
		assertEquals(2, server.table("purchase_demands").size());
	}

	@Test
	public void aComplaintIsAddedEditedAndDeletedWithTheTabCounts() {
		// The complaint screen starts with one pending and one handled complaint, shown in the two
		// tab counts.
		ActivityController<InterTsActivity> c = Robolectric.buildActivity(InterTsActivity.class, fromMeTab(R.id.ll_user_mark)).setup();
		InterTsActivity a = c.get();
		TextView pending = a.findViewById(R.id.get_message), handled = a.findViewById(R.id.wait_message);
		waitFor(() -> text(pending).equals("待处理（1）"));
		assertEquals("已处理（1）", text(handled));

		a.findViewById(R.id.add).performClick();
		// The list is paused and stopped while the form is in front, then restarted below, so the
		// counts must refresh when it comes back.
		c.pause().stop();
		AddZXFKActivity form = follow(a, AddZXFKActivity.class);
		Spinner target = form.findViewById(R.id.edit_dx);
		waitFor(() -> target.getAdapter() != null && target.getAdapter().getCount() == 4);
		target.setSelection(3);
		// 选中的通知要等布局, 这里直接给
		target.getOnItemSelectedListener().onItemSelected(target, null, 3, 3);
		// The spinner holds four targets; the last one (index 3) is picked and then checked again
		// when the form is reopened for editing.
		type(form, R.id.edit_dj, "送货延误");
		form.findViewById(R.id.save).performClick();
		waitFor(form::isFinishing);
		assertEquals("投诉已提交", lastToast());
		// After the restart the pending count goes from 1 to 2, which shows the list reloaded when
		// it came back.
		c.restart().start().resume();
		waitFor(() -> text(pending).equals("待处理（2）"));

		ListView rows = pendingList(a);
		// Each row's name cell joins the target and the content with a newline; the new complaint
		// sits at row 1, after the existing one.
		assertEquals("百汇日用品有限公司\n送货延误", rowText(rows, 1, R.id.tv_name));
		row(rows, 1).findViewById(R.id.btn_update).performClick();
		c.pause().stop();
		form = follow(a, AddZXFKActivity.class);
		EditText content = form.findViewById(R.id.edit_dj);
		waitFor(() -> text(content).equals("送货延误"));
		// The edit form has to restore the saved target, so the spinner must come back at position
		// 3 and not its default.
		assertEquals(3, ((Spinner) form.findViewById(R.id.edit_dx)).getSelectedItemPosition());
		content.setText("送货延误三天");
		form.findViewById(R.id.save).performClick();
		waitForToast("投诉已修改");
		c.restart().start().resume();
		waitFor(() -> rowText(pendingList(a), 1, R.id.tv_name).endsWith("送货延误三天"));

		row(pendingList(a), 0).findViewById(R.id.img_wish_delete).performClick();
		// Deleting row 0 removes the older complaint, so the edited one moves up to row 0 and the
		// count drops back to 1.
		confirm("确认删除么？", DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> text(pending).equals("待处理（1）"));
		assertEquals("删除成功", lastToast());
		waitFor(() -> pendingList(a) != null && pendingList(a).getAdapter().getCount() == 1);
		assertEquals("百汇日用品有限公司\n送货延误三天", rowText(pendingList(a), 0, R.id.tv_name));
		// 系统重建 (旋转, 进程恢复) 后列表还在
		c.recreate();
		// `recreate()` builds a new activity instance, so `c.get()` is read again instead of
		// reusing `a`.
		waitFor(() -> text(c.get().findViewById(R.id.get_message)).equals("待处理（1）"));
		assertEquals("百汇日用品有限公司\n送货延误三天", rowText(pendingList(c.get()), 0, R.id.tv_name));
	}

	/** The list of the pending tab's fragment now on screen. */
	private static ListView pendingList(InterTsActivity a) {
		// Idling the main looper first lets pending fragment transactions commit, so the fragment
		// list is current.
		shadowOf(Looper.getMainLooper()).idle();
		// Fragment 0 is taken to be the pending tab, and the whole test reads its list through
		// that index.
		View page = a.getSupportFragmentManager().getFragments().get(0).getView();
		// Null means the fragment has no view yet; callers that wait on this check for null first.
		return page == null ? null : (ListView) page.findViewById(R.id.list);
	}

	@Test
	public void aBidProjectIsCreatedWithAnItemPublishedDealtVoidedAndDeletedAndTheListFilters() {
		JJActivity jj = open(JJActivity.class, fromMeTab(R.id.ll_user_jj));
		// The buyer has four bid projects to begin with; adding one makes five and deleting it
		// brings the count back to four.
		waitFor(() -> jj.list.size() == 4);

		// 表单没能载入 (没有网) 就点提交: 不会崩溃
		offline(() -> {
			// With no network the form never loads, yet pressing its submit button must only show
			// the offline toast and not throw.
			jj.btn_add.performClick();
			open(AddJJActivity.class, shadowOf(jj).getNextStartedActivityForResult().intent)
					.findViewById(R.id.activity_plan_btn).performClick();
		});
		assertEquals("你还没有连上网", lastToast());
		jj.btn_add.performClick();
		// The list screen must stay open after the failed attempt, so the next add works from it.
		assertFalse(jj.isFinishing());
		ShadowActivity.IntentForResult add = shadowOf(jj).getNextStartedActivityForResult();
		AddJJActivity form = open(AddJJActivity.class, add.intent);
		// Once online, the form fills in the buyer's contact and address; submitting waits for
		// that, since the test only continues after the name appears.
		waitFor(() -> text(form.findViewById(R.id.edit_name)).equals("张三"));
		assertEquals("河北省-石家庄市-长安区", text(form.findViewById(R.id.edit_address)));
		form.findViewById(R.id.activity_plan_btn).performClick();
		// Choosing to continue starts the item form from the project form, while the project form
		// itself finishes with a result for the list.
		confirm("竞价项目已创建，是否继续添加？", DialogInterface.BUTTON_POSITIVE);
		returnTo(jj, add, form);

		// The item form is started by the project form, not by the list, so it is taken from
		// `form`.
		AddPMActivity item = follow(form, AddPMActivity.class);
		item.findViewById(R.id.tv_value).performClick();
		waitFor(() -> text(item.findViewById(R.id.tv_value)).equals("电脑整机"));
		type(item, R.id.activity_name, "台式电脑");
		type(item, R.id.activity_number, "3");
		type(item, R.id.activity_dj, "4000");
		item.findViewById(R.id.activity_add_address_btn).performClick();
		// Declining to add more closes the item form at once, which the next line checks.
		confirm("品目已添加，是否继续添加？", DialogInterface.BUTTON_NEGATIVE);
		assertTrue(item.isFinishing());

		waitFor(() -> jj.list.size() == 5);
		// The new project is listed first, in the unpublished state, and each later status step
		// acts on row 0.
		assertEquals("状态:未发布", rowText(jj.order_list, 0, R.id.plan_type));
		row(jj.order_list, 0).findViewById(R.id.status_jj).performClick();
		sheet("发布");
		// Every action-sheet step is checked on the model list and not just the row text, and the
		// count must stay at five throughout.
		waitFor(() -> jj.list.size() == 5 && "待确认".equals(jj.list.get(0).getStatus()));
		assertEquals("项目名称:台式电脑", rowText(jj.order_list, 0, R.id.plan_num));
		row(jj.order_list, 0).findViewById(R.id.status_jj).performClick();
		sheet("成交");
		waitFor(() -> jj.list.size() == 5 && "已成交".equals(jj.list.get(0).getStatus()));
		// Once the deal is done, row 0 shows the deal amount with two decimals.
		assertEquals("成交金额(元):11640.00", rowText(jj.order_list, 0, R.id.save_price));

		row(jj.order_list, 0).findViewById(R.id.status_jj).performClick();
		sheet("交易作废");
		// An empty reason is refused with a toast and the status does not change, so the sheet is
		// opened again for the real reason.
		answer("");
		waitForToast("请填写原因");
		row(jj.order_list, 0).findViewById(R.id.status_jj).performClick();
		sheet("交易作废");
		answer("供应商无法供货&退款");
		waitFor(() -> jj.list.size() == 5 && "交易作废".equals(jj.list.get(0).getStatus()));
		// The reason, including its `&`, must reach the server unchanged; the voided row is found
		// by its status value "4".
		assertEquals("供应商无法供货&退款", server.find("ra_projects", "status", "4").get("reason"));
		row(jj.order_list, 0).findViewById(R.id.status_jj).performClick();
		sheet("删除");
		confirm("确认删除么？", DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> jj.list.size() == 4);
		assertEquals("删除成功", lastToast());
		// The server keeps four projects for user 1, which matches the list after the delete.
		assertEquals(4, server.where("ra_projects", "user_id", 1).size());

		filterByStatus(jj, "已成交");
		// Filtering by the done status leaves exactly one project, the laser printer.
		waitFor(() -> jj.list.size() == 1);
		assertEquals("项目名称:激光打印机", rowText(jj.order_list, 0, R.id.plan_num));
		// 名称里的 + 原样送到服务器
		StandIn.rows(server.find("ra_projects", "id", 1), "items").get(0).put("name", "激光打印机+硒鼓");
		// The search only finds the renamed item if the `+` arrives as a literal plus and not as a
		// space.
		type(jj, R.id.tv_name, "打印机+硒鼓");
		jj.findViewById(R.id.btn_cx).performClick();
		waitFor(() -> jj.list.size() == 1);
		assertEquals("项目名称:激光打印机+硒鼓", rowText(jj.order_list, 0, R.id.plan_num));
	}

	@Test
	public void aDraftsDetailsAreEditedAndItsItemLinesDeletedAndAdded() {
		logIn("buyer");
		// 预付款 (键 "2") 的草稿; 表单的付款方式里它排第一
		server.find("ra_projects", "id", 4).put("payment", "2");
		// The screen is built straight from the class with no intent; row 0 is taken to be project
		// 4, the draft whose payment was just set.
		JJActivity jj = Robolectric.buildActivity(JJActivity.class).setup().get();
		waitFor(() -> jj.list.size() == 4);
		row(jj.order_list, 0).findViewById(R.id.status_jj).performClick();
		sheet("修改项目详情");
		AddJJActivity form = follow(jj, AddJJActivity.class);
		waitFor(() -> text(form.findViewById(R.id.edit_name)).equals("张三"));
		// The form must have closed its progress dialog once its data arrived.
		assertFalse(ProgressDialogUtil.isShowing(form));
		Spinner payment = form.findViewById(R.id.split);
		// 选中的通知要等布局, 这里直接给
		payment.getOnItemSelectedListener().onItemSelected(payment, null, payment.getSelectedItemPosition(), 0);
		// Clearing the contact name must stop the save with a toast and leave no progress dialog
		// open.
		type(form, R.id.edit_name, "");
		form.findViewById(R.id.activity_plan_btn).performClick();
		waitForToast("请填写联系人");
		assertFalse(ProgressDialogUtil.isShowing(form));
		type(form, R.id.edit_name, "张三");
		type(form, R.id.edit_tel, "0311-86001234");
		form.findViewById(R.id.activity_plan_btn).performClick();
		waitFor(form::isFinishing);
		assertEquals("修改成功", lastToast());
		// The saved row is checked field by field: the new phone, `is_show_phone` set to true, and
		// the payment key "2" kept as loaded.
		assertEquals("0311-86001234", server.find("ra_projects", "id", 4).get("tel"));
		assertEquals(true, server.find("ra_projects", "id", 4).get("is_show_phone"));
		assertEquals("2", server.find("ra_projects", "id", 4).get("payment"));

		row(jj.order_list, 0).findViewById(R.id.status_jj).performClick();
		sheet("修改项目产品详情");
		// A controller is kept so this screen can be stopped and restarted around the add form
		// below.
		ActivityController<UpdataPMActivity> c = Robolectric.buildActivity(UpdataPMActivity.class, next()).setup();
		ListView items = c.get().order_list;
		// Project 4 starts with two item lines; the second one is the stapler.
		waitFor(() -> rows(items) == 2);
		assertEquals("产品名称:订书机", rowText(items, 1, R.id.pm_plan_name));

		// Deleting row 0 updates the list right away to a single row and also removes the line
		// from the project's `items` on the server.
		row(items, 0).findViewById(R.id.btn_cz).performClick();
		confirm("确认删除么？", DialogInterface.BUTTON_POSITIVE);
		waitForToast("品目已删除");
		assertEquals(1, rows(items));
		assertEquals("产品名称:订书机", rowText(items, 0, R.id.pm_plan_name));
		assertEquals(1, StandIn.rows(server.find("ra_projects", "id", 4), "items").size());

		c.get().btn_add.performClick();
		// Stopping and restarting around the add form mirrors going back to the list; it must
		// reload and show two lines again.
		c.pause().stop();
		AddPMActivity add = follow(c.get(), AddPMActivity.class);
		add.findViewById(R.id.tv_value).performClick();
		waitFor(() -> text(add.findViewById(R.id.tv_value)).equals("电脑整机"));
		type(add, R.id.activity_name, "显示器");
		type(add, R.id.activity_number, "1");
		type(add, R.id.activity_dj, "600");
		add.findViewById(R.id.activity_add_address_btn).performClick();
		confirm("品目已添加，是否继续添加？", DialogInterface.BUTTON_NEGATIVE);
		c.restart().start().resume();
		waitFor(() -> rows(items) == 2);
	}

	@Test
	public void aLoadMoreThatFailedOfflineBringsTheSamePageLater() {
		logIn("buyer");
		// 再加七个草稿: 十一个项目, 两页
		for (int i = 0; i < 7; i++) {
			// Each copy is a new map, so changing its id leaves project 4 itself unchanged.
			Map<String, Object> copy = new HashMap<>(server.find("ra_projects", "id", 4));
			copy.put("id", 900 + i);
			server.table("ra_projects").add(copy);
		}
		JJActivity jj = Robolectric.buildActivity(JJActivity.class).setup().get();
		// A page holds ten projects, so only ten of the eleven show at first.
		waitFor(() -> jj.list.size() == 10);
		ConnectivityManager net = jj.getSystemService(ConnectivityManager.class);
		NetworkInfo on = net.getActiveNetworkInfo();
		// Clearing the active network info makes the app see no connection; the saved info is put
		// back afterwards.
		shadowOf(net).setActiveNetworkInfo(null);
		loadMore(jj.order_list);
		waitForToast("你还没有连上网");
		shadowOf(net).setActiveNetworkInfo(on);
		// The failed load must not move the page on, so the retry brings the eleventh project and
		// not an empty page.
		loadMore(jj.order_list);
		waitFor(() -> jj.list.size() == 11);
		// The eleventh row, at index 10, is the last project on the second page.
		assertEquals("项目编号:RA202405011", rowText(jj.order_list, 10, R.id.tv_bianhao));
	}

	@Test
	public void theProjectDetailsAndQuotePagesShowTheProject() {
		logIn("buyer");
		JJActivity jj = Robolectric.buildActivity(JJActivity.class).setup().get();
		waitFor(() -> jj.list.size() == 4);
		// 带令牌的项目页只走https
		System.setProperty("http.proxyPort", "1");
		// Row 3, the fourth project, is the one with id 1, as checked on the intent below.
		row(jj.order_list, 3).findViewById(R.id.status_jj).performClick();
		sheet("查看项目详情");
		FwrxActivity page = follow(jj, FwrxActivity.class);
		WebView web = page.findViewById(R.id.web_view);
		// A page counts as loaded once its WebView has received HTML through
		// `loadDataWithBaseURL`.
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertEquals("竞价详情", text(page.barname));
		assertEquals(1, page.getIntent().getIntExtra("id", 0));

		row(jj.order_list, 3).findViewById(R.id.status_jj).performClick();
		sheet("查看项目报价详情");
		FwrxActivity quotePage = follow(jj, FwrxActivity.class);
		WebView quotes = quotePage.findViewById(R.id.web_view);
		waitFor(() -> shadowOf(quotes).getLastLoadDataWithBaseURL() != null);
		// Both pages are opened for the same project id 1; only the HTML they load must differ.
		assertEquals(1, quotePage.getIntent().getIntExtra("id", 0));
		// 报价页载入的是报价, 不是项目详情
		assertNotEquals(shadowOf(web).getLastLoadDataWithBaseURL().data, shadowOf(quotes).getLastLoadDataWithBaseURL().data);
	}
}
