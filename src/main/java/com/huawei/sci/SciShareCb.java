package com.huawei.sci;

/**
 * Share Cb class.
 */
public class SciShareCb {

    /**
     * Handles every one-to-one event below. Starts as null, so those dispatchers return 1 until
     * setCallback is called.
     */
    static SciShareCb$Callback mCallback = null;
    /**
     * A separate slot used only by the four group receive dispatchers (file, image, ptt, video).
     * While it is unset they return 1 even when mCallback is set. Neither field is volatile or
     * guarded.
     */
    static SciShareCb$GrpShareCallback mGrpShareCallback = null;

    /**
     * Set Callback.
     * @param cb callback.
     */
    public static void setCallback(SciShareCb$Callback cb) {
        // Leaves mGrpShareCallback untouched, so group events also need setGrpShareCallback.
        mCallback = cb;
    }

    /**
     * Set GrpShareCallback.
     * @param cb GrpShareCallback.
     */
    public static void setGrpShareCallback(SciShareCb$GrpShareCallback cb) {
        // Passing null makes the four group receive dispatchers return 1 again.
        mGrpShareCallback = cb;
    }

    /**
     * shareCbSetAccepted.
     * @param imSessionId imSessionId.
     * @param state state.
     * @param contribution contribution.
     * @param errInfo errInfo.
     * @return Result.
     */
    public static int shareCbSetAccepted(long imSessionId, long state, String contribution, String errInfo) {
        // Every dispatcher in this class has this shape. If the callback is missing, the event is
        // dropped and 1 is returned. Otherwise the callback's own result is returned unchanged.
        if (null == mCallback) {
            return 1;
        }
        return mCallback.sciShareCbSetAccepted(imSessionId, state, contribution, errInfo);
    }

    /**
     * shareCbSetRecvCanceled.
     * @param imSessionId Id.
     * @param oldState Old.
     * @param newState New.
     * @return Result.
     */
    public static int shareCbSetRecvCanceled(long imSessionId, long oldState, String newState) {
        if (null == mCallback) {
            return 1;
        }
        return mCallback.sciShareCbSetRecvCanceled(imSessionId, oldState, newState);
    }

    /**
     * shareCbSetRecvFailed.
     * @param imSessionId imSessionId.
     * @param status status.
     * @param reason reason.
     * @return Result.
     */
    public static int shareCbSetRecvFailed(long imSessionId, long status, long reason) {
        if (null == mCallback) {
            return 1;
        }
        return mCallback.sciShareCbSetRecvFailed(imSessionId, status, reason);
    }

    /**
     * shareCbSetRecvFile.
     * @param imSessionId imSessionId.
     * @param rcsImConvId rcsImConvId.
     * @param friendlyName friendlyName.
     * @param orgFileName orgFileName.
     * @param rcsFilePath filePath.
     * @param fileSize fileSize.
     * @param appletId appletId.
     * @param contentType type.
     * @param sipInst sipInst.
     * @param extra extra.
     * @param time time.
     * @param state state.
     * @param numAttach numAttach.
     * @return Result.
     */
    public static int shareCbSetRecvFile(String imSessionId, long rcsImConvId, String friendlyName,
                      String orgFileName, String rcsFilePath, String fileSize, long appletId,
                      String contentType, String sipInst, String extra, long time, long state,
                      String downloadURL, long shareId, int numAttach, String fileHash, String contribution,
                      String beTransfered, boolean isSystemMsg, String imdnId, int contentDisposition) {
        // Unlike the other receive dispatchers, the session id is a String here, and so is
        // fileSize.
        if (null == mCallback) {
            return 1;
        }
        // The twenty-one arguments are forwarded in this method's order with no conversion. Any
        // change to this list must be made to SciShareCb$Callback as well.
        return mCallback.sciShareCbSetRecvFile(imSessionId, rcsImConvId, friendlyName, orgFileName, rcsFilePath,
                fileSize, appletId, contentType, sipInst, extra, time, state, downloadURL, shareId,
                numAttach, fileHash, contribution, beTransfered, isSystemMsg, imdnId, contentDisposition);
    }

    /**
     * recvImage.
     * @param friendlyName friendlyName.
     * @param orgFileName orgFileName.
     * @param fileSize fileSize.
     * @param filePath filePath.
     * @return Result.
     */
    public static int shareCbSetRecvImage(long shrId, String rcsImConvId, String friendlyName,
                                          String orgFileName, String filePath, long fileSize,
                                          String contentType, String remoteUri, String group,
                                          String cpimInReplyID, String attachmentURL,
                                          String msgConvURI, boolean false_bug, int shareState) {
        if (null == mCallback) {
            return 1;
        }
        // fileSize is a long here, unlike the String fileSize of shareCbSetRecvFile.
        return mCallback.sciShareCbSetRecvImage(shrId, rcsImConvId, friendlyName, orgFileName, filePath, fileSize,
                                          contentType, remoteUri, group, cpimInReplyID, attachmentURL,
                                          msgConvURI, false_bug, shareState);
    }

