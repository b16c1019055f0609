/*
 * Runs the in-call screen for audio calls in one-to-one, conference (multi-call) and three-party
 * modes. initData calls initCallSession, which picks the session holder, starts the proximity
 * sensor, copies the participant numbers, builds animations and then fills the top, middle and
 * bottom frames with fragments through initCallState. Callbacks from ACT_CallBase (status changes,
 * participant updates, transfer results, type upgrades) route into helpers that swap the bottom
 * menu fragment, update the member list adapter, or dim the frames and post CallAudioDelayFinish.
 * Many paths branch on UTIL_Customize.is3PTYOpen(): when it returns true, the member list and
 * participant callbacks are skipped and the three-party menu is used. The menu fields record which
 * bottom fragment was last placed, and restoreMenu and syncMenuState test them in a fixed order.
 */
package com.huawei.rcs.modules.call;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.call.ConferenceApi;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.action.HangupClickListener;
import com.huawei.rcs.modules.call.adapter.ADA_MultiCallContact;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;
import com.huawei.rcs.modules.call.biz.ClearCallHideNotificationService;
import com.huawei.rcs.modules.contacts.ACT_AddCallMemberMultiSelect;
import com.huawei.rcs.modules.contacts.ACT_AddCallMemberSingleSelect;
import com.huawei.rcs.modules.contacts.biz.CellularNetworkNotice;
import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.DensityUtil;
import com.huawei.xs.widget.base.util.NotificationUtil;
import com.huawei.xs.widget.call.manager.CallSessionManager;
import com.huawei.xs.widget.call.service.CallSessionInfo;
import com.huawei.xs.widget.call.service.XSDistanceSensor;
import com.huawei.xs.widget.contacts.db.DBContacts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Call state lives in callSessionHolder. Each fragment field keeps the instance last committed to
 * its frame, so listeners can be attached to it right after the replace transaction is queued.
 */
public class ACT_CallAudioCall extends ACT_CallBase {
    /**
     * Read once when the class loads; Integer.parseInt throws NumberFormatException if the
     * property is absent or not a decimal integer, and that failure aborts class initialization.
     */
    private static final int animationDuration = Integer.parseInt(UTIL_Customize.getProperty("animation_duration"));
    /**
     * Static, so one handler instance is shared by every instance of this activity;
     * openMultiSelect registers it with EventDispatcher for the multi-select page.
     */
    private static final FrameItemFactory multiSelectListener = new CallAudioResultHandler();

    /**
     * Replaced by initCallSession, by dialPhone when a new call starts, and created lazily in
     * onCallStatusChanged when still null. Most UI methods dereference it without a null check.
     */
    CallSessionInfo callSessionHolder;
    private ADA_MultiCallContact multiCallAdapter;
    
    private RelativeLayout backgroundLayout;
    private RelativeLayout multiCallContentLayout;

    private FrameLayout topFrame;
    private FrameLayout contentFrame;
    private FrameLayout bottomFrame;
    private ViewStub contactListStub;
    private LinearLayout multiCallContactLayout;
    private ImageButton leftIconButton;
    private ImageButton rightIconButton;
    private ListView contactListView;
    private TextView memberCountText;
    
    private FRA_CallTopInfo topInfoFragment;
    FRA_CallAudioMiddleInfo middleInfoFragment;
    private FRA_CallIncomingAudioCallMenu incomingMenu;
    private FRA_CallIncomingAudioCallForMenu incomingForMenu;
    private FRA_CallOutgoingCallMenu outgoingCallMenu;
    private FRA_CallOutgoingMultiCallMenu outgoingMultiCallMenu;
    FRA_CallOutgoingThreePTYCallMenu outgoingThreePtyMenu;
    
    /**
     * Horizontal slide distance in pixels for the member list; zero until showContactList first
     * sets it to the screen width.
     */
    private int slideDistance;
    private Animation slideInFromTopAnimation;
    private Animation slideOutToTopAnimation;
    private Animation slideInFromBottomAnimation;
    private Animation slideOutToBottomAnimation;
    /**
     * Created at most once per activity in initCallSession, and stopped in onPause when finishing
     * or in onDestroy.
     */
    private XSDistanceSensor distanceSensor;
    
    /**
     * Numbers of the current conference members; its size drives the member count text and the
     * selector limit. initCallSession replaces it with a copy, openMultiSelect with the holder's
     * list, and addMembers resets it to the single peer.
     */
    private List memberNumbers = new ArrayList();
    /**
     * Accumulates numbers that took part in the conference, so the call record saved on
     * termination lists all of them. initCallSession adds only numbers not already present, and
     * the list is cleared only after a record is saved.
     */
    private final List multiCallNumbers = new ArrayList();
    
    /**
     * When true, dialPhone transfers the current call to the picked number instead of starting a
     * new call.
     */
    boolean inTransfer = false;

    /**
     * These listeners are built once per activity, each given this activity, and reattached to
     * every new menu fragment, so swapping menus reuses the same listener objects.
     */
    private final View.OnClickListener onKeyboardShowClickListener = new CallAudioKeyboardShowListener(this);

    private final View.OnClickListener onKeyboardHiddenClickListener = new CallAudioKeyboardHiddenListener(this);

    private final View.OnClickListener onAddMembersClickListener = new CallAudioAddMembersListener(this);

    private final View.OnClickListener onHideCallClickListener = new CallAudioHideListener(this);

    private final View.OnClickListener onLeftIconClickListener = new CallAudioHideMemberListListener(this);

    private final View.OnClickListener onRightIconClickListener = new  CallAudioMultiSelectListener(this);

