package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.activity.CgznActivity;
import com.example.activity.ElectricityActivity;
import com.example.activity.FwrxActivity;
import com.example.activity.GGXQActivity;
import com.example.activity.MainActivity;
import com.example.activity.Polity_workGActivity;
import com.example.activity.TitleXqActivity;
import com.example.activity.XyggActivity;
import com.example.swiperefreshloadlistview.TypeListActivity;
import com.example.zh.yggc.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home, search, categories, product lists, zones and the home shortcuts against the stand-in. */
public class BrowseTest extends StandInCase {

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private View header(MainActivity a, int id) {
		return a.findViewById(R.id.headerView).findViewById(id);
	}

	/** Follows the screen that the activity has just started. */
	@SuppressWarnings("unchecked")
	private <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent in = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), in.getComponent().getClassName());
		return Robolectric.buildActivity(cls, in).setup().get();
	}

	/** The texts of a view in each row of a list, as the adapter draws them. */
	private static List<String> rows(ListView list, int id) {
		List<String> out = new ArrayList<>();
		ListAdapter ad = list.getAdapter();
		for (int i = 0; ad != null && i < ad.getCount(); i++) {
			if (ad.getItemViewType(i) != AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER) {
				out.add(text(ad.getView(i, null, list).findViewById(id)));
			}
		}
		return out;
	}

	private static List<String> names(Activity a) {
		return rows((ListView) a.findViewById(R.id.xListView), R.id.shop_name);
	}

	/** Taps the list's "查看更多" footer. */
	private static void loadMore(Activity a) {
		ListView list = (ListView) a.findViewById(R.id.xListView);
		HeaderViewListAdapter ad = (HeaderViewListAdapter) list.getAdapter();
		((ViewGroup) ad.getView(ad.getCount() - 1, null, list)).getChildAt(0).performClick();
	}

	/** The cell of the categories grid with this category id, tapped. */
	private static void tapCell(Activity a, int categoryId) {
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.noScrollGridView);
		for (int i = 0; i < grid.getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			if (cell.getId() == categoryId) {
				grid.performItemClick(cell, i, i);
				return;
			}
		}
		throw new AssertionError("no cell " + categoryId);
	}

	private void waitForGrid(Activity a, String firstCell) {
		waitFor(() -> {
			AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.noScrollGridView);
			return grid != null && grid.getCount() > 0
					&& text(grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_name)).equals(firstCell);
		});
	}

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
		waitFor(() -> ((LinearLayout) header(a, R.id.xiaodian)).getChildCount() == 3);
		assertEquals(3, ((android.support.v4.view.ViewPager) header(a, R.id.vp)).getAdapter().getCount());
		// 第一条消息8秒后才显示, 消息的 id 随之变为文章 id
		waitFor(() -> text(ticker).equals("商城新版本上线，欢迎体验"));
		ticker.performClick();
		TitleXqActivity article = next(a, TitleXqActivity.class);
		waitFor(() -> text(article.findViewById(R.id.tv_title)).equals("商城新版本上线，欢迎体验"));
		assertEquals("2024-06-28 09:30:00", text(article.findViewById(R.id.tv_time)));
		assertTrue(shadowOf((WebView) article.findViewById(R.id.tv_content)).getLastLoadData().data.contains("商城新版本上线，欢迎体验的具体内容"));
	}
}
