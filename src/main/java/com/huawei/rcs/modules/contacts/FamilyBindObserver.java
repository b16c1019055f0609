/*
 * Reacts to the stages of a binding request by updating the host family-info screen. Progress only
 * shows a waiting tip and leaves the binding state as it is. Refusal, timeout and exception show
 * an error tip, clear the binding state and hide the progress indicator. Success shows a
 * completion tip, does the same clean-up, refreshes the family info and then closes and finishes
 * the activity.
 */
package com.huawei.rcs.modules.contacts;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.assist.biz.BindEventObserver;

import java.util.Locale;

class FamilyBindObserver extends BindEventObserver {
    final ACT_LookAfterFamilyInfo familyInfo;

    FamilyBindObserver(ACT_LookAfterFamilyInfo ac)
    {
        this.familyInfo = ac;
    }

    @Override
    protected void onBindProgress() {
        LogApi.i("TV_Assist", "ACT_AssistBindingManager bindEventObserver onBindProgress");
        // Only the waiting tip is shown here; the binding flag and the progress indicator stay
        // unchanged until a final event arrives.
        this.familyInfo.tipsBarController.showTipsProgress(R.string.str_contact_sendvcard_wait_permission);
    }

    @Override
    protected void onBindRefused() {
        LogApi.i("TV_Assist", "ACT_AssistBindingManager bindEventObserver onBindRefused");
        this.familyInfo.tipsBarController.showTipsBar(
                R.drawable.common_tips_error_icon, 
                R.string.str_bind_families_bind_failed, 
                R.color.rcs_red, 
                R.string.str_permission_refuse_content, 
                R.color.rcs_red, 
                true, 
                new Object[] {0});
        // Every final outcome (refused, success, timeout, exception) clears the binding state and
        // then hides progress, in this same order.
        this.familyInfo.setBindingState(false);
        this.familyInfo.hideProgress();
    }

    @Override
    protected void onBindSuccess() {
        LogApi.i("TV_Assist", "ACT_AssistBindingManager bindEventObserver onBindSuccess");
        this.familyInfo.tipsBarController.showTipsBar(
                R.drawable.common_tips_complete, 
                R.string.str_bind_families_bind_completed, 
                R.color.rcs_dark_gray, 
                0, 
                R.color.rcs_dark_gray, 
                true, 
                new Object[] {0});
        this.familyInfo.setBindingState(false);
        this.familyInfo.hideProgress();
        // Family info is refreshed before the screen closes, and finish() follows closeActivity()
        // on the same activity.
        this.familyInfo.refreshFamilyInfo();
        this.familyInfo.closeActivity();
        this.familyInfo.finish();
    }

    @Override
    protected void onBindTimeout() {
        LogApi.i("TV_Assist", "ACT_AssistBindingManager bindEventObserver onBindTimeOut");
        this.familyInfo.tipsBarController.showTipsBar(
                R.drawable.common_tips_error_icon, 
                R.string.str_request_timeout, 
                R.color.rcs_red, 
                0, 
                R.color.rcs_red, 
                true, 
                new Object[] {0});
        this.familyInfo.setBindingState(false);
        this.familyInfo.hideProgress();
    }

    @Override
    protected void onBindException() {
        LogApi.i("TV_Assist", "ACT_AssistBindingManager bindEventObserver onBindException");
        String s = this.familyInfo.getString(R.string.str_vcard_send_content).replace("#operate#",
                this.familyInfo.getString(R.string.str_base_action_enter).toLowerCase(Locale.US));
        
        // The tip is the text itself (red, with the error icon), not a resource id.
        this.familyInfo.tipsBarController.showErrorTipsBar(s);
        this.familyInfo.setBindingState(false);
        this.familyInfo.hideProgress();
    }

}
