/*
 * Drives the new-friend fragment's tips bar through a saving stage and a result stage.
 * showSavingTip turns touch off and slides in a progress message. showResultTip shows an icon and
 * a two-part message, then one second later a NewFriendTipsBarTask hides the bar and, when contact
 * info was given, turns touch back on and opens that contact's detail. Both animations are loaded
 * once in the constructor.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

public class NewFriendTipsBar {

    final FRA_ContactsNewFriend owner;
    private final Animation slideInAnimation;
    final Animation slideOutAnimation;

    public NewFriendTipsBar(FRA_ContactsNewFriend owner) {
        this.owner = owner;
        slideInAnimation = AnimationUtils.loadAnimation(owner.context,
                R.anim.tips_bar_slide_in_ex);
        slideOutAnimation = AnimationUtils.loadAnimation(owner.context,
                R.anim.tips_bar_slide_out_ex);
    }

    /**
     * Touch is toggled by sending the owner's touch controller an intent that carries the
     * "key_enable_touch" flag. Nothing happens when no controller is set.
     */
    final void setTouchEnabled(boolean enable) {
        if (owner.touchController != null) {
            Intent intent = new Intent();
            intent.putExtra("key_enable_touch", enable);
            owner.touchController.handleIntent(intent);
        }
    }

    public void showSavingTip() {
        setTouchEnabled(false);
        owner.tipsBar.showProgress();
        owner.tipsBar.setVisibility(View.VISIBLE);
        owner.tipsBar.setMessage(R.string.str_contact_saving,
                0, 0, 0);
        owner.tipsBar.startAnimation(slideInAnimation);
    }

    public void showResultTip(int resId, String tip1, String tip2, ContactsItemInfo info) {
        owner.tipsBar.setLeftIconResource(resId);
        owner.tipsBar.setMessage(tip1,
                R.color.rcs_dark_gray, tip2, R.color.rcs_dark_gray);
        owner.tipsBar.setVisibility(View.VISIBLE);
        owner.tipsBar.setAnimation(slideInAnimation);
        // The Handler is created on the calling thread, so the hide task later runs on that
        // thread's looper.
        new Handler().postDelayed(new NewFriendTipsBarTask(this, info), 1000);
    }

}
