/*
 * Shows the shopping cart as an expandable list of groups (ShoppingAll), each holding items
 * (ShoopingItem), with a bottom bar for a select-all box, the total price and one action button.
 * getListData fetches the cart, parses it with Gson into the static lists, flattens every group's
 * items into the static list, and builds MyShopAdapter with this fragment's handler. Handler
 * messages replace that data, and every path ends in update, which derives the price, the button
 * label and the select-all state from each item's ready string "true". The action button's own
 * text is the mode: while it contains 结算 it checks out, otherwise it deletes the selected items
 * through showDialogDelete, which reloads the cart on success.
 */
package com.example.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseFragment;
import com.example.activity.LoginActivity;
import com.example.activity.Order_buyActivity;
import com.example.adapter.MyShopAdapter;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.ShoopingItem;
import com.example.model.ShoppingAll;
import com.example.util.ToastUtil;
import com.example.view.YggcExpandableListView;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingFragment extends BaseFragment {
	

	 private LinearLayout layout;
	 private CheckBox checkBox;
	 private YggcExpandableListView listView;
	 private TextView bianji;
	 private TextView popTotalPrice;
	 private TextView popRecycle;
	 /**
	  * The text of this button is read as the mode flag by update and ClickListener, so every
	  * label it takes must keep or drop 结算 on purpose.
	  */
	 public static TextView popCheckOut;
	 /**
	  * Groups as parsed from the server; getListData assigns a new list object on each successful
	  * load instead of clearing this one.
	  */
	 public static List<ShoppingAll> lists = new ArrayList<ShoppingAll>();
	 /**
	  * Items of all groups flattened in group order; the totals, the labels and the ids to delete
	  * are all read from here, not from lists.
	  */
	 public static List<ShoopingItem> list = new ArrayList<ShoopingItem>();
	 public static boolean flag = false;
	 public static ShoppingFragment shopping;  
	    /**
	     * Returns one shared instance, created on the first call and reused afterwards.
	     */
	    public static ShoppingFragment newInstance() {  
	        if (shopping == null) {  
	        	shopping = new ShoppingFragment();  
	        }  
	        return shopping;  
	    }  
	private MyShopAdapter adapter;
	  int is_use_budget;
		public static void reload(){
		}
	 @Override
	public int getContentViewLayoutId() {
		return R.layout.shopping_list;
	}

	 @Override
	public void initData() {
		initViews();
		init();
	}
	 
	 @Override
	public void reloadData() {
		getListData();
	}
	/**
	 * Returning true consumes every group click, so groups cannot be collapsed by tapping;
	 * getListData expands each group after loading.
	 */
	private void noClick(){
			listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
                return true;
			}
		});}

	private void initViews() {
		checkBox = (CheckBox) findViewById(R.id.all_check);
		listView = (YggcExpandableListView) findViewById(R.id.main_listView);
		listView.setGroupIndicator(null);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setRefreshTime();
		// Pull-to-refresh reloads the cart; stopRefresh is called as soon as getListData returns,
		// not when the response arrives.
		listView.setXListViewListener(new YggcExpandableListView.IXListViewListener() {
			public void onRefresh() {
				getListData();
				listView.stopRefresh();
			}

			public void onLoadMore() {
			}
		});
		noClick();
		popTotalPrice = (TextView) findViewById(R.id.shopTotalPrice);
		popRecycle = (TextView) findViewById(R.id.collection);
		popCheckOut = (TextView) findViewById(R.id.checkOut);
		layout = (LinearLayout)findViewById(R.id.price_relative);
		bianji = (TextView) findViewById(R.id.bianji);
		// A single listener serves both the checkout and the collection buttons and tells them
		// apart by view id.
		ClickListener clickListener = new ClickListener();
		// Applies the select-all state to the adapter and to every flattened item, stored as
		// "true"/"false" through string concatenation, then refreshes totals. Before the cart has
		// come (or when it failed) there is no adapter yet.
		checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adapter != null) {
					adapter.checkAll(checkBox.isChecked());
				}
				for(int i = 0 ;i<list.size();i++){
					list.get(i).setReady(checkBox.isChecked()+"");
				}
				update();
			}
		});
		// Toggles edit mode: 编辑 turns the action button into a red 删除, and 完成 restores 结算 and
		// calls update so the label regains its selected count.
		bianji.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String bianjiText = bianji.getText().toString();
				if(bianjiText.equals("编辑")){
					bianji.setText("完成");
					popCheckOut.setText("删除");
					popCheckOut.setBackgroundColor(getResources().getColor(R.color.red));
				}else{
					bianji.setText("编辑");
					popCheckOut.setText("结算");
					popCheckOut.setBackgroundColor(getResources().getColor(R.color.main_color));
					update();
				}
			}
		});
		popCheckOut.setOnClickListener(clickListener);
		popRecycle.setOnClickListener(clickListener);
	}

	private void init() {
		getListData();
	}
	 @Override
	 public void onResume() {
	 super.onResume();
	 }
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == 10) {
				list.clear();
				list.addAll((List<ShoopingItem>) msg.obj);
			} else if (msg.what == 11) {
				checkBox.setChecked(true);
				lists.clear();
				lists.addAll((List<ShoppingAll>) msg.obj);
				list.clear();
				for (int i = 0; i < lists.size(); i++) {
					list.addAll(lists.get(i).getItems());
				}
			} else if (msg.what == 12) {
				checkBox.setChecked(false);
				lists.clear();
				lists.addAll((List<ShoppingAll>) msg.obj);
				list.clear();
				for (int i = 0; i < lists.size(); i++) {
					list.addAll(lists.get(i).getItems());
				}
			}

			update();
		}

	};

	private void getListData() {
		// 网络请求购物车列表数据
		String url = "cart/new_cart";
		// The token is appended only when it is not the literal string "null"; otherwise the cart
		// is requested without it.
		if(!(AbaseApp.getToken().equals("null"))){
			url = "cart/new_cart?access_token="+AbaseApp.getToken();
		}
		// Dismissed in onSuccess by dismissProgressBar and in onFailure by dismissAllProgressBar.
		showProgressBar();
		HttpUtils.executeGet(getActivity(), url,null
				, new HttpRequestListener() {
					
					@SuppressWarnings("static-access")
					@Override
					public void onSuccess(String result) {
						dismissProgressBar();
						try {
							final JSONObject json = new JSONObject(result);
							if(json.getBoolean("status")){
							Gson gson = new Gson();
							list = new ArrayList<ShoopingItem>();
							lists = new ArrayList<ShoppingAll>();
							 lists = gson.fromJson(json.getString("data"), new TypeToken<List<ShoppingAll>>() {}.getType());
							 // The handler is passed into the adapter, which links adapter events
							 // to this fragment's handleMessage.
							 adapter = new MyShopAdapter(getActivity(), lists,
									handler);
					        listView.setAdapter(adapter);
						     // Flattening and expanding share one loop, so group i is expanded
						     // just after its items are added.
						     for(int i = 0;i<lists.size();i++){
						    	 list.addAll(lists.get(i).getItems());
						    	 listView.expandGroup(i);
						     }
					       update();
						
						}else{
							ToastUtil.show(getActivity(), json.getString("error_message"));
							 // On status false the adapter is rebuilt over whatever lists still
							 // holds (the previous load, or empty at first); list is left as it
							 // was and update is not called.
							 adapter = new MyShopAdapter(getActivity(), lists,
										handler);
						        listView.setAdapter(adapter);
						}
						}catch (JSONException e) {
							ToastUtil.show(getActivity(), "数据解析异常");
							e.printStackTrace();
						}
					}
					@Override
					public void onFailure(int errCode, String reason) {
						dismissAllProgressBar();
					}
				});

	}
	

	private void goCheckOut() {
		Intent in = new Intent(getActivity(),Order_buyActivity.class);
		startActivity(in);
	}

	/**
	 * Sums num × price over ready items; num must parse as an int and price as a double. Example:
	 * items 2 × "9.90" and 1 × "5" give 24.8.
	 */
	private float getTotalPrice() {
		float totalPrice = 0.0f;
		for (int i = 0; i < list.size(); i++) {
			ShoopingItem bean = list.get(i);
			// 检查打钩的
			if (bean.getReady().equals("true")) {
				totalPrice += Integer.parseInt(bean.getNum())
						* Double.parseDouble(bean.getPrice());
			}
		}
		return totalPrice;
	}

	/**
	 * The count is the sum of quantities, not of lines: ready items with nums 2 and 3 give
	 * "结算(5)", and no ready item gives plain "结算".
	 */
	private String getAllReadyNum() {
		int num = 0;
		int numj = 0;
		for (int i = 0; i < list.size(); i++) {
			ShoopingItem bean = list.get(i);
			if (bean.getReady().equals("true")) {
				num = num+Integer.parseInt(bean.getNum());
			} else {
				numj = numj+0;
			}
		}
		String result = "";
		if (list.size() == 0 || num == 0) {
			result = "结算";
		} else {
			result = "结算(" + num + ")";
		}
		return result;
	}

	/**
	 * 更新界面视图
	 */
	private void update() {
		double total = getTotalPrice();
		// Two decimal places, so a total of 24.8 shows as "24.80".
		DecimalFormat myformat = new DecimalFormat("0.00");
        String    price   =   myformat.format(total);
		if (total > 0) {
			popTotalPrice.setVisibility(View.VISIBLE);
			popTotalPrice.setText("合计：￥" + price);
		} else {
			popTotalPrice.setText("");
			popTotalPrice.setVisibility(View.GONE);
		}
		// In checkout mode the label is refreshed with the count; in delete mode it stays 删除.
		if (popCheckOut.getText().toString().contains("结算")) {
			popCheckOut.setText(getAllReadyNum());
		} else {
			popCheckOut.setText("删除");
		}
		int num = list.size();
		int readyCount = 0;
		for (int i = 0; i < list.size(); i++) {
			ShoopingItem bean = list.get(i);
			if (bean.getReady().equals("true")) {
				readyCount++;
			}
		}
		// With an empty list readyCount and size are both 0, so the box is checked, but the block
		// below hides it.
		if (readyCount == list.size()) {
			checkBox.setChecked(true);
		} else {
			checkBox.setChecked(false);
		}
		if (num > 0) {
			checkBox.setVisibility(View.VISIBLE);
			popCheckOut.setVisibility(View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
		} else {
			checkBox.setVisibility(View.GONE);
			popCheckOut.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
		}
	}

	/**
	 * In delete mode both buttons delete the selected items. In checkout mode the checkout button
	 * rejects a bare 结算 (no count means nothing selected) and otherwise opens Order_buyActivity,
	 * while the collection button shows a toast and opens LoginActivity.
	 */
	private final class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.checkOut) {
				if (!popCheckOut.getText().toString().contains("结算")) {
					String shopIndex = deleteOrCheckOutShop();
					// Compared against the exact prompt text that deleteOrCheckOutShop returns, so
					// the two strings must stay identical.
					if (shopIndex.equals("请选择需要移除的商品")) {
						Toast.makeText(getActivity(), shopIndex,
								Toast.LENGTH_SHORT).show();
					} else {
						// 删除购物车中选定的商品
						showDialogDelete(shopIndex);
					}
				} else {
					if (popCheckOut.getText().toString().equals("结算")) {
						Toast.makeText(getActivity(), "请选择您所需购买的商品",
								Toast.LENGTH_SHORT).show();
					} else {
						goCheckOut();
					}
				}
			} else {
				if (!popCheckOut.getText().toString().contains("结算")) {
					String shopIndex = deleteOrCheckOutShop();
					if (shopIndex.equals("请选择需要移除的商品")) {
						Toast.makeText(getActivity(), shopIndex,
								Toast.LENGTH_SHORT).show();
					} else {
						// 删除购物车中选定的商品
						showDialogDelete(shopIndex);
					}
				} else {
					ToastUtil.show(getActivity(), "请先进行登陆");
					Intent loginIntent = new Intent(getActivity(),LoginActivity.class);
					ShoppingFragment.this.startActivity(loginIntent);
				}
			}
		}
	}

	/**
	 * 删除或者结算购物车商品
	 */
	private String deleteOrCheckOutShop() {
		String result;
		StringBuffer sb = new StringBuffer();
		// Joins the product ids of ready items with "_": ids 12 and 34 become "12_34" once the
		// trailing "_" is removed below.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getReady().equals("true")) {
				sb.append(list.get(i).getProduct_id());
				sb.append("_");
			}
		}
		if (sb.toString().length() == 0) {
			result = "请选择需要移除的商品";
		} else {
			sb.deleteCharAt(sb.length() - 1);
			Log.i("TAG", sb.toString());
			result = sb.toString();
		}
		return result;
	}

	/**
	 * The dialog's count is the number of ids in shopIds. On success the cart is reloaded. If the
	 * server reports that login is required, the token is removed and all activities are finished.
	 * A request failure shows its reason.
	 */
	private void showDialogDelete(final String shopIds) {
		final String[] delShopIndex = shopIds.split("_");
		new AlertDialog.Builder(getActivity())
				.setMessage("您确定删除这" + delShopIndex.length + "商品吗？")
				.setPositiveButton("确定",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The request runs only from the positive button; the negative
								// button has no listener and just closes the dialog.
								showProgressBar();
								// The whole "_"-joined id string is sent as a single product_id
								// value.
								String url = "cart/rm?product_id="+ shopIds+"&access_token="+AbaseApp.getToken();
								HttpUtils
										.executeGet(getActivity(), url,null,
												new HttpRequestListener() {
													
													@Override
													public void onSuccess(String result) {
														dismissProgressBar();
														try {
															final JSONObject json = new JSONObject(result);
															if(json.getBoolean("status")){
																getListData();
															}else{
																ToastUtil.show(getActivity(), json.getString("error_message"));
																// Matches the exact error text from the server; any
																// other message only shows the toast.
																if(json.getString("error_message").equals("请先登录")){
																	AbaseApp.removeToken();
																	Abase.getActManager().finishAllActivity();
																}
																
															}
														}catch (JSONException e) {
															ToastUtil.show(getActivity(), "数据解析异常");
															e.printStackTrace();
														}
													}
													@Override
													public void onFailure(int errCode, String reason) {
														dismissProgressBar();
														ToastUtil.show(getActivity(), reason);
													}
												});

							}
						}).setNegativeButton("取消", null)
				.create().show();
	}
}
