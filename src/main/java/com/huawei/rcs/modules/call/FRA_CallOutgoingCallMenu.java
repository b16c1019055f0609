/*
 * Builds and updates the bottom control menu of a call screen. initViews finds the frames, the
 * video menu page, the incoming upgrade buttons and the DTMF keyboard, then calls initMenuViews to
 * fill one pager for the host activity. Call events and resetSession go through
 * updateCurrentSession and handleCallTalking, which choose the session, enable buttons by call
 * type and pick the visible frame. Shared state is currentSession, the static speakerDefaultOn
 * flag read by applySpeakerState, and sessionCounter. A media-error local broadcast receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.action.AddVideoClickListener;
import com.huawei.rcs.modules.call.action.HangupClickListener;
import com.huawei.rcs.modules.call.action.RemoveVideoClickListener;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.XSWSafeViewPager;
import com.huawei.xs.widget.base.util.DensityUtil;
import com.huawei.xs.widget.call.InputTextChangeListener;
import com.huawei.xs.widget.call.XSWCallMuteImageButton;
import com.huawei.xs.widget.call.XSWDialKeyboard;
import com.huawei.xs.widget.call.XSWSwitchSpeakerImageButton;
import com.huawei.xs.widget.call.frame.XSCallFragment;
import com.huawei.xs.widget.call.manager.CallSessionManager;
import com.huawei.xs.widget.call.service.CallSessionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Bottom menu for an outgoing or active call. initMenuViews builds either the video menu page,
 * when the host is ACT_CallVideoCall, or the audio menu page, so the fields for the other kind
 * stay null. Listeners passed to the setters before their button exists are stored and attached
 * later in bindListeners.
 */
public class FRA_CallOutgoingCallMenu extends XSCallFragment {
    protected Button keyboardHiddenButton;

    protected ImageButton keyboardHangupButton;

    /**
     * Session the menu reflects, set by updateCurrentSession; showKeyboard and hideKeyboard do
     * nothing while it or its CallSession is null.
     */
    protected CallSessionInfo currentSession;
    /**
     * mute按钮
     */
    protected ImageButton muteButton;

    protected TextView muteLabel;
    /**
     * 转接按钮
     */
    protected ImageButton callTransferButton;

    protected TextView transferLabel;
    /**
     * 会议按钮
     */
    protected ImageButton conferenceButton;

    protected TextView conferenceLabel;
    /**
     * 扬声器按钮
     */
    protected XSWSwitchSpeakerImageButton videoSpeakerButton, audioSpeakerButton;
    /**
     * 添加至联系人按钮
     */
    protected ImageButton contactAddButton;

    protected TextView contactAddLabel;

    protected ImageButton hiddenSwitchButton;

    protected ImageButton addCallButton;

    protected LinearLayout audioBottomFrame;

    protected LinearLayout keyboardFrame;

    protected LinearLayout videoBottomFrame;

    protected View videoMenuView;

    protected ImageButton videoHangupButton, videoHangupButton2;

    protected TextView muteSwitchVideoLabel, hangupVideoLabel;

    protected ImageButton videoMuteButton;

    protected TextView videoSwitchLabel;

    protected ImageButton videoSwitchButton;

    protected TextView videoTransferLabel;

    protected ImageButton videoTransferButton;

    protected TextView keyboardSwitchLabel;

    protected ImageButton videoKeyboardButton;

    /**
     * Rebuilt by each initMenuViews call with exactly one page: videoMenuView on the video host,
     * otherwise the inflated audio page.
     */
    List menuViews;

    protected XSWSafeViewPager videoCallMenuPager;

    /** Keyboard input text view */
    protected TextView keyboardInputView;

    /**
     * Static, so it outlives the fragment; applySpeakerState applies it to the audio speaker only,
     * and onCallTypeChanged overwrites it with the current speaker button selection.
     */
    private static boolean speakerDefaultOn = true;

    /**
     * Static synchronized, so writers lock on the class object rather than on an instance.
     */
    public static synchronized void setSpeakerDefaultOn(boolean open) {
        FRA_CallOutgoingCallMenu.speakerDefaultOn = open;
    }

    protected LinearLayout incomingBottomFrame;

    /**
     * One shared instance sorts the session list in updateCurrentSession before index 1 is taken.
     */
    private static final Comparator sessionOrder = new SessionIdComparator();

