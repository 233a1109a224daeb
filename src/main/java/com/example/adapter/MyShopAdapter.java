/*
 * Backs a two-level shopping cart list. Each group is a supplier with a selection checkbox, and
 * each child is a cart line with its image, price, quantity controls and checkbox. Selection
 * changes update the ready flags in the shared groupList models and send the affected product ids
 * and the new flag to orders/dynamic through goCheckOut; the row listeners also post message 10,
 * carrying every cart item, to the owner's handler. Quantity changes, from the plus and minus
 * buttons or the number dialog, write the new count into the item model, then saveNum sends it to
 * cart/change. On success the internal handler writes the shared number field into a field and
 * refreshes the list.
 */
package com.example.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.activity.DetailsActivity;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.ShoopingItem;
import com.example.model.ShoppingAll;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyShopAdapter extends BaseExpandableListAdapter {
	LayoutInflater inflater;
	/**
	 * Holds the caller's list by reference. The adapter changes ready flags and counts on these
	 * same objects in place, so the caller sees every change.
	 */
	private List<ShoppingAll> groupList = new ArrayList<ShoppingAll>();
	private  Context ctx;
	/**
	 * Owner's handler. It receives message what 10 with the flattened list of all items after
	 * selection or quantity changes made in the rows.
	 */
	private  Handler mhandler;
	
	private ImageLoader imageLoader;
	/**
	 * Last count computed by ButtonClickListener or saveNum. The internal handler reads it later
	 * to fill a quantity field, so it is shared by all rows.
	 */
	private int number=0;
	
public MyShopAdapter(Context ctx,  List<ShoppingAll> groupList,Handler handler) {
	  this.ctx=ctx;
	  this.groupList = groupList;
	  this.mhandler  = handler;
	  inflater = LayoutInflater.from(ctx);
	}
/**
 * Selects or clears every group and item and joins all product ids with underscores, so ids 4, 7
 * and 9 give "4_7_9". It sends them in one goCheckOut call, then redraws. Unlike the row
 * listeners, it posts nothing to mhandler.
 */
public void checkAll(Boolean flag){
	StringBuffer s=new StringBuffer();
	for(int i=0;i<groupList.size();i++){
		groupList.get(i).setReady(flag);
		for(int j=0;j<groupList.get(i).getItems().size();j++){
			groupList.get(i).getItems().get(j).setReady(flag+"");
			s.append(groupList.get(i).getItems().get(j).getProduct_id()+"_");
		}
		
		
	}
	// Drops the trailing underscore. The check keeps an empty cart from failing; in that case an
	// empty pids string is sent.
	if(s.length()>0){
		s.deleteCharAt(s.length() - 1);
	}
	
	goCheckOut(s.toString(), flag);
	
	notifyDataSetChanged();
}

	@Override
	public int getGroupCount() {
		
		return groupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		return groupList.get(groupPosition).getItems().size();
	}

	@Override
	public Object getGroup(int groupPosition) {

		return groupList.get(groupPosition);
	}

	@Override
	public ShoopingItem getChild(int groupPosition, int childPosition) {

		return groupList.get(groupPosition).getItems().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {

		// Ids are positions and hasStableIds is false, so the list view identifies rows only by
		// position, and positions shift whenever groupList changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {

		return childPosition;
	}

	@Override
	public boolean hasStableIds() {

		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		final ShoppingAll group=(ShoppingAll) getGroup(groupPosition);
		// A new row is inflated on each call and convertView is not reused, so the listeners below
		// always bind to this groupPosition.
		View view=inflater.inflate(R.layout.shopping_list_all, null);

		final CheckBox shop_check=(CheckBox)view.findViewById(R.id.shop_check);
		LinearLayout ll=(LinearLayout)view.findViewById(R.id.ll);
		ImageView img=(ImageView)view.findViewById(R.id.img);

		// 显示图片的配置
		imageLoader = ImageLoader.getInstance();
		// Images are cached in memory and on disk. RGB_565 uses two bytes per pixel instead of
		// four, and banner_top shows while loading and on failure.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.banner_top)
				.showImageOnFail(R.drawable.banner_top).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		imageLoader.displayImage(group.getEmall_img(), img,
				options);
		TextView tv_name=(TextView)view.findViewById(R.id.tv_name);
		tv_name.setText("\t"+group.getSupplier_name().toString());
		shop_check.setTag(groupPosition);
		
		// Checked state comes from the group's ready flag. CheckBoxChangedListener keeps that flag
		// true only while every item in the group is ready.
		shop_check.setChecked(group.getReady());			
		// When onClick runs the checkbox has already toggled, so isChecked is the new state,
		// pushed to the group, every item in it and the server.
		shop_check.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				StringBuffer s=new StringBuffer();
				groupList.get(groupPosition).setReady(shop_check.isChecked());
				for(int j=0;j<groupList.get(groupPosition).getItems().size();j++){
					groupList.get(groupPosition).getItems().get(j).setReady(shop_check.isChecked()+"");
					s.append(groupList.get(groupPosition).getItems().get(j).getProduct_id()+"_");
				}
				s.deleteCharAt(s.length() - 1);
				goCheckOut(s.toString(),shop_check.isChecked());
				notifyDataSetChanged();
				
				
				// Notifies the owner with every cart item, not just this group's items.
				mhandler.sendMessage(mhandler.obtainMessage(10, getAllItems()));
			}
		});
		ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the row area toggles the checkbox by hand and then repeats the checkbox
				// click work, because setChecked does not fire an OnClickListener.
				if(shop_check.isChecked()){
					shop_check.setChecked(false);
				}else{
					shop_check.setChecked(true);
				}
				StringBuffer s=new StringBuffer();
				groupList.get(groupPosition).setReady(shop_check.isChecked());
				for(int j=0;j<groupList.get(groupPosition).getItems().size();j++){
					groupList.get(groupPosition).getItems().get(j).setReady(shop_check.isChecked()+"");
					s.append(groupList.get(groupPosition).getItems().get(j).getProduct_id()+"_");
				}
				s.deleteCharAt(s.length() - 1);
				
				goCheckOut(s.toString(),shop_check.isChecked());
				notifyDataSetChanged();
				
				mhandler.sendMessage(mhandler.obtainMessage(10, getAllItems()));
			}
		});







		return view;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
							 View convertView, ViewGroup parent) {

		Log.i("TAG", "--------childView---------");
		final ShoopingItem item = getChild(groupPosition, childPosition);
		
		View view = inflater.inflate(R.layout.shopping_list_item, null);
		
		ImageView shop_photo=(ImageView)view.findViewById(R.id.shop_photo);
		
		TextView shop_name=(TextView)view.findViewById(R.id.shop_name);

		TextView shop_price=(TextView)view.findViewById(R.id.shop_price);
		final EditText shop_number=(EditText) view.findViewById(R.id.shop_number_clicd);
		final CheckBox shop_check=(CheckBox) view.findViewById(R.id.shop_check);
		final ImageButton numAdd = (ImageButton)view.findViewById(R.id.numAdd);
		final ImageButton numSub = (ImageButton)view.findViewById(R.id.numSub);

		// 显示图片的配置
		imageLoader = ImageLoader.getInstance();
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.banner_top)
				.showImageOnFail(R.drawable.banner_top).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// The item's cover path is appended to a fixed host prefix to form the image URL.
		imageLoader.displayImage("http://mall.example"+item.getCover_url(), shop_photo,
				options);

		shop_name.setText(item.getName());
		// Parses the price string and shows it with exactly two decimals, so "12.5" becomes
		// "￥12.50". A non-numeric price throws NumberFormatException here.
		double price=Double.parseDouble(item.getPrice());
		DecimalFormat myformat = new DecimalFormat("0.00");
		String priceText = myformat.format(price);
		shop_price.setText("￥"+priceText);

		Log.i("TAG", "----------"+item.getNum());
		shop_number.setTag(Integer.valueOf(item.getId()));
		// Input type TYPE_NULL keeps the keyboard from editing the count. Changes come only from the
		// buttons and the dialog.
		shop_number.setInputType(InputType.TYPE_NULL);
		
		// Swaps the minus button image: numsub_true when the count is above 1, so it can still go
		// down, and plain numsub at 1 or below.
		shop_number.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (Integer.parseInt(s.toString()) > 1) {
					numSub.setImageResource(R.drawable.numsub_true);
				} else  {
					numSub.setImageResource(R.drawable.numsub);
				}
				
			}
		});
		// Set after the watcher is attached, so the minus icon matches the starting count.
		shop_number.setText(item.getNum() + "");
		shop_number.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Opens the dialog with the model's count, not the displayed text.
				showNumDialog(item.getNum()+"", shop_number, groupPosition, childPosition);
				
			}
		});
		
		
		
		
		
		// Both buttons share one listener class, which tells them apart by view id.
		numAdd.setOnClickListener(new ButtonClickListener(shop_number,groupPosition,childPosition));
		numSub.setOnClickListener(new ButtonClickListener(shop_number,groupPosition,childPosition));
		
		// The checkbox compares the item's string flag with "true". It is set before the change
		// listener is attached, so restoring the state makes no server call.
		shop_check.setChecked(item.getReady().equals("true"));
		shop_check.setOnCheckedChangeListener(new CheckBoxChangedListener(groupPosition, childPosition));
		
		
		
			
		
		view.setTag(item.getProduct_id());
		shop_photo.setTag(item.getProduct_id());
		shop_photo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the product id back from the view tag and parses it to an int for the
				// details screen. The name click below does the same.
				Intent in = new Intent(ctx, DetailsActivity.class);
				in.putExtra("id", Integer.parseInt(v.getTag().toString()));
				Log.i("TAG", "id:"+Integer.parseInt(v.getTag().toString()));
				ctx.startActivity(in);
			}
		});
		shop_name.setTag(item.getProduct_id());
		shop_name.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = new Intent(ctx, DetailsActivity.class);
				in.putExtra("id", Integer.parseInt(v.getTag().toString()));
				Log.i("TAG", "id:"+Integer.parseInt(v.getTag().toString()));
				ctx.startActivity(in);
			}
		});
		return view;
		
	}
	
	
	/**
	 * 选中购物车购买
	 */
	private void goCheckOut(String pids, boolean flag){
		// Posts the underscore-joined product ids, the ready flag as "true" or "false", and the
		// access token. Callers have already changed the local models, whatever the reply is.
		HashMap<String, String> paHashMap = new HashMap<String, String>();
		paHashMap.put("pids", pids+"");
		paHashMap.put("ready", flag+"");
		paHashMap.put("access_token", AbaseApp.getToken());
		
		HttpUtils.executePost("orders/dynamic", paHashMap, new HttpRequestListener() {
			
			@Override
			public void onSuccess(String result) {
				Log.i("LIST", result);
				try {
					JSONObject json  = new JSONObject(result);
				
					// A status of false shows the reply's error_message. A missing status field or
					// malformed JSON goes to the catch block and shows a parse-error toast.
					if (!json.getBoolean("status")) {
						ToastUtil.show(ctx, json.getString("error_message"));
						return;
					}
					
				} catch (JSONException e) {
					ToastUtil.show(ctx, "数据解析异常");
					e.printStackTrace();
				}
				
				
			
				
			}
			
			@Override
			public void onFailure(int errCode, String reason) {
				
				
			}
		});
	}
	

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		return true;
	}
	
	/**
	 * Shows a quantity dialog that can't be cancelled. Its plus and minus buttons change only the
	 * dialog field; the row's field, the model and the server are updated only when
	 * dialog_delete_goods is pressed. dialog_cancel_delete drops the value.
	 */
	@SuppressLint("NewApi") private void showNumDialog(String num,final EditText edit,final int groupPosition,final int childPosition) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.dialog_style);
		  View view = LayoutInflater.from(ctx).inflate(R.layout.purchase_quantity_dialog, null);			  
		  final Button dialog_delete_goods = (Button) view.findViewById(R.id.dialog_delete_goods);
		  final Button dialog_cancel_delete = (Button) view.findViewById(R.id.dialog_cancel_delete);
		  final ImageButton dialog_tv_reduce = (ImageButton) view.findViewById(R.id.dialog_tv_reduce);
		  final ImageButton dialog_tv_add = (ImageButton) view.findViewById(R.id.dialog_tv_add);
		  final EditText dialog_tv_num = (EditText) view.findViewById(R.id.dialog_tv_num);
		  
		  dialog_tv_num.setText(num);
		  builder.setView(view);
		  builder.setCancelable(false);
		  final Dialog dialog = builder.create();
		  dialog.show();
		  
		  
		  
		  
		  
		  
		  
		  
		  // Keeps the dialog field at 1 or more by replacing empty text or 0 with "1". That
		  // replacement runs this watcher once more with a valid value, which stops it.
		  dialog_tv_num.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (dialog_tv_num.getText().toString().equals("")) {
					dialog_tv_num.setText("1");
				} else if(Integer.parseInt(dialog_tv_num.getText().toString()) == 0){
					dialog_tv_num.setText("1");
				}
			}
		});
		  // Set again now that the watcher is attached, so the prefilled count also goes through
		  // the rule above.
		  dialog_tv_num.setText(num);
		  
		  dialog_tv_reduce.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Subtracts one, never going below 1: 3 becomes 2, and 1 stays 1.
				if (Integer.parseInt(dialog_tv_num.getText().toString()) <= 1) {
					dialog_tv_num.setText("1");
				} else {
					dialog_tv_num.setText((Integer.parseInt(dialog_tv_num.getText()
							.toString()) - 1) + "");
				}
			
				
			}
		});
		  
		  dialog_tv_add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Adds one, with no upper limit.
				dialog_tv_num.setText((Integer.parseInt(dialog_tv_num.getText()
						.toString()) + 1) + "");
				
			}
		});
		  
		 
		  
		  dialog_cancel_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
		  
		  dialog_delete_goods.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Confirm writes the row's field and the model before saveNum, because saveNum
					// builds its request from the model's count.
					edit.setText(dialog_tv_num.getText().toString());
					groupList.get(groupPosition).getItems().get(childPosition).setNum(dialog_tv_num.getText().toString());
					saveNum(dialog_tv_num.getText().toString(), groupPosition, childPosition, dialog_tv_num);
					dialog.dismiss();
				}
			});
		  
		
		
	}
	
	
	/**
	 * 编辑购物车商品数量接口
	 */
	private Handler handler = new Handler(){
		
		// Uses the default constructor, so it runs on the looper of the thread that built the
		// adapter. Message 1 comes from a successful saveNum: it writes the shared number into the
		// EditText in obj, sends the full item list to the owner as message 10, and redraws.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			if (msg.what == 1) {
				((EditText)msg.obj).setText(number+"");
				mhandler.sendMessage(mhandler.obtainMessage(10, getAllItems()));
				notifyDataSetChanged();
			}
		}
		
		
		
		
		
	};
	
	/**
	 * Flattens every group's items into one new list in group order, so groups with 2 and 3 items
	 * give 5 entries.
	 */
	private List<ShoopingItem> getAllItems() {
		List<ShoopingItem> list = new ArrayList<ShoopingItem>();
		for (int i = 0; i <groupList.size(); i++) {
			for (int j = 0; j < groupList.get(i).getItems().size(); j++) {
				
				list.add(groupList.get(i).getItems().get(j));
			}
		}
		return list;
	}
	
	
	/**
	 * Stores the parsed count in number and sends a GET to cart/change with set=true only when the
	 * count is 1 or more. The num parameter is read from the item model, not from numText, so
	 * callers must update the model first.
	 */
	private void saveNum(String numText,int groupPosition,int childPosition,final EditText tvNumber){
		// A non-numeric count throws NumberFormatException before any request is made.
		number = Integer.valueOf(numText);
		if (number >= 1) {
			
			String url = "";
			// The token is added only when getToken does not return the literal string "null".
			if (!AbaseApp.getToken().equals("null")) {
				url = "cart/change?num="+groupList.get(groupPosition).getItems().get(childPosition).getNum()+"&product_id="+groupList.get(groupPosition).getItems().get(childPosition).getProduct_id()+"&access_token="+AbaseApp.getToken()+"&set=true";
			} else {
				url = "cart/change?num="+groupList.get(groupPosition).getItems().get(childPosition).getNum()+"&product_id="+groupList.get(groupPosition).getItems().get(childPosition).getProduct_id()+"&set=true";
			}
			HttpUtils.executeGet(ctx, url, null, new HttpRequestListener() {
				
				@Override
				public void onSuccess(String result) {
					try {
						JSONObject json  = new JSONObject(result);
						
						if (json.getBoolean("status")) {
							
							// On success the target field goes to the internal handler, which does
							// the view update, instead of the update happening here.
							handler.sendMessage(handler.obtainMessage(1,tvNumber));
							
							
						} else {
							ToastUtil.show(ctx, json.getString("error_message"));
						}
						
					} catch (JSONException e) {
						ToastUtil.show(ctx, "数据解析异常");
						e.printStackTrace();
					}
					
					
				}
				
				@Override
				public void onFailure(int errCode, String reason) {
					
					// A transport failure shows the reason, and the model keeps the new count
					// anyway.
					ToastUtil.show(ctx, reason);
				}
			});
		}
		
	}
	
	/**
	 * ----------------------------选购商品区布局监听事件----------------------------------
	 */
	private final class CheckBoxChangedListener implements
			CompoundButton.OnCheckedChangeListener {
		private int groupPosition;
		private int childPosition;

		public CheckBoxChangedListener(int groupPosition,int childPosition) {
			this.groupPosition = groupPosition;
			this.childPosition=childPosition;
		}

		/**
		 * Marks one item, sends only its product id to goCheckOut and notifies the owner. It then
		 * recomputes the group flag: the group is ready only when all its items are, so 2 of 3
		 * leaves it unchecked and 3 of 3 checks it.
		 */
		@Override
		public void onCheckedChanged(CompoundButton cb, boolean flag) {
			
			groupList.get(groupPosition).getItems().get(childPosition).setReady(flag+"");
			goCheckOut(groupList.get(groupPosition).getItems().get(childPosition).getProduct_id() , flag);
			
			mhandler.sendMessage(mhandler.obtainMessage(10, getAllItems()));
			int num=0;
			for(int j=0;j<groupList.get(groupPosition).getItems().size();j++){
				if(groupList.get(groupPosition).getItems().get(j).getReady().equals("true")){
					num++;
				}
				
			}
			if(num==groupList.get(groupPosition).getItems().size()){
				groupList.get(groupPosition).setReady(true);
			}else{
				groupList.get(groupPosition).setReady(false);
			}
			int groupNum=0;
			for(int i=0;i<groupList.size();i++){
				if(groupList.get(i).getReady()){
					groupNum++;
				}
			}
			// The redraw rebinds rows with this listener attached after setChecked, so it does not
			// call this method again.
			notifyDataSetChanged();
		}
	}
	
	/**
	 * ----------------------------对商品的选购数量进行监听----------------------------------
	 */
	private final class ButtonClickListener implements View.OnClickListener {
		
		/**
		 * The row's quantity field and its group and child positions, fixed when getChildView
		 * binds the row.
		 */
		private EditText tvNumber;
		private int groupPosition;
		private int childPosition;
		
		@Override
		public void onClick(View v) {
			String numText = tvNumber.getText().toString();
			// Starts from the displayed text, not the model.
			number = Integer.valueOf(numText);
			
			// Minus stops at 1: the count and model stay the same, yet saveNum still runs and
			// resends the model's count. For example, "3" with minus gives 2, the model gets "2",
			// and the request carries num=2.
			if (v.getId() == R.id.numSub) {
				if (number > 1) {
					number--;
					groupList.get(groupPosition).getItems().get(childPosition).setNum(number+"");
				}
			} else if (v.getId() == R.id.numAdd) {
				number++;
				groupList.get(groupPosition).getItems().get(childPosition).setNum(number+"");
			}
			// Passes the new count, which the model already holds and saveNum sends.
			saveNum(number+"", groupPosition, childPosition, tvNumber);
		}
		
		public ButtonClickListener(EditText tvNumber,int groupPosition,int childPosition) {
			this.tvNumber = tvNumber;
			this.groupPosition = groupPosition;
			this.childPosition = childPosition;
		}
	};

	
	
}
