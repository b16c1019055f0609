/*
 * Reacts to an incoming-call broadcast by reading the call_session extra and either dropping the
 * call or opening a call screen. When the audio mode is 0, a non-conference call is terminated.
 * When more than one session is listed, the new call is rejected unless three-party calling is
 * open. Otherwise getCallActivityIntent picks the audio or video screen, and that activity is
 * started in a new task.
 */
package com.huawei.rcs.modules.call.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.ACT_CallVideoCall;
import com.huawei.rcs.modules.call.CallAppModule;
import com.huawei.xs.widget.call.service.CallSessionInfo;

import java.util.List;

// 接听来电
public class CallIncomingReceiver extends BroadcastReceiver {

  private Intent getCallActivityIntent(final CallSession session, final Context context) {
    Intent intent;
    // Type 0 (logged as audio) goes to the audio screen by action, as do conference calls in the
    // multi-call version; every other call opens ACT_CallVideoCall directly.
    if (session.getType() == 0) {
      LogApi.d("CallIncomingReceiver", "getCallActivityIntent：: CallSession.TYPE_AUDIO -> Intent(ITF_Call.ACTION_CALL_INCOMING)");
      intent = new Intent("com.huawei.rcs.modules.call.ACTION_CALL_INCOMING");
     intent.putExtra("to", "ITF_Call.ACTION_CALL_INCOMING->ACT_CallAudioCall");
    } else if (session.isConf() && CallAppModule.isMultiCallVersion()) {
      LogApi.d("CallIncomingReceiver", "getCallActivityIntent：: MultiCallVersion -> Intent(ITF_Call.ACTION_CALL_INCOMING)");
      intent = new Intent("com.huawei.rcs.modules.call.ACTION_CALL_INCOMING");
      intent.putExtra("to", "ITF_Call.ACTION_CALL_INCOMING->ACT_CallAudioCall");
    } else {
      LogApi.d("CallIncomingReceiver", "getCallActivityIntent：: call in coming GOTO ACT_CallVideoCall.class");
      intent = new Intent(context, ACT_CallVideoCall.class);
      intent.putExtra("to", "ACT_CallVideoCall");
    }
    return intent;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    LogApi.d("CallIncomingReceiver", "callInvitationReceiver.onReceive()");
    final CallSession session = (CallSession) intent.getSerializableExtra("call_session");
    if (session == null) {
      LogApi.d("CallIncomingReceiver", "session is null");
    } else if (CallAppModule.getInstance().getAudioMode() == 0) {
      if (!session.isConf()) {
        session.terminate();
      }
    } else {
      LogApi.d("CallIncomingReceiver", "session.getType() = " + session.getType() + " ;isConf = " + session.isConf());
      List list = CallApi.getCallSessionList();
      // For example, a list of 2 with three-party calling closed terminates the incoming session;
      // with it open, this receiver does nothing more and no screen starts.
      if (list != null && list.size() > 1) {
        if (!UTIL_Customize.is3PTYOpen()) {
          session.terminate();
          LogApi.d("CallIncomingReceiver", "currently only support one call, reject the incoming call");
        }
      } else {
        Intent newIntent = getCallActivityIntent(session, context);
        newIntent.putExtra("call_session", new CallSessionInfo(session));
        newIntent.putExtra("from", "CallIncomingReceiver");
        // Needed because a receiver's context is not an Activity, and starting an activity from it
        // without NEW_TASK throws.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(newIntent);

      }
    }
  }
}
