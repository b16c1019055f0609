/*
 * Reacts to message status broadcasts for the vCard the multi-select activity is sending, showing
 * a completion tip and scheduling a refresh.
 */
package com.huawei.rcs.modules.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;

class VcardMultiSelectStatusReceiver extends BroadcastReceiver {

	final ACT_VcardMultiSelect activity;

	VcardMultiSelectStatusReceiver(ACT_VcardMultiSelect activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogApi.d(activity.className,
				"receive mStatusChangedReceiver broadcast");
		Message message = (Message) intent
				.getSerializableExtra("message");
		if (message == null) {
			LogApi.d(activity.className,
					"receive mStatusChangedReceiver broadcast, message == null");
			return;
		}

		// Broadcasts are ignored until the activity holds a message, and then only when the key
		// ids match.
		if (activity.message == null
				|| activity.message.getKeyId() != message.getKeyId()) {
			return;
		}

		switch (message.getStatus()) {
		// Status 16: the tip appears only if the fragment is attached, but refreshTask is posted
		// after 2000 ms either way.
		case 16:
			FRA_VcardMultiSelect fra = (FRA_VcardMultiSelect) activity.getSupportFragmentManager()
			        .findFragmentByTag(
					"com.huawei.rcs.modules.contacts.V_CARD_MULTI_SELECT");
			if(fra != null) {
			    fra.showTips(R.drawable.common_tips_complete,
						activity.getResources().getString(
								R.string.str_vcard_has_sent), "");
			}
			activity.handler.postDelayed(activity.refreshTask, 2000);
			break;
		// Status 64 and any other status cause no visible change.
		case 64:
			if (message.isSender()) {

			}
			break;
		default:
			break;
		}

	}
}