    /**
     * Given to multiCallAdapter in initContactList each time the adapter is rebuilt.
     */
    XSEventListener contactAdapterListener = new CallAudioInviteHandler(this);

    private final View.OnClickListener onAddCallClickListener = new CallAudioNewCallListener(this);

    private final View.OnClickListener onMultiAddClickListener = new CallAudioConferenceClickListener(this);

    /**
     * Registered for the single-select contact page in openNewCallMemberSelect.
     */
    FrameItemFactory frameCallback = new AudioCallContactPickListener(this);

    /**
     * Attached as the call-transfer listener of the one-to-one and three-party outgoing menus.
     */
    private final View.OnClickListener onSpeakerClickListener = new AttendedTransferClickListener(this);

    /**
     * Slides the main call content out to the left while the member list slides in from the right,
     * both over 400 ms. With a 1080-pixel screen the content moves from 0 to -1080 and the list
     * from 1080 to 0.
     */
    final void showContactList()
    {
        // Computed on the first call only; hideContactList reuses the same value for the reverse
        // motion.
        if(slideDistance <= 0)
        {
            slideDistance = DensityUtil.getScreenWidth(mContext);
        }

        TranslateAnimation tempAnim1 = new TranslateAnimation(0,-slideDistance,0,0);
        tempAnim1.setDuration(400);
        multiCallContentLayout.startAnimation(tempAnim1);
        multiCallContentLayout.setVisibility(View.GONE);

        TranslateAnimation tempAnim2 = new TranslateAnimation(slideDistance,0, 0, 0);
        tempAnim2.setDuration(400);
        multiCallContactLayout.startAnimation(tempAnim2);
        multiCallContactLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the screen to the one-to-one look: if the current holder's session has status 5 it
     * is unheld, the title is reset to the peer's name and the one-to-one menu is shown. With no
     * current holder it only logs.
     */
    private void restoreOutgoingDisplay() {
        CallSessionInfo holder = CallSessionManager.getCurrentHolder();
        if(holder == null){
            LogApi.d("CALL_CONF_STATUS_TERMED", "session is null");
        }
        else{
            if(5 == holder.getCallSession().getStatus()){
                holder.getCallSession().unHold();
            }
            String name = null;
            // The address-book display name wins; the holder's own display name is the fallback
            // when no contact is found or its name is empty.
            ContactsItemInfo info = DBContacts.lookForContact(callSessionHolder.getPeerNumber());
            if (info != null) {
                name = info.getDisplayName();
            }
            if (TextUtils.isEmpty(name)) {
                name = callSessionHolder.getDisplayName();
            }
            topInfoFragment.setTitleText(name);
            showOutgoingCallMenu();
            LogApi.d("CALL_CONF_STATUS_TERMED", "CALL_CONF_ERROR_CODE_CREATE_FAILED=====2222");
        }
    }
    
    /**
     * The callback is registered before the selector opens so the pick can reach frameCallback.
     * Request code 0 is never handled by onActivityResult, which acts only on 101.
     */
    final void openNewCallMemberSelect()
    {
        EventDispatcher.getInstance().register(ACT_AddCallMemberSingleSelect.class, frameCallback);
        AnalysisReporter.startPageSwitchSecondary("Enter_Select_CreatNew");
        ContactPageJumper.openMultiCallSelector(this, 0, null);
    }

    /**
     * Called with the selector activity, which is finished on both branches; a null phone returns
     * without finishing it. A new call strips spaces from the number, so "123 456" becomes
     * "123456"; the transfer branch passes the number unchanged.
     */
    void dialPhone(Activity activity, Phone phone)
    {
        if(phone == null)
        {
            return;
        }

        if(!inTransfer)
        {
            CallSession session = CallApi.initiateAudioCall(phone.getNumber().replace(" ", ""));
            // The holder is replaced so later status callbacks and menus refer to the new call
            // rather than the previous one.
            callSessionHolder = new CallSessionInfo(session);
            showCallingStatus(callSessionHolder);
            activity.finish();
        }
        else
        {
            callSessionHolder.getCallSession().callUnattendedTransfer(phone.getNumber());
            showCallTransferring(phone.getNumber());
            // Expects the one-to-one menu to be showing; the transfer button is disabled and given
            // the pressed drawable so a second transfer cannot be started from it.
            outgoingCallMenu.callTransferButton.setEnabled(false);
            outgoingCallMenu.callTransferButton.setBackgroundResource(R.drawable.call_contrl_button_press);
            activity.finish();
        }
    }

    /**
     * Handles the RESULT_OK data for request 101. With no current session the activity finishes.
     * Otherwise the picked numbers are appended to both member lists; a non-conference session
     * only switches the screen to the multi-call look, while a conference held by the holder
     * invites them, adds them to the adapter with status 2, updates the count and marks the holder
     * invited.
     */
    private void handleMultiCallResult(Intent data)
    {
        ArrayList<String> members = data.getStringArrayListExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS");
        CallSession session = CallSessionManager.getCurrentSession();
        if (session == null){
            finish();
        }
        else{
            memberNumbers.addAll(members);
            multiCallNumbers.addAll(members);
            if(!session.isConf()){
                backgroundLayout.setBackgroundResource(R.drawable.call_many_people_bg);
                topInfoFragment.setTitleText(getString(R.string.str_multi_call));
                middleInfoFragment.resetAvatar();
                middleInfoFragment.setAvatarResource(R.drawable.call_many_people_avatar);
                showMultiCallMenu();
            }
            else if(callSessionHolder.isConference()){
                callSessionHolder.getCallSession().inviteParticipant(null, members, null);
                multiCallAdapter.addParticipants(toParticipants(members));
                updateMemberCount();
                callSessionHolder.markInvited();
            }
        }
    }

    /**
     * Three-party counterpart of handleSessionStatus. Status 0 shows the multi-call menu with the
     * three-party title, 1 advances the three-party menu's counter, and 2 dims the frames and
     * schedules CallAudioDelayFinish; other values are ignored.
     */
    private void handleThreePartyStatus(CallSession session, int newStatus){
        switch (newStatus) {
            case 0:
                callSessionHolder.update(session);
                backgroundLayout.setBackgroundResource(R.drawable.call_many_people_bg);
                showMultiCallMenu();
                topInfoFragment.setTitleText(getString(R.string.str_3pty_call));
                break;

            case 1:
                backgroundLayout.setBackgroundResource(R.drawable.call_many_people_bg);
                callSessionHolder.update(session);
                // The three-party menu exists only after one of the three-party show methods ran,
                // so the counter step is skipped otherwise.
                if (outgoingThreePtyMenu != null) {
                    outgoingThreePtyMenu.nextCounter();
                }
                topInfoFragment.setTitleText(getString(R.string.str_3pty_call));
                break;
            case 2:
                dimBackgrounds();
                scheduleRefresh();              
                break;
            default:
                break;
        }
    }

    /**
     * The adapter is created only by initContactList, so participant updates arriving before the
     * member list exists are dropped.
     */
    private void addParticipant(ConfParticipant participant) {
        if(multiCallAdapter != null){
            multiCallAdapter.updateParticipant(participant);
        }
    }

	/**
	 * The first listener carries no phone and backs the cancel button; the second carries the
	 * phone and backs the confirm button.
	 */
	void showConfirmCallDialog(Phone phone, Activity activity){
		XSPAlertDialog dialog = new XSPAlertDialog(activity);
        String confirmMessage = getString(R.string.str_contact_confirm_call, phone.getDisplayname());
        String button1 = getString(R.string.str_contact_selected_confirm_cancel);
        String button2 = getString(R.string.str_contact_selected_confirm_yes);
        CallAudioDialogListener listener1 = new CallAudioDialogListener(this, dialog, activity);
        CallAudioDialogListener listener2 = new CallAudioDialogListener(this, dialog, phone, activity);
        dialog.showConfirmDialog(confirmMessage, button1, listener1, button2, listener2,true);		
    }

    /**
     * Uses the cached contact name for the transfer target, or the raw number when the cache has
     * none.
     */
    private void showCallTransferring(String number)
    {
        String name = ContactCache.getInstance().getName(number);
        if(TextUtils.isEmpty(name))
        {
            name = number;
        }
        topInfoFragment.showStatusText(getResources().getString(R.string.str_call_transfer_calling, name));
        middleInfoFragment.showTransferState();
        middleInfoFragment.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showThreePartyOutgoingMenu, this passes is_need_call_transfer_btn as a fragment
     * argument and sets no transfer listener. commitAllowingStateLoss is asynchronous, so the
     * setters run on the new fragment before its views exist.
     */
    private void showThreePartyMenu(boolean state) {
        incomingMenu = null;
        outgoingThreePtyMenu = new FRA_CallOutgoingThreePTYCallMenu();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_need_call_transfer_btn", state);
        outgoingThreePtyMenu.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.bottom_frame_view, outgoingThreePtyMenu, "FRA_OutgoingCallBottomFrame").commitAllowingStateLoss();
        outgoingThreePtyMenu.setVideoKeyboardListener(this.onKeyboardShowClickListener);
        outgoingThreePtyMenu.setKeyboardHiddenListener(onKeyboardHiddenClickListener);
        outgoingThreePtyMenu.setConferenceListener(this.onMultiAddClickListener);
        outgoingCallMenu = null;
    }

    /**
     * Normalizes each number through ContactApi.getPhone, keeping the original string when no
     * phone is found, and keeps order. Returns null for null or empty input rather than an empty
     * list.
     */
    private List toPhoneNumbers(List numbers){
        if ((numbers == null) || numbers.isEmpty()) {
            return null;
        }
        List result = new ArrayList();
        Iterator i = numbers.iterator();

        while (i.hasNext()) {
            String number = (String)i.next();
            Phone phone = ContactApi.getPhone(number);
            if(phone != null){
                result.add(phone.getNumber());
            }
            else{
                result.add(number);
            }
        }
        return result;
    }

    /**
     * Always installs the three-party menu, whatever menu was shown before, then marks the given
     * holder as the focused call.
     */
    private void showCallingStatus(CallSessionInfo sessionHolder) {
            topInfoFragment.showStatusText(getString(R.string.str_call_status_calling_004_001));
            topInfoFragment.updateFocusCall(sessionHolder);
            middleInfoFragment.showCallingState();
            showThreePartyOutgoingMenu();
    }

    /**
     * Wraps each number in a ConfParticipant with status 2. Null or empty input yields null, which
     * initContactList then passes to the adapter when there are no members.
     */
    private List toParticipants(List numbers){
        if ((numbers == null) || numbers.isEmpty()) {
            return null;
        }
        List result = new ArrayList();
        Iterator i = numbers.iterator();

        while (i.hasNext()) {
            String number = (String)i.next();
            ConfParticipant participant = new ConfParticipant(number, 2);
            result.add(participant);
        }
        return result;
    }

    /**
     * Applies each participant through updateParticipant; the list must be non-null whenever the
     * adapter exists.
     */
    private void addParticipants(List participants){
        if(multiCallAdapter != null){
            Iterator i = participants.iterator();
            while (i.hasNext()) {
                ConfParticipant participant = (ConfParticipant)i.next();
                multiCallAdapter.updateParticipant(participant);
            }
        }
    }

    /**
     * new Handler() binds to the calling thread's looper, the main thread for these callbacks.
     * Each call posts another CallAudioDelayFinish after 500 ms; earlier posts are not removed.
     */
    private void scheduleRefresh(){
        new Handler().postDelayed(new CallAudioDelayFinish(this), 500);
    }

    /**
     * Conference status routing when three-party mode is off. Status 0 shows the multi-call menu,
     * 1 fills the member list, and 2 either restores the one-to-one screen when coming from 1 or
     * saves a call record of all members and schedules CallAudioDelayFinish.
     */
    private void handleSessionStatus(CallSession session, int newStatus, int oldStatus) {
        switch (newStatus) {
            case 0:
                callSessionHolder.update(session);
                backgroundLayout.setBackgroundResource(R.drawable.call_many_people_bg);
                showMultiCallMenu();
                break;
            case 1:
                callSessionHolder.update(session);
                showConferenceContacts();
                break;
            case 2:
                if(1 == oldStatus){
                    LogApi.d("CALL_CONF_STATUS_TERMED", "CALL_CONF_ERROR_CODE_CREATE_FAILED=====1111");
                    restoreOutgoingDisplay();
                }
                else{
                    // Joins the numbers with commas and drops the trailing one, so ["111","222"]
                    // becomes "111,222,", then "111,222". The record start is now minus the
                    // duration reported by the top fragment.
                    StringBuilder numbers = new StringBuilder();
                    for (String number : (List<String>) multiCallNumbers) {
                        numbers.append(number).append(",");
                    }
                    if (numbers.length() > 0) {
                        numbers.deleteCharAt(numbers.length() - 1);
                        CallSessionManager.saveCallRecord(numbers.toString(), "multicalllog",
                                35,
                                Long.valueOf(System.currentTimeMillis() - topInfoFragment.getMultiCallDuration()),
                                topInfoFragment.getMultiCallDuration(),
                                "customInformation");
                        // Cleared so a later termination cannot save the same members twice.
                        multiCallNumbers.clear();
                    }
                    // Runs whether or not a record was saved.
                    scheduleRefresh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns without opening anything when there are no participants. The selector limit is five
     * minus the current count, so a three-member call allows picking two more; current members are
     * passed as normalized numbers.
     */
    final void openMultiSelect() {
        memberNumbers = callSessionHolder.getParticipants();
        int memberCount = memberNumbers.size();
        if (memberCount == 0) {
            return;
        }
        EventDispatcher.getInstance().register(ACT_AddCallMemberMultiSelect.class, multiSelectListener);
        AnalysisReporter.startPageSwitchSecondary("Enter_Select_MultiOnCalling");
        // at most 5 members in one multi call
        ContactPageJumper.openMembersSelector(this, 101, 5 - memberCount, toPhoneNumbers(memberNumbers));
    }

    /**
     * Undoes syncMenuState: hides the dial pad of the first non-null menu in the order one-to-one,
     * multi-call, three-party, shows the middle info again and restores the matching title. Does
     * nothing when the middle fragment is null.
     */
    final void restoreMenu() {
    	if (outgoingCallMenu != null && middleInfoFragment != null) {
    		outgoingCallMenu.hideKeyboard();
    		middleInfoFragment.setVisibility(View.VISIBLE);
    		String name = null;
            ContactsItemInfo info = DBContacts.lookForContact(callSessionHolder.getPeerNumber());
            if (info != null) {
                name = info.getDisplayName();
            }
            if (TextUtils.isEmpty(name)) {
                name = callSessionHolder.getDisplayName();
            }
            topInfoFragment.setTitleText(name);
		} else if (outgoingMultiCallMenu != null && middleInfoFragment != null) {
			outgoingMultiCallMenu.hideKeyboard();
			middleInfoFragment.setVisibility(View.VISIBLE);
            topInfoFragment.setTitleText(getString(R.string.str_multi_call));
        }
    	else if(outgoingThreePtyMenu != null && middleInfoFragment != null)
    	{
    		outgoingThreePtyMenu.hideKeyboard();
			middleInfoFragment.setVisibility(View.VISIBLE);
            topInfoFragment.setTitleText(getString(R.string.str_3pty_call));
    	}
    }    

    /**
     * Reverse of showContactList. If showContactList never ran, slideDistance is 0, both
     * animations move nothing and the views just switch visibility.
     */
    final void hideContactList()
    {
        TranslateAnimation tempAnima1 = new TranslateAnimation(-slideDistance, 0, 0, 0);
        tempAnima1.setDuration(400);
        multiCallContentLayout.startAnimation(tempAnima1);
        multiCallContentLayout.setVisibility(View.VISIBLE);

        TranslateAnimation tempAnima2 = new TranslateAnimation(0, slideDistance, 0, 0);
        tempAnima2.setDuration(400);
        multiCallContactLayout.startAnimation(tempAnima2);
        multiCallContactLayout.setVisibility(View.GONE);
    }

    /**
     * Offsets are fractions of each view's own size: -1.0 starts or ends one full height above,
     * 1.0 one height below. Rebuilt on every initCallSession.
     */
    private void initAnimations()
    {
        slideInFromTopAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        slideInFromTopAnimation.setDuration(animationDuration);
        slideOutToTopAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        slideOutToTopAnimation.setDuration(animationDuration);
        slideInFromBottomAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        slideInFromBottomAnimation.setDuration(animationDuration);
        slideOutToBottomAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        slideOutToBottomAnimation.setDuration(animationDuration);
    }

    /**
     * A new top fragment replaces any previous one. The delayed status text appears for 2000 ms
     * only when the intent extra call_session_old_type is above zero (it defaults to -1 when
     * absent) and the session status is 4.
     */
    private void initTopFrame()
    {
        topInfoFragment = new FRA_CallTopInfo();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction =  fragmentManager.beginTransaction();
        transaction.replace(R.id.top_frame_view, topInfoFragment, "FRA_CallTopFrame").commitAllowingStateLoss();
        if ((getIntent().getIntExtra("call_session_old_type", -1) > 0) && (callSessionHolder.getCallSession() != null) && (callSessionHolder.getCallSession().getStatus() == 4)) {
            topInfoFragment.showStatusTextWithDelay(getString(R.string.str_call_callinfo_status_004), 2000);
        }
    }

    /**
     * The adapter is rebuilt from memberNumbers on every call, so earlier participant updates not
     * reflected in memberNumbers are lost.
     */
    private void initContactList()
    {
        // A ViewStub can be inflated only once, because inflate removes it from its parent. A
        // second call throws IllegalStateException, so later calls reuse the inflated views.
        if (multiCallContactLayout == null) {
            contactListStub.inflate();
        }
        multiCallContactLayout = (LinearLayout)findViewById(R.id.layout_multi_call_contact_list);
        leftIconButton = (ImageButton)findViewById(R.id.imgbtn_left_icon);
        rightIconButton = (ImageButton)findViewById(R.id.imgbtn_right_icon);
        leftIconButton.setOnClickListener(onLeftIconClickListener);
        rightIconButton.setOnClickListener(onRightIconClickListener);
        contactListView = (ListView)findViewById(R.id.listview_multi_call_contact);
        memberCountText = (TextView)findViewById(R.id.txt_size_of_list);
        multiCallAdapter = new ADA_MultiCallContact(mContext, toParticipants(memberNumbers));
        multiCallAdapter.setListener(contactAdapterListener);
        contactListView.setAdapter(multiCallAdapter);
    }

    /**
     * Order matters: the top fragment must exist before showConferenceContacts sets its click
     * listener. The bottom menu is chosen last: statuses 5 and 4 go straight to the state-based
     * menu, other outgoing calls get the one-to-one menu and then the state-based one, and
     * incoming calls get the incoming menu.
     */
    private void initCallState(){
        if(callSessionHolder.getCallSession().isConf() && CallAppModule.isMultiCallVersion()){
            backgroundLayout.setBackgroundResource(R.drawable.call_many_people_bg);
        }
        initTopFrame();
        if(callSessionHolder.isConference() && callSessionHolder.getCallSession().getStatus() == 4){
            showConferenceContacts();
        }
        initMiddleFrame();
        if(5 == callSessionHolder.getCallSession().getStatus() || 4 == callSessionHolder.getCallSession().getStatus()){
           showOutgoingMenuForState();
        }else{
            if(callSessionHolder.isOutgoingCall()){
                showOutgoingCallMenu();
                // Both calls replace the bottom frame; the later transaction wins, so the
                // one-to-one menu may be immediately replaced by the multi-call or three-party
                // menu.
                showOutgoingMenuForState();
            }else{
                showIncomingMenu();
            }
        }
    }

    /**
     * Both incoming fragments are created, but only one is committed: the three-party variant when
     * three-party mode is on and more than one session exists.
     */
    private void showIncomingMenu(){
        outgoingCallMenu = null;
        incomingMenu = new FRA_CallIncomingAudioCallMenu();
        incomingForMenu = new FRA_CallIncomingAudioCallForMenu();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(UTIL_Customize.is3PTYOpen() && CallApi.getCallSessionList().size() > 1){
            fragmentManager.beginTransaction().replace(R.id.bottom_frame_view, incomingForMenu, "FRA_IncomingCallBottomFrame").commitAllowingStateLoss();
        }else{
            fragmentManager.beginTransaction().replace(R.id.bottom_frame_view, incomingMenu, "FRA_IncomingCallBottomFrame").commitAllowingStateLoss();
        }
    }

    private void initMiddleFrame(){
        middleInfoFragment = new FRA_CallAudioMiddleInfo();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction =  fragmentManager.beginTransaction();
        transaction.replace(R.id.content_frame_view, middleInfoFragment, "FRA_AudioCallContentFrame").commitAllowingStateLoss();
    }

    /**
     * Clears incomingMenu and outgoingCallMenu but leaves outgoingMultiCallMenu unchanged.
     */
    private void showThreePartyOutgoingMenu(){
        incomingMenu = null;
        outgoingThreePtyMenu = new FRA_CallOutgoingThreePTYCallMenu();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction =  fragmentManager.beginTransaction();
        transaction.replace(R.id.bottom_frame_view, outgoingThreePtyMenu, "FRA_OutgoingCallBottomFrame").commitAllowingStateLoss();
        outgoingThreePtyMenu.setVideoKeyboardListener(this.onKeyboardShowClickListener);
        outgoingThreePtyMenu.setKeyboardHiddenListener(onKeyboardHiddenClickListener);
        outgoingThreePtyMenu.setConferenceListener(this.onMultiAddClickListener);
        outgoingThreePtyMenu.setCallTransferListener(this.onSpeakerClickListener);
        outgoingCallMenu = null;
    }

    /**
     * Priority order: a conference session in the multi-call version gets the multi-call menu,
     * then three-party mode with more than one session gets the three-party menu, otherwise the
     * one-to-one menu.
     */
    private void showOutgoingMenuForState(){
    	if (callSessionHolder.getCallSession() != null
                && callSessionHolder.getCallSession().isConf() && CallAppModule.isMultiCallVersion()) {
            showMultiCallMenu();
        }
        else if(UTIL_Customize.is3PTYOpen() && CallApi.getCallSessionList().size() > 1)
        {
            showThreePartyOutgoingMenu();
        }
        else
        {
            showOutgoingCallMenu();
        }
    }

    /**
     * Clearing the other two menu fields makes this menu the one restoreMenu and syncMenuState act
     * on. A fresh HangupClickListener is created each time.
     */
    private void showOutgoingCallMenu(){
        incomingMenu = null;
        outgoingCallMenu = new FRA_CallOutgoingCallMenu();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction =  fragmentManager.beginTransaction();
        transaction.replace(R.id.bottom_frame_view, outgoingCallMenu, "FRA_OutgoingCallBottomFrame").commitAllowingStateLoss();
        outgoingMultiCallMenu = null;
        outgoingThreePtyMenu = null;
        outgoingCallMenu.setTermListener(new HangupClickListener(this));
        outgoingCallMenu.setVideoKeyboardListener(this.onKeyboardShowClickListener);
        outgoingCallMenu.setKeyboardHiddenListener(this.onKeyboardHiddenClickListener);
        outgoingCallMenu.setContactAddListener(this.onAddMembersClickListener);
        outgoingCallMenu.setAddCallListener(this.onAddCallClickListener);
        outgoingCallMenu.setHiddenSwitchListener(this.onHideCallClickListener);
        outgoingCallMenu.setCallTransferListener(this.onSpeakerClickListener);
    }

    /**
     * onAddMembersClickListener is supplied as this menu's transfer listener.
     */
    private void showMultiCallMenu(){
        incomingMenu = null;
        outgoingMultiCallMenu = new FRA_CallOutgoingMultiCallMenu();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction =  fragmentManager.beginTransaction();
        transaction.replace(R.id.bottom_frame_view, outgoingMultiCallMenu, "FRA_OutgoingCallBottomFrame").commitAllowingStateLoss();
        outgoingMultiCallMenu.setVideoKeyboardListener(this.onKeyboardShowClickListener);
        outgoingMultiCallMenu.setKeyboardHiddenListener(onKeyboardHiddenClickListener);
        outgoingMultiCallMenu.setTransferListener(onAddMembersClickListener);
        outgoingCallMenu = null;
    }

    /**
     * Only when three-party mode is off: inflates or reuses the member list, lets the top title
     * open it, and fills the adapter from the session's participant list.
     */
    private void showConferenceContacts()
    {
        if(!UTIL_Customize.is3PTYOpen())
        {
            initContactList();
            topInfoFragment.setContactListClickListener(new CallAudioMemberListListener(this));
            List participants = callSessionHolder.getCallSession().getParticipantList();
            Iterator i = participants.iterator();
            while (i.hasNext()) {
                ConfParticipant participant = (ConfParticipant)i.next();
                multiCallAdapter.updateParticipant(participant);
            }
        }
    }

    /**
     * Click listeners are attached when menus are built, so this hook only starts
     * ClearCallHideNotificationService.
     */
    @Override
    protected void initListeners()
    {
        startService(new Intent(this, ClearCallHideNotificationService.class));
    }

    /**
     * Formats str_member_list with the member count; memberCountText exists only after
     * initContactList has run.
     */
    final void updateMemberCount(){
        String memberList = getString(R.string.str_member_list);
        if (memberNumbers != null) {
            memberCountText.setText(String.format(memberList, memberNumbers.size()));
        }
    }

    /**
     * For a non-conference call the list is reset to the peer alone and the limit is four, leaving
     * room for five people in total. CellularNetworkNotice is registered as the page callback here
     * instead of the shared multiSelectListener.
     */
    final void addMembers() {
        if (!callSessionHolder.isConference()) {
            memberNumbers.clear();
            memberNumbers.add(callSessionHolder.getPeerNumber());
            CellularNetworkNotice cnn = new CellularNetworkNotice(this);
            EventDispatcher.getInstance().register(ACT_AddCallMemberMultiSelect.class, cnn);
            AnalysisReporter.startPageSwitchSecondary("Enter_Select_MultiOnCalling");
            ContactPageJumper.openMembersSelector(this, 101, 4, toPhoneNumbers(memberNumbers));
        } else {
            openMultiSelect();
        }
    }

    /**
     * Builds a single-top intent for the audio call action so tapping the notification reopens
     * this screen. The name is looked up in ContactCache, then the contacts database, then the
     * holder; any name found in the cache or database is written back to the cache.
     */
    final void showHideNotification()
    {
		Intent intent = new Intent();
		intent.setAction("com.huawei.rcs.modules.call.ACTION_OPEN_AUDIO_CALL");
     	intent.setData(Uri.parse("content://com/huawei/rcs/modules/call/ACT_CallAudioCall"));
     	intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
     	ContactCache cc = ContactCache.getInstance();
     	String name = cc.getName(callSessionHolder.getPeerNumber());
     	if (TextUtils.isEmpty(name)) {
 			ContactsItemInfo info = DBContacts.lookForContact(callSessionHolder.getPeerNumber());
 			if (info != null) {
 				name = info.getDisplayName();
 			}
     	}
     	if (TextUtils.isEmpty(name)) {
 			name = callSessionHolder.getDisplayName();
         } else {
             cc.putName(callSessionHolder.getPeerNumber(), name);
 		}
		String text;
		if (TextUtils.isEmpty(name)) {
			text = getString(R.string.str_calling_multi_hide_notification);
		} else {
			// Without a resolved name the multi-call text is shown; otherwise the audio text is
			// filled with the holder's display name.
			text = getString(R.string.str_calling_audio_hide_notification, callSessionHolder.getDisplayName());
		}
     	NotificationUtil.show(this, intent, R.drawable.common_logo_notify, getString(R.string.str_app_name_001), text);
    }

    /**
     * While the calls are being merged the merge button stays disabled; it is enabled again when
     * the merge is over.
     */
    final void updateConferenceState(boolean enabled)
    {
        // Does nothing unless the three-party menu is showing, since only it has the conference
        // button and label.
        if (outgoingThreePtyMenu != null)
        {
            if (enabled)
            {
                CallMeetingHelper.enableButtons(outgoingThreePtyMenu.conferenceButton, outgoingThreePtyMenu.conferenceLabel);
            }
            else
            {
                CallMeetingHelper.disableButtons(outgoingThreePtyMenu.conferenceButton, outgoingThreePtyMenu.conferenceLabel);
            }
        }
    }

    /**
     * Enters keyboard mode: shows the dial pad of the first non-null menu, in the same order as
     * restoreMenu, anchored at the top title view, and hides the middle info.
     */
    final void syncMenuState()
    {
        if(outgoingCallMenu != null && middleInfoFragment != null)
        {
            outgoingCallMenu.showKeyboard(topInfoFragment.getTitleView());
            middleInfoFragment.setVisibility(View.GONE);
        }
        else if(outgoingMultiCallMenu != null && middleInfoFragment != null)
        {
            outgoingMultiCallMenu.showKeyboard(topInfoFragment.getTitleView());
            middleInfoFragment.setVisibility(View.GONE);
        }
        else if(outgoingThreePtyMenu != null && middleInfoFragment != null )
        {
        	outgoingThreePtyMenu.showKeyboard(topInfoFragment.getTitleView());
            middleInfoFragment.setVisibility(View.GONE);
        }
    }

    /**
     * On API 11 and above the whole frames fade to 40 percent opacity; earlier versions set each
     * background drawable's alpha to 35 of 255, about 14 percent, which needs each frame to have a
     * background.
     */
    @SuppressLint("NewApi")
    private void dimBackgrounds()
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            topFrame.setAlpha(0.4f);
            contentFrame.setAlpha(0.4f);
            bottomFrame.setAlpha(0.4f);
        } else {
            topFrame.getBackground().setAlpha(35);
            contentFrame.getBackground().setAlpha(35);
            bottomFrame.getBackground().setAlpha(35);
        }
    }

    private void showTransferFailure()
    {
        topInfoFragment.showStatusText(getString(R.string.str_call_transfer_call_failure));
    }

    private void showTransferSuccess()
    {
        topInfoFragment.showStatusText(getString(R.string.str_call_transfer_call_success));
    }

    /**
     * Result 0 is only logged; result 1 shows the failure and rebuilds the screen from the current
     * holder.
     */
    @Override
    protected void onTransferResult(int result) {
        super.onTransferResult(result);
        switch (result) {
            case 0:
                LogApi.d("XSCallActivity", " ECT ===== ECT_ISHAVE_ABILITY");
                break;
            case 1:
                showTransferFailure();
                initCallSession((CallSessionInfo)null);
                break;
            default:
                break;
        }
    }

    /**
     * The holder is updated with the added session first. In three-party mode with more than one
     * session, the screen is rebuilt around a new holder for that session.
     */
    @Override
    protected void onCallSessionAdded(CallSession session) {
        super.onCallSessionAdded(session);
        callSessionHolder.update(session);
        if (UTIL_Customize.is3PTYOpen()) {
            List list = CallApi.getCallSessionList();
            if ((list != null) && (list.size() > 1)) {
                CallSessionInfo holder = new CallSessionInfo(session);
                initCallSession(holder);
            }
        }
    }

    /**
     * A session-id mismatch is only logged and handling continues. Status 0 with no sessions left
     * turns the default speaker on, dims the frames and schedules CallAudioDelayFinish; with
     * sessions left it rebuilds for three-party mode without an established conference, or rebinds
     * to the current session in the multi-call version.
     */
    @Override
    protected void onCallStatusChanged(CallSession session, int newStatus, int oldStatus) {
        super.onCallStatusChanged(session, newStatus, oldStatus);
        LogApi.d("XSCallActivity", "ACT_CallAudioCall::onCallStatusChanged\t  Call in Coming - newStatus:" + newStatus + "  oldStatus:" + oldStatus);
        if(callSessionHolder == null){
            callSessionHolder = new CallSessionInfo(session);
        }
        List temp = CallApi.getCallSessionList();
        if(callSessionHolder.getSessionId() != session.getSessionId()){
            LogApi.d("XSCallActivity", "onCallStatusChanged invalid call session");
        }
        if(callSessionHolder.isOutgoingCall()){
            AnalysisReporter.reportCallStatus(mContext, session, newStatus, oldStatus);
        }
        switch (newStatus) {
            case 0:
                if (temp == null || temp.isEmpty()) {
                    FRA_CallOutgoingCallMenu.setSpeakerDefaultOn(true);
                    dimBackgrounds();
                    scheduleRefresh();
                } else {
                    if(UTIL_Customize.is3PTYOpen()){
                        if(!ConferenceApi.isConferenceEstablished()){
                            initCallSession((CallSessionInfo)null);
                        }
                    }
                    if (CallAppModule.isMultiCallVersion() && !UTIL_Customize.is3PTYOpen()) {
                        callSessionHolder.update(CallSessionManager.getCurrentSession());
                        restoreOutgoingDisplay();
                    }
                }
                break;

            case 4:
                // An answered incoming call switches menus only while calls are not idle and
                // exactly one session exists.
                if(!callSessionHolder.isOutgoingCall() && !CallMeetingHelper.isCallIdle(this)){
                    if(temp.size() == 1){
                        showOutgoingMenuForState();
                    }
                }
                if(UTIL_Customize.is3PTYOpen()){
                    // In three-party mode, a session moving from 2 to 4 while two sessions exist
                    // shows calling status for it.
                    if(oldStatus == 2 && temp.size() == 2){
                        CallSessionInfo holder = new CallSessionInfo(session);
                        showCallingStatus(holder);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * In three-party mode the base class handler is skipped as well as the adapter update.
     */
    @Override
    protected void onParticipantChanged(ConfParticipant participant, int status)
    {
        if(!UTIL_Customize.is3PTYOpen()){
            super.onParticipantChanged(participant,status);
            addParticipant(participant);
        }
    }

    /**
     * Does nothing while CallMeetingHelper reports the call idle. Uses the given holder, or the
     * current one for null, then rebuilds animations and every frame.
     */
    protected void initCallSession(CallSessionInfo holder) {
        if (!CallMeetingHelper.isCallIdle(this)) {
            if (holder != null) {
                callSessionHolder = holder;
            } else {
                callSessionHolder = CallSessionManager.getCurrentHolder();
            }
            if (distanceSensor == null) {
                LogApi.d("ACT_CallAudioCall", "init mDistanceSensor");
                distanceSensor = new XSDistanceSensor(mContext);
                distanceSensor.start();
            }
            // The members are replaced, and those not yet recorded are copied into
            // multiCallNumbers for the call record.
            memberNumbers = new ArrayList(callSessionHolder.getParticipants());
            for (Object number : memberNumbers) {
                if (!multiCallNumbers.contains(number)) {
                    multiCallNumbers.add(number);
                }
            }
            initAnimations();
            initCallState();
        }
    }

    /**
     * Same three-party guard as onParticipantChanged, applied to a batch.
     */
    @Override
    protected void onParticipantsUpdated(List participants)
    {
        if(!UTIL_Customize.is3PTYOpen()){
            super.onParticipantsUpdated(participants);
            addParticipants(participants);
        }
    }

    /**
     * Null until the first non-idle initCallSession or status callback sets a holder.
     */
    @Override
    public CallSessionInfo getCallService()
    {
        return callSessionHolder;
    }

    /**
     * State 0 shows success and schedules CallAudioDelayFinish; states 1 to 3 return the middle
     * fragment to the calling display.
     */
    @Override
    protected void onTransferStatus(int state)
    {
        super.onTransferStatus(state);
        switch (state) {
            case 0:
                showTransferSuccess();
                scheduleRefresh();
                break;
            case 1:
            case 2:
            case 3:
                middleInfoFragment.showCallingState();
                break;
            default:
                break;
        }
    }

    /**
     * Hands the call to the video screen with the upgrade-invitation flag set, then finishes this
     * activity.
     */
    @Override
    protected void upgradeToVideoCall(CallSession session, int newType, int oldType) {
        super.upgradeToVideoCall(session, newType, oldType);

        Intent intent = new Intent(mContext, ACT_CallVideoCall.class);
        LogApi.d("XSCallActivity", "onCallTypeChangeInvitationIncoming：: Receive AudioCall add to VideoCall Request!  newTyoe:" + newType + "  oldType:" + oldType);        
        intent.putExtra("com.huawei.rcs.modules.call.biz.BIZ_Call.EXTRAS_IS_UP_TO_VIDEO_INVITATION", true);
        intent.putExtra("from", "XSCallActivity");
        intent.putExtra("to", "ACT_CallVideoCall");
        startActivity(intent);
        finish();        
    }

    @Override
    protected void initData()
    {
        initCallSession((CallSessionInfo)null);
    }

    @Override
    protected void onCallSessionStatusChanged(CallSession session, int newStatus, int oldStatus) {
        super.onCallSessionStatusChanged(session, newStatus, oldStatus);
        if(UTIL_Customize.is3PTYOpen())
        {
            handleThreePartyStatus(session, newStatus);
        }
        else
        {
            handleSessionStatus(session, newStatus, oldStatus);
        }
    }

    /**
     * The window flags let the call screen appear over the lock screen and dismiss the keyguard.
     * The views found here are used later without null checks.
     */
    @Override
    protected void initViews()
    {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.call_activity_001_main);
        backgroundLayout = (RelativeLayout)findViewById(R.id.layout_bg);
        multiCallContentLayout = (RelativeLayout) findViewById(R.id.layout_multi_call_content_main);
        topFrame = (FrameLayout)findViewById(R.id.top_frame_view);
        contentFrame = (FrameLayout)findViewById(R.id.content_frame_view);
        bottomFrame = (FrameLayout)findViewById(R.id.bottom_frame_view);
        contactListStub = (ViewStub)findViewById(R.id.stub_contact_list_layout);
    }

    /**
     * Only RESULT_OK with request 101 is processed; cancellations and other request codes are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch(resultCode)
        {
            case RESULT_OK:
                switch (requestCode) {
                    case 101:
                        handleMultiCallResult(data);
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops the proximity sensor and removes the background-call notification.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(distanceSensor != null){
            distanceSensor.stop();
        }
        NotificationUtil.cancel();
    }

    /**
     * When the screen goes to the background without finishing, a notification lets the user
     * return to the call; when finishing, the sensor is stopped early.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!this.isFinishing()) {
            showHideNotification();
        } else if (distanceSensor != null){
            distanceSensor.stop();
        }
    }

    /**
     * Removes the notification shown by onPause now that the screen is visible again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        NotificationUtil.cancel();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        LogApi.d("ACT_CallAudioCall", "Activity gets faocus. hasFocus = " + hasFocus);
    }
}
