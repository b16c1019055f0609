/*
 * Opens the call-log detail page for a message's peer when its avatar is tapped, after reporting
 * the click and marking a page switch for analytics. Unlike the bubble listeners, the view tag
 * here is the Message itself, not a ChatItem.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.modules.call.CallDetailNavigator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.xs.widget.base.util.AnalysisReporter;

public class MyImRecvHeadOnClickListener implements View.OnClickListener {

    private final Context a;

    public MyImRecvHeadOnClickListener(final Context context) {
        this.a = context;
    }

    @Override
    public void onClick(final View view) {
        final Message message = (Message) view.getTag();
        if (message != null) {
            final String number = message.getPeer().getNumber();
            // A peer without a number does nothing and reports nothing.
            if (!TextUtils.isEmpty(number)) {
                AnalysisReporter.reportClickCount2(this.a, "Contact_Enter_Detail", "Chat_HeadImage");
                AnalysisReporter.startPageSwitch("Enter_Detail_Chat");
                CallDetailNavigator.startCallLogDetailByNumber(this.a, number);
            }
        }
    }
}
