/*
 * Reacts to binding events for the binding-manager screen, reading and changing state held on the
 * ACT_AssistBindingManager it was built with. Unbind and success both reload the manager's
 * bindings list from AssistModule's stored bound contacts and then call refreshList, whether or
 * not the screen is resumed. Tips bar feedback depends on the manager's resumed flag. Progress is
 * shown only while resumed. Refused, success and timeout show a tips bar when resumed and
 * otherwise dismiss it.
 */
package com.huawei.rcs.modules.assist;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.assist.biz.BindEventObserver;

class AssistBindingObserver extends BindEventObserver {

    /**
     * Screen whose bindings list, resumed flag and tips bar each callback reads or updates; set
     * once at construction.
     */
    final ACT_AssistBindingManager manager;
    AssistBindingObserver (ACT_AssistBindingManager actAssistBindingmanager) {
        manager = actAssistBindingmanager;
    }

    @Override
    protected void onBindProgress() {
        LogApi.i("TV_Assist", "ACT_AssistBindingManager bindEventObserver onBindProgress, isResumed="
                + this.manager.resumed);
        if (this.manager.resumed) {
            this.manager.tipsBarController.showTipsProgress(R.string.str_contact_sendvcard_wait_permission);
        }
    }

    @Override
    protected void onBindUnbind(String tvNumber) {
        LogApi.i("TV_Assist", "ACT_AssistBindingManager bindEventObserver onBindUnbind, tvNumber=" + tvNumber);
        // Clearing before addAll replaces the contents rather than appending, so repeated reloads
        // never duplicate entries, and the same list object is kept.
        manager.bindings.clear();
        manager.bindings.addAll(AssistModule.getInstance().getBoundContacts());
        manager.refreshList();
    }

    @Override
    protected void onBindRefused() {
        LogApi.i("TV_Assist", "ACT_AssistBindingManager bindEventObserver onBindRefused, isResumed="
                + manager.resumed);
        if (manager.resumed) {
            manager.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_bind_families_bind_failed,
                    R.color.rcs_red, R.string.str_permission_refuse_content, R.color.rcs_red, true, 0);
        } else {
            // When the screen is not resumed, any tip already shown is dismissed instead of being
            // replaced.
            manager.tipsBarController.dismiss();
        }
    }

    @Override
    protected void onBindSuccess() {
        LogApi.i("TV_Assist", "ACT_AssistBindingManager bindEventObserver onBindSuccess, isResumed="
                + manager.resumed);
        // Success reloads the list before choosing the tip, so the list is current even when the
        // screen is in the background.
        manager.bindings.clear();
        manager.bindings.addAll(AssistModule.getInstance().getBoundContacts());
        manager.refreshList();
        if (manager.resumed) {
            manager.tipsBarController.showTipsBar(R.drawable.common_tips_complete, R.string.str_bind_families_bind_completed,
                    R.color.rcs_dark_gray, 0, R.color.rcs_dark_gray, true, 0);
        } else {
            manager.tipsBarController.dismiss();
        }
    }

    @Override
    protected void onBindTimeout() {
        LogApi.i("TV_Assist", "ACT_AssistBindingManager bindEventObserver onBindTimeOut, isResumed="
                + manager.resumed);
        if (manager.resumed) {
            manager.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_request_timeout, R.color.rcs_red,
                    0, R.color.rcs_red, true, 0);
        } else {
            manager.tipsBarController.dismiss();
        }
    }


}
