/*
 * Base list adapter that does the view recycling once for all modules. getView inflates
 * getLayoutId only when no convertView is offered, lets initHolder build a holder and stores it as
 * the view's tag. On recycled views it reads the holder back from the tag instead. In both cases
 * initItemViewDatas then binds the item at position.
 */
package com.huawei.rcs.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.huawei.xs.widget.base.util.AppInitUtil;

/**
 * 各模块Adapter基类
 *
 */
public abstract class ADA_Base extends BaseAdapter {

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Runs app initialization first if needed, the same guard ACT_Base uses.
		if ( !AppInitUtil.isInitialized(getContext()) ) {
            AppInitUtil.initialize(getContext());
        }
		
		HolderViewBase holder = null;
		if(null == convertView) {
			convertView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
			holder = initHolder(convertView);
			convertView.setTag(holder);
		} else {
			// The cast assumes every recycled view came from this adapter's own inflate branch,
			// which is where the tag is set.
			holder = (HolderViewBase) convertView.getTag();
		}
		initItemViewDatas(position, convertView, parent, holder);
		
		return convertView;
	}

	protected abstract Context getContext();
	protected abstract int getLayoutId();
	protected abstract HolderViewBase initHolder(View convertView);
	protected abstract void initItemViewDatas(int position, View convertView, ViewGroup parent, HolderViewBase holder);

	/**
	 * Base of the view holders kept as the item view's tag.
	 */
	public static class HolderViewBase {
		public HolderViewBase(ADA_Base owner) {
		}
	}
}
