/*
 * Supplies rows for a list of saved delivery addresses. Each row gets a MyAddress's consignee
 * name, mobile number and a composed address line. The position is both the row id and the index
 * into the held list, which is the same list object the caller passed in.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.model.MyAddress;
import com.example.zh.yggc.shop.R;

import java.util.List;

public class AddressAdapter extends BaseAdapter{
	
	private List<MyAddress> addresses;
	private Context context;
	
	/**
	 * Keeps the caller's list by reference, so changes to it show once the list view is refreshed.
	 */
	public AddressAdapter(List<MyAddress> addresses, Context context) {
		super();
		this.addresses = addresses;
		this.context = context;
	}

	public int getCount() {
		return addresses.size();
	}
	
	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Inflates and binds a fresh row on every call; convertView is not reused.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_addresslist, null);
		final ViewHolder holder = new ViewHolder();
		
		holder.address_address = (TextView) view.findViewById(R.id.address_address);
		holder.address_phone = (TextView) view.findViewById(R.id.address_phoneNumber);
		holder.address_name = (TextView) view.findViewById(R.id.addres_name);
		holder.rl_into = (ImageView) view.findViewById(R.id.address_into);
		
		holder.address_name.setText(addresses.get(position).getConsignee_name());
		holder.address_phone.setText(addresses.get(position).getMobile());
		// With no street, the line is province + city + county. If the street contains the
		// province text, the street is used alone; otherwise all four are joined, so
		// "P","C","X","S" gives "PCXS". A null part shows as "null", and a null province with a
		// non-null street makes contains throw.
		if(addresses.get(position).getStreet()!=null){
			// The street may already hold the full address including the province
			if(addresses.get(position).getStreet().contains(addresses.get(position).getProvince())){
				holder.address_address.setText(addresses.get(position).getStreet());
			}else{
				holder.address_address.setText(addresses.get(position).getProvince() + addresses.get(position).getCity() + addresses.get(position).getCounty() + addresses.get(position).getStreet());
			}
		}else{
			holder.address_address.setText(addresses.get(position).getProvince() + addresses.get(position).getCity() + addresses.get(position).getCounty()); 
		}
		return view;
	}
	
	private class ViewHolder{
		public TextView address_name;
		public TextView address_phone;
		public TextView address_address;
		public ImageView rl_into;
	}
}
