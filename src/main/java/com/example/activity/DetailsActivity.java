/*
 * Product detail screen. initUI reads the product id and an optional ISGZ preset from the intent,
 * then calls initUi, which builds the views and starts loadProduct, then initClick. loadProduct
 * fetches the product, syncs the follow checkbox with the server, and fills a three-page ViewPager
 * that the tab rows switch between. The follow checkbox chooses a follow or unfollow request from
 * the shared marked flag. The add-to-cart button sends cart/change, keeps num equal to the
 * server's count for this product, and shows the total cart quantity on a badge. A token equal to
 * the string "null" counts as logged out throughout.
 */
package com.example.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.db.MessageListDao;
import com.example.fragment.GoodsInfo;
import com.example.fragment.StandardParameterFragment;
import com.example.fragment.XqFragment;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.Product_xq;
import com.example.model.ShoopingItem;
import com.example.util.ProgressDialogUtil;
import com.example.util.ToastUtil;
import com.example.view.IndexViewPager;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.maxwin.view.BadgeView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情页面
 */
public class DetailsActivity extends BaseActivity implements OnClickListener {

	private RelativeLayout r_more;
	public Button add_shoppingCar;
	private TextView GO_shoppingCar;
	private IndexViewPager viewPager;
	private FragmentPagerAdapter pagerAdapter;
	private RelativeLayout r_back;
	/**
	 * loadProduct replaces this with a new list. The adapter's getCount and getItem read the field
	 * itself, so they see the current list.
	 */
	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	// 三个要切换的选项
	private LinearLayout tv_sp, tv_pl, tv_xq;
	/**
	 * One underline per tab row. The onClick tab cases keep exactly one of them visible.
	 */
	private View v_sp, v_xq, v_pl;
	private XqFragment xq;
	/**
	 * 加入购物车里面的数量
	 */
	int num = 0;

	/**
	 * Must run after initUi, because every view it wires is looked up there. initUI calls the two
	 * in that order.
	 */
	private void initClick() {

		add_shoppingCar.setOnClickListener(this);
		GO_shoppingCar.setOnClickListener(this);
		tv_pl.setOnClickListener(this);
		tv_sp.setOnClickListener(this);
		tv_xq.setOnClickListener(this);
		r_back.setOnClickListener(this);
		r_more.setOnClickListener(this);

	}

	/**
	 * Whether the product counts as followed on this screen. The next checkbox click sends a
	 * follow request when this is false and an unfollow request when it is true.
	 */
	private boolean marked = false;
	/**
	 * Only the value "yes" presets the box as checked. initUI turns a missing extra into "".
	 */
	private String ISGZ = "";
	private CheckBox check_guanzhu;
	private MessageListDao messageListDao;