    /**
     * recvPtt.
     * @param friendlyName friendlyName.
     * @param orgFileName orgFileName.
     * @param fileSize fileSize.
     * @param sipInst sipInst.
     * @return Result.
     */
    public static int shareCbSetRecvPtt(long shrId, String remoteUri, String friendlyName,
            String orgFileName, String sipInst, long fileSize, long context, String thumbnailProperty,
            String contentType, String remoteFilePath, String serverURL, String thumbnailLocalURL,
            String groupAlias, boolean is_bug, int shareState) {
        if (null == mCallback) {
            return 1;
        }
        return mCallback.sciShareCbSetRecvPtt(shrId, remoteUri, friendlyName, orgFileName, sipInst, fileSize,
                                               context, thumbnailProperty, contentType, remoteFilePath, serverURL,
                                               thumbnailLocalURL, groupAlias, is_bug, shareState);
    }

    /**
     * shareCbSetRecvVideo.
     * @param shrId shrId.
     * @param remoteUri remoteUri.
     * @param filename filename.
     * @param orgFileName orgFileName.
     * @param fileSize fileSize.
     * @param duration duration.
     * @param contentType contentType.
     * @param thumbnailProperty thumbnailProperty.
     * @param remoteFilePath remoteFilePath.
     * @param serverURL serverURL.
     * @param thumbnailLocalURL thumbnailLocalURL.
     * @param is_bug is_bug.
     * @param shareState shareState.
     * @return Result.
     */
    public static int shareCbSetRecvVideo(long shrId, String remoteUri, String filename,
                                        String orgFileName, String absFilepath, long fileSize,
                                        long timeStamp, String duration, String contentType,
                                        String thumbnailProperty, String remoteFilePath,
                                        String serverURL, String thumbnailLocalURL,
                                        boolean is_bug, int shareState) {
        if (null == mCallback) {
            return 1;
        }
        return mCallback.sciShareCbSetRecvVideo(shrId, remoteUri, filename, orgFileName, absFilepath, fileSize,
                timeStamp, duration, contentType, thumbnailProperty, remoteFilePath,
                serverURL, thumbnailLocalURL, is_bug, shareState);
    }    
    /**
     * recvGrpFile.
     * @param filename filename.
     * @param filesize filesize.
     * @param type type.
     * @return Result.
     */
    public static int shareCbSetRecvGrpFile(long id, String remoteUri, String friendlyName,
                                            String orgFileName, String thumbnailProperty,
                                            long fileSize, String beTransfered, String ftTrn,
                                            String contentId, String filesize, String rcsFilePath,
                                            String appletId, long timeStamp, long shareId,
                                            long duration, String subject, long state,
                                            int type, String filename, String fileExpires,
                                            String forwardMaskHash, String groupAlias) {
        // Checks mGrpShareCallback, not mCallback.
        if (null == mGrpShareCallback) {
            return 1;
        }
        // Twenty-two arguments forwarded by position. A long fileSize and a String filesize are
        // both passed, and neither is derived from the other here.
        return mGrpShareCallback.sciShareCbSetRecvGrpFile(id, remoteUri, friendlyName, orgFileName, thumbnailProperty,
                fileSize, beTransfered, ftTrn, contentId, filesize, rcsFilePath, appletId, timeStamp,
                shareId, duration, subject, state, type, filename, fileExpires, forwardMaskHash, groupAlias);
    }

    /**
     * recvGrpImage.
     * @param grpId grpId.
     * @param filesize filesize.
     * @param state state.
     * @return Result.
     */
    public static int shareCbSetRecvGrpImage(long grpId, String remoteUri, String friendlyName,
            String orgFileName, String beTransfered, long fileSize, String beTransfered2, String info1,
            String info2, String filesize, String rcsFilePath, String appletId, long state,
            String contentType, String contentId, String fileExpires,
            String forwardMaskHash) {
        // Unlike the ptt and video dispatchers, state comes after appletId here rather than after
        // fileSize.
        if (null == mGrpShareCallback) {
            return 1;
        }
        return mGrpShareCallback.sciShareCbSetRecvGrpImage(grpId, remoteUri, friendlyName, orgFileName,
                beTransfered, fileSize, beTransfered2, info1, info2, filesize, rcsFilePath,
                appletId, state, contentType, contentId, fileExpires, forwardMaskHash);
    }

