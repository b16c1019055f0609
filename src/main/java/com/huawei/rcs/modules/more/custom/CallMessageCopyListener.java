/*
 * Copy action of the missed-call popup. It closes the popup and drops the fragment's reference to
 * it, reports the click, then puts the text of the row at the owner's pendingIndex on the
 * clipboard.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.custom.database.CallMessageItem;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class CallMessageCopyListener implements View.OnClickListener {
	final FRA_MoreCallMessage owner;

	CallMessageCopyListener(FRA_MoreCallMessage fra) {
		this.owner = fra;
	}

	@Override
	public void onClick(View view) {
		LogApi.d("FRA_MoreCallMessage", "---->longClickDeleteIndex->copyListener:"
				+ this.owner.pendingIndex);
		if (this.owner.popupWindow  != null) {
			this.owner.popupWindow.dismiss();
			this.owner.popupWindow = null;
		}
		AnalysisReporter.reportClickCount1(this.owner.getActivity(),
				"SuperDial_Copy_Paste", "Copy" );
		// pendingIndex is written by the long-click handler that opened this popup.
		this.owner.clipboard.setText(((CallMessageItem) this.owner.missedCalls
				.get(this.owner.pendingIndex)).getText());
	}
}
