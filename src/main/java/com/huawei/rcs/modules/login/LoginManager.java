/*
 * Sets up the login module when the application starts, and reacts to login status changes after
 * that. onCreate loads the TLS and STG helpers and sends the app version and URI compare length to
 * the SDK. It then registers LoginStatusReceiver, sets up OMP in DM mode "1", pushes the DM server
 * addresses and may start an automatic login. LoginStatusReceiver calls back into
 * registerReceivers once connected, and into onDisconnect when disconnected. onDisconnect either
 * shows a popup or records the forced logout in logoutExtras. Server addresses come from saved
 * preferences first, with customization properties as defaults. The check state and the enabled
 * flag are static, so every caller shares them.
 */
package com.huawei.rcs.modules.login;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.caasomp.CaasOmp;
import com.huawei.rcs.caasomp.CaasOmpCfg;
import com.huawei.rcs.caassys.CaasCfg;
import com.huawei.rcs.common.GroundUtils;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.more.custom.broadcast.MissCallReceiver;
import com.huawei.rcs.modules.more.custom.broadcast.SystemMsgReceiver;
import com.huawei.rcs.stg.NatStgHelper;
import com.huawei.rcs.stg.SvnStgHelper;
import com.huawei.rcs.stg.TscStgHelper;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.system.SysApi.PhoneUtils;
import com.huawei.rcs.tls.DefaultTlsHelper;
import com.huawei.xs.widget.base.frame.XSApplicationListener;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.PreferenceStore;

import java.util.HashMap;

/**
 * 登录模块独立管理类<br>
 *
 */
public class LoginManager implements XSApplicationListener {
    /**
     * Set in onCreate. registerReceivers, unregisterReceivers, getCurrentVersion and
     * LoginStatusReceiver all read it, so they depend on onCreate having run first.
     */
    Application application;
    /**
     * onCreate replaces this with the set_dm_mode property before initOmp and checkAutoLogin test
     * it. Only the exact value "1" counts, so a missing property (null) means OMP is skipped.
     */
    private String dmMode = "1";
    /**
     * onDisconnect fills this while the app is in the background, so the forced-logout prompt can
     * be shown later. onTerminate clears it.
     */
    public Bundle logoutExtras = null;

    /**
     * Holds a reference back to this manager. It is registered in onCreate and unregistered in
     * onTerminate, unlike the two receivers below.
     */
    private final BroadcastReceiver statusReceiver = new LoginStatusReceiver(this);

    /**
     * Set by registerReceivers, so repeated connected broadcasts do not register the message and
     * missed-call receivers more than once.
     */
    private boolean receiversRegistered = false;

    /**
     * This receiver and missCallReceiver are registered only after a connected status arrives.
     */
    private final BroadcastReceiver messageReceiver = new SystemMsgReceiver();

    private final BroadcastReceiver missCallReceiver = new MissCallReceiver();

    // 登录状态验证
    private static LoginCheckState checkStatus = LoginCheckState.NOT_CHECKED;

    /**
     * Static, so one flag is shared by every user of the class. setEnabled writes it under the
     * class lock.
     */
    private static boolean enabled = true;

    /**
     * 属性接口
     *
     * @return LoginManager
     */
    public static LoginManager getInstance() {
        // Returns the instance kept by LoginManagerHolder. The package-private constructor lets
        // code in this package create it.
        return LoginManagerHolder.instance;
    }

    LoginManager() {
    }

    /**
     * Configure DM ip and port to SDK.
     *
     * @param app
     */
    private void configureDmIpPort(Application app) {
        // Sends the main DM IP and port to LoginApi, preferring saved preferences and falling back
        // to the customization property. The spare pair is sent only when spare_dm_switcher is
        // "1".
        LogApi.i("APP_Login", "setDmIpAndrPortConfig -> start to set ip and port to sdk");
        // 读出配置
        final PreferenceStore prefs = PreferenceStore.getInstance(app, "com.huawei.rcs.common.APP_RCS");
        String ip = prefs.getString("main_dm_ip", UTIL_Customize.getProperty("main_dm_ip"));
        String port = prefs.getString("main_dm_port", UTIL_Customize.getProperty("main_dm_port"));
        // 设置配置
        LoginApi.setConfig(1, Integer.MAX_VALUE, ip);
        LoginApi.setConfig(2, Integer.MAX_VALUE, port);

        if ("1".equals(UTIL_Customize.getProperty("spare_dm_switcher"))) {
            String spareIp = prefs.getString("spare_dm_ip", UTIL_Customize.getProperty("spare_dm_ip"));
            String sparePort = prefs.getString("spare_dm_port", UTIL_Customize.getProperty("spare_dm_port"));

            // Neither spare ip nor port can be empty.
            if (TextUtils.isEmpty(spareIp) || TextUtils.isEmpty(sparePort) || "127.0.0.1".equals(spareIp)) {
                // Returning here skips only the spare pair, because the main IP and port are
                // already set. An empty IP or port, or the loopback IP, leaves the spare config
                // unset.
                return;
            }
            LogApi.i("APP_Login", "setDmIpAndrPortConfig -> Neither spare ip nor port is not empty then set it to sdk");
            // 设置配置
            LoginApi.setConfig(91, Integer.MAX_VALUE, spareIp);
            LoginApi.setConfig(92, Integer.MAX_VALUE, sparePort);
        }
    }

