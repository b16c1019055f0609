/*
 * Republishes bind results from TvBindHelper as Intents on AssistModule's bindHelper observable,
 * with one action per outcome. The event sent is set by each method's Intent action: cancelBind
 * sends refused, confirmBind sends success, markExist sends timeout, onInvalidNumber sends
 * exception and onConversationUpdated sends progress. The first four call their base method first;
 * the last two only log and notify. Each notification is skipped until AssistModule.onCreate has
 * created bindHelper.
 */
package com.huawei.rcs.modules.assist;

import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.contacts.biz.TvBindHelper;

class BindHelperObserver extends TvBindHelper {
    /**
     * Owning module; bindHelper is read at each callback rather than captured, because it is
     * created after this object.
     */
    final AssistModule module;
    BindHelperObserver (AssistModule assistModule) {
        super();
        module = assistModule;
    }
    @Override
    public void cancelBind() {
        super.cancelBind();
        LogApi.i("TV_Assist", "APP_Assist mTvBindHelper onMessageRefused");

        if (module.bindHelper != null) {
            module.bindHelper.setChanged();
            module.bindHelper.notifyObservers(new Intent("action_bind_event_refused"));
            module.bindHelper.clearChanged();

        }
    }

    @Override
    public void requestUnbind(String tvNumber) {
        // Also reached through AssistModule.removeSelectedNumber, so an unbind started from the
        // app produces this event too.
        super.requestUnbind(tvNumber);
        LogApi.i("TV_Assist", "APP_Assist mTvBindHelper onMessageUnbind, tvNumber=" + tvNumber);

        if (module.bindHelper != null) {
            // The unbind number travels as the key_unbind_tv_number extra; here the Intent is
            // built before setChanged, which does not change what is delivered.
            Intent new_Intent = new Intent("action_bind_event_unbind");
            new_Intent.putExtra("key_unbind_tv_number", tvNumber);
            module.bindHelper.setChanged();
            module.bindHelper.notifyObservers(new_Intent);
            module.bindHelper.clearChanged();
        }
    }

    @Override
    public void confirmBind() {
        super.confirmBind();
        LogApi.i("TV_Assist", "APP_Assist mTvBindHelper onMessageSuccess");

        if (module.bindHelper != null) {
            module.bindHelper.setChanged();
            module.bindHelper.notifyObservers(new Intent("action_bind_event_success"));
            module.bindHelper.clearChanged();

        }
    }

    @Override
    public void markExist() {
        super.markExist();
        LogApi.i("TV_Assist", "APP_Assist mTvBindHelper onMessageTimeOut");

        if (module.bindHelper != null) {
            module.bindHelper.setChanged();
            module.bindHelper.notifyObservers(new Intent("action_bind_event_timeout"));
            module.bindHelper.clearChanged();

        }
    }

    @Override
    public void onInvalidNumber() {
        // No super call is made here, unlike the overrides above.
        LogApi.i("TV_Assist", "APP_Assist mTvBindHelper onNumberMatchException");

        if (module.bindHelper != null) {
            module.bindHelper.setChanged();
            module.bindHelper.notifyObservers(new Intent("action_bind_event_exception"));
            module.bindHelper.clearChanged();

        }
    }

    @Override
    public void onConversationUpdated() {
        LogApi.i("TV_Assist", "APP_Assist mTvBindHelper onUpdateComplete");

        if (module.bindHelper != null) {
            module.bindHelper.setChanged();
            module.bindHelper.notifyObservers(new Intent("action_bind_event_progress"));
            module.bindHelper.clearChanged();

        }
    }
}
