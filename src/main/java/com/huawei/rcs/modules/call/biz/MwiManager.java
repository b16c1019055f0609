/*
 * Stores the MWI account and the new and emergent message counts in one shared preference store,
 * each under its own key, through static setters and getters.
 */
package com.huawei.rcs.modules.call.biz;

import android.content.Context;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.PreferenceStore;

/**
 * 用于存储MWI相关数据的工具类
 */
public class MwiManager {
    private static Context context;
    /**
     * Must run before any setter or getter, since they all use the context stored here.
     */
    public static void init(Context c) {
        LogApi.d("BIZ_Mwi", "BIZ_Mwi-----init_Biz_Mwi");
        context = c;
    }

    public static void setMwiAccount(String account) {
        PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").putString("MWI_ACCOUNT_KEY", account);
    }

    public static String getMwiAccount() {
        // With no stored account, the literal "MWI_ACCOUNT_IS_NULL" is returned instead of null;
        // both counts default to 0.
        return PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS")
                .getString("MWI_ACCOUNT_KEY", "MWI_ACCOUNT_IS_NULL");
    }

    public static void setNewEmergentMsgCount(int count) {
        PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS")
                .putInt("MWI_NEW_EMERGENT_MSG_COUNT", count);
    }

    public static int getNewEmergentMsgCount() {
        return PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS")
                .getInt("MWI_NEW_EMERGENT_MSG_COUNT", 0);
    }

    public static void setNewMsgCount(int count) {
        PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS")
                .putInt("MWI_NEW_MSG_COUNT", count);
    }

    public static int getNewMsgCount() {
        return PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS")
                .getInt("MWI_NEW_MSG_COUNT", 0);
    }

}
