/*
 * Forwards a tap on a friend row's photo to the adapter as "event_photo_click". The event carries
 * the row position fixed at construction.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

/**
 * 用户资料点击事件
 * 
 * 
 */
class PhotoClickListener implements View.OnClickListener {
    final ADA_MoreFriendsAdapt adapter;
    private final int position;

    PhotoClickListener(ADA_MoreFriendsAdapt moreFriendsAdapter, int pos) {
        adapter = moreFriendsAdapter;
        position = pos;
    }

    @Override
    public void onClick(View arg0) {
        adapter.sendXSEvent("event_photo_click", position);
    }
}
