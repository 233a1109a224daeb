/*
 * Reviews tab. It keeps the reviews as JSON in its arguments and, each time its view is created,
 * places a StandardParameter_item_list_Fragment holding them into the review_content container.
 */
package com.example.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.model.customer_review;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The reviews tab of the product details: hosts StandardParameter_item_list_Fragment with the
 * reviews it is given.
 */
@SuppressLint("ValidFragment")
public class StandardParameterFragment extends Fragment {
	private List<customer_review> list = new ArrayList<customer_review>();

	public StandardParameterFragment() {
	}

	public StandardParameterFragment(List<customer_review> list) {
		this.list = list;
		// 系统重建页面时用无参构造, 评价从参数里取回
		Bundle args = new Bundle();
		args.putString("list", new Gson().toJson(list));
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_standard_parameter, container, false);
		if (getArguments() != null) {
			// The copy from the arguments replaces the constructor's list whenever arguments are
			// present.
			list = new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<customer_review>>() {}.getType());
		}
		// The child manager ties the list fragment to this tab, and replace rather than add keeps
		// a recreated view from stacking a second copy.
		getChildFragmentManager().beginTransaction()
				.replace(R.id.review_content, new StandardParameter_item_list_Fragment(list))
				.commit();
		return view;
	}
}
