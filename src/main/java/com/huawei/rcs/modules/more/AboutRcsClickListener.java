/*
 * Opens the about screen, ACT_MoreAboutRcs, when the right side of its info item is tapped. It
 * starts the screen through the fragment it holds.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.common.widget.XSPInfoItemView.OnInfoItemClickEvent;

/**
 * @note 关于TV-RCS点击事件监听
 */
class AboutRcsClickListener implements OnInfoItemClickEvent {
    final FRA_MoreMain fragment;

    AboutRcsClickListener(FRA_MoreMain moreMain) {
        fragment = moreMain;
    }

    @Override
    public void onRightClick(View v) {
        // The intent takes its context from the fragment's host activity. getActivity() returns
        // null once the fragment is detached, so this needs an attached fragment.
        Intent intent = new Intent(fragment.getActivity(), ACT_MoreAboutRcs.class);
        fragment.startActivity(intent);
    }
}
