/*
 * Checks on a background thread whether the activity's url is valid, storing the answer in
 * pageLoaded, which WebPageClient reads when a page finishes loading.
 */
package com.huawei.rcs.modules.login;

class NetworkCheckThread extends Thread {
    final ACT_WebResgisterAndForget forgetActivity;
    
    NetworkCheckThread(ACT_WebResgisterAndForget forgetActivity) {
        super();
        this.forgetActivity = forgetActivity;
    }
    
    
    @Override
    public void run() {
        if (forgetActivity.isUrlValid(forgetActivity.url)) {
            forgetActivity.pageLoaded = true;
        } else {
            forgetActivity.pageLoaded = false;
        }
    }
}
