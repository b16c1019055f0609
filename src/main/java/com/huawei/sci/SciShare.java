package com.huawei.sci;

/**
 * SciShare class.
 */
public class SciShare {

    /** SHARE_STATUS_RECEIVING. */
    public static final int SHARE_STATUS_RECEIVING = 1;

    /** SHARE_STATUS_CANCEL. */
    public static final int SHARE_STATUS_CANCEL = 0;

    /** SHARE_STATUS_ACCEPTED. */
    public static final int SHARE_STATUS_ACCEPTED = 0;

    /** SHARE_STATUS_RECV_OK. */
    public static final int SHARE_STATUS_RECV_OK = 2;

    /** SHARE_STATUS_REJECTED. */
    public static final int SHARE_STATUS_REJECTED = 4;

    /** SHARE_STATUS_SENDING. */
    public static final int SHARE_STATUS_SENDING = 1;

    /** SHARE_STATUS_SEND_OK. */
    public static final int SHARE_STATUS_SEND_OK = 2;

    /** SHARE_SEND_FAIL. */
    public static final int SHARE_SEND_FAIL = 3;

    /** SHARE_RECV_FAIL. */
    public static final int SHARE_RECV_FAIL = 3;

    /** SHARE_TYPE_IMAGE. */
    public static final int SHARE_TYPE_IMAGE = 0;

    /** SHARE_TYPE_FILE. */
    public static final int SHARE_TYPE_FILE = 1;

    /** SHARE_TYPE_PTT. */
    public static final int SHARE_TYPE_PTT = 2;

    /** SHARE_TYPE_GRP_FILE. */
    public static final int SHARE_TYPE_GRP_FILE = 3;

    /** SHARE_TYPE_GRP_IMAGE. */
    public static final int SHARE_TYPE_GRP_IMAGE = 4;

    /** SHARE_TYPE_GRP_PTT. */
    public static final int SHARE_TYPE_GRP_PTT = 5;

    /** SHARE_TYPE_VIDEO. */
    public static final int SHARE_TYPE_VIDEO = 6;

    /** SHARE_TYPE_LOCATION. */
    public static final int SHARE_TYPE_LOCATION = 7;

    /** TRANSFER_MODE. */
    public static final int SHARE_TRANSFER_MSRP = 0;

    /** TRANSFER_MODE. */
    public static final int SHARE_TRANSFER_HTTP = 1;

    /** UNKNOWN. */
    public static final int SHARE_TRANSFER_UNKNOWN = 2;

    /** IMMODE_0. */
    public static final int SHARE_IM_MODE_PAGE = 0;

    /** IMMODE_1. */
    public static final int SHARE_IM_MODE_SESSION = 1;

    /** IMMODE_2. */
    public static final int SHARE_IM_MODE_MSX = 2;

    /**
     * Native function.
     * @return Value.
     */
    public static native String genGlobalTransferId();

    /**
     * accept.
     * @param shrId shrId.
     * @param length length.
     * @param data data.
     * @return Value.
     */
    public static native int accept(long shrId, long length, String data);

    /**
     * cancel.
     * @param shrId shrId.
     * @return Value.
     */
    public static native int cancel(long shrId);

    /**
     * reject.
     * @param shrId shrId.
     * @return Value.
     */
    public static native int reject(long shrId);

    /**
     * reSendFile.
     * @param data data.
     * @param length length.
     * @param lUri lUri.
     * @param fsize fsize.
     * @param extra extra.
     * @return Value.
     */
    public static native int reSendFile(String data, long length, String lUri, String fsize, long[] extra);

    /**
     * sendFile.
     * @param data data.
     * @param length length.
     * @param lUri lUri.
     * @param fName fName.
     * @param fsize fsize.
     * @param isbg isbg.
     * @param sendImformation sendImformation.
     * @param fTrans fTrans.
     * @param fContetType fContetType.
     * @param extra extra.
     * @param mode mode.
     * @return Value.
     */
    public static native int sendFile(String data, long length, String lUri, long fName, String fsize,
                                        long[] isbg, String sendImformation, boolean fTrans, int mode,
                                        String fContetType, String extra, String extra2, int prority);

    /**
     * sendFileX.
     * @param data data.
     * @param length length.
     * @param lUri lUri.
     * @param fsize fsize.
     * @param fContentType fContentType.
     * @param extra extra.
     * @return Value.
     */
    public static native int sendFileX(String data, long length, String lUri, String fsize, long[] fContentType, String extra);

    /**
     * saveRcsLocFile.
     * @param locAddr locAddr.
     * @param locLat locLat.
     * @param locLong locLong.
     * @param locName locName.
     * @param locUrl locUrl.
     * @param locFileName locFileName.
     * @return Value.
     */
    public static native int saveRcsLocFile(String locAddr, String locLat, String locLong, String locName, String locUrl,
                                            String locFileName);

    /**
     * Native function.
     */
    public static native int readRcsLocFile(String[] locAddr, String[] locLat, String[] locLong, String[] locName,
                                            String locFileName);

    /**
     * sendImage.
     * @param data data.
     * @param length length.
     * @param lUri lUri.
     * @param extra extra.
     * @return Value.
     */
    public static native int sendImage(String data, long length, String lUri, long[] extra);