    /**
     * Configure spare omp ip and port to SDK.
     *
     * @param prefs
     */
    private void configureSpareOmp(PreferenceStore prefs) {
        // Fills up to three spare OMP server slots, and only when disaster_spare_omp_switcher is
        // "1". Each slot is checked on its own. An empty IP or port, or the loopback IP, skips
        // that slot, and the later slots are still tried.
        if ("1".equals(UTIL_Customize.getProperty("disaster_spare_omp_switcher"))) {
            String spareOmpIp1 = prefs.getString("spare_omp_ip1", UTIL_Customize.getProperty("spare_omp_ip1"));
            String spareOmpPort1 = prefs.getString("spare_omp_port1", UTIL_Customize.getProperty("spare_omp_port1"));
            if (!TextUtils.isEmpty(spareOmpIp1) && !TextUtils.isEmpty(spareOmpPort1) && !"127.0.0.1".equals(spareOmpIp1)) {
                try {
                    // The port is parsed before anything is written. A non-numeric port such as
                    // "80a" therefore sets neither port nor IP for this slot and only logs an
                    // error.
                    int port1 = Integer.parseInt(spareOmpPort1);
                    CaasOmpCfg.setUint(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_PORT0, port1);
                    CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_IP0, spareOmpIp1);
                } catch (NumberFormatException e) {
                    LogApi.e("APP_Login", "NumberFormatException spareOmpIp1:" + spareOmpIp1);
                }
            }

            // The second and third slots follow the same rules as the first.
            String spareOmpIp2 = prefs.getString("spare_omp_ip2", UTIL_Customize.getProperty("spare_omp_ip2"));
            String spareOmpPort2 = prefs.getString("spare_omp_port2", UTIL_Customize.getProperty("spare_omp_port2"));
            if (!TextUtils.isEmpty(spareOmpIp2) && !TextUtils.isEmpty(spareOmpPort2) && !"127.0.0.1".equals(spareOmpIp2)) {
                try {
                    int port2 = Integer.parseInt(spareOmpPort2);
                    CaasOmpCfg.setUint(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_PORT1, port2);
                    CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_IP1, spareOmpIp2);
                } catch (NumberFormatException e) {
                    LogApi.e("APP_Login", "NumberFormatException spareOmpPort2:" + spareOmpPort2);
                }
            }

