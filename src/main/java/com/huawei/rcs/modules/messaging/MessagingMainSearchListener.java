/*
 * Reacts to search-bar actions on the messaging main fragment. Cancelling restores the normal
 * layout, and text changes either filter the chat list or show every conversation.
 */
package com.huawei.rcs.modules.messaging;

import android.text.TextUtils;
import android.view.View;

import com.huawei.xs.component.base.widegt.OnActionChangedListener;

class MessagingMainSearchListener implements OnActionChangedListener {
    final FRA_MessagingMain messagingMain;

    MessagingMainSearchListener(FRA_MessagingMain fra_messagingmain) {
        messagingMain = fra_messagingmain;
    }

    @Override
    public void onActionCancel() {
        // This undoes the search-mode layout set by MessagingMainEventListener, including the
        // header's negative padding, then shows the unfiltered list again.
        messagingMain.titleBar.setVisibility(View.VISIBLE);
        messagingMain.searchHeadView.setVisibility(View.VISIBLE);
        messagingMain.searchHeadView.setPadding(0, 0, 0, 0);
        messagingMain.searchBar.setVisibility(View.GONE);
        messagingMain.transparentCover.setVisibility(View.GONE);
        messagingMain.chatList.showAllConversations();
    }

    @Override
    public void onTextChanged(String s) {
        // Changes are ignored while the bar is hidden. Empty text shows the cover and the full
        // list, and any other text filters the list and hides the cover.
        if(messagingMain.searchBar.isShown())
            if(TextUtils.isEmpty(s)) {
                messagingMain.transparentCover.setVisibility(View.VISIBLE);
                messagingMain.chatList.showAllConversations();
            } else {
                messagingMain.chatList.filterConversations(s);
                messagingMain.transparentCover.setVisibility(View.GONE);
            }
    }

    @Override
    public void onActionStart() {
    }
}
