/*
 * Handles contact card send results for FRA_AssistMain. Success and failure cancel the send
 * helper's timeout check, and failure and timeout show an error tip.
 */
package com.huawei.rcs.modules.assist;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.assist.biz.SendEventObserver;

class MainSendObserver extends SendEventObserver {

    final FRA_AssistMain main;
    MainSendObserver (FRA_AssistMain fragment) {
        main = fragment;
    }
    @Override
    protected void onSendFailed() {
        LogApi.i("TV_Assist", "FRA_AssistMain sendObserver onSendFailed");
        // 1. remove send timeout checking
        AssistModule.getInstance().getSendContactsHelper().removeTimeout();

        // 2. show sent failed tips
        main.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon,
                R.string.str_vcard_sent_failed, R.color.rcs_red, 0, 0, true, 0);
    }

    @Override
    protected void onSendSuccess() {
        LogApi.i("TV_Assist", "FRA_AssistMain sendObserver onSendSuccess");
        // remove send timeout checking
        AssistModule.getInstance().getSendContactsHelper().removeTimeout();
    }

    /**
     * No removeTimeout call is made here, since this event reports the timeout itself.
     */
    @Override
    protected void onSendTimeout() {
        LogApi.i("TV_Assist", "FRA_AssistMain sendObserver onSendTimeOut");
        // Tips are shown without checking whether the fragment is resumed, unlike
        // MainBindEventObserver.
        main.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon,
                R.string.str_vcard_sent_timeout, R.color.rcs_red, 0, 0, true, 0);
    }
}
