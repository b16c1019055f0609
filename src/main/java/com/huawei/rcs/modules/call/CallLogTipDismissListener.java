/*
 * Dismiss handler for the first-run tip: hides the tip layout and stores a false flag in private
 * shared preferences.
 */
package com.huawei.rcs.modules.call;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class CallLogTipDismissListener implements View.OnClickListener {
    final ACT_CallLogDetail activity;
    
    CallLogTipDismissListener(ACT_CallLogDetail activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.firstShowLayout.setVisibility(View.GONE);
        SharedPreferences pp = activity.getSharedPreferences("fristrun", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pp.edit();
        editor.putBoolean("isSoupon", false);
        // commit writes synchronously on the calling thread and returns whether it succeeded; that
        // result is not checked here.
        editor.commit();
    }

}
