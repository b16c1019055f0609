/*
 * Reports the outcome of a bind request on the families screen. Each BindHelper callback runs the
 * base behavior first, then shows a tips bar for a refusal, a timeout or success, or a waiting
 * progress once the conversation is ready. When a bind number is saved, the matching family row is
 * removed, and on success the list is refreshed.
 */
package com.huawei.rcs.modules.contacts;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.biz.BindHelper;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.List;

class BindStateListener extends BindHelper {
    final ACT_LookAfterMyFamilies activity;

    BindStateListener(ACT_LookAfterMyFamilies activity) {
        this.activity = activity;
    }

    @Override
    public void cancelTimeout() {
        super.cancelTimeout();
        activity.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_bind_families_bind_failed, R.color.rcs_red, R.string.str_permission_refuse_content, R.color.rcs_red, true, 0);
    }

    @Override
    public void saveBindNumber(String phoneNumber) {
        super.saveBindNumber(phoneNumber);
        List<ContactsItemInfo> infoList = activity.familiesAdapter.getDataList();
        // pos stays -1 when no row's number equals phoneNumber; with several matches the last
        // matching row's index is kept, and removeFamily receives whichever value results.
        int pos = -1;
        for (ContactsItemInfo info : infoList) {
            if (info.getNumbers().equals(phoneNumber)) {
                pos = infoList.indexOf(info);
            }
        }
        activity.removeFamily(pos);
    }

    @Override
    public void handleBindSuccess() {
        super.handleBindSuccess();
        activity.tipsBarController.showTipsBar(R.drawable.common_tips_complete, R.string.str_bind_families_bind_completed, R.color.rcs_dark_gray, 0, R.color.rcs_dark_gray, true, 0);
        activity.refreshFamilies();
    }

    @Override
    public void onTimeout() {
        super.onTimeout();
        activity.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_request_timeout, R.color.rcs_red, 0, R.color.rcs_red, true, 0);
    }

    /**
     * Unlike the other overrides, this one does not call the base method before showing its
     * progress.
     */
    @Override
    public void onConversationReady() {
        activity.tipsBarController.showTipsProgress(R.string.str_contact_sendvcard_wait_permission);
    }
}
