/*
 * Click handler that toggles the contact on the host multi-select screen, whichever view raised
 * the click.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class MultiSelectClickListener implements View.OnClickListener {
    final ACT_ManualInputMultiSelect multiSelect;
    
    MultiSelectClickListener(ACT_ManualInputMultiSelect ac)
    {
        this.multiSelect = ac;
    }
    
    @Override
    public void onClick(View v) {
        this.multiSelect.toggleContact();
    }
}
