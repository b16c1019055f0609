package com.huawei.rcs.modules.messaging;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.CustomConversation;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** Job 30: a mass message goes to every recipient and is listed in the mass message log. */
@RunWith(RobolectricTestRunner.class)
public class MassMessageTest {

    @Before
    public void freshBroadcasts() throws Exception {
        MessagingTestSupport.freshBroadcasts();
    }

    @Test
    public void massMessageReachesAllAndIsLogged() {
        MessagingPeer.reset();
        ArrayList<String> recipients = new ArrayList<String>();
        recipients.add("13900000021");
        recipients.add("13900000022");
        Intent picked = new Intent(app(), ACT_MassMessageChat.class);
        picked.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", recipients);
        ActivityController<ACT_MassMessageChat> controller = Robolectric.buildActivity(ACT_MassMessageChat.class, picked).setup();
        ACT_MassMessageChat mass = controller.get();

        mass.inputEdit.setText("party at eight");
        mass.findViewById(R.id.chat_send_button).performClick();
        idle();
        assertTrue(mass.isFinishing());
        assertEquals(1, MessagingPeer.getSentMessages().size());
        assertEquals("party at eight", MessagingPeer.getSentMessages().get(0).getBody());

        // The chat list now has the mass message entry.
        boolean hasEntry = false;
        for (Conversation conversation : MessagingApi.getAllConversations()) {
            hasEntry |= conversation instanceof CustomConversation;
        }
        assertTrue(hasEntry);

        Intent log = shadowOf(app()).getNextStartedActivity();
        assertEquals(ACT_MessagingShowMassMessageLog.class.getName(), log.getComponent().getClassName());
        ACT_MessagingShowMassMessageLog logScreen =
                Robolectric.buildActivity(ACT_MessagingShowMassMessageLog.class, log).setup().get();
        idle();
        ListView rows = (ListView) logScreen.findViewById(R.id.mass_log_list);
        assertEquals(1, rows.getAdapter().getCount());
        ConversationViewHolder row = (ConversationViewHolder) rows.getAdapter().getItem(0);
        assertEquals(2, row.receiverCount);
        assertEquals("party at eight", row.conversation.getLastMsg().getBody());
    }
}
