/*
 * Receiver for one-to-one share events that SciShareCb forwards once it is set through
 * setCallback: send progress, success, failure and cancel; receive progress and outcomes;
 * acceptance and rejection; and metadata for incoming files, videos, images and voice clips. When
 * no receiver is set, each SciShareCb forwarder returns 1 without calling it. Otherwise it returns
 * this receiver's result unchanged. Arguments are matched only by position, so names here can
 * differ from the values they carry.
 */
package com.huawei.sci;

/**
 * Share Callback.
 */
public interface SciShareCb$Callback {
    public int sciShareCbSetSending(long lX, long lY, long stoRate, long state);

    public int sciShareCbSetSendOk(long lShrId, long lSessionId);

    public int sciShareCbSetSendFailed(long lX, long lY, long errType);

    /**
     * SciShareCb.shareCbSetSendCanceled passes its long info as oldState and its string, named
     * type there, as remoteUri.
     */
    public int sciShareCbSetSendCanceled(long shrId, long oldState, String remoteUri);

    public int sciShareCbSetRejected(long value1, long value2);

    /**
     * Filled by SciShareCb.shareCbSetRecving with the share id, the value it names filname, the
     * file size and the state, in that order.
     */
    public int sciShareCbSetRecving(long value1, long value2, long value3, long value4);

    public int sciShareCbSetRecvOk(long value1, long value2);

    public int sciShareCbSetRecvFailed(long value1, long value2, long value3);

    /**
     * The string comes from SciShareCb.shareCbSetRecvCanceled, where it is named newState.
     */
    public int sciShareCbSetRecvCanceled(long shrId, long status, String remoteUri);

    /**
     * SciShareCb.shareCbSetAccepted passes its session id and state as the two longs, and its
     * contribution and error info as the two strings.
     */
    public int sciShareCbSetAccepted(long value1, long value2, String value3, String value4);
            
    // IM文件
    public int sciShareCbSetRecvFile(String imSessionId, long rcsImConvId,
            String friendlyName,
            String orgFileName, 
            String rcsFilePath,
            String fileSize, 
            long appletId,
            String contentType,
            String sipInst,
            String extra,
            long time,
            long state,
            String downloadURL,
            long shareId, 
            int numAttach,
            String fileHash,
            String contribution,
            String beTransfered, 
            boolean isSystemMsg, 
            String imdnId, 
            int contentDisposition);
        
    // Video文件
    public int sciShareCbSetRecvVideo(long value1, String remoteUri, String rcsImConvId, String rcsDisplayname,
                                        String beTransfered1, long imdnDate, long timeStamp, String nativeInfo,
                                        String filesize, String duration, String remoteFilePath, String thumbUrl,
                                        String thumbnailLocalURL, boolean isAuth, int state);
    // 图片
    public int sciShareCbSetRecvImage(long value1, String remoteUri, String fileremark, String sipInst, String fileName,
                                        long filesize, String localURL, String mimeType, String remoteFilePath, 
                                        String agentAppKey, String conversationHash, String displayNames, boolean isRead,
                                        int pSendstate);
    // Ptt文件
    public int sciShareCbSetRecvPtt(long lShareId, String remoteUri, String remark, String contentId,
                                        String fileName, long duration, long fileSize, String localURL, 
                                        String serverURL, String filePath, String sendImformation, String thumbUrl, 
                                        String nativeInfo,  boolean isAuth, int sendstate);
}
