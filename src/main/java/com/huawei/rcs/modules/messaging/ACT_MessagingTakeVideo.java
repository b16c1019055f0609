/*
 * Records a short video with the device camera into a temporary file and hands its path back to
 * the activity that launched this screen. The surface callbacks and onResume open the camera for a
 * live preview. toggleRecording either starts a MediaRecorder that borrows the unlocked camera, or
 * stops it and shows a still frame with send, play and rerecord controls. The static videoRecorded
 * flag decides whether starting again or leaving must be confirmed. recordStarted, isRecording and
 * recordingStopped carry the recording phase across lifecycle callbacks, and onPause releases the
 * recorder, camera and wake lock that onResume takes back.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.xs.widget.base.util.TimeUtil;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.media.MediaRecorder.OnInfoListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.util.TaskDispatcher;
import com.huawei.xs.widget.base.util.ToastHolder;
import com.huawei.xs.widget.base.util.ViewUtil;

import java.io.File;
import java.io.IOException;

public class ACT_MessagingTakeVideo extends ACT_MessagingBaseVideo implements
        OnInfoListener, SurfaceHolder.Callback {
    /**
     * Folder that holds every recording as a temp file; startRecording creates it if it does not
     * exist yet.
     */
    public static final String videoDirectory = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "ShareVideo";

    static final String logTag = ACT_MessagingTakeVideo.class.getSimpleName();

    protected Camera camera;

    protected boolean previewing;

    private MediaRecorder recorder;

    /**
     * Elapsed recording time, set back to zero when recording starts and in resetViews, and read
     * whenever the time labels are formatted.
     */
    int minutes = 0;

    int seconds = 0;

    File videoFile;

    private String recipient;

    /**
     * True from startRecording until a stop, reset or failed start; toggleRecording uses it to
     * choose between starting and stopping.
     */
    private boolean recordStarted = false;

    /**
     * Once a start fails, onClick_start only shows a toast; nothing in this class clears the flag
     * again.
     */
    private boolean cameraInitFailed = false;

    /**
     * Set only by a normal stop, so onPause can redisplay the finished video's frame instead of
     * clearing the screen.
     */
    boolean recordingStopped = false;

    boolean isRecording;

    ImageView previewImage;

    private TextView timeAndSizeText;

    private Bitmap bitmap;

    /**
     * Static, so it outlives a single instance; initViews clears it for each new screen. While
     * true, starting again or pressing back asks for confirmation first.
     */
    private static boolean videoRecorded = false;

    TextView timeText;

    ImageView timerFlagImage;

    RelativeLayout timerLayout;

    Button startButton;

    Button sendButton;

    Button rerecordButton;

    private SurfaceHolder surfaceHolder;

    XSPTitlebarView titleBar;

    XSPAlertDialog alertDialog;

    private PowerManager.WakeLock wakeLock;

    View playButton;

    private final android.view.View.OnClickListener playClickListener = new TakeVideoRecordPlayClickListener(this);

    /**
     * The result arrives as RESULT_OK with the file path under "filepath" (see returnVideoToChat).
     */
    public static void launch(Activity activity, int requestCode) {
        Intent newIntent = new Intent(activity, ACT_MessagingTakeVideo.class);
        activity.startActivityForResult(newIntent, requestCode);
    }

    /**
     * Any camera already held is released first, so only one handle is ever open even when
     * surfaceCreated and onResume both call this. The preview runs at 5 fps, JPEG quality is 85,
     * and the display is rotated 90 degrees for the portrait-locked screen. Errors are only
     * logged: if open() itself fails, camera stays null, and startRecording checks for that.
     */
    private void openCamera(SurfaceHolder holder) {

        try {

            if (camera != null) {
                camera.release();
                camera = null;
            }

            camera = android.hardware.Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFrameRate(5);
            parameters.setPictureFormat(PixelFormat.JPEG);

            parameters.set("jpeg-quality", "85");

            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);

            camera.startPreview();
            previewing = true;

        } catch (IOException e) {
            LogApi.e(logTag, "openCamera" + " -> IOException -> " + e.getMessage());
        } catch (RuntimeException e) {
            LogApi.e(logTag, "openCamera" + " -> RuntimeException -> "  + e.getMessage());
        }

    }

    public static synchronized void setVideoRecorded(boolean recorded) {
        videoRecorded = recorded;
    }

    /**
     * Takes a partial wake lock only when none exists; releaseWakeLock sets the field to null, so
     * the next onResume creates a fresh lock.
     */
    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = ((PowerManager) getSystemService(Context.POWER_SERVICE));
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    this.getClass().getCanonicalName());
            wakeLock.acquire();
        }
    }

    /**
     * 处理用户按返回按钮时事件
     */
    final void handleBackPressed() {
        if (videoRecorded) {
            // 如果有视频录制过, 则询问用户是否放弃已录制的视频
            alertDialog.showTwoButtonDialog(getString(R.string.str_base_title_tips),
                             getString(R.string.str_messaging_take_video_show_back_and_discard_video_009_006),
                             getString(R.string.str_base_action_cancel), cancelListener,
                             getString(R.string.str_base_action_continue), continueListener,
                             true);
        } else {
            // 否则直接退出
            finish();
        }
    }

    /**
     * Nothing happens without mounted external storage, because the file is written there. When
     * idle, a previous recording first triggers a yes/no dialog whose yes goes to
     * rerecordConfirmListener; otherwise the flag is set and recording starts at once. When
     * recording, it stops, shows the frame, and hides the running timer.
     */
    private void toggleRecording() {
        LogApi.d("", "doRecord");

        if (!Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            ToastHolder.show(this, R.string.str_base_show_no_sd_card);
        } else if (!recordStarted) {
            if(videoRecorded) {
                // 如果已经有录制过视频了, 就询问，点击录制按钮是否要重录
                alertDialog.showTwoButtonDialog(getString(R.string.str_base_title_tips),
                                getString(R.string.str_messaging_take_video_show_rerecord_video_009_005),
                                getString(R.string.str_base_action_no), cancelListener,
                                getString(R.string.str_base_action_yes), rerecordConfirmListener,
                                true);
            } else {
                setVideoRecorded(true);
                startRecording();
            }
            LogApi.d("", "startRecord");
        } else {
            LogApi.d("", "stopRecord");
            stopRecording();
            showPreviewFrame();
            timeText.setVisibility(View.GONE);
            timerFlagImage.setVisibility(View.GONE);
            timerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Registers this activity as the surface callback, so surfaceCreated opens the camera once the
     * view exists. videoRecorded is reset here because the static field may still hold a value
     * from an earlier instance. The recipient comes from the "contact" extra, and initPlayer from
     * the base class prepares playback.
     */
    private void initViews() {
        titleBar = (XSPTitlebarView) findViewById(R.id.titleLayout);
        surfaceView = (SurfaceView) findViewById(R.id.svTakeVideo);
        SurfaceHolder holder = surfaceView.getHolder();
        // Camera preview on older platforms needs push buffers; newer platforms ignore this
        // setting.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(this);

        sendButton = (Button) findViewById(R.id.video_send_button);
        rerecordButton = (Button) findViewById(R.id.btn_video_rerecord);
        previewImage = (ImageView) findViewById(R.id.take_video_preview_image);
        timerLayout = (RelativeLayout) findViewById(R.id.rlVideoTimer);
        timerFlagImage = (ImageView) findViewById(R.id.ivVideoTimeFlag);
        timeText = (TextView) findViewById(R.id.tvVideoTime);
        timeText.setText("0:00");
        timeAndSizeText = (TextView) findViewById(R.id.takevideo_time_and_size);
        startButton = (Button) findViewById(R.id.btnStartVideo);

        playButton = findViewById(R.id.ibtn_video_play);
        playButton.setOnClickListener(playClickListener);

        setVideoRecorded(false);

        alertDialog = new XSPAlertDialog(this);

        recipient = getIntent().getStringExtra("contact");

        Toast.makeText(this, R.string.str_messaging_take_video_show_max_take_video_length_009_003,
                       Toast.LENGTH_LONG).show();

        sendButton.setVisibility(View.GONE);
        playTimeText = (TextView) findViewById(R.id.tvw_play_time);
        titleBar.setTitle(getString(R.string.str_messaging_action_record_006_017));
        titleBar.setLeftIcon(R.drawable.common_title_bar_back_btn_bg_selector);
        titleBar.setOnTitleBarClickEvent(new TakeVideoTitleBarListener(this));

        initPlayer();
    }

    /** remove WAKE LOCK for camera recording */
    @SuppressWarnings("null")
    private void releaseWakeLock() {
        // Releases only a lock that is actually held, then drops the reference so acquireWakeLock
        // can make a new one.
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Called from onPause. A recording still in progress is discarded, so videoRecorded is
     * cleared. The info listener is removed before stop() so no max-duration callback arrives
     * during teardown. A RuntimeException from stop() on a recorder that never started is caught
     * so release() still runs. recordingStopped is left alone, so a finished video survives the
     * pause.
     */
    private void resetRecorderAndCamera() {

        if (recordStarted){
            setVideoRecorded(false);
        }

        recordStarted = false;
        isRecording = false;

        if (recorder != null) {
            LogApi.d(logTag, "mMediaRecorder != null");
            recorder.setOnInfoListener(null);

            try {
                recorder.stop();
            } catch (RuntimeException e) {
                LogApi.e(logTag, "resetData" + " -> " + e.getMessage());
            }
            recorder.release();
            recorder = null;
        }

        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }

            camera.release();
            camera = null;
        }
    }

    /**
     * Returns the screen to its idle state: the post-recording controls are hidden and both time
     * counters go back to zero.
     */
    private void resetViews() {
        ViewUtil.setVisibility(playButton, View.GONE);
        ViewUtil.setVisibility(timeAndSizeText, View.GONE);
        ViewUtil.setVisibility(sendButton, View.GONE);
        ViewUtil.setVisibility(previewImage, View.GONE);
        minutes = 0;
        seconds = 0;
        timeText.setText(minutes + ":" + TimeUtil.twoDigits(seconds));
    }

    /** Return video to chat activity */
    private void returnVideoToChat() {
        Intent rIntent = new Intent(this, ACT_MessagingChat.class);
        // The result carries the recipient from the "contact" extra and the recorded file's path;
        // videoFile must already be set by startRecording.
        rIntent.putExtra("papam_number", recipient);
        rIntent.putExtra("filepath", videoFile.getAbsolutePath());
        setResult(RESULT_OK, rIntent);
        // manual close activity
        this.finish();
    }

    /**
     * stop recording and show controls(send, rerecord...)
     */
    private void stopRecording() {
        recordStarted = false;
        recordingStopped = true;
        ViewUtil.setVisibility(sendButton, View.VISIBLE);
        ViewUtil.setVisibility(playButton,View.VISIBLE);
        ViewUtil.setVisibility(timeAndSizeText, View.VISIBLE);
        rerecordButton.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);
        isRecording= false;

        timeText.setText(minutes + ":" + TimeUtil.twoDigits(seconds));
        /* recording stop */
        if (recorder != null) {
            // MediaRecorder is stopped, reset and released in that order, and the field is set to
            // null so startRecording builds a new one.
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
        }

        if (null != camera) {
            LogApi.d(logTag, "camera.lock()");
            // startRecording unlocked the camera for the recorder; lock() takes it back before
            // release().
            camera.lock();
            camera.release();
            camera = null;
        }

        // Size is whole kilobytes by integer division, e.g. a 250000-byte file shows as 244K,
        // followed by the minutes and seconds.
        timeAndSizeText.setText((videoFile.length() / 1024) + "K " + " "
                + TimeUtil.twoDigits(minutes) + ":" + TimeUtil.twoDigits(seconds));
    }

    @Override
    protected void onPlayCompleted() {
        super.onPlayCompleted();
        playButton.setVisibility(View.VISIBLE);
        onPlayStopped();
    }

    @Override
    protected void pausePlaying() {
        // Does nothing unless the player exists and is playing.
        if (null != player && player.isPlaying()) {
            player.pause();
            playButton.setVisibility(View.VISIBLE);
            onPlayStopped();
        }
    }

    @SuppressLint("NewApi")
    public void showPreviewFrame() {
        ViewUtil.setVisibility(playButton, View.VISIBLE);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(videoFile.getAbsolutePath());
        bitmap = mmr.getFrameAtTime();
        // release() declares IOException on current platforms.
        try {
            mmr.release();
        } catch (IOException e) {
            LogApi.e(logTag, "showPreviewFrame -> " + e.getMessage());
        }
        ViewUtil.setVisibility(playButton, View.VISIBLE);
        ViewUtil.setVisibility(previewImage, View.VISIBLE);
        LogApi.d(logTag, "tempImage.setImageBitmap(bitmap)");
        previewImage.setImageBitmap(bitmap);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void startRecording() {
        ViewUtil.setVisibility(sendButton, View.GONE);
        ViewUtil.setVisibility(timeAndSizeText, View.GONE);
        ViewUtil.setVisibility(playButton, View.GONE);
        playTimeText.setVisibility(View.GONE);
        startButton.setEnabled(false);
        startButton.setBackgroundResource(R.drawable.im_003_shooting_video_stop);
        recordStarted = true;
        recordingStopped = false;
        openCamera(surfaceHolder);
        // openCamera leaves camera null when the device camera could not be opened.
        if (camera == null) {
            abortStartRecording();
            cameraInitFailed = true;
            return;
        }

        if (previewing) {
            camera.stopPreview();
        }

        minutes = 0;
        seconds = 0;
        isRecording = true;

        // An earlier recorder is reused after reset(); stopRecording and resetRecorderAndCamera
        // set the field to null, so usually a new one is made.
        if (recorder == null) {
            recorder = new MediaRecorder();
        } else {
            recorder.reset();
        }

        File videoTurnover = new File(videoDirectory);
        if (!videoTurnover.exists()) {
            if (!videoTurnover.mkdirs()) {
                LogApi.e(logTag, "startRecord" + "()-->mkdirs fail!");
            }
        }

        try {
            // Creates a unique file named "video…mp4" in the folder; this fails if the folder
            // could not be created, so the start is aborted.
            videoFile = File.createTempFile("video", ".mp4", videoTurnover);
        } catch (IOException e) {
            LogApi.e(logTag, "startRecord 1-> " + e.getMessage());
            abortStartRecording();
            return;
        }

        camera.unlock();

        recorder.setCamera(camera);
        // The 90-degree hint matches the display rotation used in openCamera, so players show the
        // file upright.
        recorder.setOrientationHint(90);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        LogApi.d(logTag, "Build.MODEL = " + Build.MODEL);
        // 这些机型使用较大的视频尺寸, 其他机型使用较小的尺寸
        if (Build.MODEL.equals("HUAWEI U9508")
                || Build.MODEL.equals("GT-I9500")
                || Build.MODEL.equals("HUAWEI P6-U06")
                || Build.MODEL.equals("HUAWEI MT1-U06")) {
            recorder.setVideoSize(480, 320);
        } else {
            recorder.setVideoSize(320, 240);
        }
        // A 15 fps frame rate is requested on every model except the three listed.
        if (!(Build.MODEL.equals("U9200") || Build.MODEL.equals("T9200") || Build.MODEL
                .equals("U9200E"))) {
            recorder.setVideoFrameRate(15);
        }
        recorder.setPreviewDisplay(surfaceHolder.getSurface());

        // Caps a recording at 30 seconds; reaching the cap calls onInfo with MAX_DURATION_REACHED.
        recorder.setMaxDuration(30000);

        recorder.setOutputFile(videoFile.getAbsolutePath());
        // A failed prepare() is only logged; start() then throws the IllegalStateException handled
        // below.
        try {
            recorder.setOnInfoListener(this);
            recorder.prepare();
        } catch (IllegalStateException e) {
            LogApi.e(logTag, "startRecord 2-> "  + e.getMessage());
        } catch (IOException e) {
            LogApi.e(logTag, "startRecord 3-> "  + e.getMessage());
        }

        // Both runnables are scheduled before start(), so they are queued even when start() then
        // fails.
        TaskDispatcher.getInstance().schedule(new TakeVideoTickRunnable(this));
        TaskDispatcher.getInstance().schedule(new TakeVideoEnableButtonRunnable(this));

        try {
            recorder.start();
        } catch (IllegalStateException e) {
            LogApi.e(logTag, "startCamera" + " -> "
                    + "IllegalStateException -> " + e.getMessage());
            setVideoRecorded(false);
            recordStarted = false;
            isRecording= false;
            resetViews();
            ToastHolder.show(this, R.string.str_base_show_init_camera_failed);
            cameraInitFailed = true;
        }

    }

    /**
     * Undoes the state set at the top of startRecording, makes the start button usable again and
     * tells the user the camera failed.
     */
    private void abortStartRecording() {
        setVideoRecorded(false);
        recordStarted = false;
        isRecording = false;
        resetViews();
        startButton.setEnabled(true);
        ToastHolder.show(this, R.string.str_base_show_init_camera_failed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 with RESULT_OK passes the recorded video straight back to the chat.
        if (resultCode == RESULT_OK && requestCode == 1) {
            returnVideoToChat();
            finish();
        }
    }

    public void onClick_Back(View v) {
        handleBackPressed();
    }

    public void onClick_Send(View v) {
        returnVideoToChat();
    }

    public void onClick_start(View v) {
        // After a camera failure, taps on the start button only repeat the failure toast.
        if (!cameraInitFailed) {
            toggleRecording();
        } else {
            ToastHolder.show(this, R.string.str_base_show_init_camera_failed);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.messaging_activity_007_take_video);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
                LogApi.d(logTag, "onDestroy");
        // The camera may still be unlocked for a recorder, so it is locked before release().
        if (camera != null) {
            LogApi.d(logTag, "camera.lock()1");
            camera.lock();
            camera.release();
            camera = null;
        }

        surfaceView = null;
        surfaceHolder = null;
        recorder = null;
    }

    @Override
    public void onInfo(MediaRecorder recorder, int what, int extra) {
        switch(what) {
        case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
            ToastHolder.show(this, R.string.str_messaging_take_video_show_beyond_video_time_009_004);
            stopRecording();
            showPreviewFrame();
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogApi.d(logTag, "onKeyDown keyCode = " + keyCode);
        // Back is consumed by handleBackPressed; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    @Override
    protected void onPause() {
        super.onPause();
        LogApi.d(logTag, "onPause");

        releaseWakeLock();

        // 释放与Camera相关的资源
        resetRecorderAndCamera();

        if (!recordingStopped) {
            resetViews();
        } else {
            showPreviewFrame();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        acquireWakeLock();

        SurfaceHolder holder = surfaceView.getHolder();
        if (null != holder) {
            openCamera(surfaceView.getHolder());
        }
    }

    /**
     * Pauses playback, then goes through toggleRecording; after a stop recordStarted is false, so
     * this takes the start path, and videoRecorded being true brings up the rerecord confirmation.
     */
    public void reRecordVideo(View v) {
        if (null != player) {
            player.pause();
            playButton.setVisibility(View.VISIBLE);
        }

        toggleRecording();
    }

    final Handler handler = new TakeVideoTimerHandler(this);

    /**
     * continueListener is the second button of the back dialog; cancelListener is the first button
     * of both the back and the rerecord dialogs; rerecordConfirmListener is the yes button of the
     * rerecord dialog.
     */
    private final android.view.View.OnClickListener continueListener = new TakeVideoCancelClickListener(this);

    private final android.view.View.OnClickListener cancelListener = new TakeVideoResetClickListener(this);

    private final android.view.View.OnClickListener rerecordConfirmListener = new TakeVideoRetakeClickListener(this);

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int arg1, int arg2, int arg3) {
        LogApi.d(logTag, "surfaceChanged");
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
            }
            camera.startPreview();
            previewing = true;
        }
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        LogApi.d(logTag, "surfaceCreated");
        openCamera(surfaceHolder);
        this.surfaceHolder =surfaceHolder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        LogApi.d(logTag, "surfaceDestroyed");
        if(camera != null) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.release();
            camera = null;
        }
    }
}
