/*
 * Invites the peer number carried in a right-image click intent into the audio call's conference
 * session.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentTouchListener;

import java.util.ArrayList;
import java.util.List;

class CallAudioInviteListener
  implements IntentTouchListener
{
  final ACT_CallAudioCall audioCall;

  CallAudioInviteListener(ACT_CallAudioCall paramACT_CallAudioCall)
  {
    this.audioCall = paramACT_CallAudioCall;
  }
  
  @Override
  public void handleIntent(Intent paramIntent)
  {
    // Intents with any other action are ignored.
    if ("EVENT_RIGHT_IMG_CLICK".equals(paramIntent.getAction()))
    {
      String str = paramIntent.getStringExtra("CONF_PEER_NUM");
      // The invite takes a list, so the single number is wrapped in a one-element list. A missing
      // extra puts null into it.
      List localList = new ArrayList();
      localList.add(str);
      this.audioCall.callSessionManager.getConferenceSession().inviteParticipant(null, localList, null);
    }
  }
}
