/*
 * Dialog-styled activity that asks for a password before destroying the account. initViews builds
 * the views and sizes the window to 90% of the screen width, and bindEvents wires both buttons to
 * onClick. Next with non-empty input builds a command text from customizable properties plus the
 * password and hands it to the SMS app. The pendingLogout flag set there makes the next onResume
 * log out, turn off auto login, push and contact sync, return RESULT_OK and close. Cancel and Back
 * close with a fade and no result.
 */
package com.huawei.rcs.modules.more.activity;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.modules.more.util.SmsSender;
import com.huawei.xs.widget.base.util.KeyboardUtil;
import com.huawei.xs.widget.push.registration.PushManager;

public class ACT_DialogWithEditText extends ACT_Base implements
        OnClickListener {

    private TextView titleView;

    private EditText inputEdit;

    private TextView tipsView;

    private Button leftButton;

    private Button rightButton;

    /**
     * Set only when the destroy SMS is handed off; onResume checks and clears it so the logout
     * runs once on return.
     */
    private boolean pendingLogout = false;
    
    private void closeWithFade() {
        finish();
        overridePendingTransition(R.anim.anim_set_fade_in,
                R.anim.anim_set_fade_out);
    }

    /**
     * The text joins the destroy command key, the connector and the password in that order and
     * goes to the configured number; for example key A, connector : and password pw give A:pw.
     */
    private void sendDestroyCommand(String aPassword) {
        pendingLogout = true;
        String to = UTIL_Customize.getProperty("jx_custom_feature_sendto");
        String separator = UTIL_Customize.getProperty("jx_custom_feature_connector");
        String cmdKey = UTIL_Customize.getProperty("jx_custom_feature_cmd_destory");
        String text = cmdKey + separator + aPassword;
        SmsSender.sendSms(mContext, to, text);
    }

    @Override
    protected void bindEvents() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initViews() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For a 1080-pixel-wide display the dialog is 972 pixels wide.
        params.width = (int) (metrics.widthPixels * 0.9);
        getWindow().setAttributes(params);
        setContentView(R.layout.base_xsp_dialog_with_edit_text);
        titleView = (TextView) findViewById(R.id.layout_edit_dialog_title);
        titleView.setText(R.string.str_more_my_info_destory_account_input_password_title);

        inputEdit = (EditText) findViewById(R.id.layout_edit_dialog_edit_text);
        inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        tipsView = (TextView) findViewById(R.id.layout_edit_dialog_tips);
        tipsView.setVisibility(View.GONE);

        leftButton = (Button) findViewById(R.id.layout_edit_dialog_left_button);
        leftButton.setText(R.string.str_base_action_cancel);
        rightButton = (Button) findViewById(R.id.layout_edit_dialog_right_button);
        rightButton.setText(R.string.str_base_action_next);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.layout_edit_dialog_left_button:
            closeWithFade();
            break;
        case R.id.layout_edit_dialog_right_button:
            // Empty input does nothing, and the dialog stays open.
            if (TextUtils.isEmpty(inputEdit.getText())) {
                break;
            } else {
                KeyboardUtil.clearFocus(mContext);

                sendDestroyCommand(inputEdit.getText().toString());
            }

            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            closeWithFade();
            break;
        }

        // Back still goes to the superclass handler after the fade close has started.
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        // returning from the SMS app after the destroy command was sent
        if (pendingLogout) {
            pendingLogout = false;
            logoutAndDisableAutoLogin();
            // RESULT_OK tells the caller that the destroy command was sent and the user was logged
            // out.
            setResult(Activity.RESULT_OK);
            closeWithFade();
        }
    }
    
    /**
     * Logs out, then sets a login config that keeps the remembered password but disables auto
     * login and marks the user unverified, then disables push asynchronously, ends contact sync
     * and copies the last log.
     */
    private void logoutAndDisableAutoLogin() {
        LoginApi.logout();

        String tag = "ACT_DialogWithEditText";
        Log.d(tag, "dissable auto login");
        LoginCfg cfg = new LoginCfg();
        cfg.isAutoLogin = false;
        cfg.isRememberPassword = true;
        cfg.isVerified = false;
        LoginApi.setCurrentUserLoginCfg(cfg);
        PushManager.disablePushAsync();
        ContactSyncApi.terminateSync(1);

        LogApi.copyLastLog();
    }
}
