/*
 * Opens a Copy/Delete popup over a long-pressed system message row. It records the row's position
 * in the fragment, so CopyClickListener and DeleteClickListener know which message to act on.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.Gravity;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPDiaLogPopupWindow;
import com.huawei.rcs.log.LogApi;

/**
 * 长点击列表项弹出操作框
 */
class ItemLongClickListener implements View.OnLongClickListener {

	private final int position;

	final XSPSystemMessageListAdapter adapter;

	ItemLongClickListener(
			XSPSystemMessageListAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		// 记录长按的位置
		adapter.fragment.selectedIndex = position;

		int[] locations = new int[2];
		v.getLocationInWindow(locations);
		// Offsets the popup from the row's window position; for example, a row at (0, 400) gives x
		// = 120 and y = 250. y is also used as the top margin of popupParams.
		int x = locations[0] + 120;
		int y = locations[1] - 150;

		adapter.fragment.popupParams.setMargins(0, y, 0, 0);
		adapter.fragment.popupWindow = new XSPDiaLogPopupWindow(
				adapter.context,
				0,
				new int[] { R.string.str_dial_copy, R.string.str_dial_delete },
				new int[] { R.drawable.common_press_select_left_selector,
						R.drawable.common_press_select_no_arrow_right_selector },
				new View.OnClickListener[] { adapter.fragment.copyListener,
						adapter.fragment.deleteListener }, null,
				adapter.fragment.popupParams);
		LogApi.d("FRA_MoreSystemMessage", "PopupWindow----->X:" + x + "  Y:"
				+ y);
		adapter.fragment.popupWindow.showAtLocation(v, Gravity.LEFT
				| Gravity.TOP, x, y);
		// Returning true marks the long press as handled.
		return true;
	}

}
