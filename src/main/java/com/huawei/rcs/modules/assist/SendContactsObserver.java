/*
 * Republishes contact card send outcomes from TvSendContactHelper as Intents on AssistModule's
 * sendHelper observable, with failed, success and timeout actions. No override calls a base
 * version. Each notification is skipped until AssistModule.onCreate has created sendHelper.
 */
package com.huawei.rcs.modules.assist;

import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.assist.biz.TvSendContactHelper;

class SendContactsObserver extends TvSendContactHelper {
    /**
     * Owning module; sendHelper is read at each callback rather than captured, because it is
     * created after this object.
     */
    final AssistModule module;
    SendContactsObserver (AssistModule assistModule) {
        super();
        module = assistModule;
    }
    @Override
    protected void onVCardFailed() {
        LogApi.i("TV_Assist", "APP_Assist mTvSendContactsHelper onSendFailed");

        if (module.sendHelper != null) {
            module.sendHelper.setChanged();
            module.sendHelper.notifyObservers(new Intent("action_send_event_failed"));
            module.sendHelper.clearChanged();

        }
    }

    @Override
    protected void onVCardSucceeded() {
        LogApi.i("TV_Assist", "APP_Assist mTvSendContactsHelper onSendSuccess");

        if (module.sendHelper != null) {
            module.sendHelper.setChanged();
            module.sendHelper.notifyObservers(new Intent("action_send_event_success"));
            module.sendHelper.clearChanged();

        }
    }

    @Override
    protected void onVCardTimeout() {
        LogApi.i("TV_Assist", "APP_Assist mTvSendContactsHelper onSendTimeOut");

        if (module.sendHelper != null) {
            module.sendHelper.setChanged();
            module.sendHelper.notifyObservers(new Intent("action_send_event_timeout"));
            module.sendHelper.clearChanged();

        }
    }
}
