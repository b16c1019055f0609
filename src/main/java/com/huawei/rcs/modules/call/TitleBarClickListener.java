/*
 * Handles clicks on the call main title bar. The left button asks the owner to show the delete all
 * dialog, and clicking the title does nothing. The right button opens the contact selector with
 * request code 3 for a multi-party call. When the owner reports network type 4 and IMS is not
 * connected, an error tips bar is shown instead.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.contacts.ACT_AddCallMemberMultiSelect;
import com.huawei.rcs.modules.contacts.biz.CellularNetworkNotice;
import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;
import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class TitleBarClickListener implements com.huawei.xs.component.base.widegt.TitleBarClickListener {

	TitleBarClickListener(FRA_CallMain caller) {
		owner = caller;
	}

	final FRA_CallMain owner;

	@Override
	public void onLeftClick(final View view) {
		owner.showDeleteAllDialog();
	}

	@Override
	public void onRightClick(final View view) {
		if (owner.getCurrentNetworkType() == 4 && !LoginApi.isImsConnected()) {
			owner.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.login_no_network,
					R.color.rcs_red, 0, 0, true, 0);					
		} else {
			final CellularNetworkNotice notice = new CellularNetworkNotice(owner.getActivity());
			// Registers a CellularNetworkNotice for ACT_AddCallMemberMultiSelect before the
			// selector opens, then records the page switch for analytics.
			EventDispatcher.getInstance().register(ACT_AddCallMemberMultiSelect.class, notice);
			AnalysisReporter.startPageSwitchSecondary("Enter_Select_CreatMultiCall");
			ContactPageJumper.openContactSelectorForResult(owner.getActivity(), 3);
		}
	}

	@Override
	public void onTitleClick(final View view) {
	}

}
