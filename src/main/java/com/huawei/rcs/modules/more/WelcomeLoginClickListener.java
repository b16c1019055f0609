/*
 * Handles the login button on the welcome pages. It first clears the ACT_MainBegin flag in a
 * private preferences file, then routes the user. A share launch goes to ACT_Login with a share
 * flag. Otherwise, a connected IMS session launches the main screen, a page opened from the main
 * activity just closes, and anything else starts the login activity. Every path ends by finishing
 * the welcome activity.
 */
package com.huawei.rcs.modules.more;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.login.ACT_Login;
import com.huawei.rcs.modules.login.LoginNavigator;
import com.huawei.rcs.modules.main.MainLauncher;

/**
 * 视图的点击监听
 */
class WelcomeLoginClickListener implements View.OnClickListener {
	
	final ACT_MoreWelcomePages welcomePagesActivity;
	
	WelcomeLoginClickListener(ACT_MoreWelcomePages activity) {
		this.welcomePagesActivity = activity;
	}
    @Override
    public void onClick(View v) {
        LogApi.d("ACT_MoreWelcomePages", "onClick login button.......");

        // 首次安装引导页显示登陆之后,修改标志,不再显示引导页
        SharedPreferences sharedPreferences = welcomePagesActivity.getSharedPreferences("preferencesName", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putBoolean("ACT_MainBegin", false);
        // commit writes synchronously, so the flag is stored before any navigation starts.
        ed.commit();
        
        if (welcomePagesActivity.launchMainForShare) {
            Intent intent = new Intent(welcomePagesActivity, ACT_Login.class);
            intent.putExtra("PARAM_IS_LAUNCH_MAIN_FOR_SHARE", true);
            welcomePagesActivity.startActivity(intent);
            welcomePagesActivity.finish();
        } else {
        	if (LoginApi.isImsConnected()) {
        		MainLauncher.launch(welcomePagesActivity.mContext);
        	} else {
        		if (welcomePagesActivity.fromActMain) {
        			welcomePagesActivity.finish();
        		} else {
        			LoginNavigator.startLoginActivity(welcomePagesActivity.mContext);
        		}
        	}
        	welcomePagesActivity.finish();
        }
    }
}
