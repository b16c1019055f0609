/*
 * Reacts to a broadcast about the user's own information. A result whose status code is not 0 is
 * logged and dropped. Otherwise it reads MyInfo from ContactApi, logs presence items 1 and 0, and
 * refreshes the activity's head image for info type 5 only.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyInfo;
import com.huawei.rcs.log.LogApi;

/**
 * A <code>MyInfoChangedReceiver</code> instance is used to listen for
 * notifications when my information changed in {@link ACT_MoreMyInfo}.
 */
class MyInfoChangedReceiver extends BroadcastReceiver {
    MyInfoChangedReceiver(ACT_MoreMyInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        // Both extras default to 255 when they are absent. A broadcast without a status is
        // therefore treated as a failure below and dropped.
        final long dwStatCode = intent.getLongExtra("operate_statcode",
                255L);
        // Read as a long and narrowed to int so that it can drive the switch.
        final int dwMyinfoType = (int) intent.getLongExtra(
                "PARAM_MYINFO_TYPE", 255L);

        LogApi.d(activity.tag, "myInfoChangedReceiver-----" + "dwStatCode = "
                + dwStatCode + "   dwMyinfoType = " + dwMyinfoType);

        if (0 != dwStatCode) {
            LogApi.e(activity.tag, "something error dwMyinfoType=="+dwMyinfoType);
            return;
        }
        // Fetched only after the status check passes, so failed changes never query ContactApi.
        MyInfo myInfo = ContactApi.getMyInfo();
        LogApi.d(activity.tag, "Presence.TYPE_NICKNAME = "
                + myInfo.getMyPresence().getItemString(1)
                + "   Presence.TYPE_NOTE = "
                + myInfo.getMyPresence().getItemString(0));

        switch (dwMyinfoType) {
        // the portrait has been modified
        case 5:
            // The photo is loaded with the activity as context and handed to showHeadImage. Every
            // other type reaches default and changes nothing on screen.
            activity.showHeadImage(myInfo.getPhoto(activity));
            break;
        default:
            break;
        }
    }

    final ACT_MoreMyInfo activity;
}
