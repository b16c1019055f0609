package com.huawei.sci;

/**
 * Push Cb class.
 */
public class SciPushCb {

    /** TAG. */
    private static final String TAG = "SciPushCb";

    /**
     * Starts as null, so both dispatchers log an error and return 1 until setCallback is called.
     */
    static SciPushCb$Callback mCallback = null;
    
    /**
     * Push setup change.
     * @param seconds Seconds.
     * @return Result.
     */
    public static int pushCbSetPush(long seconds) {
        if (null == mCallback) {
            SciLog.e(TAG, "pushCbSetPush null == SciPushCb.mCallback");
            return 1;
        }
        // seconds is passed through unchanged. No range is checked here.
        return mCallback.sciPushCbSetPush(seconds);
    }
    
    /**
     * Push setup change.
     * @param seconds Seconds.
     * @return Result.
     */
    public static int pushCbSetUnPush(long seconds) {
        if (null == mCallback) {
            SciLog.e(TAG, "pushCbSetUnPush null == SciPushCb.mCallback");
            return 1;
        }
        return mCallback.sciPushCbSetUnPush(seconds);
    }
    
    /**
     * Set Callback.
     * @param cb callback.
     */
    public static void setCallback(SciPushCb$Callback cb) {
        // Passing null brings back the logging fallback in both dispatchers.
        mCallback = cb;
    }
}
