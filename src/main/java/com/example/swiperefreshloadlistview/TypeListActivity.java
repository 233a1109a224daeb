/*
 * Shows a paged, sortable, filterable product list loaded from the server through one of several
 * GET endpoints, picked once from intent extras: a category when id is nonzero; otherwise a
 * supplier category, the hot list, the recommended list or a keyword search, according to ishome.
 * Every trigger (a sort button, the search box, filter(), pull-to-refresh, load-more and idle
 * scrolling) adjusts the shared page, orderKey, keyword or filterParams and then runs the same
 * id/ishome dispatch. Each success either appends rows to products or binds a new TypeListAdapter
 * over a fresh list. It also turns load-more off for an empty page and rewires the filter button
 * to a popup built from the latest conditions_hash. Each failure rolls page back by one.
 */
package com.example.swiperefreshloadlistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.BaseActivity;
import com.example.fragment.TypeFragment;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.Product;
import com.example.model.SaleAttributeVo;
import com.example.util.ProgressDialogUtil;
import com.example.util.ToastUtil;
import com.example.view.FilterPopupWindow;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import org.json.JSONObject;

/**
 * 分类列表
 */
public class TypeListActivity extends BaseActivity  {
	/**
	 * Pull-to-refresh list whose refresh and load-more switches are set again by every successful
	 * response.
	 */
	private XListView mListView;
	private  Handler handler;
	/**
	 * Static, so it is shared by all instances of this activity; a response replaces it whenever
	 * it binds a new list.
	 */
	public static  TypeListAdapter adapter;
	/**
	 * One-based page number sent as page=. Each new query resets it to 1, load-more raises it
	 * before the request, and a failed request above page 1 lowers it again.
	 */
	private int page=1;
	/**
	 * Rows shown by the adapter. A response with items reassigns it to a newly parsed list when it
	 * is empty, so products and the adapter's list only stay the same object until the next such
	 * rebind.
	 */
	private List<Product> products=new ArrayList<Product>();
	/**
	 * Category id from the intent; while nonzero every trigger calls getDatas, and a search from
	 * the box sets it to 0.
	 */
	private int id;
	private ImageButton top_btn;
	/**
	 * orderKey is sent as order_key, and an empty value sends the key with no sort.
	 */
	private	String keyword="",orderKey ="",supplier="";
	RadioButton youhuilv_desc,price_desc,none_desc;
	/**
	 * Each flag holds the direction the next click on its button applies. For price_desc, flag
	 * false gives "price,desc" and sets it true; a second click gives "price,asc" and sets it
	 * false.
	 */
	private Boolean flag_price=false,flag_desc =true,flag_comments_numcom =true;
	/**
	 * Created on the first top_btn click with the current supplier and reused on later clicks.
	 */
	private TypeFragment typeFragment;
	FragmentManager fm =getSupportFragmentManager();
	FragmentTransaction ft = fm.beginTransaction();
	private TextView tv_sx;
	/**
	 * ishome picks the endpoint while id is 0: 1 supplier category, 2 hot, 3 recommended, anything
	 * else search. A category_id of 0 leaves category_id out of the supplier URL.
	 */
	private int ishome=0,category_id;
	/**
	 * Query suffix appended after all other parameters: empty, "&bn=..." and/or "&e=...", built by
	 * filter().
	 */
	private String filterParams="";
	/**
	 * Filter options from the last non-empty response, handed to each new FilterPopupWindow.
	 */
	SaleAttributeVo conditions_hash =new SaleAttributeVo();
	private LinearLayout rr;
	private FrameLayout realtabcontent;
	/**
	 * Rebuilt on every filter tap while no filter is active; once a filter is set the existing
	 * instance is reused.
	 */
	FilterPopupWindow popupWindow;
	@Override
	public void initUI(Bundle savedInstanceState) {
		// Wires every view and listener first and reads the intent last, so mListView and tv_sx
		// are assigned before the first request's callbacks use them.
		setContentView(R.layout.fragment_marct);
		typeFragment =null;
		Abase.getActManager().addActivity(this);
		img_xx.setVisibility(View.GONE);
		img_sm.setVisibility(View.VISIBLE);
		edit.setVisibility(View.VISIBLE);
		realtabcontent=(FrameLayout)findViewById(R.id.realtabcontent);
		rl_title.setBackgroundColor(getResources().getColor(R.color.type_bg));
		img_sm.setImageResource(R.drawable.saoyisao_type);
		top_btn =(ImageButton)findViewById(R.id.top_btn);
		rr=(LinearLayout)findViewById(R.id.rr);
		top_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hides the rr container and shows the fragment over realtabcontent under the tag
				// "type".
				rr.setVisibility(View.GONE);
				// A new transaction each click, because a FragmentTransaction can be committed
				// only once.
				ft = fm.beginTransaction();
				if(typeFragment==null){
					typeFragment = new TypeFragment(supplier);
					ft.add(R.id.realtabcontent,typeFragment,"type");
				}
				ft.show(typeFragment);
				ft.commit();
			}
		});
		edit.setBackgroundDrawable(getResources().getDrawable(R.drawable.editbg_type));
		// Tapping edit swaps the title bar for the search bar, makes edit_search focusable and
		// opens the keyboard on it.
		edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rl_title.setVisibility(View.GONE);
				linear_search.setVisibility(View.VISIBLE);
				edit_search.setFocusable(true);

				edit_search.setFocusableInTouchMode(true);

				edit_search.requestFocus();
				// 获取焦点后获取一个输入法管理服务类  

				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  

				// 显示输入法  

				imm.showSoftInput(edit_search, 0); 
			}
		});
		// Cancel closes the keyboard and restores the title bar; keyword and the list stay as they
		// were.
		tv_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
				imm.hideSoftInputFromWindow(edit_search.getWindowToken(),0); 
				rl_title.setVisibility(View.VISIBLE);
				linear_search.setVisibility(View.GONE);
			}
		});
		// Submitting the search box starts a fresh keyword search and sets id and ishome to 0, so
		// later sorting, refresh and load-more also run getDatasByK with this keyword.
		edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				//隐藏键盘
				InputMethodManager imm = (InputMethodManager) edit_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(edit_search.getApplicationWindowToken(), 0);
				}
				// edit shows the raw text; only keyword holds the encoded form.
				edit.setText(edit_search.getText().toString());
				rl_title.setVisibility(View.VISIBLE);
				linear_search.setVisibility(View.GONE);
				// The trimmed text is URL-encoded before it goes into the query string. " red pen "
				// becomes "red+pen", and "a&b" becomes "a%26b".
				keyword =HttpUtils.encodeParam(edit_search.getText().toString().trim());
				Log.i("TAG", keyword);
				// Focus is switched off again, so the box takes input only after another tap on
				// edit.
				edit_search.setFocusable(false);

				edit_search.setFocusableInTouchMode(false);

				edit_search.requestFocus();
				// Page 1 and an empty products make the response bind a new adapter instead of
				// appending.
				page=1;
				products.clear();
				if(adapter!=null){
					adapter.notifyDataSetChanged();
				}
				id=0;
				ishome=0;
				getDatasByK(keyword);
				return false;
			}
		});
		rl_title.setVisibility(View.VISIBLE);
		bianji.setVisibility(View.GONE);
		img_sm.setImageResource(R.drawable.back);
		findViewById(R.id.type_ll).setVisibility(View.VISIBLE);
		img_sm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		youhuilv_desc =(RadioButton)findViewById(R.id.youhuilv_desc);
		price_desc =(RadioButton)findViewById(R.id.price_desc);
		none_desc =(RadioButton)findViewById(R.id.none_desc);
		tv_sx =(TextView)findViewById(R.id.tv_sx);
		tv_sx.setVisibility(View.VISIBLE);
		// Each sort button shows grey arrows on the other two for the direction their next click
		// would apply. It then turns its own arrow yellow, flips its flag, sets orderKey and
		// reloads from page 1.
		none_desc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				none_desc.setChecked(true);
				if(!flag_desc){
					Drawable drawable = getResources().getDrawable(R.drawable.buttom_gary);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					youhuilv_desc.setCompoundDrawables(null, null, drawable, null);
				}else{
					Drawable drawable = getResources().getDrawable(R.drawable.top_gary);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					youhuilv_desc.setCompoundDrawables(null, null, drawable, null);
				}
				if(flag_price){
					Drawable drawable = getResources().getDrawable(R.drawable.top_gary);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					price_desc.setCompoundDrawables(null, null, drawable, null);
				}else{
					Drawable drawable = getResources().getDrawable(R.drawable.buttom_gary);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					price_desc.setCompoundDrawables(null, null, drawable, null);
				}
				// With flag_comments_numcom true the click sends "sales_num,asc" and sets it
				// false; the next click sends "sales_num,desc".
				if(flag_comments_numcom){
					Drawable drawable = getResources().getDrawable(R.drawable.top_yellow);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					none_desc.setCompoundDrawables(null, null, drawable, null);
					orderKey= "sales_num,asc";
					flag_comments_numcom = false;
				}else{
					Drawable drawable = getResources().getDrawable(R.drawable.buttom_yellow);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					none_desc.setCompoundDrawables(null, null, drawable, null);
					orderKey= "sales_num,desc";
					flag_comments_numcom = true;
				}
				page=1;
				products.clear();
				if(adapter!=null){
					adapter.notifyDataSetChanged();
				}
				// A nonzero id always wins; otherwise ishome picks among the supplier, hot,
				// recommended and search requests. The other triggers use the same branch.
				if(id==0){
					if(ishome==1){
						getTypeDatasByK();
					}else if(ishome==2){
						getHot("home/hot_products");
					}else if(ishome==3){
						getHot("products/tj_product_list");
					}else{
						getDatasByK(keyword);
					}
				}else{
					getDatas();
				}
			}
		});
		youhuilv_desc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Arrows on none_desc and price_desc follow their flags exactly as in the
				// none_desc handler.
				youhuilv_desc.setChecked(true);
				if(flag_comments_numcom){
					Drawable drawable = getResources().getDrawable(R.drawable.top_gary);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					none_desc.setCompoundDrawables(null, null, drawable, null);
				}else{
					Drawable drawable = getResources().getDrawable(R.drawable.buttom_gary);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					none_desc.setCompoundDrawables(null, null, drawable, null);
				}
				if(!flag_price){
					Drawable drawable = getResources().getDrawable(R.drawable.buttom_gary);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					price_desc.setCompoundDrawables(null, null, drawable, null);
				}else{
					Drawable drawable = getResources().getDrawable(R.drawable.top_gary);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					price_desc.setCompoundDrawables(null, null, drawable, null);
				}
				// Both branches clear orderKey, so this button only flips its arrow and requests go
				// out with an empty order_key.
				if(flag_desc){
					Drawable drawable = getResources().getDrawable(R.drawable.top_yellow);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					youhuilv_desc.setCompoundDrawables(null, null, drawable, null);
					orderKey= "";
					flag_desc = false;
				}else{
					Drawable drawable = getResources().getDrawable(R.drawable.buttom_yellow);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					youhuilv_desc.setCompoundDrawables(null, null, drawable, null);
					orderKey= "";
					flag_desc = true;
				}
				products.clear();
				if(adapter!=null){
					adapter.notifyDataSetChanged();
				}
				page=1;
				if(id==0){
					if(ishome==1){
						getTypeDatasByK();
					}else if(ishome==2){
						getHot("home/hot_products");
					}else if(ishome==3){
						getHot("products/tj_product_list");
					}else{
						getDatasByK(keyword);
					}
				}else{
					getDatas();
				}
			}
		});
		price_desc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The two other buttons get grey arrows from their flags; the price arrow and
				// orderKey follow flag_price.
				price_desc.setChecked(true);
				if(flag_comments_numcom){
					Drawable drawable = getResources().getDrawable(R.drawable.top_gary);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					none_desc.setCompoundDrawables(null, null, drawable, null);
				}else{
					Drawable drawable = getResources().getDrawable(R.drawable.buttom_gary);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					none_desc.setCompoundDrawables(null, null, drawable, null);
				}
				if(flag_desc){
					Drawable drawable = getResources().getDrawable(R.drawable.top_gary);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					youhuilv_desc.setCompoundDrawables(null, null, drawable, null);
				}else{
					Drawable drawable = getResources().getDrawable(R.drawable.buttom_gary);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					youhuilv_desc.setCompoundDrawables(null, null, drawable, null);
				}
				if(!flag_price){
					Drawable drawable = getResources().getDrawable(R.drawable.buttom_yellow);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					price_desc.setCompoundDrawables(null, null, drawable, null);
					orderKey= "price,desc";
					flag_price = true;
				}else{
					Drawable drawable = getResources().getDrawable(R.drawable.top_yellow);  
					drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
					price_desc.setCompoundDrawables(null, null, drawable, null);
					orderKey= "price,asc";
					flag_price = false;
				}
				products.clear();
				if(adapter!=null){
					adapter.notifyDataSetChanged();
				}
				page=1;
				if(id==0){
					if(ishome==1){
						getTypeDatasByK();
					}else if(ishome==2){
						getHot("home/hot_products");
					}else if(ishome==3){
						getHot("products/tj_product_list");
					}else{
						getDatasByK(keyword);
					}
				}else{
					getDatas();
				}
			}
		});
		handler =new Handler();
		mListView=(XListView)findViewById(R.id.xListView);
		// Both pull directions start enabled; each response then sets them from the page number
		// and the item count.
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setRefreshTime();
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				
				page=1;
				// products is replaced rather than cleared, so the adapter keeps its old list until
				// the response finds products empty and binds a new adapter.
				products=new ArrayList<Product>();
				if(id==0){
					if(ishome==1){
						getTypeDatasByK();
					}else if(ishome==2){
						getHot("home/hot_products");
					}else if(ishome==3){
						getHot("products/tj_product_list");
					}else{
						getDatasByK(keyword);
					}
				}else{
					getDatas();
				}
				// The refresh header is closed as soon as the request is sent, not when its
				// response arrives.
				mListView.stopRefresh();
				if(adapter!=null){
					adapter.notifyDataSetChanged();
				}
				
			}

			@Override
			public void onLoadMore() {
				// The page is raised before the request; onFailure in each fetch lowers it again.
				page= page +1;
				
				if(id==0){
					if(ishome==1){
						getTypeDatasByK();
					}else if(ishome==2){
						getHot("home/hot_products");
					}else if(ishome==3){
						getHot("products/tj_product_list");
					}else{
						getDatasByK(keyword);
					}
				}else{
					getDatas();
				}
				// Load-more is likewise closed right after the request is sent.
				mListView.stopLoadMore();
				if(adapter!=null){
					adapter.notifyDataSetChanged();
				}
				
			}

		});
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The next page loads automatically once scrolling stops at the end of the list.
				// This happens only when exactly one footer is present, load-more is enabled, the
				// list is not at its top and its last row (the footer) is in view.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& mListView.getFooterViewsCount() == 1
						&& mListView.getPullLoadEnable()
						&& mListView.getFirstVisiblePosition()!=0
						&& mListView.getLastVisiblePosition()==mListView.getCount()-1) {
					// Same effect as onLoadMore, but without stopLoadMore or a notify.
					page= page +1;
					
					if(id==0){
						if(ishome==1){
							getTypeDatasByK();
						}else if(ishome==2){
							getHot("home/hot_products");
						}else if(ishome==3){
							getHot("products/tj_product_list");
						}else{
							getDatasByK(keyword);
						}
					}else{
						getDatas();
					}
				}
				
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		// Without an "id" extra the value is 0 and the ishome extra decides the source.
		id=getIntent().getIntExtra("id", 0);
		products=new ArrayList<Product>();
		page=1;
		if(id==0){
			ishome=getIntent().getIntExtra("ishome", 0);
			if(getIntent().getIntExtra("ishome", 0)==1){
				// The "type" extra must be present when ishome is 1, since supplier.equals is
				// called on it directly.
				supplier =getIntent().getStringExtra("type");
				category_id=getIntent().getIntExtra("c_id", 0);
				top_btn.setVisibility(View.GONE);
				// top_btn's background depends on supplier; any value not listed falls to the last
				// drawable.
				if (supplier.equals("gome")) {
					top_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.guomei));
				}else if (supplier.equals("suning")) {
					top_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.suning));
				}else if (supplier.equals("officemate")) {
					top_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_bghb));
				}else if (supplier.equals("chenguang")) {
					top_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_klp));
				}else if (supplier.equals("leading")) {
					top_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_lxwl));
				}else {
					top_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.jd));
				}
				getTypeDatasByK();
			}else if(getIntent().getIntExtra("ishome", 0)==2){
				top_btn.setVisibility(View.GONE);
				getHot("home/hot_products");
			}else if(getIntent().getIntExtra("ishome", 0)==3){
				top_btn.setVisibility(View.GONE);
				getHot("products/tj_product_list");
			}else{
				// The "k" extra must be present here, since trim is called on it; keyword keeps
				// the encoded text while edit shows the raw one.
				keyword=HttpUtils.encodeParam(getIntent().getStringExtra("k").trim());
				edit.setText(getIntent().getStringExtra("k"));
				getDatasByK(keyword);
				top_btn.setVisibility(View.GONE);
			}
		}else{
			// Category mode hides top_btn and loads by id.
			top_btn.setVisibility(View.GONE);
			getDatas();
		}
	
	} 
	@Override
	public void initData(Bundle savedInstanceState) {

	}
	/**
	 * Rebuilds filterParams from the two values and reloads page 1 through the usual dispatch.
	 * Empty strings drop their parameter: brands "x" and emall "" give "&bn=x", and both set give
	 * "&bn=x&e=y". Neither argument may be null, and values are appended without encoding.
	 */
	public void filter(String brands,String emall){
		products.clear();
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
		page=1;
		filterParams="";
		if (!brands.equals("")) {
			filterParams="&bn="+brands;
		}
		if (!emall.equals("")) {
			filterParams=filterParams+"&e="+emall;
		}
		if(id==0){
			if(ishome==1){
				getTypeDatasByK();
			}else if(ishome==2){
				getHot("home/hot_products");
			}else if(ishome==3){
				getHot("products/tj_product_list");
			}else{
				getDatasByK(keyword);
			}
		}else{
			getDatas();
		}
	}
	/**
	 * 网络请求，按分类获取商品列表
	 */
	private void getDatas(){
		// This fetch uses ProgressDialogUtil; the other three use showProgressBar.
		ProgressDialogUtil.showLoading(this);
		// For example, id 12, page 3, orderKey "price,asc" and filterParams "&bn=x" give
		// "products?category_id=12&page=3&order_key=price,asc&bn=x".
		HttpUtils.executeGet(this,
				"products?category_id="+id+"&page="+page+"&order_key="+orderKey+filterParams, null,
				new HttpRequestListener() {
					@Override
					public void onSuccess(String result) {
						ProgressDialogUtil.dismiss(TypeListActivity.this);
						try {
							JSONObject json = new JSONObject(result);
							// Only a true status reaches the list; false shows error_message and
							// closes the activity.
							if (json.getBoolean("status")== true) {
								Gson gson = new Gson();
								List<Product> list = gson.fromJson(json.getString("data"), 
										new TypeToken<List<Product>>(){}.getType());
								Log.i("TAG", json.getString("data").length()+"\\\\\\"+list.size());
								// A non-empty page needs a conditions_hash key, since getString
								// throws without one and the catch shows the parse-failure toast
								// before any rows are bound. An empty page keeps the old options
								// and hides tv_sx.
								if (list.size()!=0) {
									conditions_hash=gson.fromJson(json.getString("conditions_hash"), 
											SaleAttributeVo.class);
									tv_sx.setVisibility(View.VISIBLE);
								}else {
									tv_sx.setVisibility(View.GONE);
								}
								// The listener is set again after each success. With no filter
								// active a tap builds a fresh popup from the latest
								// conditions_hash; otherwise it reuses the popup already made.
								tv_sx.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										if (filterParams.equals("")) {
											popupWindow=new FilterPopupWindow(TypeListActivity.this,conditions_hash);
											popupWindow.setAnimationStyle(R.anim.activity_in_right_left_anim);
										}else {
											if (popupWindow==null) {
												popupWindow=new FilterPopupWindow(TypeListActivity.this,conditions_hash);
												popupWindow.setAnimationStyle(R.anim.activity_in_right_left_anim);
											}
										}
										popupWindow.showFilterPopup(tv_sx);
									}
								});
								// A page-1 response turns pull-to-refresh off; any later page
								// turns it back on and resets the refresh time.
								if(page==1){
									mListView.setPullRefreshEnable(false);
								}else{
									mListView.setPullRefreshEnable(true);
									mListView.setRefreshTime();
								}
								// An empty page binds a new adapter over whatever products already
								// holds and turns load-more off until a later response with items
								// turns it back on.
								if(list.size()==0){
									adapter=new TypeListAdapter(TypeListActivity.this, products);
									mListView.setAdapter(adapter);
									mListView.setPullLoadEnable(false);
								}else{
									// A non-empty products means a page is already shown, so the new
									// items are appended to the list the current adapter holds. An
									// empty products (page 1, or after a clear) gets the data array
									// parsed a second time into a new list that becomes products and
									// backs a new adapter.
									if (products != null && products.size() > 0) {
										if(list!=null&&list.size()>0){
											mListView.setPullLoadEnable(true);
											products.addAll(list);
											adapter.notifyDataSetChanged();
										}
									}else{
										products = gson.fromJson(json.getString("data"), 
												new TypeToken<List<Product>>(){}.getType());
										adapter=new TypeListAdapter(TypeListActivity.this, products);
										mListView.setAdapter(adapter);
										mListView.setPullLoadEnable(true);
									}
								}
							}else{
								// A false status toasts the server message and finishes the
								// activity.
								ToastUtil.show(TypeListActivity.this,json.getString("error_message"));
								TypeListActivity.this.finish();
							}
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.show(TypeListActivity.this,"数据解析失败");
						}
					}
					
					@Override
					public void onFailure(int errCode, String reason) {
						// The loading dialog closes whether the request succeeds or fails.
						ProgressDialogUtil.dismiss(TypeListActivity.this);
						// A failed load-more is asked for again next time.
						if (page > 1) {
							page--;
						}
					}
				});
	}
	/**
	 * 获取热门/推荐商品列表
	 */
	public void getHot(String path) {
		// path is the endpoint without a query, for example "home/hot_products" with page 2 and
		// orderKey "price,desc" gives "home/hot_products?page=2&order_key=price,desc".
		showProgressBar();
		HttpUtils.executeGet(this, path+"?page="+page+"&order_key="+orderKey+filterParams, null,
				new HttpRequestListener() {

					@Override
					public void onSuccess(String result) {
						dismissProgressBar();
						try {
							JSONObject json = new JSONObject(result);
							Log.i("TAG", result);
							// Same status, conditions_hash and pull-switch handling as getDatas.
							if (json.getBoolean("status") == true) {
								Gson gson = new Gson();
								List<Product> list = gson.fromJson(json.getString("data"), new TypeToken<List<Product>>() {
								}.getType());
								if (list.size()!=0) {
									conditions_hash=gson.fromJson(json.getString("conditions_hash"), 
											SaleAttributeVo.class);
									tv_sx.setVisibility(View.VISIBLE);
								}else {
									tv_sx.setVisibility(View.GONE);
								}
								tv_sx.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										if (filterParams.equals("")) {
											popupWindow=new FilterPopupWindow(TypeListActivity.this,conditions_hash);
											popupWindow.setAnimationStyle(R.anim.activity_in_right_left_anim);
										}else {
											if (popupWindow==null) {
												popupWindow=new FilterPopupWindow(TypeListActivity.this,conditions_hash);
												popupWindow.setAnimationStyle(R.anim.activity_in_right_left_anim);
											}
										}
										popupWindow.showFilterPopup(tv_sx);
									}
								});
								if(page==1){
									mListView.setPullRefreshEnable(false);
								}else{
									mListView.setPullRefreshEnable(true);
									mListView.setRefreshTime();
								}
								// An empty page binds products as it stands and turns load-more
								// off.
								if (list.size() == 0) {
									adapter = new TypeListAdapter(TypeListActivity.this, products);
									mListView.setAdapter(adapter);
									mListView.setPullLoadEnable(false);
								} else {
									if (products != null && products.size() > 0) {
										if (list != null && list.size() > 0) {
											mListView.setPullLoadEnable(true);
											// This path appends through the adapter, while the
											// other three fetches add to products before notifying.
											adapter.addAll(list);
											adapter.notifyDataSetChanged();
										}
									} else {
										// First page or after a clear: the data array is parsed
										// again into the list that backs the new adapter.
										products = gson.fromJson(json.getString("data"), new TypeToken<List<Product>>() {
										}.getType());
										adapter = new TypeListAdapter(TypeListActivity.this, products);
										mListView.setAdapter(adapter);
										mListView.setPullLoadEnable(true);
									}
								}

							} else {
								ToastUtil.show(TypeListActivity.this, json.getString("error_message"));
								TypeListActivity.this.finish();
							}
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.show(TypeListActivity.this, "数据解析失败");
						}
					}

					@Override
					public void onFailure(int errCode, String reason) {
						// The progress bar closes before the page rollback.
						dismissProgressBar();
						// A failed load-more is asked for again next time.
						if (page > 1) {
							page--;
						}
					}
				});
	}
	/**
	 * 按供应商获取分类商品
	 */
	public void getTypeDatasByK() {
	    // Pages are fixed at seven items with per=7. For supplier "gome", page 1, empty orderKey
	    // and category_id 5 the URL is
	    // "supplier/gome/category_products?page=1&order_key=&per=7&category_id=5".
	    showProgressBar();
		String url;
		if (category_id!=0) {
			url="supplier/"+supplier+"/category_products?page="+page+"&order_key="+orderKey+"&per=7&category_id="+category_id+filterParams;

		}else {
			url="supplier/"+supplier+"/category_products?page="+page+"&order_key="+orderKey+"&per=7"+filterParams;

		}
		Log.i("TAG", url);
		HttpUtils.executeGet(this, url, null,
				new HttpRequestListener() {
					
					@Override
					public void onSuccess(String result) {
						// Unlike the other fetches, the progress bar closes only after the list
						// has been updated, or in the catch.
						try {
							JSONObject json = new JSONObject(result);
							if (json.getBoolean("status")== true) {
								Gson gson = new Gson();
								List<Product> list = gson.fromJson(json.getString("data"), 
										new TypeToken<List<Product>>(){}.getType());
								if (list.size()!=0) {
									conditions_hash=gson.fromJson(json.getString("conditions_hash"), 
											SaleAttributeVo.class);
									tv_sx.setVisibility(View.VISIBLE);
								}else {
									tv_sx.setVisibility(View.GONE);
								}
								tv_sx.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										if (filterParams.equals("")) {
											popupWindow=new FilterPopupWindow(TypeListActivity.this,conditions_hash);
											popupWindow.setAnimationStyle(R.anim.activity_in_right_left_anim);
										}else {
											if (popupWindow==null) {
												popupWindow=new FilterPopupWindow(TypeListActivity.this,conditions_hash);
												popupWindow.setAnimationStyle(R.anim.activity_in_right_left_anim);
											}
										}
										popupWindow.showFilterPopup(tv_sx);
									}
								});
								if(page==1){
									mListView.setPullRefreshEnable(false);
								}else{
									mListView.setPullRefreshEnable(true);
									mListView.setRefreshTime();
								}
								// Empty page: bind what products holds and stop load-more;
								// non-empty: append, or rebind when products is empty.
								if(list.size()==0){
									adapter=new TypeListAdapter(TypeListActivity.this, products);
									mListView.setAdapter(adapter);
									mListView.setPullLoadEnable(false);
								}else{
									if (products != null && products.size() > 0) {
										if(list!=null&&list.size()>0){
											mListView.setPullLoadEnable(true);
											products.addAll(list);
											adapter.notifyDataSetChanged();
										}
									}else{
										products = gson.fromJson(json.getString("data"), 
												new TypeToken<List<Product>>(){}.getType());
										adapter=new TypeListAdapter(TypeListActivity.this, products);
										mListView.setAdapter(adapter);
										mListView.setPullLoadEnable(true);
									}
								}
							}else{
								// A false status toasts the server message and finishes the
								// activity.
								ToastUtil.show(TypeListActivity.this,json.getString("error_message"));
								TypeListActivity.this.finish();
							}
							dismissProgressBar();
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.show(TypeListActivity.this,"数据解析失败");
							dismissProgressBar();
						}
					}
					
					@Override
					public void onFailure(int errCode, String reason) {
						// On failure the bar closes and a load-more page is rolled back.
						dismissProgressBar();
						// A failed load-more is asked for again next time.
						if (page > 1) {
							page--;
						}
					}
				});
	}
	
	/**
	 * 搜索
	 */
	public void getDatasByK(String keyword) {
		// keyword must already be encoded; callers pass the field set by HttpUtils.encodeParam.
		// With keyword "red+pen", page 1 and orderKey "sales_num,desc" the URL is
		// "home/search?k=red+pen&page=1&order_key=sales_num,desc&personality_id=1".
		showProgressBar();
		HttpUtils.executeGet(this, "home/search?k="+ keyword+"&page="+page+"&order_key="+orderKey+"&personality_id=1"+filterParams, null,
				new HttpRequestListener() {

					@Override
					public void onSuccess(String result) {
						dismissProgressBar();
						try {
							// Every parsed response, whatever its status, restores the title bar
							// and hides the search bar.
							rl_title.setVisibility(View.VISIBLE);
							linear_search.setVisibility(View.GONE);
							JSONObject json = new JSONObject(result);
							if (json.getBoolean("status") == true) {
								Gson gson = new Gson();
								List<Product> list = gson.fromJson(json.getString("data"), new TypeToken<List<Product>>() {
								}.getType());
								if (json.getString("conditions_hash")!=null) {
									conditions_hash=gson.fromJson(json.getString("conditions_hash"), 
											SaleAttributeVo.class);
									tv_sx.setVisibility(View.VISIBLE);
								}else {
									tv_sx.setVisibility(View.GONE);
								}
								tv_sx.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										if (filterParams.equals("")) {
											popupWindow=new FilterPopupWindow(TypeListActivity.this,conditions_hash);
											popupWindow.setAnimationStyle(R.anim.activity_in_right_left_anim);
										}else {
											if (popupWindow==null) {
												popupWindow=new FilterPopupWindow(TypeListActivity.this,conditions_hash);
												popupWindow.setAnimationStyle(R.anim.activity_in_right_left_anim);
											}
										}
										popupWindow.showFilterPopup(tv_sx);
									}
								});
								// As in getDatas, only pages after the first re-enable
								// pull-to-refresh.
								if(page==1){
									mListView.setPullRefreshEnable(false);
								}else{
									mListView.setPullRefreshEnable(true);
									mListView.setRefreshTime();
								}
								// An empty result binds the current products and disables
								// load-more, so a search with no matches shows an empty list.
								if (list.size() == 0) {
									adapter = new TypeListAdapter(TypeListActivity.this, products);
									mListView.setAdapter(adapter);
									mListView.setPullLoadEnable(false);
								} else {
									if (products != null && products.size() > 0) {
										if (list != null && list.size() > 0) {
											mListView.setPullLoadEnable(true);
											products.addAll(list);
											adapter.notifyDataSetChanged();
										}
									} else {
										// The first page of a search replaces products with the
										// parsed data and binds a new adapter.
										products = gson.fromJson(json.getString("data"), new TypeToken<List<Product>>() {
										}.getType());
										adapter = new TypeListAdapter(TypeListActivity.this, products);
										mListView.setAdapter(adapter);
										mListView.setPullLoadEnable(true);
									}
								}

							} else {
								// A false status toasts the server message and finishes the
								// activity.
								ToastUtil.show(TypeListActivity.this, json.getString("error_message"));
								TypeListActivity.this.finish();
							}
						} catch (Exception e) {
							// A parse failure shows a toast and leaves the list unchanged.
							e.printStackTrace();
							ToastUtil.show(TypeListActivity.this, "数据解析失败");
						}
					}

					@Override
					public void onFailure(int errCode, String reason) {
						// On failure the bar closes and a load-more page is rolled back so the
						// same page is asked for next.
						dismissProgressBar();
						// A failed load-more is asked for again next time.
						if (page > 1) {
							page--;
						}
					}
				});
	}
}
