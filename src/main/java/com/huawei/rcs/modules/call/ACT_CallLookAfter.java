package com.huawei.rcs.modules.call;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Chronometer;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.common.widget.XSPDiaLogWithOptions;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.service.OrientationDetector;
import com.huawei.xs.widget.call.service.CallSessionInfo;

/**
 * Look-after (type 106): one-way video from a bound family TV. Started for a result by
 * CallLauncher with INTENT_PARAM_CALL_ENTITY; it places the call, shows the TV's picture and a
 * controller that hides itself. When the TV stops the watching (its notice 104 with reason 603 to
 * 606) the reason is shown; 603 offers to bind the family again or to remove it, answered to the
 * caller as action_rebind_the_family or action_remove_the_family.
 */
public class ACT_CallLookAfter extends ACT_CallBase {

    private static final String TAG = "ACT_CallLookAfter";

    /** The controller hides itself this long after it was shown. */
    private static final long CONTROLLER_TIMEOUT = 5000L;

    final CallLookAfterHandler handler = new CallLookAfterHandler(this);

    CallSessionInfo callInfo;

    /** The reason dialog shown when the TV stops the watching. */
    Dialog promptDialog;

    /** The TV's stop notice was handled. */
    boolean smsHandled;

    /** The camera of the TV failed. */
    boolean mediaErrorOccurred;

    /** How long the family has been watched. */
    Chronometer timer;

    private FRA_CallVideoLookAfter videoFragment;

    private FRA_CallBottomLookAfter bottomFragment;

    private OrientationDetector orientationDetector;

    private final XSEventListener touchListener = new CallLookAfterEventReceiver(this);

    private final BroadcastReceiver mediaErrorReceiver = new CallLookAfterMediaErrorReceiver(this);

    private final BroadcastReceiver smsReceiver = new CallLookAfterSmsReceiver(this);

    @Override
    protected void initViews() {
        setContentView(R.layout.call_activity_lookafter);
        timer = (Chronometer) findViewById(R.id.lookafter_timer);
    }

    @Override
    protected void initData() {
        CallEntity entity = (CallEntity) getIntent().getSerializableExtra("INTENT_PARAM_CALL_ENTITY");
        if (entity == null) {
            LogApi.e(TAG, "initData no call entity");
            finish();
            return;
        }
        callInfo = CallMeetingHelper.initCall(this, entity);
        if (callInfo == null) {
            LogApi.e(TAG, "initData the look-after call could not be placed");
            finish();
            return;
        }
        videoFragment = new FRA_CallVideoLookAfter();
        videoFragment.setXsEventListener(touchListener);
        bottomFragment = new FRA_CallBottomLookAfter();
        bottomFragment.setXsEventListener(touchListener);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame_view, videoFragment, "FRA_CallVideoLookAfter")
                .replace(R.id.bottom_frame_view, bottomFragment, "FRA_CallBottomLookAfter")
                .commitAllowingStateLoss();
    }

    @Override
    protected void initListeners() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mediaErrorReceiver,
                new IntentFilter("com.huawei.rcs.call.MEDIA_ERROR"));
        LocalBroadcastManager.getInstance(this).registerReceiver(smsReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
        orientationDetector = new OrientationDetector(this, android.hardware.SensorManager.SENSOR_DELAY_NORMAL);
        orientationDetector.setListener(new CallLookAfterRotateListener(this));
        orientationDetector.enable();
    }

    @Override
    public CallSessionInfo getCallService() {
        return callInfo;
    }

    /** Shows the controller when hidden and hides it when shown; a shown one hides itself later. */
    void toggleController() {
        View bottom = findViewById(R.id.bottom_frame_view);
        if (bottom.getVisibility() == View.VISIBLE) {
            bottom.setVisibility(View.GONE);
            handler.removeMessages(1001);
        } else {
            bottom.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(1001, CONTROLLER_TIMEOUT);
        }
    }

    @Override
    protected void onCallStatusChanged(CallSession session, int newStatus, int oldStatus) {
        super.onCallStatusChanged(session, newStatus, oldStatus);
        if (callInfo == null || session.getSessionId() != callInfo.getSessionId()) {
            return;
        }
        switch (newStatus) {
            case 4:
                timer.setBase(SystemClock.elapsedRealtime());
                timer.start();
                handler.sendEmptyMessageDelayed(1001, CONTROLLER_TIMEOUT);
                break;
            case 0:
                timer.stop();
                // The reason dialog of a stop notice stays up and closes the screen itself.
                if (!smsHandled) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /** 603: the TV no longer has this family bound. */
    void onStatus603() {
        promptDialog = new XSPDiaLogWithOptions(this, R.string.str_lookafter_stop_603,
                new int[] {R.string.str_lookafter_rebind_family, R.string.str_lookafter_remove_family},
                new int[] {R.color.rcs_dark_gray, R.color.rcs_white},
                new int[] {R.drawable.common_button_white_selector, R.drawable.common_button_gray_selector},
                new View.OnClickListener[] {new CallLookAfterRebindFamilyClickListener(this),
                    new CallLookAfterRemoveFamilyClickListener(this)},
                new CallLookAfterBackKeyListener(this));
        promptDialog.show();
    }

    /** 604: the family stopped the watching on the TV. */
    void onStatus604() {
        showStopReason(R.string.str_lookafter_stop_604);
    }

    /** 605: the TV is busy. */
    void onStatus605() {
        showStopReason(R.string.str_lookafter_stop_605);
    }

    /** 606: the watching time is used up. */
    void onStatus606() {
        showStopReason(R.string.str_lookafter_stop_606);
    }

    private void showStopReason(int textId) {
        promptDialog = new XSPDiaLogWithOptions(this, textId,
                new int[] {R.string.str_status_exception_dialog_button_name_002},
                new int[] {R.color.rcs_dark_gray},
                new int[] {R.drawable.common_button_white_selector},
                new View.OnClickListener[] {new CallLookAfterFinishClickListener(this)},
                new CallLookAfterBackKeyListener(this));
        promptDialog.show();
        // The notice closes the screen by itself after a while.
        handler.sendEmptyMessageDelayed(1002, 3000L);
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(1001);
        handler.removeMessages(1002);
        if (orientationDetector != null) {
            orientationDetector.disable();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mediaErrorReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver);
        // Leaving the screen ends the watching.
        if (callInfo != null && callInfo.getCallSession() != null) {
            callInfo.getCallSession().terminate();
        }
        super.onDestroy();
    }
}
