/*
 * Loads UI customization switches once from the XML properties resource ui_setting and answers
 * lookups against them. init fills the shared static Properties and must run before any getter,
 * because every getter reads mProps directly. The boolean checks treat the property value "1" as
 * on. The three-party and ECT checks also return true when CallAppModule reports so.
 */
package com.huawei.rcs.common;

import android.content.Context;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.call.CallAppModule;
import com.huawei.xs.widget.base.util.DatabaseUtil;

import java.io.InputStream;
import java.util.Properties;

public class UTIL_Customize {
	private static final String TAG = "UTIL_Customize";
	/**
	 * Shared by all callers. It is null until init runs, then kept for the life of the process, so
	 * later init calls return at once.
	 */
	private static Properties mProps;

    public static final String IS_3PTY_VERSION = "is_3PTY_version";
    public static final String IS_ECT_VERSION = "is_ect_version";
    public static final String IS_H264_PROFILE_BASELINE = "is_h264_profile_baseline";
    public static final String SHOW_CHAT_SETTING = "show_chat_setting";
    public static final String SHOW_CALL_SETTING = "show_call_setting";
    public static final String SHOW_SECRETARY = "show_secretary";
    public static final String IS_COMMERCIAL_VERSION = "is_commercial_version";
    public static final String IS_USING_DM_UPGRADE = "is_using_dm_upgrade";
    public static final String SHOW_SELF_REGISTER = "show_self_register";
    public static final String SHOW_YOU_MAYKNOW = "show_you_mayknow";
    public static final String ANIMATION_DURATION = "animation_duration";
    public static final String MAX_URI_LENGTH_FOR_COMPARE = "max_uri_length_for_compare";
    public static final String MAIN_DM_IP = "main_dm_ip";
    public static final String MAIN_DM_PORT = "main_dm_port";
    public static final String SPARE_DM_IP = "spare_dm_ip";
    public static final String SPARE_DM_PORT = "spare_dm_port";
    public static final String DEBUG_MODEL = "debug_mode";
    public static final String SHOW_FEATURE = "show_feature";
    public static final String LOGIN_REGISTER_URL_IP = "login_register_url_ip";
    public static final String LOGIN_REGISTER_URL_PORT = "login_registre_url_port";
    public static final String NUMBER_MATCHING = "number_matching";
    public static final String INTERNATION_NUMBER = "internation_number";
    public static final String IS_OPEN_MWI = "is_open_MWI";
    
    public static final String OPEN_FOR_3PTY = "1";
    public static final String  OPEN_FOR_ECT = "1";
    public static final String USE_H264_PROFILE_BASELINE = "1";
    
	/**
	 * Synchronized so that concurrent first calls load the resource only once. mProps is assigned
	 * before loading, so if reading or parsing throws, it stays an empty Properties and later
	 * calls still return early. Every lookup then yields null, and the boolean checks give false
	 * unless CallAppModule says otherwise.
	 */
	public static synchronized void init(Context context) {
		if (mProps != null) {
			return;
		}
		mProps = new Properties();
		InputStream inStrm = null;
		try {
			inStrm = context.getResources().openRawResource(R.raw.ui_setting);
			mProps.loadFromXML(inStrm);
		} catch (Exception e) {
			return;
		} finally {
			// Runs on success and failure alike; inStrm is still null if openRawResource threw.
			DatabaseUtil.closeQuietly(inStrm);
		}
	}

    /**
     * Returns null for a key absent from the resource.
     */
    public static String getProperty(String key) {
		return mProps.getProperty(key);
	}

    public static boolean is3PTYOpen() {
        // Either source is enough: a property of "0" with CallAppModule.isThreePartyCallVersion()
        // returning true gives true.
        return  ("1".equals(mProps.getProperty(IS_3PTY_VERSION))) || (CallAppModule.isThreePartyCallVersion());
    }
    
    public static boolean isECTVersion() {
       return  ("1".equals(mProps.getProperty(IS_ECT_VERSION))) || (CallAppModule.getCallEctVersion());
    }

	public static boolean isUseH264ProfileBaseLine() {
		return (USE_H264_PROFILE_BASELINE.equals(mProps
				.getProperty(IS_H264_PROFILE_BASELINE)));
	}
}
