/*
 * Runnable that sets the login screen's scroll layout to the x and y offsets captured when it was
 * built; for example, (0, 200) puts the scroll position at y 200.
 */
package com.huawei.rcs.modules.login;

class ScrollToRunnable implements Runnable {

    final ACT_Login loginActivity;

    private final int scrollX;
    
    private final int scrollY;


    ScrollToRunnable(ACT_Login loginActivity, int scrollX, int scrollY) {
        this.loginActivity = loginActivity;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    public void run() {
        loginActivity.scrollLayout.scrollTo(scrollX, scrollY);
    }

}
