package com.huawei.rcs.modules.call.adapter;

import android.view.View;

import com.huawei.rcs.meeting.Participant;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;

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
    // The participant is invited again; its part id is stored on the adapter so the row shows
    // the calling animation.
    CallMeetingHelper.inviteParticipant(participant);
    contact.addParticipantId(Long.valueOf(participant.getPartId()));
    contact.showCallingAnimation(holder);
  }
}
