/*
 * Runs a form for creating a bidding project or editing an existing one, chosen by whether an "id"
 * extra is present. initUI wires the views and calls initD, whose reply fills the form and sets
 * the shared state (order_new, addresses, invoices, addres, invoice, area_id, paymentKey) that the
 * submit button later reads to build a NewOrder for initCreate. Address and invoice choices come
 * back through onActivityResult under request codes 202 and 201. The area dialog chains three
 * requests: provinces in getDataPick, then cities in getCityTwo, then districts in getThree. Each
 * wheel's scroll listener re-runs the level below it, and the district finally chosen supplies
 * area_id and the address text.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.example.model.Invoices;
import com.example.model.MyAddress;
import com.example.model.NewOrder;
import com.example.model.Province;
import com.example.model.User;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
* @Description: 竞价申请/修改项目页面,含省市区三级联动选择
*/
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class AddJJActivity extends BaseActivity {
	private TextView tv_create;
	private EditText edit_name;
	private EditText edit_tel;
	private EditText edit_phone;
	private TextView edit_address;
	/**
	 * Replaced by the list in initD's reply, then searched for the entry whose id matches the
	 * project's stored address_id.
	 */
	private List<Address> addresses = new ArrayList<Address>();
	private List<Invoices> invoices = new ArrayList<Invoices>();
	private TextView address_address;
	private TextView addres_name;
	private TextView address_phoneNumber;
	private TextView tv_fp_info;
	private TextView incovice_type_1;
	/**
	 * Starts as an empty Address, so the submit handlers can read its id before any choice. initD
	 * and request code 202 copy fields into it rather than replacing it, and only its id is sent.
	 */
	private Address addres = new Address();
	/**
	 * Replaced as a whole by the matching entry in initD or by the picker result; its id is sent
	 * as the invoice id.
	 */
	private Invoices invoice = new Invoices();
	private Spinner split;
	private List<String> keys = new ArrayList<String>();
	private List<String> names = new ArrayList<String>();
	/**
	 * A key of order_new's payment map, never a label. It is null until the spinner reports a
	 * selection or initD finds a stored payment.
	 */
	private String paymentKey;
	private LinearLayout ll;
	private String id;// 编辑项目id
	/**
	 * Set by initD. The spinner listener and the payment restore read its payment map, so they
	 * only work after a successful load.
	 */
	private NewOrder order_new;
	private TextView datePickerStart;
	private CheckBox chebox;// 联系我的方式
	private final static int TAKE_PICTURE = 1;
	private final static int CHOIESS = 2;
	/**
	 * The three wheels are re-bound each time getDataPick inflates a new dialog view. getCityTwo
	 * and getThree read their current items as indexes into list, list_two and list_three.
	 */
	WheelView city;
	WheelView shi;
	WheelView xian;
	/**
	 * Provinces in the order of the city wheel's labels, so the wheel index is also the list
	 * index.
	 */
	private List<Province> list;// 返回省数据
	private TextView tv_name;
	/**
	 * Cities of the current province, indexed by the shi wheel's current item.
	 */
	private List<AreasNext> list_two;// 市区
	/**
	 * Districts of the current city, indexed by the xian wheel; emptied at the start of each
	 * getThree request.
	 */
	private List<AreasNext> list_three;// 区
	/**
	 * Empty until initD supplies the project's area or a district is loaded or scrolled to; sent
	 * unchanged as area_id on submit.
	 */
	private String area_id="";
	private Button activity_plan_btn;
	private String pid;

	/**
	 * Picks the mode from the "id" extra. With an id it loads the edit data and submits to
	 * ra_projects/{id}/update; without one it loads the blank form and submits to
	 * ra_projects/create. Both submit handlers read the same fields, so any new field has to be
	 * added to both.
	 */
	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_jj_sq);
		Abase.getActManager().addActivity(this);
		edit_name = (EditText) findViewById(R.id.edit_name);
		edit_tel = (EditText) findViewById(R.id.edit_tel);
		edit_phone = (EditText) findViewById(R.id.edit_phone);
		edit_address = (TextView) findViewById(R.id.edit_address);
		tv_create = (TextView) findViewById(R.id.tv_create);
		split = (Spinner) findViewById(R.id.split);
		rl_title.setVisibility(View.GONE);
		tv_name = (TextView) findViewById(R.id.tv_name);
		chebox = (CheckBox) findViewById(R.id.chebox);
		datePickerStart = (TextView) findViewById(R.id.datePickerStart);
		datePickerStart.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePickDlg(datePickerStart);
			}
		});
		findViewById(R.id.sureOrder_back).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		addres_name = (TextView) findViewById(R.id.addres_name);
		address_phoneNumber = (TextView) findViewById(R.id.address_phoneNumber);
		address_address = (TextView) findViewById(R.id.address_address);
		tv_fp_info = (TextView) findViewById(R.id.tv_fp_info);
		incovice_type_1 = (TextView) findViewById(R.id.incovice_type_1);
		findViewById(R.id.r_address).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent();
				in.setClass(AddJJActivity.this, AddressActivity.class);
				in.putExtra("isWhat", 1);
				in.putExtra("order_buy", 1);
				// Request code 202 is handled in onActivityResult, which expects a MyAddress under
				// the "address" extra.
				startActivityForResult(in, 202);
			}
		});
		findViewById(R.id.fp_info).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent();
				in.setClass(AddJJActivity.this, AddressActivity.class);
				in.putExtra("order_buy", 1);
				// Request code 201 is handled in onActivityResult, which expects an Invoices
				// object under the "invoice" extra.
				startActivityForResult(in, 201);
			}
		});
		activity_plan_btn = (Button) findViewById(R.id.activity_plan_btn);
		edit_address.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new Builder(AddJJActivity.this);
				builder.setView(getDataPick());
				// Dismisses any earlier picker so only one dialog exists. getDataPick runs before
				// adAlertDialog is reassigned, but its buttons only dereference the field when
				// clicked, after the new dialog is stored.
				if (adAlertDialog != null) {
					adAlertDialog.dismiss();
				}
				adAlertDialog = builder.create();
				adAlertDialog.show();
				
			}
		});
		id = getIntent().getStringExtra("id");
		
		if (id != null) {
			((TextView)findViewById(R.id.barname_sureOrder)).setText("修改项目");
			initD("ra_projects/" + id + "/project_edit?access_token="
					+ AbaseApp.getToken());
			pid=getIntent().getStringExtra("pid");
			activity_plan_btn.setText("保存修改");
			activity_plan_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Builds the request from whatever the form holds at click time; fields never
					// loaded or chosen go out as their current values, such as an empty area_id.
					NewOrder ra_project = new NewOrder();ra_project
							.setUser_name(edit_name.getText().toString());ra_project
							.setArea_id(area_id);ra_project.setInvocice_id(invoice.getId());ra_project
							.setMobile(edit_phone.getText().toString());ra_project
							.setTel(edit_tel.getText().toString());ra_project
							.setPayment(paymentKey);
					ra_project.setAddress_id(addres.getId());
					ra_project.setReceive_time(datePickerStart
							.getText().toString());
					ra_project.setIs_show_phone(chebox.isChecked());
					// The fund flag and pay time are sent only for payment key "2", the same case
					// in which the lv_is_font row is shown.
					if ("2".equals(paymentKey)) {
						ra_project.setIs_fond(((CheckBox) findViewById(R.id.is_fund))
								.isChecked());
						ra_project
								.setPay_time(((TextView) findViewById(R.id.pay_time))
										.getText().toString());
					}
					User user = new User();
					user.setAccess_token(AbaseApp.getToken());
					user.setRa_project(ra_project);
					// The User wrapper carries the token and the project; initCreate turns it into
					// the JSON body with Gson.
					initCreate("ra_projects/" + id + "/update",user);
				}
			});
		} else {
			initD("ra_projects/new?access_token=" + AbaseApp.getToken());
			pid=getIntent().getStringExtra("pid");
			activity_plan_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NewOrder ra_project = new NewOrder();
					ra_project.setUser_name(edit_name.getText().toString());
					ra_project.setArea_id(area_id);
					ra_project.setInvocice_id(invoice.getId());
					ra_project.setMobile(edit_phone.getText().toString());
					ra_project.setTel(edit_tel.getText().toString());
					ra_project.setPayment(paymentKey);
					if ("2".equals(paymentKey)) {
						ra_project.setIs_fond(((CheckBox) findViewById(R.id.is_fund))
								.isChecked());
						ra_project
								.setPay_time(((TextView) findViewById(R.id.pay_time))
										.getText().toString());
					}
					ra_project.setAddress_id(addres.getId());
					ra_project.setReceive_time(datePickerStart
							.getText().toString());
					ra_project.setIs_show_phone(chebox.isChecked());
					User user = new User();
					user.setAccess_token(AbaseApp.getToken());
					user.setRa_project(ra_project);
					initCreate("ra_projects/create",user);
				}
			});
			((TextView)findViewById(R.id.barname_sureOrder)).setText("竞价申请");
		} 
	}


	@Override
	public void initData(Bundle savedInstanceState) {
	}

	/**
	 * 获取init数据
	 */
	public void initD(String url) {
		showProgressBar();
		HttpUtils.executeGet(this, url, new HashMap<String, String>(), new HttpRequestListener() {
					@SuppressLint("ResourceAsColor")	@Override
					public void onSuccess(String result) {
						dismissProgressBar();
						Log.d("TAG", "result:" + result);
						try {
							JSONObject js = new JSONObject(result);
							if (js.getBoolean("status")) {
								Gson gson = new Gson();
								order_new = gson.fromJson(
										js.getString("data"), NewOrder.class);
								addresses = order_new.getAddress();
								invoices = order_new.getInvoices();
								JSONObject json=new JSONObject(js.getString("data"));
								// User type "1" gets the individual-user text plus a warning
								// dialog, "2" gets the official-user text, and any other value
								// falls through to the purchasing-agency text.
								if(order_new.getPersonal_office().getUser_type().equals("1")){
									tv_name.setText("当前用户是：个人用户,竞价最高限额是："+order_new.getPersonal_office().getRap_limit()+"万，最少参与竞价的供应商数是："+order_new.getPersonal_office().getRap_num_limit()+"个");
									new AlertDialog.Builder(AddJJActivity.this)
									.setMessage("当前账户为个人用户，请勿使用个人用户办理公务采购。\n1.个人用户购买产品不能打印报销凭证。\n2.个人用户采购办公用品并报销的，按违规处理。")
									.setNegativeButton("确定", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									}).create().show();
								}else if(order_new.getPersonal_office().getUser_type().equals("2")){
									tv_name.setText("当前用户是：公务用户,竞价最高限额是："+order_new.getPersonal_office().getRap_limit()+"万，最少参与竞价的供应商数是："+order_new.getPersonal_office().getRap_num_limit()+"个");
								}else{
									tv_name.setText("当前用户是：采购机构,竞价最高限额是："+order_new.getPersonal_office().getRap_limit()+"万，最少参与竞价的供应商数是："+order_new.getPersonal_office().getRap_num_limit()+"个");
								}
								// The notice appears only when the parsed amount is above zero;
								// "0" shows nothing.
								if(Float.parseFloat(order_new.getPersonal_office().getRap_question_money())>0){
									new AlertDialog.Builder(AddJJActivity.this)
									.setMessage("竞价总额超过质疑限额"+order_new.getPersonal_office().getRap_question_money()+"万元，可由供应商提出质疑")
									.setNegativeButton("确定", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									}).create().show(); 
								}
								// Copies the matching entry into addres field by field. With no
								// match, addres and the address labels keep their earlier values.
								for (int i = 0; i < addresses.size(); i++) {
									if (addresses.get(i).getId() == order_new.getAddress_id()) {
										Address myAddress = addresses.get(i);
										addres.setId(myAddress.getId());
										addres.setArea_id(myAddress.getArea_id());
										addres.setConsignee_name(myAddress.getConsignee_name());
										addres.setMobile(myAddress.getMobile());
										addres.setStreet(myAddress.getStreet());
										addres_name.setText(addres.getConsignee_name());
										address_phoneNumber.setText(addres.getMobile());
										address_address.setText("收货地址:" +order_new.getArea_name()+(myAddress.getStreet()!=null?myAddress.getStreet():""));
									}
								}
								// The invoice whose id equals the stored invoice id becomes the
								// current one. Type 1 shows the ordinary-invoice label and any
								// other type the special one. An empty title hides the type and
								// shows the "choose invoice" prompt instead.
								for (int i = 0; i < invoices.size(); i++) {
									if (invoices.get(i).getId() == order_new.getInvocice_id()) {
										invoice = invoices.get(i);
										tv_fp_info.setText(invoice.getTitle());
										incovice_type_1.setVisibility(View.VISIBLE);
										incovice_type_1.setText(invoice.getInvoice_type() == 1 ? "增值税普通发票": "增值税专用发票");
										if (tv_fp_info.getText().toString().isEmpty()) {
											incovice_type_1.setVisibility(View.GONE);
											tv_fp_info.setText("请选择发票");
										} else {
											incovice_type_1.setVisibility(View.VISIBLE);
										}
									}
								}
								edit_name.setText(order_new.getUser_name());
								edit_tel.setText(order_new.getTel());
								edit_phone.setText(order_new.getMobile());
								chebox.setChecked(order_new.getIs_show_phone());
								tv_create.setText(order_new.getBegin_time());
								
								// Taking area_id from the project means an edit saved without
								// reopening the area picker keeps the stored area.
								area_id=order_new.getArea_id();
								edit_address.setText(order_new.getArea_name());
								
								datePickerStart.setText(order_new.getReceive_time());
								// The pay_time click handler is attached only after a successful
								// load, so before that the field does not open a date dialog.
								findViewById(R.id.pay_time).setOnClickListener(
										new OnClickListener() {
											@Override
											public void onClick(View v) {
												showDatePickDlg((TextView) findViewById(R.id.pay_time));
											}
										});

								// Labels are added in the map's iteration order, so a spinner
								// position indexes straight into liststr; the listener below maps
								// it back to a key.
								List<String> liststr=new ArrayList<String>();
								
								Iterator iter = order_new.getPayment_id().keySet().iterator();
								while (iter.hasNext()) {
									Object key = iter.next();
									String val = order_new.getPayment_id().get(key);
									liststr.add(val);
								}
								ArrayAdapter adapter = new ArrayAdapter(AddJJActivity.this, android.R.layout.simple_spinner_item, liststr);
								split.setAdapter(adapter);
								split.setOnItemSelectedListener(new OnItemSelectedListener() {
									@Override
									public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
										// Finds the key by comparing labels. If two keys share a
										// label, the last one iterated wins. For example, with
										// {"1":"A","2":"B"}, choosing position 1 ("B") sets
										// paymentKey to "2" and shows the fund row.
										Set<String> kset = order_new.getPayment_id().keySet();
										for (String ks : kset) {
											if (liststr.get(position).equals(order_new.getPayment_id().get(ks))) {
												System.out.println(ks);
												// paymentKey holds the payment key, not the label
												// shown. Submitting checks it against "2" to decide
												// whether to send the fund flag and pay time.
												paymentKey = ks;
												if (ks.equals("2")) {
													findViewById(R.id.lv_is_font).setVisibility(View.VISIBLE);
												} else {
													findViewById(R.id.lv_is_font).setVisibility(View.GONE);
												}
											}
										}
									}
									@Override
									public void onNothingSelected(AdapterView<?> parent) {

									}
								});
								
								// With no stored payment, paymentKey is set only when the spinner
								// reports a selection.
								if (order_new.getPayment() != null) {
									paymentKey = order_new.getPayment();
									if (order_new.getPayment().equals("2")) {
										findViewById(R.id.lv_is_font).setVisibility(View.VISIBLE);
										// The item selected is the stored key's label, wherever the map
										// lists it.
										split.setSelection(liststr.indexOf(order_new.getPayment_id().get(order_new.getPayment())), true);
										((CheckBox) findViewById(R.id.is_fund)).setChecked(order_new.getIs_fond());
										((TextView) findViewById(R.id.pay_time)).setText(order_new.getPay_time());
									} else {
										 split.setSelection(liststr.indexOf(order_new.getPayment_id().get(order_new.getPayment())), true);
										findViewById(R.id.lv_is_font).setVisibility(View.GONE);
									}
								}
							} else {
								ToastUtil.show(AddJJActivity.this,js.getString("error_message"));
								finish();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtil.show(AddJJActivity.this, "数据解析异常");
						}
					}
					@Override
					public void onFailure(int errCode, String reason) {
						dismissProgressBar();
						ToastUtil.show(AddJJActivity.this, reason);
					}
				});
	}
	/**
	 * 生成订单
	 */
	public void initCreate(String url,User user) {
		showProgressBar();
		Gson gson = new Gson();
		try {
			JSONObject dataJson = new JSONObject(gson.toJson(user));
			HttpUtils.getHttpData(url,dataJson,
							new HttpRequestListener() {
								@SuppressLint("ResourceAsColor")
								@Override
								public void onSuccess(String result) {
									dismissProgressBar();
									Log.d("TAG", "result:" + result);
									try {
										JSONObject js = new JSONObject(result);
										if (js.getBoolean("status")) {
											JSONObject json=new JSONObject(js.getString("data"));
											// A ra_project_id in the reply offers to continue:
											// "yes" opens AddPMActivity with that id, and both
											// answers close this screen. Without an id the message
											// is shown and the screen closes.
											if(!json.isNull("ra_project_id")){
												final String ra_project_id=json.getString("ra_project_id");
												new AlertDialog.Builder(AddJJActivity.this)
												.setMessage(json.getString("msg")+"，是否继续添加？")
												.setPositiveButton("是", new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
															Intent in = new Intent(AddJJActivity.this, AddPMActivity.class);
															in.putExtra("id", ra_project_id);
															startActivity(in);
															finish();
														}
													}).setNegativeButton("否", new DialogInterface.OnClickListener() {

														@Override
														public void onClick(DialogInterface dialog, int which) {
															finish();
														}
													}).create().show();
											}else{
												ToastUtil.show(AddJJActivity.this, json.getString("msg"));
												finish();
											}

										} else {
											// A false status keeps the screen open with its input,
											// so the user can correct it and submit again.
											ToastUtil
													.show(AddJJActivity.this,js.getString("error_message"));
										}
									} catch (JSONException e) {
										e.printStackTrace();
										ToastUtil.show(AddJJActivity.this, "数据解析异常");
									}
								}
								@Override
								public void onFailure(int errCode, String reason) {
									dismissProgressBar();
									ToastUtil.show(AddJJActivity.this, reason);
								}
							});
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 201:
			if (data != null) {
				Invoices invoice = (Invoices) data
						.getSerializableExtra("invoice");
				this.invoice = invoice;
				tv_fp_info.setText(invoice.getTitle());
				incovice_type_1.setVisibility(View.VISIBLE);
				incovice_type_1.setText(invoice.getInvoice_type() == 1 ? "增值税普通发票"
						: "增值税专用发票");
				// An empty title means no usable invoice, so the type label is hidden and the
				// prompt text shown.
				if (tv_fp_info.getText().toString().isEmpty()) {
					incovice_type_1.setVisibility(View.GONE);
					tv_fp_info.setText("请选择发票");
				} else {
					incovice_type_1.setVisibility(View.VISIBLE);
				}
			}
			break;
		case 202:
			if (data != null) {
				MyAddress myAddress = (MyAddress) data
						.getSerializableExtra("address");
				addres.setId(myAddress.getId());
				addres.setArea_id(myAddress.getArea_id());
				addres.setConsignee_name(myAddress.getConsignee_name());
				addres.setMobile(myAddress.getMobile());
				addres.setStreet(myAddress.getStreet());
				addres_name.setText(addres.getConsignee_name());
				address_phoneNumber.setText(addres.getMobile());
				// The label joins province, city, county and street, with a null street becoming
				// "". If the consignee name is empty, the text is replaced by the prompt to choose
				// an address.
				address_address.setText("收货地址:" +myAddress.getProvince()
						+ myAddress.getCity() + myAddress.getCounty() + (myAddress.getStreet()!=null?myAddress.getStreet():""));
				if (addres_name.getText().toString().isEmpty()) {
					address_address.setText("请选择收货地址");
				}
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Opens on today's date and writes the choice as year-month-day with a 1-based, unpadded
	 * month. For example, monthOfYear 2 and dayOfMonth 5 give "year-3-5".
	 */
	protected void showDatePickDlg(final TextView tv) {
		Calendar calendar = Calendar.getInstance();
	DatePickerDialog datePickerDialog = new DatePickerDialog(this,
			new OnDateSetListener() {
				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					tv.setText(year + "-" + (monthOfYear + 1) + "-"
							+ dayOfMonth);
				}
			}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
			calendar.get(Calendar.DAY_OF_MONTH));
	datePickerDialog.show();
	}
	/**
	 * When the city wheel stops, the district list is reloaded for the newly centred city.
	 */
	OnWheelScrollListener shiListener = new OnWheelScrollListener() {

		@Override
		public void onScrollingStarted(WheelView wheel) {

		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
				getThree();
		}
	};
	/**
	 * The picker currently on screen; getDataPick's buttons close it, and the click handler on
	 * edit_address replaces it.
	 */
	AlertDialog adAlertDialog;

	/**
	 * Both buttons only dismiss, because area_id and the address text are already updated while
	 * the wheels move. Each opening reloads the provinces and resets every wheel to its first
	 * item. Once the chain finishes, area_id points at the first district of the first city of the
	 * first province, even if the user never scrolls.
	 */
	public View getDataPick() {

		View view = android.view.View.inflate(this,R.layout.wheel_city_picker, null);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_ins);
		view.startAnimation(animation);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_popup);
		final Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
		final Button btn_clean = (Button) view.findViewById(R.id.btn_clean);
		btn_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				adAlertDialog.dismiss();
			}
		});
		btn_clean.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				adAlertDialog.dismiss();
			}
		});
		city = (WheelView) view.findViewById(R.id.city);
		shi = (WheelView) view.findViewById(R.id.shi);
		xian = (WheelView) view.findViewById(R.id.xian);

		list = new ArrayList<Province>();

		showProgressBar();
		HttpUtils.executeGet(this, "areas/provinces", null,
				new HttpRequestListener() {
					@Override
					public void onSuccess(String result) {
						dismissProgressBar();
						Log.i("TAG", "++++++++++\n" + result);
						try {
							JSONObject json = new JSONObject(result);
							if (json.getBoolean("status")) {
								Gson gson = new Gson();
								list = gson.fromJson(json.getString("data"),
										new TypeToken<List<Province>>() {
										}.getType());
								String[] labels = new String[list.size()];
								for (int i = 0; i < labels.length; i++) {
									labels[i] = list.get(i).getProvinceName();
								}

								ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<String>(
										AddJJActivity.this, labels);
								city.setViewAdapter(arrayWheelAdapter);
								city.setCyclic(false);
								// Scrolling the province wheel re-runs getCityTwo, which cascades
								// down to getThree.
								city.addScrollingListener(scrollListener);
								city.setCurrentItem(0);

								getCityTwo();

							} else {
								ToastUtil.show(AddJJActivity.this,
										json.getString("error_message"));
								// This specific error clears the stored token and opens
								// LoginActivity; other errors only show a toast. The same handling
								// repeats in getCityTwo and getThree.
								if (json.getString("error_message").equals(
										"请先登录")) {
									AbaseApp.removeToken();
									Intent in = new Intent(
											getApplicationContext(),
											LoginActivity.class);
									startActivity(in);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.show(AddJJActivity.this, "数据解析异常");
						}
					}

					@Override
					public void onFailure(int errCode, String reason) {
						dismissProgressBar();
						ToastUtil.show(AddJJActivity.this, reason);
					}
				});

		return view;
	}

	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {

		@Override
		public void onScrollingStarted(WheelView wheel) {
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			getCityTwo();
		}
	};

	/**
	 * Loads the districts of the city under the shi wheel. The index captured in parent lets a
	 * late reply be recognised when the user has already moved to another city.
	 */
	public void getThree() {
		list_three = new ArrayList<AreasNext>();
		final int parent = shi.getCurrentItem();
		HttpUtils.executeGet(this, "areas/next_select?parent_id="
				+ list_two.get(shi.getCurrentItem()).getId(), null,
				new HttpRequestListener() {
					@Override
					public void onSuccess(String result) {
						dismissProgressBar();
						// The reply for a city no longer on the wheel is dropped.
						if (parent != shi.getCurrentItem()) {
							return;
						}
						Log.i("TAG", "++++++++++\n" + result);
						try {
							JSONObject json = new JSONObject(result);
							if (json.getBoolean("status")) {
								Gson gson = new Gson();
								list_three = gson.fromJson(
										json.getString("data"),
										new TypeToken<List<AreasNext>>() {
										}.getType());
								String[] labels = new String[list_three.size()];
								for (int i = 0; i < labels.length; i++) {
									labels[i] = list_three.get(i).getName();
								}

								ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<String>(
										AddJJActivity.this, labels);
								xian.setViewAdapter(arrayWheelAdapter);
								xian.setCyclic(false);
								xian.setCurrentItem(0);
								xian.addScrollingListener(xianListener);
								// The first district is applied at once, so after any city or
								// province change area_id and the address text follow the newly
								// loaded list, not an earlier pick.
								edit_address.setText(list_three.get(
										xian.getCurrentItem()).getPcc_names());
								area_id=list_three.get(
										xian.getCurrentItem()).getPcc_ids();

							} else {
								ToastUtil.show(AddJJActivity.this,
										json.getString("error_message"));
								if (json.getString("error_message").equals(
										"请先登录")) {
									AbaseApp.removeToken();
									Intent in = new Intent(
											getApplicationContext(),
											LoginActivity.class);
									startActivity(in);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.show(AddJJActivity.this, "数据解析异常");
						}
					}

					@Override
					public void onFailure(int errCode, String reason) {
						dismissProgressBar();
						ToastUtil.show(AddJJActivity.this, reason);
					}
				});

	}

	/**
	 * Copies the centred district's combined names and ids into the address text and area_id.
	 */
	OnWheelScrollListener xianListener = new OnWheelScrollListener() {

		@Override
		public void onScrollingStarted(WheelView wheel) {

		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			edit_address.setText(list_three
					.get(xian.getCurrentItem()).getPcc_names());
			area_id=list_three
					.get(xian.getCurrentItem()).getPcc_ids();
		}
	};

	/**
	 * Loads the cities of the province under the city wheel, selects the first one and calls
	 * getThree, so one province change refreshes both lower wheels. The captured root index
	 * discards replies for a province no longer centred.
	 */
	public void getCityTwo() {
		final int root = city.getCurrentItem();
		HttpUtils.executeGet(
				this,
				"areas/next_select?parent_id="
						+ list.get(city.getCurrentItem()).getId(), null,
				new HttpRequestListener() {
					@Override
					public void onSuccess(String result) {
						dismissProgressBar();
						// The reply for a province no longer on the wheel is dropped.
						if (root != city.getCurrentItem()) {
							return;
						}
						Log.i("TAG", "++++++++++\n" + result);
						try {
							JSONObject json = new JSONObject(result);
							if (json.getBoolean("status")) {
								Gson gson = new Gson();
								list_two = gson.fromJson(
										json.getString("data"),
										new TypeToken<List<AreasNext>>() {
										}.getType());
								String[] labels = new String[list_two.size()];
								for (int i = 0; i < labels.length; i++) {
									labels[i] = list_two.get(i).getName();
								}

								ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<String>(
										AddJJActivity.this, labels);
								shi.setViewAdapter(arrayWheelAdapter);
								shi.setCyclic(false);
								// shiListener is attached on every successful city load, on the
								// same wheel each time.
								shi.addScrollingListener(shiListener);
								shi.setCurrentItem(0);

								getThree();

							} else {
								ToastUtil.show(AddJJActivity.this,
										json.getString("error_message"));
								if (json.getString("error_message").equals(
										"请先登录")) {
									AbaseApp.removeToken();
									Intent in = new Intent(
											getApplicationContext(),
											LoginActivity.class);
									startActivity(in);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.show(AddJJActivity.this, "数据解析异常");
						}
					}

					@Override
					public void onFailure(int errCode, String reason) {
						dismissProgressBar();
						ToastUtil.show(AddJJActivity.this, reason);
					}
				});

	}
}
