/*
 * Builds a side panel of brand and e-mall radio buttons from a SaleAttributeVo and reports the
 * chosen pair to the hosting activity. The constructor inflates the layout, fills both groups,
 * wires the reset and confirm buttons, and sizes the window. Confirming dismisses the panel, reads
 * each group's checked label through picked, and calls filter on the host if it is a
 * TypeListActivity or a Polity_workGActivity. A group with nothing checked yields "" for that
 * side.
 */
package com.example.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.activity.Polity_workGActivity;
import com.example.model.FilterMode;
import com.example.model.SaleAttributeVo;
import com.example.swiperefreshloadlistview.TypeListActivity;
import com.example.zh.yggc.shop.R;

import java.util.List;

/* 商品列表的筛选窗口: 选品牌和电商, 确定后调用页面的 filter(品牌, 电商) */
public class FilterPopupWindow extends PopupWindow {
	/**
	 * Host activity; it is used to create the radio buttons and is checked with instanceof to pick
	 * which filter method to call.
	 */
	private Activity context;
	private RadioGroup rg_brands, rg_emalls;

	public FilterPopupWindow(Activity context, SaleAttributeVo vo) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.popup_filter, null);
		rg_brands = (RadioGroup) view.findViewById(R.id.rg_brands);
		rg_emalls = (RadioGroup) view.findViewById(R.id.rg_emalls);
		// With a null vo both groups stay empty, so confirming passes "" for both.
		if (vo != null) {
			addItems(rg_brands, vo.getBrands());
			addItems(rg_emalls, vo.getEmalls());
		}
		// Reset only unchecks the buttons; the panel stays open and nothing is reported until
		// confirm.
		view.findViewById(R.id.btn_filter_reset).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rg_brands.clearCheck();
				rg_emalls.clearCheck();
			}
		});
		view.findViewById(R.id.btn_filter_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The window is dismissed before filter runs. A host of any other class still
				// closes the panel, but it gets no call.
				dismiss();
				// 两个页面都有 filter 方法, 没有共同的接口
				if (FilterPopupWindow.this.context instanceof TypeListActivity) {
					((TypeListActivity) FilterPopupWindow.this.context).filter(picked(rg_brands), picked(rg_emalls));
				} else if (FilterPopupWindow.this.context instanceof Polity_workGActivity) {
					((Polity_workGActivity) FilterPopupWindow.this.context).filter(picked(rg_brands), picked(rg_emalls));
				}
			}
		});
		setContentView(view);
		// Width is four fifths of the screen in pixels with integer division, e.g. 1080 * 4 / 5 =
		// 864.
		setWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
		setHeight(LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// Focusable plus outside-touchable, with a background drawable set, lets a tap outside the
		// panel or the back key close it.
		setFocusable(true);
		setOutsideTouchable(true);
	}

	/**
	 * Adds one RadioButton per entry, labelled with getName, in list order. A null list adds
	 * nothing.
	 */
	private void addItems(RadioGroup group, List<FilterMode> list) {
		if (list == null) {
			return;
		}
		for (FilterMode mode : list) {
			RadioButton rb = new RadioButton(context);
			rb.setText(mode.getName());
			group.addView(rb);
		}
	}

	/* 选中项的名称, 没选为"" */
	private String picked(RadioGroup group) {
		// With nothing checked, getCheckedRadioButtonId is -1, the lookup finds no view, and the
		// method returns "".
		View rb = group.findViewById(group.getCheckedRadioButtonId());
		return rb == null ? "" : ((RadioButton) rb).getText().toString();
	}

	public void showFilterPopup(View anchor) {
		// Pins the panel to the top-right corner of the anchor's window with no offset.
		showAtLocation(anchor, Gravity.RIGHT | Gravity.TOP, 0, 0);
	}
}
