/*
 * Binds a cart list of ShoopingItem rows to views, each with an image, a name, a price, an
 * editable quantity with plus and minus buttons, and a check box. Check state is kept in two
 * places: each item's ready string and the static isSelected map keyed by position. initSelected
 * and every check change recompute it, then send the caller's mHandler message 10 with the
 * selected total and message 11 or 12 for the all-same state. Quantity buttons store the new count
 * in the shared number field, post to the private handler to redraw the field and the total, and
 * send the count to the server. Check changes made with a token are posted to the server through
 * goCheckOut.
 */
package com.example.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.activity.DetailsActivity;
import com.example.fragment.ShoppingFragment;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.ShoopingItem;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class ShopAdapter extends BaseAdapter {

	private Context context;
	private List<ShoopingItem> list;
	private LayoutInflater inflater;
	private Handler mHandler;
	private ImageLoader imageLoader;
	/**
	 * number holds the count from the last plus or minus tap. The private handler reads it later,
	 * so it must be set before message 1 is posted.
	 */
	private int resourceId,number=0;
	private EditText editText;
	/**
	 * Because the map is static, all ShopAdapter instances share it, and each constructor replaces
	 * it with a new one. Keys are list positions and values are the checked state.
	 */
	private static HashMap<Integer, Boolean> isSelected;
	@SuppressLint("UseSparseArrays")
	public ShopAdapter(Context context, List<ShoopingItem> list, Handler mHandler, int resourceId) {
		this.list = list;
		this.context = context;
		this.mHandler=mHandler;
		this.resourceId = resourceId;
		// The stored context falls back to the application context, and the inflater is built from
		// it. Later Intents and toasts use this.context.
		if (context == null) {
			this.context = AbaseApp.getContext();
		}
		inflater = LayoutInflater.from(this.context);
		isSelected = new HashMap<Integer, Boolean>();
		// initSelected needs non-null list and mHandler, since it walks the list and sends
		// messages straight away.
		initSelected();
	}
	// 初始化isSelected的数据
	private void initSelected(){
		int num=0,fnum=0;
		for(int i=0; i<list.size();i++){
			// This test trims ready before comparing, but the counting loop below and the rest of
			// the class compare it untrimmed.
			getIsSelected().put(i, list.get(i).getReady().trim().equals("true"));
		}				
		mHandler.sendMessage(mHandler.obtainMessage(10,getTotalPrice()));

		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getReady().equals("true")){
				num ++;
			}
			if(list.get(i).getReady().equals("false")){
				fnum ++;
			}
		}
		// An empty list passes both tests, since num and fnum equal a size of 0. Example with
		// ready values true, false, true: num is 2 and fnum is 1, so flag becomes false and
		// message 12 carries isAllSelected() as false. All false gives message 11 with false, and
		// all true gives message 11 with true, so the receiver must read the Boolean to tell them
		// apart.
		if(num==list.size() || fnum==list.size()){
			ShoppingFragment.flag=true;
			mHandler.sendMessage(mHandler.obtainMessage(11,isAllSelected()));
		}else{
			ShoppingFragment.flag=false;
			mHandler.sendMessage(mHandler.obtainMessage(12,isAllSelected()));
		}
	}
	
	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		ShopAdapter.isSelected = isSelected;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder = new ViewHolder();
		// A new row is inflated on every call and convertView is not reused, so each row gets
		// fresh listeners and never keeps another row's watcher.
		View view = inflater.inflate(resourceId, null);
		holder.shop_photo = (ImageView) view.findViewById(R.id.shop_photo);
		holder.shop_name = (TextView) view.findViewById(R.id.shop_name);
		holder.shop_price = (TextView) view.findViewById(R.id.shop_price);
		holder.shop_number = (EditText) view.findViewById(R.id.shop_number_clicd);
		holder.shop_check = (CheckBox) view.findViewById(R.id.shop_check);
		holder.numAdd=(ImageButton) view.findViewById(R.id.numAdd);
		holder.numSub=(ImageButton) view.findViewById(R.id.numSub);
		imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.banner_top) // 请求或加载imageview时显示的图像
                .showImageOnFail(R.drawable.banner_top) // 加载失败时显示的图像
                .cacheInMemory(true) // 确定要是否缓存在内存中
                .cacheOnDisk(true) // 确定要缓存在磁盘上
                .bitmapConfig(Bitmap.Config.RGB_565).build();
		imageLoader.displayImage("http://shop.example"+list.get(position).getCover_url(), holder.shop_photo, options);
		holder.shop_name.setText(list.get(position).getName());
		Float price=Float.valueOf(list.get(position).getPrice());
		// The ".00" pattern always prints two decimals and no leading zero below one: 12.5 shows
		// as ￥12.50 and 0.5 as ￥.50.
		DecimalFormat format = new DecimalFormat(".00");
		holder.shop_price.setText("￥"+format.format(price));
		holder.shop_number.setText(list.get(position).getNum());
		holder.shop_number.setTag(position);
		holder.shop_number.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The quantity field must hold a whole number here; empty text, while the user
				// edits it, counts as 0. parseInt throws on non-numeric text.
				int input = s.length() == 0 ? 0 : Integer.parseInt(s.toString());
				if (input > 1) {
					holder.numSub.setImageResource(R.drawable.numsub_true);
				} else {
					holder.numSub.setImageResource(R.drawable.numsub);
				}
			}
		});
		// This second setText runs after the watcher is attached, so it fires afterTextChanged and
		// sets the minus icon for the starting count. The setText above ran before any watcher
		// existed.
		holder.shop_number.setText(String.valueOf(list.get(position).getNum()));
		holder.numAdd.setOnClickListener(new ButtonClickListener(holder.shop_number));
		holder.numSub.setOnClickListener(new ButtonClickListener(holder.shop_number));
		holder.shop_check.setTag(position);
		// The check box id is replaced by the product id so CheckBoxChangedListener can pass it to
		// goCheckOut. product_id must parse as an int.
		holder.shop_check.setId(Integer.parseInt(list.get(position).getProduct_id()));
		// setChecked runs before the listener is attached, so binding a row triggers no change
		// handling or server call.
		holder.shop_check.setChecked(list.get(position).getReady().equals("true"));
		holder.shop_check.setOnCheckedChangeListener(new CheckBoxChangedListener());

		// The row tag holds the product id string, which the click handler parses to an int for
		// the "id" extra.
		view.setTag(list.get(position).getProduct_id());
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(context, DetailsActivity.class);
				in.putExtra("id", Integer.parseInt(v.getTag().toString()));
				Log.i("TAG", "id:"+Integer.parseInt(v.getTag().toString()));
				context.startActivity(in);
			}
		});
		
		return view;
	}
	
	private class ViewHolder {
		public ImageView shop_photo;
		public TextView shop_name;
		public TextView shop_price;
		public EditText shop_number;
		public CheckBox shop_check;
		public ImageButton numAdd;
		public ImageButton numSub;
	}
	
	private final class ButtonClickListener implements View.OnClickListener {
		private EditText tvNumber;
		public ButtonClickListener(EditText tvNumber) {
			this.tvNumber =tvNumber;
		}
				
		@Override
		public void onClick(View v) {
			String numText = tvNumber.getText().toString();
			// Empty text counts as 0, and Integer.valueOf throws on non-numeric text.
			number = numText.length() == 0 ? 0 : Integer.valueOf(numText).intValue();
			int position = (Integer) tvNumber.getTag();
			// Minus stops at 1: with text 1 the count stays 1 and no model update or redraw is
			// posted. Plus has no upper limit.
			if (v.getId() == R.id.numSub) {
				if (number > 1) {
					number --;
					list.get(position).setNum(number+"");
					handler.sendMessage(handler.obtainMessage(1,tvNumber));
				}
			}else if (v.getId()==R.id.numAdd) {
				number ++;
				list.get(position).setNum(number+"");
				handler.sendMessage(handler.obtainMessage(1,tvNumber));
			}
			// After any tap on plus or minus the count is at least 1, so the cart update below is
			// sent every time. This includes a minus at 1 that changed nothing, which sends num=1
			// again. The token parameter is left out when the stored token is the string "null".
			if(number>=1){
				String req="";
				if(!AbaseApp.getToken().equals("null")){
					req="cart/change?num="+number+"&product_id="+list.get(position).getProduct_id()+"&access_token="+AbaseApp.getToken()+"&set=true";
				}else{
					req="cart/change?num="+number+"&product_id="+list.get(position).getProduct_id()+"&set=true";
				}
				HttpUtils.executeGet(context, req, null, new HttpRequestListener() {
					
					@Override
					public void onSuccess(String result) {
						try {
							JSONObject json=new JSONObject(result);
							boolean status=json.getBoolean("status");
							if(status){
								List<ShoopingItem> items = new ArrayList<ShoopingItem>();
								Gson gson = new Gson();
								Log.i("TAG",json.getString("data"));
								JSONObject js = new JSONObject(json.getString("data"));
								items = gson.fromJson(js.getString("items"), new TypeToken<List<ShoopingItem>>(){}.getType());
							}else{
								ToastUtil.show(context, json.getString("error_message"));
							}
						} catch (JSONException e) {
							ToastUtil.show(context, "数据解析异常");
							e.printStackTrace();
						}
					}
					
					@Override
					public void onFailure(int errCode, String reason) {
						ToastUtil.show(context, reason);
					}
				});
			}
			
		}
	}
	/**
	 * Keeps the map entry and the item's ready value in step, then sends the same total and
	 * all-same messages as initSelected for the updated list.
	 */
	private final class CheckBoxChangedListener implements CompoundButton.OnCheckedChangeListener {
		
		@Override
		public void onCheckedChanged(CompoundButton cb, boolean flag) {
			int position = (Integer) cb.getTag();
			getIsSelected().put(position, Boolean.valueOf(flag));
			list.get(position).setReady(""+flag);
			int num=0,fnum=0;
			//获取ListView中每个条目勾选的总价格，并显示
			mHandler.sendMessage(mHandler.obtainMessage(10,getTotalPrice()));

			for (int i = 0; i < list.size(); i++) {
				if(list.get(i).getReady().equals("true")){
					num ++;
				}
				if(list.get(i).getReady().equals("false")){
					fnum ++;
				}
			}
			if(num==list.size() || fnum==list.size()){
				ShoppingFragment.flag=true;
				mHandler.sendMessage(mHandler.obtainMessage(11,isAllSelected()));
			}else{
				ShoppingFragment.flag=false;
				mHandler.sendMessage(mHandler.obtainMessage(12,isAllSelected()));
			}
			// The change is sent only when the token is not the string "null". cb.getId() is the
			// product id set in getView.
			if(!AbaseApp.getToken().equals("null")){
				goCheckOut(cb.getId()+"", flag);
			}
		}
	}

	/**
	 * Posts access_token, pids and ready to orders/dynamic. A false status shows error_message in
	 * a toast, and transport failures are ignored.
	 */
	public void goCheckOut(String pids,boolean flag){
		HashMap<String, String> paHashMap = new HashMap<String, String>();
		paHashMap.put("access_token", AbaseApp.getToken());
		paHashMap.put("pids", pids+"");
		paHashMap.put("ready", flag+"");
		HttpUtils.executePost("orders/dynamic", paHashMap, new HttpRequestListener() {
			
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject json=new JSONObject(result);
					boolean status=json.getBoolean("status");
					if(status){
					}else{
						ToastUtil.show(context, json.getString("error_message"));
					}
				} catch (JSONException e) {
					ToastUtil.show(context, "数据解析异常");
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(int errCode, String reason) {
			}
		});
	}
	/**
	 * With no Looper argument, the handler runs on the thread that built the adapter. Message 1
	 * writes the shared number into the EditText passed as obj, which fires that field's watcher,
	 * and then sends the new total.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				((EditText)msg.obj).setText(String.valueOf(number));
				// 数量改变后，底部的价格联动改变
				mHandler.sendMessage(mHandler.obtainMessage(10,getTotalPrice()));
			}else if (msg.what == 2) {
				editText.setText(String.valueOf(number));
			}
		}
	};
	/**
	 * Sums count times unit price over items whose ready value is "true". Each product is computed
	 * as a double and narrowed to float by +=. Example: counts 2 and 1 at prices 3.50 and 10.00,
	 * with only the first checked, give 7.0. A non-numeric num or price throws.
	 */
	private float getTotalPrice() {
		float totalPrice = 0.0f;
		for (int i = 0; i < list.size(); i++) {
			ShoopingItem bean = list.get(i);
			if (bean.getReady().equals("true")) {
				totalPrice += Integer.parseInt(bean.getNum())
						* Double.parseDouble(bean.getPrice());
			}
		}
		return totalPrice;
	}
	// 判断当前商品是否全部被选中
	private boolean isAllSelected() {
		boolean isAllSelected = true;
		for (int i = 0; i < list.size(); i++) {
			if (!getIsSelected().get(i)) {
				isAllSelected = false;
				break;
			}
		}
		return isAllSelected;
	}
}
