/*
 * Touch listener that clears the messaging search bar's text on any touch. It returns true, which
 * consumes the event so the touched view gets nothing more.
 */
package com.huawei.rcs.modules.messaging;

import android.view.MotionEvent;
import android.view.View;

class MessagingMainSearchTouchListener implements android.view.View.OnTouchListener {
    final FRA_MessagingMain messagingMain;

    MessagingMainSearchTouchListener(FRA_MessagingMain fra_messagingmain) {
        messagingMain = fra_messagingmain;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        messagingMain.searchBar.clearSearch();
        return true;
    }
}