    /**
     * recvGrpPtt.
     * @param id id.
     * @param filesize filesize.
     * @param state state.
     * @return Result.
     */
    public static int shareCbSetRecvGrpPtt(long id, String remoteUri, String friendlyName,
                                           String orgFileName, String beTransfered, long fileSize,
                                           long state, String beTransfered2, String info1, String info2,
                                           String filesize, String rcsFilePath, String appletId,
                                           long imdnDate, String contentType, String sipInst,
                                           String contentId, String fileExpires) {
        if (null == mGrpShareCallback) {
            return 1;
        }
        // Same eighteen-value list as shareCbSetRecvGrpVideo, but sent to its own callback method.
        return mGrpShareCallback.sciShareCbSetRecvGrpPtt(id, remoteUri, friendlyName, orgFileName, beTransfered, fileSize,
                state, beTransfered2, info1, info2, filesize, rcsFilePath, appletId, imdnDate, contentType,
                sipInst, contentId, fileExpires);
    }

    /**
     * recvGrpVideo.
     * @param id id.
     * @param fileSize fileSize.
     * @param imdnDate imdnDate.
     * @return  Result.
     */
    public static int shareCbSetRecvGrpVideo(long id, String remoteUri, String friendlyName,
                                        String orgFileName, String beTransfered, long fileSize, 
                                        long state, String beTransfered2, String info1, String info2,
                                        String filesize, String rcsFilePath, String appletId,
                                        long imdnDate, String contentType, String sipInst,
                                        String contentId, String fileExpires) {
        if (null == mGrpShareCallback) {
            return 1;
        }
        return mGrpShareCallback.sciShareCbSetRecvGrpVideo(id, remoteUri, friendlyName, orgFileName, beTransfered,
                fileSize, state, beTransfered2, info1, info2, filesize, rcsFilePath, appletId, imdnDate, contentType,
                sipInst, contentId, fileExpires);
    }

    /**
     * shareCbSetRecving.
     * @param lShareId Id.
     * @param filname File.
     * @param fileSize Size.
     * @param state  State.
     * @return Result.
     */
    public static int shareCbSetRecving(long lShareId, long filname, long fileSize, long state) {
        // All four values are longs, filname included, and are passed through as they are.
        if (null == mCallback) {
            return 1;
        }
        return mCallback.sciShareCbSetRecving(lShareId, filname, fileSize, state);
    }

    /**
     * shareCbSetRecvOk.
     * @param shrId shrId.
     * @param time time.
     * @return Result.
     */
    public static int shareCbSetRecvOk(long shrId, long time) {
        if (null == mCallback) {
            return 1;
        }
        return mCallback.sciShareCbSetRecvOk(shrId, time);
    }

    /**
     * shareCbSetRejected.
     * @param shrId shrId.
     * @param time time.
     * @return Result.
     */
    public static int shareCbSetRejected(long shrId, long time) {
        if (null == mCallback) {
            return 1;
        }
        return mCallback.sciShareCbSetRejected(shrId, time);
    }

    /**
     * setSendCanceled.
     * @param shrId shrId.
     * @param info info.
     * @param type type.
     * @return Result.
     */
    public static int shareCbSetSendCanceled(long shrId, long info, String type) {
        if (null == mCallback) {
            return 1;
        }
        return mCallback.sciShareCbSetSendCanceled(shrId, info, type);
    }

    /**
     * shareCbSetSendFailed.
     * @param info info.
     * @param fileName filename.
     * @param fileSize fileSize.
     * @return Result.
     */
    public static int shareCbSetSendFailed(long info, long fileName, long fileSize) {
        if (null == mCallback) {
            return 1;
        }
        return mCallback.sciShareCbSetSendFailed(info, fileName, fileSize);
    }

    /**
     * shareCbSetSendOk.
     * @param lShrId lShrId.
     * @param lSessionId lSessionId.
     * @return Result.
     */
    public static int shareCbSetSendOk(long lShrId, long lSessionId) {
        if (null == mCallback) {
            return 1;
        }
        return mCallback.sciShareCbSetSendOk(lShrId, lSessionId);
    }

    /**
     * shareCbSetSending.
     * @param info info.
     * @param oldState oldState.
     * @param newState newState.
     * @param stoRate stoRate.
     * @return Result.
     */
    public static int shareCbSetSending(long info, long oldState, long newState, long stoRate) {
        if (null == mCallback) {
            return 1;
        }
        // Forwards the four longs in the order received.
        return mCallback.sciShareCbSetSending(info, oldState, newState, stoRate);
    }

}
