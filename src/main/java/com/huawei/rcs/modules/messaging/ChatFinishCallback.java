/*
 * Finishes the held chat activity whenever the frame calls handle; the activity and intent passed
 * in are not used.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.FrameItemFactory;

class ChatFinishCallback implements FrameItemFactory
{
    final ACT_MessagingChat chat;

    ChatFinishCallback(ACT_MessagingChat act_messagingchat)
    {
        chat = act_messagingchat;
    }

    @Override
    public void handle(Activity activity, Intent intent)
    {
        chat.finish();
    }
}
