/*
 * Runs the forgot-password flow as three fragments stacked in one container: an account step
 * tagged "990", a new-password step tagged "612" and a verification-code step tagged "987". The
 * activity is each fragment's step listener, and onNext, onEvent and onBack dispatch on those
 * tags, which must therefore be numeric strings. Moving forward adds the next fragment, hides the
 * current one and records the transaction on the back stack; going back pops it. The user name,
 * country code and password gathered along the way are held in fields and submitted with the code
 * through ProvisionApi.
 */
package com.huawei.rcs.modules.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.provision.ProvisionApi;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.login.model.Country;
import com.huawei.xs.widget.base.util.KeyboardUtil;

/**
 * 描述：忘记密码逻辑
 */
public class ACT_LoginForgetPassword extends ACT_Base implements RegisterCallback {

    private FRA_ForgetPwdReset resetPwdFragment; // 忘记密码，重置密码碎片

    private FRA_RegisterSettingPassword setPasswordFragment; // 注册/忘记密码，设置密码碎片

    private FRA_ForgetPwdIdentificationcode identificationCodeFragment; // 忘记密码，输入验证码的碎片

    private Country country; // 国家

    String userName; // 账号

    String countryCode; // 所在国家

    private String password; // 密码

    /**
     *
     * 方法名称 : showIdentificationCodeFragment 方法描述 : 显示识别验证码
     **/
    final void showIdentificationCodeFragment() {
        // Created once and reused; later visits reset its views instead of building a new
        // fragment.
        if (identificationCodeFragment == null) {
            identificationCodeFragment = new FRA_ForgetPwdIdentificationcode();
            identificationCodeFragment.setStepListener(this);
        } else {
            identificationCodeFragment.resetViews();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        // 添加输入验证码的碎片
        ft.add(R.id.fragment_container, identificationCodeFragment,
                Integer.toString(987));

        // setPasswordFragment must already exist, since this step only follows the password step.
        ft.hide(setPasswordFragment);

        // The back-stack entry is named after the step being hidden; popping it removes the code
        // step and shows the password step again.
        ft.addToBackStack(Integer.toString(612));

        ft.commitAllowingStateLoss();
    }

    /**
     *
     * 方法名称 : showSetPasswordFragment 方法描述 : 显示设置密码
     **/
    private void showSetPasswordFragment() {
        if (setPasswordFragment == null) {
            // 新建一个设置密码界面
            setPasswordFragment = new FRA_RegisterSettingPassword();
            Bundle bundle = new Bundle();
            bundle.putString("com.huawei.rcs.modules.login.EXTRA_USER_NAME", userName);
            setPasswordFragment.setArguments(bundle);
            setPasswordFragment.setStepListener(this);
        } else {
            // On reuse the existing arguments bundle is updated in place, so the fragment sees the
            // user name from the latest account step.
            setPasswordFragment.getArguments().putString("com.huawei.rcs.modules.login.EXTRA_USER_NAME", userName);
            setPasswordFragment.resetViews();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        // 添加设置密码的碎片
        ft.add(R.id.fragment_container, setPasswordFragment, Integer.toString(612));

        // Hiding rather than removing keeps the account step's state for when the back stack is
        // popped.
        ft.hide(resetPwdFragment);
        ft.addToBackStack(Integer.toString(990));

        ft.commitAllowingStateLoss();
    }

    /**
     *
     * 方法名称 : showGetCodeDialog 方法描述 : 显示获取验证码对话框
     **/
    private void showGetCodeDialog() {
        final XSPAlertDialog dialog = new XSPAlertDialog(mContext);
        // Both button listeners receive the dialog itself; the message text is filled with
        // userName.
        GetIdentificationCodeClickListener listenerCode = new GetIdentificationCodeClickListener(this, dialog);
        DismissDialogClickListener listenerDialog = new DismissDialogClickListener(this, dialog);
        dialog.showTwoButtonDialog(getString(R.string.register_get_identification_code),
                getString(R.string.register_get_identification_code_note, userName),
                getString(R.string.str_base_action_cancel), listenerDialog,
                getString(R.string.str_base_action_continue), listenerCode, true);
    }

    /**
     * 描述：下一步操作处理
     */
    @Override
    public void onNext(String fragment) {
        // The tag names which step finished; a non-numeric tag throws NumberFormatException.
        switch (Integer.parseInt(fragment)) {
            case 990:
                // Read before the password step is built, because showSetPasswordFragment copies
                // userName into its arguments.
                countryCode = resetPwdFragment.getCountryCode();
                userName = resetPwdFragment.getUsername();
                showSetPasswordFragment();
                break;
            case 612:
                // 设置密码
                password = setPasswordFragment.getPassword(); // 得到设置的密码
                showGetCodeDialog();
                break;
            case 987:
                // 设置验证码
                String idfCode = identificationCodeFragment.getIdentificationCode().trim();
                LogApi.d("ACT_LoginForgetPassword", "start register mCountryCode==" + countryCode + "  mUsername==" + userName);
                ProvisionApi provisionApi = new ProvisionApi(getApplicationContext());
                // Submits the country code, user name and password from earlier steps together
                // with the trimmed code; the returned value decides the outcome posted below.
                final int result = provisionApi
                        .commitResetPwd(countryCode, userName, password, idfCode);
                LogApi.d("ACT_LoginForgetPassword", "start resetpwd result code==" + result);
                // Handled once the code step shows its submitting state: a reset (result 0) closes
                // the activity through onEvent with status 2; a refused code is shown on the code
                // step, which is usable again.
                getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == result) {
                            onEvent(Integer.toString(987), 2);
                        } else {
                            identificationCodeFragment.showTip(getString(R.string.verify_code_wrong));
                            identificationCodeFragment.enableNextButton();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 描述：点击事件处理，获取验证码和注册
     */
    @Override
    public void onEvent(String eventName, int status) {
        switch (Integer.parseInt(eventName)) {
            case 987:
                // Status 1 requests a code for the current country code and user name, and the
                // result is only logged; status 2, sent by onNext after a successful reset, closes
                // the activity.
                if (1 == status) {
                    // 请求发送验证码
                    ProvisionApi provisionApi = new ProvisionApi(getApplicationContext());
                    int result = provisionApi.requestVeriyCodeForResetPwd(countryCode, userName);
                    LogApi.d("ACT_LoginForgetPassword", "Get identification code result==" + result);
                } else if (2 == status) {// 注册成功
                    LogApi.d("ACT_LoginForgetPassword", "register successed");
                    finish();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBack(String eventName) {
        switch (Integer.parseInt(eventName)) {
            // Popping undoes the last forward transaction and shows the hidden step again;
            // resetViews clears the fragment being left before it is reused.
            case 612:
                getSupportFragmentManager().popBackStack();
                setPasswordFragment.resetViews();
                break;
            case 987:
                getSupportFragmentManager().popBackStack();
                identificationCodeFragment.resetViews();
                break;
            // Back from the first step leaves the whole flow.
            case 990:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void bindEvents() {
        // Dereferences resetPwdFragment, which initDatas creates, so it depends on initDatas
        // running first.
        resetPwdFragment.setStepListener(this);
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        userName = intent.getStringExtra("com.huawei.rcs.modules.login.EXTRA_USER_NAME");
        // Both extras are passed unchanged to the account step through its arguments.
        country = (Country) intent.getSerializableExtra("com.huawei.rcs.modules.login.EXTRA_COUNTRY");

        Bundle bundle = new Bundle();
        bundle.putString("com.huawei.rcs.modules.login.EXTRA_USER_NAME", userName);
        bundle.putSerializable("com.huawei.rcs.modules.login.EXTRA_COUNTRY", country);
        // 显示重置密码碎片
        resetPwdFragment = new FRA_ForgetPwdReset();
        resetPwdFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The first step is added without a back-stack entry, so the back stack only holds later
        // steps.
        ft.add(R.id.fragment_container, resetPwdFragment, Integer.toString(990));
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.base_xsp_fragment_container);
    }

    // 当点击了屏幕，将键盘隐藏
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent runs only for touches no view consumed, so taps on empty space
        // hide the keyboard while input fields keep their own handling.
        KeyboardUtil.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

}
