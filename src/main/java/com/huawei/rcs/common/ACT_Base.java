/*
 * Base activity that every screen extends to share one lifecycle. onCreate removes the title bar,
 * builds an unread-message dialog tied to messageEventNty and makes sure app-wide initialization
 * has run. Then, only if onPreProc returns true, it calls initViews, initDatas and bindEvents in
 * that order. onResume and onStop share the APP_RCS active flag with every other activity: the
 * flag is set on a resume while the app is not active and cleared when an activity stops with the
 * app out of the foreground, and both changes are mirrored to SysApi. A pending forced logout
 * found on resume skips the activation step.
 */
package com.huawei.rcs.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPDiaLogMessage;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.assist.AssistNotifier;
import com.huawei.rcs.modules.login.LoginManager;
import com.huawei.rcs.modules.login.LoginNavigator;
import com.huawei.rcs.modules.more.custom.ACT_MoreMessage;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.XSActivity;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.util.AppInitUtil;

/**
 * 界面基类<br>
 * 项目中所有Activity应集成自该基类
 */
public abstract class ACT_Base extends XSActivity {
    private static final String TAG = "ACT_Base";
    //弹出未读消息提示框
    private XSPDiaLogMessage diaLogMessage;

    // 未读消息监听器
    private final XSEventListener messageEventNty = new XSEventListener() {
        // Only the DIALOG_MESSAGE action is handled, and it always opens ACT_MoreMessage. A
        // non-empty EVENT_MESSAGE extra first adds the EVENT_ONLY_SYSTEM_MESSAGE extra; otherwise
        // the screen opens with no extras. Other actions are ignored.
        @Override
        public void onXSEvent(Intent intent) {
            if ("DIALOG_MESSAGE".equals(intent.getAction())) {
                Intent in = new Intent(mContext, ACT_MoreMessage.class);
                if (!TextUtils.isEmpty(intent.getStringExtra("EVENT_MESSAGE"))) {
                    LogApi.d(TAG, "---->only system message");
                    in.putExtra("EVENT_ONLY_SYSTEM_MESSAGE", "onlySystemMessage");
                    startActivity(in);
                }else{
                    startActivity(in);
                }
            }
        }
    };

    /**
     * 初始化UI控件
     */
    abstract protected void initViews();

    /**
     * 初始化UI控件的数据
     */
    abstract protected void initDatas();

    /**
     * 绑定控件的监听器
     */
    abstract protected void bindEvents();

    /**
     * Reached only from onResume when the app switches from inactive to active; it just forwards
     * to the overridable popIncomingAlertDialog.
     */
    private void popAlertDialog() {
        popIncomingAlertDialog();
    }

