/*
 * Runnable that hides the login screen's tips bar by setting it to GONE when it runs.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

class HideViewRunnable implements Runnable {

    final ACT_Login loginActivity;
    
    HideViewRunnable(ACT_Login loginActivity) {
        this.loginActivity = loginActivity;
    }

    public void run() {
        loginActivity.tipsBar.setVisibility(View.GONE);
    }

}
