/*
 * Opens the legal information screen, ACT_LawInfo, when its view is clicked in the about activity.
 * The intent uses the activity's mContext field as its context.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.modules.more.activity.ACT_LawInfo;

/**
 * 法律信息的点击事件
 * 
 * 
 */
class LawInfoClickListener implements View.OnClickListener {

    final ACT_MoreAboutRcs activity;

    LawInfoClickListener(ACT_MoreAboutRcs aboutRcs) {
        activity = aboutRcs;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.mContext, ACT_LawInfo.class);
        activity.startActivity(intent);
    }
}
