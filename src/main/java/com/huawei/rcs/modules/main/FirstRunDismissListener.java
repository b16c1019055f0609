/*
 * When tapped, hides the first-run overlay on the main activity and records in private preferences
 * that it has been seen, so the flag reads false from then on.
 */
package com.huawei.rcs.modules.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class FirstRunDismissListener implements View.OnClickListener
{
    final ACT_Main activity;

    FirstRunDismissListener(ACT_Main activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.firstShowLayout.setVisibility(View.GONE);
        SharedPreferences sp = activity.getSharedPreferences("fristrun", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("firstEnterMore", false);
        // commit writes to storage synchronously on the calling thread before returning.
        editor.commit();
    }
}
