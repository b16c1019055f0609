/*
 * Routes only the right-hand title click to the fragment's onTitleRightClick; the left and title
 * click handlers are empty.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.component.base.widegt.OnTitleClickListener;

class MessagingMainTitleListener implements OnTitleClickListener {
    final FRA_MessagingMain fragment;

    MessagingMainTitleListener(FRA_MessagingMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
        this.fragment.onTitleRightClick();
    }
}
