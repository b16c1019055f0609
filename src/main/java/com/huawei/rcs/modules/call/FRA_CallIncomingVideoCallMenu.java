/*
 * Fragment for the video screen's bottom bar while a video call rings in: answer with video,
 * answer with voice, or reject. Both answer buttons call answer, with type 1 or 0. answer reports
 * the choice, then accepts the current session only when its status is 2. While the fragment is
 * started, it listens for the local MEDIA_ERROR broadcast through a receiver built with this
 * fragment. onVideoChannelClosed hides the video answer button.
 */
package com.huawei.rcs.modules.call;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.modules.call.action.HangupClickListener;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.call.frame.XSCallFragment;
import com.huawei.xs.widget.call.manager.CallSessionManager;

/**
 * Bottom menu of the video call screen while a video call rings in: answer with video, answer
 * with voice only, or reject. Without a working camera only the voice answer is offered.
 */
public class FRA_CallIncomingVideoCallMenu extends XSCallFragment {

    private View answerVideoButton;

    private View answerButton;

    private View hangupButton;

    /**
     * The receiver is created once per fragment and reused for every onStart/onStop pair, so
     * register and unregister always refer to the same instance.
     */
    private final IncomingVideoMediaErrorReceiver mediaErrorReceiver = new IncomingVideoMediaErrorReceiver(this);

    @Override
    protected int getLayoutId() {
        return R.layout.call_fragment_006_bottom_frame_video_incoming;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        answerVideoButton = view.findViewById(R.id.ibtn_incoming_answer_video);
        answerButton = view.findViewById(R.id.ibtn_incoming_answer);
        hangupButton = view.findViewById(R.id.ibtn_incoming_hungup);
    }

    @Override
    protected void bindListeners() {
        answerVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(1);
            }
        });
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(0);
            }
        });
        hangupButton.setOnClickListener(new HangupClickListener(getActivity()));
    }

    private void answer(int type) {
        CallSession session = CallSessionManager.getCurrentSession();
        // Unlike the audio menu, only the current session is looked at, not the screen's own call
        // service.
        if (session != null && session.getStatus() == 2) {
            AnalysisReporter.reportClickCount1(getActivity(), "Call_Incoming_Operation",
                    type == 1 ? "Answer_Video" : "Answer_Audio");
            // Type 1 answers with video and type 0 with voice, matching the reported Answer_Video
            // and Answer_Audio labels.
            session.accept(type);
        }
    }

    /** The camera failed: the call can only be answered with voice. */
    void onVideoChannelClosed() {
        // The guard makes a call before initViews has run do nothing.
        if (answerVideoButton != null) {
            answerVideoButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is only registered between onStart and onStop, so media errors are heard
        // only while the fragment is started. The action string must match the one the sender
        // broadcasts.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mediaErrorReceiver,
                new IntentFilter("com.huawei.rcs.call.MEDIA_ERROR"));
    }

    @Override
    public void onStop() {
        // The receiver is unregistered before super.onStop, so it stops receiving before the
        // fragment finishes stopping.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mediaErrorReceiver);
        super.onStop();
    }
}
