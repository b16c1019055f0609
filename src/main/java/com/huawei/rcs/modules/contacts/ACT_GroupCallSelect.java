/*
 * Hosts FRA_GroupCallSelect as the group-call flavour of the multi-select contacts screen. It
 * passes the launching intent's group-call bundle to the fragment as its arguments. It closes
 * itself when a finish action arrives, and forwards any Intent result from the fragment to the
 * shared EventDispatcher, keyed by this class.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.frame.XSFragment;

public class ACT_GroupCallSelect extends ACT_ContactsMultiSelect {
    @Override
    public void dispatchEvent(String tag, String action) {
        // The parent's event handling runs first, so the finish check only adds to it.
        super.dispatchEvent(tag, action);
        if("com.huawei.rcs.modules.contacts.FINISH_ACTIVITY".equals(action)) {
            this.finish();
        }

        return;
    }

    @Override
    protected XSFragment createFragment() {
        return new FRA_GroupCallSelect();
    }

    @Override
    protected String getFragmentTag() {
        return "com.huawei.rcs.modules.contacts.GROUP_CALL";
    }

    @Override
    protected Bundle createArguments() {
        return this.getIntent().getBundleExtra("com.huawei.rcs.modules.contacts.EXTRA_GROUP_CALL");
    }

    @Override
    protected void onDataChanged(Object result) {
        // A null or non-Intent result is ignored and nothing is dispatched.
        if((result == null) || !(result instanceof Intent)) {
            return;
        }

        EventDispatcher.getInstance().dispatch(ACT_GroupCallSelect.class, this, (Intent)result);
    }
}
