/*
 * Gives the terms text touch feedback by switching its color: dark green while the pointer is
 * down, moving or hovering, and mid green on any other action.
 */
package com.huawei.rcs.modules.more;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.huawei.jialeshi.R;

class AboutRcsTouchListener implements OnTouchListener {

    final ACT_MoreAboutRcs aboutRcs;

    AboutRcsTouchListener(ACT_MoreAboutRcs rcs) {
        aboutRcs = rcs;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_HOVER_ENTER || event.getAction() == MotionEvent.ACTION_HOVER_MOVE || event.getAction() == MotionEvent.ACTION_MOVE) {
            aboutRcs.termsText.setTextColor(aboutRcs.mContext.getResources().getColor(R.color.rcs_dark_green));
        } else {
            aboutRcs.termsText.setTextColor(aboutRcs.mContext.getResources().getColor(R.color.rcs_mid_green));
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
