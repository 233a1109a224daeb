/*
 * Shows a vertical strip of category tabs beside a ViewPager with one ProTypeFragment page per
 * category. Loading runs when the fragment becomes visible or reloads: initDatas finds the scroll
 * view and inflater, then loadCategories picks an endpoint from type_id and fetches it when the
 * network is up, or otherwise parses the string from AbaseApp.get_type(). initDatehc parses the
 * categories with Gson and, when there is at least one, builds the tabs and then the pager. A tab
 * click moves the pager to that tab's index, and a page change recolours the tabs and scrolls the
 * strip, so tvList, views and shuxian must stay index-aligned with lists.
 */
package com.example.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.abase.BaseFragment;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.httputils.NetUtil;
import com.example.model.CategoriesBean;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment") 
public class TypeFragment extends BaseFragment{  
      
       
    private View[] views;  
    private View shuxian[];  
    private LayoutInflater inflater;  
    private ViewPager viewpager;  
    /**
     * Last page handled by onPageSelected; it starts at 0 to match the first tab that
     * showToolsView highlights.
     */
    private int currentItem = 0;  
    private List<ProTypeFragment> proList;
    private TextView tvList[];  
     
    private List<CategoriesBean> lists;
    private ShopAdapter shopAdapter;  
    public int id;
    /**
     * "" asks for root categories, "special" and "polity_work" are passed as a type query, and any
     * other value is used as a supplier id in the path.
     */
    public String type_id = ""; 
    private ScrollView scrollView;
    
    public TypeFragment(){
    	
    }
    public TypeFragment(String type){
    	this.type_id = type;
    }
    
    public static TypeFragment instance;  
    /**
     * Shared instance: type is used only on the first call, and later calls return that first
     * fragment whatever type they pass.
     */
    public static TypeFragment newInstance(String  type) {  
        if (instance == null) {  
        	instance = new TypeFragment(type);  
        }  
        return instance;  
    }  

    @Override  
    public void setUserVisibleHint(boolean isVisibleToUser) {  
        super.setUserVisibleHint(isVisibleToUser);  
        // Loading runs each time the fragment becomes visible, so categories are fetched again on
        // every show.
        if (isVisibleToUser) {  
            initData();  
        }  
    }  

	@Override
	public int getContentViewLayoutId() {
		return R.layout.fragment_type;
	}

	public void initDatas() {  
		showProgressBar();
		scrollView = (ScrollView) contentView.findViewById(R.id.tools_scrlllview);
	    inflater = LayoutInflater.from(getActivity());  
        loadCategories();
    }  

	@Override
	public void initData() {
		initDatas();
	}

