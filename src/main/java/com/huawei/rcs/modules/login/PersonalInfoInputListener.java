package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.common.widget.XSWInputBox.OnInputContentChangeListener;

class PersonalInfoInputListener implements OnInputContentChangeListener {
    final FRA_RegisterPersonalInfo info;

    PersonalInfoInputListener(FRA_RegisterPersonalInfo info) {
        this.info = info;
    }

    @Override
    public void onContentChanged(View v, String contnet) {
        // Calls updateNextButton on every edit. The text is not passed on.
        info.updateNextButton();
    }
}