    /**
     * Shrinks the DTMF input text as it grows: lengths 1 to 17 get size 30, 18 to 20 get 26, 21
     * and up get 22, and 0 or less leaves the size unchanged; e.g. 19 digits gives 26.
     * keyboardInputView is only set by showKeyboard, so it is null before then.
     */
    private void updateTextSize(int len) {
        if (len > 0 && len < 18) {
            keyboardInputView.setTextSize(30);
        } else if (len >= 18 && len < 21) {
            keyboardInputView.setTextSize(26);
        } else if (len >= 21) {
            keyboardInputView.setTextSize(22);
        }
    }

    /**
     * Shares the instance lock with nextCounter. bindListeners resets the counter to 0 before
     * wiring the incoming answer and hang-up buttons.
     */
    public synchronized void setCounter(int count) {
        sessionCounter = count;
    }

    /**
     * Enables the controls for a talking session; the keyboard toggle is shown first unless
     * setPendingVideoShow(true) asked to hold it back.
     */
    private void handleCallTalking(CallSession session) {
        LogApi.d("---->onCallTalking", "--->newType: " + session.getType());
        if (!pendingVideoShow) {
            showVideoKeyboardButton();
        }
        switch (session.getType()) {
            case 0:
                // On the video host a type-0 session only enables video mute; the audio-page
                // buttons do not exist there.
                if (getActivity() instanceof ACT_CallVideoCall) {
                    bindVideoMute();
                    break;
                } else {
                    bindVideoSwitch();
                    bindContactAdd();
                    bindMute();
                    bindAddCall();
                    // Merging needs at least two sessions: a list of 2 enables conference, a list
                    // of 1 leaves it as it was.
                    if (CallApi.getCallSessionList().size() > 1) {
                        bindConference();
                    }
                    bindTransfer();
                }
                break;
            case 1:
                // Type 1 shows the second hang-up and enables video mute; the DM flag "1" then
                // swaps the keyboard toggle for the transfer button.
                showVideoLabels();
                bindVideoMute();
                if ("1".equals(SysApi.getDMConfig("./HuaweiExt/Common/SupportCallSwitchFlag"))) {
                    showVideoTransferFrame();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reset to 0 in bindListeners and only incremented through nextCounter; both hold the instance
     * lock.
     */
    protected int sessionCounter = 0;

    /** Page indicator dots of the audio (one, two) and video (three, four) menu pagers. */
    ImageView iconOne, iconTwo, iconThree, iconFour;

    /**
     * Pre-increments, so the first call after a reset returns 1, the second 2.
     */
    private synchronized int nextCounter() {
        sessionCounter += 1;
        return sessionCounter;
    }

    /** Counts one more answer or reject press on the video upgrade offer and returns the count. */
    static int getCounter(FRA_CallOutgoingCallMenu menu) {
        return menu.nextCounter();
    }

    /**
     * addCallButton and its label exist only on the audio page and only when
     * UTIL_Customize.is3PTYOpen() held in initMenuViews.
     */
    private void bindAddCall() {
        CallMeetingHelper.enableButtons(addCallButton, addCallLabel);
    }

    protected TextView addCallLabel;

    private void bindVideoSwitch() {
        CallMeetingHelper.enableButtons(videoSwitchButton, videoSwitchLabel);
    }

    /**
     * Does not hide the transfer button; showVideoTransferFrame does the opposite swap, so
     * whichever runs last decides which of the two controls is visible.
     */
    protected void showVideoKeyboardButton() {
        videoKeyboardButton.setVisibility(View.VISIBLE);
        keyboardSwitchLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Keyboard toggle and transfer button share the slot: this hides the first and shows the
     * second.
     */
    protected void showVideoTransferFrame() {
        videoKeyboardButton.setVisibility(View.GONE);
        keyboardSwitchLabel.setVisibility(View.GONE);
        videoTransferButton.setVisibility(View.VISIBLE);
        videoTransferLabel.setVisibility(View.VISIBLE);
    }

    /**
     * The second hang-up button is the one bindListeners wires to RemoveVideoClickListener.
     */
    private void showVideoLabels() {
        videoHangupButton2.setVisibility(View.VISIBLE);
        hangupVideoLabel.setVisibility(View.VISIBLE);
    }

    private void bindVideoMute() {
        CallMeetingHelper.enableButtons(videoMuteButton, muteSwitchVideoLabel);
    }

    /**
     * When true, handleCallTalking skips showVideoKeyboardButton; changed only through
     * setPendingVideoShow.
     */
    private boolean pendingVideoShow = false;

    /**
     * The audio speaker follows speakerDefaultOn, while the video speaker, when present, is always
     * turned on and marked selected. initMenuViews assigns only one of the two buttons, so usually
     * one branch runs.
     */
    private void applySpeakerState() {
        if (null != audioSpeakerButton) {
            if (FRA_CallOutgoingCallMenu.speakerDefaultOn) {
                audioSpeakerButton.setSpeakerphoneOn();
                LogApi.e("FRA_CallOutGoingCallMenu", "mAudioCallSpeakerButton.setSpeakerphoneOn()");
            } else {
                audioSpeakerButton.setSpeakerphoneOff();
                LogApi.e("FRA_CallOutGoingCallMenu", "mAudioCallSpeakerButton.setSpeakerphoneOff()");
            }
        }
        if (null != videoSpeakerButton) {
            videoSpeakerButton.setSpeakerphoneOn();
            videoSpeakerButton.setSelected(true);
            LogApi.e("FRA_CallOutGoingCallMenu",
                    "mVideoCallSpeakerButton.setSelected(true) setDefaultSelected(true)");
        }
    }

    /**
     * Attached to videoCallMenuPager in initViews; built with this at construction so it can reach
     * the fragment's fields.
     */
    private final ViewPager.OnPageChangeListener videoPageListener = (new OutgoingMenuPageListener(this));

    /**
     * Attached to callMenuPager in initViews.
     */
    private final ViewPager.OnPageChangeListener callPageListener = new TabPageChangeListener(this);

    /**
     * One instance serves both the incoming answer and hang-up buttons in bindListeners.
     */
    private final View.OnClickListener videoClickListener = new VideoSwitchClickListener(this);

    boolean pendingKeyboardShow = false;

    /**
     * Given to dialKeyboard in bindListeners.
     */
    private final InputTextChangeListener inputChangeListener = new DtmfInputListener(this);

    /**
     * Registered in onCreate and unregistered in onDestroy through the application context's
     * LocalBroadcastManager, so it hears the media-error action for the fragment's whole lifetime.
     */
    private final BroadcastReceiver mediaErrorReceiver = new MediaErrorReceiver(this);

    /**
     * Uses the application context, so registration and unregistration must both go through that
     * same LocalBroadcastManager instance.
     */
    private void registerMediaErrorReceiver() {
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(
                mediaErrorReceiver, new IntentFilter("com.huawei.rcs.call.MEDIA_ERROR"));
    }

    /** DTMF keyboard */
    protected XSWDialKeyboard dialKeyboard;

    /**
     * 被叫响铃中的Frame，被叫2个按钮的xml
     */
    private void showIncomingAnswerFrame() {
        // Only the incoming frame stays visible; updateCurrentSession picks this when the
        // arguments mark a video upgrade invitation.
        videoBottomFrame.setVisibility(View.GONE);
        incomingBottomFrame.setVisibility(View.VISIBLE);
        audioBottomFrame.setVisibility(View.GONE);
    }

    private void showVideoMuteFrame() {
        videoBottomFrame.setVisibility(View.VISIBLE);
        // Mute selection is reread from XSWCallMuteImageButton.isMuted() each time the frame is
        // shown, so it matches the current mute state.
        videoMuteButton.setSelected(XSWCallMuteImageButton.isMuted());
        incomingBottomFrame.setVisibility(View.GONE);
        audioBottomFrame.setVisibility(View.GONE);
    }

    private void unregisterMediaErrorReceiver() {
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
                .unregisterReceiver(mediaErrorReceiver);
    }


    /**
     * Listeners from the setters are held here only while their button is still null;
     * bindListeners attaches them later.
     */
    private View.OnClickListener transferListener;

    private View.OnClickListener videoKeyboardListener;

    private View.OnClickListener mCallHiddenSwitchListener;

    private View.OnClickListener muteListener;

    private View.OnClickListener callTransferListener;

    private View.OnClickListener addCallListener;

    /**
     * Found in the fragment layout; bindListeners always gives it a HangupClickListener.
     */
    protected ImageButton termCallButton;

    /**
     * 终止按钮
     */
    protected ImageButton termButton;

    private View.OnClickListener termListener;

    private View.OnClickListener contactAddListener;
    private View.OnClickListener conferenceListener;

    protected ImageButton incomingHangupButton, incomingAnswerButton;

    private View.OnClickListener keyboardHiddenListener;

    /**
     * False before initViews creates dialKeyboard.
     */
    public boolean isKeyboardShown() {
        return (null != dialKeyboard) && dialKeyboard.isShown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.call_fragment_004_bottom_frame_outgoing;
    }

    /**
     * Starts the no-camera-permission screen with IS_NEED_CHANGE_AUDIO set to true.
     */
    public void showNoCameraPermission() {
        Intent intent = new Intent(context, ACT_ShowNoCameraPermission.class);
        intent.putExtra("IS_NEED_CHANGE_AUDIO", true);
        startActivity(intent);
    }

    /**
     * Attaches the fixed listeners (hang-up, add video, remove video, upgrade answer or reject,
     * DTMF input) and any listener a setter stored earlier. Each button is null-checked because
     * audio-page or video-page fields stay null, depending on the host.
     */
    @Override
    protected void bindListeners() {
        if (null != termCallButton) {
            // Each hang-up button gets its own HangupClickListener bound to the current activity.
            termCallButton.setOnClickListener(new HangupClickListener(getActivity()));
        }
        if (null != termButton) {
            if (null != termListener)
                termButton.setOnClickListener(termListener);
        }
        if (null != videoTransferButton) {
            if (null != transferListener)
                videoTransferButton.setOnClickListener(transferListener);
        }
        if (null != videoKeyboardButton) {
            if (null != videoKeyboardListener)
                videoKeyboardButton.setOnClickListener(videoKeyboardListener);
        }
        if (null != videoSwitchButton) {
            // The video switch always gets AddVideoClickListener here; it has no setter.
            videoSwitchButton.setOnClickListener(new AddVideoClickListener(getActivity()));
        }
        if (null != contactAddListener) {
            if (null != contactAddButton)
                contactAddButton.setOnClickListener(contactAddListener);
        }
        if (null != addCallListener) {
            if (null != addCallButton)
                addCallButton.setOnClickListener(addCallListener);
        }
        if (null != conferenceListener) {
            if (null != conferenceButton)
                conferenceButton.setOnClickListener(conferenceListener);
        }
        if (null != keyboardHangupButton) {
            keyboardHangupButton.setOnClickListener(new HangupClickListener(getActivity()));
        }
        if (null != keyboardHiddenListener) {
            if (null != keyboardHangupButton) {
                keyboardHiddenButton.setOnClickListener(keyboardHiddenListener);
            }
        }
        if (null != mCallHiddenSwitchListener) {
            if (null != hiddenSwitchButton)
                hiddenSwitchButton.setOnClickListener(mCallHiddenSwitchListener);
        }
        if (null != videoMuteButton) {
            if (null != muteListener)
                videoMuteButton.setOnClickListener(muteListener);
        }
        if (null != callTransferListener) {
            if (null != callTransferButton)
                callTransferButton.setOnClickListener(callTransferListener);
        }

        if (null != videoHangupButton) {
            videoHangupButton.setOnClickListener(new HangupClickListener(getActivity()));
        }
        if (null != videoHangupButton2) {
            // The second video hang-up gets RemoveVideoClickListener instead of
            // HangupClickListener.
            videoHangupButton2.setOnClickListener(new RemoveVideoClickListener(getActivity()));
        }
        if (null != incomingHangupButton) {
            // The counter restarts at 0 whenever the incoming buttons are rebound; both resets
            // write the same field.
            setCounter(0);
            incomingHangupButton.setOnClickListener(videoClickListener);
        }
        if (null != incomingAnswerButton) {
            setCounter(0);
            incomingAnswerButton.setOnClickListener(videoClickListener);
        }
        if (null != dialKeyboard && null != inputChangeListener) {
            dialKeyboard.setOnInputTextChangedListener(inputChangeListener);
        }
    }

    /**
     * Same pattern for all setters below: while the button is still null the listener is kept for
     * bindListeners; afterwards it is attached directly and the stored field is not updated.
     */
    public void setTransferListener(View.OnClickListener listener) {
        // Before binding, a null listener makes bindListeners skip this button; after binding,
        // null is passed to setOnClickListener, which clears the click listener.
        if (null == videoTransferButton) {
            this.transferListener = listener;
        } else {
            videoTransferButton.setOnClickListener(listener);
        }
    }

    public void setVideoKeyboardListener(View.OnClickListener listener) {
        if (null == videoKeyboardButton) {
            this.videoKeyboardListener = listener;
        } else {
            videoKeyboardButton.setOnClickListener(listener);
        }
    }

    public void setHiddenSwitchListener(View.OnClickListener listener) {
        if (null == hiddenSwitchButton) {
            this.mCallHiddenSwitchListener = listener;
        } else {
            hiddenSwitchButton.setOnClickListener(listener);
        }
    }

    public void setMuteListener(View.OnClickListener muteListener) {
        if (null == videoMuteButton) {
            this.muteListener = muteListener;
        } else {
            videoMuteButton.setOnClickListener(muteListener);
        }
    }

    public void setCallTransferListener(View.OnClickListener transferListener) {
        if (null == callTransferButton) {
            this.callTransferListener = transferListener;
        } else {
            callTransferButton.setOnClickListener(transferListener);
        }
    }

    public void setAddCallListener(View.OnClickListener listener) {
        if (null == addCallButton) {
            this.addCallListener = listener;
        } else {
            addCallButton.setOnClickListener(listener);
        }
    }

    public void setTermListener(View.OnClickListener termListener) {
        if (null == termButton) {
            this.termListener = termListener;
        } else {
            termButton.setOnClickListener(termListener);
        }
    }

    public void setContactAddListener(View.OnClickListener listener) {
        if (null == contactAddButton) {
            this.contactAddListener = listener;
        } else {
            contactAddButton.setOnClickListener(listener);
        }
    }

    public void setConferenceListener(View.OnClickListener listener) {
        if (null == conferenceButton) {
            this.conferenceListener = listener;
        } else {
            conferenceButton.setOnClickListener(listener);
        }
    }

    public void setKeyboardHiddenListener(View.OnClickListener listener) {
        if (null == keyboardHiddenButton) {
            this.keyboardHiddenListener = listener;
        } else {
            keyboardHiddenButton.setOnClickListener(listener);
        }

    }

    protected XSWSafeViewPager callMenuPager;

    /**
     * Needs videoMenuView, videoCallMenuPager and callMenuPager already assigned by initViews. On
     * the video host it pulls the speaker, keyboard and transfer controls from videoMenuView and
     * sets the adapter on videoCallMenuPager. Otherwise it inflates the audio page, pulls its
     * buttons and sets the adapter on callMenuPager.
     */
    protected void initMenuViews() {
        menuViews = new ArrayList();
        if (getActivity() instanceof ACT_CallVideoCall) {
            menuViews.add(videoMenuView);
            videoSpeakerButton = (XSWSwitchSpeakerImageButton) videoMenuView.findViewById(R.id.ibtn_loudspeaker_switch);
            videoSpeakerButton.setOnClickListener(new TrackedClickListener(this,
                    "Call_VideoCalling_Operation", "Speaker"));
            videoKeyboardButton = (ImageButton) videoMenuView
                    .findViewById(R.id.ibtn_video_keyboard_switch);
            keyboardSwitchLabel = (TextView) videoMenuView
                    .findViewById(R.id.ibtn_keyboard_switch_tv);
            videoTransferButton = (ImageButton) videoMenuView
                    .findViewById(R.id.ibtn_video_transfer);
            videoTransferLabel = (TextView) videoMenuView
                    .findViewById(R.id.ibtn_video_transfer_tv);
            videoCallMenuPager.setAdapter(new OutgoingMenuPagerAdapter(this));
        } else {
            View page1 = (LayoutInflater.from(context)).inflate(
                    R.layout.call_fragment_007_bottom_frame_menu_layout_contain1, null);
            menuViews.add(page1);
            callTransferButton = (ImageButton) page1.findViewById(R.id.call_transfer);
            transferLabel = (TextView) page1.findViewById(R.id.call_transfer_tv);
            audioSpeakerButton = (XSWSwitchSpeakerImageButton) page1
                    .findViewById(R.id.ibtn_loudspeaker_switch);
            // The audio page fills the same video switch, keyboard and transfer fields, so
            // handleCallTalking and the show methods work on either page.
            videoSwitchButton = (ImageButton) page1.findViewById(R.id.ibtn_video_switch);
            videoSwitchLabel = (TextView) page1.findViewById(R.id.ibtn_video_switch_tv);
            termButton = (ImageButton) page1.findViewById(R.id.ibtn_term);
            muteButton = (ImageButton) page1.findViewById(R.id.ibtn_mute_switch);
            muteButton.setOnClickListener(new TrackedClickListener(this,
                    "Call_AudioCalling_Operation", "Mute"));
            muteLabel = (TextView) page1.findViewById(R.id.ibtn_mute_switch_tv);
            // Runs before any talking event, so mute is enabled on the audio page from the start.
            bindMute();
            videoKeyboardButton = (ImageButton) page1.findViewById(R.id.ibtn_keyboard_switch);
            keyboardSwitchLabel = (TextView) page1.findViewById(R.id.ibtn_keyboard_switch_tv);
            videoTransferButton = (ImageButton) page1.findViewById(R.id.ibtn_video_transfer);
            videoTransferLabel = (TextView) page1.findViewById(R.id.ibtn_video_transfer_tv);
            audioSpeakerButton.setOnClickListener(new TrackedClickListener(this,
                    "Call_AudioCalling_Operation", "Speaker"));
            hiddenSwitchButton = (ImageButton) page1.findViewById(R.id.ibtn_hidden_switch);
            conferenceButton = (ImageButton) page1.findViewById(R.id.ibtn_merge_call);
            conferenceLabel = (TextView) page1.findViewById(R.id.ibtn_merge_call_tv);
            // Outside the multi-call version the contact-add fields stay null, so bindContactAdd
            // receives null views.
            if (CallAppModule.isMultiCallVersion()) {
                contactAddButton = (ImageButton) page1.findViewById(R.id.ibtn_contact_add);
                contactAddLabel = (TextView) page1.findViewById(R.id.ibtn_contact_add_tv);
            }

            // Add call starts disabled; handleCallTalking enables it once a type-0 session is
            // talking.
            if (UTIL_Customize.is3PTYOpen()) {
                addCallButton = (ImageButton) page1.findViewById(R.id.ibtn_add_call);
                addCallButton.setEnabled(false);
                addCallLabel = (TextView) page1.findViewById(R.id.ibtn_add_call_tv);
            }
            // The adapter is set only after menuViews holds its page.
            callMenuPager.setAdapter(new OutgoingMenuPagerAdapter(this));
        }
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        termCallButton = (ImageButton) contentView.findViewById(R.id.ibtn_term_call);
        audioBottomFrame = (LinearLayout) contentView.findViewById(R.id.ll_audio_call_outgoing_bottom_frame);
        keyboardFrame = (LinearLayout) contentView.findViewById(R.id.ll_outgoing_bottom_frame_keyboard);
        videoBottomFrame = (LinearLayout) contentView.findViewById(R.id.ll_video_call_outgoing_bottom_frame);
        // Inflated with no parent; it becomes a pager page only if initMenuViews adds it on the
        // video host.
        videoMenuView = (LayoutInflater.from(context)).inflate(
                R.layout.call_fragment_007_bottom_frame_menu_layout_contain5, null);
        muteSwitchVideoLabel = (TextView) videoMenuView
                .findViewById(R.id.ibtn_mute_switch_video_tv);
        videoMuteButton = (ImageButton) videoMenuView.findViewById(R.id.ibtn_mute_switch_video);
        videoHangupButton = (ImageButton) videoMenuView
                .findViewById(R.id.ibtn_hungup1_switch_video);
        hangupVideoLabel = (TextView) videoMenuView.findViewById(R.id.ibtn_hungup2_switch_video_tv);
        videoHangupButton2 = (ImageButton) videoMenuView
                .findViewById(R.id.ibtn_hungup2_switch_video);
        videoCallMenuPager = (XSWSafeViewPager) contentView.findViewById(R.id.viewPager_video_call_menu);
        videoCallMenuPager.setOnPageChangeListener(videoPageListener);
        incomingBottomFrame = (LinearLayout) contentView.findViewById(R.id.ll_audio_2_video_incoming_bottom_frame);
        incomingHangupButton = (ImageButton) contentView.findViewById(R.id.ibtn_incoming_hungup_switch_video);
        incomingAnswerButton = (ImageButton) contentView.findViewById(R.id.ibtn_incoming_answer_switch_video);
        View default_keyboard = contentView.findViewById(R.id.keyboard_frame);
        dialKeyboard = new XSWDialKeyboard(context,
                R.layout.call_xsp_005_dtmf_keyboard, (ViewGroup) default_keyboard);
        String[] tags = {
                "dial_button_zero", "dial_button_one",
                "dial_button_two", "dial_button_three",
                "dial_button_four", "dial_button_five",
                "dial_button_six", "dial_button_seven",
                "dial_button_eight", "dial_button_nine",
                "dial_button_star", "dial_button_sharp"
        };
        // The keys are tagged zero to nine, then star and sharp, in the order of this array.
        dialKeyboard.setKeyTags(tags);
        keyboardHangupButton = (ImageButton) contentView.findViewById(R.id.btn_keyboard_frame_hungup);
        keyboardHiddenButton = (Button) contentView.findViewById(R.id.btn_keyboard_frame_hidden);
        callMenuPager = (XSWSafeViewPager) contentView.findViewById(R.id.viewPager_call_menu);
        callMenuPager.setOnPageChangeListener(callPageListener);
        iconOne = (ImageView) contentView.findViewById(R.id.iv_call_menu_page_one);
        iconTwo = (ImageView) contentView.findViewById(R.id.iv_call_menu_page_two);
        iconThree = (ImageView) contentView.findViewById(R.id.iv_video_menu_page_one);
        iconFour = (ImageView) contentView.findViewById(R.id.iv_video_menu_page_two);
        initMenuViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before any view exists, so media errors are received even while
        // the layout is being built.
        registerMediaErrorReceiver();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, while getActivity() is still available.
        unregisterMediaErrorReceiver();
        super.onDestroy();
    }

    /**
     * Does nothing if the keyboard frame is already shown or there is no session. It hides the
     * bottom frame for the session type (type 0 audio frame, type 1 video frame), slides the
     * keyboard in over 400 ms, and makes textView both the DTMF echo target and keyboardInputView.
     */
    public void showKeyboard(TextView textView) {
        if (null != keyboardFrame) {
            if (!keyboardFrame.isShown() && null != currentSession
                    && null != currentSession.getCallSession()) {
                int screenWidth = DensityUtil.getScreenWidth(context);
                TranslateAnimation hiddenAnimation = new TranslateAnimation(0, -screenWidth, 0, 0);
                hiddenAnimation.setDuration(400);
                switch (currentSession.getCallSession().getType()) {
                    case 0:
                        audioBottomFrame.setVisibility(View.GONE);
                        break;
                    case 1:
                        videoBottomFrame.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                // Slides from x = screenWidth to 0; on a 1080 px screen it starts fully off the
                // right edge.
                TranslateAnimation showKeyboardAnimation = new TranslateAnimation(screenWidth, 0, 0, 0);
                showKeyboardAnimation.setDuration(400);
                keyboardFrame.startAnimation(showKeyboardAnimation);
                keyboardFrame.setVisibility(View.VISIBLE);
                dialKeyboard.setDisplayKeyboardInputTextView(textView);
                keyboardInputView = textView;
            }
        }
    }

    /**
     * Reverses showKeyboard: the bottom frame for the session type slides in from -screenWidth to
     * 0 over 400 ms, and the keyboard frame is hidden at once without an animation.
     */
    public void hideKeyboard() {
        if (null != keyboardFrame) {
            if (keyboardFrame.isShown() && null != currentSession
                    && null != currentSession.getCallSession()) {
                int screenWidth = DensityUtil.getScreenWidth(context);
                TranslateAnimation animation = new TranslateAnimation(-screenWidth, 0, 0, 0);
                animation.setDuration(400);
                switch (currentSession.getCallSession().getType()) {
                    case 0:
                        audioBottomFrame.startAnimation(animation);
                        audioBottomFrame.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        videoBottomFrame.startAnimation(animation);
                        videoBottomFrame.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                TranslateAnimation animation2 = new TranslateAnimation(0, screenWidth, 0, 0);
                animation2.setDuration(400);

                keyboardFrame.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCallStatusChanged(CallSession session, int newStatus, int oldStatus) {
        LogApi.d("Call_Flow", "FRA_CallOutgoingCallMenu::onCallStatusChanged\t"
                + "  Call in Coming - newStatus:" + newStatus + "  oldStatus:" + oldStatus);
        // Only status 4 is handled. A move from 5 to 4 also wraps the session as the new current
        // one, and other statuses are ignored.
        switch (newStatus) {
            case 4: {
                handleCallTalking(session);
                if (oldStatus == 5) {
                    updateCurrentSession(new CallSessionInfo(session));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns early if the activity is gone, finishing or idle. The session comes from the
     * argument, or else from the sorted CallApi list: with at most one entry it is the host
     * ACT_CallBase call service, then CallSessionManager's current holder; with two or more it is
     * index 1. It then enables talking controls for status 4 or 5, picks the frame on the video
     * host and applies the speaker state.
     */
    protected void updateCurrentSession(CallSessionInfo callSession) {
        if (null == getActivity() || getActivity().isFinishing()
                || CallMeetingHelper.isCallIdle(getActivity())) {
            return;
        }
        boolean isVideoUp = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing bundle or key leaves isVideoUp false, so the video host shows the mute
            // frame.
            isVideoUp = arguments
                    .getBoolean("com.huawei.rcs.modules.call.biz.BIZ_Call.EXTRAS_IS_UP_TO_VIDEO_INVITATION", false);
        }
        if (null != callSession) {
            currentSession = callSession;
        } else {
            List sessionList = CallApi.getCallSessionList();
            if (null == sessionList) {
                return;
            }
            Collections.sort(sessionList, sessionOrder);
            // E.g. three sessions: after sorting, the one at index 1 becomes current.
            if (sessionList.size() <= 1) {
                FragmentActivity activity = getActivity();
                if (activity instanceof ACT_CallBase) {
                    currentSession = (((ACT_CallBase) activity)).getCallService();
                }
                // The fallback runs when the activity is not an ACT_CallBase or its call service
                // is null.
                if (null == currentSession) {
                    currentSession = CallSessionManager.getCurrentHolder();
                }
            } else {
                CallSession session = (CallSession) sessionList.get(1);
                currentSession = new CallSessionInfo(session);
            }
        }
        // When no session was found it only logs; frames and speaker stay as they were.
        if (null == currentSession) {
            LogApi.d("XSCallFragment", "xsbCallSession is null!");
        } else {
            CallSession session = currentSession.getCallSession();
            if (null != session
                    && (4 == session.getStatus() ||
                    5 == session
                            .getStatus())) {
                handleCallTalking(session);
            }
            if (getActivity() instanceof ACT_CallVideoCall) {
                if (isVideoUp) {
                    showIncomingAnswerFrame();
                } else {
                    showVideoMuteFrame();
                }
            }
            // Runs after every successful pick, so the speaker matches speakerDefaultOn each time
            // the session changes.
            applySpeakerState();
        }
    }

    @Override
    protected void resetSession() {
        // Null forces updateCurrentSession to choose again from the session list.
        updateCurrentSession((CallSessionInfo) null);
    }

    protected void bindMute() {
        CallMeetingHelper.enableButtons(muteButton, muteLabel);
    }

    protected void bindTransfer() {
        CallMeetingHelper.enableButtons(callTransferButton, transferLabel);
    }

    protected void bindConference() {
        CallMeetingHelper.enableButtons(conferenceButton, conferenceLabel);
    }

    protected void bindContactAdd() {
        CallMeetingHelper.enableButtons(contactAddButton, contactAddLabel);
    }

    public void setPendingVideoShow(boolean v) {
        this.pendingVideoShow = v;
    }

    /**
     * A change to type 1 shows the video frame and labels, enables video mute, and shows transfer
     * or the keyboard toggle by the DM flag. Afterwards, for any type, the current speaker
     * selection is saved into speakerDefaultOn, audio button first, so the next applySpeakerState
     * reuses it.
     */
    @Override
    protected void onCallTypeChanged(CallSession session, int newType, int oldType) {
        super.onCallTypeChanged(session, newType, oldType);
        LogApi.d("---->onCallTypeChanged", "--->newType: " + newType);
        switch (newType) {
            case 1:
                showVideoMuteFrame();
                showVideoLabels();
                bindVideoMute();
                if ("1".equals(SysApi.getDMConfig("./HuaweiExt/Common/SupportCallSwitchFlag"))) {
                    showVideoTransferFrame();
                } else {
                    showVideoKeyboardButton();
                }
            default:
                break;
        }
        if (audioSpeakerButton != null) {
            setSpeakerDefaultOn(audioSpeakerButton.isSelected());
        } else if (videoSpeakerButton != null) {
            setSpeakerDefaultOn(videoSpeakerButton.isSelected());
        }
    }
}
