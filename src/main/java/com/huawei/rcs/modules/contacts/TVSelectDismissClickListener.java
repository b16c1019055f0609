/*
 * Click handler that dismisses the TV selection screen's dialog, whichever view was clicked; it
 * does not finish the screen.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class TVSelectDismissClickListener implements View.OnClickListener {
    final ACT_TVSelect tvSelect;
    
    TVSelectDismissClickListener(ACT_TVSelect ac) {
        this.tvSelect = ac;
    }

    @Override
    public void onClick(View view) {
        this.tvSelect.dialog.dismiss();
    }
    
}
