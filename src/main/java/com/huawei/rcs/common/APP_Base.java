/*
 * Process-wide application listener with a single instance, reached through getInstance. onCreate
 * keeps the Application as the shared context, logs package and device details, loads
 * customization through UTIL_Customize and registers the day-name strings with TimeUtil. It then
 * creates the debugger, starts the keep-alive service, initializes push and builds the main tab
 * frame parameters. When AppVersionUtil reports a version change, it writes server addresses from
 * the customization properties into one preferences file and passes valid spare OMP servers to
 * CaasOmpCfg. UTIL_Customize.init must run before those resets, since both read its properties.
 */
package com.huawei.rcs.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.debug.DebugApi;
import com.huawei.jialeshi.R;
import com.huawei.rcs.caasomp.CaasOmpCfg;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.frame.TabParams;
import com.huawei.xs.widget.base.frame.XSApplicationListener;
import com.huawei.xs.widget.base.util.AppVersionUtil;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.base.util.TimeUtil;
import com.huawei.xs.widget.push.registration.PushManager;

public class APP_Base implements XSApplicationListener {

    /**
     * Uses the runtime class name, so log lines name the actual subclass if one is used.
     */
    private final String TAG = this.getClass().getName();

    public TabParams mainTabFragmetPara;

    /** 主线程HANDLE */
    public static final Handler mUIHandler = new Handler();

    /**
     * Null until onCreate runs, so getContext returns null before then.
     */
    private Application mApp;

    /**
     * 获取APP_Base单实例
     */
    public static APP_Base getInstance() {
        // The holder class is initialized on the first call, so the instance is created lazily and
        // the JVM's class-init locking makes it thread-safe without synchronized.
        return Instance.instance;
    }

    /**
     * Package-private, so code outside this package goes through getInstance.
     */
    APP_Base() {
    }

    @Override
    public void onCreate(Application application) {
        LogApi.d(TAG, "APP_Base onCreate");

        mApp = application;
        // Reads mApp, which is why mApp is assigned on the line before.
        printDebugInfo();

        // Loaded before the version check below, because both reset methods read UTIL_Customize
        // properties.
        UTIL_Customize.init(application);

        // 设置Day Name
        TimeUtil.setYesterdayResId(R.string.str_base_show_yesterday);
        TimeUtil.setMondayResId(R.string.str_base_week_monday);
        TimeUtil.setTuesdayResId(R.string.str_base_week_tuesday);
        TimeUtil.setWednesdayResId(R.string.str_base_week_wednesday);
        TimeUtil.setThursdayResId(R.string.str_base_week_thursday);
        TimeUtil.setFridayResId(R.string.str_base_week_friday);
        TimeUtil.setSaturdayResId(R.string.str_base_week_saturday);
        TimeUtil.setSundayResId(R.string.str_base_week_sunday);

        DebugApi.createCAASDebugger(application, false, null);

        // 启动保活例程
        application.startService(new Intent(ConstantStrings.SRV_KEEP_ALIVE_SERVICE_NAME)
                .setPackage(application.getPackageName()));

        PushManager.init(application);

        // Public and assigned only here, so it stays null until onCreate has run.
        mainTabFragmetPara = new TabParams( R.layout.main_tab_frame_content, 
                android.R.id.tabhost, 
                R.id.realtabcontent );
        
        // 版本变化时重置IP和端口
        if (AppVersionUtil.isVersionChanged(application)){
            LogApi.i(TAG, "The version not equals, reset TMS ip and port");
            // The DM reset runs before the OMP reset; they are independent and write different
            // preference keys of the same file.
            resetDmIpAndPort(application);
            this.resetOmpIpAndPort(application);
        }
    }

    /**
     * Nothing is released on terminate.
     */
    @Override
    public void onTerminate(Application application) {
    }

    public Context getContext() {
        return mApp;
    }

    /**
     * Lazy holder of the single instance.
     */
    private static class Instance {
        static final APP_Base instance = new APP_Base();
    }

    /**
     * 打印调试信息
     */
    private void printDebugInfo() {
        try {
            // If this app's own package cannot be found, only an error is logged and startup
            // continues.
            PackageInfo pi = mApp.getPackageManager().getPackageInfo(mApp.getPackageName(), 0);

            String buildTime = AppVersionUtil.getBuildTime(mApp, "yyyy-MM-dd HH:mm:ss");

            LogApi.d(TAG, "PackageInfo: [ versionName = " + pi.versionName + ", versionCode = " + pi.versionCode + " ]"
                    + ", ReleaseDate: " + buildTime + " ROM: " + Build.VERSION.SDK_INT + ", DEVICE: " + Build.MODEL);
        } catch ( PackageManager.NameNotFoundException ex ) {
            LogApi.e(TAG, "printDebugInfo NameNotFoundException " + ex.getMessage());
        }
    }
    
