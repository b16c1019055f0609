/*
 * Login form view that inflates its layout, shows the last saved user and starts logins through
 * LoginApi. A button click or the post-registration runnable calls tryToLogin. It checks
 * connectivity, builds a UserInfo with deployment-specific account and password prefixes,
 * validates it, refuses an account whose failure count equals three, then starts the login and
 * disables the inputs. handleImsStatus reads status-change intents and reports connection or
 * failure to the external event listener as intents, counting some failures per normalized
 * account. The failure map is shared with a timer task that clears it three minutes after a block.
 */
package com.huawei.rcs.modules.login.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.caasomp.CaasOmpCfg;
import com.huawei.rcs.caassys.CaasCfg;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.login.ACT_Login;
import com.huawei.rcs.system.SysApi.NetUtils;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.login.model.Country;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.PreferenceStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Timer;

public class XSPLogin extends LinearLayout {

    final String logTag = this.getClass().getName();
    Context context;
    /**
     * Created on the first block and cancelled in onDetachedFromWindow; every block schedules
     * another clearing task on it.
     */
    private Timer attemptTimer;
    /**
     * Holds Integer counts keyed by the account that handleLoginError normalizes, and
     * isLoginBlocked reads it by info.username, so both must build the key the same way.
     * ClearAttemptsTask empties it from the Timer thread.
     */
    final HashMap loginFailureCounts = new HashMap();
    /**
     * Target of every outgoing event intent; while it is null, sendEventWithExtras builds nothing
     * and the event is lost.
     */
    protected XSEventListener eventListener;
    /**
     * Set only through setCountry; connectToServer saves its name when it is non-null.
     */
    private Country country;

    /**
     * country code
     */
    private TextView countryCodeText;
    /**
     * Hidden in bindViews, but disableInputs and enableInputs still toggle whether it is
     * clickable.
     */
    private RelativeLayout countryCodeLayout;

    /**
     * account edit box
     */
    XSWInputBox accountInput;

    /**
     * password edit box
     */
    XSWInputBox passwordInput;

    /**
     * login button
     */
    private Button loginButton;
    private final OnClickListener loginClickListener;
    private final OnClickListener countryCodeClickListener;
    private final BroadcastReceiver statusReceiver;

    /**
     * loadLastUser hands this to ACT_Login so that registration and forgot-password intents can
     * fill this form.
     */
    XSEventListener registerEventListener = new RegisterEventListener(this);

    /**
     * The three listener fields are final and built here, so bindListeners can attach them once
     * the child views exist.
     */
    public XSPLogin(Context paramContext, AttributeSet attrs) {
        super(paramContext, attrs);
        this.loginClickListener = new LoginClickListener(this);
        this.countryCodeClickListener = new CountryCodeClickListener(this);
        this.statusReceiver = new LoginStatusReceiver(this);
        this.context = paramContext;
        LayoutInflater.from(paramContext).inflate(R.layout.login_xsp_login, this, true);
    }

    private String formatCountry(Country country) {
        return joinCountryLabel(country.getCountryName(), country.getCountryCode());
    }

