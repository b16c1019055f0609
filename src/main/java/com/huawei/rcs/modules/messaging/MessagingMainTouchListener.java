/*
 * Hides the search bar's keyboard on every touch and returns true. The touched view therefore
 * consumes the event, and its own touch handling does not run.
 */
package com.huawei.rcs.modules.messaging;

import android.view.MotionEvent;
import android.view.View;

class MessagingMainTouchListener implements View.OnTouchListener {
    final FRA_MessagingMain fragment;

    MessagingMainTouchListener(FRA_MessagingMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.fragment.searchBar.hideKeyboard();
        return true;
    }
}
