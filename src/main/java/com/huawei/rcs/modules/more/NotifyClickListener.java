/*
 * Sends "event_nonty_click" through the adapter when a row's notify view is tapped. The event is
 * tagged with the row position captured when the listener was built.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

/**
 * 提醒次数点击事件
 */
class NotifyClickListener implements View.OnClickListener {
    final ADA_MoreFriendsAdapt adapter;
    private final int position;

    NotifyClickListener(ADA_MoreFriendsAdapt moreFriendsAdapter, int pos) {
        adapter = moreFriendsAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.sendXSEvent("event_nonty_click", position);
    }
}