            String spareOmpIp3 = prefs.getString("spare_omp_ip3", UTIL_Customize.getProperty("spare_omp_ip3"));
            String spareOmpPort3 = prefs.getString("spare_omp_port3", UTIL_Customize.getProperty("spare_omp_port3"));
            if (!TextUtils.isEmpty(spareOmpIp3) && !TextUtils.isEmpty(spareOmpPort3) && !"127.0.0.1".equals(spareOmpIp3)) {
                try {
                    int port3 = Integer.parseInt(spareOmpPort3);
                    CaasOmpCfg.setUint(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_PORT2, port3);
                    CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_IP2, spareOmpIp3);
                } catch (NumberFormatException e) {
                    LogApi.e("APP_Login", "NumberFormatException spareOmpPort3:" + spareOmpPort3);
                }
            }
        }
    }

    // only used when the dmMode(set_dm_mode) equals 1, complete Omp init
    private void initOmp(Application app) {
        // Starts the OMP core, gives it the application, then adds the plugin before any server or
        // key values are set.
        LogApi.i("APP_Login", "setOMPLogin -> init omp");

        CaasOmp.init();
        CaasOmp.initSetBack(app);

        // 注册OMP插件
        CaasOmp.addPlugin(CaasOmp.OMP_DFT_PRIORITY);

        // The primary OMP address comes only from customization properties. It is saved to
        // preferences and set in the OMP config only when both IP and port are non-empty.
        String ompIp = UTIL_Customize.getProperty("omp_server_ip");
        String ompPort = UTIL_Customize.getProperty("omp_server_https_port");
        final PreferenceStore prefs = PreferenceStore.getInstance(app, "com.huawei.rcs.common.APP_RCS");
        // 下发OMP服务器地址和端口,保存本地
        if (!TextUtils.isEmpty(ompIp) && !TextUtils.isEmpty(ompPort)) {
            LogApi.i("APP_Login", "setOmpServerConfig -> init omp server config and save to local.");
            prefs.putString("omp_server_ip", ompIp);
            prefs.putString("omp_server_https_port", ompPort);
            CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_SERVER_IP, ompIp);
            // This parse is not caught, so a non-numeric port throws NumberFormatException out of
            // onCreate.
            CaasOmpCfg.setUint(CaasOmpCfg.EN_OMP_CFG_SERVER_PORT, Integer.parseInt(ompPort));
        }
        
        configureSpareOmp(prefs);
        
        CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_APP_KEY, "CaaS_VideoCall_APP_KEY");
    }

    /**
     * check auto login.
     */
    private void checkAutoLogin(Context context) {
        // Logs in again only when the last user's login config exists and is marked both verified
        // and remember-password; otherwise nothing happens. The config and the user info are both
        // looked up by the last user name.
        LoginCfg loginCfg = LoginApi.getLoginCfg(LoginApi.getLastUserName());
        UserInfo info = LoginApi.getUserInfo(LoginApi.getLastUserName());

        if (loginCfg != null && loginCfg.isVerified && loginCfg.isRememberPassword) {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("LoginRequest", "Forstart_Again");
            AnalysisReporter.reportLoginPageEvent(context, param);
            // Whatever country code was stored is replaced with "+86" before the login starts.
            info.countryCode = "+86";
            CaasCfg.setUint(31, 5, 1);
            // This is the same DM mode test as in onCreate. When OMP was set up, the user name and
            // password also go to OMP before LoginApi.login runs.
            if (TextUtils.equals("1", dmMode)) {
                LogApi.i("APP_Login", "checkAutoLogin -> The dm mode not omp, set params to SDK");
                // 把登录参数设置给OMP
                CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_USER_NAME, info.username);
                CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_PASSWORD, info.password);
            }
            LoginApi.login(info, loginCfg);
        }
    }

    /**
     * When rcs terminating cast due to the forced offline: <br>
     * if RCS is in the foreground, go to show popups of forcing off line; <br>
     * if RCS is in the background, save the status, enter the RCS then to pop-up the prompt;
     */
    final void onDisconnect(Context context, int reason) {
        // In the foreground only reason 5 opens the status popup. Other reasons are dropped
        // without recording anything.
        if (GroundUtils.isRcsInForeground(context)) {
            switch (reason) {
            case 5:
                LoginNavigator.showStatusException(context, reason);
                break;
            default:
                break;
            }
        }else {
            // The bundle is created on first use and then reused, so a later disconnect overwrites
            // the reason left by an earlier one.
            if (logoutExtras == null) {
                logoutExtras = new Bundle();
            }
            logoutExtras.putBoolean("STATE_IS_FORCE_LOGOUT", true);
            // Reason 5 is stored as is. Every other reason is stored as -2147483647, so its real
            // value survives only in the log line.
            if (reason == 5) {
                logoutExtras.putInt("FORCE_LOGUT_REASON", reason);
            }else {
                LogApi.i("APP_Login", "Receive disconnect broadcast when RCS is not in foreground, reason " + reason);
                logoutExtras.putInt("FORCE_LOGUT_REASON", -2147483647);
            }
        }
    }

    /**
     * 获取验证状态<br>
     *
     * @return LoginCheckState 验证状态
     */
    public static LoginCheckState getCheckStatus() {
        return checkStatus;
    }

    /**
     * 设置验证状态<br>
     *
     * @param status 验证状态
     */
    public static synchronized void setCheckStatus(LoginCheckState status) {
        // All screens read and write this single static check status.
        checkStatus = status;
    }

    /**
     * 获取标记<br>
     *
     * @return 是否
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 设置标记<br>
     *
     * @param enabled true or false
     */
    public static synchronized void setEnabled(boolean enabled) {
        LoginManager.enabled = enabled;
    }

    /**
     * Get current version.
     *
     * @return The version in String format
     */
    private String getCurrentVersion() {
        // Returns the package versionName cut at the "-02230000" suffix. The hard-coded default,
        // suffix included, is returned only when the package lookup fails.
        String appVersion = "V1.2.88.5-02230000";
        PackageManager manager = application.getPackageManager();
        try {
            PackageInfo packInfo = manager.getPackageInfo(application.getPackageName(), 0);
            appVersion = packInfo.versionName;
            int versionEndIndex = appVersion.indexOf("-02230000");
            // An index of -1 (no suffix) or 0 (the name starts with the suffix) keeps the full
            // versionName. Otherwise the text before the suffix is kept; for example, "A-02230000"
            // gives "A".
            if (versionEndIndex <= 0 || versionEndIndex >= appVersion.length()) {
                LogApi.i("APP_Login", "getCurrentVersion -> the index invalid");
            } else {
                appVersion = appVersion.substring(0, versionEndIndex);
            }
            LogApi.d("APP_Login", "appVersion = " + appVersion);
        } catch (NameNotFoundException e) {
            LogApi.e("APP_Login", "NameNotFoundException---" + e.getMessage());
        }
        return appVersion;
    }

    final void registerReceivers() {
        if (!receiversRegistered) {
            // Both receivers go through LocalBroadcastManager, so they see only broadcasts sent
            // that way inside this process.
            LocalBroadcastManager.getInstance(application).registerReceiver(missCallReceiver, new IntentFilter("com.huawei.rcs.call.MISS_CALL"));
            LocalBroadcastManager.getInstance(application).registerReceiver(messageReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
            receiversRegistered = true;
        }
    }

    private void setMaxUriLength() {
        // A missing property only logs. A present one is parsed and passed to PhoneUtils, where a
        // return of 0 is logged as success. A non-numeric value throws NumberFormatException out
        // of onCreate.
        String lenStr = UTIL_Customize.getProperty("max_uri_length_for_compare");
        if (null == lenStr) {
            LogApi.d("APP_Login", "Get max uri length for compare failed!");
        } else {
            int length = Integer.parseInt(lenStr);
            int res = PhoneUtils.setMaxUriLenForCmp(length);
            if (0 == res) {
                LogApi.d("APP_Login", "set max uri length for compare sucessful!" + "---length = " + length);
            } else {
                LogApi.d("APP_Login", "set max uri length for compare failed" + "---length = " + length);
            }

        }
    }

    private void unregisterReceivers() {
        // Called only from onTerminate.
        LocalBroadcastManager.getInstance(application).unregisterReceiver(missCallReceiver);
        LocalBroadcastManager.getInstance(application).unregisterReceiver(messageReceiver);
    }

    @Override
    public void onCreate(Application app) {
        LogApi.d("APP_Login", "APP_Login onCreate");

        // Stored first, because getCurrentVersion and the later steps read application.
        this.application = app;
        // 是否开启新stg加载
        PreferenceStore prefs = PreferenceStore.getInstance(application, "com.huawei.rcs.common.APP_RCS");
        // The load_stg_api preference chooses TscStgHelper when true and SvnStgHelper otherwise.
        // NatStgHelper is loaded after it in either case.
        boolean isNewStg = prefs.getBoolean("load_stg_api", false);
        SysApi.loadTls(new DefaultTlsHelper());

        if (isNewStg) {
            SysApi.loadStg(new TscStgHelper());
        } else {
            SysApi.loadStg(new SvnStgHelper());
        }
        // 加载stg服务
        SysApi.loadStg(new NatStgHelper());
        SysApi.setDMVersion(getCurrentVersion());// 设置dmVersion
        setMaxUriLength();
        // Registered before checkAutoLogin may start a login, so status changes from that login
        // can be received.
        LocalBroadcastManager.getInstance(app).registerReceiver(statusReceiver, new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
        dmMode = UTIL_Customize.getProperty("set_dm_mode");
        if (TextUtils.equals("1", dmMode)) {
            initOmp(app);
        }
        // The DM addresses reach LoginApi before checkAutoLogin may call LoginApi.login.
        configureDmIpPort(app);
        checkAutoLogin(app);
    }

    @Override
    public void onTerminate(Application app) {
        // Drops any pending forced-logout record before the receivers are unregistered.
        logoutExtras = null;
        unregisterReceivers();
        LocalBroadcastManager.getInstance(app).unregisterReceiver(statusReceiver);
    }
}
