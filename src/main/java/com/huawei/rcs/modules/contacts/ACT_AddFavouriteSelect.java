package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.frame.XSFragment;

/**
 * Picks contacts to add as favourites, opened by ACTION_ADD_FAVOURITE. The choice goes out
 * through EventDispatcher.dispatch(ACT_AddFavouriteSelect.class, ...) as an Intent with
 * HAD_SELECTED_MULTI_CONTACTS; the favourites page stores them and closes this page.
 */
public class ACT_AddFavouriteSelect extends ACT_ContactsMultiSelect {

    /** {@inheritDoc} */
    @Override
    protected Bundle createArguments() {
        Bundle args = getIntent().getBundleExtra("com.huawei.rcs.modules.contacts.EXTRA_ADD_FAVOURITE");
        if (args == null) {
            args = new Bundle();
        }
        args.putString("com.huawei.rcs.modules.contacts.EXTRA_TITLE_NAME", getString(R.string.str_add_favourites));
        return args;
    }

    /** {@inheritDoc} */
    @Override
    protected void onDataChanged(Object data) {
        if (data instanceof Intent) {
            EventDispatcher.getInstance().dispatch(ACT_AddFavouriteSelect.class, this, (Intent) data);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void dispatchEvent(String tag, String eventName) {
        super.dispatchEvent(tag, eventName);
        if ("com.huawei.rcs.modules.contacts.FINISH_ACTIVITY".equals(eventName)) {
            finish();
        }
    }

    /** {@inheritDoc} */
    @Override
    protected XSFragment createFragment() {
        return new FRA_BroadcastSmsSelect();
    }

    /** {@inheritDoc} */
    @Override
    protected String getFragmentTag() {
        return "com.huawei.rcs.modules.contacts.ADD_FAVOURITE_SELECT";
    }
}
