/*
 * Complaint list tab. It shows the given InterTsMode list through InterTsAdapter and keeps the
 * list as JSON in its arguments, so a rebuilt fragment can show it again.
 */
package com.example.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.adapter.InterTsAdapter;
import com.example.model.InterTsMode;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the complaints: the list it is given, through InterTsAdapter.
 */
@SuppressLint("ValidFragment")
public class InterTsFragment extends Fragment {
	private List<InterTsMode> list = new ArrayList<InterTsMode>();

	public InterTsFragment() {
	}

	public InterTsFragment(List<InterTsMode> list) {
		this.list = list;
		// 系统重建页面时用无参构造, 列表从参数里取回
		Bundle args = new Bundle();
		args.putString("list", new Gson().toJson(list));
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_interts, container, false);
		if (getArguments() != null) {
			// Whenever arguments exist, the list is rebuilt from JSON, so even the constructor's
			// list is replaced by a copy. With no arguments, the empty list set on the field
			// stays.
			list = new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<InterTsMode>>() {}.getType());
		}
		ListView listView = (ListView) view.findViewById(R.id.list);
		// 上下文为宿主InterTsActivity: 适配器借它显示进度, 删除后重新获取列表
		listView.setAdapter(new InterTsAdapter(list, getActivity()));
		return view;
	}
}
