/*
 * Sends a title bar left click to the fragment's callback as onBack, with the fragment's tag.
 * Without a callback it does nothing, and title and right clicks are ignored.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class RegisterBaseLeftListener implements TitleBarClickListener {
    final FRA_RegisterBase base;

    RegisterBaseLeftListener(FRA_RegisterBase base) {
        this.base = base;
    }

    @Override
    public void onLeftClick(View v) {
        if (base.callback != null) {
            base.callback.onBack(base.getTag());
        }
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }
}
