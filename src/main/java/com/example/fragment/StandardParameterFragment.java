package com.example.fragment;

import android.annotation.SuppressLint;

import com.example.model.customer_review;

import java.util.List;

/**
 * The reviews tab of the product details: the review list of StandardParameter_item_list_Fragment.
 */
@SuppressLint("ValidFragment")
public class StandardParameterFragment extends StandardParameter_item_list_Fragment {

	public StandardParameterFragment(List<customer_review> list) {
		super(list);
	}
}
