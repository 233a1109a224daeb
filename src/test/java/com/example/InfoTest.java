/*
 * Robolectric tests on the StandInCase base cover the share dialog, the update offer and its
 * download, the paged info list, the message and procurement tabs, feedback and the external shop
 * page. Several tests edit server tables or register a failing route before start(), so the app
 * reads the changed data from its first request. The update tests also set external storage to
 * mounted, and one of them installs a SecurityManager for its run. assertTabsListTitles checks
 * each tab's page against the articles table filtered by category.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.example.activity.CgxxActivity;
import com.example.activity.DetailsActivity;
import com.example.activity.FeedbackActivity;
import com.example.activity.GGXQActivity;
import com.example.activity.InfoActivity;
import com.example.activity.InvitationActivity;
import com.example.activity.JzcgActivity;
import com.example.activity.MainActivity;
import com.example.activity.MarketActivity;
import com.example.activity.MessageActivity;
import com.example.zh.yggc.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandIn;

/** Share, the update, the info list, messages and procurement info, feedback and the shop page. */
public class InfoTest extends StandInCase {

	@Test
	public void theSharePickAndTheCancelReachTheListener() {
		MainActivity a = start();
		a.findViewById(R.id.btn_shared).performClick();
		AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
		// Picks the second option of the share list, then confirms. The listener's toast names
		// that platform with the success text.
		share.getListView().performItemClick(null, 1, 1);
		share.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("WEIXIN_CIRCLE 分享成功啦", lastToast());

		a.findViewById(R.id.btn_shared).performClick();
		// Cancelling the dialog without picking anything gives the cancel toast for the first
		// platform.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("WEIXIN 分享取消了", lastToast());
	}

