/*
 * Shows the order confirmation screen: it fetches a draft order from the server, shows the items
 * in a list, and submits the final order. loadNewOrder fills addresses, invoices and items, and
 * sets the defaults in addressId, invoiceId and invoice. The header shows the default address and
 * the footer shows the default invoice and the total. Picking another address or invoice starts
 * AddressActivity with request code 200, and onActivityResult overwrites the same fields.
 * checkedOut reads those fields to post the order, then opens OrderActivity. The adapter also
 * posts "value_key" strings through handler into hash.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.AbaseApp;
import com.example.abase.BaseActivity;
import com.example.adapter.DSOrderNewAdapter;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.Address;
import com.example.model.Invoices;
import com.example.model.MyAddress;
import com.example.model.NewOrder;
import com.example.model.OrderDemo;
import com.example.model.Orders;
import com.example.model.Product_info;
import com.example.util.ToastUtil;
import com.example.view.ContainsEmojiEditText;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class Order_buyActivity extends BaseActivity{
	private View headerView;
	private View footerView;
	private DSOrderNewAdapter adapter;
	private TextView addres_name;
	private TextView address_phoneNumber;
	private TextView address_address;
	private TextView tv_fp_info;
	private TextView incovice_type_1;
	private ContainsEmojiEditText edit_bz;
	private TextView tv_spzj;
	private TextView tv_zj;
	private Button buy_shopping;
	/**
	 * Filled only by handler. Each adapter message overwrites the value for its key, so the map
	 * holds the latest value per key.
	 */
	private HashMap<String, String> hash = new HashMap<String, String>();
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// msg.obj must contain at least one underscore. Part 1 becomes the key and part 0 the
			// value, so "3_17" stores key "17" with value "3".
			String[] valueAndKey = msg.obj.toString().split("_");
			if(hash.containsKey(valueAndKey[1])){
				hash.remove(valueAndKey[1]);
			}
			hash.put(valueAndKey[1], valueAndKey[0]);
		}
	};
	/**
	 * When true, checkedOut sends payment "2". When false, the payment field of OrderDemo is left
	 * unset.
	 */
	public Boolean payment=false;
	private NewOrder order_new = new NewOrder();
	private List<Address> addresses = new ArrayList<Address>();
	private List<Invoices> invoices = new ArrayList<Invoices>();
	private List<Product_info> items = new ArrayList<Product_info>();
	private Address selectedAddress = new Address();
	private Invoices invoice = new Invoices();
	/**
	 * User type from the draft order. The value "1" makes the submit button show the
	 * personal-account warning before ordering.
	 */
	private String type="";
	
	private ListView listview;
	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.order_sure);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.GONE);
		// The throwaway ListView parent, with attachToRoot false, gives the header ListView layout
		// params without attaching it. loadNewOrder adds it to the real list.
		headerView = LayoutInflater.from(Order_buyActivity.this).inflate(R.layout.order_sure_header, new ListView(Order_buyActivity.this),false);
		footerView = LayoutInflater.from(Order_buyActivity.this).inflate(R.layout.order_sure_footview, new ListView(Order_buyActivity.this),false);
		findViewById(R.id.sureOrder_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Confirming the exit returns result code 201 to the caller. The other button only
				// closes the dialog.
				new AlertDialog.Builder(Order_buyActivity.this)
				.setMessage("便宜不等人，请三思而行")
				.setNegativeButton("去意已决", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// 返回201时 跳转Activity
						setResult(201);
						finish();
					}
				})
				.setPositiveButton("我在想想", null)
				.create().show();
			}
		});
		addres_name = (TextView) headerView.findViewById(R.id.addres_name);
		address_phoneNumber = (TextView) headerView.findViewById(R.id.address_phoneNumber);
		address_address = (TextView) headerView.findViewById(R.id.address_address);
		tv_fp_info = (TextView) footerView.findViewById(R.id.tv_fp_info);
		incovice_type_1 = (TextView) footerView.findViewById(R.id.incovice_type_1);
		tv_spzj = (TextView) footerView.findViewById(R.id.tv_spzj);
		tv_zj = (TextView) findViewById(R.id.tv_zj);
		listview = (ListView) findViewById(R.id.review);
		edit_bz = (ContainsEmojiEditText) footerView.findViewById(R.id.edit_bz);
		buy_shopping = (Button)findViewById(R.id.buy_shopping);

		buy_shopping.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The consignee name is filled only when the server's default address matched, or
				// after the user picked an address. Empty text therefore means no address, and
				// addressId may still be unusable.
				if(addres_name.getText().toString().isEmpty()){
					ToastUtil.show(Order_buyActivity.this, "请选择收货地址");
				}else{
					if(type.equals("1")){
						new AlertDialog.Builder(Order_buyActivity.this)
						.setMessage("当前账户为个人用户，请勿使用个人用户办理公务采购。1.个人用户购买产品不能打印报销凭证。2.个人用户采购办公用品并报销的，按照违规处理")
						.setNegativeButton("知晓", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The button is disabled with "submitting" text before checkedOut
								// so a second tap cannot post the order twice. The failure paths
								// in checkedOut restore "确认订单" and enable it again.
								buy_shopping.setText("提交中..");
								buy_shopping.setEnabled(false);
								checkedOut();
							}
						})
						.setPositiveButton("取消", null)
						.create().show();
					}else{

						buy_shopping.setText("提交中..");
						buy_shopping.setEnabled(false);
						checkedOut();
					}

				}
			}
		});
		headerView.findViewById(R.id.r_address).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The address row passes isWhat=1 and the invoice row omits it. Both use request
				// code 200, and onActivityResult tells the answers apart by result code 202
				// (address) or 201 (invoice).
				Intent in = new Intent();
				in.setClass(Order_buyActivity.this, AddressActivity.class);
				in.putExtra("isWhat", 1);
				in.putExtra("order_buy", 1);
				Order_buyActivity.this.startActivityForResult(in,200);
			}
		});
		footerView.findViewById(R.id.fp_info).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = new Intent();
				in.setClass(Order_buyActivity.this, AddressActivity.class);
				in.putExtra("order_buy", 1);
				Order_buyActivity.this.startActivityForResult(in,200);
			}
		});
		loadNewOrder();
	}
	
	/**
	 * The server's reply has three outcomes. A missing status shows error_message and closes the
	 * screen. Status true fills the screen. Status false shows the message, and if it is "请先登录" it
	 * also clears the token and closes every registered activity.
	 */
	public void loadNewOrder(){
		showProgressBar();
		HashMap<String, String> params = new HashMap<String, String>();
		HttpUtils.executeGet(this, "orders/new_order?access_token=" + AbaseApp.getToken(), params, new HttpRequestListener(){
			@Override
			public void onSuccess(String result) {
				dismissProgressBar();	
				Log.d("TAG", "result:"+result);
				try {
					JSONObject js = new JSONObject(result);
					if(js.isNull("status")){
						ToastUtil.show(Order_buyActivity.this, js.getString("error_message"));
						finish();
					}else{
						boolean status = js.getBoolean("status");
						if(status){
							Gson gson = new Gson();
							// Gson maps the "data" string onto NewOrder, replacing the three lists
							// held in fields.
							order_new = gson.fromJson(js.getString("data"), NewOrder.class);
							addresses = order_new.getAddress();
							invoices = order_new.getInvoices();
							items = order_new.getEmall_items();
							tv_spzj.setText("￥"+order_new.getTotal());
							tv_zj.setText("实付款 ："+"￥"+order_new.getTotal());
							// The address id is kept as a string and turned back into an int by
							// Integer.parseInt in checkedOut. For example, id 12 is stored as
							// "12".
							addressId = order_new.getAddress_id()+"";
							invoiceId = order_new.getInvocice_id();
							//判断用户类型
							type=order_new.getUser_type();
							// The address views are still empty at this point, so this placeholder
							// shows unless the loop below finds the default address.
							if(addres_name.getText().toString().isEmpty()){
								address_address.setText("请选择收货地址");
							}
							adapter=new DSOrderNewAdapter(items, Order_buyActivity.this,handler);
							// Header and footer are added before setAdapter, which older Android
							// versions require. loadNewOrder runs once from initUI, so they are added
							// only once.
							listview.addHeaderView(headerView);
							listview.addFooterView(footerView);
							listview.setAdapter(adapter);
							// Finds the invoice whose id equals the default invoice id. Storing it
							// in invoice lets checkedOut read its invoice type. With no match,
							// invoice stays the empty Invoices from the field initialiser.
							for(int i=0;i<invoices.size();i++){
								if(order_new.getInvocice_id()== invoices.get(i).getId()){
									Order_buyActivity.this.tv_fp_info.setText(invoices.get(i).getTitle());
									Order_buyActivity.this.incovice_type_1.setText("增值税普通发票");
									invoice=invoices.get(i);
									break;
								}
							}
								// With no matching address the header keeps its placeholder and
								// the name stays empty, so the submit button only shows the
								// "select an address" toast.
								for(int i=0;i<addresses.size();i++){
									if(order_new.getAddress_id()==addresses.get(i).getId()){
										selectedAddress =addresses.get(i);
										addres_name.setText(selectedAddress.getConsignee_name());
										address_phoneNumber.setText(selectedAddress.getMobile());
										address_address.setText("收货地址:"+
										selectedAddress.getProvince()+
										selectedAddress.getCity()+
										selectedAddress.getCounty()+
										selectedAddress.getStreet());
										break;
									}
								}
						}else{
							ToastUtil.show(Order_buyActivity.this, js.getString("error_message"));
							if(js.getString("error_message").equals("请先登录")){
								AbaseApp.removeToken();
								Abase.getActManager().finishAllActivity();
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.show(Order_buyActivity.this, "数据解析异常");
				}
				
			}

			@Override
			public void onFailure(int errCode, String reason) {
				dismissProgressBar();
				ToastUtil.show(Order_buyActivity.this, reason);
			}
			
		});
	}
	

	@Override
	public void initData(Bundle savedInstanceState) {	
	}
	private String addressId;
	private int invoiceId;
	/**
	 * Builds an Orders object holding the token and an OrderDemo, turns it into JSON with Gson,
	 * and posts it to "orders". The result toast and navigation happen in the listener.
	 */
	private void checkedOut() {
		ToastUtil.show(this, "订单已生成。\n正在校验产品价格、库存。\n可能等待的时间较长，请耐心等待...");
		showProgressBar();
		Gson gson = new Gson();
		Orders orders = new Orders();
		orders.setAccess_token(AbaseApp.getToken());
		OrderDemo orderDemo = new OrderDemo();
		// Requires addressId to hold digits. loadNewOrder and onActivityResult both set it from an
		// integer id.
		orderDemo.setAddress_id(Integer.parseInt(addressId));
		if(payment){
			orderDemo.setPayment("2");
		}
		orderDemo.setInvoice_id(invoiceId);
		// ptype follows the chosen invoice, so picking a different invoice in onActivityResult
		// changes the type that is sent.
		orderDemo.setPtype(invoice.getInvoice_type());
		orderDemo.setRemark(edit_bz.getText().toString());
		orders.setOrder(orderDemo);
		JSONObject dataJson;
		try {
			dataJson = new JSONObject(gson.toJson(orders));
			HttpUtils.getHttpData("orders", dataJson, new HttpRequestListener() {

				@Override
				public void onSuccess(String result) {
					Log.d("TAG", "result:"+result);
					dismissProgressBar();
					try {
						JSONObject js = new JSONObject(result);
						if(js.isNull("status")){
							ToastUtil.show(Order_buyActivity.this, js.getString("error_message"));
							buy_shopping.setText("确认订单");
							buy_shopping.setEnabled(true);
						}else{
				     		boolean status =js.getBoolean("status");
				     		if(status){
				     			// On success, "data" is itself a JSON string whose "msg" is shown
				     			// before the screen is left.
				     			JSONObject jsonObject =new JSONObject(js.getString("data")); 
				     			ToastUtil.show(Order_buyActivity.this, jsonObject.getString("msg")+",即将为您跳转到订单页面");
				     			// The Timer runs the task on its own thread 1500 ms later, giving
				     			// the toast time to show before OrderActivity opens and this
				     			// screen finishes.
				     			Timer timer = new Timer();  
				     			TimerTask task = new TimerTask() {
				     		 		@Override
				     		 		public void run() {
				     		 			Intent in = new Intent(Order_buyActivity.this,OrderActivity.class);
					     				startActivity(in);
					     				finish();
				     		 		}
				     		 	};
				     		 	timer.schedule(task, 1500);
				     		}else{
				     			ToastUtil.show(Order_buyActivity.this,js.getString("error_message"));
				     			buy_shopping.setText("确认订单");
								buy_shopping.setEnabled(true);
				     			if(js.getString("error_message").equals("请先登录")){
				     				AbaseApp.removeToken();
									Abase.getActManager().finishAllActivity();
								}
				     		}
						}
		     		} catch (JSONException e) {
		     			e.printStackTrace();
		     			ToastUtil.show(Order_buyActivity.this, "下单失败");
		     			buy_shopping.setText("确认订单");
						buy_shopping.setEnabled(true);
		     		}
				}

				@Override
				public void onFailure(int errCode, String reason) {
					dismissProgressBar();
					ToastUtil.show(Order_buyActivity.this, reason);
					buy_shopping.setText("确认订单");
					buy_shopping.setEnabled(true);
				}
				
			});
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both pickers use request code 200, so the result code decides which selection came back.
		if (requestCode == 200) {
			switch (resultCode) {
			case 202:
				// Only id, area, name, mobile and street are copied into selectedAddress. Province,
				// city and county are used for display only.
				MyAddress address = (MyAddress) data.getSerializableExtra("address");
				selectedAddress.setId(address.getId());
				selectedAddress.setArea_id(address.getArea_id());
				selectedAddress.setConsignee_name(address.getConsignee_name());
				selectedAddress.setMobile(address.getMobile());
				selectedAddress.setStreet(address.getStreet());
				Log.i("TAG",address.getConsignee_name());
				// Keeps addressId in step with the picked address so checkedOut posts the new id.
				addressId = selectedAddress.getId()+"";
				addres_name.setText(selectedAddress.getConsignee_name());
				address_phoneNumber.setText(selectedAddress.getMobile());
				String street="";
				// A null street would print as "null" in the concatenated text, so it is replaced
				// with an empty string.
				if(address.getStreet()==null){
					 street ="";
				}else{
					street=address.getStreet();
				}
				address_address.setText("收货地址:"+
						address.getProvince()+
						address.getCity()+
						address.getCounty()+
						street);
				break;
			case 201:
				// Replaces the whole invoice, so both invoiceId and the ptype read in checkedOut
				// follow the new choice. Type 1 is labelled as an ordinary invoice, and every
				// other value as a special invoice.
				invoice = (Invoices) data.getSerializableExtra("invoice");
				invoiceId = invoice.getId();
				Log.i("TAG",invoice.getInvoice_type()+"");
					tv_fp_info.setText(invoice.getTitle());
					incovice_type_1.setText(invoice.getInvoice_type()==1?"增值税普通发票":"增值税专用发票");
				break;
			}
		}
	}
}
