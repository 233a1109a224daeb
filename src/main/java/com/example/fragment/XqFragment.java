/*
 * Shows one product's details in a fragment. It fills text fields, an image pager with dot
 * indicators, a review list and a picker for the same product from other suppliers, and it asks
 * the server whether the product is in stock for the saved delivery area. onCreateView restores
 * the model if needed, inflates the layout once, then calls initView to bind views and click
 * handlers and initData to fill content. The buy button opens AddressActivity with request code
 * 200; a result of 202 saves the chosen address in AbaseApp and reruns getStock. The stock reply
 * updates the host DetailsActivity's cart button and isBuy flag.
 */
package com.example.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.activity.AddressActivity;
import com.example.activity.DetailsActivity;
import com.example.activity.LoginActivity;
import com.example.adapter.ReviewAdapter;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.MyAddress;
import com.example.model.Product_xq;
import com.example.model.customer_review;
import com.example.util.ToastUtil;
import com.example.view.ActionSheetDialog;
import com.example.view.ActionSheetDialog.OnSheetItemClickListener;
import com.example.view.ActionSheetDialog.SheetItemColor;
import com.example.view.MyScrollView;
import com.example.view.NoScrollListView;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the lint check against a fragment constructor with arguments, since this one takes its
 * product model in the constructor. The model is also kept in the arguments, from which a fragment
 * that the system rebuilds through the no-argument constructor takes it back.
 */
@SuppressLint("ValidFragment")
public class XqFragment extends Fragment implements OnClickListener {

	/**
	 * Product data read by initView, initData and getStock; it comes from the constructor or,
	 * after recreation, from the "productModel" argument.
	 */
	private Product_xq productModel;
	/**
	 * Root view, inflated once and reused on later onCreateView calls for as long as this fragment
	 * instance lives.
	 */
	private View view;
	private ViewPager good_detail_vp;
	private LinearLayout good_detail_image_circleimg;
	private TextView tv_name, market_price, market, price, brand_name, sales_total, sku, opinion_tel, sku_code, sday,
			tv_canshu;
	private ImageLoader imageLoader;
	/**
	 * Pager pages; initData always adds at least one, so the pager and the dot list are never
	 * empty.
	 */
	private List<ImageView> viewlists;
	/**
	 * Dot indicators, one per page at the same index, so onPageSelected can match a page position
	 * to its dot.
	 */
	private List<View> views;
	private MyScrollView myScrollView;
	private int id;
	private NoScrollListView listview;
	private ReviewAdapter adapter;
	private List<customer_review> list;
	private TextView tv_num;
	private ImageView img_jiantou;

	/**
	 * Constructor used when the system recreates the fragment; productModel stays null until
	 * onCreateView rebuilds it from the arguments.
	 */
	public XqFragment() {
	}

	public XqFragment(Product_xq productModel) {
		this.productModel = productModel;
		Bundle args = new Bundle();
		// The model is stored as a Gson JSON string so that it survives recreation through the
		// arguments bundle.
		args.putString("productModel", new Gson().toJson(productModel));
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		if (productModel == null) {
			// A recreated instance has no model yet, so it parses the JSON that the other
			// constructor saved.
			productModel = new Gson().fromJson(getArguments().getString("productModel"), Product_xq.class);
		}
		// Only the first call inflates and fills the layout. Later calls return the same view
		// after detaching it from its old parent, because a view can have only one parent, and the
		// container's addView throws IllegalStateException if it is still attached.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_xq, null);
			initView();
			initData();
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}

