/*
 * Resends the message held by the clicked view's ChatItem tag, using the context given at
 * construction.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;

/**
 * MyImStatusOnClickListener
 *
 *
 */
public class MyImStatusOnClickListener implements View.OnClickListener {

    private final Context context;

    public MyImStatusOnClickListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Message message = ((ChatItem) v.getTag()).message;
        // A tag without a message makes the click do nothing.
        if (message != null) {
            message.reSend(context);
        }
    }

}
