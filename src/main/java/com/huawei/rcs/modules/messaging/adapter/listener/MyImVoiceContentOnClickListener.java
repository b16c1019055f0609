/*
 * Plays a voice message when its view is clicked, but while a call is active it only shows the
 * calling dialog. The tag's message is cast to VoiceMessage, which throws for any other type, and
 * is handed to the adapter's voice player.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;

/**
 * 点击播放ptt
 */
public class MyImVoiceContentOnClickListener implements View.OnClickListener {

    private final Context context;
    private final ChatAdapter adapter;

    public MyImVoiceContentOnClickListener(Context context, ChatAdapter adapter) {
        super();
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (CallLauncher.hasActiveCall()) {
            CallLauncher.showCallingDialog(context);
        } else {
            VoiceMessage voiceMsg = (VoiceMessage) ((ChatItem) v.getTag()).message;
            adapter.getVoicePlayer().startPlayback(voiceMsg);
        }
    }

}
