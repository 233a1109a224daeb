/*
 * Shows one of several server-backed lists in a pull-to-refresh list view, chosen by the "type"
 * intent extra. initUI copies that extra into the title bar, and getDatas later branches on the
 * same title text to choose the endpoint, the Gson model type and the adapter, so the title also
 * acts as the mode. The paged modes share a page counter that refresh, load-more and the query
 * button set before they call getDatas. The two bidding modes also append the filter string built
 * by the query button, and they refill the status map that the picker dialog lists. A reply with
 * status false shows the server's error message and closes the screen.
 */
package com.example.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.adapter.CgznAdapter;
import com.example.adapter.GysJJAdapter;
import com.example.adapter.GysTjIAdapter;
import com.example.adapter.XyggAdapter;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.Credit;
import com.example.model.Entrustments;
import com.example.model.JJMode;
import com.example.model.User;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.maxwin.view.XListView;

import org.json.JSONObject;

public class CgznActivity extends BaseActivity{
	private ListView lv;
	private TextView tv_type;
	private Dialog dialog=null; 
	private EditText tv_name;
	private Button btn_cx;
	private LinearLayout ll_status;
	private List<Entrustments> listEntr=new ArrayList<Entrustments>();
	/**
	 * Extra query string used only by the two bidding requests. Each part starts with "&", so it
	 * can be appended right after the access token, and each query tap rebuilds it from empty.
	 */
	String queryParams="";
	/**
	 * Maps status keys to labels, taken from the last bidding reply's "status_hash". It is empty
	 * until such a reply arrives, so the picker dialog shows no rows before then.
	 */
	HashMap<String, String> hash=new HashMap<String, String>();
	/**
	 * Key picked in the dialog; while it is null, no status filter is sent.
	 */
	private String type_id;
	private XListView listView;
	/**
	 * 1-based page number shared by every paged request. A reply for page 1 replaces the adapter,
	 * and a reply for any higher page is appended to it.
	 */
	private int page=1;
	private List<User> users=new ArrayList<User>();
	CgznAdapter adapter;
	GysJJAdapter gaAdapter;
	XyggAdapter xadapter;
	/**
	 * Opens a picker listing the labels in hash. Tapping a row shows its label in tv_type and
	 * stores its key in type_id, which the next query tap reads.
	 */
	public void showDialog(){
		dialog =new Dialog(this,R.style.dialog_style);
		dialog.show();
		View viewDialog=LayoutInflater.from(this).inflate(R.layout.dialog, null);
		Display display=getWindowManager().getDefaultDisplay();   //获取屏幕宽度
		// Integer math sets the dialog to 90% of the screen width, so a 1080-pixel screen gives
		// 1080*90/100 = 972.
		int dialogWidth=display.getWidth()*90/100;  
		ViewGroup.LayoutParams para = new ViewGroup.LayoutParams(dialogWidth,ViewGroup.LayoutParams.MATCH_PARENT); 
		dialog.setContentView(viewDialog, para);
		lv=(ListView) viewDialog.findViewById(R.id.lv_remain_item);
		viewDialog.findViewById(R.id.clean).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// strings and keys are filled in the same pass over the key set, so index i in one matches
		// index i in the other. The row click relies on this to map a tapped position back to its
		// key.
		final List<String> strings=new ArrayList<String>();
		final List<String> keys=new ArrayList<String>();
		// Sized from hash, which has one entry per element of strings, so the copy loop below
		// fills every slot.
		String[] strs=new String[hash.size()];
		for (String key : hash.keySet()) {
			strings.add(hash.get(key));
			keys.add(key);
		}
		for (int i = 0; i < strings.size(); i++) {
			strs[i]=strings.get(i);
		}
		
		ArrayAdapter<String> stringAdapter = new ArrayAdapter<String>(this,
				R.layout.textview,strs ){		} ;
				lv.setAdapter(stringAdapter);
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
						tv_type.setText(strings.get(position));
						type_id=keys.get(position);
						dialog.dismiss();
					}
				});
	}

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_cgxx);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.VISIBLE);
		bianji.setVisibility(View.GONE);
		edit.setVisibility(View.GONE);
		barname.setVisibility(View.VISIBLE);
		ll_status=(LinearLayout)findViewById(R.id.ll_status);
		ll_status.setVisibility(View.GONE);
		// Any type not listed below falls through to the "重要通知" title, which getDatas also
		// serves.
		if (getIntent().getStringExtra("type").equals("采购指南")) {
			barname.setText("采购指南");
		}else if (getIntent().getStringExtra("type").equals("店商名录")) {
			barname.setText("店商名录");
		}else if (getIntent().getStringExtra("type").equals("信用分")) {
			barname.setText("信用分");
		}else if (getIntent().getStringExtra("type").equals("产品上架统计")) {
			barname.setText("产品上架统计");
		}else if (getIntent().getStringExtra("type").equals("竞价成交记录")) {
			barname.setText("竞价成交记录");
			// In this mode the status picker row is hidden, so the query button skips the status
			// filter even if type_id was set earlier.
			findViewById(R.id.lv_type).setVisibility(View.GONE);
			ll_status.setVisibility(View.VISIBLE);
		}else if (getIntent().getStringExtra("type").equals("参与网上竞价")) {
			barname.setText("参与网上竞价");
			// Only this mode shows the status picker, which lets the query button add "&status="
			// with the chosen key.
			findViewById(R.id.lv_type).setVisibility(View.VISIBLE);
			ll_status.setVisibility(View.VISIBLE);
		}else {
			barname.setText("重要通知");
		}
		img_xx.setVisibility(View.GONE);
		img_sm.setVisibility(View.VISIBLE);
		img_sm.setImageResource(R.drawable.back2);
		img_sm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_name=(EditText) findViewById(R.id.tv_name);
		tv_type=(TextView) findViewById(R.id.tv_type);
		btn_cx=(Button) findViewById(R.id.btn_cx);
		tv_type.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog();
			}
		});
		btn_cx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				queryParams="";
				if (findViewById(R.id.lv_type).getVisibility()==View.VISIBLE) {
					if (type_id!=null) {
						queryParams+="&status="+type_id;
					}
				}
				if (!tv_name.getText().toString().equals("")) {
					// The name is URL-encoded, so "a&b" goes as "&name=a%26b".
					queryParams+="&name="+HttpUtils.encodeParam(tv_name.getText().toString());
				}
				// A new query always restarts at page 1, so its reply replaces the list rather
				// than being appended to it.
				page=1;
				getDatas();
			}
		});
		rl_title.setBackgroundColor(getResources().getColor(R.color.main_color));
		initView();
	}
	private void initView() {
		listView=(XListView) findViewById(R.id.xListView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setRefreshTime();
		listView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Refresh goes back to page 1 and turns load-more on again, because an earlier
				// short or empty page may have turned it off.
				page = 1;
				listView.setPullLoadEnable(true);
				getDatas();
				// The pull indicator stops as soon as the request is sent, without waiting for the
				// reply; the progress bar that getDatas shows covers the wait.
				listView.stopRefresh();
			}
			@Override
			public void onLoadMore() {
				// The page advances before the request goes out; the failure handlers in the paged
				// branches step it back.
				page = page +1;
				getDatas();
				listView.stopLoadMore();
			}
		});
		getDatas();
	}

	/**
	 * Sends one GET chosen by the current title text, and a title that matches none of the
	 * branches sends nothing. Replies come back through HttpRequestListener, which either fills or
	 * extends the list or shows a toast. A parse error shows "数据解析失败" and leaves the screen open.
	 */
	private void getDatas() {
		// Each reply is handled as the page it asked for, though a refresh or load-more may have
		// moved page on since.
		final int asked = page;
		if (barname.getText().toString().equals("店商名录")) {
			showProgressBar();
			HttpUtils.executeGet(CgznActivity.this, "supplier", null, new HttpRequestListener() {
				@Override
				public void onSuccess(String msg) {
					dismissProgressBar();
					Log.i("TAG", msg);
					try {
						JSONObject json=new JSONObject(msg);
						if (json.getBoolean("status")) {
							Gson gson=new Gson();
							List<User> lists=gson.fromJson(json.getString("data"), new TypeToken<List<User>>(){}.getType());
							Log.i("TAG", json.getString("data").length()+"\\\\\\"+lists.size());
							adapter=new CgznAdapter(lists, CgznActivity.this,false);
							listView.setAdapter(adapter);
							// The supplier list arrives in a single reply, so both pull gestures
							// are turned off.
							listView.setPullLoadEnable(false);
							listView.setPullRefreshEnable(false);
						}else {
							ToastUtil.show(CgznActivity.this, json.getString("error_message"));
							finish();
						}
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.show(CgznActivity.this, "数据解析失败");
					}
					
				}
				
				@Override
				public void onFailure(int statusCode, String errorMsg) {
					dismissProgressBar();
					ToastUtil.show(CgznActivity.this, errorMsg);
				}
			});
		}else if (barname.getText().toString().equals("采购指南")) {
			showProgressBar();
			HttpUtils.executeGet(CgznActivity.this, "articles?category_id=14&page="+page, null, new HttpRequestListener() {
				@Override
				public void onSuccess(String msg) {
					dismissProgressBar();
					Log.i("TAG", msg);
					try {
						JSONObject json=new JSONObject(msg);
						if (json.getBoolean("status")) {
							Gson gson=new Gson();
							List<User> lists=gson.fromJson(json.getString("data"), new TypeToken<List<User>>(){}.getType());
							Log.i("TAG", json.getString("data").length()+"\\\\\\"+lists.size());

							// An empty page turns load-more off and a non-empty one turns it on,
							// though the under-10 check below can turn it off again.
							if (lists.size()==0) {
								listView.setPullLoadEnable(false);
							}else {
								listView.setPullLoadEnable(true);
							}
							// A reply with fewer than 10 rows is taken as the last page. For
							// example, page 1 with 7 rows turns off both gestures, while page 3
							// with 4 rows turns off load-more but keeps refresh.
							if (asked==1) {
								adapter=new CgznAdapter(lists, CgznActivity.this,true,R.color.main_color);
								listView.setAdapter(adapter);
								if (lists.size()<10) {
									listView.setPullLoadEnable(false);
									listView.setPullRefreshEnable(false);
								}
								
							}else {
								if (lists.size()<10) {
									listView.setPullLoadEnable(false);
									listView.setPullRefreshEnable(true);
								}
								adapter.addAll(lists);
							}
						}else {
							ToastUtil.show(CgznActivity.this, json.getString("error_message"));
							finish();
						}
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.show(CgznActivity.this, "数据解析失败");
					}
					
				}
				
				@Override
				public void onFailure(int statusCode, String errorMsg) {
					dismissProgressBar();
					// A failed load-more is asked for again next time.
					if (page > 1) {
						page--;
					}
					ToastUtil.show(CgznActivity.this, errorMsg);
				}
			});
		}else if (barname.getText().toString().equals("重要通知")) {
			showProgressBar();
			// Same flow as the guide branch, but for category 13, and the adapter is built without
			// the colour argument.
			HttpUtils.executeGet(CgznActivity.this, "articles?category_id=13&page="+page, null, new HttpRequestListener() {
				@Override
				public void onSuccess(String msg) {
					dismissProgressBar();
					Log.i("TAG", msg);
					try {
						JSONObject json=new JSONObject(msg);
						if (json.getBoolean("status")) {
							Gson gson=new Gson();
							List<User> lists=gson.fromJson(json.getString("data"), new TypeToken<List<User>>(){}.getType());
							Log.i("TAG", json.getString("data").length()+"\\\\\\"+lists.size());
							if (lists.size()==0) {
								listView.setPullLoadEnable(false);
							}else {
								listView.setPullLoadEnable(true);
							}
							if (asked==1) {
								adapter=new CgznAdapter(lists, CgznActivity.this,true);
								listView.setAdapter(adapter);
								if (lists.size()<10) {
									listView.setPullLoadEnable(false);
									listView.setPullRefreshEnable(false);
								}
							}else {
								if (lists.size()<10) {
									listView.setPullLoadEnable(false);
									listView.setPullRefreshEnable(true);
								}
								adapter.addAll(lists);
							}
						}else {
							ToastUtil.show(CgznActivity.this, json.getString("error_message"));
							finish();
						}
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.show(CgznActivity.this, "数据解析失败");
					}
					
				}
				
				@Override
				public void onFailure(int statusCode, String errorMsg) {
					dismissProgressBar();
					// A failed load-more is asked for again next time.
					if (page > 1) {
						page--;
					}
					ToastUtil.show(CgznActivity.this, errorMsg);
				}
			});
		}else if (barname.getText().toString().equals("信用分")) {
			showProgressBar();
			// The credit list is not paged, and the token from AbaseApp is its only parameter;
			// both pull gestures are turned off once it loads.
			HttpUtils.executeGet(CgznActivity.this, "supmanage/credits?access_token="+AbaseApp.getToken(), null, new HttpRequestListener() {
				@Override
				public void onSuccess(String msg) {
					dismissProgressBar();
					Log.i("TAG", msg);
					try {
						JSONObject json=new JSONObject(msg);
						Gson gson=new Gson();
						if (json.getBoolean("status")) {
							List<Credit> list=gson.fromJson(json.getString("data"), new TypeToken<List<Credit>>(){}.getType());
							Log.i("TAG", json.getString("data").length()+"\\\\\\"+list.size());
							xadapter=new XyggAdapter(CgznActivity.this,list);
							listView.setAdapter(xadapter);
							listView.setPullLoadEnable(false);
							listView.setPullRefreshEnable(false);
						}else {
							ToastUtil.show(CgznActivity.this, json.getString("error_message"));
							finish();
						}
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.show(CgznActivity.this, "数据解析失败");
					}
					
				}
				
				@Override
				public void onFailure(int statusCode, String errorMsg) {
					dismissProgressBar();
					ToastUtil.show(CgznActivity.this, errorMsg);
				}
			});
		}else if (barname.getText().toString().equals("产品上架统计")) {
			showProgressBar();
			HttpUtils.executeGet(CgznActivity.this, "supmanage/shelve_count?access_token="+AbaseApp.getToken(), null, new HttpRequestListener() {
				@Override
				public void onSuccess(String msg) {
					dismissProgressBar();
					Log.i("TAG", msg);
					try {
						JSONObject json=new JSONObject(msg);
						Gson gson=new Gson();
						if (json.getBoolean("status")) {
							List<User> list=gson.fromJson(json.getString("data"), new TypeToken<List<User>>(){}.getType());
							Log.i("TAG", json.getString("data").length()+"\\\\\\"+list.size());
							// The counts are parsed as User and given to an adapter that no field
							// keeps, and paging is turned off.
							GysTjIAdapter gysAdapter=new GysTjIAdapter(list,CgznActivity.this);
							listView.setAdapter(gysAdapter);
							listView.setPullLoadEnable(false);
							listView.setPullRefreshEnable(false);
						}else {
							ToastUtil.show(CgznActivity.this, json.getString("error_message"));
							finish();
						}
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.show(CgznActivity.this, "数据解析失败");
					}
					
				}
				
				@Override
				public void onFailure(int statusCode, String errorMsg) {
					dismissProgressBar();
					ToastUtil.show(CgznActivity.this, errorMsg);
				}
			});
		}else if (barname.getText().toString().equals("竞价成交记录")) {
			showProgressBar();
			// Builds, for example,
			// supmanage/deal_bids?page=2&access_token=<token>&status=<key>&name=<encoded>, where
			// the filter part comes from queryParams and is added only when it is not empty.
			HttpUtils.executeGet(CgznActivity.this, "supmanage/deal_bids?page="+page+"&access_token="+AbaseApp.getToken()+(queryParams.length()==0?"":queryParams), null, new HttpRequestListener() {
				@Override
				public void onSuccess(String msg) {
					dismissProgressBar();
					Log.i("TAG", msg);
					try {
						JSONObject json=new JSONObject(msg);
						if (json.getBoolean("status")) {
							Gson gson=new Gson();
							List<JJMode> lists=gson.fromJson(json.getString("data"), new TypeToken<List<JJMode>>(){}.getType());
							Log.i("TAG", json.getString("data").length()+"\\\\\\"+lists.size());
							// Each successful reply replaces hash with the server's status map,
							// which the picker reads the next time it opens.
							hash=gson.fromJson(json.getString("status_hash"), new TypeToken<HashMap<String, String>>(){}.getType());
							if (lists.size()==0) {
								listView.setPullLoadEnable(false);
							}else {
								listView.setPullLoadEnable(true);
							}
							if (asked==1) {
								gaAdapter=new GysJJAdapter(lists, CgznActivity.this);
								listView.setAdapter(gaAdapter);
								if (lists.size()<10) {
									listView.setPullLoadEnable(false);
									listView.setPullRefreshEnable(false);
								}
							}else {
								if (lists.size()<10) {
									listView.setPullLoadEnable(false);
									listView.setPullRefreshEnable(true);
								}
								// Later pages are added to the existing gaAdapter, so a page 1
								// reply must have created that adapter first.
								gaAdapter.add(lists);
							}
						}else {
							ToastUtil.show(CgznActivity.this, json.getString("error_message"));
							finish();
						}
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.show(CgznActivity.this, "数据解析失败");
					}
					
				}
				
				@Override
				public void onFailure(int statusCode, String errorMsg) {
					dismissProgressBar();
					// A failed load-more is asked for again next time.
					if (page > 1) {
						page--;
					}
					ToastUtil.show(CgznActivity.this, errorMsg);
				}
			});
		}else if (barname.getText().toString().equals("参与网上竞价")) {
			showProgressBar();
			// Same handling as the bid records branch, against the projects endpoint, including
			// the status map refresh and the 10-row last-page rule.
			HttpUtils.executeGet(CgznActivity.this, "supmanage/projects?page="+page+"&access_token="+AbaseApp.getToken()+(queryParams.length()==0?"":queryParams), null, new HttpRequestListener() {
				@Override
				public void onSuccess(String msg) {
					dismissProgressBar();
					Log.i("TAG", msg);
					try {
						JSONObject json=new JSONObject(msg);
						if (json.getBoolean("status")) {
							Gson gson=new Gson();
							List<JJMode> lists=gson.fromJson(json.getString("data"), new TypeToken<List<JJMode>>(){}.getType());
							Log.i("TAG", json.getString("data").length()+"\\\\\\"+lists.size());
							hash=gson.fromJson(json.getString("status_hash"), new TypeToken<HashMap<String, String>>(){}.getType());
							if (lists.size()==0) {
								listView.setPullLoadEnable(false);
							}else {
								listView.setPullLoadEnable(true);
							}
							if (asked==1) {
								gaAdapter=new GysJJAdapter(lists, CgznActivity.this);
								listView.setAdapter(gaAdapter);
								if (lists.size()<10) {
									listView.setPullLoadEnable(false);
									listView.setPullRefreshEnable(false);
								}
							}else {
								if (lists.size()<10) {
									listView.setPullLoadEnable(false);
									listView.setPullRefreshEnable(true);
								}
								gaAdapter.add(lists);
							}
						}else {
							ToastUtil.show(CgznActivity.this, json.getString("error_message"));
							finish();
						}
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.show(CgznActivity.this, "数据解析失败");
					}
					
				}
				
				@Override
				public void onFailure(int statusCode, String errorMsg) {
					dismissProgressBar();
					// A failed load-more is asked for again next time.
					if (page > 1) {
						page--;
					}
					ToastUtil.show(CgznActivity.this, errorMsg);
				}
			});
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// getDatas reads barname, so the title from initUI must already be set when this runs;
		// otherwise no branch matches.
		getDatas();
	}

}