    /**
     * sendFileForMass.
     * @param data data.
     * @param length length.
     * @param lUri lUri.
     * @param extra extra.
     * @return Value.
     */
    public static native int sendFileForMass(String data, long length, long lUri, String extra,
                                             long ext, String fsize, long[] str, String isbg, boolean extra2,
                                             int str1, String fContentType, String fTrans, String sendImformation);

    /**
     * sendPtt.
     * @param data data.
     * @param length length.
     * @param lUri lUri.
     * @param format format.
     * @param extra extra.
     * @return Value.
     */
    public static native int sendPtt(String data, long length, String lUri, long format, long[] extra);

    /**
     * sendVideoFile.
     * @param data data.
     * @param length length.
     * @param lUri lUri.
     * @param format format.
     * @param fileName fileName.
     * @param extra extra.
     * @param extra2 extra2.
     * @return Value.
     */
    public static native int sendVideoFile(String data, long length, String lUri, long format, String fileName,
                                        long[] extra, String extra2);

    /**
     * sendGrpFile.
     * @param groupID groupID.
     * @param groupAlias groupAlias.
     * @param data data.
     * @param filename filename.
     * @param fsize fsize.
     * @param groupName groupName.
     * @param extra2 extra2.
     * @param orgfile orgfile.
     * @param str str.
     * @param extra3 extra3.
     * @param str1 str1.
     * @param str2 str2.
     * @param extra4 extra4.
     * @return Value.
     */
    public static native int sendGrpFile(long groupID, String groupAlias, String data, String filename, long fsize,
                                         String groupName, long extra2, String orgfile, long[] str, String extra3,
                                         boolean str1, int str2, String extra4, String contentType, String filehash);

    /**
     * sendGrpFileX.
     * @param groupID groupID.
     * @param groupAlias groupAlias.
     * @param data data.
     * @param extra extra.
     * @param filename filename.
     * @param fsize fsize.
     * @return Value.
     */
    public static native int sendGrpFileX(long groupID, String groupAlias, String data, String filename, long fsize,
                                         String orgfile, String remoteUri, long[] extra, String resultTag);

    /**
     * Native function.
     */
    public static native int sendGrpImage(long groupID, String groupAlias, String data, String extra,
            long fsize, String str, String orgfile, long[] extra2);

    /**
     * Takes the same arguments as sendGrpImage plus a trailing resultTag. Like every native method
     * here, it throws UnsatisfiedLinkError if called before the library that implements it is
     * loaded.
     */
    public static native int sendGrpImageX(long groupID, String groupAlias, String data, String extra,
            long fsize, String str, String orgfile, long[] extra2, String resultTag);

    /**
     * Native function.
     */
    public static native int sendGrpPtt(long groupID, String groupAlias, String data, String extra, long fsize,
            String str, long extra2, String str2, long[] extra3);
    /**
     * Native function.
     */
    public static native int sendGrpVideoFile(long groupID, String groupAlias, String data,
            String fileName, long extra, String str, long fsize, String str2, long[] extra2, String resultTag);

    /**
     * Native function.
     */
    public static native boolean isSupIcon();

    /**
     * Native function.
     */
    public static native String getSipInstance(long shrId);

    /**
     * Native function.
     */
    public static native int getTransferMode(long shrId);

    /**
     * Native function.
     */
    public static native int saveIconFile(long shrId, String path);

    /**
     * Native function.
     */
    public static native String getThumbnail(long shrId);

    /**
     * Native function.
     */
    public static native String getOrgFile(long shrId);

    /**
     * Native function.
     */
    public static native int getImMode();

    /**
     * Get the file hash.
     */
    public static native String getFileHash(long fileName);

    /**
     * filehash is a String, the type getFileHash returns. fileSize is a long here, unlike the
     * String fsize taken by sendFile and reSendFile.
     */
    public static native int sendFileMXExt(String path, String filehash, long fileSize, String address, String fileName,
            String from, String callURL, String authorization, String callid, String assertedid, String remoteuri);

    /**
     * shareId is a long, the same type as the shrId taken by accept, cancel and reject.
     */
    public static native int setDownRequestUrl(long shareId, String downloadUrl);

    /**
     * size is a long, so values above Integer.MAX_VALUE pass without truncation.
     */
    public static native int setDownFileSize(long shareId, long size);

    /**
     * Of the three download calls, only this one takes fileName, displayDuration, mode, group and
     * actURI. All three take fileId as a long[] and end with forwardURI. mode is a long and group
     * an int, so the two cannot be swapped.
     */
    public static native int downloadFile(String filePath, long shareId, String fileName, String downloadUrl,
            long fileSize, long displayDuration, String thumbnailUrl, long mode, int group, long[] fileId,
            String contentType, String actURI, String forwardURI);

    /**
     * The order differs from downloadFile: downloadUrl and contentType come before fileSize here,
     * and there is no fileName.
     */
    public static native int downloadImage(String filePath, long shareId, String downloadUrl, String contentType,
            long fileSize, String thumbnailUrl, long[] fileId, String forwardURI);

    /**
     * Same as downloadImage with a long duration inserted after fileSize. The two lists have to
     * stay in step with the native side independently.
     */
    public static native int downloadVideo(String filePath, long shareId, String downloadUrl, String contentType,
            long fileSize, long duration, String thumbnailUrl, long[] fileId, String forwardURI);
}
