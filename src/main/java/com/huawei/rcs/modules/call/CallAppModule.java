/*
 * Sets up the call feature when the application starts. onCreate runs a fixed sequence: it
 * initialises the media, call, conference, MWI and meeting APIs, applies CallApi settings, loads
 * three version flags from the preference store, registers local broadcast receivers, adds the
 * keypad tab and sets the status-text resources. onTerminate unregisters the receivers that
 * onCreate registered. The version flags are static and shared by all callers, while the audio and
 * video modes and the receivers belong to the single instance kept by CallModuleHolder.
 */
package com.huawei.rcs.modules.call;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.ConferenceApi;
import com.huawei.rcs.common.APP_Base;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.hme.HmeAudio;
import com.huawei.rcs.hme.HmeVideo;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.meeting.Meeting;
import com.huawei.rcs.meeting.MeetingBaseApi;
import com.huawei.rcs.modules.call.biz.CallIncomingReceiver;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;
import com.huawei.rcs.modules.call.biz.MwiIncomingReceiver;
import com.huawei.rcs.modules.call.biz.MwiManager;
import com.huawei.rcs.modules.call.biz.VideoOrientationHolder;
import com.huawei.rcs.modules.main.VIEW_MainTabItem;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.call.XSWCallStatusTextView;

public class CallAppModule implements com.huawei.xs.widget.base.frame.XSApplicationListener {
	private final String logTag = getClass().getName();
	private static boolean multiCallVersion;
	/**
	 * The default 0xFFFF stays in place until setVideoMode replaces it; nothing here checks the
	 * range.
	 */
	int videoMode = 0xFFFF;
	private int audioMode = 2;
	private Context appContext;
	private static boolean callEctVersion = false;
	private static boolean threePartyCallVersion = false;
	private CallIncomingReceiver incomingReceiver;

	/**
	 * The constructor is package-private, so outside this package the holder's instance is the
	 * only way to reach the module.
	 */
	public static CallAppModule getInstance() {
		return CallModuleHolder.instance;
	}

	CallAppModule() {
	}

	@Override
	public void onCreate(Application application) {
		LogApi.d(logTag, "APP_Call onCreate");
		// This must run first: CallApi.init happens before any setConfig call, and appContext,
		// which closeExistMultiVideoCall relies on, is only assigned here.
		initCallModules(application);
		configureCallApi();
		loadCallVersionFlags(application);
		registerReceivers(application);
		addKeypadTab(application);
		applyCallStatusTexts();
	}

	@Override
	public void onTerminate(Application application) {
		LogApi.d(logTag, "APP_Call onTerminate");
		unregisterReceivers(application);
	}

	private void addKeypadTab(Application application) {
		// Registers the keypad tab under the id KEYPAD_TAB_ID, with FRA_CallMain as the fragment
		// class shown for that tab.
		APP_Base.getInstance().mainTabFragmetPara.addTab("KEYPAD_TAB_ID", VIEW_MainTabItem
				.createTabItemWithKeypadLayout(application, "KEYPAD_TAB_ID",
						R.drawable.common_tab_keypad, R.string.str_keypad, true), FRA_CallMain.class);
		LogApi.d(logTag, application.getString(R.string.str_keypad));
	}

	private void initCallModules(Application application) {
		appContext = application.getApplicationContext();
		HmeAudio.setup(application);
		HmeVideo.setup(application);
		CallApi.init(application);
		ConferenceApi.initiateApi(application);
		MwiManager.init(application);
		MeetingBaseApi.init(application);
	}

	private void configureCallApi() {
		CallApi.setConfig(4, 0xFFFF, "0");

		CallApi.setConfig(5, 0xFFFF, "2");
		
		CallApi.setCustomCfg("UseSysCallLog", "no");

		CallApi.setCustomCfg("call_wake_without_unlock", "yes");
		
		CallApi.setConfig(44, 0xFFFF, "1");

		// configure the video profile level to 0x42, which is baseline.
		if (UTIL_Customize.isUseH264ProfileBaseLine()) {
			// The value is written in decimal: 0x42 equals 66.
			CallApi.setConfig(2, 0xFFFF, "66");
		}
	}

	private void loadCallVersionFlags(Application application) {
		// All three flags come from the same preference store and default to false when their key
		// has never been written.
		setMultiCallVersion(PreferenceStore.getInstance(application, "com.huawei.rcs.common.APP_RCS").getBoolean("is_multi_call_version", false));
		setCallEctVersion(PreferenceStore.getInstance(application, "com.huawei.rcs.common.APP_RCS").getBoolean("is_call_ect_version", false));
		setThreePartyCallVersion(PreferenceStore.getInstance(application, "com.huawei.rcs.common.APP_RCS").getBoolean("is_three_party_call_version", false));
	}

	/**
	 * The static setters are synchronized on the class, but the getters read the fields without
	 * locking.
	 */
	public static final synchronized void setMultiCallVersion(boolean value) {
		multiCallVersion = value;
	}

	public static final boolean isMultiCallVersion() {
		return multiCallVersion;
	}

	public static final synchronized void setCallEctVersion(boolean value) {
		callEctVersion = value;
	}


	public static final boolean getCallEctVersion() {
		return callEctVersion;
	}

	public static final synchronized void setThreePartyCallVersion(boolean value) {
		threePartyCallVersion = value;
	}

