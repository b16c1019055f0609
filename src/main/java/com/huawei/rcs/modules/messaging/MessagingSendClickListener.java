/*
 * Sends the input field's text when the send view is clicked. Nothing happens when there is no
 * conversation or the text is empty. Text over 4194304 characters only shows an error in the tips
 * bar. Otherwise isIpMessage decides whether the text goes out as an IP message or as SMS to
 * peerNumber, and then the activity scrolls to the bottom.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;
import com.huawei.rcs.modules.messaging.media.MessageDraftHelper;
import com.huawei.rcs.modules.messaging.media.MessageUtil;
import com.huawei.rcs.modules.more.util.SmsSender;

class MessagingSendClickListener implements View.OnClickListener {
    final ACT_MessagingBase activity;

    MessagingSendClickListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String sendMessage = this.activity.inputEdit.getText().toString();
        if (this.activity.conversation != null && !TextUtils.isEmpty(sendMessage)) {
            String toastToolongMsg = this.activity.getResources().getString(R.string.str_messaging_message_length_exceeded);
            // The limit counts Java chars, so a 4194305-character text is rejected while a
            // 4194304-character text goes through.
            if (sendMessage.length() > 4194304) {
                XSWTipsBarView widgetTips = this.activity.tipsBar;
                widgetTips.setLeftIconResource(R.drawable.common_tips_error_icon);
                widgetTips.setMessage(toastToolongMsg, R.color.rcs_dark_gray, "", R.color.rcs_dark_gray);
                widgetTips.excuteDefalutAnimation(true);
                widgetTips.showTipsBarDelay();
            } else {
                // An IP message is sent only while MessageUtil.isRcsSmsEnabled is true. Otherwise
                // nothing is sent and the input and draft stay, though the list still scrolls.
                if (this.activity.isIpMessage) {
                    if (MessageUtil.isRcsSmsEnabled()) {
                        LogApi.d(this.activity.logTag, "reallySendMessage() SendIPSms");
                        Intent intent = new Intent();
                        intent.putExtra("isIpMessage", true);
                        // The intent passes isIpMessage as true to sendText. A null result skips
                        // adding to MessageListManager, but the input and draft are still cleared.
                        TextMessage textmessage = this.activity.conversation.sendText(sendMessage, intent);
                        if (textmessage != null) {
                            MessageListManager.addMessage(textmessage);
                        }
                        this.activity.inputEdit.setText("");
                        MessageDraftHelper.clearDraftIfExists(this.activity.mContext);
                    }
                } else {
                    SmsSender.sendSms(this.activity.mContext, this.activity.peerNumber, sendMessage);
                    this.activity.inputEdit.setText("");
                    MessageDraftHelper.clearDraftIfExists(this.activity.mContext);
                }
                this.activity.scrollToBottom();
            }
        }
    }
}
