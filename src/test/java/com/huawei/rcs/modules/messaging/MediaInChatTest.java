package com.huawei.rcs.modules.messaging;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.idleFor;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.app;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.lastMessage;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.openChat;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.row;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.MessagingPeer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Job 28: photo from the camera, voice by push-to-talk, a received file, and emoticons in a chat. */
@RunWith(RobolectricTestRunner.class)
public class MediaInChatTest {

    @Before
    public void freshBroadcasts() throws Exception {
        MessagingTestSupport.freshBroadcasts();
    }

    private static final String PEER = "13900000031";

    /** The camera app writes its photo into the file behind the uri it was given (the app's pictures folder). */
    private static void writePng(Uri output) throws Exception {
        File file = new File(app().getExternalFilesDir("Pictures"), output.getLastPathSegment());
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        OutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    @Test
    public void photoVoiceFileAndEmoticonsTravel() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ACT_MessagingChat chat = openChat(PEER).get();

        // Photo: the camera writes its file and returns OK; the photo goes out as an image.
        chat.findViewById(R.id.chat_menu_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePng(output);
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(5, lastMessage(chat).getType());
        idle();
        assertEquals(16, lastMessage(chat).getStatus());

        // Voice: press and hold the talk button, release, and the recording is sent.
        chat.findViewById(R.id.chat_voice_toggle).performClick();
        long now = SystemClock.uptimeMillis();
        chat.voiceInputView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idleFor(1200);
        chat.voiceInputView.dispatchTouchEvent(MotionEvent.obtain(now, now + 1200, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertEquals(6, lastMessage(chat).getType());

        // A received file waits for accept; accepting downloads it.
        File sent = new File(app().getCacheDir(), "report.txt");
        FileOutputStream out = new FileOutputStream(sent);
        out.write("quarterly numbers".getBytes("UTF-8"));
        out.close();
        MessagingPeer.receiveFile(PEER, 4, sent.getAbsolutePath(), 0);
        idle();
        assertEquals(2, lastMessage(chat).getStatus());
        row(chat, chat.chatAdapter.getCount() - 1).findViewById(R.id.accept_file_button).performClick();
        idle();
        FileMessage file = (FileMessage) lastMessage(chat);
        assertEquals(4, file.getStatus());
        assertTrue(new File(file.getFileName()).exists());

        // Emoticons: a face picked on the emoticon page goes out as its code and shows as its image.
        chat.findViewById(R.id.chat_voice_toggle).performClick();
        chat.inputEdit.setText("good ");
        chat.inputEdit.setSelection(5);
        chat.findViewById(R.id.chat_emoji_button).performClick();
        idleFor(400);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_emoticon_grid).getVisibility());
        ((GridView) chat.findViewById(R.id.chat_emoticon_grid)).performItemClick(null, 0, 0);
        chat.findViewById(R.id.chat_send_button).performClick();
        idle();
        assertEquals("good [smile]", lastMessage(chat).getBody());
        TextView bubble = (TextView) row(chat, chat.chatAdapter.getCount() - 1).findViewById(R.id.tvSendTextContent);
        ImageSpan[] faces = ((Spanned) bubble.getText()).getSpans(0, bubble.getText().length(), ImageSpan.class);
        assertEquals(1, faces.length);
        assertNotNull(faces[0].getDrawable());
    }
}