    /**
     * Returns null unless both parts are non-empty; for example, name "China" with code "+86"
     * gives "(+86)China".
     */
    private String joinCountryLabel(String countryName, String countryCode) {
        String formatStr = null;
        if (!TextUtils.isEmpty(countryName) && !TextUtils.isEmpty(countryCode)) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("(").append(countryCode).append(")").append(countryName);
            formatStr = buffer.toString();
        }
        return formatStr;
    }

    /**
     * Each input gets its own InputChangeListener. The status receiver listens only for
     * STATUS_CHANGED on the app-local broadcast manager and is unregistered in
     * onDetachedFromWindow.
     */
    private void bindListeners() {
        loginButton.setOnClickListener(this.loginClickListener);
        countryCodeLayout.setOnClickListener(this.countryCodeClickListener);
        accountInput.setOnInputContentChangeListener(new InputChangeListener(this));
        passwordInput.setOnInputContentChangeListener(new InputChangeListener(this));
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.statusReceiver,
                new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
    }

    /**
     * Re-enables the form, and only for error code 0 counts a failure against the account
     * normalized the way getUserInfo does it. For example, with dm mode other than "0", "123"
     * becomes "+86123"; the auto country code is then added only to a name without '+', which can
     * happen only when dm mode is "0". The inputs were disabled during the attempt, so the text
     * still matches what was submitted.
     */
    private void handleLoginError(int errCode) {
        enableInputs();
        if (errCode == 0) {
            String loginName = accountInput.getInputContent();
            String dmMode = UTIL_Customize.getProperty("set_dm_mode");
            if ((!android.text.TextUtils.equals(dmMode, "0")) && (!loginName.startsWith("+86"))) {
                loginName = "+86" + loginName;
            }
            String autoCode = UTIL_Customize.getProperty("hubei_auto_country_code");
            if (!TextUtils.isEmpty(autoCode) && !loginName.contains("+")) {
                loginName = autoCode + loginName;
            }
            countLoginFailure(loginName);
        }
        notifyDisconnected(errCode);
    }

    /**
     * Status 1 takes the connected path and 3 is ignored. Every other value, including the -1 used
     * when the extra is missing, is treated as a failure that carries the reason code.
     */
    void handleImsStatus(Intent it) {
        int newStatus = it.getIntExtra("new_status", -1);
        int reason = it.getIntExtra("reason", -1);
        LogApi.d(this.logTag, "Receivte ims connection staus change broadcast: newStatus = " + newStatus
                + "reason code = " + reason);
        switch (newStatus) {
        case 1:
            handleImsConnected();
            break;
        case 3:
            break;
        default:
            handleLoginError(reason);
        }

    }

    /**
     * Replaces the country code with "+86" only after validation has checked the old one. It then
     * starts the login, disables the form until a failure re-enables it, and announces the start.
     */
    private void doLogin(UserInfo info, LoginCfg loginCfg) {
        info.countryCode = "+86";
        CaasCfg.setUint(31, 5, 1);
        LoginApi.login(info, loginCfg);
        LogApi.d(this.logTag, "onClick_login(), login started");
        disableInputs();
        sendEvent("com.huawei.xs.widget.login.XSPLogin.EVENT_STARTED_LOGIN");
    }

    void sendEvent(String action) {
        sendEventWithExtras(action, null);
    }

    /**
     * Copies each extra into the intent, casting keys to String and values to Serializable, so map
     * values must be serializable; status_code is stored as a boxed Integer.
     */
    private void sendEventWithExtras(String action, HashMap extras) {
        if (this.eventListener != null) {
            Intent it = new Intent();
            it.setAction(action);
            if (extras != null) {
                Iterator iter = extras.entrySet().iterator();
                while (iter.hasNext()) {
                    Entry entry = (Entry) iter.next();
                    String key = (String) entry.getKey();
                    Object val = entry.getValue();
                    it.putExtra(key, (java.io.Serializable) val);
                }
            }
            this.eventListener.onXSEvent(it);
        }
    }

    /**
     * Blocks only when the stored count for this username equals exactly 3. In that case it
     * schedules ClearAttemptsTask to wipe all counts after 180000 ms (three minutes), shows an
     * error dialog handled by BlockedDialogClickListener, and returns true.
     */
    private boolean isLoginBlocked(UserInfo info) {
        if (this.loginFailureCounts.containsKey(info.username)
                && (Integer) this.loginFailureCounts.get(info.username) == 3) {
            if (this.attemptTimer == null) {
                this.attemptTimer = new Timer();
            }
            this.attemptTimer.schedule(new ClearAttemptsTask(this), 180000L);
            final XSPAlertDialog dialog = new XSPAlertDialog(this.context);
            dialog.showTitleDialog(getResources().getString(R.string.login_abnormally_detected_title), getResources()
                    .getString(R.string.input_password_error), getResources().getString(R.string.login_ok), new BlockedDialogClickListener(this,
                    dialog));
            return true;
        }
        return false;
    }

    private void configureInputTypes() {
        // username input
        accountInput.setInputType(InputType.TYPE_CLASS_TEXT);
        // password input
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * Reports the code under "status_code". tryToLogin sends code 0 here for validation failures,
     * and these are not counted, because only handleLoginError calls countLoginFailure.
     */
    private void notifyDisconnected(int errCode) {
        enableInputs();
        HashMap params = new HashMap();
        params.put("status_code", errCode);
        sendEventWithExtras("com.huawei.xs.widget.login.XSPLogin.EVENT_DISCONNECT_TO_SEVER", params);
    }

    /**
     * Counts up one at a time: the first failure stores 1 and the third stores 3, which is the
     * value isLoginBlocked checks for.
     */
    private void countLoginFailure(String account) {
        if (this.loginFailureCounts.containsKey(account)) {
            this.loginFailureCounts.put(account, 1 + (Integer) this.loginFailureCounts.get(account));
        } else {
            this.loginFailureCounts.put(account, 1);
        }
    }

    /**
     * Returns true only when the username and password are non-empty and one of these holds: the
     * country code is empty, the username has no leading '+', or the username already starts with
     * that code. A null info or a mismatched code is reported to AnalysisReporter.
     */
    private boolean validateUserInfo(UserInfo info) {
        if (info == null) {
            LogApi.d(this.logTag, "onClick_login(), userInfo is null.");
            AnalysisReporter.reportLoginStatus(this.context, "UI_UserInfo_Null");
        } else if (TextUtils.isEmpty(info.username) || TextUtils.isEmpty(info.password)) {
            LogApi.d(this.logTag, "onClick_login(), username is null or password is null");
        } else if (TextUtils.isEmpty(info.countryCode) || !info.username.startsWith("+")
                || info.username.startsWith(info.countryCode)) {
            return true;
        } else {
            AnalysisReporter.reportLoginStatus(this.context, "UI_CountryCode_Error");
        }
        return false;
    }

    private void disableInputs() {
        this.countryCodeLayout.setClickable(false);
        this.accountInput.setEnabled(false);
        this.passwordInput.setEnabled(false);
        this.loginButton.setClickable(false);
    }

    private void enableInputs() {
        this.countryCodeLayout.setClickable(true);
        this.accountInput.setEnabled(true);
        this.passwordInput.setEnabled(true);
        this.loginButton.setClickable(true);
    }

    private void handleImsConnected() {
        LogApi.d(this.logTag, "handle connect to ims server");
        connectToServer();
    }

    /**
     * When dm mode is not "0", shows the last user's name without "+86", since getUserInfo adds
     * the prefix back at login. The keyboard goes to the password box when a user is known and to
     * the account box otherwise.
     */
    private void loadLastUser() {
        UserInfo lastUserInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());
        if (lastUserInfo != null) {
            String userName = lastUserInfo.username;
            String dmMode = UTIL_Customize.getProperty("set_dm_mode");
            if (!android.text.TextUtils.equals(dmMode, "0") && userName.startsWith("+86")) {
                LogApi.i(this.logTag, "initDatas -> The dm mode is omp and account start with regular, then remove regular");
                userName = userName.substring("+86".length());
            }
            accountInput.setContent(userName);
            passwordInput.showSoftKeyBoard();
        } else {
            accountInput.showSoftKeyBoard();
        }
        // Runs in both branches, so registration results reach this form even when no user is
        // saved.
        ACT_Login.setEventListener(this.registerEventListener);
    }

    /**
     * Every later method dereferences these fields, so this runs first in onFinishInflate.
     */
    private void bindViews() {
        countryCodeLayout = ((RelativeLayout) findViewById(R.id.login_layout_country_code));
        countryCodeLayout.setVisibility(View.GONE);
        countryCodeText = ((TextView) findViewById(R.id.login_txt_country_code));
        accountInput = ((XSWInputBox) findViewById(R.id.login_edit_account));
        passwordInput = ((XSWInputBox) findViewById(R.id.login_edit_password));
        loginButton = ((Button) findViewById(R.id.login_btn_login));
        configureInputTypes();
    }

    private LoginCfg getLoginCfg() {
        LoginCfg loginCfg = new LoginCfg();
        loginCfg.isAutoLogin = true;
        loginCfg.isRememberPassword = true;
        loginCfg.isVerified = false;
        return loginCfg;
    }

    /**
     * Builds the credentials from the raw inputs. When dm mode is not "0", the account gets "+86"
     * if it lacks it, and with custom_version "2" a six-character password gets "J1" in front. The
     * configured auto country code is added last, only to an account that still has no '+'.
     */
    private UserInfo getUserInfo() {
        UserInfo info = new UserInfo();
        String username = this.accountInput.getInputContent();
        String password = this.passwordInput.getInputContent();
        info.username = username;
        info.password = password;
        String dmMode = UTIL_Customize.getProperty("set_dm_mode");
        if (!android.text.TextUtils.equals(dmMode, "0")) {
            LogApi.i(this.logTag, "getUserInfo -> the dm mode is omp");
            if (!username.startsWith("+86")) {
                LogApi.i(this.logTag, "getUserInfo -> the account not start with +86");
                info.username = "+86" + username;
            }
            if ("2".equals(UTIL_Customize.getProperty("custom_version")) && password.length() == 6) {
                LogApi.i(this.logTag, "getUserInfo -> The version is jiangxi and pwd length is 6, add regular");
                info.password = "J1" + password;
            }
        }
        if (!TextUtils.isEmpty(UTIL_Customize.getProperty("hubei_auto_country_code"))
                && !info.username.contains("+")) {
            info.username = UTIL_Customize.getProperty("hubei_auto_country_code") + info.username;
        }
        return info;
    }

    private boolean isInputFilled() {
        String account = this.accountInput.getInputContent();
        String password = this.passwordInput.getInputContent();
        return (!TextUtils.isEmpty(account)) && (!TextUtils.isEmpty(password));
    }

    private boolean hasNetwork() {
        return NetUtils.isNetworkAvailable(context);
    }

    /**
     * An IMS session that is already connected skips the login and goes straight to the connected
     * event; without a network the no-network event is sent instead.
     */
    private boolean canStartLogin() {
        if (LoginApi.isImsConnected()) {
            connectToServer();
            return false;
        }
        if (!hasNetwork()) {
            LogApi.d(this.logTag, "onClick_login(), no net work.");
            AnalysisReporter.reportLoginStatus(this.context, "UI_NoNetWork");
            sendEvent("com.huawei.xs.widget.login.XSPLogin.EVENT_NO_NETWORK");
            return false;
        }
        return true;
    }

    /**
     * Announces the connection and, when a country is set, stores its name as
     * last_user_country_name in the APP_RCS preference store.
     */
    private void connectToServer() {
        sendEvent("com.huawei.xs.widget.login.XSPLogin.EVENT_CONNECT_TO_SEVER");
        if (country != null)
            PreferenceStore.getInstance(this.context, "com.huawei.rcs.common.APP_RCS").putString("last_user_country_name", country.getCountryName());
    }

    /**
     * Enables the button only when both inputs contain text; the null check covers calls made
     * before bindViews.
     */
    final void updateLoginButton() {
        if (this.loginButton != null) {
            this.loginButton.setEnabled(isInputFilled());
        }
    }

    /**
     * Steps run in order: connectivity, credential build, validation, block check, then doLogin.
     * Only for dm mode "1" the prefixed credentials are also written to CaasOmpCfg; the prefix
     * rules in getUserInfo test dm mode against "0" instead.
     */
    final void tryToLogin() {
        if (canStartLogin()) {
            UserInfo info = getUserInfo();
            if (!validateUserInfo(info)) {
                notifyDisconnected(0);
            } else if (!isLoginBlocked(info)) {
                String dmMode = UTIL_Customize.getProperty("set_dm_mode");
                if (android.text.TextUtils.equals(dmMode, "1")) {
                    LogApi.i(this.logTag, "tryToLogin -> The dm mode is omp, add some params");
                    CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_USER_NAME,info.username);
                    CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_PASSWORD,info.password);
                }
                doLogin(info, getLoginCfg());
            }
        }
    }

    /**
     * Returns the raw typed account without the prefixes that getUserInfo adds, or null before the
     * views are bound.
     */
    public String getAccount() {
        if (this.accountInput == null)
            return null;
        return this.accountInput.getInputContent();
    }

    public Country getCountry() {
        return this.country;
    }

    /**
     * Cancelling the timer drops any pending clear task, so the counts stay as they are and a
     * later block creates a new Timer.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.statusReceiver);
        if (this.attemptTimer != null) {
            this.attemptTimer.cancel();
            this.attemptTimer = null;
        }
    }

    /**
     * bindViews must run first, because loadLastUser and bindListeners use the fields it assigns.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        loadLastUser();
        bindListeners();
    }

    /**
     * A null account leaves the field as it is.
     */
    public void setAccount(String account) {
        if (account == null)
            return;
        this.accountInput.setContent(account);
    }

    /**
     * Before the label view exists only the country is stored. After that the label is set, which
     * can be null when the name or code is empty, and the button state is refreshed.
     */
    public void setCountry(Country country) {
        this.country = country;
        if (this.countryCodeText != null) {
            String countryStr = formatCountry(country);
            this.countryCodeText.setText(countryStr);
            updateLoginButton();
        }
    }

    /**
     * Receives all events this view sends, including start, connect, no-network and disconnect.
     */
    public void setEventNty(XSEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
