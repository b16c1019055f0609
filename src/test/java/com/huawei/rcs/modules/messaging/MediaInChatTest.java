/*
 * Drives several media sends through one open chat with a peer. Each external app (camera, file
 * chooser, vCard picker, video recorder) is played by the test: the started intent is captured
 * from the chat's shadow, the output is written by hand or produced by building the picker
 * activity, and the result goes back with receiveResult. lastMessage reads the last adapter row,
 * while lastSent reads MessagingPeer's sent list, so a check can target either what is shown or
 * what went out. Two shorter tests cover a cancelled talk press and a file too large to send.
 */
package com.huawei.rcs.modules.messaging;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.idleFor;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.addPhoneContact;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.app;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.clickDialogItem;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.lastMessage;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.openChat;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.row;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.send;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.contacts.ACT_VcardSelect;
import com.huawei.xs.widget.contacts.service.ContactsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.List;

/**
 * Photo from the camera, voice by push-to-talk and played back, a received file, a sent file, vCard and
 * recorded video, and emoticons in a chat.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaInChatTest {

    @Before
    public void freshBroadcasts() throws Exception {
        // Runs before each test so the messaging module's receiver is registered with this test's
        // Application.
        MessagingTestSupport.freshBroadcasts();
    }

    private static final String PEER = "13900000031";

    /** The camera app writes its photo into the file behind the uri it was given (the app's pictures folder). */
    private static void writePng(Uri output) throws Exception {
        // The file name is the URI's last path segment, placed in the app's external Pictures
        // directory where the chat expects the camera to write.
        File file = new File(app().getExternalFilesDir("Pictures"), output.getLastPathSegment());
        // A 40 by 30 ARGB_8888 bitmap is enough for a real decodable PNG; PNG is lossless, so the
        // quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        OutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private static Message lastSent() {
        List<Message> sent = MessagingPeer.getSentMessages();
        // If nothing was sent, the index is -1 and get throws, so the test fails there instead of
        // getting null.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void photoVoiceFileAndEmoticonsTravel() throws Exception {
        // Storage is reported as mounted before the chat opens, since the photo and file steps use
        // external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ACT_MessagingChat chat = openChat(PEER).get();

        // Photo: the camera writes its file and returns OK; the photo goes out as an image.
        chat.findViewById(R.id.chat_menu_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The URI the chat chose for the photo, which writePng fills.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePng(output);
        // The result carries no data intent, so the chat has to find the photo at the URI it
        // handed out.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(5, lastMessage(chat).getType());
        idle();
        // The type is checked right after the result, but the status only after idle, because the
        // status changes during looper work.
        assertEquals(16, lastMessage(chat).getStatus());

        // Voice: press and hold the talk button, release, and the recording is sent.
        chat.findViewById(R.id.chat_voice_toggle).performClick();
        // One uptime base serves both events, so the up event's 1200 ms offset matches the 1200 ms
        // the clock is idled while the button is held.
        long now = SystemClock.uptimeMillis();
        // The point (5, 5) falls inside the talk view, with meta state 0.
        chat.voiceInputView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idleFor(1200);
        chat.voiceInputView.dispatchTouchEvent(MotionEvent.obtain(now, now + 1200, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertEquals(6, lastMessage(chat).getType());
        // Tapped, the voice bubble plays (its icon animates).
        row(chat, chat.chatAdapter.getCount() - 1).findViewById(R.id.layoutPttContent).performClick();
        // The bubble's click must start playback on the voice message itself.
        assertTrue(((VoiceMessage) lastMessage(chat)).isPlaying());
        row(chat, chat.chatAdapter.getCount() - 1);

        // A received file waits for accept; accepting downloads it.
        File sent = new File(app().getCacheDir(), "report.txt");
        FileOutputStream out = new FileOutputStream(sent);
        out.write("quarterly numbers".getBytes("UTF-8"));
        out.close();
        // The peer offers the file just written, so accepting it has a real file to download.
        MessagingPeer.receiveFile(PEER, 4, sent.getAbsolutePath(), 0);
        idle();
        assertEquals(2, lastMessage(chat).getStatus());
        row(chat, chat.chatAdapter.getCount() - 1).findViewById(R.id.accept_file_button).performClick();
        idle();
        FileMessage file = (FileMessage) lastMessage(chat);
        assertEquals(4, file.getStatus());
        // After accepting, the message's file name must point at a file that now exists.
        assertTrue(new File(file.getFileName()).exists());

        // File: the chooser's file goes out, content and all, once its size is confirmed.
        chat.findViewById(R.id.chat_menu_file).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(chat).getNextStartedActivityForResult();
        // The chooser's result reuses report.txt as the outgoing file.
        shadowOf(chat).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sent)));
        // Answers the size confirmation dialog with yes; without this click nothing is sent.
        clickDialogItem(app().getString(R.string.str_base_action_yes));
        // waitFor sleeps between idles as well, giving work off the main looper time to produce
        // the sent file message.
        waitFor(() -> lastSent().getType() == 4);
        // Reading the sent message's file back proves the bytes went out unchanged.
        assertEquals("quarterly numbers", new String(Files.readAllBytes(
                new File(((FileMessage) lastSent()).getFileName()).toPath()), "UTF-8"));

        // vCard: a contact picked in the vCard picker goes out with its name and number.
        addPhoneContact(31, "Ada Byron", "13900000077", false);
        idleFor(2000);
        // The new contact must be in the phone list before the vCard picker can list it.
        waitFor(() -> ContactsManager.getInstance().getPhoneList() != null
                && !ContactsManager.getInstance().getPhoneList().isEmpty());
        chat.findViewById(R.id.chat_menu_vcard).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        ACT_VcardSelect select = Robolectric.buildActivity(ACT_VcardSelect.class, new Intent(picker.intent)).setup().get();
        ListView list = (ListView) select.findViewById(R.id.contact_listview);
        // Makes the list create its child views, which getChildAt needs on the next lines.
        shadowOf(list).populateItems();
        int header = list.getHeaderViewsCount();
        // With h header views, the first contact row is child h at position h, and both are passed
        // as the click's view and position.
        list.performItemClick(list.getChildAt(header), header, header);
        clickDialogItem(app().getString(R.string.str_contact_selected_confirm_yes));
        // Hands the picker's result code and intent to the chat as its activity result.
        shadowOf(chat).receiveResult(picker.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
        VcardMessage card = (VcardMessage) lastSent();
        assertEquals("Ada Byron", card.getName());
        assertEquals("13900000077", card.getNumber());

        // Video: record, stop and send from the recorder; the clip goes out as a video.
        chat.findViewById(R.id.chat_menu_take_video).performClick();
        ShadowActivity.IntentForResult recorder = shadowOf(chat).getNextStartedActivityForResult();
        ACT_MessagingTakeVideo take = Robolectric.buildActivity(ACT_MessagingTakeVideo.class, new Intent(recorder.intent)).setup().get();
        // The window's surface comes up (a system callback Robolectric does not make).
        take.surfaceCreated(((SurfaceView) take.findViewById(R.id.svTakeVideo)).getHolder());
        // The first click on this button starts recording and the second, after 2000 ms of clock,
        // stops it.
        take.findViewById(R.id.btnStartVideo).performClick();
        idleFor(2000);
        // videoFile is the path the recorder activity chose; the test fills it with content before
        // stopping.
        Files.write(take.videoFile.toPath(), "clip".getBytes("UTF-8")); // what the recorder wrote
        take.findViewById(R.id.btnStartVideo).performClick();
        take.findViewById(R.id.video_send_button).performClick();
        // The recorder's result is routed to the chat like the other pickers' results.
        shadowOf(chat).receiveResult(recorder.intent, shadowOf(take).getResultCode(), shadowOf(take).getResultIntent());
        idle();
        assertEquals(7, lastSent().getType());

        // Emoticons: a face picked on the emoticon page goes out as its code and shows as its image.
        chat.findViewById(R.id.chat_voice_toggle).performClick();
        // "good " is 5 characters, so a cursor at 5 sits after the space and the picked code is
        // appended there, giving "good [smile]".
        chat.inputEdit.setText("good ");
        chat.inputEdit.setSelection(5);
        chat.findViewById(R.id.chat_emoji_button).performClick();
        // Gives the emoticon panel 400 ms of clock to appear before its visibility is checked.
        idleFor(400);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_emoticon_grid).getVisibility());
        ((GridView) chat.findViewById(R.id.chat_emoticon_grid)).performItemClick(null, 0, 0);
        chat.findViewById(R.id.chat_send_button).performClick();
        idle();
        assertEquals("good [smile]", lastMessage(chat).getBody());
        TextView bubble = (TextView) row(chat, chat.chatAdapter.getCount() - 1).findViewById(R.id.tvSendTextContent);
        // The spans are searched over the whole bubble text: exactly one image span must replace
        // the code, and it must carry a drawable.
        ImageSpan[] faces = ((Spanned) bubble.getText()).getSpans(0, bubble.getText().length(), ImageSpan.class);
        assertEquals(1, faces.length);
        assertNotNull(faces[0].getDrawable());
    }

    @Test
    public void aCancelledTalkPressStopsTheRecording() {
        ACT_MessagingChat chat = openChat(PEER).get();
        chat.findViewById(R.id.chat_voice_toggle).performClick();
        long now = SystemClock.uptimeMillis();
        chat.voiceInputView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idleFor(1200);
        // The press is taken away from the button (the system cancels the gesture).
        chat.voiceInputView.dispatchTouchEvent(MotionEvent.obtain(now, now + 1200, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        // A further 1200 ms lets any pending recording work run after the cancel.
        idleFor(1200);
        // The talk view's label must return to its hold-to-talk text.
        assertEquals(app().getString(R.string.str_messaging_voice_hold_to_talk),
                ((TextView) chat.voiceInputView).getText().toString());
        // The most recent wake lock must be released once the press is cancelled.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void aFileOverTwoGigabytesIsRefusedAsTooLarge() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ACT_MessagingChat chat = openChat(PEER).get();
        File big = new File(app().getCacheDir(), "backup.zip");
        RandomAccessFile sparse = new RandomAccessFile(big, "rw");
        // 3L << 30 is 3 × 1,073,741,824 = 3,221,225,472 bytes; the long literal is needed because
        // as an int the shift would overflow past 2,147,483,647. setLength sets the size without
        // writing any data.
        sparse.setLength(3L << 30);
        sparse.close();
        chat.findViewById(R.id.chat_menu_file).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(big)));
        idle();
        String tooLarge = app().getString(R.string.str_messaging_file_show_beyond_file_size_015_006);
        // Only the text before the %s placeholder is compared, because the size filled into the
        // toast is not fixed by the test; the resource must contain %s, or substring(0, -1)
        // throws.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(tooLarge.substring(0, tooLarge.indexOf("%s"))));
        // delete returning true shows the file was still in place, and it removes the 3 GB file
        // from the cache directory.
        assertTrue(big.delete());
    }
}
