/*
 * Details tab of a product. It fills text views from the product_info part of a Product_xq and
 * wires a link that opens MarketActivity with the product's emall_url, hiding the link when there
 * is none. The product survives recreation as JSON in the fragment's arguments.
 */
package com.example.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.activity.MarketActivity;
import com.example.model.Product_info;
import com.example.model.Product_xq;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;

/**
 * The details tab of a product: the product_info fields that the other tabs do not show, and a
 * link to the product's page at its shop (MarketActivity) when there is one.
 */
@SuppressLint("ValidFragment")
public class GoodsInfo extends Fragment {
	private Product_xq productModel;

	public GoodsInfo() {
	}

	public GoodsInfo(Product_xq productModel) {
		this.productModel = productModel;
		// 系统重建页面时用无参构造, 商品从参数里取回
		Bundle args = new Bundle();
		// Gson turns the whole product into a string so the Bundle can carry it.
		args.putString("productModel", new Gson().toJson(productModel));
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_info, container, false);
		if (productModel == null) {
			// After recreation the field is null, and the product is rebuilt from that JSON as a
			// new object, not the one passed in.
			productModel = new Gson().fromJson(getArguments().getString("productModel"), Product_xq.class);
		}
		Product_info info = productModel.getData().getProduct_info();
		// Without product_info the text views keep whatever the layout gives them; the link below
		// is still set up.
		if (info != null) {
			((TextView) view.findViewById(R.id.tv_introduction)).setText(info.getIntroduction());
			((TextView) view.findViewById(R.id.tv_param)).setText(info.getPrimary_param());
			((TextView) view.findViewById(R.id.tv_weight)).setText("重量：" + info.getWeight());
			((TextView) view.findViewById(R.id.tv_upc)).setText("UPC：" + info.getUpc());
			((TextView) view.findViewById(R.id.tv_sale_unit)).setText("销售单位：" + info.getSale_unit());
			((TextView) view.findViewById(R.id.tv_product_area)).setText("产地：" + info.getProduct_area());
		}
		final String url = productModel.getData().getEmall_url();
		View emall = view.findViewById(R.id.tv_emall_url);
		// TextUtils.isEmpty covers both null and empty, so either case hides the link.
		if (TextUtils.isEmpty(url)) {
			emall.setVisibility(View.GONE);
		} else {
			emall.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 在电商页面查看该商品
					Intent in = new Intent(getActivity(), MarketActivity.class);
					in.putExtra("url", url);
					startActivity(in);
				}
			});
		}
		return view;
	}
}
