/*
 * Title bar handler for the image viewer. Its class name matches the interface it implements, so
 * the interface is written out in full. The left button finishes the viewer, the right button
 * opens its option menu, and title taps are ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class TitleBarClickListener implements com.huawei.xs.component.base.widegt.TitleBarClickListener {
    final ACT_MessagingShowImage activity;

    TitleBarClickListener(ACT_MessagingShowImage activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view) {
        this.activity.finish();
    }

    @Override
    public void onRightClick(View view) {
        this.activity.showOptionMenu();
    }

    @Override
    public void onTitleClick(View view) {
    }
}