		return view;
	}

	private void initView() {
		good_detail_vp = (ViewPager) view.findViewById(R.id.good_detail_vp);
		sales_total = (TextView) view.findViewById(R.id.sales_total);
		sku_code = (TextView) view.findViewById(R.id.sku_code);
		sday = (TextView) view.findViewById(R.id.sday);
		opinion_tel = (TextView) view.findViewById(R.id.opinion_tel);
		good_detail_vp.setFocusable(true);
		good_detail_vp.setFocusableInTouchMode(true);
		good_detail_vp.requestFocus();
		good_detail_image_circleimg = (LinearLayout) view.findViewById(R.id.good_detail_image_circleimg);
		myScrollView = (MyScrollView) view.findViewById(R.id.myScrollView);
		// Starts the page scrolled to the top.
		myScrollView.scrollTo(0, 0);
		tv_canshu = (TextView) view.findViewById(R.id.tv_canshu);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		market_price = (TextView) view.findViewById(R.id.market_price);
		market = (TextView) view.findViewById(R.id.market);
		price = (TextView) view.findViewById(R.id.price);
		img_jiantou = (ImageView) view.findViewById(R.id.img_jiantou);
		// The purchase-total line is shown only when the product has a sales total; otherwise it
		// is removed from the layout.
		if (productModel.getData().getProduct().getSales_total() != null) {
			sales_total.setVisibility(View.VISIBLE);
			sales_total
					.setText("该商品累积采购金额：" + productModel.getData().getProduct().getSales_total());
		} else {
			sales_total.setVisibility(View.GONE);
		}
		// Clears the text and then appends each phone entry followed by a newline; an empty array
		// leaves the view blank.
		opinion_tel.setText("");
		for (int i = 0; i < productModel.getData().getOpinion_tel().length; i++) {
			opinion_tel.append(productModel.getData().getOpinion_tel()[i] + "\n");
		}
		sku_code.setText("商品编码：" + productModel.getData().getProduct().getSku());
		if (productModel.getData().getProduct().getSdayinfo_str() != null)
			sday.setText(productModel.getData().getProduct().getSdayinfo_str());
		else
			sday.setText("");
		// When the product has sibling offers from other suppliers, it shows their row and arrow
		// and makes that row open a picker; otherwise both are hidden.
		if (productModel.getData().getBrothers().size() >= 1) {
			view.findViewById(R.id.state_gys).setVisibility(View.VISIBLE);
			img_jiantou.setVisibility(View.VISIBLE);
			String strs[] = new String[productModel.getData().getBrothers().size()];
			for (int i = 0; i < productModel.getData().getBrothers().size(); i++) {
				strs[i] = productModel.getData().getBrothers().get(i).getEmall_name() + "\t"
						+ productModel.getData().getBrothers().get(i).getPrice();
			}
			view.findViewById(R.id.fwrx).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A new sheet is built on each click and can be closed only by choosing an
					// item.
					ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity()).builder()
							.setCancelable(false).setCanceledOnTouchOutside(false);
					// One item per sibling, labelled with its mall name, a tab and a ¥ price.
					for (int i = 0; i < productModel.getData().getBrothers().size(); i++) {
						actionSheetDialog.addSheetItem(
								productModel.getData().getBrothers().get(i).getEmall_name() + "\t¥"
										+ productModel.getData().getBrothers().get(i).getPrice(),
								SheetItemColor.Blue, new OnSheetItemClickListener() {
									@Override
									public void onClick(int which) {
										Intent in = new Intent(getActivity(), DetailsActivity.class);
										// The sheet's item number is shifted down by one to index
										// the siblings, so which = 1 selects the first one. A new
										// DetailsActivity opens for that id, and finishing the
										// current activity makes the new one replace it.
										in.putExtra("id", productModel.getData().getBrothers().get(which-1).getId());
										getActivity().startActivity(in);
										getActivity().finish();
									}
								});
					}
					actionSheetDialog.show();
				}
			});
		} else {
			img_jiantou.setVisibility(View.GONE);
			view.findViewById(R.id.state_gys).setVisibility(View.GONE);
		}
		// setFlags replaces all paint flags, so anti-aliasing is set together with the
		// strike-through that marks the market price as crossed out.
		market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

		sku = (TextView) view.findViewById(R.id.sku);
		brand_name = (TextView) view.findViewById(R.id.brand_name);
		tv_num = (TextView) view.findViewById(R.id.tv_num);
		
		view.findViewById(R.id.order_into).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = new Intent();
				// A token equal to the string "null" counts as logged out and sends the user to
				// LoginActivity instead. Request code 200 is the one that onActivityResult
				// handles.
				if (! AbaseApp.getToken().equals("null")) {
					in.setClass(getActivity(), AddressActivity.class);
					in.putExtra("order_buy", 1);
					in.putExtra("isWhat", 1);
					startActivityForResult(in, 200);
				}
				else {
					in.setClass(getActivity(), LoginActivity.class);
					startActivity(in);
				}		
			}
		});
	}

	/**
	 * Builds the relative path "products/{id}/check_stock" and adds "?area_id=" only when the
	 * saved address has a non-empty "air_id". The city label shows the saved name, or a fixed
	 * default district when no address is saved.
	 */
	public void getStock() {
		StringBuffer url = new StringBuffer();
		url.append("products/" + productModel.getData().getProduct().getId() + "/check_stock");
		if (AbaseApp.getAddress() != null) {
			HashMap<String, String> hash = AbaseApp.getAddress();
			String name = hash.get("name");
			String areaId = hash.get("air_id");
			if (!areaId.equals("")) {
				url.append("?area_id="+areaId);
			}
			((TextView) view.findViewById(R.id.city_name)).setText(name);
		}
		else {
			((TextView) view.findViewById(R.id.city_name)).setText("北京市海淀区");
		}
		// The callback writes into this fragment's views and casts the host to DetailsActivity, so
		// the fragment must be hosted by DetailsActivity with its view created. A reply that comes
		// after the fragment has left its activity is dropped.
		HttpUtils.executeGet(getActivity(),url.toString(), null, new HttpRequestListener() {
			@Override
			public void onSuccess(final String result) {
				Log.i("TAG", result);
				// The reply may come after the fragment has left its activity; it is then ignored.
				if (getActivity() == null) {
					return;
				}
				try {
					JSONObject js = new JSONObject(result);
					// A false "status" only shows the server's error_message; the stock, cart and
					// cash views are left as they were.
					if (js.getBoolean("status")) {
						JSONObject json = new JSONObject(js.getString("data"));
						// In stock: shows the "limit" value, shows the tv_y label, colours the
						// cart button and lets the host allow buying. Out of stock: shows the
						// out-of-stock text, greys the button and clears isBuy.
						if (json.getBoolean("stock")) {
							((TextView) view.findViewById(R.id.tv_stock)).setText(json.getString("limit"));
							((TextView) view.findViewById(R.id.tv_y)).setVisibility(View.VISIBLE);
							((DetailsActivity) getActivity()).add_shoppingCar
									.setBackgroundColor(getActivity().getResources().getColor(R.color.buyShopping));
							((DetailsActivity) getActivity()).isBuy = true;
						} else {
							((TextView) view.findViewById(R.id.tv_stock)).setText("暂时无货");
							((TextView) view.findViewById(R.id.tv_y)).setVisibility(View.GONE);
							((DetailsActivity) getActivity()).add_shoppingCar
									.setBackgroundColor(getActivity().getResources().getColor(R.color.gray1));
							((DetailsActivity) getActivity()).isBuy = false;
						}
						// The cash-on-delivery line appears only when the reply has a "cash" key;
						// its boolean picks the supported or not-supported text.
						if (json.has("cash")) {
							((TextView)view.findViewById(R.id.cash)).setVisibility(View.VISIBLE);
							if (json.getBoolean("cash")){
								((TextView)view.findViewById(R.id.cash)).setText("支持货到付款");
							}else{
								((TextView)view.findViewById(R.id.cash)).setText("不支持货到付款");
							}
						}else{
							((TextView)view.findViewById(R.id.cash)).setVisibility(View.GONE);
						}
					}else{
						ToastUtil.show(getActivity(), js.getString("error_message"));
					}
				} catch (JSONException e) {
					ToastUtil.show(getActivity(), "解析数据异常");
					getActivity().finish();
				}
			}

			@Override
			public void onFailure(int errCode, String reason) {
				if (getActivity() == null) {
					return;
				}
				ToastUtil.show(getActivity(), reason);
				getActivity().finish();
			}
		});
	}

	private void initData() {
		// The stock request is started first, so it runs while the rest of the page is built.
		getStock();
		imageLoader = ImageLoader.getInstance();
		viewlists = new ArrayList<ImageView>();
		// While loading it shows the banner placeholder; on failure it shows the same image and
		// for an empty URI the launcher icon. It caches in memory and on disk and decodes to
		// RGB_565, which uses two bytes per pixel instead of four.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.banner_top)
				.showImageOnFail(R.drawable.banner_top).showImageForEmptyUri(R.drawable.ic_launcher).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		 // Picks the image source in this order: the product_info image list when non-empty, else
		 // the cover URL, else a local banner image. Each branch adds at least one page.
		 if (productModel.getData().getProduct_info() != null && productModel.getData().getProduct_info().getImages_url()!=null && productModel.getData().getProduct_info().getImages_url().size()>0) {
			for (int i = 0; i < productModel.getData().getProduct_info().getImages_url().size(); i++) {
				ImageView img = new ImageView(getActivity());
				img.setScaleType(ScaleType.FIT_CENTER);
				img.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				Log.i("TAG", productModel.getData().getProduct_info().getImages_url().get(i));
				// Image paths in the model are relative, so the shop host is put in front of each
				// one.
				imageLoader.displayImage("http://mall.shop.example" + productModel.getData().getProduct_info().getImages_url().get(i),
						img, options);
				viewlists.add(img);
			}
		} else if (productModel.getData().getProduct().getCover_url() != null) {
			ImageView img = new ImageView(getActivity());
			img.setScaleType(ScaleType.FIT_CENTER);
			imageLoader.displayImage("http://mall.shop.example" + productModel.getData().getProduct().getCover_url(), img,
					options);
			viewlists.add(img);
		}else {
			ImageView img = new ImageView(getActivity());
			img.setScaleType(ScaleType.CENTER_INSIDE);
			// The placeholder takes the pager's height from its layout params so that it fills the
			// banner area.
			img.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, good_detail_vp.getLayoutParams().height));
			img.setImageResource(R.drawable.banner_top);
			viewlists.add(img);
		}
		tv_name.setText(productModel.getData().getProduct().getName());
		// With a price, it shows that price plus the market reference price, struck through.
		// Without one, the market price is shown in the price field and the reference line stays
		// empty.
		if (productModel.getData().getProduct().getPrice() != null) {
			price.setText(productModel.getData().getProduct().getPrice()+ "");
			market.setText("\t\t市场参考：");
			market_price.setText(productModel.getData().getProduct().getMarket_price());
		} else {
			price.setText(productModel.getData().getProduct().getMarket_price());
		}
		// The brand_name view shows the supplier name and the sku view the supplier phone.
		brand_name.setText(productModel.getData().getSupplier_name());
		sku.setText(productModel.getData().getSupplier_tel());
		views = new ArrayList<View>();
		if (viewlists.size() > 0) {
			for (int i = 0; i < viewlists.size(); i++) {
				View v = new View(getActivity());
				// Each dot is 14×6 with margins given in raw pixels, not scaled for screen
				// density.
				LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(14, 6);
				dotParams.setMargins(5, 10, 5, 30);
				v.setLayoutParams(dotParams);
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.xq_no_chooise));
				views.add(v);
				good_detail_image_circleimg.addView(v);
			}
			// The first page is the one shown at start, so its dot starts selected.
			views.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.xq_chooise));
		}
		final MyAdapter myadapter = new MyAdapter();
		good_detail_vp.setCurrentItem(0);
		good_detail_vp.setAdapter(myadapter);
		good_detail_vp.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Marks the dot at the selected position and resets all the others.
				for (int i = 0; i < views.size(); i++) {
					if (position == i)
						views.get(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.xq_chooise));
					else
						views.get(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.xq_no_chooise));
				}
			}
		});

		list = new ArrayList<customer_review>();
		listview = (NoScrollListView) view.findViewById(R.id.review);
		if (productModel.getData().getCustomer_review().size() > 0) {
			for (customer_review review : productModel.getData().getCustomer_review()) {
				list.add(review);
			}
		}
		// The adapter also gets the product and supplier names for its rows.
		adapter = new ReviewAdapter(list, getActivity(), 1, productModel.getData().getProduct().getName(), productModel
				.getData().getSupplier_name());
		listview.setAdapter(adapter);
		// Sets the list's height to the sum of its rows so that every review shows inside the
		// scrolling page.
		setListViewHeightBasedOnChildren(listview);
		tv_num.setText(list.size() + "");
	}

	/**
	 * Serves the ImageViews in viewlists as pages, reusing the same objects. destroyItem removes
	 * nothing, so pages stay attached, and isViewFromObject compares by identity because
	 * instantiateItem returns the page itself.
	 */
	private class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return viewlists.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			View page;
			// The page index is the position modulo the page count; with 3 pages, position 2 maps
			// to page 2.
			if (position % viewlists.size() < 0) {
				page = viewlists.get(viewlists.size() + position);
			} else {
				page = viewlists.get(position % viewlists.size());
			}
			// 如果View已经在之前添加到了一个父组件，则必须先remove，否则会抛出IllegalStateException。
			ViewParent vp = page.getParent();
			// A reused page may still sit in the pager from an earlier call, so it is detached
			// before being added again.
			if (vp != null) {
				ViewGroup parent = (ViewGroup) vp;
				parent.removeView(page);
			}
			((ViewPager) container).addView(page);
			return page;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 200 with result 202 is handled. The address name saved is province + city +
		// county, together with its area id, and the stock query then reruns for that area.
		if ( requestCode == 200) {
			switch (resultCode) {
			case 202:
				MyAddress myAddress = (MyAddress) data.getSerializableExtra("address");
				AbaseApp.SaveAddress(myAddress.getProvince() + myAddress.getCity() + myAddress.getCounty(),
						myAddress.getArea_id() + "");
				getStock();
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 动态设置ListView的高度
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// The list's adapter must be a ReviewAdapter; with no adapter the height is left
		// unchanged.
		ReviewAdapter listAdapter = (ReviewAdapter) listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			// Each row is built with no recycled view and measured with (0, 0), that is
			// UNSPECIFIED specs, so it reports its natural height.
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Height is the sum of the rows plus one divider between each pair; three rows of 100 px
		// with 2 px dividers give 300 + 2 × 2 = 304.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

}
