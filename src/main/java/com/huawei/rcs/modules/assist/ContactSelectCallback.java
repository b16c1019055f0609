/*
 * Reports remote call results on FRA_AssistContactSelect's tips bar. Failure shows a busy tip,
 * timeout shows a failed tip, and success is only logged.
 */
package com.huawei.rcs.modules.assist;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.assist.biz.RemoteCallCallback;

class ContactSelectCallback implements RemoteCallCallback {

    final FRA_AssistContactSelect select;

    ContactSelectCallback( FRA_AssistContactSelect fraAssistContactSelect) {
        select = fraAssistContactSelect;
    }

    @Override
    public void onRemoteCallFailed() {
        LogApi.i(select.tag, "Remote Call Failed ");
        // An explicit failure uses the busy text, while a timeout uses the failed text.
        select.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_tv_assist_remote_call_busy_tips, R.color.rcs_red, 0,
                R.color.rcs_red, true, 0);
    }

    @Override
    public void onRemoteCallSuccess() {
        LogApi.i(select.tag, "Remote Call Success ");
    }

    @Override
    public void onRemoteCallTimeout() {
        LogApi.i(select.tag, "Remote Call TimeOut ");
        select.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_tv_assist_remote_call_failed_tips,
                R.color.rcs_red, 0, R.color.rcs_red, true, 0);
    }

}
