package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.caasomp.CaasOmpCfg;
import com.huawei.rcs.modules.login.omp.OmpConfigIds;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

import org.json.JSONObject;

/**
 * A <code>DeregisterConfirmListener</code> instance is used as the listener for
 * the button in the dialog to confirm that the current user wants to be
 * deregistered.
 */
class DeregisterConfirmListener implements View.OnClickListener {
    DeregisterConfirmListener(ACT_MoreMyInfo activity, XSPAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Progress is shown and the deregister and password entries are disabled before sending,
        // so neither can be used while the request runs.
        activity.tipsBarController.showTipsProgress(R.string.main_register_deregistering);
        dialog.dismiss();
        activity.deregisterButton.setEnabled(false);
        activity.passwordLayout.setEnabled(false);
        // The DELETE request carries an empty JSON body.
        JSONObject cancelAppUserObj = new JSONObject();
        activity.sendRequest(CaasOmpCfg.EN_OMP_CFG_METHOD_DELETE,
                OmpConfigIds.cancelAppUser, ACT_MoreMyInfo.appUserUrlWithToken,
                cancelAppUserObj);
    }

    final ACT_MoreMyInfo activity;
    private final XSPAlertDialog dialog;
}
