/*
 * Binds each marked item into a row with its cover image, name, price and product number, and
 * gives the row three actions. The delete and add buttons each send a GET with the access token.
 * On success, delete drops the item from the list shared with ListMartActivity and refreshes
 * through its static adapter. Add puts one unit in the cart, saves the first returned item through
 * MessageListDao, opens MainActivity and finishes the hosting activity. Tapping the row opens
 * DetailsActivity for that product; mContext is cast to Activity in the callbacks, so it must be
 * one.
 */
package com.example.swiperefreshloadlistview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.abase.AbaseApp;
import com.example.activity.DetailsActivity;
import com.example.activity.MainActivity;
import com.example.db.MessageListDao;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.ShoopingItem;
import com.example.util.ProgressDialogUtil;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ListViewAdapter extends BaseAdapter {
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Every image shows the same banner drawable while loading and on failure, and is cached in
     * memory and on disk. RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            // 设置图片在下载期间显示的图片
            .showImageOnLoading(R.drawable.banner_top)
                    // 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.banner_top)
                    // 设置下载的图片是否缓存在内存中
            .cacheInMemory(true)
                    // 设置下载的图片是否缓存在SD卡中
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build(); // 构建完成


    private Context mContext;
    /**
     * This is the caller's list itself, so removals here also change ListMartActivity's list.
     */
    private List<ShoopingItem> products;
    private MessageListDao messageListDao;
    /**
     * Items parsed from the latest add-to-cart reply; only the first entry is used.
     */
    List<ShoopingItem> shoppings=new ArrayList<>();
    public ListViewAdapter(Context context,
                           List<ShoopingItem> lists) {
        mContext = context;
        products = lists;
    }

    public int getCount() {

        return products.size();
    }

    /**
     * Returns the position itself, not the item; the id below is the position too.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a new gz_list_item row on every call, ignoring convertView, and binds it through
     * fillValues.
     */
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        View v = (LayoutInflater.from(mContext)).inflate(R.layout.gz_list_item, parent, false);
        fillValues(position, v);
        return v;
    }

    public void fillValues(final int position, View convertView) {

        ImageView img = (ImageView) convertView.findViewById(R.id.shop_photo);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        // The item's cover path is appended straight to the fixed host prefix; a missing or bad
        // path shows the banner drawable set in options.
        imageLoader.displayImage("http://store.example" + products.get(position).getCover_url(), img, options);
        TextView shop_name = (TextView) convertView.findViewById(R.id.shop_name);
        TextView shop_price = (TextView) convertView.findViewById(R.id.shop_price);
        TextView shop_id = (TextView) convertView.findViewById(R.id.shoping_id);
        shop_name.setText(products.get(position).getName());
        shop_price.setText("￥" + products.get(position).getPrice());
        shop_id.setText("商品编号：" + products.get(position).getProduct_id());
        // position is captured at bind time. After a removal, notifyDataSetChanged rebinds the
        // rows, so later clicks use the updated positions; the item is taken at the tap, so its
        // reply removes that item wherever it now stands.
        convertView.findViewById(R.id.delete_gz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ShoopingItem item = products.get(position);
                // mContext must be an Activity for this cast; ListMartActivity passes itself.
                ProgressDialogUtil.showLoading((Activity) mContext);
                // The mark is removed by a GET to user_marks/ followed by the product id. Success
                // needs a true status and a data object holding msg.
                HttpUtils.executeGet(mContext, "user_marks/" + products.get(position).getProduct_id() + "?access_token=" + AbaseApp.getToken(), null, new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        ProgressDialogUtil.dismiss((Activity) mContext);
                        try {
                            JSONObject js = new JSONObject(result);
                            if (js.getBoolean("status")) {
                                // data holds a JSON object whose msg is shown to the user.
                                JSONObject json = new JSONObject(js.getString("data"));
                                ToastUtil.show(mContext,json.getString("msg"));
                                // products is the same object as ListMartActivity's list, so the item
                                // leaves both. When ListMartActivity built this adapter, the
                                // static adapter is this same instance.
                                products.remove(item);
                                ListMartActivity.adapter.notifyDataSetChanged();

                            } else {
                                ToastUtil.show(mContext,js.getString("error_message"));
                            }

                        } catch (JSONException e) {
                            // Only JSON errors are caught here, and in that case the item stays in
                            // the list.
                            ToastUtil.show(mContext, "数据解析异常");
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String reason) {
                        ProgressDialogUtil.dismiss((Activity) mContext);
                        ToastUtil.show(mContext,reason);
                    }
                });
            }
        });
        convertView.findViewById(R.id.add_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialogUtil.showLoading((Activity) mContext);
                // Adds one unit (num=1) of this row's product to the cart.
                HttpUtils.executeGet(mContext, "cart/change?num=1&product_id=" + products.get(position).getProduct_id() + "&access_token=" + AbaseApp.getToken(), null, new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        ProgressDialogUtil.dismiss((Activity) mContext);
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.getBoolean("status")) {
                                Gson gson = new Gson();
                                Log.i("TAG", json.getString("data"));
                                // data is an object string whose items field holds a JSON array of
                                // cart items.
                                JSONObject jsonObject = new JSONObject(json.getString("data"));
                                Log.i("TAG", "jsonObject" + jsonObject.getString("items"));
                                shoppings = gson.fromJson(jsonObject.getString("items"), new TypeToken<List<ShoopingItem>>() {
                                }.getType());
                                // Only the first cart item is saved, keyed with the access token
                                // and stored with its count, prices, name, sku, ready flag and
                                // cover.
                                MessageListDao.insertMessage(mContext, AbaseApp.getToken(), shoppings.get(0).getProduct_id(), shoppings.get(0).getNum(), shoppings.get(0).getPrice(), shoppings.get(0).getOld_price(), shoppings.get(0).getName(), shoppings.get(0).getSku(), shoppings.get(0).getReady(), shoppings.get(0).getMarket_price(), shoppings.get(0).getCover_url());
                                // Opens MainActivity with id 1, then finishes the hosting activity
                                // so it leaves the back stack.
                                Intent in = new Intent(mContext,MainActivity.class);
                                in.putExtra("id",1);
                                mContext.startActivity(in);
                                ((Activity)mContext).finish();


                            } else {
                                ToastUtil.show(mContext, json.getString("error_message"));
                            }
                        } catch (JSONException e) {
                            ToastUtil.show(mContext, "数据解析异常");
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int errCode, String reason) {
                        ProgressDialogUtil.dismiss((Activity) mContext);
                        ToastUtil.show(mContext,reason);
                    }
                });
            }
        });
        // A row tap opens DetailsActivity for this product, with ISGZ set to "yes".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(mContext, DetailsActivity.class);
                in.putExtra("ISGZ", "yes");
                Log.i("TAG",products.get(position).getProduct_id());
                // product_id is a string and is parsed here; a value that is not a decimal integer
                // makes parseInt throw NumberFormatException.
                in.putExtra("id", Integer.parseInt(products.get(position).getProduct_id()));
                mContext.startActivity(in);
            }
        });
    }
}