    /**
     * 重置IP和port
     */
    private void resetDmIpAndPort(Application application){
        LogApi.i(TAG, "saveDmIpAndPort -> start save ip and port to local");
        // This is the same preferences file that resetOmpIpAndPort writes; the main DM entries are
        // rewritten on every version change.
        PreferenceStore prefs = PreferenceStore.getInstance(application, "com.huawei.rcs.common.APP_RCS");
        String mainDmIp = UTIL_Customize.getProperty("main_dm_ip");
        String mainDmPort = UTIL_Customize.getProperty("main_dm_port");
        prefs.putString("main_dm_ip", mainDmIp);
        prefs.putString("main_dm_port",mainDmPort);
        
        String spareTmsSwitch = UTIL_Customize.getProperty("spare_dm_switcher");
        // Spare DM entries are written only when spare_dm_switcher is exactly "1"; otherwise any
        // spare values stored earlier stay as they are.
        if ("1".equals(spareTmsSwitch)) {
            LogApi.i(TAG, "saveDmIpAndPort -> save spare ip and port to local");
            String spareDmIp = UTIL_Customize.getProperty("spare_dm_ip");
            String spareDmPort = UTIL_Customize.getProperty("spare_dm_port");
            prefs.putString("spare_dm_ip", spareDmIp);
            prefs.putString("spare_dm_port", spareDmPort);
        }
    }
    
    /**
     * Saves the main OMP address, then, if the disaster switch is "1", sets up to three spare OMP
     * servers in CaasOmpCfg. Preference slots 1, 2 and 3 map to spare indexes 0, 1 and 2.
     */
    private void resetOmpIpAndPort(Application application) {
        LogApi.i(TAG, "resetOmpIpAndPort -> start save ip and port to local");
        PreferenceStore prefs = PreferenceStore.getInstance(application, "com.huawei.rcs.common.APP_RCS");
        
        String ompIp = UTIL_Customize.getProperty("omp_server_ip");
        String ompPort = UTIL_Customize.getProperty("omp_server_https_port");
        prefs.putString("omp_server_ip", ompIp);
        prefs.putString("omp_server_https_port", ompPort);
                
        String spareOmpSwitch = UTIL_Customize.getProperty("disaster_spare_omp_switcher");
        if ("1".equals(spareOmpSwitch)) {
            // A value already stored in preferences wins; the customization property is only the
            // default when the key is absent.
            String spareOmpIp = prefs.getString("spare_omp_ip1",
                    UTIL_Customize.getProperty("spare_omp_ip1"));
            String spareOmpPort = prefs.getString("spare_omp_port1", 
                    UTIL_Customize.getProperty("spare_omp_port1"));
            // A slot is skipped if its IP or port is empty or its IP is the loopback address
            // 127.0.0.1.
            if (!TextUtils.isEmpty(spareOmpIp) && !TextUtils.isEmpty(spareOmpPort)
                    && !"127.0.0.1".equals(spareOmpIp)) {
                try {
                    // The port is parsed before either setter runs, so a bad port such as "80a"
                    // throws first and leaves this slot unset in CaasOmpCfg.
                    int port = Integer.parseInt(spareOmpPort);
                    CaasOmpCfg.setUint(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_PORT0, port);
                    CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_IP0, spareOmpIp); 
                } catch (NumberFormatException e) {
                    LogApi.e(TAG, "NumberFormatException spareOmpIp1:" + spareOmpIp);
                }
            }
            
            String spareOmpIp2 = prefs.getString("spare_omp_ip2", 
                    UTIL_Customize.getProperty("spare_omp_ip2"));
            String spareOmpPort2 = prefs.getString("spare_omp_port2", 
                    UTIL_Customize.getProperty("spare_omp_port2"));
            if (!TextUtils.isEmpty(spareOmpIp2) && !TextUtils.isEmpty(spareOmpPort2)
                    && !"127.0.0.1".equals(spareOmpIp2)) {
                try {
                    // Same rules as the first slot, written to spare index 1.
                    int port = Integer.parseInt(spareOmpPort2);
                    CaasOmpCfg.setUint(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_PORT1, port);
                    CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_IP1, spareOmpIp2); 
                } catch (NumberFormatException e) {
                    LogApi.e(TAG, "NumberFormatException spareOmpPort2:" + spareOmpPort2);
                }
            }
            
            String spareOmpIp3 = prefs.getString("spare_omp_ip3", 
                    UTIL_Customize.getProperty("spare_omp_ip3"));
            String spareOmpPort3 = prefs.getString("spare_omp_port3", 
                    UTIL_Customize.getProperty("spare_omp_port3"));
            if (!TextUtils.isEmpty(spareOmpIp3) && !TextUtils.isEmpty(spareOmpPort3)
                    && !"127.0.0.1".equals(spareOmpIp3)) {
                try {
                    // Same rules again, written to spare index 2.
                    int port = Integer.parseInt(spareOmpPort3);
                    CaasOmpCfg.setUint(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_PORT2, port);
                    CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_IP2, spareOmpIp3); 
                } catch (NumberFormatException e) {
                    LogApi.e(TAG, "NumberFormatException spareOmpPort3:" + spareOmpPort3);
                }
            }
        }
    }
}
