/*
 * Stand-in for the vendor RCS SDK's provisioning client (com.huawei.rcs.provision.ProvisionApi):
 * a plain provisioning server for the reset-password flow over the sign-in stand-in's
 * AccountStore. A verification code is "sent by SMS" (kept for the peer side, getSentCode) and
 * checked when the new password is committed. Results: 0 success, 1 unknown account, 2 wrong or
 * missing verification code.
 */
package com.huawei.rcs.provision;

import android.content.Context;

import com.huawei.rcs.login.AccountStore;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ProvisionApi {

    public static final int RESULT_OK = 0;

    public static final int RESULT_UNKNOWN_ACCOUNT = 1;

    public static final int RESULT_WRONG_CODE = 2;

    private static final Map<String, String> codes = new HashMap<String, String>();

    private static final Random random = new Random();

    private final Context context;

    public ProvisionApi(Context context) {
        this.context = context;
    }

    private static String number(String countryCode, String userName) {
        if (userName == null) {
            return null;
        }
        return userName.startsWith("+") || countryCode == null ? userName : countryCode + userName;
    }

    public int requestVeriyCodeForResetPwd(String countryCode, String userName) {
        String number = number(countryCode, userName);
        if (!AccountStore.exists(number)) {
            return RESULT_UNKNOWN_ACCOUNT;
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        synchronized (codes) {
            codes.put(number, code);
        }
        android.util.Log.i("ProvisionApi", "SMS to " + number + ": verification code " + code);
        return RESULT_OK;
    }

    public int commitResetPwd(String countryCode, String userName, String password, String code) {
        String number = number(countryCode, userName);
        if (!AccountStore.exists(number)) {
            return RESULT_UNKNOWN_ACCOUNT;
        }
        synchronized (codes) {
            if (code == null || !code.equals(codes.get(number))) {
                return RESULT_WRONG_CODE;
            }
            codes.remove(number);
        }
        AccountStore.setPassword(number, password);
        return RESULT_OK;
    }

    /**
     * Peer side: the last verification code sent to the account.
     */
    public static String getSentCode(String countryCode, String userName) {
        synchronized (codes) {
            return codes.get(number(countryCode, userName));
        }
    }
}
