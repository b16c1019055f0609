/*
 * Runs a multi-step sign-up inside one activity by stacking step fragments in a single container.
 * Each fragment reports to this activity through the RegisterCallback methods onNext, onBack and
 * onEvent, keyed by its numeric tag. RegisterHttpHelper reports server outcomes through onResult,
 * keyed by step type. Values gathered on earlier steps are kept in fields and reused later: the
 * user name feeds the code request and the login, and the password feeds the final login. Each new
 * step is added over the previous one, which is hidden and recorded on the back stack, so popping
 * the stack shows the previous step again.
 */
package com.huawei.rcs.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.login.flow.RegisterHttpHelper;
import com.huawei.rcs.modules.login.flow.RegisterResultCallback;
import com.huawei.rcs.modules.main.MainLauncher;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.base.util.KeyboardUtil;
import com.huawei.xs.widget.messaging.picture.PictureHelper;

public class ACT_Register extends ACT_Base implements RegisterResultCallback, RegisterCallback {
    /**
     * The three photo listeners are passed in this order to the popup built in showPhotoPopup,
     * matching the order of its label, background and colour arrays.
     */
    private final View.OnClickListener takePhotoListener = new RegisterCameraListener(this);
    private final View.OnClickListener pickPhotoListener = new RegisterPickImageListener(this);
    private final View.OnClickListener cancelPhotoListener = new RegisterDismissListener(this);
    private FrameLayout fragmentContainer;
    private String password;
    private String identificationCode;
    /**
     * Step fragments are created on first use and then reused; when reused, resetViews is called
     * instead of building a new instance.
     */
    private FRA_RegisterInputUsername usernameFragment;
    private FRA_RegisterInputIdentificationcode identificationCodeFragment;
    private FRA_RegisterSettingPassword passwordFragment;
    FRA_RegisterPersonalInfo personalInfoFragment;
    XSPDownUpPopupWindow popupWindow;
    PictureHelper photoHelper;
    /**
     * Set from the user-name step in onNext, then used in the code dialog text, the phone number
     * handed to RegisterHttpHelper, the password step arguments and the login.
     */
    String username;
    String countryCode;
    /**
     * Written to preferences only after a successful login in onEvent.
     */
    private String lastCountryName;

    @Override
    protected void initViews() {
        setContentView(R.layout.base_xsp_fragment_container);
        // The container is also the anchor view for the photo popup.
        this.fragmentContainer = ((FrameLayout) findViewById(R.id.fragment_container));
    }

