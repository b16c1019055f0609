/*
 * Updates the chat tab's badge from an unread-message broadcast. If the chat tab exists, it reads
 * the count extra, which defaults to 0 when absent, and hides the badge for zero or shows the
 * number otherwise. If the tab does not exist yet, the broadcast is only logged.
 */
package com.huawei.rcs.modules.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

class UnreadCountReceiver extends BroadcastReceiver
{
    final FRA_MainCustomTabFrame frame;

    UnreadCountReceiver(FRA_MainCustomTabFrame frame)
    {
        this.frame = frame;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (null == frame.chatTabItem)
        {
            LogApi.d(FRA_MainCustomTabFrame.TAG, "unreadMessageAmountChangedReceiver null == chatTabItem");
        }
        else
        {
            int unreadAmount = intent.getIntExtra(
                    "com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVNET_EXTRAS_UNREAD_MESSAGE_AMOUNT", 0);

            LogApi.d(FRA_MainCustomTabFrame.TAG, "unreadMessageAmountChangedReceiver unreadAmount: " + unreadAmount);
            // Any nonzero count goes to setFlagCount: for example, 5 shows as "5", while 150 is
            // over 99 and shows as "N".
            if (0 == unreadAmount)
            {
                frame.chatTabItem.hideFlag();
            }
            else
            {
                frame.chatTabItem.setFlagCount(unreadAmount);
            }
        }
    }
}
