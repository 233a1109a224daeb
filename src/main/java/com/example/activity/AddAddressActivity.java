/*
 * Lets the user enter a consignee name, phone, street and a province-city-county area, then sends
 * it to the server as a new address or as changes to an address passed in, which can also be
 * deleted. Area choice uses three WheelViews in a picker view that is put into ll whenever the
 * area field gains focus. Loading provinces triggers loading cities for the selected province, and
 * that triggers loading counties for the selected city; a finished scroll on a wheel reloads the
 * levels below it. The lists provinces, cities and counties are fields shared by these callbacks
 * and by checkAdd, which reads the chosen county's id from them. Each server reply is checked for
 * a status flag, and the error "请先登录" clears the token and opens LoginActivity.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.byl.datepicker.wheelview.OnWheelScrollListener;
import com.byl.datepicker.wheelview.WheelView;
import com.byl.datepicker.wheelview.adapter.ArrayWheelAdapter;
import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.Address;
import com.example.model.AreasNext;
import com.example.model.MyAddress;
import com.example.model.PostAddress;
import com.example.model.Province;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity{
	private RelativeLayout address_back;
	private TextView barname_address,shanchu_address;
	private EditText edit_name,edit_phone,edit_address,activity_add_address_city;
	private CheckBox save;
	private LinearLayout city_ll,ll;
	private Button btn;
	/**
	 * Null in add mode. It also supplies the id for the delete and update URLs and the fallback
	 * area id in checkAdd.
	 */
	private MyAddress editedAddress;
	/**
	 * Filled from server replies. The wheel labels are built from these lists in list order, so a
	 * wheel's current index is also the position of its entry in the matching list.
	 */
	private List<Province> provinces;
	private List<AreasNext> cities,counties;
	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_add_address);
		Abase.getActManager().addActivity(this);
		// Hides the base title bar; the layout's own back button and title are used instead.
		rl_title.setVisibility(View.GONE);
		address_back=(RelativeLayout)findViewById(R.id.address_back);//返回
		address_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		barname_address=(TextView)findViewById(R.id.barname_address);//标题
		shanchu_address=(TextView)findViewById(R.id.shanchu_address);//删除地址
		activity_add_address_city=(EditText)findViewById(R.id.activity_add_address_city);//选择城市
		// TYPE_NULL keeps the soft keyboard from opening, so the field only takes focus to open
		// the picker. Its text is written by getThree and countyScrollListener.
		activity_add_address_city.setInputType(InputType.TYPE_NULL);  
		edit_name=(EditText)findViewById(R.id.activity_add_address_name);//编辑姓名
		edit_phone=(EditText)findViewById(R.id.activity_add_address_phoneNumber);//编辑电话
		edit_address=(EditText)findViewById(R.id.activity_add_address_city_xq);//编辑详情地址
		save=(CheckBox)findViewById(R.id.ra_btn);//保存地址
		btn=(Button)findViewById(R.id.activity_add_address_btn);//保存
		// The "address" extra only switches to edit mode. The address itself is read from the
		// "update" extra, and a non-null editedAddress is what later selects an update instead of an add.
		if(getIntent().getStringExtra("address")!=null){//修改地址
			barname_address.setText("修改收货地址");
			shanchu_address.setVisibility(View.VISIBLE);
			editedAddress=(MyAddress) getIntent().getSerializableExtra("update");
			//删除取消
			shanchu_address.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showProgressBar();
					// The id goes both into the path and into an id query parameter, next to the
					// token. No body is sent.
					HttpUtils.executeDelete(AddAddressActivity.this, "addresses/"+editedAddress.getId()+"?access_token="+AbaseApp.getToken()+"&id="+editedAddress.getId(), null, new HttpRequestListener() {
						
						@Override
						public void onSuccess(String result) {
							dismissProgressBar();
							try {
								JSONObject json=new JSONObject(result);
								if(json.getBoolean("status")){
									JSONObject js=new JSONObject(json.getString("data"));
									ToastUtil.show(AddAddressActivity.this, js.getString("msg"));
									// Result code 200 tells the caller the address was removed,
									// before this screen closes.
									setResult(200);
									finish();
								}else{
									ToastUtil.show(AddAddressActivity.this, json.getString("error_message"));
									// The error text is compared literally; only this exact
									// message logs the user out.
									if(json.getString("error_message").equals("请先登录")){
										AbaseApp.removeToken();
										Intent in=new Intent(getApplicationContext(),LoginActivity.class);
										startActivity(in);
									}
								}
							} catch (JSONException e) {
								ToastUtil.show(AddAddressActivity.this, "参数异常");
								e.printStackTrace();
							}
						}
						
						@Override
						public void onFailure(int errCode, String reason) {
							dismissProgressBar();
							ToastUtil.show(AddAddressActivity.this, reason);
						}
					});
				}
			});
			//选择城市
			activity_add_address_city.setText(editedAddress.getProvince()+"-"+editedAddress.getCity()+"-"+editedAddress.getCounty());
			//name
			edit_name.setText(editedAddress.getConsignee_name());
			//地址
			edit_address.setText(editedAddress.getStreet());
			//电话
			edit_phone.setText(editedAddress.getMobile());
		}else{//添加地址
			barname_address.setText("添加收获地址");
		}
		btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The mode follows editedAddress, not the intent extra, so add mode is also used
				// if "update" held no address.
				if(editedAddress!=null){
					checkAdd(false);
				}else{
					checkAdd(true);
				}
			}
		});
		
		
		city_ll = (LinearLayout)findViewById(R.id.city_ll);
		ll = (LinearLayout)findViewById(R.id.ll);

		// Each gain of focus clears ll and inflates a fresh picker, which fetches provinces again.
		// Losing focus removes the picker, so at most one picker is in ll.
		activity_add_address_city.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if(ll.getChildCount()!=0){
						ll.removeAllViews();
					}
					ll.addView(getDataPick());
				}else{
					if(ll.getChildCount()!=0){
						ll.removeAllViews();
					}
				}
			}
		});
	}
	/**
	 * isAdd true posts a new address to "addresses". isAdd false posts to "addresses/{id}" for the
	 * address being edited.
	 */
	private void checkAdd(Boolean isAdd){
		// Checks run in this order: name, street, phone present, phone exactly 11 characters, then
		// area. Only the length is checked, so "1380013800" (10 characters) is rejected and any 11
		// characters pass.
		String name=edit_name.getText().toString();
		String phone=edit_phone.getText().toString();
		String address=edit_address.getText().toString();
		if(TextUtils.isEmpty(name)){
			ToastUtil.show(this, "请输入收货人姓名");
			return;
		}
		if(TextUtils.isEmpty(address)){
			ToastUtil.show(this, "请输入收货地址");
			return;
		}
		if(TextUtils.isEmpty(phone)){
			ToastUtil.show(this, "请输入手机号");
			return;
		}
		if(phone.length()!=11){
			ToastUtil.show(this, "请输入正确的手机号");
			return;
		}
		// In edit mode this field is prefilled, so this check only stops an add where no county
		// has loaded yet.
		String city=activity_add_address_city.getText().toString();
		if(TextUtils.isEmpty(city)){
			ToastUtil.show(this, "请选择所在地区");
			return;
		}
		// The spinner starts only after validation, so the early returns above leave none showing.
		showProgressBar();
		Address addressInfo=new Address();
		//选择地址id
		if(counties!=null&&!counties.isEmpty()){//修改操作有没有操作地址
			// The county wheel index maps one-to-one onto counties, since the wheel labels are
			// built from that list in the same order. While the counties are still loading, or
			// failed to load, counties is empty: an edited address keeps its own area and a new
			// one is sent without an area.
			addressInfo.setArea_id(counties.get(xian.getCurrentItem()).getId());
		}else if(editedAddress!=null){
			addressInfo.setArea_id(editedAddress.getArea_id());
		}
		//收货者名字
		addressInfo.setConsignee_name(edit_name.getText().toString());
		//手机号码
		addressInfo.setMobile(edit_phone.getText().toString());
		//地址
		addressInfo.setStreet(edit_address.getText().toString());
		// The body is Gson's JSON of PostAddress (token plus nested Address), reparsed into a
		// JSONObject. If that reparse throws, no callback runs, so the catch dismisses the spinner
		// itself.
		Gson gson=new Gson();
		PostAddress p=new PostAddress();
		p.setAccess_token(AbaseApp.getToken());
		p.setAddress(addressInfo);
		if(!isAdd){//修改
			JSONObject dataJson;
			try {
				dataJson = new JSONObject(gson.toJson(p));
	            // Apart from the path carrying editedAddress's id, this request and its handling
	            // match the add branch below.
	            HttpUtils.getHttpData("addresses/"+editedAddress.getId(), dataJson, new HttpRequestListener() {
					
					@Override
					public void onSuccess(String result) {
						dismissProgressBar();
						try {
							JSONObject json=new JSONObject(result);
							if(json.getBoolean("status")){
								JSONObject js=new JSONObject(json.getString("data"));
								ToastUtil.show(AddAddressActivity.this, js.getString("msg"));
								setResult(200);
								finish();
							}else{
								ToastUtil.show(AddAddressActivity.this, json.getString("error_message"));
								if(json.getString("error_message").equals("请先登录")){
									AbaseApp.removeToken();
									Intent in=new Intent(getApplicationContext(),LoginActivity.class);
									startActivity(in);
								}
							}
						} catch (JSONException e) {
							ToastUtil.show(AddAddressActivity.this, "参数异常");
							e.printStackTrace();
						}
					}
					
					@Override
					public void onFailure(int errCode, String reason) {
						dismissProgressBar();
						ToastUtil.show(AddAddressActivity.this, reason);
					}
				});
			} catch (JSONException e) {
				dismissProgressBar();
				ToastUtil.show(this, "参数异常");
				e.printStackTrace();
			}
		}else{//添加保存
			JSONObject dataJson;
			try {
				dataJson = new JSONObject(gson.toJson(p));
	            // A new address goes to the plain "addresses" path with the same body layout as an
	            // update.
	            HttpUtils.getHttpData("addresses", dataJson, new HttpRequestListener() {
					
					@Override
					public void onSuccess(String result) {
						dismissProgressBar();
						try {
							JSONObject json=new JSONObject(result);
							if(json.getBoolean("status")){
								JSONObject js=new JSONObject(json.getString("data"));
								ToastUtil.show(AddAddressActivity.this, js.getString("msg"));
								setResult(200);
								finish();
							}else{
								ToastUtil.show(AddAddressActivity.this, json.getString("error_message"));
								if(json.getString("error_message").equals("请先登录")){
									AbaseApp.removeToken();
									Intent in=new Intent(getApplicationContext(),LoginActivity.class);
									startActivity(in);
								}
							}
						} catch (JSONException e) {
							ToastUtil.show(AddAddressActivity.this, "参数异常");
							e.printStackTrace();
						}
					}
					
					@Override
					public void onFailure(int errCode, String reason) {
						dismissProgressBar();
						ToastUtil.show(AddAddressActivity.this, reason);
					}
				});
			} catch (JSONException e) {
				dismissProgressBar();
				ToastUtil.show(this, "参数异常");
				e.printStackTrace();
			}
		}

	}
	
	 /**
	  * city is set up with province names, shi with names from cities and xian with names from
	  * counties. All three are reassigned on each getDataPick, so they point at the latest picker.
	  */
	 WheelView city;
	 WheelView shi;
	 WheelView xian;
	 /**
	  * Attached to shi. When the city wheel stops, the counties of the newly centred city are
	  * loaded.
	  */
	 OnWheelScrollListener cityScrollListener=new OnWheelScrollListener() {
			
			@Override
			public void onScrollingStarted(WheelView wheel) {
				
			}
			
			@Override
			public void onScrollingFinished(WheelView wheel) {
				//获取地区
				getThree();
				
			}
		};
	  /**
	   * Returns the picker at once while the province list loads in the background. Both buttons
	   * only remove the picker, because the chosen area is already written to the field while
	   * counties load and the county wheel scrolls.
	   */
	  public View getDataPick() {
			View view = View.inflate(this, R.layout.wheel_city_picker, null);
			view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_ins));
			LinearLayout layout=(LinearLayout) view.findViewById(R.id.ll_popup);
			Button btnOk=(Button) view.findViewById(R.id.btn_ok);
			Button btnClean=(Button) view.findViewById(R.id.btn_clean);
			btnOk.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ll.removeAllViews();
				}
			});
			btnClean.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ll.removeAllViews();
				}
			});
			 city = (WheelView) view.findViewById(R.id.city);
			 shi = (WheelView) view.findViewById(R.id.shi);
			 xian = (WheelView) view.findViewById(R.id.xian);
			 // Replaced with an empty list, so an earlier picker's provinces are not reused while
			 // the new request is pending.
			 provinces=new ArrayList<Province>();
			 //获取省份
			 showProgressBar();
			 HttpUtils.executeGet(this, "areas/provinces", null, new HttpRequestListener() {
				
				@Override
				public void onSuccess(String result) {
					dismissProgressBar();
					Log.i("TAG", "++++++++++\n"+result);
					try {
						JSONObject json=new JSONObject(result);
						if(json.getBoolean("status")){
							Gson gson=new Gson();
							// The TypeToken gives Gson the generic List<Province> type, which a
							// plain class literal cannot express.
							provinces=gson.fromJson(json.getString("data"), new TypeToken<List<Province>>(){}.getType());
							String names[]=new String[provinces.size()];
							for(int i=0;i<names.length;i++){
								names[i]=provinces.get(i).getProvinceName();
							}
							ArrayWheelAdapter<String> arrayWheelAdapter=new ArrayWheelAdapter<String>(AddAddressActivity.this,names);
							city.setViewAdapter(arrayWheelAdapter);
							city.setCyclic(false);//滚动无序列
							city.addScrollingListener(provinceScrollListener);
							// Selecting index 0 and then calling getCityTwo starts the province,
							// city, county chain for the first province.
							city.setCurrentItem(0);
							getCityTwo();
							
						}else{
							ToastUtil.show(AddAddressActivity.this, json.getString("error_message"));
							if(json.getString("error_message").equals("请先登录")){
								AbaseApp.removeToken();
								Intent in=new Intent(getApplicationContext(),LoginActivity.class);
								startActivity(in);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.show(AddAddressActivity.this, "数据解析异常");
					}
				}
				
				@Override
				public void onFailure(int errCode, String reason) {
					dismissProgressBar();
					ToastUtil.show(AddAddressActivity.this, reason);
				}
			});
			
			return view;
		}
	  /**
	   * Attached to the province wheel. Its reload of cities runs getThree in turn, so both lower
	   * wheels go back to index 0.
	   */
	  OnWheelScrollListener provinceScrollListener=new OnWheelScrollListener() {
		
		@Override
		public void onScrollingStarted(WheelView wheel) {
			
		}
		
		@Override
		public void onScrollingFinished(WheelView wheel) {
			//获取二级地址
			getCityTwo();
		}
	};
	//获取三级地址
	public void getThree(){
	// Cleared before the request, so while the new counties load, checkAdd cannot submit a county
	// id left from the previous city.
	counties=new ArrayList<AreasNext>();
	// Uses the city wheel index into cities, so cities must already be loaded for the current
	// province.
	HttpUtils.executeGet(this, "areas/next_select?parent_id="+cities.get(shi.getCurrentItem()).getId(), null, new HttpRequestListener() {
		
		@Override
		public void onSuccess(String result) {
			dismissProgressBar();
			Log.i("TAG", "++++++++++\n"+result);
			try {
				JSONObject json=new JSONObject(result);
				if(json.getBoolean("status")){
					Gson gson=new Gson();
					counties=gson.fromJson(json.getString("data"), new TypeToken<List<AreasNext>>(){}.getType());
					String names[]=new String[counties.size()];
					for(int i=0;i<names.length;i++){
						names[i]=counties.get(i).getName();
					}
					ArrayWheelAdapter<String> arrayWheelAdapter=new ArrayWheelAdapter<String>(AddAddressActivity.this,names);
					xian.setViewAdapter(arrayWheelAdapter);
					xian.setCyclic(false);//滚动无序列
					xian.setCurrentItem(0);
					xian.addScrollingListener(countyScrollListener);
					// After each county load, the field shows the first county's combined name.
					// For example, scrolling the province wheel ends with the field naming the
					// first county of that province's first city.
					activity_add_address_city.setText(counties.get(xian.getCurrentItem()).getPcc_names());
				}else{
					ToastUtil.show(AddAddressActivity.this, json.getString("error_message"));
					if(json.getString("error_message").equals("请先登录")){
						AbaseApp.removeToken();
						Intent in=new Intent(getApplicationContext(),LoginActivity.class);
						startActivity(in);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.show(AddAddressActivity.this, "数据解析异常");
			}
		}
		
		@Override
		public void onFailure(int errCode, String reason) {
			dismissProgressBar();
			ToastUtil.show(AddAddressActivity.this, reason);
		}
	});
	}
/**
 * Changes only the field text. The id sent is read later in checkAdd from the same xian index into
 * counties.
 */
OnWheelScrollListener countyScrollListener=new OnWheelScrollListener() {
	
	@Override
	public void onScrollingStarted(WheelView wheel) {
		
	}
	
	@Override
	public void onScrollingFinished(WheelView wheel) {
		//拼接成所在地
		activity_add_address_city.setText(counties.get(xian.getCurrentItem()).getPcc_names());
	}
};
	//获取二级地址
	public void getCityTwo(){
		// Uses the province wheel index into provinces, which the province request fills.
		HttpUtils.executeGet(this, "areas/next_select?parent_id="+provinces.get(city.getCurrentItem()).getId(), null, new HttpRequestListener() {
			
			@Override
			public void onSuccess(String result) {
				dismissProgressBar();
				Log.i("TAG", "++++++++++\n"+result);
				try {
					JSONObject json=new JSONObject(result);
					if(json.getBoolean("status")){
						Gson gson=new Gson();
						// cities is replaced only on a successful reply, so after a failure the
						// shi wheel and cities still match each other.
						cities=gson.fromJson(json.getString("data"), new TypeToken<List<AreasNext>>(){}.getType());
						String names[]=new String[cities.size()];
						for(int i=0;i<names.length;i++){
							names[i]=cities.get(i).getName();
						}
						ArrayWheelAdapter<String> arrayWheelAdapter=new ArrayWheelAdapter<String>(AddAddressActivity.this,names);
						shi.setViewAdapter(arrayWheelAdapter);
						shi.setCyclic(false);//滚动无序列
						shi.addScrollingListener(cityScrollListener);
						// Selecting the first city before getThree makes the county request use
						// cities index 0.
						shi.setCurrentItem(0);
						getThree();
					}else{
						ToastUtil.show(AddAddressActivity.this, json.getString("error_message"));
						if(json.getString("error_message").equals("请先登录")){
							AbaseApp.removeToken();
							Intent in=new Intent(getApplicationContext(),LoginActivity.class);
							startActivity(in);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.show(AddAddressActivity.this, "数据解析异常");
				}
			}
			
			@Override
			public void onFailure(int errCode, String reason) {
				dismissProgressBar();
				ToastUtil.show(AddAddressActivity.this, reason);
			}
		});
	}
	/**
	 * Left empty; all setup happens in initUI.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
		
	}

}
