/*
 * Checks when an incoming text posts a notification and where that notification leads. Each test
 * has MessagingPeer deliver text, runs the main looper and then 1500 ms more of clock, and looks
 * up the notification under the id R.layout.messaging_activity_001_chat in the shadow
 * NotificationManager. The PendingIntent's saved intent names the screen that opens: the sender's
 * chat through ACT_TurnToChat for one sender, and the main screen for two. An open chat with the
 * sender, or a chat whose notify switch was turned off, must post nothing.
 */
package com.huawei.rcs.modules.messaging;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.idleFor;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.messaging.receiver.MessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An incoming message while its chat is closed posts the notification that opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class NewMessageNotificationTest {

    @Before
    public void freshBroadcasts() throws Exception {
        // Runs before each test so the module's receiver is registered for this test's
        // Application.
        MessagingTestSupport.freshBroadcasts();
    }

    private static final String PEER = "13900000006";

    private static NotificationManager notifications() {
        // The shadow of this manager records what was posted, and the tests read notifications
        // back from it.
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void incomingMessageIsNotifiedAndOpensTheChat() {
        // Earlier notifications of this process are cleared, as opening a chat does.
        MessageReceiver.clearNotifications(app());
        MessagingPeer.receiveText(PEER, "are you there?");
        idle();
        // After the immediate idle, 1500 ms more of clock lets any delayed posting happen before
        // the lookup.
        idleFor(1500);
        // The notification id is the chat layout's resource id; each test looks it up by that
        // value.
        Notification notification = shadowOf(notifications()).getNotification(R.layout.messaging_activity_001_chat);
        assertNotNull(notification);

        // The notification opens the chat of the sender through ACT_TurnToChat.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ACT_TurnToChat.class.getName(), open.getComponent().getClassName());
        // The saved intent must carry the sender's number under the "papam_number" extra.
        assertEquals(PEER, open.getStringExtra("papam_number"));
    }

    @Test
    public void notifySwitchOffOrOpenChatPostsNothing() {
        // The chat with the sender is open: no notification.
        ActivityController<ACT_MessagingChat> open = MessagingTestSupport.openChat(PEER);
        MessagingPeer.receiveText(PEER, "seen in the chat");
        idle();
        idleFor(1500);
        // With the sender's chat open and shown, no notification may exist under the id.
        assertNull(shadowOf(notifications()).getNotification(R.layout.messaging_activity_001_chat));
        // The chat is closed first so the next part does not depend on an open chat.
        open.pause().stop().destroy();

        // The notify switch of the chat settings (opened from the chat's menu) is turned off.
        ActivityController<ACT_MessagingChat> other = MessagingTestSupport.openChat("13900000007");
        // The chat's menu button starts the settings screen, and its intent is read from the
        // application's shadow.
        other.get().findViewById(R.id.chat_menu_button).performClick();
        Intent settings = shadowOf(app()).getNextStartedActivity();
        ActivityController<ACT_MessagingChatSetting> setting =
                Robolectric.buildActivity(ACT_MessagingChatSetting.class, settings).setup();
        // A single click on the notify switch must leave notifications off for this chat.
        setting.get().findViewById(R.id.chat_setting_notify_switch).performClick();
        setting.pause().stop().destroy();
        // Both screens are closed before the message arrives, so only the switch can explain a
        // missing notification.
        other.pause().stop().destroy();
        idle();
        // The message comes from the same number whose switch was turned off.
        MessagingPeer.receiveText("13900000007", "muted");
        idle();
        idleFor(1500);
        assertNull(shadowOf(notifications()).getNotification(R.layout.messaging_activity_001_chat));
    }

    @Test
    public void messagesOfTwoSendersOpenTheMainScreen() {
        // Cleared first so only the two messages below bear on the notification.
        MessageReceiver.clearNotifications(app());
        MessagingPeer.receiveText("13900000061", "first");
        idle();
        idleFor(1500);
        MessagingPeer.receiveText("13900000062", "second");
        idle();
        idleFor(1500);
        Notification notification = shadowOf(notifications()).getNotification(R.layout.messaging_activity_001_chat);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // With messages from two senders pending, the saved intent targets the main screen instead
        // of a single chat.
        assertEquals("com.huawei.rcs.modules.main.ACT_Main", open.getComponent().getClassName());
    }
}
