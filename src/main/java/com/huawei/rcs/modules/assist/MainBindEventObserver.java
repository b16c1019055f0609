/*
 * Reacts to bind events for FRA_AssistMain. Unbind, refused and success reload the fragment's
 * boundList from AssistModule's stored bound contacts even when the fragment is not resumed.
 * refreshBindState and tips, however, are applied only while it is resumed. When not resumed,
 * refused, success and timeout dismiss the tips bar, and progress shows its waiting tip only while
 * resumed.
 */
package com.huawei.rcs.modules.assist;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.assist.biz.BindEventObserver;

class MainBindEventObserver extends BindEventObserver {

    /**
     * Fragment whose boundList, tips bar and bind state these callbacks update.
     */
    final FRA_AssistMain main;

    MainBindEventObserver (FRA_AssistMain fragment) {
        main = fragment;
    }
    @Override
    protected void onBindProgress() {
        boolean isResumed = main.isResumed();
        LogApi.i("TV_Assist", "FRA_AssistMain bindEventObserver onBindProgress, isResumed=" + isResumed);
        if (isResumed) {
            main.tipsBarController.showTipsProgress(R.string.str_contact_sendvcard_wait_permission);
        }
    }

    @Override
    protected void onBindUnbind(String tvNumber) {
        // boundList gets a new list object on each reload rather than being updated in place.
        main.boundList = AssistModule.getInstance().getBoundContacts();
        boolean isResumed = main.isResumed();
        LogApi.i("TV_Assist", "FRA_AssistMain bindEventObserver onBindUnbind, tvNumber=" + tvNumber + ", isResumed="
                + isResumed);
        // Unbind shows no tip; only the bind state view is refreshed.
        if (isResumed) {
            main.refreshBindState();
        }
    }

    @Override
    protected void onBindRefused() {
        main.boundList = AssistModule.getInstance().getBoundContacts();
        boolean isResumed = main.isResumed();
        LogApi.i("TV_Assist", "FRA_AssistMain bindEventObserver onBindRefused, isResumed=" + isResumed);
        if (isResumed) {
            main.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_bind_families_bind_failed, R.color.rcs_red,
                    R.string.str_permission_refuse_content, R.color.rcs_red, true, 0);
            // Refreshing after the tip lets the view reflect the reloaded list.
            main.refreshBindState();
        } else {
            main.tipsBarController.dismiss();
        }
    }

    @Override
    protected void onBindSuccess() {
        main.boundList = AssistModule.getInstance().getBoundContacts();
        boolean isResumed = main.isResumed();
        LogApi.i("TV_Assist", "FRA_AssistMain bindEventObserver onBindSuccess, isResumed=" + isResumed);
        if (isResumed) {
            main.tipsBarController.showTipsBar(R.drawable.common_tips_complete, R.string.str_bind_families_bind_completed, R.color.rcs_dark_gray,
                    0, R.color.rcs_dark_gray, true, 0);
            main.refreshBindState();
        } else {
            main.tipsBarController.dismiss();
        }
    }

    @Override
    protected void onBindTimeout() {
        // Timeout and progress leave boundList unchanged.
        boolean isResumed = main.isResumed();
        LogApi.i("TV_Assist", "FRA_AssistMain bindEventObserver onBindTimeOut, isResumed=" + isResumed);
        if (isResumed) {
            main.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_request_timeout, R.color.rcs_red, 0,
                    R.color.rcs_red, true, 0);
        } else {
            main.tipsBarController.dismiss();
        }
    }

}
