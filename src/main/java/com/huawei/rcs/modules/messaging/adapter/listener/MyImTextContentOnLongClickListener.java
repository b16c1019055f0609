/*
 * Shows a select dialog when a text message view is long-pressed, with resend, copy, forward,
 * delete and details items. The constructor builds one XSPAlertDialog and gives each action
 * listener an ImDismissCallback that closes it. The forward listener also gets an
 * ImTextSendListener, and the details listener is built around this object. The long-pressed
 * view's tag is handed to the dialog along with the labels and listeners, and showDetails builds
 * the text for the details dialog.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

/**
 * MyImTextContentOnLongClickListener
 *
 *
 */
public class MyImTextContentOnLongClickListener implements View.OnLongClickListener {
    final Context context;
    private final ChatAdapter adapter;
    /**
     * Package-visible so ImDismissCallback can dismiss it.
     */
    final XSPAlertDialog dialog;
    /**
     * Field initializers run before the constructor body, so this callback already exists when the
     * constructor passes it to the action listeners.
     */
    private final DismissCallback dismissCallback = new ImDismissCallback(this);
    private final MessageSendAction sendCallback = new ImTextSendListener(this);
    private final View.OnClickListener detailListener = new AdapterDetailsClickListener(this);
    private final View.OnClickListener resendListener;
    private final View.OnClickListener copyListener;
    private final View.OnClickListener deleteListener;
    private final ForwardClickListener forwardMenu;

    public MyImTextContentOnLongClickListener(Context context, ChatAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.dialog = new XSPAlertDialog(context);

        this.resendListener = new ResendOnClickListener(context, dismissCallback);
        this.copyListener = new CopyMessageClickListener(context, dismissCallback);
        this.deleteListener = new MessageDeleteClickListener(context, adapter, dismissCallback);
        this.forwardMenu = new ForwardClickListener(context, sendCallback, dismissCallback);
    }

    public void showDetails(Message message) {
        StringBuilder builder = new StringBuilder();
        // Type 0 starts with the SMS label when the chat type is 1 and with the IM label
        // otherwise. Types 1 and 2 get a type line with the IM label, and any other type leaves
        // the text empty. For type 1 and a five-character body, the text is the type line followed
        // by a length line reading 5 characters.
        switch (message.getType()) {
            case 0:
                int sms = R.string.str_messaging_type_im_in_details_004_002;
                builder.append(context.getString(message.getChatType() == 1 ? R.string.str_messaging_type_sms_in_details_004_001
                        : sms) + "\r\n");
                builder.append(context.getString(R.string.str_base_show_length) + ": " + message.getBody().length()
                        + " " + context.getString(R.string.str_base_show_characters));
                break;
            case 1:
            case 2:
                builder.append(context.getString(R.string.str_base_show_type) + ": "
                        + context.getString(R.string.str_messaging_type_im_in_details_004_002) + "\r\n");
                builder.append(context.getString(R.string.str_base_show_length) + ": " + message.getBody().length()
                        + " " + context.getString(R.string.str_base_show_characters));
                break;
        }

        MessageDetailsDialog.showDetailsDialog(context, message, builder.toString());
    }

    @Override
    public boolean onLongClick(View v) {
        Message message = ((ChatItem) v.getTag()).message;
        String resendmsg = null;
        // Only a sent message with status 64 gets a resend label; otherwise it stays null.
        if (message.isSender() && (64 == message.getStatus())) {
            resendmsg = context.getString(R.string.str_messaging_action_resend_message_006_004);
        }
        String forwardmsg = context.getResources().getString(R.string.str_messaging_action_forward_message_006_003);
        message.getType();
        String detailsmsg = context.getString(R.string.str_base_title_details);
        String copymsg = context.getResources().getString(R.string.str_base_action_copy);

        dialog.showSelectDialog5(v.getTag(), context.getString(R.string.str_base_title_select), resendmsg, resendListener,
                copymsg, copyListener, forwardmsg, forwardMenu, context.getString(R.string.str_base_action_delete),
                deleteListener, detailsmsg, detailListener);
        // Returning true consumes the long press.
        return true;
    }
}
