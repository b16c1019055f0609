/*
 * Title-bar handler for the web page screen: the left button finishes the activity, and clicks on
 * the right button or the title do nothing.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class WebTitleBarListener implements TitleBarClickListener {
    final ACT_WebResgisterAndForget forgetActivity;

    WebTitleBarListener(ACT_WebResgisterAndForget forgetActivity) {
        this.forgetActivity = forgetActivity;
    }


    @Override
    public void onLeftClick(View v) {
        forgetActivity.finish();
    }
    
    @Override
    public void onRightClick(View v) {
        
    }
    
    @Override
    public void onTitleClick(View v) {
        
    }
}
