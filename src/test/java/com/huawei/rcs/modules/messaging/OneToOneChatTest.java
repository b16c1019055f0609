package com.huawei.rcs.modules.messaging;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.lastMessage;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.openChat;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.send;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.message.MessagingPeer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** A one-to-one chat sends, shows the status, resends a failed text, receives, keeps a draft. */
@RunWith(RobolectricTestRunner.class)
public class OneToOneChatTest {

    @Before
    public void freshBroadcasts() throws Exception {
        MessagingTestSupport.freshBroadcasts();
    }

    private static final String PEER = "13900000003";

    @Test
    public void chatSendsReceivesResendsAndKeepsDraft() throws Exception {
        ActivityController<ACT_MessagingChat> controller = openChat(PEER);
        ACT_MessagingChat chat = controller.get();

        send(chat, "hi bob");
        assertEquals("hi bob", lastMessage(chat).getBody());
        assertEquals(32, lastMessage(chat).getStatus());
        assertEquals("", chat.inputEdit.getText().toString());
        idle();
        assertEquals(16, lastMessage(chat).getStatus());
        assertEquals("hi bob", MessagingPeer.getSentMessages().get(0).getBody());

        // A send that fails shows status 64; resent once the peer is reachable it goes out.
        MessagingPeer.setReachable(PEER, false);
        send(chat, "second try");
        idle();
        Message failed = lastMessage(chat);
        assertEquals(64, failed.getStatus());
        MessagingPeer.setReachable(PEER, true);
        failed.reSend(chat);
        idle();
        assertEquals(16, lastMessage(chat).getStatus());
        assertEquals("second try", MessagingPeer.getSentMessages().get(1).getBody());

        // An incoming text joins the open chat and is read at once.
        MessagingPeer.receiveText(PEER, "hello back");
        idle();
        assertEquals("hello back", lastMessage(chat).getBody());
        assertFalse(lastMessage(chat).isSender());
        assertEquals(0, MessageConversation.getConversationByNumber(PEER).getUnreadCount());

        // Unsent text is kept as the draft and comes back in the input when the chat opens again.
        chat.inputEdit.setText("unsent words");
        controller.pause().stop().destroy();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "unsent words".equals(MessageConversation.getConversationByNumber(PEER).getDraft());
            }
        });
        ACT_MessagingChat again = openChat(PEER).get();
        idle();
        assertEquals("unsent words", again.inputEdit.getText().toString());
        assertTrue(again.chatAdapter.getCount() >= 3);
        // The earlier messages come back oldest first, the newest at the bottom.
        assertEquals("hello back", lastMessage(again).getBody());
    }

    @Test
    public void messageOfAnotherPeerStaysOutOfTheOpenChat() {
        ACT_MessagingChat chat = openChat(PEER).get();
        int rows = chat.chatAdapter.getCount();
        MessagingPeer.receiveText("13900000099", "not for this chat");
        idle();
        assertEquals(rows, chat.chatAdapter.getCount());
        assertEquals(1, MessageConversation.getConversationByNumber("13900000099").getUnreadCount());
    }
}
