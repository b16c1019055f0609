/*
 * Plays a video message, or a clip given only by file path, on a SurfaceView. initDatas picks the
 * path and creates the MediaPlayer. Surface, tap, completion, timer and back events are handled by
 * helper classes constructed with this activity. prepareAndPlay opens the file on the surface and
 * starts playback, the time display and the hide timer of the controls. pausePlayback remembers
 * the position, and startProgressUpdates keeps a single one-second Timer. onDestroy cancels the
 * timer, clears the handler and releases the player.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWChoosePopWindow;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

/**
 * Video player of a video message ("message") or of a just-recorded clip ("filepath"): play and
 * pause by tapping, a count-down of the time left, controls that hide by themselves; the title's
 * right button forwards or saves the video.
 */
public class ACT_MessagingShowVideo extends ACT_Base {

    private static final String EXTRA_MESSAGE = "message";

    private static final String EXTRA_PATH = "filepath";

    /**
     * Created once in initDatas, reset at every prepareAndPlay and released only in onDestroy.
     */
    MediaPlayer mediaPlayer;

    Handler handler;

    View playButton;

    View controlLayout;

    TextView timeText;

    /** Time left, shown as minutes:seconds. */
    int minutes;

    int seconds;

    /** Length in seconds of a clip without a message. */
    int duration;

    /** Where to go on when the surface comes back. */
    int seekPosition;

    String videoPath;

    /**
     * Null for a clip opened by path; that null decides the back dialog and disables the chooser.
     */
    VideoMessage videoInfo;

    boolean playing;

    XSPAlertDialog dialog;

    private SurfaceView surfaceView;

    private XSPTitlebarView titleBar;

    private Timer timer;

    public static void start(Context context, Message message) {
        Intent intent = new Intent(context, ACT_MessagingShowVideo.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.messaging_activity_008_show_video);
        titleBar = (XSPTitlebarView) findViewById(R.id.show_video_title_bar);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        playButton = findViewById(R.id.videoplay);
        controlLayout = findViewById(R.id.show_video_controls);
        timeText = (TextView) findViewById(R.id.show_video_time);
        dialog = new XSPAlertDialog(this);
        // Created in initViews so showControls can already use it once playback starts.
        handler = new VideoTimerHandler(this);
    }

    @Override
    protected void initDatas() {
        videoInfo = (VideoMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        // The message's file wins; the "filepath" extra is read only without a message.
        videoPath = videoInfo != null ? videoInfo.getFileName() : getIntent().getStringExtra(EXTRA_PATH);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new VideoPlaybackCompletionListener(this));
    }

    @Override
    protected void bindEvents() {
        titleBar.setOnTitleBarClickEvent(new VideoTitleBarListener(this));
        VideoPlayerClickListener clickListener = new VideoPlayerClickListener(this);
        playButton.setOnClickListener(clickListener);
        surfaceView.setOnClickListener(clickListener);
        controlLayout.setOnClickListener(new VideoPlayPauseClickListener(this));
        surfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));
    }

    /** Opens the clip on the surface and starts it. */
    void prepareAndPlay() throws IOException {
        // reset lets the same player take a data source again after an earlier prepare or
        // playback.
        mediaPlayer.reset();
        mediaPlayer.setDataSource(videoPath);
        mediaPlayer.setDisplay(surfaceView.getHolder());
        // Synchronous, so an unreadable file throws IOException to the caller before anything
        // starts.
        mediaPlayer.prepare();
        duration = mediaPlayer.getDuration() / 1000;
        // A positive message duration wins over the player's. Example: message duration 0 and
        // player 65400 ms give 65 seconds, so 1 and 5, shown as "1:05".
        int length = videoInfo != null && videoInfo.getDuration() > 0 ? videoInfo.getDuration() : duration;
        minutes = length / 60;
        seconds = length % 60;
        mediaPlayer.start();
        playing = true;
        playButton.setVisibility(View.GONE);
        // Seconds below 10 get a leading zero.
        timeText.setText(minutes + ":" + (seconds < 10 ? "0" : "") + seconds);
        showControls();
        startProgressUpdates();
    }

    void pausePlayback() {
        seekPosition = mediaPlayer.getCurrentPosition();
        mediaPlayer.pause();
        playing = false;
        playButton.setVisibility(View.VISIBLE);
    }

    /** Shows the controls; they hide again after three seconds. */
    void showControls() {
        controlLayout.setVisibility(View.VISIBLE);
        // Dropping the pending message 2 first means repeated taps restart the three-second delay
        // rather than queueing several.
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 3000);
    }

    /** Counts the time left down once a second while the video plays. */
    void startProgressUpdates() {
        // Cancels the earlier timer so two tasks never count down at once.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // First tick after one second, then every second, on the Timer's own thread rather than
        // the UI thread.
        timer.schedule(new VideoTimerTask(this), 1000, 1000);
    }

    /** Back: a just-recorded clip asks whether to drop it; a message video just closes. */
    void handleBackPressed() {
        if (videoInfo == null) {
            dialog.showConfirmDialog(getString(R.string.str_messaging_video_discard_confirm),
                    getString(R.string.str_base_action_ok), new VideoConfirmClickListener(this),
                    getString(R.string.str_base_action_cancel), new VideoCloseClickListener(this), true);
        } else {
            finish();
        }
    }

    /** Forward or save the video. */
    void showSaveChooser() {
        if (videoInfo == null) {
            // A clip without a message has no chooser.
            return;
        }
        String forward = getString(R.string.str_messaging_action_forward_message_006_003);
        String save = getString(R.string.str_messaging_video_save);
        XSWChoosePopWindow chooser = new XSWChoosePopWindow(this, new String[] {forward, save});
        chooser.setOnChooseResultListener(new VideoSaveChooseListener(this, forward, save));
        chooser.showAtLocation(surfaceView, android.view.Gravity.BOTTOM, 0, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 is the same value as the forward request code of the image viewer.
        if (requestCode != 110 || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<ContactsItemInfo> contacts = (ArrayList<ContactsItemInfo>) data.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        if (contacts != null) {
            for (ContactsItemInfo phone : contacts) {
                // Each chosen contact gets its own thread, and its conversation is looked up by
                // number.
                new Thread(new SendMessageConversationVideoTask(this,
                        MessageConversation.getConversationByNumber(phone.getNumber()), videoPath)).start();
            }
        }
        ArrayList<Conversation> groups = (ArrayList<Conversation>) data.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
        if (groups != null) {
            for (Conversation group : groups) {
                new Thread(new SendConversationVideoTask(this, group, videoPath)).start();
            }
        }
        // Closes after starting the sends, even when neither list was present.
        finish();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The timer is null if playback never started.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        // Released last, after the timer and handler can no longer reach it.
        mediaPlayer.release();
        super.onDestroy();
    }
}
