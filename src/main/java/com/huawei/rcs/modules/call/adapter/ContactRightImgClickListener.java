/*
 * Handles taps on a multi-call row's right-hand image by sending the peer number to the adapter's
 * listener, if one is set, and then animating the row.
 */
package com.huawei.rcs.modules.call.adapter;

import android.content.Intent;
import android.view.View;

class ContactRightImgClickListener implements android.view.View.OnClickListener {

  final ADA_MultiCallContact contact;
  private final String peerNumber;
  private final MultiCallViewHolder holder;

  ContactRightImgClickListener(ADA_MultiCallContact contact, String peerNumber, MultiCallViewHolder holder) {
    this.contact = contact;
    this.peerNumber = peerNumber;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if (contact.listener != null) {
      Intent intent = new Intent("EVENT_RIGHT_IMG_CLICK");
      intent.putExtra("CONF_PEER_NUM", peerNumber);
      contact.listener.onXSEvent(intent);
    }
    // Runs even when no listener is set, so the row always animates.
    contact.showCallingAnimation(holder);
  }
}
