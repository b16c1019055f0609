/*
 * Opens the stranger detail page for the contact card carried by a tapped vCard bubble. The view
 * tag must be a ChatItem whose message is a VcardMessage; that message is passed straight to
 * CallDetailNavigator.startStrangerDetail.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.modules.call.CallDetailNavigator;
import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;

public class MyImVcardContentOnClickListener implements View.OnClickListener {

    private final Context a;

    public MyImVcardContentOnClickListener(final Context context) {
        this.a = context;
    }

    @Override
    public void onClick(final View view) {
        final VcardMessage m = (VcardMessage) ((ChatItem) view.getTag()).message;
        CallDetailNavigator.startStrangerDetail(this.a, m);
    }
}
