/*
 * Counts up the connected time of one focused call on the main thread. setFocusSession and the
 * status receiver both go through start, which fixes startTime once per session and runs tick.
 * tick repaints the text and reposts itself every second until it is removed. startTime 0 means
 * the timer has not begun, and it is cleared only when a different session is focused.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.widget.TextView;

import com.huawei.rcs.call.CallSession;

/**
 * Shows how long the focused call has been connected, as mm:ss (h:mm:ss past an hour). It counts
 * from the moment the call is focused while connected, or from when it connects; it follows the
 * engine's STATUS_CHANGED broadcasts while attached and stops when the call ends.
 */
public class XSWCallTimeTextView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Wall-clock ms when counting began, or 0. Refocusing the same session keeps it, so the count
     * continues.
     */
    private long startTime;

    private long focusSessionId = -1;

    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CallSession session = (CallSession) intent.getSerializableExtra("call_session");
            if (session == null || session.getSessionId() != focusSessionId) {
                return;
            }
            int status = intent.getIntExtra("new_status", -1);
            // Statuses 4 and 5 (talking, held) both count as connected. Status 0 stops the ticking
            // but leaves the last text and startTime in place.
            if (status == 4 || status == 5) {
                start();
            } else if (status == 0) {
                handler.removeCallbacks(tick);
            }
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showElapsed();
            handler.postDelayed(this, 1000);
        }
    };

    public XSWCallTimeTextView(Context context) {
        super(context);
    }

    public XSWCallTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts timing the session once it is connected (status 4 or 5); otherwise stops. */
    public void setFocusSession(CallSession session) {
        // Stops any running chain first, so focusing a session that is not connected freezes the
        // display.
        handler.removeCallbacks(tick);
        long sessionId = session == null ? -1 : session.getSessionId();
        if (sessionId != focusSessionId) {
            startTime = 0;
        }
        focusSessionId = sessionId;
        if (session != null && (session.getStatus() == 4 || session.getStatus() == 5)) {
            start();
        }
    }

    private void start() {
        // Removing before running keeps a single tick chain even when start is called again, for
        // example by a status broadcast after setFocusSession.
        handler.removeCallbacks(tick);
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        tick.run();
    }

    /** Time since the timer started, in ms. */
    public int getMultiCallDuration() {
        return startTime == 0 ? 0 : (int) (System.currentTimeMillis() - startTime);
    }

    private void showElapsed() {
        // Example: 3725 s gives 1 h, 2 min, 5 s and shows 1:02:05; 125 s gives 0 h and shows
        // 02:05.
        long seconds = getMultiCallDuration() / 1000;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        if (hours > 0) {
            setText(String.format("%d:%02d:%02d", hours, minutes, secs));
        } else {
            setText(String.format("%02d:%02d", minutes, secs));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(statusReceiver,
                new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED"));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the handler would keep reposting tick to a detached view. After
        // reattaching, counting resumes only on a new broadcast or a setFocusSession call.
        handler.removeCallbacks(tick);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(statusReceiver);
        super.onDetachedFromWindow();
    }
}
