/*
 * Copies the text of the long-pressed system message to the clipboard when Copy is chosen, after
 * closing the popup and reporting the click.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.custom.database.MessageRecord;
import com.huawei.xs.widget.base.util.AnalysisReporter;

/**
 *     复制事件监听
 */
class CopyClickListener implements View.OnClickListener {

	final FRA_MoreSystemMessage message;

	CopyClickListener(FRA_MoreSystemMessage message) {
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		LogApi.d("FRA_MoreSystemMessage",
				"---->longClickDeleteIndex->copyListener:"
						+ message.selectedIndex);
		if (message.popupWindow != null) {
			message.popupWindow.dismiss();
			message.popupWindow = null;
		}

		AnalysisReporter.reportClickCount1(message.getActivity(),
				"SuperDial_Copy_Paste", "Copy");
		// selectedIndex is the position ItemLongClickListener stored when it opened the popup.
		message.clipboardManager.setText(((MessageRecord) message.messages.get(
				message.selectedIndex)).getContent());
	}

}
