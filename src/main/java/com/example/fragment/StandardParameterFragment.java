package com.example.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.model.customer_review;
import com.example.zh.yggc.shop.R;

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
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_standard_parameter, container, false);
		getChildFragmentManager().beginTransaction()
				.replace(R.id.review_content, new StandardParameter_item_list_Fragment(list))
				.commit();
		return view;
	}
}
