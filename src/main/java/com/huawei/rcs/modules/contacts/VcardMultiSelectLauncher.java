/*
 * Runnable that dispatches the multi-select screen's current intent through the shared
 * EventDispatcher under the ACT_VcardMultiSelect class key, which is the same key
 * TVSelectVcardClickListener registers.
 */
package com.huawei.rcs.modules.contacts;

import com.huawei.xs.widget.base.frame.EventDispatcher;

class VcardMultiSelectLauncher implements Runnable {
    final ACT_VcardMultiSelect vcardMultiSelect;
    
    VcardMultiSelectLauncher(ACT_VcardMultiSelect ac) {
        this.vcardMultiSelect = ac;
    }
    
    @Override
    public void run() {
        EventDispatcher.getInstance().dispatch(
                ACT_VcardMultiSelect.class, this.vcardMultiSelect, this.vcardMultiSelect.intent);
    }
    
}
