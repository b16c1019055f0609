package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.xs.widget.base.util.AnalysisReporter;

public class MyImDeleteOnClickListener implements View.OnClickListener {
    private final ActionCallback callback;
    private final Context        context;
    ChatAdapter                  adapter;

    public MyImDeleteOnClickListener(final Context context, final ChatAdapter adapter,
            final ActionCallback callback) {
        this.context = context;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        AnalysisReporter.reportClickCount(this.context, "IM_Bubble_LongPress", "Delete");
        final Message message = ((ChatItem) view.getTag()).message;
        // A null message only runs the callback. Otherwise the message leaves the activity's list,
        // is removed itself, and then leaves the adapter and its message manager. The context must
        // be an ACT_MessagingBase.
        if (message == null) {
            if (this.callback != null) {
                this.callback.execute();
            }
        } else {
            ((ACT_MessagingBase) this.context).messageList.remove(message);
            message.remove();
            this.adapter.removeChatItem((ChatItem) view.getTag());
            this.adapter.messageManager.removeMessage(message);
            if (this.callback != null) {
                this.callback.execute();
            }
        }
    }
}
