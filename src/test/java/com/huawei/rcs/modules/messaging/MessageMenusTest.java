/*
 * Tests the long-press menus of chat rows. Each test opens a chat with a peer, has MessagingPeer
 * deliver a message, long-presses a freshly bound view of the last row and picks a menu item by
 * its visible text with clickDialogItem. The text test runs copy, forward, details and delete in
 * that order on the same last row, with delete last because it removes that row. The image test
 * reads the size line of the details dialog.
 */
package com.huawei.rcs.modules.messaging;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.tick;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.app;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.clickDialogItem;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.lastMessage;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.openChat;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.row;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.contacts.ACT_ForwardSelect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

/** The long-press menu of a text copies, forwards, shows details and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class MessageMenusTest {

    @Before
    public void freshBroadcasts() throws Exception {
        // Runs before each test so the messaging module listens on this test's broadcast manager.
        MessagingTestSupport.freshBroadcasts();
    }

    private static final String PEER = "13900000005";

    /**
     * A number with no saved contact, used as the forward target.
     */
    private static final String OTHER = "13900000009";

    private static View bubble(ACT_MessagingChat chat) {
        // row binds a new view on every call, so each long press acts on the current last row of
        // the chat.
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
        // The clipboard must hold exactly the bubble's text.
        assertEquals("copy me", clipboard.getText().toString());

        // Forward: the picker opens on the recent conversations; the one ticked there, with a
        // number that is no saved contact, gets the text.
        MessagingPeer.receiveText(OTHER, "hi");
        // OTHER sends first so that a conversation with that number exists for the forward picker
        // to list.
        idle();
        bubble(chat).performLongClick();
        clickDialogItem(app().getString(R.string.str_messaging_action_forward_message_006_003));
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        // The forward item must start the picker for a result; otherwise the record is null.
        assertNotNull(picker);
        ACT_ForwardSelect select = TestSupport.start(new Intent(picker.intent));
        tick((ListView) select.findViewById(R.id.contact_listview), OTHER);
        select.findViewById(R.id.base_titlebar_right).performClick();
        // Returns the picker's result code and intent to the chat, which then forwards the text.
        shadowOf(chat).receiveResult(picker.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Message last = MessageConversation.getConversationByNumber(OTHER).getLastMsg();
                // The last message is null-checked first, since the forwarded text may not have
                // arrived yet when a poll runs.
                return last != null && "copy me".equals(last.getBody()) && last.getStatus() == 16;
            }
        });

        bubble(chat).performLongClick();
        clickDialogItem(app().getString(R.string.str_base_title_details));
        // Showing the details is only required not to fail; nothing in the dialog is checked here.
        idle();

        // Delete: the row and the stored message go.
        int rows = chat.chatAdapter.getCount();
        // The key id is taken before deleting so that the stored messages can be searched for it
        // afterwards.
        long keyId = lastMessage(chat).getKeyId();
        bubble(chat).performLongClick();
        clickDialogItem(app().getString(R.string.str_base_action_delete));
        idle();
        // The adapter must lose exactly one row.
        assertEquals(rows - 1, chat.chatAdapter.getCount());
        List stored = MessageConversation.getConversationByNumber(PEER).getAllMessageList();
        for (Object m : stored) {
            // No stored message of the conversation may still carry the deleted key id.
            assertEquals(false, ((Message) m).getKeyId() == keyId);
        }
    }

    @Test
    public void imageDetailsGiveTheSizeInHundredthsOfAKilobyte() throws Exception {
        ACT_MessagingChat chat = openChat(PEER).get();
        // A received picture of 1030 bytes is 1.006 KB.
        File picture = new File(app().getCacheDir(), "small.png");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[1030]);
        // 1030 zero bytes are written; only the file's size matters to the details line.
        out.close();
        MessagingPeer.receiveFile(PEER, 5, picture.getAbsolutePath(), 0);
        idle();

        // The long press goes to the received image view of the newest row.
        row(chat, chat.chatAdapter.getCount() - 1).findViewById(R.id.ivReceiveImageContent).performLongClick();
        clickDialogItem(app().getString(R.string.str_base_title_details));
        idle();
        String details = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvItemDetail))
                .getText().toString();
        // 1030 / 1024 ≈ 1.0059, and the expected text is "1.00 KB", not 1.01, with the file-size
        // label in front; the full text is passed so a failure shows it.
        assertTrue(details, details.endsWith(app().getString(R.string.str_base_show_file_size) + ": 1.00 KB"));
    }
}
