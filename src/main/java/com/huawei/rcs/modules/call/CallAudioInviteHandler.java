/*
 * Event listener that, on a right-image click event, invites the number carried in the event into
 * the current call session.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.XSEventListener;

import java.util.ArrayList;
import java.util.List;

class CallAudioInviteHandler implements XSEventListener {
    
    final ACT_CallAudioCall activity;
    
    CallAudioInviteHandler(ACT_CallAudioCall activity) {
        this.activity = activity;
    }
    
    @Override
    public void onXSEvent(Intent event) {
        // Events with any other action are ignored.
        if ("EVENT_RIGHT_IMG_CLICK".equals(event.getAction())) {
            
            String confPeerNum = event.getStringExtra("CONF_PEER_NUM");
            // inviteParticipant takes a list, so the single number is wrapped; a missing extra
            // puts null into it.
            List<String> newPhoneList = new ArrayList<String>();
            newPhoneList.add(confPeerNum);
            activity.callSessionHolder.getCallSession().inviteParticipant(null, newPhoneList, null);
        }
    }
}
