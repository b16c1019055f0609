/*
 * Turns a tap on a friend row's add button into an "event_add_click" event sent through the
 * adapter. The event carries the row position set when the listener was built.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

/**
 * 加好友的事件点击监听
 * 
 * 
 */
class AddFriendClickListener implements View.OnClickListener {
    final ADA_MoreFriendsAdapt adapter;
    /**
     * The row index is captured at construction and is final, so it is not updated if the list
     * later changes.
     */
    private final int position;

    AddFriendClickListener(ADA_MoreFriendsAdapt moreFriendsAdapter, int pos) {
        adapter = moreFriendsAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.sendXSEvent("event_add_click", position);
    }
}
