/*
 * Drives the save tips bar of FRA_ContactsNewFriend. showSavingTips blocks touch on the fragment's
 * frame and slides in a progress message. showSavedTips then swaps in an icon and two lines of
 * text and posts a DelayedOpenDetailTask one second later; that task slides the bar out and, when
 * given a contact, restores touch and opens its detail. Both animations are loaded once in the
 * constructor from the fragment's context, so that context must be set before the controller is
 * built.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

public class SaveTipsController {
    final FRA_ContactsNewFriend fragment;
    private final Animation slideInAnimation;
    final Animation slideOutAnimation;

    public SaveTipsController(final FRA_ContactsNewFriend fra_ContactsNewFriend) {
        fragment = fra_ContactsNewFriend;
        slideInAnimation = AnimationUtils.loadAnimation(fragment.context,
                R.anim.tips_bar_slide_in_ex);
        slideOutAnimation = AnimationUtils.loadAnimation(
                fragment.context, R.anim.tips_bar_slide_out_ex);
    }

    /**
     * A null frame makes this a no-op. Otherwise the frame receives an intent whose
     * key_enable_touch extra carries the flag.
     */
    final void setTouchEnabled(final boolean enable) {
        if (fragment.frame != null) {
            final Intent intent = new Intent();
            intent.putExtra("key_enable_touch", enable);
            fragment.frame.onXSEvent(intent);
        }
    }

    public void showSavingTips() {
        setTouchEnabled(false);
        fragment.tipsBar.showProgress();
        fragment.tipsBar.setVisibility(View.VISIBLE);
        fragment.tipsBar.setMessage(R.string.str_contact_saving, 0, 0, 0);
        fragment.tipsBar.startAnimation(slideInAnimation);
    }

    public void showSavedTips(final int icon, final String text1, final String text2,
            final ContactsItemInfo info) {
        fragment.tipsBar.setLeftIconResource(icon);
        fragment.tipsBar.setMessage(text1, R.color.rcs_dark_gray, text2,
                R.color.rcs_dark_gray);
        fragment.tipsBar.setVisibility(View.VISIBLE);
        fragment.tipsBar.setAnimation(slideInAnimation);
        new Handler().postDelayed(new DelayedOpenDetailTask(this, info), 1000);
    }
}
