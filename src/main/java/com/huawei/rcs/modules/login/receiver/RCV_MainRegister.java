/*
 * Broadcast receiver that passes each intent it receives, unchanged, to a single XSEventListener.
 * That listener is set later through setEventListener, so broadcasts that arrive before it is set
 * are only logged.
 */
package com.huawei.rcs.modules.login.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.frame.XSEventListener;

public class RCV_MainRegister extends BroadcastReceiver{

    private XSEventListener eventListener;
    
    /**
     * Replaces any earlier listener, so only the most recent one gets the intents.
     */
    public void setEventListener(XSEventListener eventListener){
        this.eventListener = eventListener;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {

        LogApi.i("RCV_MainRegister", "receive the main register broadcast");
        
        // Without a listener the broadcast is logged and then dropped.
        if(null != this.eventListener){ 
            LogApi.i("RCV_MainRegister", "the eventNty is not null");
            this.eventListener.onXSEvent(intent);
        }
        
    }
}
