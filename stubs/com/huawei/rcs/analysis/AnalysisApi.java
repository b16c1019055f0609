/*
 * Stand-in for the vendor RCS SDK's analytics API (com.huawei.rcs.analysis.AnalysisApi): events
 * go to the log under the chosen configuration; no analytics server is contacted.
 */
package com.huawei.rcs.analysis;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class AnalysisApi {

    /** The analytics configurations the app chooses between. */
    public enum Analysis_Supported_Type {
        ANALYSIS_CONFIG_NONE,
        ANALYSIS_CONFIG_DOMESTIC_TYPE
    }

    private static final String TAG = "AnalysisApi";

    private static Analysis_Supported_Type config = Analysis_Supported_Type.ANALYSIS_CONFIG_NONE;

    private AnalysisApi() {
    }

    public static void chooseAnalysisConf(Analysis_Supported_Type type) {
        config = type;
    }

    public static void sendAnalysisEvent(Context context, String eventName, Map values) {
        Log.i(TAG, config + " event " + eventName + " " + values);
    }

    public static void sendAnalysisEvent(Context context, String eventName, String value) {
        Log.i(TAG, config + " event " + eventName + " " + value);
    }
}
