/*
 * Listens for my-info change broadcasts for ACT_ContactLocalEdit: reads a status code and an info
 * type, logs them, stops on any nonzero status, and for type 5 sets the activity photo from
 * ContactApi's MyInfo.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyInfo;
import com.huawei.rcs.log.LogApi;

class LocalContactEditMyInfoReceiver extends BroadcastReceiver {

    final ACT_ContactLocalEdit activity;

    LocalContactEditMyInfoReceiver(ACT_ContactLocalEdit ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both extras default to 255 when absent, so a broadcast without operate_statcode is
        // treated as an error and ignored.
        long operateStatcode = intent.getLongExtra("operate_statcode", 255L);
        // The type travels as a long and is narrowed to int for the comparison below.
        int myInfoType = (int) intent.getLongExtra("PARAM_MYINFO_TYPE", 255L);

        LogApi.d(activity.logTag,
                "myInfoChangedReceiver-----dwStatCode = " + operateStatcode
                        + "   dwMyinfoType = " + myInfoType);
        if (0L != operateStatcode) {
            LogApi.e(activity.logTag, "something error dwMyinfoType==" + myInfoType);
            return;
        }

        MyInfo myInfo = ContactApi.getMyInfo();
        // Presence items 1 and 0 are logged on every successful broadcast, whatever its type.
        LogApi.d(activity.logTag, "Presence.TYPE_NICKNAME = " + myInfo.getMyPresence().getItemString(1)
                + "   Presence.TYPE_NOTE = " + myInfo.getMyPresence().getItemString(0));
        //头像更新
        if (5 == myInfoType) {
            activity.setPhoto(myInfo.getPhoto(activity));
        }
    }

}
