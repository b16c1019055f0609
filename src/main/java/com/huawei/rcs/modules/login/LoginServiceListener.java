/*
 * Maps integer callbacks to ACT_Login actions. A value of -1 saves the location's top, -3 scrolls
 * to the location view, and any other value is ignored.
 */
package com.huawei.rcs.modules.login;

import com.huawei.xs.widget.base.service.IntCallback;

class LoginServiceListener implements IntCallback {
    final ACT_Login login;
    
    LoginServiceListener(ACT_Login login) {
        this.login = login;
    }

    @Override
    public void onValue(int id) {
        switch (id) {
        case -1:
            login.saveLocationTop();
            break;
        case -3:
            login.scrollToLocationView();
            break;
        default:
            break;
        }
    }
}
