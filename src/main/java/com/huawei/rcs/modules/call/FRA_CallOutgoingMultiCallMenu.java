/*
 * Multi-call variant of the outgoing menu. When three-party calling is off, status updates refresh
 * the held session and switch mute and contact add by status. A session reset restores mute and
 * the keyboard toggle and disables contact add for non-conference sessions.
 */
package com.huawei.rcs.modules.call;

import android.os.Bundle;
import android.view.View;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;

public class FRA_CallOutgoingMultiCallMenu extends FRA_CallOutgoingCallMenu {


    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        super.initViews(contentView, savedInstanceState);
    }

    @Override
    protected void onCallStatusUpdated(CallSession session, int newStatus, int oldStatus) {
        // With three-party calling open, status updates are ignored entirely, including the
        // superclass handling.
        if (!UTIL_Customize.is3PTYOpen()) {
            super.onCallStatusUpdated(session, newStatus, oldStatus);
            currentSession.update(session);
            showVideoKeyboardButton();
            switch (newStatus) {
                // Status 0 enables mute and disables contact add, status 1 enables both, and other
                // statuses leave the buttons unchanged.
                case 0:
                    bindMute();
                    disableContactAdd();
                    break;
                case 1:
                    bindMute();
                    bindContactAdd();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void resetSession() {
        super.resetSession();
        // Reads the session that super.resetSession just chose.
        if (!currentSession.isConference()) {
            showVideoKeyboardButton();
            bindMute();
            disableContactAdd();
        }
    }

    private void disableContactAdd() {
        CallMeetingHelper.disableButtons(contactAddButton, contactAddLabel);
    }

}
