/*
 * Shows an action dialog when a type 6 message view is long-pressed, with forward, delete, resend
 * and details items. The constructor builds one XSPAlertDialog. The resend, delete and forward
 * listeners each get a DialogDismissCallback that closes it, and the forward listener also gets a
 * VoiceSendCallback. The details item runs MyImVoiceDetailOnClickListener, which calls back into
 * showDetails; its text gives a label, the duration and the file size.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

public class MyImVoiceContentOnLongClickListener implements View.OnLongClickListener {

    final Context context;
    private final ChatAdapter adapter;
    final XSPAlertDialog dialog;
    /**
     * Initialized before the constructor body runs, so it is ready when passed to the listeners
     * below.
     */
    private final DismissCallback dismissCallback = new DialogDismissCallback(this);
    private final MessageSendAction sendCallback = new VoiceSendCallback(this);
    private final View.OnClickListener detailListener = new MyImVoiceDetailOnClickListener(this);
    private final View.OnClickListener resendListener;
    private final View.OnClickListener deleteListener;
    private final ForwardClickListener actionMenu;

    public MyImVoiceContentOnLongClickListener(Context context, ChatAdapter adapter) {
        super();
        this.context = context;
        this.adapter = adapter;
        this.dialog = new XSPAlertDialog(context);
        this.resendListener = new ResendOnClickListener(context, dismissCallback);
        this.deleteListener = new MessageDeleteClickListener(context, adapter, dismissCallback);
        this.actionMenu = new ForwardClickListener(context, sendCallback, dismissCallback);
    }

    /**
     * The held ChatItem is passed as the dialog's first argument, followed by the title and the
     * label and listener pairs in forward, delete, resend, details order.
     */
    private void showMenu(String resendItem, String forwardItem, ChatItem holder) {
        dialog.showSelectDialog4(holder, context.getString(R.string.str_base_title_select), forwardItem, actionMenu,
                context.getString(R.string.str_base_action_delete), deleteListener, resendItem, resendListener,
                context.getString(R.string.str_base_title_details), detailListener);
    }

    /**
     * Adds the duration in seconds, then the size as whole KB, a dot, and the byte remainder as two
     * digits of hundredths of a KB. For 2560 bytes: 2560 / 1024 = 2 and 2560 % 1024 = 512, giving
     * "2.50 KB". For 1030 bytes the result is "1.00 KB".
     */
    private void appendVoiceDetails(StringBuilder builder, VoiceMessage voiceMessage) {
        if (voiceMessage != null) {
            long sizeValueLong = voiceMessage.getFileTotalSize();
            String value = Long.toString(sizeValueLong / 1024);
            // Adding 100 before dropping the first digit keeps a leading zero. For 100 bytes, 100
            // * 100 / 1024 = 9, so "109" becomes "09", giving "0.09 KB". Hundredths are truncated,
            // not rounded.
            String nonDot = Long.toString(100 + (sizeValueLong % 1024) * 100 / 1024).substring(1);
            String dot = "";
            if (nonDot.length() > 2) {
                dot = nonDot.subSequence(0, 2).toString();
            } else {
                dot = nonDot;
            }
            String totalSize = new StringBuilder(value).append(".").append(dot).toString();
            builder.append(context.getString(R.string.str_base_show_duration) + ": " + voiceMessage.getDuration() + " "
                    + context.getString(R.string.str_base_show_sec) + "\r\n");
            builder.append(context.getString(R.string.str_base_show_file_size) + ": " + totalSize + " KB");
        }
    }

    public void showDetails(Message message) {
        StringBuilder builder = new StringBuilder();
        // Only type 6 fills in text, and it is cast to VoiceMessage; other types open the details
        // dialog with empty text.
        switch (message.getType()) {
            case 6: {
                builder.append(context.getString(R.string.str_messaging_type_ptt_in_details_004_003) + "\r\n");
                appendVoiceDetails(builder, (VoiceMessage) message);
                break;
            }
        }
        MessageDetailsDialog.showDetailsDialog(context, message, builder.toString());
    }

    @Override
    public boolean onLongClick(View v) {
        Message message = ((ChatItem) v.getTag()).message;
        String resendmsg = null;
        // A resend label exists only for a sent message with status 64; otherwise null is passed.
        if (message.isSender() && (64 == message.getStatus())) {
            resendmsg = context.getString(R.string.str_messaging_action_resend_message_006_004);
        }
        String forwardmsg = context.getResources().getString(R.string.str_messaging_action_forward_message_006_003);
        // Types other than 6 show no menu, yet the long press is still consumed by returning true.
        switch (message.getType()) {
            case 6:
                showMenu(resendmsg, forwardmsg, (ChatItem) v.getTag());
                break;
        }
        return true;
    }
}
