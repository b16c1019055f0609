/*
 * Receiver for group share events that SciShareCb forwards once it is set through
 * setGrpShareCallback, kept apart from the one-to-one Callback. Each group forwarder returns 1
 * when no receiver is set and otherwise returns this receiver's result. Arguments are matched by
 * position, so the names here need not match the forwarder's.
 */
package com.huawei.sci;

/**
 * Share GrpShareCallback.
 */
public interface SciShareCb$GrpShareCallback {
    /**
     * Receives all 22 arguments of SciShareCb.shareCbSetRecvGrpFile in the same order and under
     * the same names.
     */
    public int sciShareCbSetRecvGrpFile(long id, String remoteUri, String friendlyName, String orgFileName,
                                        String thumbnailProperty, long fileSize, String beTransfered,
                                        String ftTrn, String contentId, String filesize, String rcsFilePath,
                                        String appletId, long timeStamp, long shareId, long duration,
                                        String subject, long state, int type, String filename,
                                        String fileExpires, String forwardMaskHash, String groupAlias);

    /**
     * SciShareCb.shareCbSetRecvGrpImage passes grpId as lFlag and its state long as paramKey.
     */
    public int sciShareCbSetRecvGrpImage(long lFlag, String extra, String msgText, String alias,
                                         String succesData, long fileSize, String extraContent,
                                         String ext, String lKey, String lvalue, String MAx1000Data,
                                         String title, long paramKey, String data1, String extra1,
                                         String requestLen, String requestInfo);

    /**
     * Takes the 18 group voice clip arguments of SciShareCb.shareCbSetRecvGrpPtt in the same
     * order.
     */
    public int sciShareCbSetRecvGrpPtt(long id, String remoteUri, String friendlyName, String orgFileName,
                                         String beTransfered, long fileSize, long state,
                                         String beTransfered2, String info1, String info2, String filesize,
                                         String rcsFilePath, String appletId, long imdnDate, String contentType,
                                         String sipInst, String contentId, String fileExpires);

    /**
     * Has the same 18-parameter shape as the voice clip receiver and is filled by
     * SciShareCb.shareCbSetRecvGrpVideo.
     */
    public int sciShareCbSetRecvGrpVideo(long id, String remoteUri, String friendlyName, String orgFileName,
                                         String beTransfered, long fileSize, long state,
                                         String beTransfered2, String info1, String info2, String filesize,
                                         String rcsFilePath, String appletId, long imdnDate, String contentType,
                                         String sipInst, String contentId, String fileExpires);

    
}
