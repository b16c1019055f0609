/*
 * A listener for the selected button's slide-out animation that sets the button GONE when the
 * animation ends; start and repeat do nothing.
 */
package com.huawei.rcs.modules.contacts.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the selected button once its slide-out animation has ended.
 */
class SelectedAnimationListener implements Animation.AnimationListener {

    private final XSWSelectedButton button;

    SelectedAnimationListener(XSWSelectedButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the button also stops taking layout space.
        button.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
