package com.example.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.adapter.ReviewAdapter;
import com.example.model.customer_review;
import com.example.zh.yggc.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The review list arrives through the constructor rather than the arguments Bundle, which is why
 * the lint check is suppressed. One that the system rebuilds through the no-argument constructor
 * starts empty; StandardParameterFragment puts a new one with the reviews in its place.
 */
@SuppressLint("ValidFragment")
public class StandardParameter_item_list_Fragment extends Fragment implements
		View.OnClickListener {
	private View view;
	private ListView list;
	private ReviewAdapter adapter;
	private List<customer_review> list_item;
	public StandardParameter_item_list_Fragment() {
		this.list_item = new ArrayList<customer_review>();
	}
	public StandardParameter_item_list_Fragment(List<customer_review> list_item) {
		this.list_item = list_item;
	}
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated once and reused. On later calls it is detached from its old parent
		// first, because a View with a parent cannot be added again.
		if (view == null) {
			view = inflater.inflate(R.layout.standardparameter_item_list_framgnet, null);
			initView();
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();  
	        if (parent != null) {  
	            parent.removeView(view);  
	        }  
		}
		return view;
	}
	public void initView(){
		list = (ListView) view.findViewById(R.id.list);
		Log.i("TAG", list_item.size()+"ssssssssss");
		adapter  = new  ReviewAdapter(list_item, getActivity(), 2, "","");
		list.setAdapter(adapter);
	}
	@Override
	public void onClick(View v) {

	}

}
