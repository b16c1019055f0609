package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.meeting.MeetingManageApi;

/**
 * Reacts to login status changes on behalf of CallAppModule.
 */
class CallLoginStatusReceiver
  extends BroadcastReceiver
{
  final CallAppModule callModule;

  CallLoginStatusReceiver(CallAppModule paramCallAppModule)
  {
    this.callModule = paramCallAppModule;
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // A missing extra reads as -1 and is ignored. Status 1 closes any leftover multi-video
    // meeting. Status 2 logs out of meetings and resets the video mode.
    switch (paramIntent.getIntExtra("new_status", -1))
    {
    default: 
      return;
    case 1: 
      this.callModule.closeExistMultiVideoCall();
      return;
    case 2: 
      MeetingManageApi.logout();
      this.callModule.setVideoMode(65535);
      return;
    }
  }
}
