/*
 * Handles a long press on a chat row by opening a select dialog whose entries depend on the tagged
 * message's type. Type 1 gets resend, copy, forward and delete; type 3 gets forward, delete,
 * resend and details; any other type gets no dialog. Every action listener receives the shared
 * dismiss callback that closes this dialog. Forwarding runs through ConversationSendListener,
 * which reads context and calls sendLocationText on this object.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.LocationMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

public class MessageLongClickListener implements View.OnLongClickListener {

    /**
     * Field initializers run before the constructor body, so these listeners receive this while
     * context and dialog are still null. The two whose code is shown read owner fields only when
     * they are invoked.
     */
    private final DismissCallback dismissListener = new DialogDismissListener(this);
    private final MessageSendAction sendListener = new ConversationSendListener(this);
    private final View.OnClickListener detailsClickListener = new MyImDetailOnClickListener(this);
    final Context context;
    private final View.OnClickListener selectClickListener;
    private final View.OnClickListener copyClickListener;
    private final View.OnClickListener deleteClickListener;
    private final ForwardClickListener forwardClickListener;
    final XSPAlertDialog dialog;
    private final ChatAdapter adapter;

    public MessageLongClickListener(Context context, ChatAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        dialog = new XSPAlertDialog(context);
        // This is the resend listener; both menus label it with resendString.
        selectClickListener = new ResendOnClickListener(context, dismissListener);
        copyClickListener = new CopyMessageClickListener(context, dismissListener);
        deleteClickListener = new MessageDeleteClickListener(context, adapter, dismissListener);
        forwardClickListener = new ForwardClickListener(context, sendListener, dismissListener);
    }

    /**
     * Sends message as text with accuracy, latitude and longitude as intent extras. These use the
     * same key names that ConversationSendListener reads back with getTextParam.
     */
    final TextMessage sendLocationText(Conversation conversation, String accuracy, String latitude, String longitude,
            String message) {
        Intent intent = new Intent();
        intent.putExtra("accuracy", accuracy);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        return conversation.sendText(message, intent);
    }

    private void showMenu(String resendString, String forwardString, ChatItem holder) {
        dialog.showSelectDialog4(holder, this.context.getString(R.string.str_base_title_select), forwardString, forwardClickListener,
                this.context.getString(R.string.str_base_action_delete), deleteClickListener, resendString,
                selectClickListener, this.context.getString(R.string.str_base_title_details), detailsClickListener);
    }

    private void appendLocationDetails(StringBuilder content, LocationMessage message) {

        // insert the location string
            content.append(this.context.getString(R.string.str_messaging_type_location_in_details_004_005) + "\r\n");
        // insert the coordinate string
        content.append(this.context.getString(R.string.coordinate) + message.getLatitude() + "N;"
                + message.getLongitude() + "E");
    }

    public void showDetails(Message message) {
        int messageType = message.getType();
        StringBuilder content = new StringBuilder();
        // Only type 3 adds content; any other type passes an empty string to the details dialog.
        switch (messageType) {
        case 3:
            appendLocationDetails(content, (LocationMessage) message);
            break;
        default:
            break;
        }
        MessageDetailsDialog.showDetailsDialog(context, message, content.toString());
    }

    @Override
    public boolean onLongClick(View v) {
        ChatItem holder = (ChatItem) v.getTag();
        // holder.message is used without a null check, so it must be non-null here, unlike in the
        // click listeners that check it.
        Message message = holder.message;
        String resendString = null;
        // resend is offered only for own messages in status 64
        if (message.isSender() && 64 == message.getStatus()) {
            resendString = context.getString(R.string.str_messaging_action_resend_message_006_004);
        }
        String forwardString = context.getResources().getString(R.string.str_messaging_action_forward_message_006_003);
        switch (message.getType()) {
        case 1:
            // Text menu order is resend, copy, forward, delete.
            dialog.showSelectDialog4(v.getTag(), context.getString(R.string.str_base_title_select), resendString, selectClickListener,
                    context.getResources().getString(R.string.str_base_action_copy), copyClickListener, forwardString,
                    forwardClickListener, context.getString(R.string.str_base_action_delete), deleteClickListener);
            break;

        case 3:
            showMenu(resendString, forwardString, (ChatItem) v.getTag());
            break;
        default:
            break;
        }

        // Returns true even when no dialog was opened, so the long press is always consumed.
        return true;

    }
}
