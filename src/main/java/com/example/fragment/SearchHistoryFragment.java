/*
 * Shows saved search keywords as a column of tappable TextViews, or one placeholder line when
 * there are none. Tapping a keyword resets the MainActivity search bar, switches to the main tab
 * chosen by page, and opens TypeListActivity with the keyword as extra "k". The list and page come
 * through the constructor and are mirrored into the arguments so that initData can restore them.
 */
package com.example.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.abase.BaseFragment;
import com.example.activity.MainActivity;
import com.example.swiperefreshloadlistview.TypeListActivity;
import com.example.zh.yggc.shop.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SearchHistoryFragment extends BaseFragment implements View.OnClickListener{
	/**
	 * Kept in the arguments as well: a fragment that the system recreates through the
	 * no-argument constructor has it null and takes it back from them in initData.
	 */
	private List<String> list;
	private LinearLayout list_date;
	/**
	 * Values 0 to 3 pick the id passed to showFragment; any other value switches no tab but still
	 * opens the results screen.
	 */
	private int page;

	public SearchHistoryFragment() {
		
	}
	
    public SearchHistoryFragment(List<String> list,int page) {
	   this.list=list;
	   this.page=page;
	   Bundle args=new Bundle();
	   // Copied into an ArrayList because putStringArrayList accepts only that type.
	   args.putStringArrayList("list", new ArrayList<String>(list));
	   args.putInt("page", page);
	   setArguments(args);
    }
	
	@Override
	public int getContentViewLayoutId() {
		return R.layout.search_history;
	}
	
	@Override
	public void initData() {
		// A null list means the no-argument constructor ran, so both values are read back from the
		// arguments that the two-argument constructor stored.
		if(list==null){
			list=getArguments().getStringArrayList("list");
			page=getArguments().getInt("page");
		}
		list_date=(LinearLayout) findViewById(R.id.list_date);
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// One params object with 10-pixel margins on every side is shared by all rows.
		lp.setMargins(10, 10, 10, 10);
		if(list.size()==0){
			TextView tv  = new TextView(getActivity());
			tv.setText("暂无更多记录");
			tv.setTextColor(getResources().getColor(R.color.shoppingName));
			tv.setLayoutParams(lp);
			tv.setTextSize(14);
			list_date.addView(tv);
		}else{
			for (int i = 0; i < list.size(); i++) {
				TextView tv  = new TextView(getActivity());
				tv.setText(list.get(i));
				tv.setTextColor(getResources().getColor(R.color.shoppingName));
				tv.setTextSize(14);
				tv.setLayoutParams(lp);
				// Read into a local before the listener is created, so each row's handler keeps
				// its own keyword.
				String keyword=tv.getText().toString();
				tv.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
                        ((MainActivity) getActivity()).rl_title.setVisibility(View.VISIBLE);
                        ((MainActivity) getActivity()).linear_search.setVisibility(View.GONE);
                        ((MainActivity) getActivity()).edit_search.setText("");
						
						switch (page) {
						case 0:
							((MainActivity) getActivity()).showFragment(R.id.shouye);
							break;
                        case 1:
                        	((MainActivity) getActivity()).showFragment(R.id.shoppingCar);
							break;
                        case 2:
                        	((MainActivity) getActivity()).showFragment(R.id.type);
							break;
                        case 3:
                        	((MainActivity) getActivity()).showFragment(R.id.my);
							break;
						}
						
                        // Runs after the tab switch whatever page holds, so the results screen
                        // opens over the chosen tab.
                        Intent in=new Intent(getActivity(),TypeListActivity.class);
					    in.putExtra("k", keyword);
					    startActivity(in);
					}
				});
				list_date.addView(tv);
			}
		}
	}

	@Override
	public void reloadData() {
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
	}
}
