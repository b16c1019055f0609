/*
 * Receiver for video share call events (alerting, incoming, talking, terminated), each forwarded
 * by SciVshrCb.
 */
package com.huawei.sci;

/**
 * VSHR Callback.
 */
public interface SciVshrCb$Callback {
    public int sciVshrCbAlerting(long callId, long ringbackState,
                                 boolean mediaChanged, boolean isCalleeBeingAlerted);
    public int sciVshrCbIncoming(long sessionId, String remoteUri, String displayName,
                                 String remoteVId, int mediaType, String callInfo);
    public int sciVshrCbTalking(long callId, long type, String errText);
    /**
     * SciVshrCb.vshrCbTermed fills errCode1 to errCode5 with isJoin, everStateTalking, terminator,
     * reason and cause.
     */
    public int sciVshrCbTermed(long callId, long errCode1, long errCode2, long errCode3, long errCode4, long errCode5);
}
