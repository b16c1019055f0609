/*
 * Runs on the Looper of the thread that creates it and serves ACT_MoreCallSetting in two ways.
 * Some messages refresh that activity's switches and forwarding numbers. Others hand a Boolean
 * switch state to TaskDispatcher, which saves it off this thread. Senders must set msg.obj to the
 * type each case casts to.
 */
package com.huawei.rcs.modules.more;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.TaskDispatcher;

import java.util.List;

class CallSettingHandler extends Handler {

    final ACT_MoreCallSetting settings;

    CallSettingHandler(ACT_MoreCallSetting settingsIn) {
        settings = settingsIn;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage( msg );

        switch (msg.what) {
        case 3:
            LogApi.d( "ACT_MoreCallSetting", "HANDLER_REFRESH_UI_CALL_SETTING" );
            // The array needs at least two entries: index 0 drives the show-caller-id switch and
            // index 1 the speaker switch, each converted by toSwitchStatus.
            int[] switchStates = (int[]) msg.obj;

            settings.showCallIdItem.getSwitchButton().setSwitcherStatus( ACT_MoreCallSetting.toSwitchStatus( switchStates[0] ) );
            settings.openSpeakerItem.getSwitchButton().setSwitcherStatus( ACT_MoreCallSetting.toSwitchStatus( switchStates[1] ) );
            break;

        case 4:
            LogApi.d( "ACT_MoreCallSetting", "HANDLER_REFRESH_UI_CALL_FARWORD_NUMBER" );
            List callForwardingNumbers = (List) msg.obj;

            settings.refreshFarwordNumbers( callForwardingNumbers );
            break;
            
        case 1:
            // msg.obj must be a non-null Boolean; unboxing null throws. The same holds for the
            // other save case.
            boolean isShowMyCallID = (Boolean) msg.obj;

            // 异步保存是否显示本机号码的开关状态
            DatabaseSaveRunnable runnable1 = new DatabaseSaveRunnable( "isShowMyCallID", isShowMyCallID );
            TaskDispatcher.getInstance().execute( runnable1 );

            break;
        case 2:
            boolean isOpenSpeakerOnVideoCall = (Boolean) msg.obj;

            // 异步保存视频通话时是否打开扬声器的开关状态
            DatabaseSaveRunnable runnable = new DatabaseSaveRunnable( "isOpenSpeakerOnVideoCall", isOpenSpeakerOnVideoCall );
            TaskDispatcher.getInstance().execute( runnable );

            break;
        default:
            break;
        }
    }
}
