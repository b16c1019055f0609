/*
 * Click handler that dismisses the TV selection screen's dialog and does nothing else.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class TVSelectBackClickListener implements View.OnClickListener {
    final ACT_TVSelect tvSelect;
    
    TVSelectBackClickListener(ACT_TVSelect ac)
    {
        this.tvSelect = ac;
    }
    
    @Override
    public void onClick(View view) {
        this.tvSelect.dialog.dismiss();
    }

}
