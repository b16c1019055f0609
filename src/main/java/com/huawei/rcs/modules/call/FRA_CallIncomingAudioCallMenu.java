/*
 * Fragment for the audio screen's bottom bar while a call rings in, with an answer button and a
 * reject button. bindListeners uses the buttons that initViews found, so it must run after
 * initViews. Answer accepts the session as voice only, and reject goes through
 * HangupClickListener.
 */
package com.huawei.rcs.modules.call;

import android.os.Bundle;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.modules.call.action.HangupClickListener;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.call.frame.XSCallFragment;
import com.huawei.xs.widget.call.manager.CallSessionManager;
import com.huawei.xs.widget.call.service.CallSessionInfo;

/**
 * Bottom menu of the audio call screen while a call rings in: answer or reject. Once answered,
 * the screen switches to the in-call menu on the connected status.
 */
public class FRA_CallIncomingAudioCallMenu extends XSCallFragment {

    private View answerButton;

    private View hangupButton;

    @Override
    protected int getLayoutId() {
        return R.layout.call_fragment_005_bottom_frame_audio_incoming;
    }

    @Override
    protected void bindListeners() {
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer();
            }
        });
        hangupButton.setOnClickListener(new HangupClickListener(getActivity()));
    }

    /** The ringing call of the screen (or the newest ringing call). */
    CallSession getRingingSession() {
        CallSession session = null;
        if (getActivity() instanceof ACT_CallBase) {
            CallSessionInfo holder = ((ACT_CallBase) getActivity()).getCallService();
            session = holder == null ? null : holder.getCallSession();
        }
        // If the screen's own session is missing or its status is not 2, the current session is
        // used instead, and that session's status is not checked here.
        if (session == null || session.getStatus() != 2) {
            session = CallSessionManager.getCurrentSession();
        }
        return session;
    }

    private void answer() {
        CallSession session = getRingingSession();
        // The status is checked again because the fallback in getRingingSession is not filtered. A
        // click on a session with another status does nothing and is not reported.
        if (session != null && session.getStatus() == 2) {
            AnalysisReporter.reportClickCount1(getActivity(), "Call_Incoming_Operation", "Answer");
            // Type 0 answers with voice only; the video menu passes 1 for a video answer.
            session.accept(0);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        answerButton = view.findViewById(R.id.ibtn_incoming_answer);
        hangupButton = view.findViewById(R.id.ibtn_incoming_hungup);
    }
}
