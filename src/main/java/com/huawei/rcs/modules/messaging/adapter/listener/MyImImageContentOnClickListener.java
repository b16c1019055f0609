package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.ACT_MessagingShowImage;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;

/**
 * MyImImageContentOnClickListener
 *
 *
 */
public class MyImImageContentOnClickListener implements View.OnClickListener {

    private final Context context;

    public MyImImageContentOnClickListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a ChatItem and the context an ACT_MessagingBase, whose
        // conversation is passed along. A wrong type makes either cast throw.
        Message message = ((ChatItem) v.getTag()).message;
        ACT_MessagingShowImage.showImage(this.context, message, ((ACT_MessagingBase) this.context).conversation);
    }

}
