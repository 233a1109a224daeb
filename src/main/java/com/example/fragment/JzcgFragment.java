package com.example.fragment;

import android.annotation.SuppressLint;

/**
 * 集中采购的一页: the same paged article titles as CgxxFragment, for the category it is given.
 */
@SuppressLint("ValidFragment")
public class JzcgFragment extends CgxxFragment {

	public JzcgFragment() {
	}

	public JzcgFragment(String id) {
		super(id);
	}
}
