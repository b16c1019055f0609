/*
 * Routes call-log list events by intent action. Item-button clicks open a detail screen: the
 * multi-call log screen for call type 35, otherwise the single detail screen with the vCard name.
 * Load completion updates the title icon, delete requests remove logs for a number, and list-item
 * clicks place a call. The non-button actions are checked in separate if blocks, but a given
 * intent carries only one action.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.util.AnalysisReporter;

import java.util.ArrayList;

class CallMainEventListener implements XSEventListener {

	final FRA_CallMain callMain;

	CallMainEventListener(FRA_CallMain callMain) {
		this.callMain = callMain;
	}

	@Override
	public void onXSEvent(Intent intent) {
		if ("EVENT_ITEM_BUTTON_CLICK".equals(intent.getAction())) {
			AnalysisReporter.reportClickCount2(callMain.context, "Contact_Enter_Detail", "CallLog");

			String callNumber = intent.getStringExtra("peer_num");
			int callType = intent.getIntExtra("MULTI_CALL_TYPE", 0);
			AnalysisReporter.startPageSwitch("Enter_Detail_CallLog");
			// A missing MULTI_CALL_TYPE reads as 0, so only an explicit 35 leads to the multi-call
			// screen; a missing occur time is passed on as 0.
			if (35 == callType) {
				String duration = intent.getStringExtra("MULTI_CALL_DURATION");
				Long occurTime = Long.valueOf(intent.getLongExtra("MULTI_CALL_OCCURTIME", 0));
				Intent mulIntent = new Intent();
				mulIntent.putExtra("peer_num", callNumber);
				mulIntent.putExtra("MULTI_CALL_DURATION", duration);
				mulIntent.putExtra("MULTI_CALL_OCCURTIME", occurTime);
				mulIntent.setClass(callMain.getActivity(), ACT_MultiCallLog.class);
				callMain.getActivity().startActivity(mulIntent);
			} else {
				String vcardName = intent.getStringExtra("intent_vcard_name");
				CallDetailNavigator.startCallLogDetailWithName(callMain.getActivity(), callNumber, vcardName);
			}
		} else {
			if ("CALLLOG_LOAD_COMPLETED".equals(intent.getAction())) {
				boolean isAttachedToWindow = intent.getBooleanExtra("is_attached_to_window", false);
				callMain.updateTitleIcon(isAttachedToWindow);
			}
			if ("DELETE_CONTACT_CALLLOG".equals(intent.getAction())) {
				String peerNum = intent.getStringExtra("peer_num");
				CallLogApi.removeAllByNumber(peerNum);
				// peer_num must be present, because the prefix check dereferences it. The number
				// is removed both with and without the +86 prefix, for example "+86123" also
				// removes "123", and "123" also removes "+86123".
				if(peerNum.startsWith("+86")){
					CallLogApi.removeAllByNumber(peerNum.substring(3));
				} else {
					CallLogApi.removeAllByNumber("+86"+peerNum);
				}
			}
			if ("EVENT_LIST_ITEM_CLICK".equals(intent.getAction())) {
				String itemNumberArray = intent.getStringExtra("peer_num");
				int lastCallType = intent.getIntExtra("LAST_CALL_TYPE", -1);
				FragmentActivity context = callMain.getActivity();
				// A missing LAST_CALL_TYPE reads as -1 and takes the single-number path. Above 6,
				// peer_num is a comma-separated list: "111,222" becomes ["111", "222"], and both
				// numbers go into one CallEntity.
				if (lastCallType > 6) {
					ArrayList<String> peerNumbers = new ArrayList<String>();
					String[] peerNumbersArray = itemNumberArray.split(",");
					int length = peerNumbersArray.length;
					for (int i = 0; i < length; i++) {
						String num = peerNumbersArray[i];
						peerNumbers.add(num);
					}
					CallLauncher.launchCall(callMain.context, new CallEntity(peerNumbers));
				} else {
					AnalysisReporter.reportClickCount1(context, "Call_CreateVideo", "CallLog");
					CallLauncher.launchCall(context, new CallEntity(itemNumberArray, 102));
				}
			}
		}
	}
}
