/*
 * Click handler that empties the host screen's input field by setting its text to an empty string,
 * whatever view was clicked.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final ACT_ManualInputBase manualInput;
    ClearTextClickListener(ACT_ManualInputBase ac)
    {
        this.manualInput = ac;
    }
    
    @Override
    public void onClick(View v) {
        this.manualInput.inputEdit.setText("");
    }
}
