/*
 * Robolectric tests that hand share intents to the launcher activity ACT_MainBegin and follow what
 * it starts. A text or a single picture goes through the ACT_ShareSelect multi-selector, a message
 * sent to the ticked conversation, and then the main screen. Eleven pictures get a toast and
 * nothing else. Each test starts from a fresh process with MessagingPeer reset, and closes its
 * screens afterwards. Sending can finish after a plain idle, so waitFor polls the main looper
 * until a condition holds. The picture test then opens the chat and reads back what its image
 * bubbles show.
 */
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
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.contacts.ACT_ShareSelect;
import com.huawei.rcs.modules.login.LoginTestSupport;
import com.huawei.rcs.modules.messaging.ACT_MessagingChat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Text shared to the app goes, through the contact multi-selector, to the conversation
 * picked there; a share of more than 10 items is refused with a toast; shared pictures of
 * one name each show as themselves in the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareInTest {

    /**
     * This one number both writes the first text and is the row ticked in the selector, so tick
     * finds the conversation by it.
     */
    private static final String PEER = "13900000301";

    @Before
    public void startProcess() throws ReflectiveOperationException {
        LoginTestSupport.freshProcess();
        // The tests count getSentMessages from their first send, expecting exactly 1, or 1 and
        // then 2.
        MessagingPeer.reset();
    }

    @After
    public void closeScreens() {
        LoginTestSupport.closeAll();
    }

    /**
     * Checks the condition before each round, so a condition that already holds returns at once.
     * Otherwise it waits up to 300 rounds of 10 ms of real time plus 10 ms of looper time, about 3
     * s in all. The final assert fails the test if the condition is still false.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            // Sleeping alone would not run callbacks posted to the paused main looper, so the
            // looper is advanced too.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.call());
    }

    /** Starts the launcher activity with a share intent, as the system's share sheet does. */
    private static Activity share(Intent intent) {
        // Limiting the intent to this package makes resolveActivity return this app's handler
        // instead of a chooser.
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // Checks that the manifest routes this share action and type to the launcher activity.
        assertEquals(ACT_MainBegin.class.getName(), info.activityInfo.name);
        // The activity is built from the resolved intent with create only; idle then runs what
        // onCreate posted.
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
        // The launcher finishes itself once it has handed the share on to the selector.
        assertTrue(begin.isFinishing());

        // The multi-selector, opened by its action.
        Intent open = nextStarted(begin);
        assertNotNull(open);
        // The selector is opened by an action rather than a class name, so the intent is resolved
        // to check where it lands.
        ResolveInfo info = begin.getPackageManager().resolveActivity(open, 0);
        assertEquals(ACT_ShareSelect.class.getName(), info.activityInfo.name);
        // Built from the very intent the launcher started, so the shared text extras reach the
        // selector.
        ACT_ShareSelect select = Robolectric.buildActivity(ACT_ShareSelect.class, open).setup().get();
        idle();

        // Tick the conversation in the recent list, then Done.
        tick((ListView) select.findViewById(R.id.contact_listview), PEER);
        // The title bar's right button is Done.
        select.findViewById(R.id.base_titlebar_right).performClick();
        idle();

        assertTrue(select.isFinishing());
        // The send can complete after idle() returns, so the test polls until the first message
        // appears.
        waitFor(() -> !MessagingPeer.getSentMessages().isEmpty());
        Message sent = MessagingPeer.getSentMessages().get(0);
        // One ticked conversation means the text goes out exactly once.
        assertEquals(1, MessagingPeer.getSentMessages().size());
        assertEquals("look at this", sent.getBody());
        assertEquals(PEER, sent.getPeer().getNumber());
        // The next activity started after the selector is the main screen.
        Intent main = nextStarted(begin);
        assertNotNull(main);
        assertEquals(ACT_Main.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void moreThanTenItemsAreRefused() {
        signIn();
        ArrayList<Uri> images = new ArrayList<Uri>();
        // Eleven URIs, one more than the limit of 10.
        for (int i = 0; i < 11; i++) {
            images.add(Uri.parse("file:///sdcard/DCIM/p" + i + ".jpg"));
        }
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE);
        send.setType("image/*");
        send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
        Activity begin = share(send);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.exceed_max_share_amount),
                ShadowToast.getTextOfLatestToast());
        // A refused share starts no selector and sends nothing.
        assertNull(nextStarted(begin));
        assertTrue(begin.isFinishing());
        assertTrue(MessagingPeer.getSentMessages().isEmpty());
    }

    /** The picture an image bubble of the chat shows, null while there is none. */
    private static Bitmap bubble(ACT_MessagingChat chat, int position) {
        // Passing a null convertView builds a fresh row, so its ImageView shows whatever the
        // adapter currently holds for that position.
        Drawable shown = ((ImageView) chat.chatAdapter.getView(position, null, chat.listView)
                .findViewById(R.id.ivSendImageContent)).getDrawable();
        // Any drawable that is not a bitmap, such as a placeholder, counts as no picture.
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
    }

    @Test
    public void twoSharedPicturesOfOneNameEachShowAsThemselves() throws Exception {
        signIn();
        // With storage marked mounted, the external storage directory can be used to write the
        // picture files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MessagingPeer.receiveText(PEER, "hello");
        idle();
        // A wide IMG.jpg from the camera folder is shared to the chat, later a tall IMG.jpg from downloads.
        String[] folders = {"DCIM", "Download"};
        ACT_MessagingChat chat = null;
        for (int i = 0; i < 2; i++) {
            // Both files are named IMG.jpg but sit in different folders, so each bubble must still
            // show its own picture.
            File picture = new File(Environment.getExternalStorageDirectory(), folders[i] + "/IMG.jpg");
            picture.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(picture);
            // i = 0 writes a 40x30 picture (wide) and i = 1 a 30x40 one (tall), so orientation
            // tells which file a bubble shows.
            Bitmap.createBitmap(40 - 10 * i, 30 + 10 * i, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            Activity begin = share(new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                    .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture)));
            ACT_ShareSelect select = Robolectric.buildActivity(ACT_ShareSelect.class, nextStarted(begin)).setup().get();
            tick((ListView) select.findViewById(R.id.contact_listview), PEER);
            select.findViewById(R.id.base_titlebar_right).performClick();
            // A final copy of i + 1 for the lambda: the first round waits for 1 sent message, the
            // second for 2.
            int shared = i + 1;
            waitFor(() -> MessagingPeer.getSentMessages().size() == shared);
            // Takes the main-screen intent off the queue, so the next nextStarted returns the chat
            // that startChat requests.
            nextStarted(begin); // the main screen
            // Then the chat is opened; its image bubbles load their pictures off the main thread.
            ACT_MessagingChat.startChat(RuntimeEnvironment.getApplication(), PEER);
            chat = LoginTestSupport.open(ACT_MessagingChat.class, nextStarted(begin)).get();
            // A real-time pause lets the background loader finish; idle then delivers its results
            // on the main thread.
            Thread.sleep(300);
            idle();
        }
        // The chat from the second round holds both pictures as its last two rows, in send order:
        // the wide one first, then the tall one.
        Bitmap wide = bubble(chat, chat.chatAdapter.getCount() - 2);
        Bitmap tall = bubble(chat, chat.chatAdapter.getCount() - 1);
        assertTrue(wide.getWidth() > wide.getHeight());
        assertTrue(tall.getHeight() > tall.getWidth());
    }
}
