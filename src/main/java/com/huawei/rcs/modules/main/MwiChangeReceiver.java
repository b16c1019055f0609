/*
 * Refreshes the keypad tab icon on the main tab frame when a Mwi change is broadcast. Nothing
 * happens before the keypad tab exists, and the frame is asked to update only when MwiApi reports
 * a waiting message.
 */
package com.huawei.rcs.modules.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.MwiApi;

class MwiChangeReceiver extends BroadcastReceiver
{
    final FRA_MainCustomTabFrame frame;

    MwiChangeReceiver(FRA_MainCustomTabFrame frame)
    {
        this.frame = frame;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (null == frame.keypadTabItem)
        {
            LogApi.d(FRA_MainCustomTabFrame.TAG, "unlistenMwiCountChangedReceiver null == keypadTabItem");
        }
        else
        {
            // The waiting flag is read from MwiApi when the broadcast arrives; the intent's extras
            // are not read.
            if (!MwiApi.getMwiMessageWait())
            {
                //如果是false，不改变
                LogApi.d(FRA_MainCustomTabFrame.TAG, "have no new mail!");
            }
            else
            {
                //如果是true，判断当前tab是否为拨号，若为拨号则未读数置空，不然显示未读
                frame.updateKeypadIconForTab();
            }
        }
    }
}
