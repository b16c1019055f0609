/*
 * TV picker built on the single-select flow: initViews2 sets the title and cancel icon and loads
 * the slide-in and slide-out animations used by the tips bar. showTips shows an error tip and
 * posts TvSelectTipsTask 2500 ms later, showWaitingTips shows a progress message and disables the
 * list, and hideTips hides the bar and enables the list again. quitSelection does nothing.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

/**
 * TV picker. The chosen item is published through ContactSelectionNotifier, and the cancel button finishes
 * the activity.
 */
public class FRA_ContactsTVSelect extends FRA_ContactsSingleSelect {

    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    /**
     * Turns list clicks off while the waiting tip is shown and back on in hideTips.
     */
    private void setListEnabled(boolean enable) {
        listView.setEnabled(enable);
    }

    public void showTips(int error, String errorMsg, String action) {
        tipsBar.setLeftIconResource(error);
        tipsBar.setMessage(errorMsg, R.color.rcs_red, action, R.color.rcs_red);
        tipsBar.setVisibility(View.VISIBLE);
        tipsBar.startAnimation(slideInAnimation);
        // The Handler uses the calling thread's Looper, so the task runs on that thread after 2500
        // ms.
        new Handler().postDelayed(new TvSelectTipsTask(this), 2500);
    }

    @Override
    protected void initViews2(View root, Bundle state) {
        super.initViews2(root, state);
        titleBar.setTitle(getString(R.string.str_contact_page_title_select_tv));
        titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
        // Loaded after super.initViews2 has set titleBar and tipsBar; showTips, hideTips and
        // showWaitingTips need these animations.
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.tips_bar_slide_in);
        slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.tips_bar_slide_out_ex);
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

    @Override
    protected void onPhoneSelected(Phone phone) {
        ContactSelectionNotifier.getInstance().notifyObservers(phone);
    }

    @Override
    protected void onContactSelected(ContactsItemInfo info) {
        ContactSelectionNotifier.getInstance().notifyObservers(info);
    }

    @Override
    protected void quitSelection() {
    }

    public void hideTips() {
        tipsBar.setVisibility(View.GONE);
        // Plays the slide-out animation and enables the list that showWaitingTips disabled.
        tipsBar.startAnimation(slideOutAnimation);
        setListEnabled(true);
    }

    public void showWaitingTips() {
        tipsBar.showProgress();
        tipsBar.setVisibility(View.VISIBLE);
        tipsBar.setMessage(R.string.str_contact_sendvcard_wait_permission,
                0,
                0,
                0);
        tipsBar.startAnimation(slideInAnimation);
        // The list stays disabled until hideTips is called.
        setListEnabled(false);
    }
}
