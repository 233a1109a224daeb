/*
 * Robolectric tests on the StandInCase base drive the shop's home page, search, category grid,
 * product lists, zones and header shortcuts against data served by the StandIn server. Each test
 * starts or builds a MainActivity, taps views, follows the activity that the tap starts and waits
 * until server-fed lists show the expected rows. The private helpers read row texts out of lists,
 * find grid cells by the id their view carries and wait for a grid to show a given first cell.
 * Some tests edit server records before searching, so that names containing '+' must reach the
 * server intact.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.activity.CgznActivity;
import com.example.activity.ElectricityActivity;
import com.example.activity.FwrxActivity;
import com.example.activity.GGXQActivity;
import com.example.activity.MainActivity;
import com.example.activity.Polity_workGActivity;
import com.example.activity.TitleXqActivity;
import com.example.activity.XyggActivity;
import com.example.fragment.SearchHistoryFragment;
import com.example.swiperefreshloadlistview.TypeListActivity;
import com.example.util.ProgressDialogUtil;
import com.example.zh.yggc.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.maxwin.view.XListView;

/** Home, search, categories, product lists, zones and the home shortcuts against the stand-in. */
public class BrowseTest extends StandInCase {

	/**
	 * The search is limited to the headerView subtree, so a view with the same id elsewhere in the
	 * layout is not returned.
	 */
	private View header(MainActivity a, int id) {
		return a.findViewById(R.id.headerView).findViewById(id);
	}

	/** The texts of a view in each row of a list. */
	private static List<String> texts(ListView list, int id) {
		// Rows are read in index order from 0 up to rows(list), so the result follows on-screen
		// order. An empty list gives an empty result.
		List<String> out = new ArrayList<>();
		for (int i = 0; i < rows(list); i++) {
			out.add(rowText(list, i, id));
		}
		return out;
	}

	private static List<String> names(Activity a) {
		// Product names come from the shop_name view in each row of the xListView.
		return texts((ListView) a.findViewById(R.id.xListView), R.id.shop_name);
	}

