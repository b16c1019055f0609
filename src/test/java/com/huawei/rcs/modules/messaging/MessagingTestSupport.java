package com.huawei.rcs.modules.messaging;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.rcs.TestSupport;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Shared steps of the messaging tests: run the loopers, open a chat, read its rows. */
final class MessagingTestSupport {

    private MessagingTestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The support library's LocalBroadcastManager is a static that outlives each test's
     * Application (it keeps the first test's context): this test gets its own, and the messaging
     * module registers its receiver with it again.
     */
    static void freshBroadcasts() throws Exception {
        TestSupport.dropBroadcastManager();
        MessagingModule.getInstance().onTerminate(app());
        MessagingModule.getInstance().onCreate(app());
    }

    /** Lets worker threads and the main looper run until the condition holds. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            TestSupport.idle();
        }
        assertTrue(done.call());
    }

    /** Opens the one-to-one chat with a number the way the app does (ACT_MessagingChat.startChat). */
    static ActivityController<ACT_MessagingChat> openChat(String number) {
        MessagingPeer.reset();
        ACT_MessagingChat.startChat(app(), number);
        Intent started = shadowOf(app()).getNextStartedActivity();
        ActivityController<ACT_MessagingChat> controller =
                Robolectric.buildActivity(ACT_MessagingChat.class, started).setup();
        TestSupport.idle();
        return controller;
    }

    /** The message of the last chat row. */
    static Message lastMessage(ACT_MessagingBase chat) {
        return ((ChatItem) chat.chatAdapter.getItem(chat.chatAdapter.getCount() - 1)).message;
    }

    /** Types and sends a text from the chat's input bar. */
    static void send(ACT_MessagingBase chat, String text) {
        chat.inputEdit.setText(text);
        chat.findViewById(com.huawei.jialeshi.R.id.chat_send_button).performClick();
    }

    /** The view of a chat row, bound as the list shows it. */
    static View row(ACT_MessagingBase chat, int position) {
        return chat.chatAdapter.getView(position, null, chat.listView);
    }

    /** Clicks the item with this text in the dialog shown last (the long-press menus). */
    static void clickDialogItem(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View item = findText(dialog.getWindow().getDecorView(), text);
        if (item == null) {
            fail("no dialog item " + text);
        }
        item.performClick();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
