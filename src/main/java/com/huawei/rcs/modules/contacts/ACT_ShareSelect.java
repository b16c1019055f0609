/*
 * Sets up the forward-selection screen for sharing. The arguments, selection type and limit all
 * come from the EXTRA_SHARE bundle of the launching intent. The chosen result is dispatched rather
 * than returned to the caller.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.EventDispatcher;

public class ACT_ShareSelect extends ACT_ForwardSelect {
    @Override
    protected Bundle createArguments() {
        // The bundle must be present. For a missing key, Bundle.getInt returns 0.
        Bundle bundle = getIntent().getBundleExtra("com.huawei.rcs.modules.contacts.EXTRA_SHARE");
        this.selectType = bundle.getInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE");
        this.limitNum = bundle.getInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM");
        // Adds the page title to the returned bundle, next to the caller's own extras.
        bundle.putString("com.huawei.rcs.modules.contacts.EXTRA_TITLE_NAME", getPageTitle());
        return bundle;
    }

    @Override
    protected void setResultAndFinish(Intent intent) {
        // The result is dispatched through EventDispatcher, keyed by this class.
        EventDispatcher.getInstance().dispatch(ACT_ShareSelect.class, this, intent);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.str_contact_page_title_select_contacts);
    }
}
