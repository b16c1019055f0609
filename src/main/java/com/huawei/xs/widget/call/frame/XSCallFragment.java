/*
 * Gives each call-screen fragment a fixed setup order and a share of the call events. onCreateView
 * inflates the subclass layout and then calls initViews, initDatas and bindListeners in that
 * order, so listeners are bound after the data is set up. The receiver registered in onCreate uses
 * the activity's filter but dispatches to a smaller set of hooks, and it ignores events while no
 * view exists.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.meeting.MeetingEventBaseInfo;

import java.util.List;

/**
 * Base of the call screens' parts. Inflates getLayoutId(), runs initViews, initDatas and
 * bindListeners, and turns the call engine's broadcasts into the hooks below while it exists.
 */
public abstract class XSCallFragment extends Fragment {

    /**
     * Set from getActivity each time the view is created; it is null before the first
     * onCreateView.
     */
    public Context context;

    private final BroadcastReceiver callEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            dispatchCallEvent(intent);
        }
    };

    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, so events arrive from creation until onDestroy, including
        // periods when the view has been torn down; the getView check in dispatchCallEvent covers
        // those periods.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(callEventReceiver,
                XSCallActivity.createCallEventFilter());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view, savedInstanceState);
        initDatas();
        bindListeners();
        return view;
    }

    @Override
    public void onDestroy() {
        // getInstance returns the same process-wide manager that the receiver was registered with
        // in onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(callEventReceiver);
        super.onDestroy();
    }

    private void dispatchCallEvent(Intent intent) {
        // Events before the views exist have nothing to update.
        if (getView() == null) {
            return;
        }
        String action = intent.getAction();
        CallSession session = (CallSession) intent.getSerializableExtra("call_session");
        int newStatus = intent.getIntExtra("new_status", -1);
        int oldStatus = intent.getIntExtra("old_status", -1);
        if ("com.huawei.rcs.call.STATUS_CHANGED".equals(action)) {
            onCallStatusChanged(session, newStatus, oldStatus);
            // Status 4, connected in the activity's status list, also fires onCallSessionBound
            // after onCallStatusChanged.
            if (newStatus == 4) {
                onCallSessionBound(session);
            }
            // Status 0, idle, makes the fragment re-read the whole session list from CallApi and
            // pass it to onCallListChanged.
            if (newStatus == 0) {
                onCallListChanged(CallApi.getCallSessionList());
            }
        } else if ("com.huawei.rcs.call.INVITATION".equals(action)) {
            // An incoming call fires onCallSessionReady, then onCallListChanged with a freshly
            // read session list.
            onCallSessionReady(session);
            onCallListChanged(CallApi.getCallSessionList());
        } else if ("com.huawei.rcs.call.TYPE_CHANGED".equals(action)) {
            // Both hooks receive the same new and old type pair, with -1 for a missing extra;
            // onCallTypeChanged runs first.
            onCallTypeChanged(session, intent.getIntExtra("new_type", -1), intent.getIntExtra("old_type", -1));
            onCallStateChanged(session, intent.getIntExtra("new_type", -1), intent.getIntExtra("old_type", -1));
        } else if ("com.huawei.rcs.call.CONF_STATUS_CHANGED".equals(action)) {
            onCallStatusUpdated(session, newStatus, oldStatus);
        } else if ("com.huawei.rcs.call.CONF_PARTICIPANT_CHANGED".equals(action)) {
            onParticipantChanged((ConfParticipant) intent.getSerializableExtra("conf_participant"),
                    intent.getIntExtra("participant_status", -1));
        } else if (intent.hasExtra("meeting_event")) {
            onMeetingEvent((MeetingEventBaseInfo) intent.getSerializableExtra("meeting_event"));
        }
    }

    protected void initViews(View view, Bundle savedInstanceState) {
    }

    protected void initDatas() {
        // The default initDatas clears the previous call's state, so an override that skips
        // super.initDatas() keeps that state.
        resetSession();
    }

    protected void bindListeners() {
    }

    /** Drops what the part knew about the previous call. */
    protected void resetSession() {
    }

    protected void onCallStatusChanged(CallSession session, int newStatus, int oldStatus) {
    }

    /** A conference's status changed (0 created, 1 established, 2 ended). */
    protected void onCallStatusUpdated(CallSession session, int newStatus, int oldStatus) {
    }

    /** The call's media changed (0 audio, 1 video). */
    protected void onCallStateChanged(CallSession session, int newType, int oldType) {
    }

    protected void onCallTypeChanged(CallSession session, int newType, int oldType) {
    }

    protected void onParticipantChanged(ConfParticipant participant, int status) {
    }

    protected void onMeetingEvent(MeetingEventBaseInfo info) {
    }

    protected void onCallListChanged(List callList) {
    }

    /** A call rang in while the part is shown. */
    protected void onCallSessionReady(CallSession session) {
    }

    /** A call was connected. */
    protected void onCallSessionBound(CallSession session) {
    }
}
