/*
 * Shows a two-column grid of suppliers fetched from home/center_suppliers. initUI binds the views
 * and makes the back control open MainActivity. initData sets the title and column count and then
 * starts the request. getDS turns the reply's "data" array into Supplier objects and gives them to
 * a HorTypeAdapter. A failed request leaves the grid empty and shows nothing.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.example.abase.Abase;
import com.example.abase.BaseActivity;
import com.example.adapter.HorTypeAdapter;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.model.Supplier;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ElectricityActivity extends BaseActivity {
    private GridView noScrollGridView;
    private TextView tv_name;
    /**
     * Null until the first reply is parsed, then replaced by each parse.
     */
    List<Supplier> suppliers;

    @Override
    public void initUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shopping_type);
        Abase.getActManager().addActivity(this);
        rl_title.setVisibility(View.GONE);
        tv_name = (TextView) findViewById(R.id.tv_name);

        findViewById(R.id.img_setting_back).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Back opens MainActivity explicitly and then finishes, instead of only
                        // finishing.
                        Intent in = new Intent(ElectricityActivity.this,
                                MainActivity.class);
                        startActivity(in);
                        finish();

                    }
                });
        noScrollGridView = (GridView) findViewById(R.id.noScrollGridView);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_name.setText("电商列表");
        noScrollGridView.setNumColumns(2);
        getCenterSuppliers();

    }

    /**
     * 获取电商信息
     */
    public void getCenterSuppliers() {
        String url = "home/center_suppliers";
        // The request is sent with an empty parameter map.
        HttpUtils.executeGet(this, url, new HashMap<String, String>(), new HttpRequestListener() {

            @Override
            public void onSuccess(String result) {
                getDS(result);
            }

            @Override
            public void onFailure(int errCode, String reason) {
            }
        });
    }

    private void getDS(String result) {
        try {
            JSONObject js = new JSONObject(result);
            Gson gson = new Gson();
            // The status field is not checked. A reply without "data" gives an empty list, so the
            // grid still receives an adapter.
            if (js.has("data")) {
                suppliers = gson.fromJson(js.getString("data"), new TypeToken<List<Supplier>>() {
                }.getType());

            } else {
                suppliers = new ArrayList<Supplier>();
            }
            noScrollGridView.setAdapter(new HorTypeAdapter(this, suppliers));

        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not valid JSON leaves any earlier adapter in place and shows a
            // read-error toast.
            dismissProgressBar();
            ToastUtil.show(this, "数据读取异常");

        }
    }
}
