/*
 * Forwards each click to the activity's showMenu, passing the clicked view itself as the argument.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class MessagingMenuClickListener implements View.OnClickListener {
    final ACT_MessagingBase activity;

    MessagingMenuClickListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showMenu(view);
    }
}
