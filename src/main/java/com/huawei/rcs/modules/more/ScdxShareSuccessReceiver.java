/*
 * Shows a completion tip when the share-success broadcast arrives, picking the text from the SCDX
 * activity's progress field: 0 gets the vcard-sent string, and any other value, including -1, gets
 * the WeChat-shared string.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.jialeshi.R;

class ScdxShareSuccessReceiver extends BroadcastReceiver {
	
	final ACT_MoreShareForSCDX scdxActivity;
	
	ScdxShareSuccessReceiver(ACT_MoreShareForSCDX activity) {
		this.scdxActivity = activity;
	}

    @Override
    public void onReceive(Context context, Intent intent) {
    	int msgresid = (scdxActivity.progress == 0) ? R.string.str_vcard_has_sent
    			: R.string.str_more_shared_to_wx_send_successed;
        scdxActivity.tipsBarController.showTipsBar(R.drawable.common_tips_complete, msgresid, R.color.rcs_dark_gray, 0, 0, true, 0);
    }
}
