/*
 * On click, sends "EVENT_RIGHT_IMG_CLICK" with the peer number to the contact's own listener when
 * that listener is set. It then starts the calling animation with the listener given at
 * construction.
 */
package com.huawei.rcs.modules.call.adapter;

import android.content.Intent;
import android.view.View;

class ContactActionClickListener implements View.OnClickListener {
    final ADA_MultiCallContact contact;

    private final String peerNumber;

    private final CallEventListener listener;

    ContactActionClickListener(ADA_MultiCallContact contact, String peerNumber,
            CallEventListener listener) {
        this.contact = contact;
        this.peerNumber = peerNumber;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (contact.listener != null) {
            Intent arg0 = new Intent("EVENT_RIGHT_IMG_CLICK");
            arg0.putExtra("CONF_PEER_NUM", peerNumber);
            contact.listener.onXSEvent(arg0);
        }

        // This runs even when contact.listener is null, and it uses the constructor's listener
        // rather than contact.listener.
        contact.showCallingAnimation(listener);
    }
}
