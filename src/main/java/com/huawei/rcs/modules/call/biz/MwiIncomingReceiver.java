/*
 * Updates the voice-mail waiting state in MwiManager when an MWI broadcast arrives. With no
 * message waiting, both counts are reset to 0. With a null account, nothing changes. Otherwise the
 * account is stored, along with the counts read for types 0 and 2.
 */
package com.huawei.rcs.modules.call.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.MwiApi;

public class MwiIncomingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d("MviIncomingReceiver", "mviReceiveMsgBroadcastReceiver : A MWI message is received");
        boolean mwiMessageWait = MwiApi.getMwiMessageWait();
        if (!mwiMessageWait) {
            LogApi.d("MviIncomingReceiver", "have no new mail!");
            MwiManager.setNewMsgCount(0);
            MwiManager.setNewEmergentMsgCount(0);
            return;
        }
        String mwiAccount = MwiApi.getMwiMessageAccount();
        // Returning here leaves the previously stored account and counts in place.
        if (null == mwiAccount) {
            LogApi.d("MviIncomingReceiver", "voice mail account is null!");
            return;
        }
        LogApi.d("MviIncomingReceiver", "Account : " + mwiAccount);
        MwiManager.setMwiAccount(mwiAccount);
        // Type 0 feeds the normal count and type 2 the emergent count.
        int newMsgCount = MwiApi.getMwiMessageCount(0);
        int newEmergentMsgCount = MwiApi.getMwiMessageCount(2);
        LogApi.d("MviIncomingReceiver", "newMsgCount = " + newMsgCount + "******newEmergentMsgCount" + newEmergentMsgCount);
        MwiManager.setNewMsgCount(newMsgCount);
        MwiManager.setNewEmergentMsgCount(newEmergentMsgCount);
    }
}
