/*
 * Runnable that restores the plain chat title and clears isReceiving, which lets
 * LoginStatusReceiver set the title again.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.jialeshi.R;

class MessagingMainTitleResetRunnable implements Runnable {
    final FRA_MessagingMain messagingMain;

    MessagingMainTitleResetRunnable(FRA_MessagingMain fra_messagingmain) {
        messagingMain = fra_messagingmain;
    }

    public void run() {
        // Skipped once the fragment has no activity, because getString needs an attached fragment.
        if(messagingMain.getActivity() != null) {
            messagingMain.titleBar.setTitle(messagingMain.getString(R.string.str_chat));
            messagingMain.isReceiving = false;
        }
    }
}
