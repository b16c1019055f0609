package com.huawei.xs.widget.base.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;

import java.util.HashMap;

/**
 * Base of every screen. Keeps the activity as mContext and hands activity results to the
 * callbacks registered with registerOnActivityResult.
 */
public class XSActivity extends FragmentActivity {

    /** The activity itself, set in onCreate. */
    public Activity mContext;

    // Request codes stay in the low 16 bits, as FragmentActivity requires.
    private static final int FIRST_REQUEST_CODE = 0x1000;

    private final HashMap<String, Integer> requestCodes = new HashMap<String, Integer>();

    private final SparseArray<ResultCallback> resultCallbacks = new SparseArray<ResultCallback>();

    private int nextRequestCode = FIRST_REQUEST_CODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * Registers a callback for the result of an activity started with the returned request code.
     * The same key always gets the same request code; registering it again replaces the callback.
     */
    public int registerOnActivityResult(String key, ResultCallback callback) {
        Integer requestCode = requestCodes.get(key);
        if (requestCode == null) {
            requestCode = nextRequestCode++;
            requestCodes.put(key, requestCode);
        }
        resultCallbacks.put(requestCode, callback);
        return requestCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultCallback callback = resultCallbacks.get(requestCode);
        if (callback != null) {
            callback.onResult(requestCode, resultCode, data);
        }
    }
}
