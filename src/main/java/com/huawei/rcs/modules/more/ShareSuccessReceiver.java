/*
 * Shows a completion tip on the share-success broadcast, choosing text from the share activity's
 * shareType: 0 gets the vcard-sent string, anything else the WeChat-shared string.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.jialeshi.R;

/**
 * 分享成功的广播接收
 */
class ShareSuccessReceiver extends BroadcastReceiver {
	
	final ACT_MoreShare shareActivity;
	
	ShareSuccessReceiver(ACT_MoreShare activity) {
		this.shareActivity = activity;
	}

    @Override
    public void onReceive(Context context, Intent intent) {
    	int res = (shareActivity.shareType == 0) ? R.string.str_vcard_has_sent
    			: R.string.str_more_shared_to_wx_send_successed;
    			
        shareActivity.tipsBarController.showTipsBar(R.drawable.common_tips_complete, 
        		res, R.color.rcs_dark_gray, 0, 0, true, 0);
    }
}
