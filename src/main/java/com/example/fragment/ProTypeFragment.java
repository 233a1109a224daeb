/*
 * Loads product categories and shows them as a grid inside a one-row ListView. When the page turns
 * visible it either requests the category tree through initDatas or, offline on the first page,
 * reuses the response cached in AbaseApp. Both paths end in initDatashc, which parses the JSON
 * into list and attaches ProtypeAdapter. Grid taps open a screen chosen by type_id, so the
 * constructor with arguments must supply id, type_id and index.
 */
package com.example.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.abase.BaseFragment;
import com.example.activity.LoginActivity;
import com.example.activity.Polity_workGActivity;
import com.example.adapter.GridViewAdapter;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.httputils.NetUtil;
import com.example.model.ProductsBean;
import com.example.swiperefreshloadlistview.TypeListActivity;
import com.example.util.ToastUtil;
import com.example.view.NoScrollGridView;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类数据加载
 * 
 */
@SuppressLint("ValidFragment")
public class ProTypeFragment extends BaseFragment {
	private int id;
	/**
	 * Empty for the plain category tree; "special" and "polity_work" add a type query parameter
	 * and open the topic screen on tap; any other value becomes a supplier path segment.
	 */
	private String type_id="";
	private ListView listview;
	private List<ProductsBean> list;
	private List<ProductsBean> list_two;
	private ProtypeAdapter baseAdapter;
	private Context context;
	/**
	 * Only position 0 saves and falls back to the cached response.
	 */
	private int index;
	
	public ProTypeFragment() {
	}

	public ProTypeFragment(int id,String type_id,int index_position) {
		this.id = id;
		this.type_id=type_id;
		this.index=index_position;
		// 首先设置setUserVisibleHint()不可见调用，然后再设置判断（if）可见的相关逻辑
		setUserVisibleHint(false);
	}

	/**
	 * 可见时加载数据；无网络时第一页使用缓存数据
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// Reading the hint back after super means loading happens only when the page becomes
		// visible; hiding it does nothing.
		if (getUserVisibleHint()) {
			if (NetUtil.isAvailable(getActivity())) {
				initDatas();
			} else if(contentView!=null) {
				// The offline fallback needs contentView, because initDatashc looks the ListView
				// up inside it.
				if(index==0){
					if(AbaseApp.get_type_pro().length()>0){
						initDatashc(AbaseApp.get_type_pro());
					}else{
						ToastUtil.show(getActivity(), "请检查网络");
					}
				}else{
                    ToastUtil.show(getActivity(), "请检查网络");
				}
			}else{
				ToastUtil.show(getActivity(), "请检查网络");
			}
		}
	}
 
	/**
	 * 数据解析
	 * @param result
	 */
	public void initDatashc(String result){
		try {
			JSONObject js=new JSONObject(result);
			if(js.getBoolean("status")){
				String data=js.getString("data");
				Gson gson=new Gson();
				list=new ArrayList<ProductsBean>();
				// Gson returns a new list that replaces the empty one; a null or empty "data"
				// array ends in the toast below.
				list =gson.fromJson(data, new TypeToken<List<ProductsBean>>() {}.getType());
				if (list == null || list.size() <= 0) {
					ToastUtil.show(getActivity(), "数据请求异常");
				} else {
					listview = (ListView)contentView. findViewById(R.id.list);
					baseAdapter = new ProtypeAdapter();
					listview.setAdapter(baseAdapter);
				}
			}else{
				ToastUtil.show(getActivity(), js.getString("error_message"));
				// The login-required message also clears the stored token and opens LoginActivity.
				if(js.getString("error_message").equals("请先登录")){
					AbaseApp.removeToken();
					Intent in=new Intent(getActivity(),LoginActivity.class);
					startActivity(in);
				}
			}
			// Hides the progress bar shown by initDatas for both status outcomes; the catch does
			// the same for malformed JSON.
			dismissAllProgressBar();
		} catch (JSONException e) {
			e.printStackTrace();
			dismissAllProgressBar();
			ToastUtil.show(getActivity(), "数据解析失败");
		}
	}
	
	/**
	 * 请求网络数据
	 */
	private void initDatas() {
		showProgressBar();
		String url;
		// With id 5, an empty type_id gives "categories/descendants?category_personality_id=5",
		// "special" appends "&type=special", and another value such as "abc" gives
		// "supplier/abc/descendants?category_personality_id=5".
		if(type_id.equals("")){
			url="categories/descendants?category_personality_id="+id;
		}else{
			if(type_id.equals("special")||type_id.equals("polity_work")){
				url="categories/descendants?category_personality_id="+id+"&type="+type_id;
			}else{
				url="supplier/"+type_id+"/descendants?category_personality_id="+id;
			}
		}
		HttpUtils.executeGet(getActivity(), url, null, 
				new HttpRequestListener() {

					@Override
					public void onSuccess(String result) {
						Log.i("TAG",result);
						if(index==0){
						   // Saved before parsing, so the cache keeps the response even when
						   // parsing then fails.
						   AbaseApp.save_type_pro(result);
						}
                        initDatashc(result);
					
					}

					@Override
					public void onFailure(int errCode, String reason) {
						dismissAllProgressBar();
						ToastUtil.show(getActivity(), reason);
						
					}
					
				});
	}
	
	/**
	 * Reports exactly one row, and that row holds the whole grid; it is inflated anew on each
	 * getView call.
	 */
	private class ProtypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
        	return 1;		
        }	
        
        private class ViewHolder{
        	private NoScrollGridView gridView;
    		private TextView tv_name;//名称
        }	
        
		@Override
		public Object getItem(int position) {
			return position;
		}
		

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Log.i("TAG", "getView");
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_pro_type, null);
			
			ViewHolder holder=new ViewHolder();
			// The grid adapter reads list directly, so initDatashc must have filled it before the
			// row is drawn.
			GridViewAdapter gridadapter = new GridViewAdapter(getActivity(),list);
			
			holder.gridView=(NoScrollGridView)view.findViewById(R.id.noScrollGridView);
			holder.gridView.setAdapter(gridadapter);
			holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position,
						long id) {
					
					if(!type_id.equals("special")&&!type_id.equals("polity_work")){
						Intent in=new Intent(getActivity(),TypeListActivity.class);
						in.putExtra("id", v.getId());
						// The tapped cell's view id is the category id; with a supplier type_id it
						// moves to c_id, id becomes 0, and type and ishome=1 are added.
						if(type_id.length()>0){
							in.putExtra("type", type_id );
							in.putExtra("id", 0);
							in.putExtra("c_id", v.getId());
							in.putExtra("ishome", 1);
						}
						startActivity(in);	
					}else{
						//专题处理
						Intent in=new Intent(getActivity(),Polity_workGActivity.class);
						in.putExtra("id", v.getId());
						// Passes 1 for "special" and 0 for "polity_work".
						in.putExtra("type_id", type_id.equals("special")?1:0);
						startActivity(in);
					}
				}
			});
			
			return view;
		}	       
    }

	@Override
	public int getContentViewLayoutId() {
		return R.layout.type_list_view;
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void reloadData() {
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

}
