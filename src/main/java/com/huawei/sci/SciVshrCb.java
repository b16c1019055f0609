/*
 * Static bridge that forwards video share call events to the single SciVshrCb$Callback stored by
 * setCallback. Each forwarder checks the stored receiver first and returns 1 when none is set.
 * Otherwise it returns the receiver's result unchanged, with arguments passed through by position.
 */
package com.huawei.sci;

/**
 * VSHR CB.
 */
public class SciVshrCb {

    /**
     * Shared by all four forwarders; it stays null until setCallback runs, and each later call
     * replaces it.
     */
    static SciVshrCb$Callback mCallback = null;

    /**
     * Set Callback.
     * @param cb callback.
     */
    public static void setCallback(SciVshrCb$Callback cb) {
        // Passing null makes every forwarder return 1 again without calling anything.
        mCallback = cb;
    }

    /**
     * vshrAlerting.
     * @return Result.
     */
    public static int vshrCbAlerting(long sessionId, long status, boolean attendee1, boolean attendee2) {
        if (null == mCallback) {
            return 1;
        }
        return mCallback.sciVshrCbAlerting(sessionId, status, attendee1, attendee2);
    }

    /**
     * vshrIncoming.
     * @return Result.
     */
    public static int vshrCbIncoming(long originator, String originator_uri, String originator_name,
                                     String voicemail_info, int callType, String display_disable) {
        if (null == mCallback) {
            return 1;
        }
        // originator becomes the receiver's sessionId, and callType becomes its mediaType.
        return mCallback.sciVshrCbIncoming(originator, originator_uri, originator_name, 
                                           voicemail_info, callType, display_disable);
    }

    /**
     * vshrTalking.
     */
    public static int vshrCbTalking(long callerInfo, long terminalInfo, String terminalFirmware) {
        if (null == mCallback) {
            return 1;
        }
        return mCallback.sciVshrCbTalking(callerInfo, terminalInfo, terminalFirmware);
    }

    /**
     * vshrTermed.
     */
    public static int vshrCbTermed(long callId, long isJoin, long everStateTalking,
                                    long terminator, long reason, long cause) {
        if (null == mCallback) {
            return 1;
        }
        // The receiver sees isJoin as errCode1, and so on through cause as errCode5.
        return mCallback.sciVshrCbTermed(callId, isJoin, everStateTalking,
                                         terminator, reason, cause);
    }
}
