/*
 * Relays local broadcasts from the call and meeting engines to overridable hooks that do nothing
 * by default, so a call screen overrides only the events it needs. The receiver is registered in
 * onCreate with the filter from createCallEventFilter, which XSCallFragment also uses.
 * dispatchCallEvent reads the shared extras first, then picks a hook by the action. onResume and
 * onPause tell CallSessionManager whether the call is on screen or running behind another screen.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.meeting.Meeting;
import com.huawei.rcs.meeting.MeetingEventBaseInfo;
import com.huawei.rcs.meeting.MeetingInfo;
import com.huawei.rcs.meeting.MeetingTemplate;
import com.huawei.rcs.meeting.MeetingWebLoginRsp;
import com.huawei.rcs.meeting.Participant;
import com.huawei.xs.widget.base.frame.XSActivity;
import com.huawei.xs.widget.call.manager.CallSessionManager;

import java.util.List;

/**
 * Base of the call screens. Turns the call engine's and the meeting server's broadcasts into the
 * hooks below, which the screens override. The receivers live from onCreate to onDestroy.
 */
public class XSCallActivity extends XSActivity {

    /**
     * Held in a field so the instance registered in onCreate is the same one unregistered in
     * onDestroy; LocalBroadcastManager delivers on the main thread, so the hooks may touch views.
     */
    private final BroadcastReceiver callEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dispatchCallEvent(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onResume, so events still arrive while the screen is
        // paused behind another activity; a hook may therefore run while the screen is not
        // visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(callEventReceiver, createCallEventFilter());
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the process-wide manager would keep
        // this destroyed activity reachable through the receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(callEventReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the background flag each time the screen comes back, so
        // CallSessionManager.isCallBackground reports false while a call screen is shown.
        CallSessionManager.setCallBackground(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A call screen left without finishing keeps the call going in the background.
        if (!isFinishing()) {
            // A finishing screen leaves the flag as the last onResume set it, false, so a closing
            // call screen is not counted as a background call.
            CallSessionManager.setCallBackground(true);
        }
    }

    /** Every call and meeting event a call screen or its fragments react to. */
    public static IntentFilter createCallEventFilter() {
        // A new filter is built on each call, so the activity and every fragment register their
        // own instance; the order of the actions has no effect on matching.
        IntentFilter filter = new IntentFilter();
        String[] actions = {"com.huawei.rcs.call.STATUS_CHANGED", "com.huawei.rcs.call.INVITATION",
            "com.huawei.rcs.call.TYPE_CHANGED", "com.huawei.rcs.call.TYPE_CHANGE_INVITATION",
            "com.huawei.rcs.call.TYPE_CHANGE_REJECTED", "com.huawei.rcs.call.TYPE_CHANGE_CANCELED",
            "com.huawei.rcs.call.CONF_STATUS_CHANGED", "com.huawei.rcs.call.CONF_PARTICIPANT_CHANGED",
            "com.huawei.rcs.call.CONF_PARTICIPANT_LIST", "com.huawei.rcs.call.TRANSFER_RESULT",
            "com.huawei.rcs.call.TRANSFER_STATUS", "com.huawei.rcs.call.TRANSFER_TERMED",
            "com.huawei.rcs.meeting.MANAGE_LOGIN_RESPONSE", "com.huawei.rcs.meeting.LIST_TEMPLATE_RESPONSE",
            "com.huawei.rcs.meeting.DISPLAY_TEMPLATE_RESPONSE", "com.huawei.rcs.meeting.SCHEDULE_RESPONSE",
            "com.huawei.rcs.meeting.LOGIN_STAGE_CHANGED", "com.huawei.rcs.meeting.JOINED",
            "com.huawei.rcs.meeting.PARTICIPANTS_CHANGED", "com.huawei.rcs.meeting.PARTICIPANT_ADDED",
            "com.huawei.rcs.meeting.PARTICIPANT_UPDATED", "com.huawei.rcs.meeting.INVITE_RESPONSE",
            "com.huawei.rcs.meeting.CLOSE_RESPONSE"};
        // An action added to this list also needs a branch in dispatchCallEvent, or matching
        // broadcasts are received and then dropped.
        for (String action : actions) {
            filter.addAction(action);
        }
        return filter;
    }

    /**
     * A missing int extra comes back as -1 and a missing serializable extra as null, so every hook
     * must accept both. Example: a STATUS_CHANGED broadcast without old_status reaches
     * onCallStatusChanged with oldStatus -1.
     */
    private void dispatchCallEvent(Intent intent) {
        String action = intent.getAction();
        // Casting a null value yields null without an exception, so meeting broadcasts that carry
        // no call_session still reach their branch.
        CallSession session = (CallSession) intent.getSerializableExtra("call_session");
        int newStatus = intent.getIntExtra("new_status", -1);
        int oldStatus = intent.getIntExtra("old_status", -1);
        int newType = intent.getIntExtra("new_type", -1);
        int oldType = intent.getIntExtra("old_type", -1);
        int resultCode = intent.getIntExtra("result_code", -1);
        MeetingEventBaseInfo meetingEvent = (MeetingEventBaseInfo) intent.getSerializableExtra("meeting_event");
        // At most one branch runs per broadcast, chosen by comparing the action string; an action
        // with no branch calls no hook.
        if ("com.huawei.rcs.call.STATUS_CHANGED".equals(action)) {
            onCallStatusChanged(session, newStatus, oldStatus);
        } else if ("com.huawei.rcs.call.INVITATION".equals(action)) {
            // An invitation fires two hooks in a fixed order: onCallIncoming first, then
            // onCallSessionAdded, with the same session.
            onCallIncoming(session);
            onCallSessionAdded(session);
        } else if ("com.huawei.rcs.call.TYPE_CHANGED".equals(action)) {
            onCallTypeChanged(session, newType, oldType);
        } else if ("com.huawei.rcs.call.TYPE_CHANGE_INVITATION".equals(action)) {
            // TYPE_CHANGE_INVITATION is the far end's request; a completed change arrives
            // separately as TYPE_CHANGED and goes to onCallTypeChanged.
            upgradeToVideoCall(session, newType, oldType);
        } else if ("com.huawei.rcs.call.TYPE_CHANGE_REJECTED".equals(action)) {
            onCallTypeChangeRejected(session);
        } else if ("com.huawei.rcs.call.TYPE_CHANGE_CANCELED".equals(action)) {
            onCallTypeChangeCanceled(session);
        } else if ("com.huawei.rcs.call.CONF_STATUS_CHANGED".equals(action)) {
            onCallSessionStatusChanged(session, newStatus, oldStatus);
        } else if ("com.huawei.rcs.call.CONF_PARTICIPANT_CHANGED".equals(action)) {
            // The participant and its status come from extras not read above; a missing
            // participant_status arrives as -1.
            onParticipantChanged((ConfParticipant) intent.getSerializableExtra("conf_participant"),
                    intent.getIntExtra("participant_status", -1));
        } else if ("com.huawei.rcs.call.CONF_PARTICIPANT_LIST".equals(action)) {
            // The list is passed on unchecked; its element type is whatever the sender put in
            // conf_participant_list, and it is null when the extra is absent.
            onParticipantsUpdated((List) intent.getSerializableExtra("conf_participant_list"));
        } else if ("com.huawei.rcs.call.TRANSFER_RESULT".equals(action)) {
            onTransferResult(intent.getIntExtra("transfer_result", -1));
        } else if ("com.huawei.rcs.call.TRANSFER_STATUS".equals(action)) {
            onTransferStatus(intent.getIntExtra("transfer_status", -1));
        } else if ("com.huawei.rcs.call.TRANSFER_TERMED".equals(action)) {
            onCallTransferTermedChanged(intent.getIntExtra("transfer_termed", -1));
        } else if ("com.huawei.rcs.meeting.MANAGE_LOGIN_RESPONSE".equals(action)) {
            // Meeting-manager responses pair the shared result_code, -1 when absent, with a
            // payload extra of their own.
            onLoginMeetingManagerResponseArrived(resultCode,
                    (MeetingWebLoginRsp) intent.getSerializableExtra("login_rsp"));
        } else if ("com.huawei.rcs.meeting.LIST_TEMPLATE_RESPONSE".equals(action)) {
            onListMeetingTemplateResponseArrived(resultCode, (List) intent.getSerializableExtra("template_list"));
        } else if ("com.huawei.rcs.meeting.DISPLAY_TEMPLATE_RESPONSE".equals(action)) {
            onDisplayMeetingTemplateResponseArrived(resultCode,
                    (MeetingTemplate) intent.getSerializableExtra("template"));
        } else if ("com.huawei.rcs.meeting.SCHEDULE_RESPONSE".equals(action)) {
            onScheduleMeetingResponseArrived(resultCode, (MeetingInfo) intent.getSerializableExtra("meeting_info"));
        } else if ("com.huawei.rcs.meeting.LOGIN_STAGE_CHANGED".equals(action)) {
            // The stage travels in its own extra next to the shared meeting_event object.
            onMeetingLoginStageChanged(meetingEvent, intent.getIntExtra("stage", -1));
        } else if ("com.huawei.rcs.meeting.JOINED".equals(action)) {
            onMeetingJoined((Meeting) intent.getSerializableExtra("meeting"));
        } else if ("com.huawei.rcs.meeting.PARTICIPANTS_CHANGED".equals(action)) {
            onParticipantsChanged(meetingEvent);
        } else if ("com.huawei.rcs.meeting.PARTICIPANT_ADDED".equals(action)) {
            onParticipantAdded((Participant) intent.getSerializableExtra("participant"));
        } else if ("com.huawei.rcs.meeting.PARTICIPANT_UPDATED".equals(action)) {
            onParticipantUpdated((Participant) intent.getSerializableExtra("participant"));
        } else if ("com.huawei.rcs.meeting.INVITE_RESPONSE".equals(action)) {
            onInviteParticipantsResponseArrived(meetingEvent);
        } else if ("com.huawei.rcs.meeting.CLOSE_RESPONSE".equals(action)) {
            onCloseMeetingResponseArrived(meetingEvent);
        }
    }

    /** A call's status changed (0 idle, 1 outgoing, 2 incoming, 3 alerting, 4 connected, 5 held). */
    protected void onCallStatusChanged(CallSession session, int newStatus, int oldStatus) {
    }

    /** A conference's status changed (0 created, 1 established, 2 ended). */
    protected void onCallSessionStatusChanged(CallSession session, int newStatus, int oldStatus) {
    }

    /**
     * Called only for INVITATION, immediately before onCallSessionAdded.
     */
    protected void onCallIncoming(CallSession session) {
    }

    protected void onCallSessionAdded(CallSession session) {
    }

    protected void onCallTypeChanged(CallSession session, int newType, int oldType) {
    }

    /** The far end asks to add video to an audio call. */
    protected void upgradeToVideoCall(CallSession session, int newType, int oldType) {
    }

    protected void onCallTypeChangeRejected(CallSession session) {
    }

    protected void onCallTypeChangeCanceled(CallSession session) {
    }

    protected void onParticipantChanged(ConfParticipant participant, int status) {
    }

    /**
     * Receives the raw list from the broadcast, which may be null.
     */
    protected void onParticipantsUpdated(List participants) {
    }

    protected void onTransferResult(int result) {
    }

    protected void onTransferStatus(int status) {
    }

    protected void onCallTransferTermedChanged(int resultCode) {
    }

    /**
     * This and the meeting hooks below do nothing by default; a screen overrides only the ones it
     * handles.
     */
    protected void onLoginMeetingManagerResponseArrived(int resultCode, MeetingWebLoginRsp response) {
    }

    protected void onListMeetingTemplateResponseArrived(int resultCode, List templates) {
    }

    protected void onDisplayMeetingTemplateResponseArrived(int resultCode, MeetingTemplate template) {
    }

    protected void onScheduleMeetingResponseArrived(int resultCode, MeetingInfo meetingInfo) {
    }

    protected void onMeetingLoginStageChanged(MeetingEventBaseInfo info, int stage) {
    }

    protected void onMeetingJoined(Meeting meeting) {
    }

    protected void onParticipantsChanged(MeetingEventBaseInfo info) {
    }

    protected void onParticipantAdded(Participant participant) {
    }

    protected void onParticipantUpdated(Participant participant) {
    }

    protected void onInviteParticipantsResponseArrived(MeetingEventBaseInfo info) {
    }

    protected void onCloseMeetingResponseArrived(MeetingEventBaseInfo info) {
    }
}