	public void loadCategories() { 
		// The work is posted to the main looper; dismissProgressBar at the end runs once the
		// request has been issued or the local string has been parsed.
		new Handler(getActivity().getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
		    	if(NetUtil.isAvailable(getActivity())){
		    		String url = "";
		    		// Example: "special" gives "categories/roots?type=special", and "7" gives
		    		// "supplier/7/root_categories".
		    		if(type_id.equals("")){
		    			 url = "categories/roots";
		    		}else if(type_id.equals("special")||type_id.equals("polity_work")){
		    			url = "categories/roots?type="+type_id;
		    		}else{
		    			url = "supplier/"+type_id+"/root_categories";
		    		}
		    		HttpUtils.executeGet(getActivity(), url,new HashMap<String, String>(),
						new HttpRequestListener() {
							@Override
							public void onSuccess(String result) {
								initDatehc(result);
							}
							@Override
							public void onFailure(int errCode, String reason) {

							}
			    	});
		    	}else{
		    		if(AbaseApp.get_type().length()>0){
		    			initDatehc(AbaseApp.get_type());
		    		}else{
		    			ToastUtil.show(getActivity(), "请检查网络连接");
		    		}
		    	}
				dismissProgressBar();
			}
    	});
    } 
    
    private void initDatehc(String result){
    	try {
				JSONObject js = new JSONObject(result);
				// A false status or an empty list leaves the existing tabs and pager unchanged.
				if(js.getBoolean("status")){
					Gson gson = new Gson();
					String data = js.getString("data");
					lists = new ArrayList<CategoriesBean>();
					lists = gson.fromJson(data, new TypeToken<List<CategoriesBean>>() {}.getType());
					if(lists.size()>0){
						showToolsView(); 
				    	initPager(); 
					}
				}
			} catch (JSONException e) {

				e.printStackTrace();
			} 
    }
    

	@Override
	public void reloadData() {
		initData();
	}  
    private void showToolsView() {  
        LinearLayout ll = (LinearLayout) findViewById(R.id.tools);
        // Old tabs are removed first so that a reload does not add them twice.
        if(ll.getChildCount()>0){
        	ll.removeAllViews();
        }
        tvList = new TextView[lists.size()];  
        views = new View[lists.size()];  
        shuxian = new View[lists.size()]; 
        for (int i = 0; i < lists.size(); i++) {  
            View root = inflater.inflate(R.layout.item_list_layout,null);
            // The view id is the tab index, which toolsItemListener passes to setCurrentItem; the
            // tag keeps the category_id as a string.
            root.setId(i); 
            root.setTag(lists.get(i).getCategory_id()+"");
            root.setOnClickListener(toolsItemListener);  
            TextView tools_item_name = (TextView) root.findViewById(R.id.text);  
            View shuxian = root.findViewById(R.id.view);  
            this.shuxian[i] = shuxian;  
            tools_item_name.setText(lists.get(i).getName());  
            ll.addView(root);  
            tvList[i] = tools_item_name;  
            views[i] = root;  
        }  
        changeTextColor(0);  
    }  

    private View.OnClickListener toolsItemListener = new View.OnClickListener() { 
  
        @Override  
        public void onClick(View v) { 
              
            viewpager.setCurrentItem(v.getId());  
        }  
    };  
  
    private void initPager() {  
        viewpager = (ViewPager) findViewById(R.id.goods_pager); 
        // ViewPager raises limits below 1 to 1, so neighbouring pages are still kept.
        viewpager.setOffscreenPageLimit(0);
        shopAdapter = new ShopAdapter(getChildFragmentManager()); 
        viewpager.setAdapter(shopAdapter);  
        viewpager.setOnPageChangeListener(onPageChangeListener);  
    }  
  
    private class ShopAdapter extends FragmentStatePagerAdapter {  
  
        public ShopAdapter(FragmentManager fm) {  
            super(fm);  
        }  
  
        @Override  
        public Fragment getItem(int index) {  
        	// Each call builds a new page from the category's id, type_id and the page index.
        	return new ProTypeFragment(lists.get(index).getId(),type_id,index);
        }   
  
        @Override  
        public int getCount() { 
            return lists.size()<0?0:lists.size();
        }  
  
        @Override  
        public void destroyItem(ViewGroup container, int position, Object object) {  
            super.destroyItem(container, position, object);
        } 
    }  
  
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {  
        @Override  
        public void onPageSelected(int position) {  
            if (viewpager.getCurrentItem() != position) {  
                viewpager.setCurrentItem(position);  
                shopAdapter.getItem(position).setUserVisibleHint(true);  
            }  
            // Tab colours and scrolling change only when the position differs from the last one
            // handled.
            if (currentItem != position) {  
                changeTextColor(position);  
                changeTextLocation(position);  
                }  
            currentItem = position;  
        }  
        @Override  
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {  
        }  
  
        @Override  
        public void onPageScrollStateChanged(int state) {  
        }  
    };  
  
    /** 
     * 改变tab的颜色 
     */  
    private void changeTextColor(int position) {  
        // The 0xe2e2e2 colour has zero alpha, so unselected tabs get a fully transparent
        // background. position must be a valid index into tvList.
        for (int i = 0; i < tvList.length; i++) {  
            if (i != position) {  
                tvList[i].setBackgroundColor(0xe2e2e2);
                tvList[i].setTextColor(0xFF323232); 
                shuxian[i].setVisibility(View.GONE);
            }  
        }
        // The selected tab gets a white background, the main colour for its text and a visible
        // divider.
        tvList[position].setBackgroundColor(Color.WHITE);
        tvList[position].setTextColor(getResources().getColor(R.color.main_color));
        shuxian[position].setVisibility(View.VISIBLE);  
    }  
  
    /** 
     * 滚动到选中tab的位置 
     */  
    private void changeTextLocation(int clickPosition) {  
    		// getTop is relative to the tab strip, so a tab at 240 px scrolls the strip to 240,
    		// which smoothScrollTo clamps to its scroll range.
    		int top = views[clickPosition].getTop();
        scrollView.smoothScrollTo(0, top);
        }  
}
