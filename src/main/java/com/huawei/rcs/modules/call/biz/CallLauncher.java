/*
 * Decides how to start an outgoing call from a CallEntity. launchCall validates the request,
 * checks for an existing call session, then branches on network type and IMS registration.
 * Depending on the result it shows an error dialog, shows a retry dialog, or goes straight to
 * launchCallDirect. The context and entity are kept in static fields, so the dialogs and the retry
 * button act on the most recent request, and launchCallDirect relies on launchCall having set
 * them. One options dialog at a time is tracked in callDialog, and dismissCallDialog releases it.
 */
package com.huawei.rcs.modules.call.biz;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPDiaLogWithOptions;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.call.ACT_CallLookAfter;
import com.huawei.rcs.modules.call.ACT_CallVideoCall;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.SimCardUtil;
import com.huawei.xs.widget.call.manager.CallSessionManager;

public class CallLauncher {
    private static Context context;
    /**
     * Shown when a call session already exists; its single button only dismisses the dialog, so
     * the new call is not started.
     */
    public static void showCallingDialog(Context context) {
        callDialog = new XSPDiaLogWithOptions(context,
                R.string.str_calling_dialog_tips,
                new int[] { R.string.str_status_exception_dialog_button_name_002 },
                new int[] { R.color.rcs_dark_gray },
                new int[] { R.drawable.common_button_white_selector },
                new android.view.View.OnClickListener[] { callingTipsClickListener },
                keyListener);
        callDialog.show();
    }
    // 已有通话时提示框的按钮
    private static android.view.View.OnClickListener callingTipsClickListener = new android.view.View.OnClickListener() {
        public void onClick(View v) {
            dismissCallDialog();
        }
    };
    // 重拨逻辑视频呼叫
    private static android.view.View.OnClickListener retryClickListener = new android.view.View.OnClickListener() {
        public void onClick(View v) {
            // Starts the call before dismissing, using the context and entity stored by the
            // launchCall that opened this dialog.
            launchCallDirect();
            dismissCallDialog();
        }
    };
    // 取消逻辑
    private static android.view.View.OnClickListener cancelClickListener = new android.view.View.OnClickListener() {
        public void onClick(View v) {
            dismissCallDialog();
        }
    };
    /**
     * Shared by both options dialogs; returning true for the search key marks it handled, while
     * every other key keeps its default handling.
     */
    private static android.content.DialogInterface.OnKeyListener keyListener = new android.content.DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                return true;
            }
            return false;
        }
    };
    /**
     * Set by launchCall after validation and read by launchCallDirect, including when it runs
     * later from the retry button.
     */
    private static CallEntity entity;
    private static String TAG = "BIZ_StartCallActivity";
    static XSPDiaLogWithOptions callDialog;

    public static void launchCall(Context c, CallEntity e) {
        // 参数校验
        if ((null == e || null == c)) {
            LogApi.d(TAG, "startCallActivity null == entity || null == context");
            return;
        }
        // An empty or null peer number is not rejected here; only a number starting with "-" stops
        // the call, before context and entity are stored.
        if (!TextUtils.isEmpty(e.getPeerNumber())) {
            if (e.getPeerNumber().startsWith("-")) {
                // 通话前提示.当被叫号码为-开头
                Toast.makeText(c, R.string.str_call_conn_exception_008_008, Toast.LENGTH_LONG).show();
                AnalysisReporter.reportSendSuccess(c, true, "UI_CalleeNumber_error");
                return;
            }
        }
        context = c;
        entity = e;
        // 已存在通话时弹出提示
        if (hasActiveCall()) {
            showCallingDialog(context);
            return;
        }
        // Branch order matters: Wi-Fi is handled first whatever the IMS state, and any other
        // available network with IMS lost shows the failure dialog. Type 4 shows the no-internet
        // dialog. Only with IMS connected on a non-Wi-Fi network do video (102) and look-after
        // (106) calls get the retry prompt. For example, type 101 on mobile data with IMS
        // connected goes straight to launchCallDirect.
        int networkAccessType = getNetworkAccessType();
        // 前提wifi入网
        if (networkAccessType == ConnectivityManager.TYPE_WIFI) {
            handleWifiAccess(); // in wifi case
        } else if (networkAccessType != 4 && !LoginApi.isImsConnected()) {
            LogApi.d(TAG, "launchCall: ps access but lost connection to ims server, next step try vocie");
            AnalysisReporter.reportSendSuccess(context, true, "UI_PSAcess_SimandIMSNotConnected");
            showImsConnectFailDialog();
            return;
        } else if (networkAccessType == 4) {
            // 无可用网络
            LogApi.d(TAG, "launchCall: no internet access with SIM card next step try voice");
            AnalysisReporter.reportSendSuccess(context, true, "UI_NOAcess_NOWIFI_SIMOK");
            showNoInternetDialog();
            return;
        } else if (e.getCallType() == 102
                || e.getCallType() == 106) {
            // 视频or 看护调
            // 当前网络可用，IMS用户注册成功，点击被叫方号码时弹出窗口提示重试
            showRetryDialog();
            return;
        } else {
            launchCallDirect();
        }
    }

    public static boolean hasActiveCall() {
        return CallSessionManager.getCurrentSession() != null;
    }

    /**
     * Clearing the field after dismissing makes a repeated call find null and do nothing.
     */
    static void dismissCallDialog() {
        if (callDialog != null) {
            callDialog.dismiss();
            callDialog = null;
        }
    }
    // 无可用网络时返回4
    private static int getNetworkAccessType() {
        return SysApi.NetUtils.isNetworkAvailable(context) ? SysApi.NetUtils
                .getNetworkType(context) : 4;
    }

    private static void handleWifiAccess() {
        LogApi.d(TAG, "launch call handleWifiAccess Enter: ");
        // With IMS connected, Wi-Fi calls start at once; otherwise the SIM check only changes
        // which analytics event is reported, and the same failure dialog follows.
        if (LoginApi.isImsConnected()) {
            launchCallDirect();
        } else {
            // 判断是否有卡逻辑
            if (SimCardUtil.hasSimCard(context)) {
                LogApi.d(TAG, "launchCall handleWifiAccess: disconnect to ims server and next step:try voice call");
                AnalysisReporter.reportSendSuccess(context, true, "UI_SimandIMSNotConnected_inWIFI");
            } else {
                LogApi.d(TAG, "launch call handleWifiAccess: disconnect to ims server and no sim card");
                AnalysisReporter.reportSendSuccess(context, true, "UI_NoSimandIMSNotConnected_inWIFI");
            }
            showImsConnectFailDialog();
        }
    }

    static void launchCallDirect() {
        // The report flag is true only for video calls (type 102).
        AnalysisReporter.reportSendSuccess(context, entity.getCallType() == 102, "Send_Count");

        Intent intent = new Intent();
        // Types 102 and 105 open the video call screen with the entity attached. Type 106 opens
        // the look-after screen for a result with request code 1024 and returns early, so the
        // stored context must be an Activity. Every other type starts the session through
        // CallMeetingHelper.initCall, then fires the ACTION_CALL_INCOMING intent.
        switch (entity.getCallType()) {
        case 102: // 视频电话
        case 105:
            intent.putExtra("INTENT_PARAM_CALL_ENTITY", entity);
            LogApi.d(TAG, "launch call launchCallDirect: intent.setClass(mContext, ACT_CallVideoCall.class)");
            intent.setClass(context, ACT_CallVideoCall.class);
            intent.putExtra("from", TAG);
            intent.putExtra("to", "ACT_CallVideoCall");
            break;
        case 106:
            intent.putExtra("INTENT_PARAM_CALL_ENTITY", entity);
            LogApi.d(TAG, "launch call launchCallDirect: intent.setClass(mContext, ACT_CallLookAfter.class)");
            intent.setClass(context, ACT_CallLookAfter.class);
            intent.putExtra("from", TAG);
            intent.putExtra("to", "ACT_CallLookAfter");
            ((Activity) context).startActivityForResult(intent, 1024);
            return;
        default:
            LogApi.d(TAG, "launch call launchCallDirect: intent.setAction(ITF_Call.ACTION_CALL_INCOMING)");
            intent.setAction("com.huawei.rcs.modules.call.ACTION_CALL_INCOMING");
            intent.putExtra("from", TAG);
            intent.putExtra("to", "ITF_Call.ACTION_CALL_INCOMING");
            CallMeetingHelper.initCall(context, entity);
            break;
        }
        context.startActivity(intent);
    }
    private static void showImsConnectFailDialog() {
        XSPAlertDialog dialog = new XSPAlertDialog(context);
        // Touching outside does not close it, so the user must press the single cancel button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.showSingleButtonDialog(context.getResources().getString(
                R.string.str_call_conn_exception_008_001), context.getResources().getString(
                R.string.str_base_action_cancel));
    }

    private static void showNoInternetDialog() {
        XSPAlertDialog dialog = new XSPAlertDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showSingleButtonDialog(context.getResources().getString(
                R.string.str_call_conn_exception_008_002), context.getResources().getString(
                R.string.str_base_action_cancel));
    }

    /**
     * The retry button calls launchCallDirect with the stored entity and cancel only dismisses;
     * both close the dialog through callDialog.
     */
    private static void showRetryDialog() {
        callDialog = new XSPDiaLogWithOptions(
                context,
                R.string.str_call_conn_exception_008_003,
                new int[] { R.string.str_call_conn_exception_008_013, R.string.str_base_action_cancel },
                new int[] { R.color.rcs_dark_gray, R.color.rcs_white },
                new int[] { R.drawable.common_button_white_selector, R.drawable.common_button_gray_selector },
                new android.view.View.OnClickListener[] { retryClickListener, cancelClickListener },
                keyListener);
        callDialog.show();
    }
}