	/** The cell of the categories grid with this category id, tapped. */
	private static void tapCell(Activity a, int categoryId) {
		// Each cell is built fresh with getView(i, null, grid) rather than taken from the laid-out
		// children, so cells that are not on screen are found too. The cell's view id is compared
		// with categoryId, and the zone test passes in the id read from the first cell itself.
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.noScrollGridView);
		for (int i = 0; i < grid.getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			if (cell.getId() == categoryId) {
				// The position is also passed as the item id. An id with no matching cell falls
				// through to the AssertionError below, which names the id.
				grid.performItemClick(cell, i, i);
				return;
			}
		}
		throw new AssertionError("no cell " + categoryId);
	}

	/**
	 * The condition holds only once the grid exists, has cells and its first cell's tv_name shows
	 * firstCell. The null check covers the time before the grid is inflated, and matching the
	 * first name means a grid still showing other cells does not count.
	 */
	private void waitForGrid(Activity a, String firstCell) {
		waitFor(() -> {
			AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.noScrollGridView);
			return grid != null && grid.getCount() > 0
					&& text(grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_name)).equals(firstCell);
		});
	}

	/**
	 * Texts of the direct children in order. In the search history box this includes the
	 * placeholder row or the clear entry as well as the searched words.
	 */
	private static List<String> children(LinearLayout box) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < box.getChildCount(); i++) {
			out.add(text(box.getChildAt(i)));
		}
		return out;
	}

	@Test
	public void homeShowsBannersAndNoticesAndTheTickerOpensItsArticle() {
		MainActivity a = start();
		View ticker = header(a, R.id.tv_message);
		// The xiaodian container reaching three children is the sign that the banner data has
		// arrived; the pager is then expected to hold three banners.
		waitFor(() -> ((LinearLayout) header(a, R.id.xiaodian)).getChildCount() == 3);
		assertFalse(ProgressDialogUtil.isShowing(a));
		ViewPager banners = (ViewPager) header(a, R.id.vp);
		assertEquals(3, banners.getAdapter().getCount());
		// 轮播图每3秒自己翻一页, 只在窗口可见时; Robolectric 的窗口不可见, 这里只把可见告诉视图 (不去画)
		ReflectionHelpers.setField(ReflectionHelpers.getField(banners, "mAttachInfo"), "mWindowVisibility", View.VISIBLE);
		// Advances the main looper's clock by exactly one interval. The next assertion expects
		// page index 2 after it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(2, banners.getCurrentItem());
		// 第一条消息8秒后才显示, 消息的 id 随之变为文章 id
		waitFor(() -> text(ticker).equals("商城新版本上线，欢迎体验"));
		// After the first notice appears, the ticker view's id is the article id, here 1, and a
		// click opens that article.
		assertEquals(1, ticker.getId());
		ticker.performClick();
		TitleXqActivity article = follow(a, TitleXqActivity.class);
		waitFor(() -> text(article.findViewById(R.id.tv_title)).equals("商城新版本上线，欢迎体验"));
		assertEquals("2024-06-28 09:30:00", text(article.findViewById(R.id.tv_time)));
		// The WebView's body is checked through the shadow's record of the last
		// loadDataWithBaseURL call.
		assertTrue(shadowOf((WebView) article.findViewById(R.id.tv_content)).getLastLoadDataWithBaseURL().data.contains("商城新版本上线，欢迎体验的具体内容"));
		// 回到首页后消息照样滚动
		a.findViewById(R.id.type).performClick();
		a.findViewById(R.id.shouye).performClick();
		waitFor(() -> !text(ticker).equals("商城新版本上线，欢迎体验"));
		// 离线时回到首页: 轮播图取存下的, 消息换了 id 照样找得到, 等待框关掉
		shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		// The looper is idled after each tab click, so each switch finishes before the next one
		// starts.
		for (int tab : new int[] { R.id.type, R.id.shouye }) {
			a.findViewById(tab).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(3, ((LinearLayout) header(a, R.id.xiaodian)).getChildCount());
		assertFalse(ProgressDialogUtil.isShowing(a));
	}

	@Test
	public void aSearchListsItsProductsAndLandsInTheHistoryWhichRepeatsAndClears() {
		MainActivity a = start();
		LinearLayout history = (LinearLayout) a.findViewById(R.id.list_date);
		// Tapping the search box in the header opens the history view. With no searches yet, that
		// view holds only the placeholder row.
		header(a, R.id.edit).performClick();
		assertEquals(Arrays.asList("暂无更多记录"), children(history));
		// Two searches run in this order, so the history is expected to list the later one first:
		// "空调", then "华科 电脑", then the clear entry.
		for (String k : new String[] { "华科 电脑", "空调" }) {
			// onEditorAction with IME_ACTION_SEARCH calls the box's editor listener, as the
			// keyboard's search key does.
			a.edit_search.setText(k);
			a.edit_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			TypeListActivity list = follow(a, TypeListActivity.class);
			if (k.equals("华科 电脑")) {
				waitFor(() -> names(list).size() == 3);
				assertEquals("华科 轻薄笔记本电脑 14英寸", names(list).get(2));
			}
			// The history view is reopened after each search, so the next setText goes to a
			// visible box.
			header(a, R.id.edit).performClick();
		}
		assertEquals(Arrays.asList("空调", "华科 电脑", "清除搜索记录"), children(history));
		// Child 0 is "空调", so repeating it is expected to list the air conditioners, with 清风
		// first.
		history.getChildAt(0).performClick();
		TypeListActivity again = follow(a, TypeListActivity.class);
		waitFor(() -> names(again).size() == 3);
		assertEquals("清风 壁挂式空调 1.5匹", names(again).get(0));

		header(a, R.id.edit).performClick();
		// Child 2 is the clear entry. After it runs, only the placeholder is left.
		history.getChildAt(2).performClick();
		assertEquals(Arrays.asList("暂无更多记录"), children(history));
		a.tv_cancle.performClick();
		assertEquals(View.GONE, history.getVisibility());
		assertTrue(header(a, R.id.edit).isShown());

		// 搜索记录页被系统重建 (旋转) 后记录还在
		ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
		host.get().getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, new SearchHistoryFragment(Arrays.asList("空调"), 0)).commitNow();
		host.recreate();
		assertEquals(Arrays.asList("空调"), children((LinearLayout) host.get().findViewById(R.id.list_date)));
	}

	@Test
	public void aCategoryCellListsItsProducts() {
		MainActivity a = start();
		a.findViewById(R.id.type).performClick();
		waitForGrid(a, "电脑整机");
		// 102 is the id of a cell in the category grid; its products are the three 智办 machines.
		tapCell(a, 102);
		TypeListActivity list = follow(a, TypeListActivity.class);
		waitFor(() -> names(list).size() == 3);
		assertEquals(Arrays.asList("智办 黑白激光打印机", "智办 彩色喷墨一体机", "智办 A3数码复印机"), names(list));
		ListView rows = (ListView) list.findViewById(R.id.xListView);
		// The price text keeps two trailing tab characters, so the exact string includes them.
		assertEquals("￥1299.00\t\t", rowText(rows, 0, R.id.shoping_id));
		assertEquals("市场参考：1399.00", rowText(rows, 0, R.id.shop_price));
		assertEquals("优惠率:7.00%", rowText(rows, 0, R.id.shop_yhj));
		assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.shop_yhj).getVisibility());

		// 再进分类页: 分类的分页留在分类页里, 旧的页不堆在一起
		a.findViewById(R.id.shouye).performClick();
		a.findViewById(R.id.type).performClick();
		settle();
		ViewPager pager = (ViewPager) a.findViewById(R.id.goods_pager);
		// The pager's child count must equal the child fragments held by the "type" fragment, so
		// re-entering the tab must not keep adding pages. The top-level manager must hold exactly
		// two fragments.
		assertEquals(pager.getChildCount(), a.getSupportFragmentManager().findFragmentByTag("type").getChildFragmentManager().getFragments().size());
		assertEquals(2, a.getSupportFragmentManager().getFragments().size());
	}

	@Test
	public void sortAndFilterChangeTheListAndItsOrder() {
		MainActivity a = start();
		// The rl_shopping1 shortcut opens a product list whose first page has ten rows.
		header(a, R.id.rl_shopping1).performClick();
		TypeListActivity tj = follow(a, TypeListActivity.class);
		waitFor(() -> names(tj).size() == 10);
		assertEquals("华科 商用台式电脑 i5/8G/512G", names(tj).get(0));
		RadioButton price = (RadioButton) tj.findViewById(R.id.price_desc), sales = (RadioButton) tj.findViewById(R.id.none_desc);
		// The first tap on the price sort puts the pen last, and the second tap reverses the order
		// and puts it first. The arrow drawable switches from buttom_yellow to top_yellow
		// accordingly.
		price.performClick();
		waitFor(() -> names(tj).size() == 10 && names(tj).get(9).equals("书源 中性笔 0.5mm 12支装"));
		// getCompoundDrawables() returns left, top, right and bottom in that order, so index 2 is
		// the arrow drawn to the right of the label.
		assertEquals(R.drawable.buttom_yellow, shadowOf(price.getCompoundDrawables()[2]).getCreatedFromResId());
		price.performClick();
		waitFor(() -> names(tj).size() == 10 && names(tj).get(0).equals("书源 中性笔 0.5mm 12支装"));
		assertEquals(R.drawable.top_yellow, shadowOf(price.getCompoundDrawables()[2]).getCreatedFromResId());
		sales.performClick();
		waitFor(() -> names(tj).size() == 10 && names(tj).get(0).equals("明光 商务投影仪"));
		assertEquals(R.drawable.top_yellow, shadowOf(sales.getCompoundDrawables()[2]).getCreatedFromResId());

		tj.findViewById(R.id.tv_sx).performClick();
		// The filter panel is a PopupWindow, fetched through the application shadow's latest
		// popup. The same instance is used again after the second tap on tv_sx.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		pick((RadioGroup) popup.getContentView().findViewById(R.id.rg_emalls), "诚信办公科技有限公司");
		popup.getContentView().findViewById(R.id.btn_filter_ok).performClick();
		waitFor(() -> names(tj).size() == 3);
		assertEquals(Arrays.asList("明光 商务投影仪", "华科 商用台式电脑 i5/8G/512G", "智办 黑白激光打印机"), names(tj));
		tj.findViewById(R.id.tv_sx).performClick();
		// The supplier picked earlier stays chosen, and the brand 明光 is added. Of the three rows
		// above, only one is a 明光 product, so one row is expected.
		pick((RadioGroup) popup.getContentView().findViewById(R.id.rg_brands), "明光");
		popup.getContentView().findViewById(R.id.btn_filter_ok).performClick();
		waitFor(() -> names(tj).size() == 1);
	}

	/**
	 * Clicks every child whose text equals name. No match clicks nothing and raises no error, and
	 * duplicate labels are all clicked.
	 */
	private static void pick(RadioGroup group, String name) {
		for (int i = 0; i < group.getChildCount(); i++) {
			if (text(group.getChildAt(i)).equals(name)) {
				group.getChildAt(i).performClick();
			}
		}
	}

	@Test
	public void loadMoreAppendsUntilAnEmptyPage() {
		MainActivity a = start();
		header(a, R.id.img_shopping2).performClick();
		TypeListActivity hot = follow(a, TypeListActivity.class);
		XListView list = (XListView) hot.findViewById(R.id.xListView);
		waitFor(() -> names(hot).size() == 10);
		assertEquals("山泉 饮用天然水 550ml×24瓶", names(hot).get(0));
		// 停在列表中间不加载下一页, 停在末尾才加载
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
		// Stopping at row 4, mid-list, must leave ten rows. Stopping at 10, the end of the first
		// page, must load page two, for twenty rows.
		for (int at : new int[] { 4, 10 }) {
			list.setSelection(at);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			settle();
			waitFor(() -> names(hot).size() == (at == 4 ? 10 : 20));
		}
		// 断网时加载更多: 联网后再加载, 来的仍是第三页
		offline(() -> loadMore(list));
		loadMore(list);
		// The third page holds four products, so the count goes from 20 to 24 and the last row is
		// the A3 copier.
		waitFor(() -> names(hot).size() == 24);
		assertEquals("智办 A3数码复印机", names(hot).get(23));
		// One more load returns an empty page. Pull-to-load is then turned off and the count stays
		// at 24.
		loadMore(list);
		waitFor(() -> !list.getPullLoadEnable());
		assertEquals(24, names(hot).size());
	}

	@Test
	public void thePolityAndSpecialZonesListTheirProducts() {
		// The two arrays run in parallel: buttons[i] opens zone i, whose row gives the first grid
		// cell, the title-bar text and the two products listed.
		int[] buttons = { R.id.zgzq, R.id.thzq };
		String[][] zones = { { "宣传用品", "政工专区", "明光 商务投影仪", "明光 电动投影幕布 100英寸" },
				{ "特惠数码", "特惠专区", "华科 轻薄笔记本电脑 14英寸", "明光 商务投影仪" } };
		for (int i = 0; i < 2; i++) {
			// Each zone starts from a new MainActivity, so the first zone's grid cannot satisfy
			// the second zone's wait.
			MainActivity a = start();
			header(a, buttons[i]).performClick();
			waitForGrid(a, zones[i][0]);
			AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.noScrollGridView);
			// The first cell's own view id is read and passed back, so the tap does not depend on
			// knowing the zone's category ids.
			tapCell(a, grid.getAdapter().getView(0, null, grid).getId());
			Polity_workGActivity zone = follow(a, Polity_workGActivity.class);
			assertEquals(zones[i][1], text(zone.barname));
			waitFor(() -> names(zone).size() == 2);
			assertEquals(Arrays.asList(zones[i][2], zones[i][3]), names(zone));
		}

		// 学习用品有十二件: 列表停在中间时不加载下一页
		MainActivity a = start();
		header(a, R.id.zgzq).performClick();
		waitForGrid(a, "宣传用品");
		// 602 is the cell for the category with twelve products, which fills a ten-row first page
		// and leaves two for page two.
		tapCell(a, 602);
		Polity_workGActivity zone = follow(a, Polity_workGActivity.class);
		XListView list = (XListView) zone.findViewById(R.id.xListView);
		waitFor(() -> names(zone).size() == 10);
		list.setSelection(4);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Confirms the selection really left the list mid-way, with rows hidden above and below,
		// before the idle state is reported.
		assertTrue(list.getFirstVisiblePosition() > 0 && list.getLastVisiblePosition() < list.getCount() - 1);
		ReflectionHelpers.<AbsListView.OnScrollListener>getField(list, "mOnScrollListener").onScrollStateChanged(list,
				AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The wait on a clock condition only lets one second pass. The count must still be ten
		// afterwards, which shows that no page two was requested.
		long end = System.currentTimeMillis() + 1000;
		waitFor(() -> System.currentTimeMillis() > end);
		assertEquals(10, names(zone).size());
		// 筛选出不满一页, 再取消筛选: 满的第一页照样能加载更多
		zone.findViewById(R.id.tv_sx).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		pick((RadioGroup) popup.getContentView().findViewById(R.id.rg_brands), "书源");
		popup.getContentView().findViewById(R.id.btn_filter_ok).performClick();
		waitFor(() -> names(zone).size() == 3);
		zone.findViewById(R.id.tv_sx).performClick();
		// Reset followed by confirm clears the brand filter, so the full first page of ten
		// returns. Load more then adds the remaining two, for twelve.
		popup.getContentView().findViewById(R.id.btn_filter_reset).performClick();
		popup.getContentView().findViewById(R.id.btn_filter_ok).performClick();
		waitFor(() -> names(zone).size() == 10);
		loadMore(list);
		waitFor(() -> names(zone).size() == 12);
	}

	@Test
	public void creditNoticesSearchAndPage() {
		MainActivity a = start();
		header(a, R.id.xygg).performClick();
		XyggActivity credit = follow(a, XyggActivity.class);
		ListView list = (ListView) credit.findViewById(R.id.xListView);
		// The first page of credit notices holds five rows, and load more adds three, for eight.
		waitFor(() -> rows(list) == 5);
		loadMore(list);
		waitFor(() -> rows(list) == 8);
		assertEquals("扣分分值：3", rowText(list, 7, R.id.xygg_fz));
		// Searching "诚信" is expected to leave three rows, whose deduction reasons are listed in
		// order.
		type(credit, R.id.edit_name_xygg, "诚信");
		credit.findViewById(R.id.btn_xygg_btn).performClick();
		waitFor(() -> rows(list) == 3);
		assertEquals(Arrays.asList("订单发货超时", "商品页面价格与实际不符", "未按约定时间送达"), texts(list, R.id.xygg_kf_reason));
		// ListView.getAdapter() positions count header views too. The dialog is expected to show
		// the reason from the last of the three rows.
		list.getAdapter().getView(3, null, list).performClick();
		assertEquals("未按约定时间送达", text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)));
		// 名称里的 + 原样送到服务器
		server.find("credits", "id", 3).put("emall_name", "华联+商贸有限公司");
		type(credit, R.id.edit_name_xygg, "华联+商贸");
		credit.findViewById(R.id.btn_xygg_btn).performClick();
		waitFor(() -> rows(list) == 1);
	}

	@Test
	public void aNoticeOpensItsContent() {
		MainActivity a = start();
		int[] buttons = { R.id.zytz, R.id.cgzn };
		// Both header buttons open the same CgznActivity class, each with its own notices, and the
		// same checks run for each.
		for (int i = 0; i < 2; i++) {
			header(a, buttons[i]).performClick();
			CgznActivity notices = follow(a, CgznActivity.class);
			ListView list = (ListView) notices.findViewById(R.id.xListView);
			waitFor(() -> rows(list) == 10);
			settle();
			assertFalse(ProgressDialogUtil.isShowing(notices));
			String title = rowText(list, 0, R.id.tv_title);
			// Adapter position 1, headers included, is expected to be the row whose title was read
			// at index 0. The article must contain that title followed by "的具体内容".
			list.getAdapter().getView(1, null, list).performClick();
			GGXQActivity page = follow(notices, GGXQActivity.class);
			assertTrue(shadowOf((WebView) page.findViewById(R.id.tv_content)).getLastLoadDataWithBaseURL().data.contains(title + "的具体内容"));
			WebView web = (WebView) page.findViewById(R.id.tv_content);
			// onPageFinished is called by hand, as if the page had finished loading. The page's
			// progress dialog must then be closed.
			shadowOf(web).getWebViewClient().onPageFinished(web, null);
			assertFalse(ProgressDialogUtil.isShowing(page));
			// Load more runs back on the notice list. The count goes to twelve while row 0 keeps
			// its title, so the new rows are appended rather than replacing the page.
			loadMore(list);
			waitFor(() -> rows(list) == 12);
			assertEquals(title, rowText(list, 0, R.id.tv_title));
		}
	}

	@Test
	public void theDirectoryAndTheEcommerceGridOpenASuppliersZone() {
		// The controller is kept so the first MainActivity can later be paused and resumed after
		// other activities were opened from it.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity a = main.get();
		header(a, R.id.dsml).performClick();
		CgznActivity directory = follow(a, CgznActivity.class);
		ListView list = (ListView) directory.findViewById(R.id.xListView);
		waitFor(() -> rows(list) == 4);
		// The directory's row at position 1 opens a supplier's zone, which is itself a
		// MainActivity with a category grid and two root entries.
		list.getAdapter().getView(1, null, list).performClick();
		MainActivity zone = follow(directory, MainActivity.class);
		waitForGrid(zone, "电脑整机");
		LinearLayout roots = (LinearLayout) zone.findViewById(R.id.tools);
		assertEquals(2, roots.getChildCount());
		assertEquals("办公用品", text(roots.getChildAt(1).findViewById(R.id.text)));
		// The same category 102 lists two products inside this supplier's zone, against three on
		// the full category page.
		tapCell(zone, 102);
		TypeListActivity products = follow(zone, TypeListActivity.class);
		waitFor(() -> names(products).size() == 2);
		assertEquals(Arrays.asList("智办 黑白激光打印机", "智办 A3数码复印机"), names(products));

		// Back on the first MainActivity, the dszq shortcut opens a grid of three supplier cards.
		// The third card opens a zone whose grid starts with "空调".
		header(a, R.id.dszq).performClick();
		ElectricityActivity grid = follow(a, ElectricityActivity.class);
		AdapterView<?> cards = (AdapterView<?>) grid.findViewById(R.id.noScrollGridView);
		waitFor(() -> cards.getCount() == 3);
		cards.getAdapter().getView(2, null, cards).performClick();
		MainActivity electric = follow(grid, MainActivity.class);
		waitForGrid(electric, "空调");
		// 回到第一个主页面, 专区按钮照样切到分类页
		main.pause().resume();
		header(a, R.id.thzq).performClick();
		assertTrue(((RadioButton) a.findViewById(R.id.type)).isChecked());
	}

	@Test
	public void theHotlinePageLoadsAndItsCallOpensTheDialler() {
		MainActivity a = start();
		header(a, R.id.fwrx).performClick();
		FwrxActivity hotline = follow(a, FwrxActivity.class);
		WebView web = (WebView) hotline.findViewById(R.id.web_view);
		assertEquals("服务热线", text(hotline.barname));
		assertEquals("http://shop.example/hfwrx", shadowOf(web).getLastLoadedUrl());
		((FwrxActivity.JsInteration) shadowOf(web).getJavascriptInterface("android")).call("010-60001001");
		Intent dial = shadowOf(hotline).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-60001001", dial.getDataString());
	}
}
