/*
 * Long-press handler for a system message's content. It stores the row position as the fragment's
 * selectedIndex and moves the shared popup params' top margin. It then shows a copy/delete popup
 * whose buttons run the fragment's copyListener and deleteListener. Returning true consumes the
 * long press.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.Gravity;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPDiaLogPopupWindow;
import com.huawei.rcs.log.LogApi;

class SystemMessageLongClickListener implements View.OnLongClickListener {
	private final int position;

	final XSPSystemMessageListAdapter adapter;

	SystemMessageLongClickListener(
			XSPSystemMessageListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View view) {
		this.adapter.fragment.selectedIndex = this.position;
		int[] location = new int[2];
		view.getLocationInWindow(location);
		// show the copy/delete popup offset from the pressed view
		int i = 120 + location[0];
		int j = -150 + location[1];
		this.adapter.fragment.popupParams.setMargins(0, j, 0, 0);
		this.adapter.fragment.popupWindow = new XSPDiaLogPopupWindow(

		this.adapter.context, 0, new int[] { R.string.str_dial_copy,
				R.string.str_dial_delete }, new int[] {
				R.drawable.common_press_select_left_selector,
				R.drawable.common_press_select_no_arrow_right_selector }, new View.OnClickListener[] {
				this.adapter.fragment.copyListener,
				this.adapter.fragment.deleteListener }, null,
				this.adapter.fragment.popupParams);
		LogApi.d("FRA_MoreSystemMessage", "PopupWindow----->X:" + i + "  Y:" + j);
		// The offsets are measured from the window's top-left corner.
		this.adapter.fragment.popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, i, j);
		return true;
	}
}
