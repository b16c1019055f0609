/*
 * On click, reports event "989" with flag 3 to the fragment's registration callback. Nothing
 * happens when no callback is set.
 */
package com.huawei.rcs.modules.login;

import android.view.View;
import android.view.View.OnClickListener;

class PersonalInfoClickListener implements OnClickListener {
    final FRA_RegisterPersonalInfo info;

    PersonalInfoClickListener(FRA_RegisterPersonalInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (info.callback != null) {
            info.callback.onEvent(Integer.toString(989), 3);
        }
    }
}
