package com.huawei.rcs.modules.messaging;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.app;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.clickDialogItem;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.lastMessage;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.openChat;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.row;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.message.MessagingPeer;

import com.huawei.xs.widget.base.service.ContactsItemInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Job 33: the long-press menu of a text copies, forwards, shows details and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class MessageMenusTest {

    @Before
    public void freshBroadcasts() throws Exception {
        MessagingTestSupport.freshBroadcasts();
    }

    private static final String PEER = "13900000005";

    private static final String OTHER = "13900000009";

    private static final String THIRD = "13900000011";

    private static View bubble(ACT_MessagingChat chat) {
        return row(chat, chat.chatAdapter.getCount() - 1).findViewById(R.id.tvReceiveTextContent);
    }

    @Test
    public void textMenuCopiesForwardsAndDeletes() throws Exception {
        ACT_MessagingChat chat = openChat(PEER).get();
        MessagingPeer.receiveText(PEER, "copy me");
        idle();

        bubble(chat).performLongClick();
        clickDialogItem(app().getString(R.string.str_base_action_copy));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clipboard.getText().toString());

        // Forward: the contact picker opens; the chosen conversation gets the text.
        bubble(chat).performLongClick();
        clickDialogItem(app().getString(R.string.str_messaging_action_forward_message_006_003));
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull(picker);
        ArrayList<Conversation> picked = new ArrayList<Conversation>();
        picked.add(MessageConversation.getConversationByNumber(OTHER));
        // The contact picker returns its contacts as ContactsItemInfo.
        ArrayList<ContactsItemInfo> contacts = new ArrayList<ContactsItemInfo>();
        ContactsItemInfo contact = new ContactsItemInfo();
        contact.setNumber(THIRD);
        contacts.add(contact);
        Intent result = new Intent();
        result.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS", picked);
        result.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", contacts);
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, result);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Message last = MessageConversation.getConversationByNumber(OTHER).getLastMsg();
                Message toContact = MessageConversation.getConversationByNumber(THIRD).getLastMsg();
                return last != null && "copy me".equals(last.getBody()) && last.getStatus() == 0
                        && toContact != null && "copy me".equals(toContact.getBody());
            }
        });

        bubble(chat).performLongClick();
        clickDialogItem(app().getString(R.string.str_base_title_details));
        idle();

        // Delete: the row and the stored message go.
        int rows = chat.chatAdapter.getCount();
        long keyId = lastMessage(chat).getKeyId();
        bubble(chat).performLongClick();
        clickDialogItem(app().getString(R.string.str_base_action_delete));
        idle();
        assertEquals(rows - 1, chat.chatAdapter.getCount());
        List stored = MessageConversation.getConversationByNumber(PEER).getAllMessageList();
        for (Object m : stored) {
            assertEquals(false, ((Message) m).getKeyId() == keyId);
        }
    }
}
