/*
 * Title-bar handler for the messaging main fragment in which only the right button acts, opening
 * the create-conversation flow. Left and title clicks do nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class MessagingMainTitleBarListener implements TitleBarClickListener {
    final FRA_MessagingMain messagingMain;

    MessagingMainTitleBarListener(FRA_MessagingMain fra_messagingmain) {
        messagingMain = fra_messagingmain;
    }

    public void onLeftClick(View view) {
    }

    public void onRightClick(View view) {
        messagingMain.openCreateConversation();
    }

    public void onTitleClick(View view) {
    }
}
