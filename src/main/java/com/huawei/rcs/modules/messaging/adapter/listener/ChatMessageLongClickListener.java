/*
 * Shows a long-press action menu for chat messages of type 8 and builds their details text. One
 * instance owns a single dialog and one helper listener per action, each created once and holding
 * this object as owner so it can reach back to the dialog and context. Each press rebuilds the
 * label and listener lists, paired by index, and hands the pressed ChatItem to the dialog. The
 * dismiss and send callbacks let the shared resend, delete and forward listeners close this dialog
 * and send a forwarded message again as a vCard.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

import java.util.ArrayList;

public class ChatMessageLongClickListener implements View.OnLongClickListener {
    private final View.OnClickListener addContactListener = new AddContactClickListener(this);
    private final ChatAdapter adapter;
    final Context context;
    private final View.OnClickListener createContactListener = new CreateContactClickListener(this);
    /**
     * Field initializers run before the constructor body, so this callback and sendCallback
     * already exist when the constructor passes them on.
     */
    private final DismissCallback dismissCallback = new VcardDismissCallback(this);
    /**
     * Shared with the helper listeners, which dismiss it after acting.
     */
    final XSPAlertDialog dialog;
    private final View.OnClickListener deleteListener;
    private final ForwardClickListener forwardListener;
    private final View.OnClickListener detailsListener = new ChatDetailsClickListener(this);
    private final View.OnClickListener resendListener;
    private final MessageSendAction sendCallback = new VcardSendCallback(this);

    public ChatMessageLongClickListener(Context context2, ChatAdapter adapter2) {
        this.context = context2;
        this.adapter = adapter2;
        this.dialog = new XSPAlertDialog(context2);
        this.resendListener = new ResendOnClickListener(context2, this.dismissCallback);
        this.deleteListener = new MessageDeleteClickListener(context2, adapter2, this.dismissCallback);
        this.forwardListener = new ForwardClickListener(context2, this.sendCallback, this.dismissCallback);
    }

    public void showDetails(Message message) {
        StringBuilder builder = new StringBuilder();
        switch (message.getType()) {
            // Only this type gets a label line; any other type passes empty text to the details
            // dialog.
            case 8:
                builder.append(this.context.getString(R.string.str_messaging_type_vcard_in_details_004_006));
                break;
        }
        MessageDetailsDialog.showDetailsDialog(this.context, message, builder.toString());
    }

    @Override
    public boolean onLongClick(View view) {
        // The tag must be a ChatItem whose message is set, because getType is called on it without
        // a check.
        Message message = ((ChatItem) view.getTag()).message;
        // Other types show no menu, yet the press is still consumed.
        switch (message.getType()) {
            case 8:
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                // Resend leads the menu only for status 64, giving six items; otherwise there are
                // five, starting with create contact.
                if (message.getStatus() == 64) {
                    arrayList.add(Integer.valueOf(R.string.str_messaging_action_resend_message_006_004));
                    arrayList2.add(this.resendListener);
                }
                arrayList.add(Integer.valueOf(R.string.str_messaging_action_create_contact));
                arrayList2.add(this.createContactListener);
                arrayList.add(Integer.valueOf(R.string.str_messaging_action_add_contact));
                arrayList2.add(this.addContactListener);
                arrayList.add(Integer.valueOf(R.string.str_messaging_action_forward_message_006_003));
                arrayList2.add(this.forwardListener);
                arrayList.add(Integer.valueOf(R.string.str_base_action_delete));
                arrayList2.add(this.deleteListener);
                arrayList.add(Integer.valueOf(R.string.str_base_title_details));
                arrayList2.add(this.detailsListener);
                // Both arrays must keep the same length and order. The item listeners cast
                // getTag() to ChatItem.
                this.dialog.showItemsByResId(this.context.getString(R.string.str_base_title_select), (Integer[]) arrayList.toArray(new Integer[arrayList.size()]), (View.OnClickListener[]) arrayList2.toArray(new View.OnClickListener[arrayList2.size()]), new Object[]{(ChatItem) view.getTag()});
                break;
        }
        return true;
    }
}
