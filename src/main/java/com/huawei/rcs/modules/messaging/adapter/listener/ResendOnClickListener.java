/*
 * Resends the message in the clicked view's ChatItem tag when there is one, then calls the dismiss
 * callback so the dialog closes even if nothing was resent.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;

/**
 * ResendOnClickListener
 *
 *
 */
public class ResendOnClickListener implements View.OnClickListener {

    private final Context context;

    private final DismissCallback dismissCallback;

    public ResendOnClickListener(Context context, DismissCallback dismissCallback) {
        super();
        this.context = context;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onClick(View v) {
        Message message = ((ChatItem) v.getTag()).message;
        if (message != null) {
            message.reSend(context);
        }
        // A null callback is allowed and simply skips the dismissal.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

}
