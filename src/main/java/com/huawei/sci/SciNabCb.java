package com.huawei.sci;

/**
 * Contact sync call back JNI struct.
 */
public class SciNabCb {

    /**
     * 同步操作失败.
     */
    public static final int OPER_FAIL = 1;

    /**
     * 同步操作成功.
     */
    public static final int OPER_SUCCESS = 0;

    /**
     * 新增操作.
     */
    public static final int OPER_ADD = 2;

    /**
     * 删除操作.
     */
    public static final int OPER_DEL = 3;

    /**
     * 修改操作.
     */
    public static final int OPER_MODIFY = 4;

    
    /**
     * CONTACTSYNC_FAILED_CODE_SYNCML_DEVICE_CHANGE.
     */
    public static final int CONTACTSYNC_FAILED_CODE_SYNCML_DEVICE_CHANGE = 508;
    
    /**
     * 设备服务改变.
     */
    public static final int SYNC_SERCHG_DEVICECHAGE = 0;

    /**
     * 流程改变.
     */
    public static final int SYNC_SERCHG_FLOWCHANGE = 1;

    /**
     * Shared by every dispatcher below and read again on each call. It is neither volatile nor
     * guarded, so a value set on one thread is only guaranteed to be seen by another thread with
     * outside synchronization.
     */
    static SciNabCb$Callback mCallback;

    /**
     * 设置回调接口.
     * @param cb
     */
    public static void setCallback(SciNabCb$Callback cb) {
        // Replaces any earlier callback. Passing null sends every dispatcher back to its fallback
        // result.
        mCallback = cb;
    }

    /**
     * 通讯录同步失败.
     * @param iType 同步标识
     * @param iErrType  错误类型
     * @param error_code  错误码
     */
    public static int nabSyncFailed(int iType, int iErrType, int error_code) {
        // With no callback the event is dropped and 1 is returned, the same value as OPER_FAIL.
        // The other int dispatchers here do the same.
        if (null != mCallback) {
            return mCallback.sciNabSyncFailed(iType, iErrType, error_code);
        }
        return 1;
    }

    /**
     * 通讯录同步结束.
     * @param iSyncFlag 同步标识
     */
    public static int nabSyncOk(int iSyncFlag) {
        if (null != mCallback) {
            return mCallback.sciNabSyncOk(iSyncFlag);
        }
        return 1;
    }

    /**
     * A NAB Sync Sercive Change com.
     * @param iSyncFlag 同步标识
     * @param iSerChg  服务是否改变
     */
    public static int nabSyncServiceChange(int iSyncFlag, int iSerChg) {
        if (null != mCallback) {
            return mCallback.sciNabSyncServiceChange(iSyncFlag, iSerChg);
        }
        return 1;
    }

    /**
     * 通讯录同步进度.
     * @param iSyncFlag 同步标识
     * @param iErr  错误类型
     * @param iCompled 已经同步完的联系人条数
     * @param iCount 需要同步的联系人条数
     */
    public static int nabSyncProgress(int iSyncFlag, int iCompled, 
            int iCount, int iErr) {
        if (null != mCallback) {
            return mCallback.sciNabSyncProgress(iSyncFlag, iErr, iCompled, iCount);
        }
        return 1;
    }

    /**
     * 写联系人数据主接口.
     */
    public static int nabUpdateContactData(int iSyncFlag, SciNabCb$CONTACT_DATA pContact, String[] uidList) {
        if (null != mCallback) {
            // uidList is passed by reference, so changes the callback makes to its elements are
            // seen by the caller.
            return mCallback.sciNabUpdateContactData(iSyncFlag, pContact, uidList);
        }
        return 1;
    }

    /**
     * 获取本地联系人数据主接口.
     */
    public static int nabGetContactData(int iSyncFlag, long contactsLU_UID, SciNabCb$CONTACT_DATA[] uidList) {
        if (null != mCallback) {
            // The array itself is handed over, so entries the callback fills in are visible to the
            // caller afterwards.
            return mCallback.sciNabGetContactData(iSyncFlag, contactsLU_UID, uidList);
        }
        return 1;
    }
    
    /**
     * 获取联系人ID列表.
     */
    public static long[] nabGetContactIdList(int iSyncFlag) {
        if (null != mCallback) {
            return mCallback.sciNabGetContactIdList(iSyncFlag);
        }
        // The fallback here is null rather than 1, so callers must handle a null list.
        return null;
    }
}
