/*
 * Shows a paged product list loaded from "products/polity_work", with three sort buttons, a filter
 * popup and pull or scroll loading. The sort handlers and filter() change the shared query state
 * (order_key, filterParams), reset page to 1 and call getDatasByK. Load more and scroll-to-end
 * instead advance page before calling it. getDatasByK builds the URL from that state. Its success
 * callback builds a new adapter when page is 1 and appends to the existing one otherwise, while a
 * failure rolls page back.
 */
package com.example.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.BaseActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.Product;
import com.example.model.SaleAttributeVo;
import com.example.swiperefreshloadlistview.TypeListAdapter;
import com.example.util.ToastUtil;
import com.example.view.FilterPopupWindow;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import org.json.JSONObject;

public class Polity_workGActivity extends BaseActivity{
	/**
	 * none_desc sorts by sales_num, price_desc sorts by price, and youhuilv_desc only toggles its
	 * arrow and sends no order_key.
	 */
	RadioButton price_desc,youhuilv_desc,none_desc;
	/**
	 * The 1-based page index sent to the server. Sorting and filtering reset it to 1, load more
	 * and scroll-to-end raise it, and a failed request lowers it again.
	 */
	private int page=1;
	private Boolean isRefresh=false;
	/**
	 * Null until the first successful page 1 response, which is why every notifyDataSetChanged
	 * call is null-checked. Each later page 1 response replaces it.
	 */
	public static TypeListAdapter adapter;
	private XListView mListView;
	private List<Product> products = new ArrayList<Product>();
	private  int per =10;
	/**
	 * An empty value leaves order_key out of the URL. The handlers set it to "sales_num,asc",
	 * "sales_num,desc", "price,asc" or "price,desc".
	 */
	private String order_key ="";
	/**
	 * Each flag flips only when its own button is clicked, and it picks that button's next
	 * direction: true makes the next price or sales click sort ascending. The other handlers read
	 * these flags only to choose a gray arrow for the inactive buttons.
	 */
	private Boolean flag_price = true;
	private Boolean flag_desc = true;
	private Boolean flag_comments_numcom = true;
	/**
	 * Created lazily by the tv_sx click listener that is attached after a successful response.
	 */
	FilterPopupWindow popupWindow ;//筛选
	FragmentManager fm = getSupportFragmentManager();
	private TextView tv_sx;
	/**
	 * Read from the "type_id" intent extra. 0 gives one title and any other value the other, and
	 * the value is sent unchanged in the URL.
	 */
	private int type_id=0;
	private int ishome=0;
	/**
	 * Filter options parsed from the latest response, handed to the popup when it is created.
	 */
	SaleAttributeVo conditions_hash= new SaleAttributeVo();
	/**
	 * Built only by filter() and appended verbatim to the request URL. An empty string means no
	 * filter is active.
	 */
	String filterParams = "";
	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.polity_work_activity);
		Abase.getActManager().addActivity(this);
		img_xx.setVisibility(View.GONE);
		img_sm.setVisibility(View.VISIBLE);
		edit.setVisibility(View.GONE);
		rl_title.setVisibility(View.VISIBLE);
		img_sm.setImageResource(R.drawable.saoyisao_type);
		type_id= getIntent().getIntExtra("type_id", 0);
		if(type_id==0){
			barname.setText("政工专区");
		}else{
			barname.setText("特惠专区");
		}
		barname.setVisibility(View.VISIBLE);
		bianji.setVisibility(View.GONE);
		// This replaces the image set a few lines above, and the click listener below makes img_sm
		// close the activity.
		img_sm.setImageResource(R.drawable.back2);
		findViewById(R.id.type_ll).setVisibility(View.VISIBLE);
		img_sm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		youhuilv_desc = (RadioButton) findViewById(R.id.youhuilv_desc);
		price_desc = (RadioButton) findViewById(R.id.price_desc);
		none_desc = (RadioButton) findViewById(R.id.none_desc);
		//筛选
		tv_sx = (TextView) findViewById(R.id.tv_sx);

		// Sales sort. The first click finds flag_comments_numcom true, so it sends "sales_num,asc"
		// and clears the flag. The second click sends "sales_num,desc" and sets the flag again.
		none_desc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				none_desc.setChecked(true);
				page=1;
				Drawable drawable=null;
				// Repaints the two other buttons with gray arrows chosen from their flags, so only
				// the clicked button shows a yellow arrow.
				if(flag_desc==false){
					drawable = getResources().getDrawable(R.drawable.buttom_gary);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					youhuilv_desc.setCompoundDrawables(null, null, drawable, null);
				}else{
					drawable = getResources().getDrawable(R.drawable.top_gary);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					youhuilv_desc.setCompoundDrawables(null, null, drawable, null);
				}
				if(flag_price){
					drawable = getResources().getDrawable(R.drawable.top_gary);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					price_desc.setCompoundDrawables(null, null, drawable, null);
				}else{
					drawable = getResources().getDrawable(R.drawable.buttom_gary);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					price_desc.setCompoundDrawables(null, null, drawable, null);
				}
				if (flag_comments_numcom) {
					drawable = getResources().getDrawable(R.drawable.top_yellow);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					none_desc.setCompoundDrawables(null, null, drawable, null);
					order_key="sales_num,asc";
					flag_comments_numcom=false;
				} else {
					drawable = getResources().getDrawable(R.drawable.buttom_yellow);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					none_desc.setCompoundDrawables(null, null, drawable, null);
					flag_comments_numcom = true;
					order_key="sales_num,desc";
				}
				page = 1;
				products.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				getDatasByK();
			}
		});

		// 折扣点击事件
		youhuilv_desc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				youhuilv_desc.setChecked(true);
				page=1;
				Drawable drawable=null;
				if(flag_comments_numcom){
					drawable = getResources().getDrawable(R.drawable.top_gary);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					none_desc.setCompoundDrawables(null, null, drawable, null);
				}else{
					drawable = getResources().getDrawable(R.drawable.buttom_gary);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					none_desc.setCompoundDrawables(null, null, drawable, null);
				}
				if(flag_price==false){
					drawable = getResources().getDrawable(R.drawable.buttom_gary);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					price_desc.setCompoundDrawables(null, null, drawable, null);
				}else{
					drawable = getResources().getDrawable(R.drawable.top_gary);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					price_desc.setCompoundDrawables(null, null, drawable, null);
				}


				// Both branches clear order_key, so this button changes only the arrow and the
				// flag and requests the default server order.
				if (flag_desc) {
					drawable = getResources().getDrawable(R.drawable.top_yellow);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					youhuilv_desc.setCompoundDrawables(null, null, drawable, null);
					order_key = "";
					flag_desc = false;
				} else {
					drawable = getResources().getDrawable(R.drawable.buttom_yellow);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					youhuilv_desc.setCompoundDrawables(null, null, drawable, null);
					order_key = "";
					flag_desc = true;
				}
				products.clear();
				page = 1;
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				getDatasByK();
			}
		});
