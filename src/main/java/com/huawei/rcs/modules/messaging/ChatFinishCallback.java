package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ActivityResultListener;

/**
 * Any result, whatever its activity or intent, closes the chat screen.
 */
class ChatFinishCallback implements ActivityResultListener
{
    final ACT_MessagingChat chat;

    ChatFinishCallback(ACT_MessagingChat act_messagingchat)
    {
        chat = act_messagingchat;
    }

    @Override
    public void onResult(Activity activity, Intent intent)
    {
        chat.finish();
    }
}
