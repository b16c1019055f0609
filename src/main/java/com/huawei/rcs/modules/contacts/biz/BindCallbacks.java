/*
 * Turns both completion callbacks into message 3 on TvBindHelper's handler, which BindHandler
 * handles as confirmBind on the main thread. onReset and onStart are ignored.
 */
package com.huawei.rcs.modules.contacts.biz;

import com.huawei.xs.widget.base.service.ContactsItemInfo;

/**
 * Performs callbacks from ContactListener and BindListener.
 *
 */
class BindCallbacks implements ContactListener, BindListener {
    
    final TvBindHelper helper;
    
    BindCallbacks(TvBindHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public void onContactBound(ContactsItemInfo contact) {
        helper.handler.sendEmptyMessage(3);
    }
    
    @Override
    public void onReset() {
        // do nothing
    }
    
    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onFinish(ContactsItemInfo contact) {
        helper.handler.sendEmptyMessage(3);
    }
}
