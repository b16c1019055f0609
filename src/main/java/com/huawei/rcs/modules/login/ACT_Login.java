/*
 * Drives the login screen: it builds the views, attaches listener objects that each receive this
 * activity, and exposes package-private hooks (onLoginStart, onLoginSuccess, onLoginResult,
 * cancelLogin) that move loginState through its lifecycle. loginState gates touch input and
 * decides whether the back key cancels a running login or closes the screen. Results from the
 * register, reset-password and country screens become intents forwarded to a static
 * XSEventListener shared by all instances. A static current-activity reference lets other code
 * reach the live login screen until it is destroyed.
 */
package com.huawei.rcs.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;
import com.huawei.rcs.modules.login.activity.ACT_MainRegisterOrResetPager1;
import com.huawei.rcs.modules.login.widget.XSPLogin;
import com.huawei.rcs.modules.main.MainLauncher;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.component.login.model.Country;
import com.huawei.xs.widget.base.XSWResizeScrollView;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.service.IntCallback;
import com.huawei.xs.widget.push.registration.PushManager;

public class ACT_Login extends ACT_Base {

    //remember current activity
    private static Activity sCurrentActivity = null;

    /**
     * Static, so it outlives any single login screen; it is set through setEventListener and
     * receives the intents built by handleAutoLogin and onActivityResult. Each use checks it for
     * null, so without a listener those intents are dropped.
     */
    private static XSEventListener sEventListener = null;

    XSPLogin loginWidget;

    XSWTipsBarView tipsBar;

    XSWResizeScrollView scrollLayout;

    private View locationView;

    private RelativeLayout customFeatureContainer;

    private XSPTitlebarView titleBar;

    private Animation tipsBarAnimation;

    /**
     * Screen y of locationView saved by saveLocationTop, used as the baseline for the scroll
     * offset.
     */
    private int locationTop;

    /**
     * Cached screen position of locationView; a y of 0 marks it as not yet measured by
     * scrollToLocationView.
     */
    private final int[] locationOnScreen = new int[2];

    private final Handler handler = new Handler();

    public int stateNone = -1;

    public int stateLogging = 0;

    public int stateSuccess = 1;

    /**
     * Moves to stateLogging in onLoginStart, to stateSuccess in onLoginSuccess and back to
     * stateNone in onLoginResult; any value other than stateNone blocks touch input.
     */
    private int loginState = stateNone;

    /**
     * Set only by cancelLogin while a login is running. onLoginResult clears it and then hides
     * the tips bar instead of showing an error.
     */
    private boolean loginCancelled = false;

    /**
     * Replaced in initDatas by the custom_version property; a value of "1" makes the register and
     * forgot-password links visible.
     */
    String customVersion = "0";

    /**
     *
     * 方法名称 : getCurrentActivity 方法描述 : 获取当前activity 返回值为 :Activity
     **/

    public static Activity getCurrentActivity() {
        return sCurrentActivity;
    }

    /**
     *
     * 方法名称 : showErrorTips 方法描述 : 显示错误提示信息 int：statusCode 返回值为 :void
     **/
    private void showErrorTips(int statusCode) {

        // Only status 0 maps to the invalid-account message, shown without detail text; every
        // other code falls to the generic failure title with detail.
        switch (statusCode) {

        case 0:
            showTipsBar(R.drawable.common_tips_error_icon, R.string.login_invalid_account_info, 0);
            break;
        default:
            showTipsBar(R.drawable.common_tips_error_icon, R.string.login_failed_msg_title,
                    R.string.login_failed_msg_detail);
            break;
        }
    }

    /**
     *
     * 方法名称 : scrollBy 方法描述 : 滚动登录布局 int：x int：y
     * 返回值为 :void
     **/
    private void scrollBy(final int x, final int y) {

        // Posting defers the scroll until queued layout work has run; the task then moves the view
        // to its bottom edge.
        if (null != scrollLayout) {
            if (null != handler) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollLayout.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        }

    }

