/*
 * Runs the video call screen for both one-to-one calls and multiparty calls that ride on a
 * meeting, choosing between them by the global audio mode in CallAppModule (2 versus any other
 * value). initViews binds the layout. initData then reads the CallEntity and the upgrade flag from
 * the intent, finds or creates the call session, and fills the top, bottom and content fragments.
 * For a multiparty call, the meeting callbacks form a chain: login to the meeting manager,
 * optionally list and display a template, schedule, log in to the meeting, and finally build the
 * participant list at login stage 3. Call status and type callbacks either hand over to the audio
 * call activity or finish this one. The handler, callSessionHolder, meeting, participants and the
 * single warning popup are shared by all of these paths.
 */
package com.huawei.rcs.modules.call;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.meeting.Meeting;
import com.huawei.rcs.meeting.MeetingBaseApi;
import com.huawei.rcs.meeting.MeetingEventBaseInfo;
import com.huawei.rcs.meeting.MeetingInfo;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingTemplate;
import com.huawei.rcs.meeting.MeetingWebLoginRsp;
import com.huawei.rcs.meeting.Participant;
import com.huawei.rcs.modules.assist.widget.BindMenuListener;
import com.huawei.rcs.modules.assist.widget.ContactMenuWindow;
import com.huawei.rcs.modules.call.adapter.ADA_MultiVideoCallContact;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;
import com.huawei.rcs.modules.call.widget.XSPShowVideo;
import com.huawei.rcs.modules.contacts.ACT_AddCallMemberMultiSelect;
import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.service.OrientationDetector;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.DensityUtil;
import com.huawei.xs.widget.base.util.NotificationUtil;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.base.util.ToastHolder;
import com.huawei.xs.widget.call.manager.CallSessionManager;
import com.huawei.xs.widget.call.service.CallSessionInfo;
import com.huawei.xs.widget.contacts.db.DBContacts;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频通话
 */
@SuppressLint("InflateParams")
public class ACT_CallVideoCall extends ACT_CallBase
{
    private static final String TAG = "ACT_CallVideoCall";
    
    /**
     * Read once at class initialisation; if the property is not an integer string, parseInt throws
     * and the class cannot load.
     */
    public static final int animationDuration = Integer.parseInt(UTIL_Customize.getProperty("animation_duration"));
    
    /**
     * Registered with EventDispatcher for the member multi-select page each time
     * openAddMemberSelect runs.
     */
    private static final FrameItemFactory selectResultHandler = new CallVideoSelectResultHandler();
    
    /**
     * Main call content that showContactPanel slides off screen to make room for the participant
     * list.
     */
    RelativeLayout multiCallContentLayout;
    
    /**
     * Created in initTopFragment; shows status text and the title built from peer names, and opens
     * the member list once initContactList has wired it.
     */
    FRA_CallTopInfo topTitleFrame;
    
    /**
     * Created lazily by showWarningPopup and set back to null by dismissTips, so the next tip
     * after a dismiss builds a fresh popup.
     */
    PopupWindow popupWindow;
    
    /**
     * Built in initData with menuListener so that menu choices in the invite list reach this
     * activity.
     */
    ContactMenuWindow contactMenu;
    
    /**
     * Filled lazily from the screen width on the first showContactPanel; hideContactPanel reuses
     * it, so it stays 0 (no movement) if the panel was never shown.
     */
    private int slideDistance;
    
    private FrameLayout topFrame;
    
    private FrameLayout bottomFrame;
    
    /**
     * Made visible when a matching session of type 0 reaches status 0, just before the delayed
     * finish.
     */
    private ImageView termCallBackground;
    
    /**
     * The four slide animations are built once in initAnimations; toggleFrames picks one from each
     * pair according to the frame's current visibility.
     */
    private Animation slideInFromTop;
    
    private Animation slideOutToTop;
    
    private Animation slideInFromBottom;
    
    private Animation slideOutToBottom;
    
    /**
     * Created in initData, enabled in onResume, and disabled in onPause and when the call ends in
     * handleCallAccepted.
     */
    private OrientationDetector orientationDetector;
    
    /**
     * Current call, taken from CallSessionManager, created by CallMeetingHelper.initCall, or
     * wrapped from an incoming conference session; several methods dereference it without a null
     * check.
     */
    CallSessionInfo callSessionHolder;
    
    /**
     * Deserialised from the launching intent in initData; it supplies the call type and peer
     * numbers used for meeting scheduling and titles.
     */
    private CallEntity callEntity;
    
    /**
     * At most one of the three bottom menus below is non-null: each show*Menu method nulls the
     * other two before creating its own.
     */
    private FRA_CallVideoCall videoCallFragment;
    
    private FRA_CallIncomingVideoCallMenu incomingVideoMenu;
    
    private FRA_CallOutgoingCallMenu outgoingCallMenu;
    
    private FRA_CallOutgoingMultiVideoCallMenu outgoingMultiVideoMenu;
    
    /**
     * Set from loginMeeting after scheduling and again from onMeetingJoined; member invites,
     * participant refresh and the offline close path read its id.
     */
    Meeting meeting;
    
    // 主持人会议密码
    private String chairPassword;
    
    /**
     * True when an existing audio session was asked to add video in initCallSession; it selects
     * the status text and the pending-video flag on the outgoing menu.
     */
    private boolean upgradingToVideo = false;
    
    /**
     * Taken from the intent; when true, initData queues a delayed handler message with what 0 that
     * cancelAutoReject later removes.
     */
    private boolean upToVideoInvitation = false;
    
    int pendingState = 0;
    
    /**
     * Set whenever a tip popup is shown, cleared only by dismissTips.
     */
    boolean clickTooFrequent = false;
    
    /**
     * Makes the mute click analytics report fire at most once per activity instance.
     */
    private boolean muteReported;
    
    /**
     * Time at which the transfer-done popup appeared; onCallTransferTermedChanged uses it to keep
     * the popup up for at least 3000 ms in total.
     */
    private long transferStartTime = 0;
    
    /**
     * Read together with noCameraPermission when the status changes to 0; both are reset in
     * onDestroy.
     */
    protected boolean permissionDenied = false;
    
    protected boolean noCameraPermission = false;
    
    /**
     * Guards startAudioCallActivity so that the audio page is started and this activity finished
     * only once, even when several callbacks request it.
     */
    private boolean audioCallStarted = false;
    