    @Override
    protected void initDatas() {
        this.usernameFragment = new FRA_RegisterInputUsername();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The user-name step is added without a back-stack entry, so it stays as the bottom step
        // that later steps hide and that pops reveal; its tag must match the cases in onNext and
        // onBack.
        transaction.add(R.id.fragment_container, this.usernameFragment,
                Integer.toString(428));
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void bindEvents() {
        // Needs initDatas to have run first, because the user-name fragment is created there;
        // registering this activity with the shared RegisterHttpHelper routes server outcomes to
        // onResult.
        this.usernameFragment.setStepListener(this);
        RegisterHttpHelper.getInstance().setCallback(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Request 1 leads to cropCapturedPhoto with
        // request 2, request 3 crops the returned image URI with request 4, and a result for 2 or
        // 4 carries the cropped bitmap in the "data" extra. photoHelper must be non-null when 1 or
        // 3 arrives.
        if (Activity.RESULT_OK == resultCode) {
            Bitmap portrait;
            switch (requestCode) {
                case 1:
                    this.photoHelper.cropCapturedPhoto(2);
                    break;
                case 3:
                    this.photoHelper.cropPhoto(data.getData(), 4);
                    break;
                case 2:
                case 4:
                    portrait = (Bitmap) data.getParcelableExtra("data");
                    // The bitmap is dropped if the personal-info step has not been built yet.
                    if (this.personalInfoFragment != null) {
                        this.personalInfoFragment.setPortrait(portrait);
                    }
                    break;
            }
        }
    }

    final void showIdentificationCodeStep() {
        FragmentTransaction transaction;
        if (this.identificationCodeFragment == null) {
            this.identificationCodeFragment = new FRA_RegisterInputIdentificationcode();
            this.identificationCodeFragment.setStepListener(this);
        } else {
            this.identificationCodeFragment.resetViews();
        }
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The step is added rather than replacing the current one, and the user-name step is
        // hidden; the back-stack entry records both, so popBackStack removes this step and shows
        // the user-name step again.
        transaction.add(R.id.fragment_container, this.identificationCodeFragment, Integer.toString(987));
        transaction.hide(this.usernameFragment);
        transaction.addToBackStack(Integer.toString(428));
        transaction.commitAllowingStateLoss();
    }

    private void handleSendCodeResult(int resultCode) {
        // Only code 4 is handled, by showing the failure tip and ending the countdown; any other
        // code leaves the screen as it is.
        switch (resultCode) {
            case 4:
                this.identificationCodeFragment.showTip(getString(R.string.register_get_verification_code_failed));
                this.identificationCodeFragment.onCountdownFinished();
                break;
        }
    }

    private void handleVerifyCodeResult(int i) {
        // Code 0 moves on to the password step; 1 and 4 show the wrong-code tip and clear the
        // input; 2 hides the tip, ends the countdown and clears the input; 3 does the same as 2
        // and also shows the wrong-code tip. Other codes are ignored.
        switch (i) {
            case 0:
                this.identificationCodeFragment.hideTipsBar();
                showPasswordStep();
                break;
            case 1:
            case 4:
                this.identificationCodeFragment.showTip(getString(R.string.verify_code_wrong));
                this.identificationCodeFragment.resetCodeInput();
                break;
            case 2:
                this.identificationCodeFragment.hideTipsBar();
                this.identificationCodeFragment.onCountdownFinished();
                this.identificationCodeFragment.resetCodeInput();
                break;
            case 3:
                this.identificationCodeFragment.hideTipsBar();
                this.identificationCodeFragment.showTip(getString(R.string.verify_code_wrong));
                this.identificationCodeFragment.onCountdownFinished();
                this.identificationCodeFragment.resetCodeInput();
                break;
        }
    }

    private void showPasswordStep() {
        FragmentTransaction transaction;
        // The user name goes into the arguments only when the fragment is first built, so a reused
        // password fragment keeps the name from that first build, and resetViews reloads those
        // same arguments.
        if (this.passwordFragment == null) {
            this.passwordFragment = new FRA_RegisterSettingPassword();
            Bundle args = new Bundle();
            args.putString("com.huawei.rcs.modules.login.EXTRA_USER_NAME", this.username);
            this.passwordFragment.setArguments(args);
            this.passwordFragment.setStepListener(this);
        } else {
            this.passwordFragment.resetViews();
        }
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.add(R.id.fragment_container, this.passwordFragment, Integer.toString(612));
        transaction.hide(this.identificationCodeFragment);
        transaction.addToBackStack(Integer.toString(987));
        transaction.commitAllowingStateLoss();
    }

    private void handlePasswordResult(int resultCode) {
        // Code 0 leads to the personal-info step; codes 1 to 4 all show the same
        // registration-failed tip, and other codes do nothing.
        switch (resultCode) {
            case 0:
                this.passwordFragment.hideTipsBar();
                showPersonalInfoStep();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                this.passwordFragment.hideTipsBar();
                this.passwordFragment.showTip(getString(R.string.register_failed));
                break;
        }
    }

    @Override
    public void onResult(int stepType, int resultCode) {
        // Step types without a case are dropped silently, so a new server step needs its own case
        // here.
        switch (stepType) {
            case 0:
                handleSendCodeResult(resultCode);
                break;
            case 1:
                handleVerifyCodeResult(resultCode);
                break;
            case 2:
                handlePasswordResult(resultCode);
                break;
        }
    }

    // Fragment tags: 428 username, 987 verification code, 612 password, 989 personal info
    @Override
    public void onNext(String tag) {
        // Tags are parsed as integers, so every step fragment must be added with a numeric tag or
        // parseInt throws NumberFormatException.
        switch (Integer.parseInt(tag)) {
            case 428:
                // The user-name step sends nothing by itself; it stores country and name, then
                // asks for confirmation in a dialog.
                this.lastCountryName = this.usernameFragment.getCountryName();
                this.countryCode = this.usernameFragment.getCountryCode();
                this.username = this.usernameFragment.getUsername();

                showRequestCodeDialog();
                break;
            case 612:
                LogApi.d("ACT_Register", "start login");
                this.password = this.passwordFragment.getPassword();
                // The password and code steps show the submitting bar and hand their value to
                // RegisterHttpHelper; the outcome arrives later through onResult.
                this.passwordFragment.showSubmitting();
                RegisterHttpHelper.getInstance().setPassword(this.password);
                break;
            case 987:
                this.identificationCode = this.identificationCodeFragment.getIdentificationCode();
                LogApi.d("ACT_Register", "start register mCountryCode==" + this.countryCode + "  mUsername==" + this.username);

                this.identificationCodeFragment.showSubmitting();
                RegisterHttpHelper.getInstance().setVerifyCode(this.identificationCode);
                break;
            case 989:
                // The last step logs in with the name and password collected earlier, so both must
                // have been set by the user-name and password steps.
                LoginCfg loginCfg = buildLoginConfig();
                UserInfo userInfo = buildUserInfo();
                LoginApi.login(userInfo, loginCfg);
                break;
        }
    }

    private void showPersonalInfoStep() {
        FragmentTransaction transaction;
        if (this.personalInfoFragment == null) {
            this.personalInfoFragment = new FRA_RegisterPersonalInfo();
            this.personalInfoFragment.setStepListener(this);
        } else {
            this.personalInfoFragment.resetViews();
        }
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.add(R.id.fragment_container, this.personalInfoFragment, Integer.toString(989));
        transaction.hide(this.passwordFragment);
        transaction.addToBackStack(Integer.toString(612));
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onEvent(String tag, int resultCode) {
        // For the code step, 1 passes the stored user name to RegisterHttpHelper as the phone
        // number, and 2 opens the personal-info step directly without going through onResult. For
        // the personal-info step, 3 opens the photo chooser and 4 completes sign-up.
        switch (Integer.parseInt(tag)) {
            case 987:
                if (1 == resultCode) {
                    RegisterHttpHelper.getInstance().setPhoneNumber(this.username);
                } else if (2 == resultCode) {
                    LogApi.d("ACT_Register", "register successed");
                    showPersonalInfoStep();
                }
                break;
            case 989:
                if (3 == resultCode) {
                    showPhotoPopup();
                } else if (4 == resultCode) {
                    LogApi.d("ACT_Register", "login successed");
                    // The country name chosen on the user-name step is saved under
                    // last_user_country_name before the main screen opens and this activity
                    // closes.
                    PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS")
                            .putString("last_user_country_name", this.lastCountryName);
                    MainLauncher.launch(mContext);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBack(String tag) {
        // The first and last steps leave registration for the login screen. The middle steps pop
        // one back-stack entry, which removes the current step and shows the hidden previous one,
        // and then reset the step being left.
        switch (Integer.parseInt(tag)) {
            case 428:
                LoginNavigator.startLoginActivity(this.mContext);
                finish();
                break;
            case 987:
                getSupportFragmentManager().popBackStack();
                this.identificationCodeFragment.resetViews();
                break;
            case 612:
                getSupportFragmentManager().popBackStack();
                this.passwordFragment.resetViews();
                break;
            case 989:
                LoginNavigator.startLoginActivity(this.mContext);
                finish();
                break;
        }
    }

    private void showPhotoPopup() {
        // The popup is built once and reused; the four arrays are index-aligned, so entry 0 of
        // each describes the first button.
        if (this.popupWindow == null) {
            int[] labelResIds = new int[]{R.string.str_more_my_information_009_take_photo,
                    R.string.str_more_my_information_010_pick_photo,
                    R.string.str_more_my_information_011_cancel};
            int[] backgrounds = new int[]{R.drawable.common_button_white_selector,
                    R.drawable.common_button_white_selector,
                    R.drawable.common_button_gray_selector};
            int[] textColors = new int[]{R.color.rcs_dark_gray, R.color.rcs_dark_gray,
                    R.color.rcs_white};
            View.OnClickListener[] listeners = new View.OnClickListener[]{this.takePhotoListener,
                    this.pickPhotoListener, this.cancelPhotoListener};
            this.popupWindow = new XSPDownUpPopupWindow(this, 0, labelResIds, backgrounds, textColors, listeners, null);
        }
        // Shown at the bottom centre of the fragment container, with no offset.
        this.popupWindow.showAtLocation(this.fragmentContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showRequestCodeDialog() {
        // A new dialog is built on each call. Continue goes to RegisterResendCodeListener and
        // cancel to RegisterDialogCancelListener, and both receive the dialog; the message text is
        // formatted with the user name.
        XSPAlertDialog dialog = new XSPAlertDialog(this.mContext);
        RegisterResendCodeListener resendListener = new RegisterResendCodeListener(this, dialog);
        RegisterDialogCancelListener cancelListener = new RegisterDialogCancelListener(this, dialog);
        dialog.showTwoButtonDialog(getString(R.string.register_get_identification_code),
                getString(R.string.register_get_identification_code_note, this.username), getString(R.string.str_base_action_cancel),
                cancelListener, getString(R.string.str_base_action_continue), resendListener, true);
    }

    private LoginCfg buildLoginConfig() {
        LoginCfg loginCfg = new LoginCfg();
        // The login is marked as auto-login with a remembered password and not yet verified.
        loginCfg.isAutoLogin = true;
        loginCfg.isRememberPassword = true;
        loginCfg.isVerified = false;
        return loginCfg;
    }

    private UserInfo buildUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.countryCode = this.countryCode;
        // Both fields must be non-null, which holds once the password step has gone through
        // onNext; whitespace at either end is removed.
        userInfo.username = this.username.trim();
        userInfo.password = this.password.trim();
        return userInfo;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key skips the fragment back stack and always returns to login,
        // whichever step is showing; back navigation within the steps goes through onBack.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            LoginNavigator.startLoginActivity(mContext);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so tapping empty
        // space hides the soft keyboard.
        KeyboardUtil.hideKeyboard(this);
        return super.onTouchEvent(event);
    }
}
