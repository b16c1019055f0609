package com.huawei.rcs.modules.call.adapter;

import android.view.View;

import com.huawei.rcs.meeting.Participant;
import com.huawei.rcs.modules.call.biz.CallUtils;

class MultiVideoParticipantClickListener implements android.view.View.OnClickListener {

  final ADA_MultiVideoCallContact contact;
  private final Participant participant;
  private final MultiVideoViewHolder holder;

  MultiVideoParticipantClickListener(ADA_MultiVideoCallContact contact, Participant participant, MultiVideoViewHolder holder) {
    this.contact = contact;
    this.participant = participant;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // The participant is first selected in CallUtils. Then its part id is stored on the adapter
    // before the holder is handed back.
    CallUtils.selectParticipant(participant);
    contact.setSelectedPartId(Long.valueOf(participant.getPartId()));
    ADA_MultiVideoCallContact.access$2400(contact, holder);
  }
}
