/*
 * Hosts a two-party video call. A local and a remote SurfaceView each sit inside their own frame,
 * and one of the frames can act as a small picture-in-picture window placed in one of eight corner
 * slots. CallApi supplies the views, addVideoViews attaches them and removeVideoViews releases
 * them. The pipEnabled, localInFrame, layoutType and isBackgroundMode fields decide which frame
 * onVideoResume, enterBackgroundMode, exitBackgroundMode and applyVisibilityState move or restyle.
 * Local broadcasts registered in the constructor drive camera and frame events, and
 * checkClickFrequent rate-limits user clicks and reports to the single XSEventListener.
 */
package com.huawei.rcs.modules.call.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.biz.VideoOrientationHolder;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.util.DensityUtil;

public class XSPShowVideo extends RelativeLayout {
    private Context context;
    /**
     * Local camera surface, created through CallApi in addVideoViews and set back to null by
     * removeVideoViews; localFrame is its container.
     */
    SurfaceView localVideoView;
    RelativeLayout localFrame;
    /**
     * Remote video surface with the same lifecycle as the local one; remoteFrame is its container.
     */
    SurfaceView remoteVideoView;
    RelativeLayout remoteFrame;
    RelativeLayout switchLayoutRef;
    /**
     * Default display of the hosting Activity's window, read once in initDisplayParams.
     */
    Display display;
    /**
     * Start of the current 5000 ms frame-click window; 0 until the first click.
     */
    private long frameClickTime;
    /**
     * Time of the latest frame-click warning inside that window; 0 while none has been given since
     * the window opened.
     */
    private long frameRepeatClickTime;
    /**
     * Camera-switch counterparts of the two frame-click times, kept apart so that
     * checkClickFrequent mode 1 has its own window.
     */
    private long switchClickTime;
    private long switchRepeatClickTime;
    private RelativeLayout cameraSwitchLayout;
    private ImageButton cameraSwitchButton;
    private Animation showSwitchAnimation;
    private Animation hideSwitchAnimation;
    /**
     * Full display width by a 4:3 portrait height, centred vertically.
     */
    RelativeLayout.LayoutParams fullScreenParams = null;
    /**
     * One pixel square at the top left, used to shrink a remote small window in background mode.
     */
    RelativeLayout.LayoutParams hiddenParams = null;
    /**
     * Small-window size pushed 10000 pixels right and down, used for a local small window in
     * background mode.
     */
    RelativeLayout.LayoutParams offscreenParams = null;
    /**
     * Same size as fullScreenParams but centred in the parent on both axes.
     */
    RelativeLayout.LayoutParams centerParams = null;
    private RelativeLayout.LayoutParams centerParamsAlt = null;
    /**
     * 84 x 112 dp converted to pixels; every corner slot uses this size.
     */
    private int smallWidth = 0;
    private int smallHeight = 0;
    boolean cameraStarted = false;
    int lastTouchX = 0;
    int lastTouchY = 0;
    /**
     * Half the display width and height in pixels, set in initDisplayParams.
     */
    int halfScreenWidth = 0;
    int halfScreenHeight = 0;
    /** The touch on the small window moved far enough to be a drag. */
    boolean dragging = false;
    /** Touch action the small window is following (down, move). */
    int florEvent = 0;
    private final BroadcastReceiver resolutionChangeReceiver = new VideoResolutionChangeReceiver(this);
    private final BroadcastReceiver cameraStartedReceiver = new CameraStartedReceiver(this);
    private final BroadcastReceiver cameraSwitchedReceiver = new CameraSwitchedReceiver(this);
    private final BroadcastReceiver firstFrameReceiver = new VideoFirstFrameReceiver(this);
    final Handler handler = new VideoLayoutHandler(this);
    final View.OnTouchListener touchListener = new VideoDragTouchListener(this);
    public View.OnClickListener clickListener = new VideoSwapClickListener(this);
    /**
     * Last isFront value passed to applyVisibilityState.
     */
    boolean isShown = true;
    boolean pipEnabled = false;
    /**
     * Current slot of the small window. applyVisibilityState keeps it in 1..4 while in front and
     * 5..8 otherwise; 0 means frames are not repositioned.
     */
    int layoutType = 0;
    /**
     * True when the local video is the small window, so localFrame is the frame that gets moved
     * and bordered; false means remoteFrame.
     */
    boolean localInFrame = false;
    private XSEventListener xsEventListener;
    /**
     * Set by enterBackgroundMode and cleared by exitBackgroundMode; while set, switchCamera leaves
     * the local frame's border alone.
     */
    boolean isBackgroundMode = false;
    int orientationType = 0;