    /**
     * Receives messages with what 0, 3, 4 and 101 posted from this class; clearTips,
     * handleCallAccepted and onDestroy drop all of them at once.
     */
    final android.os.Handler handler = new CallVideoHandler(this);
    
    /**
     * Shared by the multiparty menu and the video content fragment so that their events reach the
     * same receiver.
     */
    XSEventListener eventListener = new CallVideoEventReceiver(this);
    
    // 邀请成员列表中菜单响应事件
    final BindMenuListener menuListener = new CallVideoContactSelectListener(this);
    
    // 底部菜单响应事件
    private final OnClickListener keyboardShowListener = new CallVideoKeyboardShowListener(this);
    
    // 底部转接按钮响应事件
    private final OnClickListener transferButtonListener = new CallVideoTransferButtonClickListener(this);
    
    // 底部键盘隐藏键响应事件
    private final OnClickListener keyboardHiddenClickListener = new CallVideoKeyboardHiddenListener(this);
    
    // 底部静音响应事件
    private final OnClickListener muteReportListener = new CallVideoMuteReportListener(this);
    
    /**
     * Attached both to the multiparty menu's add button and to the right icon of the participant
     * list.
     */
    private final OnClickListener addMemberListener = new CallVideoAddMemberListener(this);
    
    // 相机或者网络异常
    private final BroadcastReceiver mediaErrorReceiver = new CallVideoMediaErrorReceiver(this);
    
    /**
     * Kept uninflated until the meeting login reaches stage 3; a ViewStub can be inflated only
     * once, so initContactList must run at most once.
     */
    private ViewStub contactListStub;
    
    private LinearLayout multiCallContactLayout;
    
    private TextView memberCountText;
    
    private ListView contactListView;
    
    private ADA_MultiVideoCallContact contactAdapter;
    
    /**
     * Raw participant list from MeetingBaseApi; updateMemberCount shows its size minus one.
     */
    private List participants;
    
    private ImageButton leftIconButton;
    
    private ImageButton rightIconButton;
    
    private final OnClickListener hideMemberListListener = new CallVideoHideMemberListListener(this);
    
    /**
     * Only the single-party outgoing menu has a dialpad, so this does nothing while the incoming
     * or multiparty menu is shown; the video is released while the keyboard covers the screen.
     */
    final void showKeyboardWithTitle()
    {
        if (outgoingCallMenu == null || videoCallFragment == null)
        {
            return;
        }
        
        outgoingCallMenu.showKeyboard(topTitleFrame.getTitleView());
        videoCallFragment.releaseVideo();
    }
    
    /**
     * Slides the content left by the full width while the list comes in from the right, 400 ms
     * each; with a 1080 px screen the content moves from 0 to -1080 and the list from 1080 to 0.
     * Visibility is set straight after startAnimation, and the animation still plays.
     */
    final void showContactPanel()
    {
        if (slideDistance <= 0)
        {
            slideDistance = DensityUtil.getScreenWidth(mContext);
        }
        TranslateAnimation trans = new TranslateAnimation(0, -slideDistance, 0, 0);
        trans.setDuration(400);
        multiCallContentLayout.startAnimation(trans);
        multiCallContentLayout.setVisibility(View.GONE);
        TranslateAnimation trans2 = new TranslateAnimation(slideDistance, 0, 0, 0);
        trans2.setDuration(400);
        multiCallContactLayout.startAnimation(trans2);
        multiCallContactLayout.setVisibility(View.VISIBLE);
        
    }
    
    /**
     * Each startAnimation reads the visibility before the matching setVisibility flips it, so the
     * order of each pair matters: a hidden frame slides in, a shown one slides out. Video
     * rendering is then enabled only while the top frame is visible.
     */
    private void toggleFrames()
    {
        topFrame.startAnimation((View.GONE == topFrame.getVisibility() ? slideInFromTop : slideOutToTop));
        topFrame.setVisibility((View.GONE == topFrame.getVisibility() ? View.VISIBLE : View.GONE));
        bottomFrame.startAnimation((View.GONE == bottomFrame.getVisibility() ? slideInFromBottom : slideOutToBottom));
        bottomFrame.setVisibility((View.GONE == bottomFrame.getVisibility() ? View.VISIBLE : View.GONE));
        if (topFrame.getVisibility() == View.VISIBLE)
        {
            videoCallFragment.setVideoEnabled(true);
        }
        else if (topFrame.getVisibility() == View.GONE)
        {
            videoCallFragment.setVideoEnabled(false);
        }
    }
    
    /**
     * Passing -1 leaves out the old-type extra on the audio call intent.
     */
    public final void startAudioCall()
    {
        startAudioCallActivity(-1);
    }
    
    final void showTooFrequentTips()
    {
        clickTooFrequent = true;
        showWarningPopup(R.string.str_calling_click_too_frequent_tips, View.GONE);
        popupWindow.showAtLocation((View) findViewById(R.id.content_frame_view), Gravity.CENTER, 0, 0);
    }
    
    /**
     * Removes every pending handler message, including the auto-reject and transfer timers, before
     * hiding the popup.
     */
    final void clearTips()
    {
        handler.removeCallbacksAndMessages(null);
        dismissTips();
    }
    
    /**
     * The popup is dropped only when it is showing; an existing but hidden popup is kept and
     * reused by updateWarningPopup.
     */
    final void dismissTips()
    {
        if (popupWindow != null && popupWindow.isShowing())
        {
            popupWindow.dismiss();
            popupWindow = null;
        }
        clickTooFrequent = false;
    }
    
    private void unregisterMediaErrorReceiver()
    {
        LocalBroadcastManager.getInstance(mContext.getApplicationContext()).unregisterReceiver(mediaErrorReceiver);
    }
    
    /**
     * Invites the numbers returned by the selector into the current meeting (meeting must already
     * be set) and adds the returned participant ids to the adapter if the list exists.
     */
    private void handleMemberSelectResult(Intent data)
    {
        ArrayList<String> addedMembers = data.getStringArrayListExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS");
        List<Long> addedParticipants = CallMeetingHelper.inviteParticipants(meeting.getMeetingId(), addedMembers);
        if (contactAdapter != null)
        {
            contactAdapter.addParticipantIds(addedParticipants);
        }
    }
    
