/*
 * Long-pressing a missed-call row stores its position in the fragment as pendingIndex. It then
 * builds and shows a two-button popup near the pressed view; the first button runs the fragment's
 * selectAllListener and the second its deleteListener. Returning true consumes the long press, so
 * no normal click follows.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.Gravity;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPDiaLogPopupWindow;
import com.huawei.rcs.log.LogApi;

class CallMessageLongClickListener implements View.OnLongClickListener {
	private final int position;

	final XSPCallMessageListAdapter adapter;

	CallMessageLongClickListener(
			XSPCallMessageListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View view) {
		this.adapter.fragment.pendingIndex = this.position;
		int[] location = new int[2];
		view.getLocationInWindow(location);
		// show the copy/delete popup offset from the pressed view
		int i = 120 + location[0];
		int j = -150 + location[1];
		this.adapter.fragment.layoutParams.setMargins(0, j, 0, 0);
		this.adapter.fragment.popupWindow = new XSPDiaLogPopupWindow(
				this.adapter.fragment.context, 0, new int[] { R.string.str_dial_copy,
						R.string.str_dial_delete }, new int[] { R.drawable.common_press_select_left_selector,
						R.drawable.common_press_select_no_arrow_right_selector }, new View.OnClickListener[] {
						this.adapter.fragment.selectAllListener, this.adapter.fragment.deleteListener }, null,
				this.adapter.fragment.layoutParams);
		LogApi.d("FRA_MoreCallMessage", "PopupWindow----->X:" + i + "  Y:" + j);
		this.adapter.fragment.popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, i, j);
		return true;
	}
}
