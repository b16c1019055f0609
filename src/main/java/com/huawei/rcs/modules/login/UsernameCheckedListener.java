/*
 * Re-evaluates the owner's next button whenever the check box changes, in either direction. The
 * new checked state itself is not passed on.
 */
package com.huawei.rcs.modules.login;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class UsernameCheckedListener implements OnCheckedChangeListener {
    final FRA_RegisterInputUsername owner;

    UsernameCheckedListener(FRA_RegisterInputUsername owner) {
        this.owner = owner;
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.updateNextButton();
    }
}