	private void initUi() {
		add_shoppingCar = (Button) findViewById(R.id.add_shoppingCar);
		GO_shoppingCar = (TextView) findViewById(R.id.GO_shoppingCar);
		// The badge is attached to the go-to-cart view and later shows the total number of items
		// in the cart.
		badgeView = new BadgeView(this, GO_shoppingCar);
		v_pl = findViewById(R.id.v_pl);
		v_sp = findViewById(R.id.v_sp);
		v_xq = findViewById(R.id.v_xq);
		tv_sp = (LinearLayout) findViewById(R.id.sp);
		tv_xq = (LinearLayout) findViewById(R.id.xq);
		tv_pl = (LinearLayout) findViewById(R.id.pl);
		viewPager = (IndexViewPager) findViewById(R.id.vp);
		r_back = (RelativeLayout) findViewById(R.id.btn_back_menu);
		r_more = (RelativeLayout) findViewById(R.id.btn_more);
		findViewById(R.id.tv_kefu).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// 商品还没加载完时同样当作没有客服电话
						if (productModel == null || productModel.getData().getSupplier_tel().length() < 1) {
							ToastUtil.show(DetailsActivity.this, "该商品暂无客服电话");
						} else {
							// 用intent启动拨打电话
							Intent intent = new Intent(Intent.ACTION_DIAL, Uri
									.parse("tel:"
											+ productModel.getData().getSupplier_tel()
													.replace("-", "")));
							startActivity(intent);
						}
					}
				});
		check_guanzhu = (CheckBox) findViewById(R.id.check_guanzhu);
		// Only a preset from the caller. loadProduct overwrites it with the server's is_mark once the
		// product loads.
		if (ISGZ.equals("yes")) {
			check_guanzhu.setChecked(true);
		} else {
			check_guanzhu.setChecked(false);
		}
		check_guanzhu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A CheckBox toggles itself before this listener runs, so when the user is logged
				// out the box is unchecked again before the login screen opens.
				if (AbaseApp.getToken().equals("null")) {
					check_guanzhu.setChecked(false);
					Intent in = new Intent(DetailsActivity.this,
							LoginActivity.class);
					startActivity(in);

				} else {
					if (marked == false) {
						ProgressDialogUtil.showLoading(DetailsActivity.this);
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("access_token", AbaseApp.getToken());
						// Adding "" converts the int product id into the string the map needs.
						map.put("product_id", id + "");
						HttpUtils.executePost("user_marks", map,
								new HttpRequestListener() {
									@Override
									public void onSuccess(String result) {
										ProgressDialogUtil
												.dismiss(DetailsActivity.this);
										try {
											JSONObject js = new JSONObject(
													result);
											Boolean status = js
													.getBoolean("status");
											if (status) {
												JSONObject json = new JSONObject(
														js.getString("data"));
												isShow = true;
												ToastUtil.show(
														DetailsActivity.this,
														json.getString("msg"));
												// The box and the flag both become "followed" only
												// when the server reports success.
												check_guanzhu.setChecked(true);
												marked = true;
											} else {
												ToastUtil
														.show(DetailsActivity.this,
																js.getString("error_message"));
												// This exact error text triggers a clearing of the
												// stored token and opens the login screen.
												if (js.getString("error_message")
														.equals("请先登录")) {
													AbaseApp.removeToken();
													Intent in = new Intent(
															getApplicationContext(),
															LoginActivity.class);
													startActivity(in);
												}

											}
										} catch (JSONException e) {
											ToastUtil.show(
													DetailsActivity.this, "数据解析异常");
										}

									}

									@Override
									public void onFailure(int errCode,
											String reason) {
										ProgressDialogUtil
												.dismiss(DetailsActivity.this);
										ToastUtil
												.show(DetailsActivity.this,
														reason);
									}
								});
					} else {
						ProgressDialogUtil.showLoading(DetailsActivity.this);
						// The unfollow call is a GET on user_marks/<id> with the token and product
						// id in the query. Its success branch unchecks the box.
						HttpUtils.executeGet(
								DetailsActivity.this,
								"user_marks/" + id + "?access_token="
										+ AbaseApp.getToken() + "&product_id="
										+ id,
								null,
								new HttpRequestListener() {
									@Override
									public void onSuccess(String result) {
										ProgressDialogUtil
												.dismiss(DetailsActivity.this);
										try {
											JSONObject js = new JSONObject(
													result);
											Boolean status = js
													.getBoolean("status");
											if (status) {
												JSONObject json = new JSONObject(
														js.getString("data"));
												isShow = true;
												ToastUtil.show(
														DetailsActivity.this,
														json.getString("msg"));
												check_guanzhu.setChecked(false);
												marked = false;
											} else {
												ToastUtil
														.show(DetailsActivity.this,
																js.getString("error_message"));
												// When the server refuses the unfollow, the box and
												// the flag go back to "followed".
												check_guanzhu.setChecked(true);
												marked = true;
												if (js.getString("error_message")
														.equals("请先登录")) {
													AbaseApp.removeToken();
													Intent in = new Intent(
															getApplicationContext(),
															LoginActivity.class);
													startActivity(in);
												}
											}
										} catch (JSONException e) {
											ToastUtil.show(
													DetailsActivity.this, "数据解析异常");
										}
									}

									@Override
									public void onFailure(int errCode,
											String reason) {
										ProgressDialogUtil
												.dismiss(DetailsActivity.this);
										ToastUtil
												.show(DetailsActivity.this,
														reason);
										check_guanzhu.setChecked(true);
										marked = true;
									}
								});
						// Cleared as soon as the request is sent, without waiting for the reply.
						// A failed unmark sets it (and the box) back, so the next click retries it.
						marked = false;
					}
				}
			}
		});

		loadProduct();
	}

	/**
	 * Stays null until loadProduct succeeds. The customer-service click checks for null for that
	 * reason.
	 */
	private Product_xq productModel;

	public void loadProduct() {
		// Called here from initUi on the main thread, where runOnUiThread runs the task at once.
		runOnUiThread(new Runnable() {
			public void run() {
				showProgressBar();
				StringBuffer url = new StringBuffer();
				url.append("products/" + id);
				// The token is added only when logged in. Anonymous requests ask for products/<id>
				// alone.
				if (!AbaseApp.getToken().equals("null")) {
					url.append("?access_token=" + AbaseApp.getToken());
				}
				Log.i("TAG", "products/" + id);
				HttpUtils.executeGet(DetailsActivity.this, url.toString(), null,
						new HttpRequestListener() {

							@Override
							public void onSuccess(String result) {
								ProgressDialogUtil.dismiss(DetailsActivity.this);
								try {
									Log.i("TAG", result);
									JSONObject js = new JSONObject(result);
									Boolean status = js.getBoolean("status");
									if (status) {
										Gson gson = new Gson();
										// The whole reply is mapped to Product_xq, not just its
										// data part.
										productModel = gson.fromJson(
												result,
												Product_xq.class);
										Log.i("iphone","phoneNumber:"+productModel.getData().getSupplier_tel());
										// The server's is_mark overrides the ISGZ preset and
										// resyncs marked, so the checkbox and the next request
										// agree.
										check_guanzhu.setChecked(productModel
												.getData().getIs_mark());
										marked = productModel.getData()
												.getIs_mark();

										// The list order matches the tab indices: 0 is XqFragment
										// (sp tab), 1 is GoodsInfo (xq tab), and 2 is
										// StandardParameterFragment with the customer reviews (pl
										// tab).
										xq = new XqFragment(productModel);
										fragmentList = new ArrayList<Fragment>();
										fragmentList.add(xq);
										fragmentList.add(new GoodsInfo(
												productModel));
										fragmentList.add(new StandardParameterFragment(
												productModel.getData()
														.getCustomer_review()));
										pagerAdapter = new FragmentPagerAdapter(
												getSupportFragmentManager()) {
											@Override
											public int getCount() {
												return fragmentList.size();
											}

											@Override
											public Fragment getItem(int position) {
												return fragmentList
														.get(position);
											}
										};
										viewPager
												.setAdapter(pagerAdapter);
										pagerAdapter.notifyDataSetChanged();

									} else {
										ToastUtil.show(DetailsActivity.this,
												js.getString("error_message"));
										// With no product to show, both a refused reply and an
										// unparsable reply close the screen.
										finish();
									}
								} catch (JSONException e) {
									ToastUtil.show(DetailsActivity.this, "解析数据异常");
									e.printStackTrace();
									finish();
								}
								dismissProgressBar();
							}

							@Override
							public void onFailure(int errCode, String reason) {
								dismissProgressBar();
								ToastUtil.show(DetailsActivity.this, reason);
								DetailsActivity.this.finish();
							}
						});
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Each tab case shows its own underline and moves the pager to the page of the same index.
		switch (v.getId()) {
			case R.id.btn_back_menu:
				finish();
				break;
			case R.id.sp:
				v_pl.setVisibility(View.GONE);
				v_xq.setVisibility(View.GONE);
				v_sp.setVisibility(View.VISIBLE);
				viewPager.setCurrentItem(0);
				break;
			case R.id.xq:
				v_xq.setVisibility(View.VISIBLE);
				v_pl.setVisibility(View.GONE);
				v_sp.setVisibility(View.GONE);
				viewPager.setCurrentItem(1);
				break;
			case R.id.pl:
				v_pl.setVisibility(View.VISIBLE);
				v_xq.setVisibility(View.GONE);
				v_sp.setVisibility(View.GONE);
				viewPager.setCurrentItem(2);
				break;
			case R.id.GO_shoppingCar:
				// Opens MainActivity with the int extra "id" = 1 and closes this screen.
				Intent in = new Intent(DetailsActivity.this, MainActivity.class);
				in.putExtra("id", 1);
				startActivity(in);
				finish();
				break;
			case R.id.add_shoppingCar:
				// When logged out, the login screen opens and no cart request is sent.
				if (AbaseApp.getToken().equals("null")) {
					Intent intent = new Intent(this, LoginActivity.class);
					startActivity(intent);
				} else {
					// isBuy is public and starts true. When it is false, the click only shows the
					// no-stock toast.
					if (isBuy == false) {
						ToastUtil.show(this, "该地区暂时无货，不能购买");
					}else {
						// After a success, num holds this product's own count in the cart.
						// With 3 of it in the cart, the next click sends num=4&set=true. Only the
						// first click after opening sends num=1 without set. A failed request
						// takes num back, so a retry does not set the count one too high.
						num++;
						ProgressDialogUtil.showLoading(this);
						shoppings = new ArrayList<ShoopingItem>();
						String addsum = "";
						if (num > 1) {
							addsum = "&set=true";
						}
						String url;
						if (!AbaseApp.getToken().equals("null")) {
							url = "cart/change?num=" + num + "&product_id=" + id
									+ "&access_token="
									+ AbaseApp.getToken() + addsum;
						} else {
							url = "cart/change?num=" + num + "&product_id=" + id
									+ addsum;
						}
						HttpUtils.executeGet(this, url, null,
								new HttpRequestListener() {

									@Override
									public void onSuccess(String result) {
										Log.i("TAG", result);
										// The raw reply is passed to SaveCookie before its status
										// is checked, so this also happens for refused replies.
										AbaseApp.SaveCookie(result);
										try {
											JSONObject json = new JSONObject(
													result);
											Boolean status = json
													.getBoolean("status");
											if (status) {
												Gson gson = new Gson();
												shoppings = new ArrayList<ShoopingItem>();
												JSONObject jsonObject = new JSONObject(
														json.getString("data"));
												shoppings = gson
														.fromJson(
																jsonObject
																		.getString("items"),
																new TypeToken<List<ShoopingItem>>() {
																}
																		.getType());
												ToastUtil.show(
														DetailsActivity.this,
														"添加购物车成功！");
												int sum = 0;
												if(shoppings.size()!=0){
													// Every item's count is added into the badge total,
													// while num is reset from the entry whose product_id
													// matches id. For example, items with counts "2" and
													// "3", where this product is the "3", give a badge
													// of 5 and num = 3.
													for (int i = 0; i < shoppings.size(); i++) {
														sum += Integer.parseInt(shoppings.get(i).getNum());
														if (shoppings.get(i).getProduct_id().equals("" + id)) {
															num = Integer.parseInt(shoppings.get(i).getNum());
														}
													}
													badgeView.setText("" + sum);
													badgeView.show();
												}else{
													// An empty item list hides the badge instead of
													// showing 0.
													badgeView.hide();
												}
												ProgressDialogUtil
														.dismiss(DetailsActivity.this);

											} else {
												ToastUtil
														.show(DetailsActivity.this,
																json.getString("error_message"));
												num--;
												ProgressDialogUtil
														.dismiss(DetailsActivity.this);
											}
										} catch (JSONException e) {
											ToastUtil.show(
													DetailsActivity.this, "数据解析异常");
											e.printStackTrace();
											ProgressDialogUtil
													.dismiss(DetailsActivity.this);
										}
									}

									@Override
									public void onFailure(int errCode,
															String reason) {
										ProgressDialogUtil
												.dismiss(DetailsActivity.this);
										ToastUtil
												.show(DetailsActivity.this,
														reason);
										num--;
									}
								});
					}
				}

				break;

			default:
				break;
		}

	}

	private List<ShoopingItem> shoppings;
	/**
	 * The product id from the "id" extra, with 0 when it is absent. It is used in the product,
	 * follow and cart URLs.
	 */
	public int id;
	public boolean isBuy=true;
	BadgeView badgeView;

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_menu_layout);
		Abase.getActManager().addActivity(this);
		id = getIntent().getIntExtra("id", 0);
		ISGZ = getIntent().getStringExtra("ISGZ");
		if (ISGZ == null) {
			ISGZ = "";
		}
		// rl_title belongs to BaseActivity and is hidden here. The layout supplies its own header
		// with the back and more controls.
		rl_title.setVisibility(View.GONE);
		initUi();
		initClick();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	private Boolean isShow = false;
}
