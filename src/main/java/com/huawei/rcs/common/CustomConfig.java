/*
 * String constants for customization: version codes that are compared as strings, the key they are
 * stored under, and DM parameter paths for switches and addresses.
 */
package com.huawei.rcs.common;

public class CustomConfig {
    /**
     * Version codes are strings, not ints, so they must be compared with equals against the value
     * found under CUSTOM_VERSION.
     */
    public static final String CUSTOM_VERSION_HUAWEI            = "0";
    public static final String CUSTOM_VERSION_SCDX              = "1";
    public static final String CUSTOM_VERSION_JXYD              = "2";
    public static final String CUSTOM_VERSION_HUBEIYD           = "3";
    public static final String CUSTOM_VERSION_JSDX              = "4";
    /**
     * The key under which the active version code is looked up, not a version code itself.
     */
    public static final String CUSTOM_VERSION                   = "custom_version";
    
    
    /**
     * Each DM path is a relative node path under the same Common branch; only the last segment
     * names the setting.
     */
    public static final String DM_COMMON_SUPPORT_TV_ASSIST          = "./HuaweiExt/Common/SupportTVAssist";
    
    public static final String DM_COMMON_APP_DOWNLOAD_ADDR_FOR_ANDROID  = "./HuaweiExt/Common/AppDownloadAddrForAndroid";
    public static final String DM_COMMON_APP_DOWNLOAD_ADDR_FOR_IOS      = "./HuaweiExt/Common/AppDownloadAddrForIOS";
    public static final String DM_COMMON_VIDEO_CALL_SHARING_ADDR_FOR_ANDROID  = "./HuaweiExt/Common/VideoCallSharingAddrForAndroid";
    public static final String DM_COMMON_VIDEO_CALL_SHARING_TITLE         = "./HuaweiExt/Common/VideoCallSharingTitle";
    public static final String DM_COMMON_VIDEO_CALL_SHARING_DESCRIPTION   = "./HuaweiExt/Common/VideoCallSharingDescription";
    public static final String DM_COMMON_VIDEOCALL_INTRODUCTION_ADDR_FOR_ANDROID = "./HuaweiExt/Common/VideoCallIntroductionAddrForAndroid";
    public static final String DM_COMMON_VIDEOCALL_FAQ_ADDR_FOR_ANDROID   = "./HuaweiExt/Common/VideoCallFAQAddrForAndroid";
    public static final String DM_COMMON_SUPPORT_FRIENDS_FOUND_FLAG      = "./HuaweiExt/Common/SupportFriendsFoundFlag";
    public static final String DM_COMMON_MISSED_CALL_MESSAGE      = "./HuaweiExt/Common/MissedCallMessageTemplate";
    
    public static final String DM_COMMON_WECHAT_ID = "./HuaweiExt/Common/WeChatID";
    /**
     * A plain key, not a DM path like its neighbours.
     */
    public static final String HUBEI_AUTO_COUNTRY_CODE = "hubei_auto_country_code";
    
    // 视频电话开关定制项
    public static final String DM_COMMON_SUPPORT_CALL_SWITCH_FLAG = "./HuaweiExt/Common/SupportCallSwitchFlag";
}
