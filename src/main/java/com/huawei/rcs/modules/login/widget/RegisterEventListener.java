/*
 * Handles two intent actions for its owning login view and fills the form from their extras. A
 * "regist" intent sets the account and password and then triggers an automatic login after a
 * delay, while a "forgetpwd" intent restores only the account.
 */
package com.huawei.rcs.modules.login.widget;

import android.content.Intent;
import android.os.Handler;

import com.huawei.xs.widget.base.frame.XSEventListener;

/**
 * 处理注册和忘记密码界面返回的事件
 */
class RegisterEventListener implements XSEventListener {
    
    final XSPLogin owner;

    RegisterEventListener(XSPLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onXSEvent(Intent paramIntent) {
        String action =paramIntent.getAction();
        if(action.equals("com.huawei.rcs.modules.login.regist")){
            String phone = paramIntent.getStringExtra("phone");
            String pwd = paramIntent.getStringExtra("pwd");
            this.owner.accountInput.setContent(phone);
            this.owner.passwordInput.setContent(pwd);
            //自动登录
            Handler handler =new Handler();
            long deal=500;
            // After 500 ms DelayedLoginRunnable hides the keyboard and calls owner.tryToLogin, so
            // the extras must already be in the inputs.
            handler.postDelayed(new DelayedLoginRunnable(this), deal);
        }else if(action.equals("com.huawei.rcs.modules.login.forgetpwd")){
            String phone = paramIntent.getStringExtra("phone");
            this.owner.accountInput.setContent(phone);
            // The password field is left as it is and only made focusable in touch mode, so the
            // user can type it.
            this.owner.passwordInput.setFocusableInTouchMode(true);
        }
    };
}