	@Test
	public void theUpdateOfferDownloadsTheFileAndAsksToInstallIt() {
		// 装着的是 1.0.0: 1.1 更新, 尽管少一段
		server.table("updates").get(0).put("version", "1.1");
		// With storage reported as mounted, the update download has somewhere to be written.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// 下载完后应用调用 System.exit(0): 测试里拦下它
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			MainActivity a = start();
			// The condition is always false, so this call ends only when the SecurityException
			// from checkExit propagates out of the app's code run on the looper.
			assertThrows(SecurityException.class, () -> waitFor(() -> false));
			ProgressBar progress = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.progress_updata);
			assertTrue(progress.getProgress() > 0);
			Intent install = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			File apk = new File(install.getData().getPath());
			assertEquals("shop-1.1.0.apk", apk.getName());
			// The file holds 8000 copies of "安装包 ". getBytes() uses the default charset; in UTF-8
			// each copy is 3 × 3 + 1 = 10 bytes, for 80000 bytes in all.
			assertEquals(8000 * "安装包 ".getBytes().length, apk.length());
		} finally {
			// Restored in finally, so a failed assertion does not leave exit blocked for later
			// tests.
			System.setSecurityManager(null);
		}
	}

	/** Lets this much time pass, the main looper's clock running along. */
	private void pass(long millis) {
		long end = System.currentTimeMillis() + millis;
		waitFor(() -> {
			// The looper's clock advances 500 ms per poll while wall-clock time passes, so both
			// posted delays and background work get their time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return System.currentTimeMillis() > end;
		});
	}

	@Test
	public void aFailedDownloadIsTriedAgainUntilCancelled() {
		server.table("updates").get(0).put("version", "1.1.0");
		server.table("updates").get(0).put("downloadUrl", "/gone/shop-1.1.0.apk");
		AtomicInteger tries = new AtomicInteger();
		// Every request for the download path counts one try and then fails with
		// FileNotFoundException, so each attempt fails.
		server.get("gone/{file}", r -> {
			tries.incrementAndGet();
			throw new FileNotFoundException(r.var("file"));
		});
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		start();
		// Two or more tries show that a failed download is started again.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return tries.get() >= 2;
		});
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.button_updata_cancel).performClick();
		// The first pass lets any try already under way finish. The count is then taken, and a
		// second quiet pass must leave it unchanged.
		pass(1000);
		int tried = tries.get();
		pass(1000);
		assertEquals(tried, tries.get());
	}

	@Test
	public void noUpdateOfferWhenTheVersionIsCurrent() {
		MainActivity a = start();
		View notice = a.findViewById(R.id.tv_message);
		// The notice view's id becomes 1 once the first notice is shown.
		waitFor(() -> notice.getId() == 1);
		// 版本检查紧跟在通知之后
		long end = System.currentTimeMillis() + 2000;
		waitFor(() -> System.currentTimeMillis() > end);
		// A null latest dialog means no alert dialog was shown at all during the test.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theInfoListPagesForwardAndARowOpensTheInfoPage() {
		InvitationActivity info = fromMore(start(), R.id.more_invitation, InvitationActivity.class);
		ListView list = info.findViewById(R.id.search_result_listView);
		// The first page holds twenty rows; after the offline attempt and a second try, five more
		// arrive, for 25.
		waitFor(() -> rows(list) == 20);
		// 断网时加载更多: 提示, 底部停下; 联网后再加载, 来的仍是第二页
		offline(() -> loadMore(list));
		assertEquals("你还没有连上网", lastToast());
		loadMore(list);
		waitFor(() -> rows(list) == 25);
		// Data rows start after the header views, so header count + 24 is the 25th item. Its title
		// must match row 24 of the infos table, which shows that the list keeps the table's order.
		Map<?, ?> last = (Map<?, ?>) list.getItemAtPosition(list.getHeaderViewsCount() + 24);
		assertEquals(server.table("infos").get(24).get("title"), last.get("title"));

		// Position getHeaderViewsCount() is the first data row.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		follow(info, InfoActivity.class);
	}

	/** Each tab shows its page, which lists the titles of its own category's articles (tab i: category i + 1). */
	private void assertTabsListTitles(FragmentActivity screen, int... tabs) {
		ViewPager pager = screen.findViewById(R.id.viewpager_productinfo);
		// Tab i is expected to select pager page i, and that page must show the articles of
		// category i + 1.
		for (int i = 0; i < tabs.length; i++) {
			screen.findViewById(tabs[i]).performClick();
			assertEquals(i, pager.getCurrentItem());
			// 页面上的那一页 (重建后是系统恢复的那个, 不是 getItem 新建的)
			View page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + i).getView();
			ListView list = page.findViewById(R.id.xListView);
			List<Map<String, Object>> own = server.where("articles", "category_id", i + 1);
			// A page shows at most ten rows, so a category with fewer articles shows all of them.
			waitFor(() -> rows(list) == Math.min(10, own.size()));
			assertEquals(own.get(0).get("title"), list.getItemAtPosition(list.getHeaderViewsCount()));
		}
	}

	@Test
	public void messageAndProcurementTabsListTheirTitles() {
		MainActivity a = meTab("buyer");
		a.findViewById(R.id.ll_wish).performClick();
		MessageActivity messages = follow(a, MessageActivity.class);
		assertTabsListTitles(messages, R.id.zytz, R.id.cf_gg);
		ListView list = messages.findViewById(R.id.xListView);
		// 加载更多失败后再加载, 来的仍是第二页
		offline(() -> loadMore(list));
		loadMore(list);
		// Page two adds two rows to the first ten, for twelve. Clicking the first data row opens
		// GGXQActivity.
		waitFor(() -> rows(list) == 12);
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).performClick();
		assertEquals(GGXQActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());

		assertTabsListTitles(fromMore(a, R.id.more_cgxx, CgxxActivity.class), R.id.zytz, R.id.cffg, R.id.ts_gg, R.id.cf_gg);
		JzcgActivity jzcg = fromMore(a, R.id.more_jzcg, JzcgActivity.class);
		assertEquals("集中采购", text(jzcg.findViewById(R.id.barname_tr)));
		assertTabsListTitles(jzcg, R.id.cggg, R.id.zbgs, R.id.dy);

		// 系统重建 (旋转, 进程恢复) 后各页仍列出自己分类的标题
		ActivityController<CgxxActivity> cgxx = Robolectric.buildActivity(CgxxActivity.class).setup();
		settle();
		cgxx.recreate();
		assertTabsListTitles(cgxx.get(), R.id.zytz, R.id.cffg);
	}

	@Test
	public void feedbackIsRefusedWhenEmptyOrBadAndSentOtherwise() {
		logIn("buyer");
		FeedbackActivity f = fromMore(start(), R.id.more_feedback, FeedbackActivity.class);
		View send = f.findViewById(R.id.activity_feedback_btn);
		// Sending with every field empty is refused with the empty-name toast first.
		send.performClick();
		assertEquals("名字不可为空", lastToast());
		type(f, R.id.edit_name, "张三");
		type(f, R.id.edit_content, "希望多上架一些办公耗材");
		type(f, R.id.edit_tel, "zhangsan@shop");
		send.performClick();
		assertEquals("邮箱格式不正确", lastToast());
		type(f, R.id.edit_tel, "zhangsan@shop.example");
		send.performClick();
		waitForToast("感谢您的反馈，我们会尽快处理");
		// The first stored feedback carries the typed content and user_id 1, the id expected for
		// the logged-in buyer.
		Map<String, Object> sent = server.table("feedbacks").get(0);
		assertEquals("希望多上架一些办公耗材", sent.get("content"));
		assertEquals(1, StandIn.num(sent, "user_id"));
	}

	@Test
	public void theShopPageLoadsTheMobileAddressOfAJdItem() {
		DetailsActivity details = details(1);
		// The xq tab shows the product's shop link, and tapping it opens MarketActivity on the
		// item's mobile page.
		details.findViewById(R.id.xq).performClick();
		details.findViewById(R.id.tv_emall_url).performClick();
		MarketActivity shop = follow(details, MarketActivity.class);
		WebView web = shop.findViewById(R.id.noTouchwebView);
		assertEquals("http://item.m.jd.com/product/100001.html", shadowOf(web).getLastLoadedUrl());
		// Navigating to a cart address inside the shop page must close the page.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://item.m.jd.com/cart.html");
		assertTrue(shop.isFinishing());
	}
}
