/*
 * One-method hook that menu action listeners call to close their dialog.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

public interface DismissCallback {
    public void onDismiss();
}