//		价格
		price_desc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				price_desc.setChecked(true);
				Drawable drawable=null;
				if(flag_comments_numcom){
					drawable = getResources().getDrawable(R.drawable.top_gary);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					none_desc.setCompoundDrawables(null, null, drawable, null);
				}else{
					drawable = getResources().getDrawable(R.drawable.buttom_gary);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					none_desc.setCompoundDrawables(null, null, drawable, null);
				}
				if(flag_desc){
					drawable = getResources().getDrawable(R.drawable.top_gary);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					youhuilv_desc.setCompoundDrawables(null, null, drawable, null);
				}else{
					drawable = getResources().getDrawable(R.drawable.buttom_gary);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					youhuilv_desc.setCompoundDrawables(null, null, drawable, null);
				}

				// flag_price starts true, so the first price click takes the else branch and sends
				// "price,asc". The next click sends "price,desc".
				if (!flag_price) {
					drawable = getResources().getDrawable(R.drawable.buttom_yellow);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					price_desc.setCompoundDrawables(null, null, drawable, null);
					order_key="price,desc";
					flag_price=true;
				} else {

					drawable = getResources().getDrawable(R.drawable.top_yellow);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					price_desc.setCompoundDrawables(null, null, drawable, null);
					order_key="price,asc";
					flag_price = false;
				}
				page = 1;
				products.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				getDatasByK();
			}
		});

		mListView = (XListView) findViewById(R.id.xListView);
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setRefreshTime();
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Pull refresh only hides the indicator and redraws; it sends no new request and
				// does not reset page.
				mListView.stopRefresh();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
			@Override
			public void onLoadMore() {
				// getDatasByK is asynchronous, so stopLoadMore and the redraw run before the new
				// page arrives. The rows are actually added in the success callback.
				page++;
				isRefresh = false;
				getDatasByK();
				mListView.stopLoadMore();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		});
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// Loads the next page when scrolling stops at the end of the list while the
					// footer is present and load more is still on. This is separate from onLoadMore, and
					// both advance page.
					if (mListView.getFooterViewsCount() == 1
							&& mListView.getPullLoadEnable() == true
							&& mListView.getLastVisiblePosition() == mListView.getCount() - 1) {
						page++;
						getDatasByK();
					}
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
			}
		});
		initData();
	}
	@Override
	public void initData(Bundle savedInstanceState) {

	}
	/**
	 * The first load uses the defaults: page 1, no order_key and no filter.
	 */
	private void initData() {
		getDatasByK();
		tv_sx.setVisibility(View.VISIBLE);
	}
	public void getDatasByK() {
		// The progress bar is dismissed in both onSuccess and onFailure.
		showProgressBar();
		//筛选
		tv_sx.setVisibility(View.VISIBLE);

		// Example: page=2, type_id=0, extra "id"=5, order_key="price,asc", per=10, filterParams="" gives
		// "products/polity_work?page=2&type_id=0&d=5&order_key=price,asc&per=10". An empty order_key
		// leaves order_key out, and the filter string is always appended last.
		String url ="products/polity_work?page="+page+
				"&type_id="+type_id+ "&d="+getIntent().getIntExtra("id",0)+
				(order_key.equals("") ?"":"&order_key="+order_key)+
				"&per="+per+filterParams;

		HttpUtils.executeGet(this, url, null, new HttpRequestListener() {
			@Override
			public void onSuccess(String result) {
				dismissProgressBar();
				try {
					rl_title.setVisibility(View.VISIBLE);
					linear_search.setVisibility(View.GONE);
					JSONObject json = new JSONObject(result);

					// A false status shows the server's error_message and closes the activity,
					// whichever page was requested.
					if (json.getBoolean("status")) {
						Gson gson = new Gson();
						List<Product> list = gson.fromJson(json.getString("data"), new TypeToken<List<Product>>() {}.getType());
						// With org.json, getString throws when the key is absent. That exception
						// reaches the catch below, so the page is not shown and the parse-failure
						// toast appears.
						if (json.getString("conditions_hash") != null) {
							conditions_hash = gson.fromJson(json.getString("conditions_hash"), SaleAttributeVo.class);

						}
						//筛选
						tv_sx.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (filterParams.equals("")) {//未筛选时每次重新创建筛选窗口
									popupWindow = new FilterPopupWindow(Polity_workGActivity.this, conditions_hash);
									popupWindow.setAnimationStyle(R.anim.activity_in_right_left_anim);
								} else {
									if (popupWindow == null) {//尚未创建筛选窗口
										popupWindow = new FilterPopupWindow(Polity_workGActivity.this, conditions_hash);
										popupWindow.setAnimationStyle(R.anim.activity_in_right_left_anim);
									}
								}
								popupWindow.showFilterPopup(tv_sx);
							}
						});


						// A full page is exactly 10 items, a literal that is not tied to per. A
						// short first page turns off both pull refresh and load more, and a full
						// one turns them back on. Any first page replaces the adapter.
						if (page == 1 && list.size() != 10)
						{
							mListView.setPullRefreshEnable(false);
							mListView.setPullLoadEnable(false);
							adapter = new TypeListAdapter(Polity_workGActivity.this, list);
							mListView.setAdapter(adapter);
						}
						else if (page == 1)
						{
							mListView.setPullRefreshEnable(true);
							mListView.setPullLoadEnable(true);
							adapter = new TypeListAdapter(Polity_workGActivity.this, list);
							mListView.setAdapter(adapter);
						}
						else
						{
							// Pages after the first are added to the adapter built for page 1. A
							// short page turns off load more but leaves pull refresh as it was.
							adapter.addAll(list);
							if (list.size() != 10)
							{
								mListView.setPullLoadEnable(false);
							}
						}

					}else{
						ToastUtil.show(Polity_workGActivity.this,json.getString("error_message"));
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.show(Polity_workGActivity.this,"数据解析失败");
				}
			}

			@Override
			public void onFailure(int errCode, String reason) {
				dismissProgressBar();
				// A failed load-more is asked for again next time.
				if (page > 1) {
					page--;
				}
			}

		});
	}
	/**
	 * Rebuilds filterParams from scratch and keeps the current order_key. For example, brands "3"
	 * with emall "" gives "&bn=3", and both set gives "&bn=3&e=" followed by emall. With both
	 * empty the filter is cleared, so the next filter click builds a new popup.
	 */
	public void filter(String brands,String emall){//销售属性
		products.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		ishome=0;
		page=1;
		filterParams="";
		if (!brands.equals("")) {//品牌
			filterParams="&bn="+brands;
		}
		if (!emall.equals("")) {//属性
			filterParams=filterParams+"&e="+emall;
		}

		getDatasByK();
	}
}
