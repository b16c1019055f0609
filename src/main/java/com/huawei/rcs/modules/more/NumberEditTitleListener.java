/*
 * Ends the number editor from its title bar. The left button closes it with result code 3 and no
 * data. The right button returns the typed number under FARWORDNUMBER with result code 2.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

/**
 * An {@code NumberEditTitleListener} is used to listen title bar clicks in
 * {@link ACT_MoreNumberEdit}.
 */
class NumberEditTitleListener implements TitleBarClickListener {

    NumberEditTitleListener(ACT_MoreNumberEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.setResult(3);
        activity.closePage();
    }

    @Override
    public void onRightClick(View v) {
        // The text is passed on exactly as typed, including an empty string; no check is made
        // here.
        String farWordNumber = activity.numberEdit.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("FARWORDNUMBER", farWordNumber);
        activity.setResult(2, intent);
        activity.closePage();
    }

    @Override
    public void onTitleClick(View v) {
        // do nothing
    }
    
    final ACT_MoreNumberEdit activity;
}
