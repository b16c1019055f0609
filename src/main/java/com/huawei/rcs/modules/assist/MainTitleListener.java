/*
 * Title bar handler for FRA_AssistMain. The right button opens the binding manager screen;
 * left-button and title clicks do nothing.
 */
package com.huawei.rcs.modules.assist;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class MainTitleListener implements TitleBarClickListener{

    final FRA_AssistMain main;

    MainTitleListener (FRA_AssistMain fragment) {
        main = fragment;
    }
    @Override
    public void onLeftClick(View backView) {

    }

    @Override
    public void onRightClick(View addBindView) {
        // Builds the explicit intent from the fragment's stored context.
        Intent intent = new Intent(main.context, ACT_AssistBindingManager.class);
        main.startActivity(intent);

    }

    @Override
    public void onTitleClick(View titleView) {

    }

}
