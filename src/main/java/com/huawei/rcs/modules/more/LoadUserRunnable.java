/*
 * When run, encrypts the last logged-in user name with SecurityUtil.encrypt using fixed key and IV
 * arguments. It passes the encrypted value to the activity's fetchNonce.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.widget.base.util.SecurityUtil;

class LoadUserRunnable implements Runnable {
    final ACT_MoreSystemMessage activity;

    LoadUserRunnable(ACT_MoreSystemMessage activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String key = SecurityUtil.encrypt("NONCE_KEY_PLACEHOLDER", LoginApi.getLastUserName(), "NONCE_IV_PLACEHOLDER");
        activity.fetchNonce(key);
    }
}
