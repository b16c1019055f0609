/*
 * Contract that SciNabCb forwards contact-sync requests and status events to once registered
 * through setCallback; each result is returned to the caller unchanged.
 */
package com.huawei.sci;

/**
 * 相关Callback函数.
 */
public interface SciNabCb$Callback {
    public int sciNabUpdateContactData(int iSyncFlag, SciNabCb$CONTACT_DATA pContact, String[] uidList);

    /**
     * 获取本地联系人数据主接口.
     */
    public int sciNabGetContactData(int iSyncFlag, long contactsLU_UID, SciNabCb$CONTACT_DATA[] uidList);
    
    /**
     * 获取联系人ID列表.
     */
    public long[] sciNabGetContactIdList(int iSyncFlag);
    
    public int sciNabSyncFailed(int iSyncFlag, int iSyncType, int iErrCode);

    public int sciNabSyncOk(int iSyncFlag);

    /**
     * SciNabCb.nabSyncProgress receives completed and count before the error code and reorders
     * them into this order.
     */
    public int sciNabSyncProgress(int iSyncFlag, int iErr, int iCompled, int iCount);

    public int sciNabSyncServiceChange(int iSyncFlag, int iSerChg);
}
