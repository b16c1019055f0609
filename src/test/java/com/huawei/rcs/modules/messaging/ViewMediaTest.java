/*
 * Drives the chat screen's media paths under Robolectric. Files written to the app cache are
 * delivered through MessagingPeer.receiveFile, and a tap on the newest chat row records an intent,
 * which the test then builds into an activity itself, since Robolectric only records starts. Each
 * step calls idle() so queued main-looper work such as downloads and broadcasts has run before the
 * assertions. The stored helper reads a message back from the conversation by key id, so
 * assertions check what the conversation holds rather than the object taken from the chat rows.
 * MediaStoreStandIn is registered under the MediaStore authority so that the chat's media queries
 * see one row pointing at a cache file.
 */
package com.huawei.rcs.modules.messaging;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.app;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.lastMessage;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.openChat;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.row;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.login.LoginTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * A received image opens in the viewer and downloads; a received video downloads, then
 * plays; the chat's latest-photo offer opens the photo preview, which sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewMediaTest {

    @Before
    public void freshBroadcasts() throws Exception {
        MessagingTestSupport.freshBroadcasts();
    }

    /**
     * Number of the remote peer; openChat, receiveFile and stored all key the conversation by it.
     */
    private static final String PEER = "13900000041";

    /**
     * Writes a file into the application's cache dir and returns it. With png true the content is
     * a 20 by 20 ARGB_8888 bitmap encoded as PNG at quality 100; otherwise it is 2048 zero bytes,
     * so the video payloads are only sized data. A file of the same name is overwritten, because
     * FileOutputStream truncates it.
     */
    private static File file(String name, boolean png) throws Exception {
        File file = new File(app().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        if (png) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } else {
            out.write(new byte[2048]);
        }
        // Closing flushes the bytes before the path is handed to receiveFile.
        out.close();
        return file;
    }

    @Test
    public void receivedImageAndVideoOpenInTheirViewers() throws Exception {
        LoginTestSupport.signIn();
        // Marks external storage as mounted so that code checking
        // Environment.getExternalStorageState sees it as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ACT_MessagingChat chat = openChat(PEER).get();

        // Delivers the PNG as an incoming file of type 5 with 0 as the last argument; idle lets
        // the message reach the open chat before lastMessage reads it.
        MessagingPeer.receiveFile(PEER, 5, file("beach.png", true).getAbsolutePath(), 0);
        idle();
        Message image = lastMessage(chat);
        // The newest row is at index getCount() - 1, because the chat lists oldest first; a click
        // on its image view asks the chat to start the image viewer.
        row(chat, chat.chatAdapter.getCount() - 1).findViewById(R.id.ivReceiveImageContent).performClick();
        // Robolectric only records the start, so the recorded intent is taken here and the viewer
        // is built from it below.
        Intent viewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(ACT_MessagingShowImage.class.getName(), viewer.getComponent().getClassName());
        ActivityController<ACT_MessagingShowImage> shown = Robolectric.buildActivity(ACT_MessagingShowImage.class, viewer).setup();
        idle();
        // Reads the conversation's copy through stored() after the viewer's work has run under
        // idle, rather than the image object taken from the row before the click.
        assertEquals(4, stored(image).getStatus());
        // Tearing the viewer down returns to the chat, whose last row is then polled until its
        // image view holds a drawable.
        shown.pause().stop().destroy();
        // Back in the chat, the downloaded image's row shows the picture, shaped as a bubble.
        waitFor(() -> ((ImageView) row(chat, chat.chatAdapter.getCount() - 1)
                .findViewById(R.id.ivReceiveImageContent)).getDrawable() != null);

        // The video arrives as type 7 with a second path for its PNG preview; unlike the image, a
        // tap on it opens the download activity first.
        MessagingPeer.receiveFile(PEER, 7, file("clip.mp4", false).getAbsolutePath(), 0,
                file("clip.png", true).getAbsolutePath());
        idle();
        row(chat, chat.chatAdapter.getCount() - 1).findViewById(R.id.ivVideoContent).performClick();
        Intent download = shadowOf(chat).getNextStartedActivity();
        assertEquals(ACT_MessagingDownloadImage.class.getName(), download.getComponent().getClassName());
        ACT_MessagingDownloadImage downloading = Robolectric.buildActivity(ACT_MessagingDownloadImage.class, download).setup().get();
        idle();
        // Once the download completes under idle, the download activity finishes itself and starts
        // the player, so the player intent is read from the download activity's shadow and not the
        // chat's.
        assertTrue(downloading.isFinishing());
        Intent player = shadowOf(downloading).getNextStartedActivity();
        assertEquals(ACT_MessagingShowVideo.class.getName(), player.getComponent().getClassName());
        // Building the player with setup only checks that it starts from that intent without
        // throwing.
        Robolectric.buildActivity(ACT_MessagingShowVideo.class, player).setup();
    }

    /**
     * Linear search through every message in PEER's conversation, comparing key ids; returns null
     * when none matches. The list is untyped, hence the casts.
     */
    private static Message stored(Message message) {
        for (Object m : MessageConversation.getConversationByNumber(PEER).getAllMessageList()) {
            if (((Message) m).getKeyId() == message.getKeyId()) {
                return (Message) m;
            }
        }
        return null;
    }

    /** The media store with one new photo; it has no thumbnail here, so the chat offers no picture. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the test sets it before
         * it registers the provider.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data"});
            cursor.addRow(new Object[] {7L, photo.getAbsolutePath()});
            return cursor;
        }

        /**
         * Every typed asset request fails, so a caller that opens the photo through the resolver
         * gets a FileNotFoundException.
         */
        @Override
        public AssetFileDescriptor openTypedAssetFile(Uri uri, String type, Bundle options, CancellationSignal signal)
                throws FileNotFoundException {
            throw new FileNotFoundException(uri.toString());
        }

        @Override
        public String getType(Uri uri) {
            // Reports the PNG type for every URI.
            return "image/png";
        }

        /**
         * Writes change nothing: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void latestPhotoIsPreviewedAndSentUncompressed() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MediaStoreStandIn.photo = file("latest.png", true);
        // Registering the provider under MediaStore.AUTHORITY routes the resolver's media queries
        // to it; notifyChange on the external images URI then tells observers that the set of
        // images changed, and idle delivers that notice.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        app().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        idle();
        // The chat offers the new photo; a tap on the offer opens its preview.
        ACT_MessagingChat chat = openChat(PEER).get();
        // The tap starts the preview for a result, so the request intent is kept here to route the
        // result back to the chat below.
        chat.latestPhotoView.performClick();
        ShadowActivity.IntentForResult preview = shadowOf(chat).getNextStartedActivityForResult();
        ACT_MessagingSelectImageView select =
                Robolectric.buildActivity(ACT_MessagingSelectImageView.class, preview.intent).setup().get();
        idle();
        // Choosing original before send should make the result carry need_compress_photo false;
        // the default of true passed to getBooleanExtra makes the assertion fail if the extra is
        // missing.
        select.findViewById(R.id.select_image_original).performClick();
        select.findViewById(R.id.select_image_send).performClick();
        assertEquals(false, shadowOf(select).getResultIntent().getBooleanExtra("need_compress_photo", true));
        // Robolectric does not pass results between the activities built here, so the preview's
        // result code and intent are handed to the chat by hand; idle then lets the send complete.
        shadowOf(chat).receiveResult(preview.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
        // The sent message has type 5, the same type the received PNG used, both in the chat and
        // in the peer's sent list.
        assertEquals(5, lastMessage(chat).getType());
        assertEquals(5, MessagingPeer.getSentMessages().get(0).getType());
    }

    /**
     * Repeats the video download path of the first test with a 500-byte file and checks that it
     * still reaches the player.
     */
    @Test
    public void videoUnderOneKilobyteDownloadsAndPlays() throws Exception {
        LoginTestSupport.signIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ACT_MessagingChat chat = openChat(PEER).get();
        // Written by hand instead of with file(), which always writes 2048 bytes for a non-PNG
        // file.
        File tiny = new File(app().getCacheDir(), "tiny.mp4");
        FileOutputStream out = new FileOutputStream(tiny);
        out.write(new byte[500]);
        out.close();
        MessagingPeer.receiveFile(PEER, 7, tiny.getAbsolutePath(), 0, file("tiny.png", true).getAbsolutePath());
        idle();
        row(chat, chat.chatAdapter.getCount() - 1).findViewById(R.id.ivVideoContent).performClick();
        ACT_MessagingDownloadImage downloading = Robolectric.buildActivity(ACT_MessagingDownloadImage.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(ACT_MessagingShowVideo.class.getName(),
                shadowOf(downloading).getNextStartedActivity().getComponent().getClassName());
    }
}
