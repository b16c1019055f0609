/*
 * Handler that turns result codes posted for the TV selection screen into dialogs: -1 shows the
 * timeout, 2 the refusal and 3 the allow dialog.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Handler;
import android.os.Message;

class TVSelectHandler extends Handler {
    final ACT_TVSelect tvSelect;
    
    TVSelectHandler(ACT_TVSelect ac) {
        this.tvSelect = ac;
    }
    
    public void handleMessage(Message msg) {
        // The selection flag is cleared for every message, including codes that match no case.
        this.tvSelect.hasSelection = false;

        // -1 shows the error, 2 the refusal and 3 the success. TvMessageReceiver sends 2 and 3.
        switch (msg.what) {
            case -1:
                this.tvSelect.showTimeout();
                break;

            case 2:
                this.tvSelect.showRefuseDialog();
                break;

            case 3:
                this.tvSelect.showAllowDialog();
                break;
            default:
                break;
        }
    }

}
