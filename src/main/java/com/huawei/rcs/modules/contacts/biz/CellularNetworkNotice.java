/*
 * Decides how a host activity finishes with a result. When IMS is connected and the current
 * network type is 1, it finishes at once with RESULT_OK. Otherwise it shows a two-button dialog.
 * Continue finishes with the same result; cancel or Back only closes the dialog. The dialog field
 * is shared with the three listener classes, which null it on close so the next handle call builds
 * a fresh dialog.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPDiaLogWithOptions;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.frame.FrameItemFactory;

public class CellularNetworkNotice implements FrameItemFactory {

    /**
     * Built once per notice and shared by every dialog it creates.
     */
    private final View.OnClickListener dismissListener = new DismissClickListener(this);
    private final Context context;
    XSPDiaLogWithOptions dialog;
    private final DialogInterface.OnKeyListener keyListener = new KeyDismissListener(this);

    public CellularNetworkNotice(Context context) {
        this.context = context;
    }

    private int getCurrentNetworkType() {
        // With no network available it returns 4 without querying, so isImsConnectedOnWifi sees a
        // type other than 1.
        return (SysApi.NetUtils.isNetworkAvailable(context)) ? SysApi.NetUtils.getNetworkType(context) : 4;
    }

    private void showDialog(Context context, View.OnClickListener continueListner) {
        // While an earlier dialog is still set, it is shown again with the continue listener it
        // was built with, so the host and result from that first call are kept.
        if (dialog == null) {
            dialog = new XSPDiaLogWithOptions(context, R.string.str_call_conn_exception_008_003, new int[] {
                    R.string.str_base_action_continue, R.string.str_base_action_cancel
            }, new int[] {
                    R.color.rcs_dark_gray, R.color.rcs_white
            }, new int[] {
                    R.drawable.common_button_white_selector, R.drawable.common_button_gray_selector
            }, new View.OnClickListener[] {
                    continueListner, dismissListener
            }, keyListener);
        }
        dialog.show();
    }

    private View.OnClickListener createContinueListener(final Activity host, final Intent result) {
        return new ContinueClickListener(this, host, result);
    }

    private boolean isImsConnectedOnWifi() {
        boolean isImsConnected = LoginApi.isImsConnected();
        int networkType = getCurrentNetworkType();
        boolean isWifi = networkType == 1 ? true : false;
        return isImsConnected && isWifi;
    }

    /**
     * Package-private so ContinueClickListener can reuse the same finish path.
     */
    final void finishWithResult(final Activity host, final Intent result) {
        host.setResult(Activity.RESULT_OK, result);
        host.finish();
    }

    @Override
    public void handle(Activity host, Intent result) {
        if (this.isImsConnectedOnWifi()) {
            finishWithResult(host, result);
        } else {
            showDialog(host, createContinueListener(host, result));
        }

    }

}
