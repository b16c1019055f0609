/*
 * Places a call to the tapped search result. The adapter positions must match the indexes of
 * callMain.searchResults, because the position is used directly to fetch the ContactsItemInfo. A
 * result with a null number is ignored; otherwise the click is reported to analytics and a call is
 * launched with type 102.
 */
package com.huawei.rcs.modules.call;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class CallMainItemClickListener implements AdapterView.OnItemClickListener {
	
	final FRA_CallMain callMain;
	
	CallMainItemClickListener(FRA_CallMain callMain) {
		this.callMain = callMain;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		String number = ((ContactsItemInfo) callMain.searchResults
				.get(position)).getNumber();
		if (number != null) {
			AnalysisReporter.reportClickCount1(callMain.getActivity(), "SuperDial_Copy_Paste", "SuperSearch");
			CallLauncher.launchCall(callMain.getActivity(), new CallEntity(number, 102));
		}
	}
}