	public static final boolean isThreePartyCallVersion() {
		return threePartyCallVersion;
	}

	public static void applyCallStatusTexts() {
		XSWCallStatusTextView.setAudioCallTypeIconId(R.drawable.call_calling_icon);
		XSWCallStatusTextView.setVideoCallTypeIconId(R.drawable.call_video_icon);
		XSWCallStatusTextView.setCallOutgoginTextId(R.string.str_call_status_calling_004_001);
		XSWCallStatusTextView.setIncomingVideoCallTextId(R.string.str_call_status_video_incoming_004_003);
		XSWCallStatusTextView.setIncomingAudioCallTextId(R.string.str_call_status_audio_incoming_004_002);
		XSWCallStatusTextView.setCallAlertTextId(R.string.str_call_status_calling_004_001);
		XSWCallStatusTextView.setCallTalkingTextId(R.string.str_call_status_talking_004_010);
		XSWCallStatusTextView.setCallHoldTextId(R.string.str_call_status_holding_004_011);
		XSWCallStatusTextView.setCallHeldTextId(R.string.str_call_status_helding_004_012);
		XSWCallStatusTextView.setCallIdleTextId(R.string.str_call_status_calling_004_003);
		XSWCallStatusTextView.setCallTypeChangeRejectedTextId(R.string.str_call_callinfo_status_002);
	}

	public void setAudioMode(int i) {
		audioMode = i;
	}

	public void setVideoMode(int i) {
		videoMode = i;
	}

	public int getAudioMode() {
		return audioMode;
	}

	public int getVideoMode() {
		return videoMode;
	}

	/**
	 * Stays null when MWI is switched off, which is why unregisterReceivers checks it before
	 * unregistering.
	 */
	private MwiIncomingReceiver mwiReceiver = null;

	private void registerReceivers(Application application) {
		String isOpenMWI = UTIL_Customize.getProperty("is_open_MWI");
		// Only the exact string "0" disables MWI. Any other value, including a missing property
		// (null), registers the MWI receiver.
		if("0".equals(isOpenMWI)) {
			LogApi.d(logTag, "MWI is close!");
		} else {
			mwiReceiver = new MwiIncomingReceiver();
			LocalBroadcastManager.getInstance(application)
					.registerReceiver(mwiReceiver, new IntentFilter("event_sys_mwi_recv_msg"));
		}

		incomingReceiver = new CallIncomingReceiver();
		LocalBroadcastManager.getInstance(application).registerReceiver(
				incomingReceiver, new IntentFilter("com.huawei.rcs.call.INVITATION"));

		VideoOrientationHolder.init(application);

		LocalBroadcastManager.getInstance(application).registerReceiver(
				loginStatusReceiver, new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
	}

	private void unregisterReceivers(Application application) {
		// incomingReceiver is unregistered without a check, so onTerminate expects onCreate to
		// have registered it.
		LocalBroadcastManager.getInstance(application).unregisterReceiver(incomingReceiver);
		if(mwiReceiver != null) {
			LocalBroadcastManager.getInstance(application).unregisterReceiver(mwiReceiver);
		}

		LocalBroadcastManager.getInstance(application).unregisterReceiver(loginStatusReceiver);
	}

	/**
	 * Closes a multi-video meeting whose id and password were saved in preferences. It acts only
	 * when both stored values are non-empty: it logs in through CallMeetingHelper and closes the
	 * meeting that comes back.
	 */
	final void closeExistMultiVideoCall() {
		String exist_meeting_id = PreferenceStore.getInstance(appContext, "com.huawei.rcs.common.APP_RCS")
				.getString("com.huawei.rcs.modules.call.biz.CallSharedPreferenceKey.MULTI_VIDEO_CALL_ID", "");
		String exist_meeting_password = PreferenceStore.getInstance(appContext, "com.huawei.rcs.common.APP_RCS")
				.getString("com.huawei.rcs.modules.call.biz.CallSharedPreferenceKey.MULTI_VIDEO_CALL_PASSWORD", "");
		if (!TextUtils.isEmpty(exist_meeting_id) && !TextUtils.isEmpty(exist_meeting_password)) {
			Meeting exist_meeting = CallMeetingHelper.loginMeeting(exist_meeting_id, exist_meeting_password);
			if (exist_meeting != null) {
				exist_meeting.close();
			}
			// Both keys are cleared even when loginMeeting returns null, so a stale meeting is not
			// retried on the next call.
			LogApi.d(logTag, "closeExistMultiVideoCall closed exist meeting, clear stored meeting info");
			PreferenceStore.getInstance(appContext, "com.huawei.rcs.common.APP_RCS")
					.putString("com.huawei.rcs.modules.call.biz.CallSharedPreferenceKey.MULTI_VIDEO_CALL_ID", "");
			PreferenceStore.getInstance(appContext, "com.huawei.rcs.common.APP_RCS")
					.putString("com.huawei.rcs.modules.call.biz.CallSharedPreferenceKey.MULTI_VIDEO_CALL_PASSWORD", "");
		} else {
			LogApi.d(logTag, "closeExistMultiVideoCall there is no exist meeting to close");
		}
	}

	/**
	 * Created when the module is constructed, before onCreate runs, so registration and
	 * unregistration always use this same receiver object.
	 */
	private final BroadcastReceiver loginStatusReceiver = new CallLoginStatusReceiver(this);

	
}
