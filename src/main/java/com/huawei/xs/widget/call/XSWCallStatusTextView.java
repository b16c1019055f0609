/*
 * Maps the focused call session's status and type to a text resource and a left icon.
 * setFocusSession records the session id and paints its current state; after that, while the view
 * is attached, the receiver repaints only for broadcasts whose session id matches. Resource ids
 * live in static fields shared by every instance, so the app must set them before any status
 * arrives; an id left at 0 means no text change or no icon.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.widget.TextView;

import com.huawei.rcs.call.CallSession;

/**
 * Shows the status of the focused call (calling, ringing in, talking, held, ended) with the
 * call-type icon to its left. The text and icon ids are set once for the app through the static
 * setters. It follows the engine's STATUS_CHANGED broadcasts while attached.
 */
public class XSWCallStatusTextView extends TextView {

    private static int audioCallTypeIconId;
    private static int videoCallTypeIconId;
    private static int callOutgoingTextId;
    private static int incomingVideoCallTextId;
    private static int incomingAudioCallTextId;
    private static int callAlertTextId;
    private static int callTalkingTextId;
    private static int callHoldTextId;
    private static int callHeldTextId;
    private static int callIdleTextId;
    private static int callTypeChangeRejectedTextId;

    /**
     * -1 until a session is focused, and again after setFocusSession(null).
     */
    private long focusSessionId = -1;

    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast carries the session as a serializable extra and its new status as an
            // int. A missing status becomes -1, which showStatus treats as unknown: it keeps the
            // text but still refreshes the icon.
            CallSession session = (CallSession) intent.getSerializableExtra("call_session");
            if (session != null && session.getSessionId() == focusSessionId) {
                showStatus(session.getType(), intent.getIntExtra("new_status", -1));
            }
        }
    };

    public XSWCallStatusTextView(Context context) {
        super(context);
    }

    public XSWCallStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setAudioCallTypeIconId(int id) {
        audioCallTypeIconId = id;
    }

    public static void setVideoCallTypeIconId(int id) {
        videoCallTypeIconId = id;
    }

    public static void setCallOutgoginTextId(int id) {
        callOutgoingTextId = id;
    }

    public static void setIncomingVideoCallTextId(int id) {
        incomingVideoCallTextId = id;
    }

    public static void setIncomingAudioCallTextId(int id) {
        incomingAudioCallTextId = id;
    }

    public static void setCallAlertTextId(int id) {
        callAlertTextId = id;
    }

    public static void setCallTalkingTextId(int id) {
        callTalkingTextId = id;
    }

    public static void setCallHoldTextId(int id) {
        callHoldTextId = id;
    }

    public static void setCallHeldTextId(int id) {
        callHeldTextId = id;
    }

    public static void setCallIdleTextId(int id) {
        callIdleTextId = id;
    }

    public static void setCallTypeChangeRejectedTextId(int id) {
        callTypeChangeRejectedTextId = id;
    }

    public void setFocusSession(CallSession session) {
        // A null session only clears the id, so the last shown text and icon stay, and broadcasts
        // for the earlier session no longer match.
        if (session == null) {
            focusSessionId = -1;
            return;
        }
        focusSessionId = session.getSessionId();
        showStatus(session.getType(), session.getStatus());
    }

    private void showStatus(int type, int status) {
        int textId;
        // Status 2 is the only case that depends on the type: type 1 picks the incoming video text
        // and any other type the incoming audio text. Unknown statuses leave textId at 0.
        switch (status) {
        case 0:
            textId = callIdleTextId;
            break;
        case 1:
            textId = callOutgoingTextId;
            break;
        case 2:
            textId = type == 1 ? incomingVideoCallTextId : incomingAudioCallTextId;
            break;
        case 3:
            textId = callAlertTextId;
            break;
        case 4:
            textId = callTalkingTextId;
            break;
        case 5:
            textId = callHoldTextId;
            break;
        case 6:
            textId = callHeldTextId;
            break;
        default:
            textId = 0;
            break;
        }
        // Text id 0 means an unset id or an unknown status, so the previous text stays.
        if (textId != 0) {
            setText(textId);
        }
        // Runs for every status, so the icon follows type changes even when the text does not; id
        // 0 removes the left drawable.
        int iconId = type == 1 ? videoCallTypeIconId : audioCallTypeIconId;
        setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
    }

    /** Shows that the far end refused to add video. */
    public void showTypeChangeRejected() {
        if (callTypeChangeRejectedTextId != 0) {
            setText(callTypeChangeRejectedTextId);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Receiving only while attached keeps a detached view from being updated and from being
        // held by LocalBroadcastManager after it leaves the window.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(statusReceiver,
                new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED"));
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(statusReceiver);
        super.onDetachedFromWindow();
    }
}