    /**
     * Transfers the call unattended to the given number, then shows the done tip and posts message
     * 3 after 3000 ms; transferStartTime lets a later transfer result shorten that wait.
     */
    void completeTransfer(String txt)
    {
        if (isFinishing())
        {
            return;
        }
        
        if (callSessionHolder != null)
        {
            CallSession xsbCallSession = callSessionHolder.getCallSession();
            if (xsbCallSession != null)
            {
                xsbCallSession.callUnattendedTransfer(txt);
            }
        }
        
        clickTooFrequent = true;
        showWarningPopup(R.string.str_transfer_result_done, View.GONE);
        popupWindow.showAtLocation((View) findViewById(R.id.content_frame_view), Gravity.CENTER, 0, 0);
        handler.sendEmptyMessageDelayed(3, 3000);
        transferStartTime = System.currentTimeMillis();
    }
    
    /**
     * Inflates with a null root because a PopupWindow has no parent view, and sizes the popup to
     * wrap its content.
     */
    private void createWarningPopup(int txtid, int progressVisibility)
    {
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.call_video_network_warnning_layout,
                null);
        ProgressBar pb_progressBarStyleSmall = (ProgressBar) contentView.findViewById(R.id.pb_progressBarStyleSmall);
        pb_progressBarStyleSmall.setVisibility(progressVisibility);
        TextView tv_tips_message = (TextView) contentView.findViewById(R.id.tv_tips_message);
        tv_tips_message.setText(txtid);
        popupWindow = new PopupWindow();
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
    }
    
    /**
     * rotation is a Surface constant 0 to 3, converted to degrees for the renderer, e.g.
     * ROTATION_270 (3) gives 270. The 90 and 270 cases rotate the button images and camera; 0 and
     * 180 use the update methods instead.
     */
    void applyVideoRotation(int rotation)
    {
        CallApi.setVideoRenderRotate(rotation * 90);
        XSPShowVideo videoView = videoCallFragment.getVideoView();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
        {
            if (outgoingMultiVideoMenu != null)
            {
                outgoingMultiVideoMenu.rotateButtonImages(rotation);
            }
            
            if (videoView != null)
            {
                videoView.updateCameraRotationAt(rotation);
            }
        }
        else
        {
            if (outgoingMultiVideoMenu != null)
            {
                outgoingMultiVideoMenu.updateButtonImages(rotation);
            }
            
            if (videoView != null)
            {
                videoView.updateRotation(rotation);
            }
        }
    }
    
    /**
     * Requires popupWindow to exist; it rewrites the text and spinner of the current content view
     * in place.
     */
    final void updateWarningPopup(int txtid, int progressVisibility)
    {
        LinearLayout contentView = (LinearLayout) popupWindow.getContentView();
        ProgressBar pb_progressBarStyleSmall = (ProgressBar) contentView.findViewById(R.id.pb_progressBarStyleSmall);
        pb_progressBarStyleSmall.setVisibility(progressVisibility);
        TextView tv_tips_message = (TextView) contentView.findViewById(R.id.tv_tips_message);
        tv_tips_message.setText(txtid);
    }
    
    /**
     * Starts the audio call page through an intent action and finishes this activity; a
     * non-negative currentType is forwarded as the previous session type.
     */
    private void startAudioCallActivity(int currentType)
    {
        LogApi.d(TAG, "startAudioCallActivity:: start AudioCall Activity finish");
        if (audioCallStarted)
        {
            LogApi.d(TAG, "startAudioCallActivity:: this is second start AudioCallActivity does not to do!");
            return;
        }
        audioCallStarted = true;
        Intent intent = new Intent("com.huawei.rcs.modules.call.ACTION_CALL_INCOMING");
        intent.putExtra("from", TAG);
        intent.putExtra("to", "ITF_Call.ACTION_CALL_INCOMING->ACT_CallAudioCall");
        if (currentType >= 0)
        {
            intent.putExtra("call_session_old_type", currentType);
        }
        startActivity(intent);
        finish();
    }
    
    /**
     * Uses a new Handler rather than the activity's handler, so clearTips and onDestroy do not
     * cancel this 500 ms finish.
     */
    private void finishAfterDelay()
    {
        new Handler().postDelayed(new CallVideoDelayFinishRunnable(this), 500);
    }
    
    /**
     * Only an audio-type session (type 0) switches to the audio page when alerting; other types
     * stay on this screen.
     */
    private void handleCallAlerting(CallSession session)
    {
        if (session.getType() == 0)
        {
            LogApi.d(TAG, "onCallAlerting");
            startAudioCall();
        }
    }
    
    /**
     * The result handler is registered before the selector opens so that the selection can be
     * delivered back; the current peer numbers are passed in.
     */
    final void openAddMemberSelect()
    {
        EventDispatcher.getInstance().register(ACT_AddCallMemberMultiSelect.class, selectResultHandler);
        ContactPageJumper.openMembersSelector(this,
                0,
                65535,
                CallMeetingHelper.getPeerNumbers(participants));
    }
    
    /**
     * Frames toggle only for the multiparty menu or a single outgoing menu whose keyboard is
     * closed; the incoming menu never toggles them.
     */
    final void toggleVideoMenu()
    {
        if ((outgoingCallMenu != null && !outgoingCallMenu.isKeyboardShown()) || outgoingMultiVideoMenu != null)
        {
            toggleFrames();
            videoCallFragment.getVideoView().toggleSwitchLayout();
        }
    }
    
    /**
     * Resolves the title name from the contact cache, then the contacts database, then the
     * session's display name. Only a name found in the cache or database is written back to the
     * cache; video stops after the keyboard closes.
     */
    final void hideKeyboardWithTitle()
    {
        if (outgoingCallMenu == null || videoCallFragment == null)
        {
            return;
        }
        
        outgoingCallMenu.hideKeyboard();
        ContactCache contactCache = ContactCache.getInstance();
        String displayName = contactCache.getName(callSessionHolder.getPeerNumber());
        if (TextUtils.isEmpty(displayName))
        {
            ContactsItemInfo contactInfo = DBContacts.lookForContact(callSessionHolder.getPeerNumber());
            if (contactInfo != null)
            {
                displayName = contactInfo.getName();
            }
        }
        if (TextUtils.isEmpty(displayName))
        {
            displayName = callSessionHolder.getDisplayName();
        }
        else
        {
            contactCache.putName(callSessionHolder.getPeerNumber(), displayName);
        }
        topTitleFrame.setTitleText(displayName);
        videoCallFragment.stopVideo();
    }
    
    /**
     * Reverses showContactPanel using the stored slideDistance, bringing the content back and
     * sliding the list out to the right.
     */
    final void hideContactPanel()
    {
        TranslateAnimation trans = new TranslateAnimation(-slideDistance, 0, 0, 0);
        trans.setDuration(400);
        multiCallContentLayout.startAnimation(trans);
        multiCallContentLayout.setVisibility(View.VISIBLE);
        TranslateAnimation trans2 = new TranslateAnimation(0, slideDistance, 0, 0);
        trans2.setDuration(400);
        multiCallContactLayout.startAnimation(trans2);
        multiCallContactLayout.setVisibility(View.GONE);
    }
    
    /**
     * Distances are fractions of each frame's own size: -1 starts or ends one full height above, 1
     * one full height below, so a 200 px top frame slides in from 200 px above.
     */
    private void initAnimations()
    {
        slideInFromTop = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        slideInFromTop.setDuration(animationDuration);
        slideOutToTop = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        slideOutToTop.setDuration(animationDuration);
        
        slideInFromBottom = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        slideInFromBottom.setDuration(animationDuration);
        slideOutToBottom = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        slideOutToBottom.setDuration(animationDuration);
    }
    
    /**
     * Adds the title fragment, then sets its status text. For status 4 the text depends on
     * upgradingToVideo; when the audio mode is not 2, a multiparty calling status and the joined
     * peer names from callEntity override it.
     */
    private void initTopFragment()
    {
        // 填入上侧的FRA
        topTitleFrame = new FRA_CallTopInfo();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.top_frame_view, topTitleFrame, "FRA_CallTopFrame")
                .commitAllowingStateLoss();
        
        if (callSessionHolder != null && 4 == callSessionHolder.getCallSession().getStatus())
        {
            topTitleFrame.showStatusText(getString(upgradingToVideo ? R.string.str_call_callinfo_status_001
                    : R.string.str_call_callinfo_status_003));
        }
        
        if (2 != CallAppModule.getInstance().getAudioMode())
        {
            topTitleFrame.showStatusText(getString(R.string.str_call_status_calling_004_001));
            topTitleFrame.setTitleText(CallMeetingHelper.joinDisplayNames(callEntity.getPeerNumberList()));
        }
    }
    
    /**
     * Without a current holder: no entity finishes; call type 102 creates the session directly;
     * otherwise a meeting-manager login is started, with result 1 finishing and anything else
     * setting audio mode 0. With a holder, an audio session not opened from an upgrade invitation
     * requests video, and any other session only prepares video. finish() does not return early,
     * so initData keeps running after it.
     */
    private void initCallSession()
    {
        callSessionHolder = CallSessionManager.getCurrentHolder();
        if (null == callSessionHolder)
        {
            LogApi.d(TAG, "Get xsbCallSession is null,need create by myself!");
            if (null == callEntity)
            {
                LogApi.d(TAG, "initCallParamEntity is null,return!");
                finish();
            }
            else if (102 == callEntity.getCallType())
            {
                callSessionHolder = CallMeetingHelper.initCall(mContext, callEntity);
            }
            else if (1 == CallMeetingHelper.loginMeetingManager())
            {
                LogApi.d(TAG, "loginMeetingManager operate failed");
                finish();
            }
            else
            {
                CallAppModule.getInstance().setAudioMode(0);
            }
        }
        else
        {
            CallSession xsbCallSession = callSessionHolder.getCallSession();
            if (xsbCallSession != null)
            {
                if (xsbCallSession.getType() == 0 && !upToVideoInvitation)
                {
                    upgradingToVideo = true;
                    xsbCallSession.addVideo();
                }
                else
                {
                    xsbCallSession.prepareVideo();
                }
            }
        }
        
    }
    
    /**
     * Runs once the meeting login reaches stage 3: it inflates the stub, wires the hide and add
     * buttons, binds the adapter to the current participants, and lets the title open the list.
     */
    private void initContactList()
    {
        contactListStub.inflate();
        multiCallContactLayout = (LinearLayout) findViewById(R.id.layout_multi_call_contact_list);
        multiCallContactLayout.setBackgroundResource(R.drawable.call_multi_video_participant_list_bg);
        leftIconButton = (ImageButton) findViewById(R.id.imgbtn_left_icon);
        rightIconButton = (ImageButton) findViewById(R.id.imgbtn_right_icon);
        leftIconButton.setOnClickListener(hideMemberListListener);
        rightIconButton.setOnClickListener(addMemberListener);
        contactListView = (ListView) findViewById(R.id.listview_multi_call_contact);
        memberCountText = (TextView) findViewById(R.id.txt_size_of_list);
        
        contactAdapter = new ADA_MultiVideoCallContact(mContext, participants);
        contactListView.setAdapter(contactAdapter);
        
        topTitleFrame.setContactListClickListener(new CallVideoMemberListListener(this));
    }
    
    /**
     * Audio mode other than 2 gets the multiparty menu; otherwise an outgoing call or a session at
     * status 4 gets the outgoing menu, and everything else gets the incoming menu.
     * callSessionHolder must be non-null on the mode-2 path.
     */
    private void initFragments()
    {
        initTopFragment();
        
        if (2 != CallAppModule.getInstance().getAudioMode())
        {
            showOutgoingMultiMenu();
        }
        else if (callSessionHolder.isOutgoingCall() || 4 == callSessionHolder.getCallSession().getStatus())
        {
            showOutgoingMenu();
        }
        else
        {
            showIncomingMenu();
        }
        
        // 填入主区域的FRA
        showVideoContent();
        
    }
    
    private void showIncomingMenu()
    {
        outgoingCallMenu = null;
        outgoingMultiVideoMenu = null;
        incomingVideoMenu = new FRA_CallIncomingVideoCallMenu();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.bottom_frame_view,
                        incomingVideoMenu,
                        "FRA_VideoIncomingCallBottomFrame")
                .commitAllowingStateLoss();
    }
    
    /**
     * Status text is set only while the title fragment is resumed; the audio mode returns to 2
     * before finishing so that later screens see the one-to-one default.
     */
    private void showMeetingInitFailed()
    {
        if (topTitleFrame != null && topTitleFrame.isResumed())
        {
            topTitleFrame.showStatusText(getString(R.string.str_meeting_init_failed));
        }
        
        CallAppModule.getInstance().setAudioMode(2);
        finish();
    }
    
    /**
     * Arguments must be set before the transaction commits; the transfer button gets a listener
     * only when the device config flag equals "1".
     */
    private void showOutgoingMenu()
    {
        incomingVideoMenu = null;
        outgoingMultiVideoMenu = null;
        outgoingCallMenu = new FRA_CallOutgoingCallMenu();
        
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.huawei.rcs.modules.call.biz.BIZ_Call.EXTRAS_IS_UP_TO_VIDEO_INVITATION", upToVideoInvitation);
        outgoingCallMenu.setArguments(bundle);
        
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.bottom_frame_view,
                        outgoingCallMenu,
                        "FRA_OutgoingCallBottomFrame")
                .commitAllowingStateLoss();
        
        outgoingCallMenu.setPendingVideoShow(upgradingToVideo);
        
        outgoingCallMenu.setVideoKeyboardListener(keyboardShowListener);
        if ("1".equals(SysApi.getDMConfig("./HuaweiExt/Common/SupportCallSwitchFlag")))
        {
            outgoingCallMenu.setTransferListener(transferButtonListener);
        }
        outgoingCallMenu.setKeyboardHiddenListener(keyboardHiddenClickListener);
        outgoingCallMenu.setMuteListener(muteReportListener);
    }
    
    /**
     * Replaces any single-party menu with the multiparty one and wires add, mute and generic
     * events.
     */
    private void showOutgoingMultiMenu()
    {
        incomingVideoMenu = null;
        outgoingCallMenu = null;
        outgoingMultiVideoMenu = new FRA_CallOutgoingMultiVideoCallMenu();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.bottom_frame_view,
                        outgoingMultiVideoMenu,
                        "FRA_CallOutgoingMultiVideoCallMenu")
                .commitAllowingStateLoss();
        outgoingMultiVideoMenu.setAddClickListener(addMemberListener);
        outgoingMultiVideoMenu.setMuteClickListener(muteReportListener);
        outgoingMultiVideoMenu.setXsEventListener(eventListener);
    }
    
    /**
     * The event listener is set before the commit so that it is in place when the fragment
     * attaches.
     */
    private void showVideoContent()
    {
        videoCallFragment = new FRA_CallVideoCall();
        videoCallFragment.setXsEventListener(eventListener);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame_view,
                        videoCallFragment,
                        "FRA_VideoCallContentFrame")
                .commitAllowingStateLoss();
        
    }
    
    final void recordMuteOperation()
    {
        if (!muteReported)
        {
            muteReported = true;
            AnalysisReporter.reportClickCount1(this, "Call_VideoCalling_Operation", "Mute");
        }
    }
    
    /**
     * Relies on initContactList having bound memberCountText; e.g. four participants format the
     * string with 3.
     */
    final void updateMemberCount()
    {
        if (participants != null)
        {
            String str = getString(R.string.str_member_list);
            memberCountText.setText(String.format(str, participants.size() - 1));
        }
    }
    
    /**
     * Reloads participants from the meeting API, pushes them to the adapter if one exists, and
     * rebuilds the title from their peer numbers.
     */
    private void refreshParticipants()
    {
        participants = MeetingBaseApi.getCurPartsInfo(meeting.getMeetingId());
        if (contactAdapter != null)
        {
            contactAdapter.setParticipants(participants);
        }
        
        topTitleFrame.setTitleText(CallMeetingHelper.joinDisplayNames(CallMeetingHelper.getPeerNumbers(participants)));
    }
    
    /**
     * Installs a fresh listener on the detector; called when a video session starts talking and
     * when the type changes to video.
     */
    private void registerOrientationListener()
    {
        // register orientation listener
        orientationDetector.setListener(new CallVideoProgressListener(this));
    }
    
    /**
     * Drops the delayed what-0 message queued in initData, logging whether one was still pending.
     */
    private void cancelAutoReject()
    {
        LogApi.d(TAG,
                " removeMessages:: MSG_WHAT_AUTO_REJECT_UPVIDEO_INVITATION "
                        + handler.hasMessages(0));
        handler.removeMessages(0);
    }
    
    /**
     * Listens only on the app-local broadcast bus for the media error action.
     */
    private void registerMediaErrorReceiver()
    {
        LocalBroadcastManager.getInstance(mContext.getApplicationContext()).registerReceiver(mediaErrorReceiver,
                new IntentFilter("com.huawei.rcs.call.MEDIA_ERROR"));
    }
    
    /**
     * Type 0 goes to the audio page. For type 1, mode 2 replaces the incoming menu with the
     * outgoing one if needed, any other mode is set to 1, and orientation tracking starts; other
     * types do nothing.
     */
    private void handleSessionTalking(CallSession xsbCallSession)
    {
        switch (xsbCallSession.getType())
        {
            case 0:
                LogApi.d(TAG, "onCallTalking::CallSession.TYPE_AUDIO");
                startAudioCall();
                break;
            case 1:
                if (CallAppModule.getInstance().getAudioMode() == 2)
                {
                    if (outgoingCallMenu == null)
                    {
                        showOutgoingMenu();
                    }
                }
                else
                {
                    CallAppModule.getInstance().setAudioMode(1);
                }
                // register orientation listener
                registerOrientationListener();
                break;
        }
    }
    
    /**
     * Events for other sessions are ignored. For ours, global state is reset (audio mode 2,
     * speaker on by default), orientation and pending messages stop, and the screen closes after
     * 500 ms.
     */
    private void handleCallAccepted(CallSession session)
    {
        if (callSessionHolder == null
                || callSessionHolder.getSessionId() != session.getSessionId())
        {
            return;
        }
        
        if (session.getType() == 0)
        {
            termCallBackground.setVisibility(View.VISIBLE);
        }
        
        CallAppModule.getInstance().setAudioMode(2);
        FRA_CallOutgoingCallMenu.setSpeakerDefaultOn(true);
        orientationDetector.disable();
        handler.removeCallbacksAndMessages(null);
        finishAfterDelay();
    }
    
    /**
     * Posted when the screen is left without finishing; the single-top intent brings this activity
     * back. Name lookup runs cache, then database, then session, with null checks on the holder;
     * the cache is written only when the resolved name differs from the cached one. An empty name
     * selects the multiparty notification text.
     */
    private void sendHideNotification()
    {
        Intent notificationIntent = new Intent();
        notificationIntent.setAction("com.huawei.rcs.modules.call.ACTION_OPEN_VIDEO_CALL");
        notificationIntent.setData(Uri.parse("content://com/huawei/rcs/modules/call/ACT_CallVideoCall"));
        LogApi.d(TAG, " sendNotification::send Notification ....");
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        
        ContactCache contactCache = ContactCache.getInstance();
        String cachedName = callSessionHolder == null ? null : contactCache.getName(callSessionHolder.getPeerNumber());
        String displayName = cachedName;
        if (TextUtils.isEmpty(cachedName) && callSessionHolder != null)
        {
            ContactsItemInfo contactInfo = DBContacts.lookForContact(callSessionHolder.getPeerNumber());
            if (contactInfo != null)
            {
                displayName = contactInfo.getName();
            }
        }
        if (TextUtils.isEmpty(displayName))
        {
            displayName = callSessionHolder == null ? null : callSessionHolder.getDisplayName();
        }
        else if (!displayName.equals(cachedName))
        {
            contactCache.putName(callSessionHolder.getPeerNumber(), displayName);
        }
        String msg = TextUtils.isEmpty(displayName)
                ? getString(R.string.str_calling_multi_hide_notification)
                : getString(R.string.str_calling_video_hide_notification, displayName);
        NotificationUtil.show(this,
                notificationIntent,
                R.drawable.common_logo_notify,
                getString(R.string.str_app_name_001),
                msg);
    }

	@Override
	protected void initListeners() {
	}

	/**
	 * Reuses the one popup when it exists so that repeated tips replace the text instead of
	 * stacking windows.
	 */
	public void showWarningPopup(int txtid, int progressVisibility) {
		if (popupWindow == null)
        {
            createWarningPopup(txtid, progressVisibility);
        }
        else
        {
            updateWarningPopup(txtid, progressVisibility);
        }
	}

	/**
	 * Non-zero result aborts the meeting setup; otherwise the chair password is kept for the
	 * offline close path, and logging in to the scheduled meeting yields the Meeting object.
	 */
	@Override
	protected void onScheduleMeetingResponseArrived(int resultCode, MeetingInfo meetingInfo) {
		super.onScheduleMeetingResponseArrived(resultCode, meetingInfo);
        if (0 != resultCode)
        {
            LogApi.e(TAG, "onScheduleMeetingResponseArrived BIZ_Call.RESULT_SUCCESS !== resultCode");
            showMeetingInitFailed();
            return;
        }
        
        chairPassword = meetingInfo.getChairPassword();
        meeting = CallMeetingHelper.loginMeeting(meetingInfo.getMeetingId(),
                chairPassword);
	}

	/**
	 * On failure the video mode is set to 65535, which makes the next manager login list templates
	 * again; on success the template id is stored and the meeting is scheduled with the entity's
	 * peers.
	 */
	@Override
	protected void onDisplayMeetingTemplateResponseArrived(int resultCode, MeetingTemplate meetingTemplateDetail) {
		super.onDisplayMeetingTemplateResponseArrived(resultCode, meetingTemplateDetail);
		if (0 != resultCode)
        {
            LogApi.e(TAG, "onDisplayMeetingTemplateResponseArrived BIZ_Call.RESULT_SUCCESS !== resultCode");
            showMeetingInitFailed();
            CallAppModule.getInstance().setVideoMode(65535);
            return;
        }
        
        CallAppModule.getInstance().setVideoMode(meetingTemplateDetail.getTemplateId());
        CallMeetingHelper.scheduleMeeting(callEntity.getPeerNumberList());
	}

	/**
	 * With video mode 65535 no template is known yet, so templates are listed first; otherwise
	 * scheduling starts directly with the stored template.
	 */
	@Override
	protected void onLoginMeetingManagerResponseArrived(int resultCode, MeetingWebLoginRsp meetingWebLoginRsp) {
		super.onLoginMeetingManagerResponseArrived(resultCode, meetingWebLoginRsp);
        if (0 != resultCode)
        {
            LogApi.e(TAG, "onLoginMeetingManagerResponseArrived BIZ_Call.RESULT_SUCCESS != resultCode");
            showMeetingInitFailed();
            return;
        }
        
        if (65535 == CallAppModule.getInstance().getVideoMode())
        {
            MeetingManageApi.listTemplate();
        }
        else
        {
            CallMeetingHelper.scheduleMeeting(callEntity.getPeerNumberList());
        }
	}

	/**
	 * A null or empty list and a lookup result of 65535 both end the setup through
	 * showMeetingInitFailed; otherwise the chosen template is displayed, which leads to
	 * onDisplayMeetingTemplateResponseArrived.
	 */
	@Override
	protected void onListMeetingTemplateResponseArrived(int resultCode, List meetingTemplateDetails) {
		super.onListMeetingTemplateResponseArrived(resultCode, meetingTemplateDetails);
        if (0 != resultCode)
        {
            LogApi.e(TAG, "onListMeetingTemplateResponseArrived BIZ_Call.RESULT_SUCCESS != resultCode");
            showMeetingInitFailed();
            return;
        }
        
        if (null == meetingTemplateDetails || meetingTemplateDetails.isEmpty())
        {
            LogApi.e(TAG, "onListMeetingTemplateResponseArrived null == templateDetailInfos || templateDetailInfos.isEmpty()");
            showMeetingInitFailed();
            return;
        }
        
        final int templateId = CallMeetingHelper.findTemplateId(meetingTemplateDetails);
        if (65535 == templateId)
        {
            LogApi.e(TAG, "onListMeetingTemplateResponseArrived failed to get the valid template id");
            showMeetingInitFailed();
            return;
        }
        
        MeetingManageApi.displayTemplate(templateId);
	}

	/**
	 * Conference sessions are accepted at once with 1 and become the current holder; other
	 * incoming sessions are left to the base class.
	 */
	@Override
	protected void onCallIncoming(CallSession session) {
		super.onCallIncoming(session);
		if(session.isConf()){
			session.accept(1);
			callSessionHolder = new CallSessionInfo(session);
		}
	}

	/**
	 * Status 0 without camera permission finishes, opening the permission page in a new task
	 * unless permission was denied. Status 0 with permission runs handleCallAccepted; status 3 may
	 * switch to audio; status 4 starts the talking logic and posts message 101 after 5000 ms.
	 */
	@Override
	protected void onCallStatusChanged(CallSession session, int newStatus, int oldStatus) {
		super.onCallStatusChanged(session, newStatus, oldStatus);
        LogApi.d(TAG, "ACT_CallVideoCall::onCallStatusChanged\t  Call - newStatus:" + newStatus + "  oldStatus:"
                + oldStatus + "  sessionType:" + session.getType());

        switch (newStatus)
        {
            case 0:
                if (noCameraPermission)
                {
                    if (permissionDenied)
                    {
                        finish();
                        break;
                    }
                    
                    Intent intent = new Intent(mContext, ACT_ShowNoCameraPermission.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    break;
                }
                handleCallAccepted(session);
                break;
            case 3:// 回铃
            {
                handleCallAlerting(session);
                break;
            }
            case 4:// 连接状态
            {
                if (session.isConf())
                {
                    LogApi.d(TAG,
                            "ACT_CallVideoCall::onCallStatusChanged--->CallSession.STATUS_CONNECTED     call is multi video");
                }
                
                handleSessionTalking(session);
                
                handler.sendEmptyMessageDelayed(101, 5000);
                break;
            }
            default:
                break;
        }
	}

	@Override
	protected void onMeetingJoined(Meeting meeting) {
		super.onMeetingJoined(meeting);
		this.meeting = meeting;
	}

	/**
	 * Success clears the stored meeting id and password. Failure while offline stores them so the
	 * meeting can be closed later, then ends the call, or finishes if there is no session. Failure
	 * while online changes nothing.
	 */
	@Override
	protected void onCloseMeetingResponseArrived(MeetingEventBaseInfo meetingEventBaseInfo) {
		super.onCloseMeetingResponseArrived(meetingEventBaseInfo);
        if (0 == meetingEventBaseInfo.getCmdResult())
        {
            LogApi.d(TAG, "close meeting successfully, clear stored meeting info");
            PreferenceStore.getInstance(mContext, "com.huawei.rcs.common.APP_RCS").putString("com.huawei.rcs.modules.call.biz.CallSharedPreferenceKey.MULTI_VIDEO_CALL_ID", "");
            PreferenceStore.getInstance(mContext, "com.huawei.rcs.common.APP_RCS").putString("com.huawei.rcs.modules.call.biz.CallSharedPreferenceKey.MULTI_VIDEO_CALL_PASSWORD", "");
        }
        else if (false == SysApi.NetUtils.isNetworkAvailable(mContext))
        {
            LogApi.d(TAG, "Close multi video call failed due to network is disconnected. Store meeting info");
            
            PreferenceStore.getInstance(mContext, "com.huawei.rcs.common.APP_RCS").putString("com.huawei.rcs.modules.call.biz.CallSharedPreferenceKey.MULTI_VIDEO_CALL_ID", meeting.getMeetingId());
            PreferenceStore.getInstance(mContext, "com.huawei.rcs.common.APP_RCS").putString("com.huawei.rcs.modules.call.biz.CallSharedPreferenceKey.MULTI_VIDEO_CALL_PASSWORD", chairPassword);
            
            if (callSessionHolder != null)
            {
                callSessionHolder.getCallSession().terminate();
            }
            else
            {
                LogApi.e(TAG, "onCloseMeetingResponseArrived:: !NetUtils.isNetworkAvailable(mContext) && null == xsbCallSession");
                finish();
            }
        }
	}

	/**
	 * Any failed step aborts the setup; stage 3 loads the participants and builds the list UI.
	 */
	@Override
	protected void onMeetingLoginStageChanged(MeetingEventBaseInfo meetingEventBaseInfo, int stage) {
		super.onMeetingLoginStageChanged(meetingEventBaseInfo, stage);
        if (0 != meetingEventBaseInfo.getCmdResult())
        {
            LogApi.e(TAG, "onMeetingLoginStageChanged BIZ_Call.RESULT_SUCCESS != resultCode");
            showMeetingInitFailed();
            return;
        }
        
        if (3 == stage)
        {
            participants = MeetingBaseApi.getCurPartsInfo(meetingEventBaseInfo.getMeetingId());
            initContactList();
        }
	}

	/**
	 * The id is removed from the adapter's pending ids before the participant itself is updated in
	 * the list.
	 */
	@Override
	protected void onParticipantAdded(Participant participant) {
		super.onParticipantAdded(participant);
		if (contactAdapter != null)
        {
            contactAdapter.removeParticipantId(participant.getPartId());
            contactAdapter.updateParticipant(participant);
        }
	}

	@Override
	public CallSessionInfo getCallService() {
		return callSessionHolder;
	}

	/**
	 * Keeps the transfer tip visible for at least 3000 ms from completeTransfer: a result after
	 * 1200 ms waits 1800 ms, and one after 4000 ms gives -1000, clamped to 0. The already queued
	 * message 3 is removed first, and result code 3 posts message 4 instead of 3.
	 */
	@Override
	protected void onCallTransferTermedChanged(int resultCode) {
        if (isFinishing())
        {
            return;
        }
        
        LogApi.i(TAG, "onCallTransferTermedChanged resultCode=" + resultCode);
        handler.removeMessages(3);
        long diff = 3000 - (System.currentTimeMillis() - transferStartTime);
        
        switch (resultCode)
        {
            case 3:
                handler.sendEmptyMessageDelayed(4, Math.max(0, diff));
                break;
            
            default:
                handler.sendEmptyMessageDelayed(3, Math.max(0, diff));
                break;
        }
	}

	/**
	 * A cancelled type change returns to the audio page and stops the pending auto-reject.
	 */
	@Override
	protected void onCallTypeChangeCanceled(CallSession session) {
		super.onCallTypeChangeCanceled(session);
		LogApi.d(TAG, "onCallTypeChangeCanceled go to audio call page");
        cancelAutoReject();
        startAudioCall();
	}

	@Override
	protected void onParticipantsChanged(MeetingEventBaseInfo meetingEventBaseInfo) {
		super.onParticipantsChanged(meetingEventBaseInfo);
		refreshParticipants();
	}

	@Override
	protected void onParticipantUpdated(Participant participant) {
		super.onParticipantUpdated(participant);
		if (contactAdapter != null)
        {
            contactAdapter.removeParticipantId(participant.getPartId());
            contactAdapter.updateParticipant(participant);
        }
	}

	/**
	 * Cancel and confirm buttons each receive the dialog; the confirm listener also gets the
	 * participant list chosen for transfer.
	 */
	protected void showTransferConfirm(final List participantInfos)
    {
	    XSPAlertDialog confimDialog = new XSPAlertDialog(this);
	    String title = getString(R.string.str_base_title_tips);
	    String message = getString(R.string.str_transfer_tips_message);
	    String cancelButtonTxt = getString(R.string.str_base_action_cancel);
	    String okButtonTxt = getString(R.string.str_call_capacity_transfer_007_010);
	    confimDialog.showTwoButtonDialog(title, message, cancelButtonTxt,
                new CallVideoDialogClickListener(this, confimDialog),
                okButtonTxt,
                new CallVideoTransferChoiceClickListener(this, confimDialog, participantInfos),
                true);
    }

	/**
	 * Order matters: the upgrade invitation first clears any earlier auto-reject, then queues a
	 * new what-0 message (arg1 1010101) for 27000 ms. The session is set up before the fragments
	 * that read it. When the call is idle, no fragments or animations are built, and later UI
	 * methods that use them assume they exist.
	 */
	@Override
	protected void initData() {
		contactMenu = new ContactMenuWindow(ACT_CallVideoCall.this, menuListener);
		
        Intent intent = getIntent();
        callEntity = (CallEntity) intent.getSerializableExtra("INTENT_PARAM_CALL_ENTITY");
        upToVideoInvitation = intent.getBooleanExtra("com.huawei.rcs.modules.call.biz.BIZ_Call.EXTRAS_IS_UP_TO_VIDEO_INVITATION", false);
        if (upToVideoInvitation)
        {
            cancelAutoReject();
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = 1010101;
            /** 上升为视频请求在被叫方发起一定时间未选择则代表拒绝 */
            handler.sendMessageDelayed(msg, 27000);
        }
        initCallSession();
        orientationDetector = new OrientationDetector(mContext, 3);// 初始化OrientationDetector
        
        if (CallMeetingHelper.isCallIdle(this))
        {
            LogApi.d(TAG, "initDatas isCallIdle()");
        }
        else
        {
            initFragments();
            initAnimations();
        }
	}

	/**
	 * A rejected type change also returns to the audio page and stops the pending auto-reject.
	 */
	@Override
	protected void onCallTypeChangeRejected(CallSession session) {
		super.onCallTypeChangeRejected(session);
        LogApi.d(TAG, "onCallTypeChangeRejected go to audio call page");
        cancelAutoReject();
        startAudioCall();
	}

	/**
	 * A failed invite only shows a toast; success reloads the participants and the member count.
	 */
	@Override
	protected void onInviteParticipantsResponseArrived(MeetingEventBaseInfo meetingEventBaseInfo) {
		super.onInviteParticipantsResponseArrived(meetingEventBaseInfo);
        if (0 != meetingEventBaseInfo.getCmdResult())
        {
            ToastHolder.show(mContext, R.string.str_meeting_show_invite_meeting_member_failed_005_037);
        }
        else
        {
            refreshParticipants();
            updateMemberCount();
        }
	}

	/**
	 * The window flags let the call screen appear over the lock screen and dismiss the keyguard;
	 * the views found here are used by the slide, toggle and list methods.
	 */
	@Override
	protected void initViews() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        LogApi.d(TAG, "initViews.............");
        setContentView(R.layout.call_activity_001_video_call);
        multiCallContentLayout = (RelativeLayout) findViewById(R.id.layout_multi_call_content_main);
        topFrame = (FrameLayout) findViewById(R.id.top_frame_view);
        bottomFrame = (FrameLayout) findViewById(R.id.bottom_frame_view);
        termCallBackground = (ImageView) findViewById(R.id.term_call_bg);
        contactListStub = (ViewStub) findViewById(R.id.stub_contact_list_layout);
	}

	/**
	 * The holder is updated before branching. Type 0 moves to the audio page and passes the old
	 * type; type 1 cancels the auto-reject and starts orientation tracking.
	 */
	@Override
	protected void onCallTypeChanged(CallSession session, int type, int oldType) {
		super.onCallTypeChanged(session, type, oldType);
		callSessionHolder.update(session);
        switch (type)
        {
            case 0:
                cancelAutoReject();
                LogApi.d(TAG, "onCallTypeChanged:: CallSession.TYPE_AUDIO");
                startAudioCallActivity(oldType);
                break;
            case 1:
                cancelAutoReject();
                registerOrientationListener();
                break;
        }
	}

	/**
	 * Every finish path, including the internal ones, cancels the auto-reject timer here.
	 */
	@Override
	public void finish() {
		LogApi.d(TAG, "finish.............");
        cancelAutoReject();
        super.finish();
	}

	/**
	 * Only successful results are handled, and request code 0 carries the invited member numbers.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode)
        {
            return;
        }
        
        switch (requestCode)
        {
            // 邀请成员返回
            case 0:
                handleMemberSelectResult(data);
            break;
        }
	}

	/**
	 * Resets the global audio mode to 2 and the per-call flags so that a later instance starts
	 * clean, and removes the hidden-call notification and any queued messages.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
        unregisterMediaErrorReceiver();
        
        CallAppModule.getInstance().setAudioMode(2);
        
        NotificationUtil.cancel();
        handler.removeCallbacksAndMessages(null);
        audioCallStarted = false;
        noCameraPermission = false;
        permissionDenied = false;
        LogApi.d(TAG, "onDestroy.............");
	}

	/**
	 * The notification is shown only when the activity is paused without finishing, e.g. when the
	 * user leaves the call screen during a call.
	 */
	@Override
	public void onPause() {
		super.onPause();
        LogApi.d(TAG, "onPause.............");
        orientationDetector.disable();
        if (!isFinishing())
        {
            sendHideNotification();
        }
	}

	@Override
	public void onResume() {
		super.onResume();
        // The media error receiver is registered once per resume, replacing any earlier
        // registration, and unregistered in onDestroy.
        unregisterMediaErrorReceiver();
        registerMediaErrorReceiver();
        CallApi.setDtmfMode(false);
        LogApi.d(TAG, "onResume.............");
        // Orientation tracking resumes and the notification posted in onPause is removed now that
        // the screen is in front again.
        orientationDetector.enable();
        NotificationUtil.cancel();
	}

}
