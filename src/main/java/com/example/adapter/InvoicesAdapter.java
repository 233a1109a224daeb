/*
 * Shows invoices by reusing the address list row layout. The title goes in the name field, the
 * invoice type in the phone field, and a fixed details label (明细) in the address field. A new row
 * is inflated for every position.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.model.Invoices;
import com.example.zh.yggc.shop.R;

import java.util.List;

public class InvoicesAdapter extends BaseAdapter {
	private List<Invoices> invoices;
	private Context context;

	public InvoicesAdapter(List<Invoices> invoices, Context context) {
		this.invoices = invoices;
		this.context = context;
	}
	@Override
	public int getCount() {
		return this.invoices.size();
	}

	@Override
	public Object getItem(int position) {
		return this.invoices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_addresslist,
				null);
		ViewHolder holder = new ViewHolder();
		holder.address_address = (TextView) view
				.findViewById(R.id.address_address);
		holder.address_phone = (TextView) view
				.findViewById(R.id.address_phoneNumber);
		holder.address_name = (TextView) view
				.findViewById(R.id.addres_name);
		holder.rl_into=(ImageView)view.findViewById(R.id.address_into);

		// Rows whose content type is null are returned with the layout's default texts unchanged.
		if(invoices.get(position).getContent_type()!=null){
			holder.address_name.setText(invoices.get(position).getTitle());
			// An invoice type of 0 shows as an ordinary VAT invoice (增值税普通发票); any other value
			// shows 公司, meaning company.
			holder.address_phone.setText(invoices.get(position).getInvoice_type()==0?"增值税普通发票":"公司");
			holder.address_address.setText("明细");
		}
		return view;
	}

	private class ViewHolder {
		public TextView address_address;
		public TextView address_name;
		public TextView address_phone;
		public ImageView rl_into;
	}
}
