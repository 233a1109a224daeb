/*
 * Drives the account tab: it binds the header, the order shortcuts, the count badges and the menu
 * rows, sends each tap to another activity, and fills the screen from two server calls. initData
 * binds the views and calls getLoginData. When the token is not the literal string "null",
 * getLoginData fetches user/info and stores the Person in AbaseApp.person. It then switches
 * between the layout for user type "4" and the layout for every other type, and posts a message
 * whose handler calls getMyinfo to load the counts. onResume and onActivityResult reload the data,
 * and onClick sends logged-out users to login first.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.abase.BaseFragment;
import com.example.activity.AddressActivity;
import com.example.activity.CgznActivity;
import com.example.activity.InterTsActivity;
import com.example.activity.JJActivity;
import com.example.activity.LoginActivity;
import com.example.activity.MainActivity;
import com.example.activity.MessageActivity;
import com.example.activity.OrderActivity;
import com.example.activity.SettingActivity;
import com.example.activity.SupmanageProductsActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.httputils.NetUtil;
import com.example.model.My_InfoDemo;
import com.example.model.Person;
import com.example.swiperefreshloadlistview.ListMartActivity;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import me.maxwin.view.BadgeView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so a single switch in onClick serves every view registered in
 * initData.
 */
public class MeFragment extends BaseFragment implements OnClickListener{
	private RelativeLayout login;
	private ImageView fragment_me_set,img_fx,img_pj,img_sh,img_dfk,fragment_xiaoxi,img;
	private LinearLayout ll_order, ll_wish, ll_user_mark, ll_user_jj, l_gys_tj,ll_gys_tsjy;
	private LinearLayout ll_user_address, my_mark,invoice,ll_user_jj_gys_info,ll_gys_cjjl;
	private TextView tv_gl,tv_fx,tv_pj,tv_sh,tv_dfk,tv_type,tv_gz,tv_xy,tv_fp;
	/**
	 * Holds the instance that newInstance hands out, so the same fragment object is reused for the
	 * life of the process.
	 */
	public static MeFragment me;
	BadgeView returningBadge ,reviewBadge ,paidBadge,waitPayBadge;
	private LinearLayout ll_order_gys;
	private TextView user_name;
	@Override
	public int getContentViewLayoutId() {
		return R.layout.fragment_me;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static MeFragment newInstance() {
		if(me==null)
		me = new MeFragment();
		return me;
	}

	@Override
	public void initData() {
		fragment_me_set = (ImageView) findViewById(R.id.fragment_me_set);
		
		fragment_xiaoxi=(ImageView) findViewById(R.id.fragment_xiaoxi);
		
		//消息
		
		ll_user_mark = (LinearLayout) findViewById(R.id.ll_user_mark);
		ll_order_gys = (LinearLayout) findViewById(R.id.ll_order_gys);
		ll_order_gys.setOnClickListener(this);
		ll_order = (LinearLayout) findViewById(R.id.ll_order);
		l_gys_tj = (LinearLayout) findViewById(R.id.ll_gys_tj);
		ll_gys_cjjl = (LinearLayout) findViewById(R.id.ll_gys_cjjl);
		ll_user_address = (LinearLayout) findViewById(R.id.ll_user_address);
		ll_gys_tsjy = (LinearLayout) findViewById(R.id.ll_gys_tsjy);
		ll_user_jj_gys_info=(LinearLayout) findViewById(R.id.ll_user_jj_gys_info);
		tv_dfk = (TextView) findViewById(R.id.tv_dfk);
		tv_sh = (TextView) findViewById(R.id.tv_sh);
		tv_pj = (TextView) findViewById(R.id.tv_pj);
		tv_fx = (TextView) findViewById(R.id.tv_fx);
		login = (RelativeLayout) findViewById(R.id.login);
		my_mark = (LinearLayout) findViewById(R.id.my_mark);
		ll_user_jj = (LinearLayout) findViewById(R.id.ll_user_jj);
		ll_wish = (LinearLayout) findViewById(R.id.ll_wish);
		tv_gl = (TextView) findViewById(R.id.tv_gl);
		tv_type=(TextView) findViewById(R.id.tv_type);
		tv_gz=(TextView) findViewById(R.id.tv_gz);
		tv_xy=(TextView) findViewById(R.id.tv_xy);
		tv_fp=(TextView) findViewById(R.id.tv_fp);
		img=(ImageView) findViewById(R.id.img);
		ll_gys_tsjy.setOnClickListener(this);
		ll_user_jj.setOnClickListener(this);
		tv_gl.setOnClickListener(this);
		ll_wish.setOnClickListener(this);
		login.setOnClickListener(this);
		ll_user_mark.setOnClickListener(this);
		ll_order.setOnClickListener(this);
		ll_user_address.setOnClickListener(this);
		my_mark.setOnClickListener(this);
		ll_user_jj_gys_info.setOnClickListener(this);
		ll_gys_cjjl.setOnClickListener(this);
		fragment_me_set.setOnClickListener(this);
		img_dfk=(ImageView) findViewById(R.id.img_dfk);
		img_sh=(ImageView) findViewById(R.id.img_sh);
		img_pj=(ImageView) findViewById(R.id.img_pj);
		img_fx=(ImageView) findViewById(R.id.img_fx);
		img_dfk.setOnClickListener(this);
		l_gys_tj.setOnClickListener(this);
		img_sh.setOnClickListener(this);
		img_pj.setOnClickListener(this);
		img_fx.setOnClickListener(this);
		user_name=(TextView) findViewById(R.id.user_name);
		invoice=(LinearLayout) findViewById(R.id.invoice);
		invoice.setOnClickListener(this);
		 // In this class returningBadge and waitPayBadge are only ever hidden; the other two get counts
		 // in getMyinfo().
		 returningBadge = new BadgeView(getActivity(), img_fx);
		 reviewBadge = new BadgeView(getActivity(), img_pj);
		 paidBadge = new BadgeView(getActivity(), img_sh);
		 waitPayBadge = new BadgeView(getActivity(), img_dfk);
		// Called last because its logged-out branch writes to the text views and hides the four
		// badges created just above, which would still be null if it ran earlier.
		getLoginData();
	}

	@Override
	public void reloadData() {
		// Assumes the host is MainActivity; it clears that activity's type_id before fetching
		// again.
		MainActivity activity = (MainActivity) getActivity();
		activity.type_id = "";
		getLoginData();
	}

	public void getLoginData(){
		// There are three outcomes: with no network only a toast is shown; a token equal to the
		// string "null" means logged out and resets the header; any other token triggers the
		// fetch.
		if(NetUtil.isAvailable(getActivity())){
			if(!AbaseApp.getToken().equals("null")){
			showProgressBar();
				// The token travels as a query parameter; the progress bar shown just before is
				// dismissed in both callbacks.
				HttpUtils.executeGet(getActivity(), "user/info?access_token="+AbaseApp.getToken(), null, new HttpRequestListener() {
					@Override
					public void onSuccess(String result) {
						dismissProgressBar();
						// 页面已离开(不再挂在Activity上)时不再更新
						if(getActivity()==null){
							return;
						}
						try {
							JSONObject js = new JSONObject(result);
							if(js.getBoolean("status")){
								Gson gson = new Gson();
								// Removing every '[' and ']' character lets Gson read a
								// one-element array such as [{"a":1}] as the object {"a":1}.
								Person ps = gson.fromJson(js.getString("data").replace("[", "").replace("]", ""), Person.class);
								// onClick and the role-switch listener both read AbaseApp.person,
								// so they depend on this line having run on an earlier success.
								AbaseApp.person=ps;
								// Type "4" hides part of the host, shows the gys section, relabels
								// two entries and uses the person_gys picture; otherwise type "1"
								// gets person_me and any other type gets person_gw.
								if(ps.getUser_type().equals("4")){
									((MainActivity)getActivity()).hide();
									findViewById(R.id.cgr).setVisibility(View.GONE);
									findViewById(R.id.gys).setVisibility(View.VISIBLE);
									((TextView)findViewById(R.id.my_wish)).setText("信用分");
									((TextView)findViewById(R.id.invoce_tv)).setText("公司产品");
									img.setBackgroundDrawable(getResources().getDrawable(R.drawable.person_gys));
								}else{
									((MainActivity)getActivity()).show();
									findViewById(R.id.cgr).setVisibility(View.VISIBLE);
									findViewById(R.id.gys).setVisibility(View.GONE);
									((TextView)findViewById(R.id.my_wish)).setText("我的关注");
									((TextView)findViewById(R.id.invoce_tv)).setText("发票管理");
									if(ps.getUser_type().equals("1")){
										img.setBackgroundDrawable(getResources().getDrawable(R.drawable.person_me));
									}else{
										img.setBackgroundDrawable(getResources().getDrawable(R.drawable.person_gw));
									}
								}
							user_name.setText(ps.getReal_name());
							// getUser_types maps a type code to its display name, and the label
							// shown is the name for the current code.
							tv_type.setText(ps.getUser_types().get(ps.getUser_type()));
							AbaseApp.user_type=ps.getUser_types().get(ps.getUser_type());
							// The type field is shared with the role-switch listener below, which
							// sends it as the requested type.
							type=ps.getUser_type();
							AbaseApp.SavePerson(type);
						    // The label only becomes a role switcher when the user has more than
						    // one type.
						    if(ps.getUser_types().size()>1){
							    	tv_type.setOnClickListener(new OnClickListener() {
									
										@Override
										public void onClick(View v) {
										HashMap<String, String> hash = new HashMap<String, String>();
										hash.put("access_token", AbaseApp.getToken());
										Set<String> key=AbaseApp.person.getUser_types().keySet();
										Iterator<String> it=key.iterator();
										// pick a user type other than the current one
										while (it.hasNext()) {
											String s=it.next();
											// Compares display names, not codes. With more than
											// two types, the last differing key the iterator
											// returns wins, so the choice depends on the map's
											// iteration order. If no name differs, type keeps its
											// previous value.
											if(!AbaseApp.person.getUser_types().get(AbaseApp.person.getUser_type()).equals(AbaseApp.person.getUser_types().get(s))){
												name = AbaseApp.person.getUser_types().get(s);
												type=s;
												}
										}
										hash.put("user_type", type);
										// On success the label, the stored person, the saved type
										// and the avatar are updated; the avatar choice covers
										// only type "1" versus any other type.
										HttpUtils.executePost("user/type",hash, new HttpRequestListener() {

										@Override
										public void onSuccess(String result) {
											if(getActivity()==null){
												return;
											}
											try {
												JSONObject js = new JSONObject(result);
												if (js.getBoolean("status")) {
													ToastUtil.show(getActivity(), js.getString("data"));
													tv_type.setText(name);
													AbaseApp.person.setUser_type(type);
													AbaseApp.SavePerson(type);
													if(AbaseApp.person.getUser_type().equals("1")){
														img.setBackgroundDrawable(getResources().getDrawable(R.drawable.person_me));
													}else{
														img.setBackgroundDrawable(getResources().getDrawable(R.drawable.person_gw));
													}
											   } else {
													ToastUtil.show(getActivity(), js.getString("error_message"));
													// Clearing the token on the login-prompt message
													// makes the next getLoginData take the logged-out
													// branch.
													if(js.getString("error_message").equals("请先登录")){
														AbaseApp.removeToken();
													}
												}
											} catch (JSONException e) {
												ToastUtil.show(getActivity(), "切换角色失败");
											}
										}
										@Override
										public void onFailure(int errCode,String reason) {
										}
										});
									}
				   			});
						}
						// Counts are fetched only after user info succeeded with a true status;
						// the message goes through the Handler declared below.
						handler.sendMessage(new Message());
							}else{
								// A false status with any other message leaves the token and the
								// screen unchanged.
								if(js.getString("error_message").equals("请先登录")){
									AbaseApp.removeToken();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						    ToastUtil.show(getActivity(), "数据解析失败");
						}
					}
					@Override
					public void onFailure(int errCode, String reason) {
					    dismissProgressBar();
					}
				});
			}else{
				// Logged out: a placeholder name, zero counts and all four badges hidden.
				user_name.setText("军网商城");
				tv_gz.setText("0");
				tv_xy.setText("0");
				tv_fp.setText("0");
				 returningBadge.hide();
				 reviewBadge.hide();
				 paidBadge.hide();
				 waitPayBadge.hide();
			}
		}else{
			ToastUtil.show(getActivity(), "请检查网络连接");
		}
	}
	/**
	 * name holds the display name and type the code picked by the last load or switch; the switch
	 * callback reads both when its response arrives.
	 */
	String name="";
	String type="0";
	/**
	 * A Handler created with no arguments is bound to the Looper of the thread that constructed
	 * the fragment, so getMyinfo is started from there.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			getMyinfo();
		}
	};
	/**
	 * Loads the per-user counts. The review and paid numbers go into badges on their order icons,
	 * and three more numbers go into text fields.
	 */
	protected void getMyinfo() {
		HttpUtils.executeGet(getActivity(),"user/my_info?access_token="+AbaseApp.getToken(), null, new HttpRequestListener() {
			
			@Override
			public void onSuccess(String result) {
				dismissProgressBar();
			    try {
					JSONObject js = new JSONObject(result);
					if(js.getBoolean("status")){
						Gson gson = new Gson();
						Log.i("TAG", js.getString("data"));
						// Strips the brackets in the same way as user/info, so a one-element array
						// is parsed as a single object.
						My_InfoDemo m = gson.fromJson(js.getString("data").replace("[", "").replace("]", ""),My_InfoDemo.class);
					    reviewBadge.setText(""+m.getOrder_review_num());
					    paidBadge.setText(""+m.getOrder_paid_num());
						// The badge visibility comes from its own text: an order_review_num of 0
						// gives "0", so the badge is hidden, while 3 gives "3", so it is shown.
						if (reviewBadge.getText().toString().equals("0")) {
							reviewBadge.hide();
						} else {
							reviewBadge.show();
						}
						if (paidBadge.getText().toString().equals("0")) {
							paidBadge.hide();
						} else {
							paidBadge.show();
						}
						tv_gz.setText(m.getMark_num()+"");
					    tv_xy.setText(m.getPurchase_demand_num()+"");
					    tv_fp.setText(m.getInvoice_num()+"");
					}else{
					    ToastUtil.show(getActivity(), js.getString("error_message"));
					   // Unlike getLoginData, any false status here removes the token, whatever
					   // the message.
					   AbaseApp.removeToken();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.show(getActivity(), "数据解析失败");
				}
			}
			
			@Override
			public void onFailure(int errCode, String reason) {
				dismissProgressBar();
			}
		});
	
	};
	@Override
	public void onResume() {
		// getLoginData() queues getMyinfo() on success as well, so a resume can fetch my_info
		// twice.
		getLoginData();
		getMyinfo();
		super.onResume();
	}
	/**
	 * Opens OrderActivity filtered by a state string; the shortcuts pass "paid", "wait_pay" or
	 * "returning".
	 */
	private void intentOrder(Intent in,String states) {
		in.setClass(getActivity(), OrderActivity.class);
		in.putExtra("state", states);
		startActivity(in);
	}
	@Override
	public void onClick(View v) {
		Intent in = new Intent();
		// While logged out, every tap opens LoginActivity with request code 200, whichever view
		// was tapped.
		if(AbaseApp.getToken().equals("null")){
			in.setClass(getActivity(), LoginActivity.class);
			startActivityForResult(in, 200);
		}else{
	    switch (v.getId()) {
	    // Falls through, so the settings icon and tv_gl both open SettingActivity.
	    case R.id.fragment_me_set:
	    case R.id.tv_gl:
		in.setClass(getActivity(), SettingActivity.class);
		startActivity(in);
		break;
	    case R.id.my_mark:
	    	// Decides by the user type in AbaseApp.person, as left by the last successful
	    	// user-info load: type "4" opens CgznActivity, and other types open ListMartActivity.
	    	if(AbaseApp.person.getUser_type().equals("4")){
	    		in.setClass(getActivity(), CgznActivity.class);
				in.putExtra("type", "信用分");
			    startActivity(in);
	    	}else{
			in.setClass(getActivity(), ListMartActivity.class);
     		startActivity(in);
	    	}
	    break;
	    case R.id.ll_wish:
		in.setClass(getActivity(), MessageActivity.class);
		startActivity(in);
		break;
	    case R.id.invoice:
	    	// Type "4" opens SupmanageProductsActivity; other types open AddressActivity without
	    	// the isWhat extra that ll_user_address adds.
	    	if(AbaseApp.person.getUser_type().equals("4")){
	    		 	in.setClass(getActivity(), SupmanageProductsActivity.class);
					startActivity(in);
		    	}else{
		    		in.setClass(getActivity(), AddressActivity.class);
			    	startActivity(in);
		    	}
		break;
	    case R.id.ll_order:
		in.setClass(getActivity(), OrderActivity.class);
		in.putExtra("state", "");
		startActivity(in);
		break;
	    case R.id.img_sh:
		intentOrder(in, "paid");
		break;
	    case R.id.img_pj:
		// This shortcut navigates nowhere and only shows a toast.
		ToastUtil.show(getActivity(), "请前往PC端操作");
		break;
	    case R.id.img_dfk:
		intentOrder(in, "wait_pay");
		break;
	    case R.id.img_fx:
		intentOrder(in, "returning");
		break;
	    case R.id.ll_user_jj:
		in.setClass(getActivity(), JJActivity.class);
		startActivity(in);
		break;
	    case R.id.ll_user_address:
			in.setClass(getActivity(), AddressActivity.class);
			// The isWhat value of 1 is what sets this route apart from the invoice route, which
			// opens the same activity.
			in.putExtra("isWhat", 1);
	 		startActivity(in);
		break;
	    case R.id.ll_user_mark:
		in.setClass(getActivity(), InterTsActivity.class);
		startActivity(in);
		break;
	    case R.id.ll_order_gys:
			in.setClass(getActivity(), OrderActivity.class);
	    	in.putExtra("state", "");
	    	// Same as ll_order except for the extra "type" of 1.
	    	in.putExtra("type", 1);
	   		startActivity(in);
        break;
	    case R.id.ll_user_jj_gys_info:
	    	// The three CgznActivity rows differ only in the "type" string extra they pass.
	    	in.setClass(getActivity(), CgznActivity.class);
			in.putExtra("type", "参与网上竞价");
	  		startActivity(in);
	    break;
	    case R.id.ll_gys_cjjl:
	    	in.setClass(getActivity(), CgznActivity.class);
			in.putExtra("type", "竞价成交记录");
	  		startActivity(in);
	    break;
	    case R.id.ll_gys_tj:
	    	in.setClass(getActivity(), CgznActivity.class);
			in.putExtra("type", "产品上架统计");
	    	startActivity(in);
	    break;
	    case R.id.ll_gys_tsjy:
	    		// Opens the same activity as ll_user_mark.
	    		in.setClass(getActivity(), InterTsActivity.class);
	    		startActivity(in);
	    break;
	    }
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
			// Reloads no matter which request code or result code came back, so returning from
			// login refreshes the screen.
			getLoginData();
	}
}