    /**
     * 界面创建前的预处理, 返回true将继续执行界面创建流程， 返回false将终止界面创建流程<br>
     * 子类可以集成该方法，进行预处理
     * 
     * @return 处理结果
     */
    public boolean onPreProc() {
        // default return true
        return true;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature must happen before any content view is set, which is why
        // this comes before initViews is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        //未读消息弹框
        diaLogMessage = new XSPDiaLogMessage(mContext, new XSPAlertDialog(mContext));
        // Built here so onAppGoToForeGround normally finds the field non-null.
        diaLogMessage.setEventNty(messageEventNty);
        
        // The isInitialized check keeps initialize from being repeated when several screens are
        // created.
        if ( !AppInitUtil.isInitialized(mContext) ) {
            AppInitUtil.initialize(mContext);
        }
        
        // A subclass returning false skips all three setup hooks, so none of its views, data or
        // listeners are set up by this class.
        if ( onPreProc() ) {
            // 初始化界面
            initViews();
            initDatas();
            bindEvents();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AppInitUtil.isInitialized(mContext)) {
            AppInitUtil.initialize(mContext);
        }

        // When a forced logout is pending, isForceOfflineOnBackground shows it and the whole
        // activation block is skipped, so the app stays marked inactive until a later resume.
        if (!isForceOfflineOnBackground()) { // 如果界面处于退出登录状态不处理应用激活
            // Moving between the app's own activities keeps the flag true, because onStop clears
            // it only when GroundUtils says the app left the foreground. So this block runs once
            // per return to the foreground.
            if (false == APP_RCS.isAppActive()) {
                APP_RCS.setAppActive(true);
                SysApi.setAppOnForeGround(true);
                LogApi.i(TAG, "onResume() -> SysApi.setAppOnForeGround(true)");

                if (GroundUtils.isRcsInForeground(this)) { // 应用处于前台
                    popAlertDialog();
                    onAppGoToForeGround();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        
        // Checked on every stop, so stopping one activity while another of the app is still
        // visible changes nothing.
        if (!GroundUtils.isRcsInForeground(this)) { // 应用处于后台
            APP_RCS.setAppActive(false);
            SysApi.setAppOnForeGround(false);
            LogApi.i(TAG, "onStop() -> SysApi.setAppOnForeGround(false)");
            onAppGoToBackground();
        }
    }

    /**
     * 应用进入后台的通知<br>
     * 子类可继承该方法， 处理应用进入后台的逻辑
     */
    protected void onAppGoToBackground() {
    }

    /**
     * 应用进入前台的通知<br>
     * 子类可继承该方法， 处理应用进入前台的逻辑
     */
    protected void onAppGoToForeGround() {
    	// If the field is null, the dialog is rebuilt the same way onCreate builds it, and the
    	// unread alert is then shown.
    	if (diaLogMessage != null) {
			diaLogMessage.showMsgUnreadAlertDialog();
		} else {
			diaLogMessage = new XSPDiaLogMessage(mContext, new XSPAlertDialog(mContext));
	    	diaLogMessage.setEventNty(messageEventNty);
			diaLogMessage.showMsgUnreadAlertDialog();
		}
    }

    /**
     * 后台退出登录检查<br>
     * 若已被强制下线，则显示下线原因并返回true
     */
    protected boolean isForceOfflineOnBackground() {
    	boolean ret = false;
        // Bundle getters return false and 0 for missing keys, so extras without the force flag
        // never count as a forced logout.
        Bundle b = LoginManager.getInstance().logoutExtras;
        if (null == b) {
            LogApi.i(TAG, "isForceOffline :: bundle is null");
        } else {
            boolean isForceOffline = b.getBoolean("STATE_IS_FORCE_LOGOUT");
            int reason = b.getInt("FORCE_LOGUT_REASON");
            if (isForceOffline && reason != -2147483647) {
                // Cleared before the status exception is shown, so the same logout is reported
                // once; later resumes see null and return false.
                LoginManager.getInstance().logoutExtras = null;

                LogApi.i(TAG, "isForceOffline :: isForceOffline");
                LoginNavigator.showStatusException(this, reason);
                ret = true;
            }
        }
        return ret;
    }

    /**
     * 弹出来电提示框
     */
    protected void popIncomingAlertDialog() {
        // Only a non-empty last message from AssistNotifier launches the call reminder; null or
        // empty does nothing.
        String msg = AssistNotifier.getLastMessage();
        if (!TextUtils.isEmpty(msg)) {
            AssistNotifier.launchCallRemind(mContext, msg);
        }
    }

    /**
     * 暂不连接网络
     */
    protected void showNoConnectDialog() {
        XSPAlertDialog dialog = new XSPAlertDialog(this);
        // Outside touches do not dismiss this dialog; its one button carries the cancel text.
        dialog.setCanceledOnTouchOutside(false);	
        dialog.showSingleButtonDialog(getResources().getString(R.string.str_call_conn_exception_008_001), 
                getResources().getString(R.string.str_base_action_cancel));
    }

    /**
     * 暂无网络
     */
    protected void showNoNetDialog() {
        XSPAlertDialog dialog = new XSPAlertDialog(this);
        // Same dialog as showNoConnectDialog, but with the no-network message.
        dialog.setCanceledOnTouchOutside(false);	
        dialog.showSingleButtonDialog(getResources().getString(R.string.str_call_conn_exception_008_002), 
                getResources().getString(R.string.str_base_action_cancel));
    }

    /**
     * 获取网络类型
     * 
     * @return 网络类型，无网络时为4
     */
    public int getNetworkStatus() {
        int netType;
        // Returns SysApi's network type when a network is available and the fixed value 4
        // otherwise, so callers test for 4 to detect no network.
        if (SysApi.NetUtils.isNetworkAvailable(this)) {
            netType = SysApi.NetUtils.getNetworkType(this);
        } else {
            netType = 4;// 无网络
        }
        return netType;
    }

}
