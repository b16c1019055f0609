/*
 * Keeps HearModeController.isCallActive in step with the phone's call state, which the controller
 * and HearModeReceiver read before touching audio routing.
 */
package com.huawei.rcs.modules.messaging.media;

import android.telephony.PhoneStateListener;

import com.huawei.rcs.log.LogApi;

class HearModePhoneListener extends PhoneStateListener {

    final HearModeController controller;
    
    HearModePhoneListener(HearModeController controller) {
        this.controller = controller;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {  
        LogApi.d("HearModeUtil", "onCallStateChanged() state:"+state);
        switch (state) {
        // 2 is TelephonyManager.CALL_STATE_OFFHOOK; idle and ringing both count as no active call.
        case 2:
            controller.isCallActive = true;
            break;
        default:
            controller.isCallActive = false;
            break;
        }
        
        super.onCallStateChanged(state, incomingNumber);
    }
}
