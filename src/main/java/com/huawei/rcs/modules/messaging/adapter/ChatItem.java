package com.huawei.rcs.modules.messaging.adapter;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.xs.widget.base.frame.AdapterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * One chat row: the message it shows and its row state. The item is set as the tag of the row's
 * views, so listeners get the message back from the view.
 */
public class ChatItem extends AdapterItem {

    public Message message;

    /** Set once the search hit has blinked, so it blinks only once. */
    public boolean blinked;

    /** True while this row's voice message plays. */
    public boolean playing;

    public ChatItem(Message message) {
        this.message = message;
    }

    /**
     * Wraps each message in a row item, oldest first. Items already in itemMap keep their state;
     * every item is put into itemMap under its message key id.
     */
    public static List<ChatItem> buildItems(List<Message> messages, HashMap<Long, ChatItem> itemMap) {
        List<ChatItem> items = new ArrayList<ChatItem>();
        if (messages == null) {
            return items;
        }
        for (Message message : messages) {
            ChatItem item = itemMap.get(message.getKeyId());
            if (item == null) {
                item = new ChatItem(message);
                itemMap.put(message.getKeyId(), item);
            } else {
                item.message = message;
            }
            items.add(item);
        }
        return items;
    }

    /**
     * The row kind: text, SMS (17), location, file, image or GIF expression, voice (PTT), video,
     * vCard, each sent or received; group notices (11-16) have one kind.
     */
    @Override
    public String getItemType() {
        boolean send = message.isSender();
        switch (message.getType()) {
            case 1:
                return send ? "TYPE_TEXT_SEND" : "TYPE_TEXT_RECV";
            case 17:
                return send ? "TYPE_SMS_SEND" : "TYPE_TEXT_RECV";
            case 3:
                return send ? "TYPE_LOCATION_SEND" : "TYPE_LOCATION_RECV";
            case 4:
                return send ? "TYPE_FILE_SEND" : "TYPE_FILE_RECV";
            case 5:
                String name = ((FileMessage) message).getFileName();
                if (name != null && name.toLowerCase(Locale.ROOT).endsWith(".gif")) {
                    return send ? "TYPE_EXPRESSION_SEND" : "TYPE_EXPRESSION_RECV";
                }
                return send ? "TYPE_IMAGE_SEND" : "TYPE_IMAGE_RECV";
            case 6:
                return send ? "TYPE_PTT_SEND" : "TYPE_PTT_RECV";
            case 7:
                return send ? "TYPE_VIDEO_SEND" : "TYPE_VIDEO_RECV";
            case 8:
                return send ? "TYPE_VCARD_SEND" : "TYPE_VCARD_RECV";
            default:
                return "TYPE_NOTICE";
        }
    }
}
