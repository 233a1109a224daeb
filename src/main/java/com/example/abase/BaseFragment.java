/*
 * Base fragment that inflates the layout a subclass names, runs its initData each time the view is
 * created, and offers view lookups and loading dialogs tied to the host activity.
 */
package com.example.abase;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.util.ProgressDialogUtil;

/* 所有Fragment的基类 */
public abstract class BaseFragment extends Fragment {
	protected View contentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is stored before initData so that findViewById works inside it. attachToRoot is
		// false because the fragment manager adds the view itself.
		contentView = inflater.inflate(getContentViewLayoutId(), container, false);
		initData();
		return contentView;
	}

	public abstract int getContentViewLayoutId();

	public abstract void initData();

	public abstract void reloadData();

	public View findViewById(int id) {
		return contentView.findViewById(id);
	}

	/* 页面还没有挂到Activity上时不显示 */
	public void showProgressBar() {
		if (getActivity() != null) {
			ProgressDialogUtil.showLoading(getActivity());
		}
	}

	public void dismissProgressBar() {
		if (getActivity() != null) {
			ProgressDialogUtil.dismiss(getActivity());
		}
	}

	public void dismissAllProgressBar() {
		ProgressDialogUtil.dismissAll();
	}
}
