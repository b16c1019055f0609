/*
 * Sets the main fragment's title back to the chat text and clears keepTitle, so later status-1
 * login broadcasts can set the title again.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.jialeshi.R;

class MessagingMainTitleResetTask implements Runnable {
    final FRA_MessagingMain fragment;

    MessagingMainTitleResetTask(FRA_MessagingMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Skipped while the fragment has no activity, because getString needs one.
        if (this.fragment.getActivity() != null) {
            this.fragment.titleBar.setTitle(this.fragment.getString(R.string.str_chat));
            this.fragment.keepTitle = false;
        }
    }
}
