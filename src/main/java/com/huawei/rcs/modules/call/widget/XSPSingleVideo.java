/*
 * Shows a single SurfaceView supplied through setVideoFrame. showVideo adds it as a child and
 * makes the layout visible, and hideVideo hides the layout and removes every child. While attached
 * to a window it listens on the application-wide LocalBroadcastManager for the first-frame
 * broadcast, registering on attach and unregistering on detach. The receiver it uses,
 * SingleVideoFirstFrameReceiver, is built with this view.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

public class XSPSingleVideo extends RelativeLayout {
    final String className = this.getClass().getName();
    /**
     * Surface added by showVideo; it stays null until setVideoFrame is called.
     */
    private SurfaceView videoFrame;
    private final Context context;
    private final BroadcastReceiver receiver = new SingleVideoFirstFrameReceiver(this);

    public XSPSingleVideo(Context context) {
        super(context);
        this.context = context;
    }

    public XSPSingleVideo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    public XSPSingleVideo(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
    }

    /**
     * Removes every child, not only the video frame, so the stored frame must be re-added by
     * showVideo.
     */
    public void hideVideo() {
        setVisibility(View.GONE);
        removeAllViews();
    }

    /**
     * setVideoFrame must be called first. Calling showVideo twice without hideVideo in between
     * adds a view that already has a parent, which Android rejects with IllegalStateException.
     */
    public void showVideo() {
        addView(this.videoFrame);
        this.setVisibility(VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        // Registration happens on each attach and is paired with the unregistration on detach, so
        // the receiver is live only while the view is in a window.
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).registerReceiver(this.receiver, new IntentFilter("com.huawei.rcs.call.VIDEO_FIRST_FRAME_ARRIVED"));
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).unregisterReceiver(this.receiver);
        super.onDetachedFromWindow();
    }

    public void setVideoFrame(SurfaceView surfaceView) {
        this.videoFrame = surfaceView;
    }
}
