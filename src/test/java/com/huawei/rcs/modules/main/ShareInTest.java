package com.huawei.rcs.modules.main;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.nextStarted;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.tick;
import static com.huawei.rcs.modules.login.LoginTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.contacts.ACT_ShareSelect;
import com.huawei.rcs.modules.login.LoginTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Text shared to the app goes, through the contact multi-selector, to the conversation
 * picked there; a share of more than 10 items is refused with a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareInTest {

    private static final String PEER = "13900000301";

    @Before
    public void startProcess() throws ReflectiveOperationException {
        LoginTestSupport.freshProcess();
        MessagingPeer.reset();
    }

    @After
    public void closeScreens() {
        LoginTestSupport.closeAll();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.call());
    }

    /** Starts the launcher activity with a share intent, as the system's share sheet does. */
    private static Activity share(Intent intent) {
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(ACT_MainBegin.class.getName(), info.activityInfo.name);
        Activity begin = Robolectric.buildActivity(ACT_MainBegin.class, intent).create().get();
        idle();
        return begin;
    }

    @Test
    public void sharedTextGoesToThePickedConversation() throws Exception {
        signIn();
        // A number that is no saved contact has written before, so the selector lists the conversation.
        MessagingPeer.receiveText(PEER, "hello");
        idle();

        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "look at this");
        Activity begin = share(send);
        assertTrue(begin.isFinishing());

        // The multi-selector, opened by its action.
        Intent open = nextStarted(begin);
        assertNotNull(open);
        ResolveInfo info = begin.getPackageManager().resolveActivity(open, 0);
        assertEquals(ACT_ShareSelect.class.getName(), info.activityInfo.name);
        ACT_ShareSelect select = Robolectric.buildActivity(ACT_ShareSelect.class, open).setup().get();
        idle();

        // Tick the conversation in the recent list, then Done.
        tick((ListView) select.findViewById(R.id.contact_listview), PEER);
        select.findViewById(R.id.base_titlebar_right).performClick();
        idle();

        assertTrue(select.isFinishing());
        waitFor(() -> !MessagingPeer.getSentMessages().isEmpty());
        Message sent = MessagingPeer.getSentMessages().get(0);
        assertEquals(1, MessagingPeer.getSentMessages().size());
        assertEquals("look at this", sent.getBody());
        assertEquals(PEER, sent.getPeer().getNumber());
        Intent main = nextStarted(begin);
        assertNotNull(main);
        assertEquals(ACT_Main.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void moreThanTenItemsAreRefused() {
        signIn();
        ArrayList<Uri> images = new ArrayList<Uri>();
        for (int i = 0; i < 11; i++) {
            images.add(Uri.parse("file:///sdcard/DCIM/p" + i + ".jpg"));
        }
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE);
        send.setType("image/*");
        send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
        Activity begin = share(send);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.exceed_max_share_amount),
                ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(begin));
        assertTrue(begin.isFinishing());
        assertTrue(MessagingPeer.getSentMessages().isEmpty());
    }
}
