/*
 * Reads a numeric login status from the intent and reacts to it without any layout: status 5 opens
 * an alert dialog whose button is handled by dialogButtonListener, and any other value shows a
 * toast and closes the activity. forceLogout writes a login config with auto-login off to the
 * current user.
 */
package com.huawei.rcs.modules.login;

import android.view.View;
import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

// 登录状态异常提示
public class ACT_LoginShowStatusException extends ACT_Base
{

    XSPAlertDialog statusDialog;

    /**
     * Stays -1 when the intent carries no "status_exception_exception" extra.
     */
    private int exceptionStatus = -1;

    private final View.OnClickListener dialogButtonListener = new StatusExceptionClickListener(this);

    private void handleStatusException(int statusException)
    {
        switch (statusException)
        {
        case 5:
            showForceLogoutDialog(R.string.login_abnormally_detected);
            break;

        // Also covers the missing-extra case: -1 gives the unknown-mistake text followed by "-1".
        default:
            String showUnknowMistake = getString(R.string.str_status_exception_dialog_sub_exception_unknow_mistake_message_009_001);
            StringBuilder sb = new StringBuilder(showUnknowMistake);// unKnowCode
            sb.append(statusException);

            Toast.makeText(this, sb.toString(), Toast.LENGTH_SHORT).show();
            // The activity ends right after the toast, since only status 5 has a dialog to show.
            finish();
            break;
        }
    }

    /**
     * Package-private and not called within this class; it keeps password remembering on while
     * clearing auto-login and verification.
     */
    void forceLogout()
    {
        LoginCfg loginCfg = new LoginCfg();
        loginCfg.isAutoLogin = false;
        loginCfg.isRememberPassword = true;
        loginCfg.isVerified = false;
        LoginApi.setCurrentUserLoginCfg(loginCfg);
    }

    private void showForceLogoutDialog(int stringId)
    {
        LogApi.i("ACT_LoginShowStatusException", " Show Force Logout Dialog");

        // A new dialog replaces any earlier one held in statusDialog.
        statusDialog = new XSPAlertDialog(this);

        String title = getString(R.string.login_abnormally_detected_title);
        String message = getString(stringId);
        String button = getString(R.string.str_status_exception_dialog_button_name_002);

        statusDialog.showTitleDialog(title, message, button, dialogButtonListener);
    }

    @Override
    protected void bindEvents()
    {
    }

    @Override
    protected void initDatas()
    {
        exceptionStatus = this.getIntent().getIntExtra("status_exception_exception", -1);

        LogApi.i("ACT_LoginShowStatusException", " Start Login Status Exception Activity. Reason = "
                + exceptionStatus);
        handleStatusException(exceptionStatus);
    }

    @Override
    protected void initViews()
    {
    }

}
