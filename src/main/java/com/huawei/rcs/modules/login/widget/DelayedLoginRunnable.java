/*
 * Runnable posted after registration that hides the soft keyboard for the owning login view and
 * then starts a login through tryToLogin.
 */
package com.huawei.rcs.modules.login.widget;

import com.huawei.xs.widget.base.util.KeyboardUtil;

/**
* 控制登陆操作延时执行的任务类
*/
class DelayedLoginRunnable implements Runnable {

   final RegisterEventListener listener;
   
    DelayedLoginRunnable(RegisterEventListener listener) {
       this.listener = listener;
    }

    @Override
    public void run(){
        KeyboardUtil.hideKeyboard(this.listener.owner);
        this.listener.owner.tryToLogin();
    }
}
