/*
 * Collects usage and call-quality figures from calls, messages, login and page navigation, and
 * sends them as analysis events. Each event pairs an event name with a small key/value map sent
 * through AnalysisApi.sendAnalysisEvent. Numeric measurements such as delay, frame rate, bit rate,
 * ring time and durations are not sent raw. They are placed in labelled ranges taken from fixed
 * level tables or threshold chains. Static state links the calls. The page-switch fields are set
 * by the start methods and consumed by reportPageSwitchTime. callStartTimes is filled by
 * markCallStart and read by reportCallRingEnd, which reportCallStatus triggers. lastLoginFailCode
 * carries over between reportLoginResult calls.
 */
package com.huawei.xs.widget.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.analysis.AnalysisApi;
import com.huawei.rcs.analysis.AnalysisApi.Analysis_Supported_Type;
import com.huawei.rcs.call.AudioQosInfo;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.VideoQosInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.system.SysApi;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class AnalysisReporter {
    /**
     * Page-switch timing state, set together by startPageSwitch or startPageSwitchSecondary and
     * read by reportPageSwitchTime. That method clears pageName after sending, so each start is
     * reported at most once.
     */
    private static String pageName;
    private static long startTime;
    private static String eventName;
    /**
     * Code of the last reported failure from login source 2, or -1 for none. It is reset by a
     * success, by a failure from another source and by any other result value.
     */
    private static int lastLoginFailCode = -1;
    /**
     * Maps a session id to its start time in ms. markCallStart writes it and reportCallRingEnd
     * reads it; the static block below creates it.
     */
    private static Map callStartTimes = null;
    /**
     * Maps a message key id to its start time in ms, filled by markImStart for chat type 1 only.
     */
    private static Map imStartTimes = null;
    /**
     * Ascending bucket bounds: each adjacent pair forms a (low, high] label, and the last entry is
     * the open upper limit.
     */
    private static int[] rttLevels = new int[]{0, 200, 400, 600, 1000, 1500};
    private static int[] jitterLevels = new int[]{0, 25, 50, 75, 100, 130};
    private static int[] latencyLevels = new int[]{0, 400, 800, 1200, 1600, 2000};
    private static int[] frameRateLevels = new int[]{0, 5, 10, 15, 20, 25};
    /**
     * Audio delay bounds in ms used by buildAudioQosMap, with 500 as the top.
     */
    private static int[] audioDelayLevels = new int[]{0, 100, 200, 250, 300, 350, 400, 500};
    private static int[] ringTimeLevels = new int[]{0, 2000, 4000, 6000, 8000, 10000, 12000};
    /**
     * Bit-rate bounds in kbps, compared against the raw bit rate divided by 1024.
     */
    private static int[] bitRateLevels = new int[]{0, 128, 192, 256, 320, 384, 448, 640};

    static {
        callStartTimes = new HashMap();
        imStartTimes = new HashMap();
    }

    /**
     * Returns a one-entry map under CallQos_Delay holding the delay range, or null when no range
     * matches. A delay of 380 ms walks the pairs to (350,400] and yields "(350,400](ms)", and 600
     * yields ">500(ms)". A delay of 0 or below matches no pair and gives null.
     */
    public static HashMap buildAudioQosMap(AudioQosInfo qosInfo) {
        HashMap map = null;
        String delayRangeString = null;
        int delayLevels = audioDelayLevels.length;
        StringBuffer delayBuffer = null;
        LogApi.d("ACT_AnalysisBase", "qosInfo.getDelay():" + qosInfo.getDelay());
        if (qosInfo.getDelay() > audioDelayLevels[delayLevels - 1]) {
            delayBuffer = new StringBuffer();
            delayBuffer.append(">");
            delayBuffer.append(String.valueOf(audioDelayLevels[delayLevels - 1]));
            delayBuffer.append("(ms)");
        } else {
            int j = 0;
            while (j < delayLevels - 1) {
                // The lower bound is exclusive and the upper inclusive, so a delay equal to a
                // bound, such as 200, lands in the lower range "(100,200](ms)".
                if (qosInfo.getDelay() <= audioDelayLevels[j] || qosInfo.getDelay() > audioDelayLevels[j + 1]) {
                    j++;
                } else {
                    delayBuffer = new StringBuffer();
                    delayBuffer.append("(");
                    delayBuffer.append(String.valueOf(audioDelayLevels[j]));
                    delayBuffer.append(",");
                    delayBuffer.append(String.valueOf(audioDelayLevels[j + 1]));
                    delayBuffer.append("](ms)");
                    break;
                }
            }
        }
        if (delayBuffer != null) {
            delayRangeString = delayBuffer.toString();
            map = new HashMap();
            map.put("CallQos_Delay", delayRangeString);
        }
        return map;
    }

    /**
     * Labels the send and receive frame rates and bit rates, then adds the audio delay entry. It
     * returns null when the info is null or when no delay range matches, so such a video call
     * reports no QoS at all.
     */
    public static HashMap buildVideoQosMap(VideoQosInfo qosInfo) {
        int i = 0;
        if (qosInfo == null) {
            return null;
        }
        HashMap qosMap = new HashMap();
        int framRageLevels = frameRateLevels.length;
        int bitRageLevels = bitRateLevels.length;
        LogApi.d("ACT_AnalysisBase", "qosInfo.getSendFramRate():" + qosInfo.getSendFramRate() + "qosInfo.getRecvFramRate():" + qosInfo.getRecvFramRate() + "qosInfo.getSendBitRate()/1024:" + (qosInfo.getSendBitRate() / 1024) + "qosInfo.getRecvBitRate()/1024:" + (qosInfo.getRecvBitRate() / 1024));
        // Values at or below zero and above the top level are labelled here, and values in between
        // are labelled by the loops below. Together they give every int one label per key.
        if (qosInfo.getSendFramRate() <= 0) {
            qosMap.put("VideoCallQos_SendFrame", "<=0");
        } else if (qosInfo.getSendFramRate() > frameRateLevels[framRageLevels - 1]) {
            qosMap.put("VideoCallQos_SendFrame", ">" + String.valueOf(frameRateLevels[framRageLevels - 1]) + "(fps)");
        }
        if (qosInfo.getRecvFramRate() <= 0) {
            qosMap.put("VideoCallQos_RecvFrame", "<=0");
        } else if (qosInfo.getRecvFramRate() > frameRateLevels[framRageLevels - 1]) {
            qosMap.put("VideoCallQos_RecvFrame", ">" + String.valueOf(frameRateLevels[framRageLevels - 1]) + "(fps)");
        }
        // Integer division by 1024 turns any rate under 1024 into 0, which counts as "<=0". A rate
        // of 300000 becomes 292 and lands in "(256,320](kbps)".
        if (qosInfo.getSendBitRate() / 1024 <= 0) {
            qosMap.put("VideoCallQos_SendBirate", "<=0");
        } else if (qosInfo.getSendBitRate() / 1024 > bitRateLevels[bitRageLevels - 1]) {
            qosMap.put("VideoCallQos_SendBirate", ">" + String.valueOf(bitRateLevels[bitRageLevels - 1]) + "(kbps)");
        }
        if (qosInfo.getRecvBitRate() / 1024 <= 0) {
            qosMap.put("VideoCallQos_RecvBirate", "<=0");
        } else if (qosInfo.getRecvBitRate() / 1024 > bitRateLevels[bitRageLevels - 1]) {
            qosMap.put("VideoCallQos_RecvBirate", ">" + String.valueOf(bitRateLevels[bitRageLevels - 1]) + "(kbps)");
        }
        int i2 = 0;
        // Example: 12 fps passes 10 < 12 <= 15 at i2 = 2 and is labelled "(10,15](fps)".
        while (i2 < framRageLevels - 1) {
            if (qosInfo.getSendFramRate() > frameRateLevels[i2] && qosInfo.getSendFramRate() <= frameRateLevels[i2 + 1]) {
                qosMap.put("VideoCallQos_SendFrame", "(" + String.valueOf(frameRateLevels[i2]) + "," + String.valueOf(frameRateLevels[i2 + 1]) + "](fps)");
            }
            if (qosInfo.getRecvFramRate() > frameRateLevels[i2] && qosInfo.getRecvFramRate() <= frameRateLevels[i2 + 1]) {
                qosMap.put("VideoCallQos_RecvFrame", "(" + String.valueOf(frameRateLevels[i2]) + "," + String.valueOf(frameRateLevels[i2 + 1]) + "](fps)");
            }
            i2++;
        }
        while (i < bitRageLevels - 1) {
            if (qosInfo.getSendBitRate() / 1024 > bitRateLevels[i] && qosInfo.getSendBitRate() / 1024 <= bitRateLevels[i + 1]) {
                qosMap.put("VideoCallQos_SendBirate", "(" + String.valueOf(bitRateLevels[i]) + "," + String.valueOf(bitRateLevels[i + 1]) + "](kbps)");
            }
            if (qosInfo.getRecvBitRate() / 1024 > bitRateLevels[i] && qosInfo.getRecvBitRate() / 1024 <= bitRateLevels[i + 1]) {
                qosMap.put("VideoCallQos_RecvBirate", "(" + String.valueOf(bitRateLevels[i]) + "," + String.valueOf(bitRateLevels[i + 1]) + "](kbps)");
            }
            i++;
        }
        // The video info goes to the audio builder, so the video map also carries CallQos_Delay. A
        // null or empty audio map drops the whole result.
        HashMap audioMap = buildAudioQosMap(qosInfo);
        if (audioMap == null || audioMap.isEmpty() || qosMap.isEmpty()) {
            return null;
        }
        qosMap.putAll(audioMap);
        return qosMap;
    }

    /**
     * Samples about half the calls and builds the audio (type 0) or video (type 1) range map. It
     * sends each present key as its own one-entry event under UI_ACa or UI_VCa. A null session,
     * another call type or missing QoS info sends nothing.
     */
    public static void reportCallQos(Context ctx, CallSession callSession) {
        if (callSession != null) {
            // Only about half of the calls are sampled
            if (Math.abs(new SecureRandom().nextInt()) % 2 != 0) {
                Map callQosMap = null;
                String eventName = "";
                String sendFrameValueString;
                if (callSession.getType() == 0) {
                    AudioQosInfo audioQos = callSession.getAudioQos();
                    if (audioQos == null) {
                        return;
                    }
                    callQosMap = buildAudioQosMap(audioQos);
                    eventName = "UI_ACa";
                } else if (callSession.getType() == 1) {
                    VideoQosInfo videoQos = callSession.getVideoQos();
                    if (videoQos == null) {
                        return;
                    }
                    callQosMap = buildVideoQosMap(videoQos);
                    eventName = "UI_VCa";
                } else {
                    return;
                }
                // Keys go out one per event, so a video call with all five labels makes five
                // sendAnalysisEvent calls under the same event name.
                if (callQosMap != null && !callQosMap.isEmpty()) {
                    String audioCallQos_Delay = (String) callQosMap.get("CallQos_Delay");
                    if (callQosMap.get("CallQos_Delay") != null) {
                        HashMap audioCallQosMap = new HashMap();
                        audioCallQosMap.put("CallQos_Delay", audioCallQos_Delay);
                        AnalysisApi.sendAnalysisEvent(ctx, eventName, audioCallQosMap);
                    }
                    sendFrameValueString = (String) callQosMap.get("VideoCallQos_SendFrame");
                    if (callQosMap.get("VideoCallQos_SendFrame") != null) {
                        HashMap videoCallQosSendFrameMap = new HashMap();
                        videoCallQosSendFrameMap.put("VideoCallQos_SendFrame", sendFrameValueString);
                        AnalysisApi.sendAnalysisEvent(ctx, eventName, videoCallQosSendFrameMap);
                    }
                    String recvFrame = (String) callQosMap.get("VideoCallQos_RecvFrame");
                    if (callQosMap.get("VideoCallQos_RecvFrame") != null) {
                        HashMap videoCallQosRecvFrame = new HashMap();
                        videoCallQosRecvFrame.put("VideoCallQos_RecvFrame", recvFrame);
                        AnalysisApi.sendAnalysisEvent(ctx, eventName, videoCallQosRecvFrame);
                    }
                    sendFrameValueString = (String) callQosMap.get("VideoCallQos_SendBirate");
                    if (callQosMap.get("VideoCallQos_SendBirate") != null) {
                        HashMap videoCallQosSendBirateMap = new HashMap();
                        videoCallQosSendBirateMap.put("VideoCallQos_SendBirate", sendFrameValueString);
                        AnalysisApi.sendAnalysisEvent(ctx, eventName, videoCallQosSendBirateMap);
                    }
                    String recvBirate = (String) callQosMap.get("VideoCallQos_RecvBirate");
                    if (callQosMap.get("VideoCallQos_RecvBirate") != null) {
                        HashMap videoCallQosRecvBirate = new HashMap();
                        videoCallQosRecvBirate.put("VideoCallQos_RecvBirate", recvBirate);
                        AnalysisApi.sendAnalysisEvent(ctx, eventName, videoCallQosRecvBirate);
                    }
                }
            }
        }
    }

    /**
     * Status 4 reports the answer marker for the call type. Status 3 with sub-status 1 reports the
     * ring marker and then the ring duration through reportCallRingEnd, which needs an earlier
     * markCallStart for the same session. Other statuses send nothing.
     */
    public static void reportCallStatus(Context ctx, CallSession callSession, int status, int subStatus) {
        String answerName = null;
        String eventName;
        String ringName;
        if (callSession.getType() == 0) {
            eventName = "UI_ACa";
            ringName = "AudioCall_Ring";
            answerName = "AudioCall_Answer";
        } else if (callSession.getType() == 1) {
            eventName = "UI_VCa";
            ringName = "VideoCall_Ring";
            answerName = "VideoCall_Answer";
        } else {
            ringName = null;
            eventName = null;
        }
        HashMap map = new HashMap();
        if (status == 4) {
            map.put("SuccessRate", answerName);
            AnalysisApi.sendAnalysisEvent(ctx, eventName, map);
        } else if (status == 3) {
            map.put("SuccessRate", ringName);
            // With status 3 and any other sub-status the map is built but never sent.
            if (subStatus == 1) {
                AnalysisApi.sendAnalysisEvent(ctx, eventName, map);
                reportCallRingEnd(ctx, callSession);
            }
        }
    }

    /**
     * Sends result under SuccessRate, with UI_VCa for video calls and UI_ACa otherwise. A null
     * result sends nothing.
     */
    public static void reportSendSuccess(Context ctx, boolean isVideoCall, String result) {
        if (result != null) {
            String eventName;
            if (isVideoCall) {
                eventName = "UI_VCa";
            } else {
                eventName = "UI_ACa";
            }
            if ("Send_Count".equals(eventName)) {
                HashMap singleMap = new HashMap();
                singleMap.put("SuccessRate", "Send_Count");
                AnalysisApi.sendAnalysisEvent(ctx, eventName, singleMap);
            }
            HashMap valueMap = new HashMap();
            valueMap.put("SuccessRate", result);
            AnalysisApi.sendAnalysisEvent(ctx, eventName, valueMap);
        }
    }

    /**
     * Sends only when both the UI category and the chat type map to names. For example, uiCategory
     * 1 with chatType 2 sends result under Group_SendSuccessRate in event UI_ITe, while uiCategory
     * 2 or chatType 0 sends nothing.
     */
    public static void reportSendResult(Context ctx, int chatType, int uiCategory, String result) {
        if (result != null) {
            String eventName = uiCategoryCode(uiCategory);
            String key = sendResultKey(chatType);
            if (!(eventName == null || key == null)) {
                HashMap map = new HashMap();
                map.put(key, result);
                AnalysisApi.sendAnalysisEvent(ctx, eventName, map);
            }
        }
    }

    /**
     * Records only the first start time per session id. Later calls for the same id keep the
     * earlier time, so ring time counts from the first mark.
     */
    public static void markCallStart(CallSession callSession) {
        if (callSession != null) {
            long sessionId = callSession.getSessionId();
            if (callStartTimes.get(Long.valueOf(sessionId)) == null) {
                long currentTime = System.currentTimeMillis();
                callStartTimes.put(Long.valueOf(sessionId), Long.valueOf(currentTime));
                LogApi.d("ACT_AnalysisBase", " CallStart id :" + sessionId + " currentTime:" + currentTime);
            }
        }
    }

    /**
     * Only chat type 1 messages are timed, and a repeated mark for the same key id keeps the first
     * time.
     */
    public static void markImStart(Message message) {
        if (message != null && message.getChatType() == 1) {
            long id = message.getKeyId();
            if (imStartTimes.get(Long.valueOf(id)) == null) {
                long currentTime = System.currentTimeMillis();
                imStartTimes.put(Long.valueOf(id), Long.valueOf(currentTime));
                LogApi.d("ACT_AnalysisBase", " IMStart id :" + id + " currentTime:" + currentTime);
            }
        }
    }

    /**
     * Maps a UI category to an event name. Category 2 and anything outside 1 to 8 give null, which
     * makes reportSendResult skip.
     */
    private static String uiCategoryCode(int uiCategory) {
        switch (uiCategory) {
            case 1:
                return "UI_ITe";
            case 3:
                return "UI_ILo";
            case 4:
                return "UI_IFi";
            case 5:
                return "UI_IPi";
            case 6:
                return "UI_IPT";
            case 7:
                return "UI_IVi";
            case 8:
                return "UI_IVC";
            default:
                return null;
        }
    }

    /**
     * Chat type 1 gives the single-chat key and 2 the group key; any other value gives null.
     */
    private static String sendResultKey(int chatType) {
        if (chatType == 2) {
            return "Group_SendSuccessRate";
        }
        if (chatType == 1) {
            return "Single_SendSuccessRate";
        }
        return null;
    }

    /**
     * Buckets a login duration in ms into second ranges with inclusive upper edges. 4500 gives
     * "(4, 5](s)", and exactly 2000 still gives "< 2(s)".
     */
    private static String formatLoginDuration(long time) {
        if (time > 4000) {
            return time <= 5000 ? "(4, 5](s)" : time <= 6000 ? "(5, 6](s)" : "> 6(s)";
        } else {
            return time > 3000 ? "(3, 4](s)" : time > 2000 ? "(2, 3](s)" : "< 2(s)";
        }
    }

    /**
     * Starts timing a top-level page switch reported under UI_PageSwitchTime_1. Calling it again
     * before reporting restarts the clock and replaces the page name.
     */
    public static void startPageSwitch(String name) {
        startTime = System.currentTimeMillis();
        pageName = name;
        eventName = "UI_PageSwitchTime_1";
    }

    /**
     * Same as startPageSwitch, but the report goes under UI_PageSwitchTime_2.
     */
    public static void startPageSwitchSecondary(String name) {
        startTime = System.currentTimeMillis();
        pageName = name;
        eventName = "UI_PageSwitchTime_2";
    }

    /**
     * Measures the time since the last start call and sends it keyed by page name. Auto_Login and
     * Manual_Login use the login scale and every other page the finer page scale. A call with no
     * pending page name is a no-op.
     */
    public static void reportPageSwitchTime(Context ctx) {
        if (!TextUtils.isEmpty(pageName)) {
            long timeDelta = System.currentTimeMillis() - startTime;
            String timeRange = !"Auto_Login".equals(pageName) && !"Manual_Login".equals(pageName) ? formatPageSwitchDuration(timeDelta) : formatLoginDuration(timeDelta);
            HashMap map = new HashMap();
            map.put(pageName, timeRange);
            AnalysisApi.sendAnalysisEvent(ctx, eventName, map);
            pageName = null;
        }
    }

    /**
     * Page-switch ranges in half-second steps up to 3 s. 1200 ms gives "(1, 1.5](s)" and exactly
     * 500 ms gives "< 0.5(s)".
     */
    private static String formatPageSwitchDuration(long time) {
        if (time > 1500) {
            return time <= 2000 ? "(1.5, 2](s)" : time <= 2500 ? "(2, 2.5](s)" : time <= 3000 ? "(2.5, 3](s)" : "> 3(s)";
        } else {
            return time > 1000 ? "(1, 1.5](s)" : time > 500 ? "(0.5, 1](s)" : "< 0.5(s)";
        }
    }

    /**
     * Both click reporters send scope as the key and clickCount as the value, differing only in
     * event name. A null context, scope or count sends nothing.
     */
    public static void reportClickCount1(Context context, String scope, String clickCount) {
        sendSingleEvent(context, "User_ClickCount_1", scope, clickCount);
    }

    public static void reportClickCount2(Context context, String scope, String clickCount) {
        sendSingleEvent(context, "User_ClickCount_2", scope, clickCount);
    }

    private static void sendSingleEvent(Context ctx, String eventName, String key, String value) {
        if (!(ctx == null || key == null || value == null)) {
            HashMap map = new HashMap();
            map.put(key, value);
            AnalysisApi.sendAnalysisEvent(ctx, eventName, map);
        }
    }

    /**
     * Returns the event name and the Ring_Time key. The event name stays null for call types other
     * than 0 and 1.
     */
    private static String[] callEventNames(int callType) {
        String[] callEventStrings = new String[2];
        if (callType == 0) {
            callEventStrings[0] = "UI_ACa";
        } else if (callType == 1) {
            callEventStrings[0] = "UI_VCa";
        }
        callEventStrings[1] = "Ring_Time";
        return callEventStrings;
    }

    /**
     * Buckets ring time in ms into (low, high] ranges. 4500 gives "(4000,6000](ms)", 13000 gives
     * ">12000(ms)", and 0 or below returns null.
     */
    private static String formatRingTimeRange(int dealtTime) {
        int length = ringTimeLevels.length;
        if (dealtTime <= ringTimeLevels[length - 1]) {
            StringBuffer sbRingTime = null;
            int i = 0;
            while (i < length - 1) {
                if (dealtTime <= ringTimeLevels[i] || dealtTime > ringTimeLevels[i + 1]) {
                    i++;
                } else {
                    sbRingTime = new StringBuffer();
                    sbRingTime.append("(");
                    sbRingTime.append(String.valueOf(ringTimeLevels[i]));
                    sbRingTime.append(",");
                    sbRingTime.append(String.valueOf(ringTimeLevels[i + 1]));
                    sbRingTime.append("](ms)");
                    break;
                }
            }
            if (sbRingTime != null) {
                return sbRingTime.toString();
            }
            return null;
        }
        return ">" + String.valueOf(ringTimeLevels[length - 1]) + "(ms)";
    }

    /**
     * Sends result as SuccessRate under UI_L; a null result sends nothing.
     */
    public static void reportLoginStatus(Context ctx, String result) {
        if (result != null) {
            HashMap valueMap = new HashMap();
            valueMap.put("SuccessRate", result);
            AnalysisApi.sendAnalysisEvent(ctx, "UI_L", valueMap);
        }
    }

    /**
     * Passes the caller's map through unchanged under UI_L.
     */
    public static void reportLoginPageEvent(Context ctx, HashMap map) {
        AnalysisApi.sendAnalysisEvent(ctx, "UI_L", map);
    }

    /**
     * Result 1 is success and result 2 is failure. Both first choose the analysis config from the
     * DM home domain: domestic when it equals the fixed domain, none otherwise. Any other result
     * only clears the stored failure code.
     */
    public static void reportLoginResult(Context ctx, int result, int loginFrom, int resCode) {
        if (result == 1) {
            String domainName = SysApi.getDMConfig("./3GPP_IMS/RCS/Home_network_domain_name");
            LogApi.d("ACT_AnalysisBase", "Login_Success domain_name:" + domainName);
            if ("ims-home.example".equals(domainName)) {
                AnalysisApi.chooseAnalysisConf(Analysis_Supported_Type.ANALYSIS_CONFIG_DOMESTIC_TYPE);
            } else {
                AnalysisApi.chooseAnalysisConf(Analysis_Supported_Type.ANALYSIS_CONFIG_NONE);
            }
            reportLoginStatus(ctx, "Login_Success");
            // Clearing the memory after a success lets the next failure be reported even if its
            // code matches the earlier one.
            lastLoginFailCode = -1;
        } else if (result == 2) {
            String domainNameLoginFail = SysApi.getDMConfig("./3GPP_IMS/RCS/Home_network_domain_name");
            LogApi.d("ACT_AnalysisBase", "Login_Fail domain_name:" + domainNameLoginFail);
            if ("ims-home.example".equals(domainNameLoginFail)) {
                AnalysisApi.chooseAnalysisConf(Analysis_Supported_Type.ANALYSIS_CONFIG_DOMESTIC_TYPE);
            } else {
                AnalysisApi.chooseAnalysisConf(Analysis_Supported_Type.ANALYSIS_CONFIG_NONE);
            }
            // A repeated failure with the same code is reported only once
            if (!(loginFrom == 2 && lastLoginFailCode == resCode)) {
                // Within this block, a failure from source 2 stores its code and a failure from
                // any other source clears it. Two source-2 failures with code 1 send
                // Login_Fail_Connect_Err once, and a failure from another source in between lets
                // the next one through.
                if (loginFrom != 2 || lastLoginFailCode == resCode) {
                    lastLoginFailCode = -1;
                } else {
                    lastLoginFailCode = resCode;
                }
                // Codes without a case keep an empty suffix and send nothing, though the stored
                // code was already updated above.
                String loginUiCode = "";
                switch (resCode) {
                    case 0:
                        loginUiCode = "_Auth_Failed";
                        break;
                    case 1:
                        loginUiCode = "_Connect_Err";
                        break;
                    case 2:
                        loginUiCode = "_Server_Busy";
                        break;
                    case 3:
                        loginUiCode = "_Wrong_Local_Time";
                        break;
                    case 6:
                        loginUiCode = "_Unknown";
                        break;
                    case 8:
                        loginUiCode = "_User_Cancel";
                        break;
                    case 14:
                        loginUiCode = "_Unreg_User";
                        break;
                    case 26:
                        loginUiCode = "_Accesstoken_Invalid";
                        break;
                    case 27:
                        loginUiCode = "_Accesstoken_Expired";
                        break;
                    case 28:
                        loginUiCode = "_Appkey_Invalid";
                        break;
                }
                if (!TextUtils.isEmpty(loginUiCode)) {
                    reportLoginStatus(ctx, "Login_Fail" + loginUiCode);
                }
            }
        } else {
            lastLoginFailCode = -1;
        }
    }

    /**
     * Computes the ring time from the timestamp markCallStart stored and sends its range under
     * Ring_Time. Without a stored start it sends nothing.
     */
    public static void reportCallRingEnd(Context ctx, CallSession callSession) {
        if (callSession != null) {
            long sessionId = callSession.getSessionId();
            if (callStartTimes.get(Long.valueOf(sessionId)) != null) {
                long start = ((Long) callStartTimes.get(Long.valueOf(sessionId))).longValue();
                long end = System.currentTimeMillis();
                long deltaTime = end - start;
                // Clears every stored start time, not only this session's, so a later ring end for
                // any session finds nothing until markCallStart runs again.
                callStartTimes.clear();
                LogApi.d("ACT_AnalysisBase", " CallRingEnd id :" + sessionId + " startTime:" + start + " endTime:" + end + " useTime :" + deltaTime);
                String[] callEventStrings = callEventNames(callSession.getType());
                LogApi.d("ACT_AnalysisBase", " callEventStrings.length = " + callEventStrings.length);
                if (callEventStrings.length >= 2) {
                    String eventName = callEventStrings[0];
                    String recordName = callEventStrings[1];
                    // The elapsed ms is cast to int before bucketing.
                    String ringTime = formatRingTimeRange((int) deltaTime);
                    HashMap localCallRingEndMap = new HashMap();
                    localCallRingEndMap.put(recordName, ringTime);
                    AnalysisApi.sendAnalysisEvent(ctx, eventName, localCallRingEndMap);
                }
            }
        }
    }

    /**
     * Sends the fixed value UI_initSsopCall under event UI_ACa.
     */
    public static void reportInitSsopCall(Context ctx, String requestId) {
        AnalysisApi.sendAnalysisEvent(ctx, "UI_ACa", "UI_initSsopCall");
    }

    /**
     * Acts only when the pending page switch was started with the SpecialForLogin name. It swaps
     * in the real login page name and reports at once, so Auto_Login or Manual_Login get the login
     * ranges.
     */
    public static void setLoginPageAndReport(Context ctx, String loginPageName) {
        if (pageName != null && "SpecialForLogin".equals(pageName)) {
            pageName = loginPageName;
            reportPageSwitchTime(ctx);
        }
    }
}
