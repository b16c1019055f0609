/*
 * Base for call screens. It sets up the window and the app, then calls the subclass hooks in a
 * fixed order. onCreate applies the call status texts, removes the title bar and initialises
 * AppInitUtil if needed. It then runs initViews, initData and initListeners, in that order. The
 * back key is consumed, so subclasses keep control of how a call screen is left.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.AppInitUtil;
import com.huawei.xs.widget.call.frame.XSCallActivity;
import com.huawei.xs.widget.call.service.CallSessionInfo;

public abstract class ACT_CallBase extends XSCallActivity {

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    public abstract CallSessionInfo getCallService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallAppModule.applyCallStatusTexts();
        // requestWindowFeature has to run before any content view is set, so it comes before
        // initViews.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (!AppInitUtil.isInitialized(mContext)) {
            AppInitUtil.initialize(mContext);
        }

        Intent intent = getIntent();
        // The from/to extras are only logged, and only when both are present.
        if (null != intent) {
            String sFrom = intent.getStringExtra("from");
            String sTo = intent.getStringExtra("to");
            if (null != sFrom && null != sTo) {
                LogApi.d("ACT_CallBase", " ACT_CallBase::  From " + sFrom + " to " + sTo);
            }
        }

        // Views are created first so that initData and initListeners can use them.
        initViews();
        initData();
        initListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back press, so the activity is not finished by the back
            // key.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
