/*
 * TimerTask that empties the owner's whole failure-count map when it runs, which unblocks every
 * account at once.
 */
package com.huawei.rcs.modules.login.widget;

import java.util.TimerTask;

/**
 * 定时器任务类，用于定期清除登陆尝试记录
 * 
 */
class ClearAttemptsTask extends TimerTask {

    final XSPLogin owner;

    ClearAttemptsTask(XSPLogin owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.loginFailureCounts.clear();
    }
}
