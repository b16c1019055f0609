/*
 * Runnable that finishes the TV selection activity when it runs, so the finish can be posted or
 * scheduled.
 */
package com.huawei.rcs.modules.contacts;

class TVSelectFinisher implements Runnable {
    final ACT_LookAfterTVSelect tvSelect;
    
    TVSelectFinisher(ACT_LookAfterTVSelect ac) {
        this.tvSelect = ac;
    }
    
    @Override
    public void run() {
        this.tvSelect.finish();
    }
    
}
