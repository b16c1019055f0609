/*
 * Title-bar handler for the SCDX share page. The left button finishes the activity. The right
 * button builds a new CustomPopupWindowView on each tap, wires it to the activity's frameListener,
 * and shows it at the bottom centre of the tapped view's root window with zero offsets.
 */
package com.huawei.rcs.modules.more;

import android.view.Gravity;
import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.custom.widget.CustomPopupWindowView;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;

/**
 * 顶部标题栏的事件响应监听器，
 */
class ShareScdxTitleListener implements TitleBarClickListener {
	
	final ACT_MoreShareForSCDX scdxActivity;
	
	ShareScdxTitleListener(ACT_MoreShareForSCDX activity) {
		this.scdxActivity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		scdxActivity.finish();
	}
	
	@Override
	public void onRightClick(View v) {
		LogApi.d(scdxActivity.logTag, "---->onRightClick");
		CustomPopupWindowView popView = new CustomPopupWindowView(scdxActivity);
		popView.setListener(scdxActivity.frameListener);
		int _xoff = 0;
		int _yoff = 0;
		popView.showAtLocation(v.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, _xoff, _yoff);
	}

	@Override
	public void onTitleClick(View v) {
	}
}
