/*
 * Builds short text summaries of chat messages. describeBody picks by message type: types 11 to 15
 * go through describeMessage, the other listed types get a sender prefix for received messages,
 * and unlisted types return the raw body. describeMessage first tries a fixed label from
 * describeMedia. Otherwise it turns the peer's comma-separated numbers into contact names and
 * passes them to describeGroupEvent.
 */
package com.huawei.rcs.modules.messaging.media;

import com.huawei.xs.widget.base.util.BitmapUtil;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;

public class MessageDescriber {

    public static String describeMessage(Context context, Message msg) {
        // Any non-empty label wins, so type 15 returns its fixed text and never reaches the name
        // list.
        String msgContent = describeMedia(context, msg);
        if (!"".equals(msgContent)) {
            return msgContent;
        }
        String groupMemberPhones = msg.getPeer().getNumber();
        if (groupMemberPhones == null) {
            return "";
        }

        // Each number maps to its contact display name, or to the number itself when there is no
        // contact or the name is empty. Example: peer "111,222" where only 111 has the name Ann
        // gives "Ann, 222".
        String[] groupNumbers = groupMemberPhones.split(",");
        if (groupNumbers.length < 1) {
            return "";
        }
        Phone phone = ContactApi.getPhone(groupNumbers[0]);
        String groupMemberNames = phone == null ? groupNumbers[0] : phone.getDisplayname();
        if (TextUtils.isEmpty(groupMemberNames)) {
            groupMemberNames = groupNumbers[0];
        }
        for (int i = 1; i < groupNumbers.length; i++) {
            Phone groupMemberPhone = ContactApi.getPhone(groupNumbers[i]);
            if (groupMemberPhone == null) {
                groupMemberNames += ", " + groupNumbers[i];
            } else {
                String name = groupMemberPhone.getDisplayname();
                name = TextUtils.isEmpty(name) ? (", " + groupNumbers[i]) : (", " + name);
                groupMemberNames += name;
            }
        }
        return describeGroupEvent(context, msg, groupMemberNames);
    }

    /**
     * Types 11 and 12 append a label after the names, and 13 puts the names between two labels. 14
     * uses one of two labels depending on whether the names are empty. Any other type returns the
     * names unchanged.
     */
    private static String describeGroupEvent(Context context, Message msg, String groupMemberNames) {
        int msgType = msg.getType();
        String msgContent = groupMemberNames;
        switch (msgType) {
        case 11:
            msgContent += " " + context.getResources().getString(R.string.str_messaging_group_chat_show_join_008_007);
            break;

        case 12:
            msgContent += " "
                    + context.getResources().getString(R.string.str_messaging_group_chat_show_left_008_006);
            break;

        case 13:
            msgContent = context.getResources().getString(R.string.str_messaging_group_chat_show_invite_pre_008_004)
                    + " " + groupMemberNames + " "
                    + context.getResources().getString(R.string.str_messaging_group_chat_show_invite_aft_008_005);
            break;

        case 14:
            // Names can be empty only when the peer number is a single empty entry, because every
            // further number adds ", ".
            if (TextUtils.isEmpty(groupMemberNames)) {
                msgContent = context.getResources().getString(R.string.str_messaging_group_chat_show_invited_008_002);
            } else {
                msgContent = context.getResources().getString(R.string.str_messaging_group_chat_show_invited_with_008_003)
                        + " " + groupMemberNames;
            }
            break;

        default:
            break;
        }
        return msgContent;
    }

    private static String describeImage(Context context, ImageMessage msg) {
        // GIF files get their own label; every other image file gets the generic image label.
        if (BitmapUtil.isGifFile(msg.getFileName())) {
            return context.getResources().getString(R.string.im_gif_image_descption);
        }
        return context.getResources().getString(R.string.str_messaging_type_image_with_bracket_003_003);
    }

    private static String describeMedia(Context context, Message msg) {
        int msgType = msg.getType();
        String msgContent = "";
        // Unlisted types and type 16 yield an empty string, which makes describeMessage go on to
        // the group-member text.
        switch (msgType) {
        case 15:
            msgContent = context.getResources().getString(R.string.str_messaging_group_chat_show_end_008_001);
            break;
        case 5:
            msgContent = describeImage(context, (ImageMessage) msg);
            break;

        case 6:
            msgContent = context.getResources().getString(R.string.str_messaging_type_ptt_with_bracket_003_004);
            break;

        case 3:
            msgContent = context.getResources().getString(R.string.str_messaging_type_location_with_bracket_003_002);
            break;

        case 4:
            msgContent = context.getResources().getString(R.string.str_messaging_type_file_with_bracket_003_001);
            break;
        case 8:
            msgContent = context.getResources().getString(R.string.str_messaging_type_vcard_with_bracket_003_006);
            break;
        case 16:
            return "";
        default:
            break;
        }
        return msgContent;
    }

    private static String prefixSender(String sender, String content, boolean isSender) {
        // Sent messages are returned unchanged. Received ones get "name: " in front, where name is
        // the contact display name, or the sender number if there is no contact or the name is
        // empty. Example: received "hi" from unknown 123 gives "123: hi".
        if (!isSender) {
            Phone phone = ContactApi.getPhone(sender);
            String name = sender;
            if (phone != null) {
                if (!TextUtils.isEmpty(phone.getDisplayname())) {
                    name = phone.getDisplayname();
                }
            }
            content = name + ": " + content;
        }
        return content;
    }

    public static String describeBody(Context context, Message msg) {
        String content = "";
        // A null message gives an empty string instead of an exception.
        if (msg == null) {
            return content;
        }
        int type = msg.getType();

        // Group event types 11 to 15 skip the sender prefix, 16 leaves the text empty, and
        // unlisted types return the body with no prefix.
        switch (type) {
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
            content = describeMessage(context, msg);
            break;

        case 1:
            content = prefixSender(msg.getPeer().getNumber(), msg.getBody(), msg.isSender());
            break;

        case 16:
            break;

        case 3:
            String value = context.getResources()
                    .getString(R.string.str_messaging_type_location_with_bracket_003_002);
            content = prefixSender(msg.getPeer().getNumber(), value, msg.isSender());
            break;

        case 4:
            value = context.getResources().getString(R.string.str_messaging_type_file_with_bracket_003_001);
            content = prefixSender(msg.getPeer().getNumber(), value, msg.isSender());
            break;

        case 8:
            value = context.getResources().getString(R.string.str_messaging_type_vcard_with_bracket_003_006);
            content = prefixSender(msg.getPeer().getNumber(), value, msg.isSender());
            break;

        // Type 5 messages must be ImageMessage instances, as describeMedia also requires.
        case 5:
            value = describeImage(context, (ImageMessage) msg);
            content = prefixSender(msg.getPeer().getNumber(), value, msg.isSender());
            break;

        case 6:
            value = context.getResources().getString(R.string.str_messaging_type_ptt_with_bracket_003_004);
            content = prefixSender(msg.getPeer().getNumber(), value, msg.isSender());
            break;

        default:
            content = msg.getBody();
            break;
        }
        return content;
    }
}