    public XSPShowVideo(Context context) {
        this(context, (AttributeSet)null);
        this.context = context;
    }

    public XSPShowVideo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.call_xsp_007_video_show, this, true);
        // In the layout editor only the inflated layout is shown. The runtime setup is skipped,
        // which matters because initDisplayParams casts the context to Activity.
        if(!this.isInEditMode()) {
            this.initDisplayParams();
            this.findViews();
            this.initAnimations();
            this.registerReceivers();
        }

    }

    // Position -1 moves the view off screen, 0 pins it to the top left corner, 1..8 are the small-window corners.
    private RelativeLayout.LayoutParams buildPositionParams(int width, int height, int position) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // Any other position returns params with the size only and no alignment rules.
        switch (position) {
            default:
                break;
            case -1:
                // Rules 9 and 10 are RelativeLayout's ALIGN_PARENT_LEFT and ALIGN_PARENT_TOP. The
                // 10000-pixel margins push the view past any screen edge while it stays in the
                // layout.
                params.addRule(9);
                params.addRule(10);
                params.topMargin = 10000;
                params.leftMargin = 10000;
                break;
            case 0:
                params.addRule(9);
                params.addRule(10);
                params.topMargin = 0;
                params.leftMargin = 0;
                break;
            // Slots 1 to 4 take their vertical gap from the marginTops or marginBottom dimension:
            // 1 is top left, 2 top right (11 is ALIGN_PARENT_RIGHT), 3 bottom left and 4 bottom
            // right (12 is ALIGN_PARENT_BOTTOM).
            case 1:
                params.addRule(9);
                params.addRule(10);
                params.topMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginTops);
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginRight);
                break;
            case 2:
                params.addRule(11);
                params.addRule(10);
                params.topMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginTops);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginRight);
                break;
            case 3:
                params.addRule(9);
                params.addRule(12);
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginBottom);
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginRight);
                break;
            case 4:
                params.addRule(11);
                params.addRule(12);
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginBottom);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginRight);
                break;
            // Slots 5 to 8 repeat the corners of 1 to 4 but use the marginRight dimension on both
            // axes, so only the vertical gap differs.
            case 5:
                params.addRule(9);
                params.addRule(10);
                params.topMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginRight);
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginRight);
                break;
            case 6:
                params.addRule(11);
                params.addRule(10);
                params.topMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginRight);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginRight);
                break;
            case 7:
                params.addRule(9);
                params.addRule(12);
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginRight);
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginRight);
                break;
            case 8:
                params.addRule(11);
                params.addRule(12);
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginRight);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginRight);
        }

        return params;
    }

    /**
     * Maps an orientation type and camera index to degrees for CallApi.setCameraRotate. For
     * example, type 0 with camera 1 gives (270 + 180) % 360 = 90 and with camera 0 gives 270; type
     * 2 with camera 1 gives 270; type 3 gives 180 for any camera, and any other type gives 0.
     */
    void updateCameraRotation(int orientationchangedtype, int cameraType) {

        int localPhoneOriention = 0;
        switch (orientationchangedtype) {
            case 0:
                localPhoneOriention = (270 + 180 * cameraType) % 360;
                break;
            case 2:
                localPhoneOriention = (90 + 180 * cameraType) % 360;
                break;
            case 3:
                localPhoneOriention = 180;
        }
        LogApi.d("OneUIPageShowVideo", "onOrientationChanged localPhoneOriention = " + localPhoneOriention +
                "orientationchangedtype = " + orientationchangedtype + "cameraType = " + cameraType);
        CallApi.setCameraRotate(localPhoneOriention);
    }

    /**
     * Moves the given frame to a small-window slot at the fixed small size. Position 0, -1 and
     * anything outside 1..8 leave the frame untouched, so this method never sends a frame off
     * screen.
     */
    void applyLayoutPosition(RelativeLayout relativeLayout, int position) {
        switch (position) {
            case 0:
                break;
            default:
                if (position >= 0 && position <= 8) {
                    RelativeLayout.LayoutParams params = buildPositionParams(smallWidth, smallHeight, position);
                    // Clears any scroll offset on the frame before its new params take effect.
                    relativeLayout.scrollTo(0, 0);
                    relativeLayout.setLayoutParams(params);
                    // setBackground picks the frame by localInFrame, not by the frame passed in
                    // here.
                    if (pipEnabled) {
                        setBackground(true);
                    }
                }
        }

    }

    /**
     * The intent has no action, so listeners recognise it only by its is_click_too_frequent extra.
     */
    private void notifyClickTooFrequent(boolean isClickTooFrequent) {
        Intent intent = new Intent();
        intent.putExtra("is_click_too_frequent", isClickTooFrequent);
        if (xsEventListener != null) {
            xsEventListener.onXSEvent(intent);
        }
    }

    // Returns true when the click comes too soon; mode 0 tracks the video frames, mode 1 the camera switch.
    final boolean checkClickFrequent(int mode) {
        long currentTime;
        boolean retValue = false;
        // A mode other than 0 or 1 returns false and changes no state.
        switch (mode) {
            case 0:
                // A window opens at the first accepted click and lasts 5000 ms. Clicks inside it
                // are rejected, with the warning re-sent at most once per 1500 ms. With clicks at
                // 0, 2000, 3000, 4000 and 6000 ms: 0 is accepted, 2000 is rejected with a warning,
                // and 3000 is rejected silently because it comes 1000 ms after that warning. 4000
                // is rejected with a warning, and 6000 opens a new window and is accepted.
                if (frameClickTime == 0L) {
                    frameClickTime = System.currentTimeMillis();
                    notifyClickTooFrequent(false);
                    break;
                }

                if (frameRepeatClickTime == 0L) {
                    frameRepeatClickTime = System.currentTimeMillis();
                    if (frameRepeatClickTime - frameClickTime < 5000L) {
                        notifyClickTooFrequent(true);
                        retValue = true;
                        break;
                    }
                    // A second click 5000 ms or more after the first opens a new window here
                    // without sending any notification.
                    frameClickTime = frameRepeatClickTime;
                    frameRepeatClickTime = 0L;
                    break;
                }

                currentTime = System.currentTimeMillis();
                if (currentTime - frameClickTime < 5000L) {
                    if (currentTime - frameRepeatClickTime < 1500L) {
                        retValue = true;
                        break;
                    }
                    frameRepeatClickTime = currentTime;
                    notifyClickTooFrequent(true);
                    retValue = true;
                    break;
                }

                frameClickTime = System.currentTimeMillis();
                frameRepeatClickTime = 0L;
                notifyClickTooFrequent(false);
                break;

            // Mode 1 applies the same rules to its own pair of timestamps, so frame clicks and
            // camera-switch clicks never block each other.
            case 1:
                if (switchClickTime == 0L) {
                    switchClickTime = System.currentTimeMillis();
                    notifyClickTooFrequent(false);
                    break;
                }

                if (switchRepeatClickTime == 0L) {
                    switchRepeatClickTime = System.currentTimeMillis();
                    if (switchRepeatClickTime - switchClickTime < 5000L) {
                        notifyClickTooFrequent(true);
                        retValue = true;
                        break;
                    }
                    switchClickTime = switchRepeatClickTime;
                    switchRepeatClickTime = 0L;
                    break;
                }

                currentTime = System.currentTimeMillis();
                if (currentTime - switchClickTime < 5000L) {
                    if (currentTime - switchRepeatClickTime < 1500L) {
                        retValue = true;
                        break;
                    }
                    switchRepeatClickTime = currentTime;
                    notifyClickTooFrequent(true);
                    retValue = true;
                    break;
                }

                switchClickTime = System.currentTimeMillis();
                switchRepeatClickTime = 0L;
                notifyClickTooFrequent(false);
        }

        return retValue;
    }

    private void initAnimations() {
        // Type 1 is Animation.RELATIVE_TO_SELF. Showing slides the switch bar down from one full
        // height above its place in 180 ms, and hiding slides it up by its own height in 100 ms.
        this.showSwitchAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, -1.0F, 1, 0.0F);
        this.showSwitchAnimation.setDuration(180L);
        this.hideSwitchAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, -1.0F);
        this.hideSwitchAnimation.setDuration(100L);
    }

    private void initDisplayParams() {

        // "window" is the Context.WINDOW_SERVICE name.
        WindowManager windowManager = (WindowManager)this.getContext().getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        this.halfScreenWidth = metrics.widthPixels / 2;
        this.halfScreenHeight = metrics.heightPixels / 2;
        this.smallWidth = DensityUtil.dipToPx(this.context.getApplicationContext(), 84);
        this.smallHeight = DensityUtil.dipToPx(this.context.getApplicationContext(), 112);
        // Shrinks a frame to 1x1 pixel instead of removing it from the layout.
        this.hiddenParams = buildPositionParams(1, 1, 0);
        this.offscreenParams = buildPositionParams(this.smallWidth, this.smallHeight, -1);
        // The cast requires the view to be built with an Activity context; any other context
        // throws ClassCastException here.
        this.display = ((Activity)this.context).getWindowManager().getDefaultDisplay();
        int width = this.display.getWidth();
        // The height is derived from the width at a 4:3 portrait ratio, multiplying before
        // dividing in integers: a 720-pixel-wide display gives 320 * 720 / 240 = 960 pixels.
        int height = 320 * width / 240;
        this.fullScreenParams = new RelativeLayout.LayoutParams(new MarginLayoutParams(width, height));
        // Rule 15 is CENTER_VERTICAL; rule 13 below is CENTER_IN_PARENT.
        this.fullScreenParams.addRule(15);
        this.centerParams = new RelativeLayout.LayoutParams(new MarginLayoutParams(width, height));
        this.centerParams.addRule(13);
        this.centerParamsAlt = new RelativeLayout.LayoutParams(new MarginLayoutParams(width, height));
        this.centerParamsAlt.addRule(13);
    }

    private void findViews() {
        this.cameraSwitchLayout = (RelativeLayout)this.findViewById(R.id.video_camera_switch_layout);
        this.cameraSwitchButton = (ImageButton)this.findViewById(R.id.video_camera_switch);
        this.cameraSwitchButton.setOnClickListener(new CameraSwitchClickListener(this));
        this.localFrame = (RelativeLayout)this.findViewById(R.id.rl_videoCallView_localFrame);
        // Only localFrame is null-checked; remoteFrame is used later without a check.
        if (localFrame != null) {
            this.localFrame.setSelected(true);
        }
        this.remoteFrame = (RelativeLayout)this.findViewById(R.id.rl_videoCallView_remoteFrame);
        // The same id as cameraSwitchLayout, so both fields refer to one layout.
        this.switchLayoutRef = (RelativeLayout)this.findViewById(R.id.video_camera_switch_layout);
    }

    final void sendTouchDownEvent() {
        Intent intent = new Intent();
        intent.setAction("com.huawei.rcs.modules.call.biz.BIZ_Call.EVENT_TOUCH_DOWN");
        if (xsEventListener != null) {
            this.xsEventListener.onXSEvent(intent);
        }
    }

    /**
     * Notifies listeners first, then creates and attaches whichever video views are still missing.
     */
    final void onVideoReady() {
        this.notifyVideoArrived();
        this.addVideoViews();
    }

    void notifyVideoArrived() {
        Intent intent = new Intent();
        // This intent has no action; receivers recognise it by the is_video_arrvied extra key
        // exactly as written.
        intent.putExtra("is_video_arrvied", true);
        if (xsEventListener != null) {
            this.xsEventListener.onXSEvent(intent);
        }
    }

    private void registerReceivers() {
        // All four receivers use the application-wide LocalBroadcastManager. They are registered
        // once, from the constructor, and removed by unregisterReceivers on detach.
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).registerReceiver(this.resolutionChangeReceiver, new IntentFilter("com.huawei.rcs.call.VIDEO_ENCODERESOLUTION_CHANGE"));
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).registerReceiver(this.cameraStartedReceiver, new IntentFilter("com.huawei.rcs.call.CAMERA_STARTED"));
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).registerReceiver(this.cameraSwitchedReceiver, new IntentFilter("com.huawei.rcs.call.CAMERA_SWITCHED"));
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).registerReceiver(this.firstFrameReceiver, new IntentFilter("com.huawei.rcs.call.VIDEO_FIRST_FRAME_ARRIVED"));
    }

    final void switchCamera() {
        // The frequency check runs only when at least two cameras exist, so taps on a
        // single-camera device neither switch anything nor use up the switch-click window.
        if (CallApi.getCameraCount() >= 2 && !this.checkClickFrequent(1)) {
            // When the local video is the small window outside background mode, its border is
            // cleared before switching.
            if (this.pipEnabled && this.localInFrame && !this.isBackgroundMode) {
                this.setBackground(false);
            }

            CallApi.switchCamera();
            // Rotation is reapplied with the last stored orientation because the degree formula
            // depends on the new camera index.
            updateCameraRotation(VideoOrientationHolder.getLastOrientation(), CallApi.getCamera());
        }
    }

    private void unregisterReceivers() {
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).unregisterReceiver(this.resolutionChangeReceiver);
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).unregisterReceiver(this.cameraStartedReceiver);
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).unregisterReceiver(this.cameraSwitchedReceiver);
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).unregisterReceiver(this.firstFrameReceiver);
    }

    final void refreshLocalView() {
        if (localVideoView != null) {
            // Hides and reshows the surface in a single call; a missing view is skipped but still
            // logged.
            localVideoView.setVisibility(View.GONE);
            localVideoView.setVisibility(View.VISIBLE);
        }

        LogApi.i("OneUIPageShowVideo", "mLocalVideoView == null ? " + localVideoView);
    }

    final void refreshRemoteView() {
        if (remoteVideoView != null) {
            remoteVideoView.setVisibility(View.GONE);
            remoteVideoView.setVisibility(View.VISIBLE);
        }

        LogApi.i("OneUIPageShowVideo", "mRemoteVideoView == null ? " + remoteVideoView);
    }

    /**
     * With a background, only the small-window frame chosen by localInFrame gets 1-pixel padding
     * and the border drawable. Without one, both frames turn transparent and any padding set
     * earlier stays.
     */
    private void setBackground(boolean withBackground) {
        if (withBackground) {
            if (localInFrame) {
                localFrame.setPadding(1, 1, 1, 1);
                localFrame.setBackgroundResource(R.drawable.video_small_screen_frame_bg);
            } else {
                remoteFrame.setPadding(1, 1, 1, 1);
                remoteFrame.setBackgroundResource(R.drawable.video_small_screen_frame_bg);
            }
        } else {
            if (remoteFrame != null) {
                remoteFrame.setBackgroundColor(Color.TRANSPARENT);
            }

            if (localFrame != null) {
                localFrame.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Each view is created only while its field is null, so repeated calls add nothing new.
     */
    public void addVideoViews() {
        if (remoteVideoView == null) {
            remoteVideoView = CallApi.createRemoteVideoView(context.getApplicationContext());
            remoteVideoView.setVisibility(View.VISIBLE);
            // The remote surface keeps normal Z order while the local one is a media overlay, so
            // the local video draws above the remote where they overlap.
            remoteVideoView.setZOrderMediaOverlay(false);
            remoteFrame.addView(remoteVideoView);
        }

        if (localVideoView == null) {
            localVideoView = CallApi.createLocalVideoView(context.getApplicationContext());
            localVideoView.setVisibility(View.VISIBLE);
            localVideoView.setZOrderMediaOverlay(true);
            localFrame.addView(localVideoView);
        }

    }

    public void updateRotation(int orientationchangedtype) {
        LogApi.d("OneUIPageShowVideo", "" + CallApi.getCamera());
        updateCameraRotation(orientationchangedtype, CallApi.getCamera());
    }

    /**
     * In the front state the small window uses slots 1..4; otherwise it uses 5..8. With isFront
     * true a layoutType of 6 becomes 2, and with isFront false a 2 becomes 6. A type already in
     * the right range, or 0, leaves the frame where it is.
     */
    public void applyVisibilityState(boolean isFront) {
        this.isShown = isFront;
        // Only the local frame's background is cleared here, whichever frame is small;
        // applyLayoutPosition may set the border again when PIP is on.
        if(this.localFrame != null) {
            this.localFrame.setBackgroundColor(Color.TRANSPARENT);
        }
        if (layoutType != 0 && (isFront || layoutType <= 4) && (!isFront || layoutType > 4)) {
            if (layoutType > 4) {
                layoutType -= 4;
            } else if (layoutType <= 4 && layoutType > 0) {
                layoutType += 4;
            }
            if (localInFrame) {
                applyLayoutPosition(localFrame, layoutType);
            } else if (!localInFrame) {
                applyLayoutPosition(remoteFrame, layoutType);
            }
        }
    }

    /**
     * Each view is hidden, detached from its frame, handed back to CallApi for deletion and
     * nulled, so a later addVideoViews or onVideoResume creates fresh ones.
     */
    public void removeVideoViews() {
        if (localVideoView != null) {
            localVideoView.setVisibility(View.GONE);
            localFrame.removeView(localVideoView);
            CallApi.deleteLocalVideoView(localVideoView);
            localVideoView = null;
        }
        if (remoteVideoView != null) {
            remoteVideoView.setVisibility(View.GONE);
            remoteFrame.removeView(remoteVideoView);
            CallApi.deleteRemoteVideoView(remoteVideoView);
            remoteVideoView = null;
        }
    }

    public void updateCameraRotationAt(int type) {
        LogApi.d("OneUIPageShowVideo", "" + CallApi.getCamera());
        updateCameraRotation(type, CallApi.getCamera());
    }

    /**
     * Hides the switch bar at once, without the slide animation that toggleSwitchLayout uses.
     */
    public void hideSwitchLayout() {
        cameraSwitchLayout.setVisibility(View.GONE);
    }

    /**
     * With PIP on, the small frame is emptied, given its background params and refilled with the
     * same surface. A remote small window shrinks to 1x1 pixel at the top left, while a local one
     * moves off screen. Without PIP only the flag changes.
     */
    public void enterBackgroundMode() {
        isBackgroundMode = true;
        if (pipEnabled && !localInFrame) {
            remoteFrame.setBackgroundColor(Color.TRANSPARENT);
            remoteFrame.removeAllViews();
            remoteFrame.setLayoutParams(hiddenParams);
            remoteFrame.addView(remoteVideoView);
        } else if (pipEnabled && localInFrame) {
            localFrame.setBackgroundColor(Color.TRANSPARENT);
            localFrame.removeAllViews();
            localFrame.setLayoutParams(offscreenParams);
            localFrame.addView(localVideoView);
        }

    }

    /**
     * Re-creates the views when the local one is gone, for example after removeVideoViews, and
     * then refreshes the local surface.
     */
    public void onVideoResume() {
        if (localVideoView == null) {
            this.addVideoViews();
        }
        this.refreshLocalView();
        if(pipEnabled) {
            // With PIP on, the small frame is rebuilt: emptied, its surface raised to
            // media-overlay Z order, its slot reapplied, the surface re-added and the frame
            // brought to the front of its parent.
            if (localInFrame) {
                localFrame.removeAllViews();
                localVideoView.setZOrderMediaOverlay(true);
                applyLayoutPosition(localFrame, layoutType);
                localFrame.addView(localVideoView);
                localFrame.bringToFront();
            } else {
                remoteFrame.removeAllViews();
                // The remote surface is switched to media overlay here, unlike the normal Z order
                // it gets in addVideoViews.
                remoteVideoView.setZOrderMediaOverlay(true);
                applyLayoutPosition(remoteFrame, layoutType);
                remoteFrame.addView(remoteVideoView);
                remoteFrame.bringToFront();
            }
        }
    }

    /**
     * Shows the switch bar at once, without the slide animation.
     */
    public void showSwitchLayout() {
        cameraSwitchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses enterBackgroundMode. It clears both borders, then puts the small frame back in its
     * slot with the border drawable.
     */
    public void exitBackgroundMode() {
        isBackgroundMode = false;
        setBackground(false);
        // The local branch runs whenever localInFrame is set, even with PIP off, while the remote
        // branch also requires PIP.
        if(localInFrame) {
            localFrame.removeAllViews();
            localVideoView.setZOrderMediaOverlay(true);
            applyLayoutPosition(localFrame, layoutType);
            localFrame.addView(localVideoView);
            localFrame.bringToFront();
            localFrame.setBackgroundResource(R.drawable.video_small_screen_frame_bg);
        } else if(!localInFrame && pipEnabled) {
            remoteFrame.removeAllViews();
            remoteVideoView.setZOrderMediaOverlay(true);
            applyLayoutPosition(remoteFrame, layoutType);
            remoteFrame.addView(remoteVideoView);
            remoteFrame.bringToFront();
            remoteFrame.setBackgroundResource(R.drawable.video_small_screen_frame_bg);
        }
    }

    public void toggleSwitchLayout() {
        // Both lines read the visibility before it changes. When the bar is GONE the show
        // animation starts and it becomes VISIBLE; otherwise the hide animation starts and it
        // becomes GONE. Swapping the two lines would pick the animation from the new state.
        cameraSwitchLayout.startAnimation(View.GONE == cameraSwitchLayout.getVisibility() ? showSwitchAnimation : hideSwitchAnimation);
        cameraSwitchLayout.setVisibility(View.GONE == cameraSwitchLayout.getVisibility() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the four broadcast receivers registered in the constructor before the base class
        // detaches.
        this.unregisterReceivers();
        super.onDetachedFromWindow();
    }

    /**
     * Every notification from this view goes to this one listener; each sender checks for null, so
     * null silences them.
     */
    public void setXSEventNty(XSEventListener xsEventListener) {
        this.xsEventListener = xsEventListener;
    }
}
