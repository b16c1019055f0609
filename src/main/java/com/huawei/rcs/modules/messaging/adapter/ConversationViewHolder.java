package com.huawei.rcs.modules.messaging.adapter;

import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.message.Message;
import com.huawei.xs.widget.base.frame.AdapterItem;

/**
 * One row of the mass message log: a mass conversation, its recipients' names as the title and
 * their count. The row is set as the tag of its views.
 */
public class ConversationViewHolder extends AdapterItem {

    public MassConversation conversation;

    /** The recipients' names. */
    public String title;

    public int receiverCount;

    /** True while the row's voice message plays. */
    public boolean playing;

    public ConversationViewHolder(MassConversation conversation, String title, int receiverCount) {
        this.conversation = conversation;
        this.title = title;
        this.receiverCount = receiverCount;
    }

    /** The row kind from the type of the sent message. */
    @Override
    public String getItemType() {
        Message message = conversation.getLastMsg();
        int type = message == null ? 1 : message.getType();
        switch (type) {
            case 3:
                return "TYPE_LOCATION_SEND";
            case 4:
                return "TYPE_MASS_FILE_SEND";
            case 5:
                return "TYPE_MASS_IMAGE_SEND";
            case 6:
                return "TYPE_MASS_PTT_SEND";
            case 7:
                return "TYPE_MASS_VIDEO_SEND";
            case 8:
                return "TYPE_MASS_VCARD_SEND";
            default:
                return "TYPE_MASS_TEXT_SEND";
        }
    }
}