    /**
     *
     * 方法名称 : showTipsBar 方法描述 : 显示提示条 int：iconResId int：txtResId int：detailRes
     * 返回值为 :void
     **/
    private void showTipsBar(int iconResId, int txtResId, int detailRes) {
        tipsBar.setLeftIconResource(iconResId);
        tipsBar.setMessage(txtResId, R.color.rcs_red, detailRes, R.color.rcs_red);
        tipsBar.setVisibility(View.VISIBLE);
        tipsBar.startAnimation(tipsBarAnimation);
        // 延迟2.5s隐藏提示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tipsBar.setVisibility(View.GONE);
            }
        }, 2500);
    }

    /**
     *
     * 方法名称 : setCurrentActivity 方法描述 : 记录当前activity Activity：activity 返回值为 :void
     **/
    public static synchronized void setCurrentActivity(Activity activity) {
        sCurrentActivity = activity;
    }

    /**
     *
     * 方法名称 : onLoginResult 方法描述 : 处理登录失败 Intent：intent 返回值为 :void
     **/
    final void onLoginResult(Intent intent) {
        // 标记登录失败
        loginState = stateNone;
        LogApi.i("ACT_Login", "login failed");
        if (loginCancelled) {
            loginCancelled = false;
            tipsBar.setVisibility(View.GONE);
        } else {
            // The code comes from the status_code extra; when the intent carries none, -1 selects
            // the generic failure message.
            showErrorTips(intent.getIntExtra("status_code", -1));
        }
    }

    public static void setEventListener(XSEventListener listener){
        sEventListener = listener;
    }

    /**
     * Opens the register-or-reset screen, passing faction unchanged under the PARAM_KYE_FROM key.
     */
    final void showAlertDialog(String faction) {
        Intent intent = new Intent();
        intent.setClass(this, ACT_MainRegisterOrResetPager1.class);
        intent.putExtra("PARAM_KYE_FROM", faction);
        startActivity(intent);
    }

    private void finishActivity() {
        finish();
    }

    /**
     * 描述：自动登录逻辑
     */
    private void handleAutoLogin(){
        Intent intent = getIntent();
        // Runs only when the launching intent asks for auto login and a listener is registered;
        // the action is rewritten to the register action, the same one onActivityResult uses for
        // register results.
        if(intent != null && intent.getBooleanExtra("KEY_FOR_AUTO_LOGIN", false) && sEventListener != null){
            LogApi.i("TAG", "getDataToLogin -> come from ACT_MainRegisterOrResetPager2");
            intent.setAction("com.huawei.rcs.modules.login.regist");
            sEventListener.onXSEvent(intent);
        }
    }
    /**
     *
     * 描述：登陆成功
     */
    final void onLoginSuccess() {
        // stateSuccess keeps dispatchTouchEvent swallowing input while the next screen launches.
        loginState = stateSuccess;
        tipsBar.setVisibility(View.GONE);
        // 启动push服务
        PushManager.enablePush();
        // The share flag in the launching intent opens the contact multi-selector instead of the
        // main screen; either way this screen finishes.
        if (getIntent() != null && getIntent().getBooleanExtra("PARAM_IS_LAUNCH_MAIN_FOR_SHARE", false)) {
            ContactPageJumper.openMultiSelector(mContext, 1, 10);
            finish();
        } else {
            MainLauncher.launch(mContext);
            finish();
        }
    }

    /**
     *
     * 描述：显示无网络提示
     */
    final void showNoNetworkTips() {
        showTipsBar(R.drawable.common_tips_error_icon, R.string.login_no_network,
                R.string.login_failed_msg_detail);
    }

    final void saveLocationTop() {
        int[] location = new int[2];
        // scrollToLocationView measures its offset from this value, so this must be called first
        // or the offset is taken from 0.
        locationView.getLocationOnScreen(location);
        locationTop = location[1];
    }

    final void scrollToLocationView() {
        if (scrollLayout != null) {
            // 只取一次
            if (locationOnScreen[1] == 0) {
                locationView.getLocationOnScreen(locationOnScreen);
            }
            // dy is how far locationView moved since saveLocationTop, e.g. measured 600 minus
            // saved 900 gives -300; because the measurement is cached, later calls reuse the first
            // reading.
            int dy = locationOnScreen[1] - locationTop;
            scrollBy(0, dy);
        }
    }

    final void onLoginStart() {
        // From here until onLoginResult or onLoginSuccess, touches are ignored and the back key
        // cancels the login instead of closing the screen.
        loginState = stateLogging;
        showLoggingIn();
    }

    private void showLoggingIn() {
        // Unlike showTipsBar, no auto-hide is scheduled, so the bar stays until a result hides or
        // replaces it.
        tipsBar.showProgress();
        tipsBar.setVisibility(View.VISIBLE);
        tipsBar.setMessage(R.string.login_msg_loging, 0, 0, 0);
        tipsBar.startAnimation(tipsBarAnimation);
    }

    final void cancelLogin() {
        // Only a running login is cancelled; in any other state, including after success, back
        // closes the screen.
        if (loginState == stateLogging) {
            loginCancelled = true;
            // The bar stays visible with the cancel message until onLoginResult sees
            // loginCancelled and hides it.
            tipsBar.setMessage(R.string.login_msg_cancel_login, 0, 0, 0);
            // 调用退出接口，取消当前的登录流程
            LoginApi.logout();
        } else {
            finishActivity();
        }
    }

    /**
     * Each listener is built with this activity and attached in bindEvents.
     */
    private final XSEventListener loginEventListener = new LoginEventListener(this);

    private final TitleBarClickListener titleBarClickListener = new LoginTitleBarListener(this);

    private final View.OnLongClickListener titleBarLongClickListener = new LoginLogoLongClickListener(this);

    private final IntCallback keyboardStateListener = new LoginServiceListener(this);

    private final View.OnClickListener registerClickListener = new RegisterClickListener(this);

    private final View.OnClickListener forgotPwdClickListener = new ForgetPasswordClickListener(this);


    @Override
    protected void bindEvents() {
        // Uses views assigned in initViews, so it must run after it.
        scrollLayout.setOnKeyboardStateChangedListener(keyboardStateListener);
        loginWidget.setEventNty(loginEventListener);
        customFeatureContainer.findViewById(R.id.login_link_custom_register).setOnClickListener(registerClickListener);
        customFeatureContainer.findViewById(R.id.login_link_custom_forgot_pwd).setOnClickListener(forgotPwdClickListener);
        titleBar.setOnTitleBarClickEvent(titleBarClickListener);
        // 非商用版本才响应标题栏长按
        if("0".equalsIgnoreCase(UTIL_Customize.getProperty("is_commercial_version"))){
            titleBar.setOnLongClickListener(titleBarLongClickListener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consumes every touch while a login runs or after it succeeded, so no field or button
        // reacts until onLoginResult resets the state.
        if (loginState != stateNone) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initDatas() {

        // Registering this screen lets getCurrentActivity return it until onDestroy.
        setCurrentActivity(mContext);

        // 粗体显示
        ((TextView) customFeatureContainer.findViewById(R.id.login_link_custom_register)).getPaint().setFakeBoldText(
                true);
        ((TextView) customFeatureContainer.findViewById(R.id.login_link_custom_forgot_pwd)).getPaint()
                .setFakeBoldText(true);
        customVersion = UTIL_Customize.getProperty("custom_version");
        // The links are shown when set_dm_mode is anything but "0", a missing value included, or
        // when custom_version is "1"; otherwise they keep the layout's visibility.
        if (!TextUtils.equals("0", UTIL_Customize.getProperty("set_dm_mode"))
                || "1".equals(customVersion)) {
            customFeatureContainer.setVisibility(View.VISIBLE);
        }

        // 自动登录
        handleAutoLogin();
    }

    @Override
    protected void initViews() {
        
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while
        // credentials are on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.login_activity_login);
        
        // 滚动布局
        scrollLayout = (XSWResizeScrollView) findViewById(R.id.login_scroll_layout);
        // 定位View
        locationView = findViewById(R.id.login_location_view);
        
        titleBar = (XSPTitlebarView) findViewById(R.id.login_title_bar);
        
        // 错误提示条
        tipsBar = (XSWTipsBarView) findViewById(R.id.login_tips_bar);
        // 滑动动画
        tipsBarAnimation = AnimationUtils.loadAnimation(mContext, R.anim.tips_bar_slide_in);
        
        // 登陆区域
        loginWidget = (XSPLogin) findViewById(R.id.Login_login_widget);
        // bindEvents and initDatas dereference these views, so they depend on this method having
        // run first.
        customFeatureContainer = (RelativeLayout) findViewById(R.id.login_custom_feature_container);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogApi.d("ACT_Login", "onActivityResult requestCode= " + requestCode + "resultCode= " + resultCode);

        // Only RESULT_OK is handled. The phone and password extra keys come from string resources,
        // and both forwarded intents reuse those same keys.
        if (resultCode == Activity.RESULT_OK) {
            String username = getString(R.string.custom_scdx_wap_url_common_key_phone);
            String userPwd = getString(R.string.custom_scdx_wap_url_common_key_pwd);

            String phone = data.getStringExtra(username);
            String password = data.getStringExtra(userPwd);

            Intent intent = null;
            switch (requestCode) {
            // Reset-password result: only the phone number is forwarded, under the forget-password
            // action, and only when it is non-empty.
            case 456:
                // 修改密码
                if (!TextUtils.isEmpty(phone)) {
                    intent = new Intent();
                    intent.setAction("com.huawei.rcs.modules.login.forgetpwd");
                    intent.putExtra(username, phone);
                    // 回调登陆处理
                    if(sEventListener != null){
                        sEventListener.onXSEvent(intent);
                    }
                }
                break;
            case 123:
                // 注册返回处理
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                    intent = new Intent();
                    intent.setAction("com.huawei.rcs.modules.login.regist");
                    // 注册返回了电话和密码时回调
                    intent.putExtra(username, phone);
                    intent.putExtra(userPwd, password);
                    if(sEventListener != null){
                        sEventListener.onXSEvent(intent);
                    }
                }
                break;
            case 0:
                // 选择国家处理
                Serializable obj = data.getSerializableExtra("com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY");
                if (obj != null) {
                    loginWidget.setCountry((Country) obj);
                }
                break;
            default:
                break;
            }
        }

    }

    @Override
    protected void onAppGoToForeGround() {

    }

    @Override
    protected void onDestroy() {
        // 仅当记录的仍是本界面时清除
        if (sCurrentActivity == mContext) {
            setCurrentActivity(null);
        }
        super.onDestroy();
    }

    /**
     *
     * 方法名称 : onClick_rcsLogo 方法描述 : 打开网络设置界面 返回值为 :void
     **/
    
    public void onClick_rcsLogo() {
        LogApi.d("ACT_Login", "onClick_rcsLogo.......");

        Intent intent = new Intent(ACT_Login.this, ACT_LoginNetworkSetting.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按返回键时
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so default back handling never finishes the
            // activity; cancelLogin decides between cancelling and finishing.
            cancelLogin();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
