/*
 * Listens for widget-framework events and, only for the more-tab click action, asks the main
 * activity to refresh its first-run overlay; all other actions are ignored.
 */
package com.huawei.rcs.modules.main;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.XSEventListener;

class MoreTabEventListener implements XSEventListener
{
    final ACT_Main activity;

    MoreTabEventListener(ACT_Main activity)
    {
        this.activity = activity;
    }

    @Override
    public void onXSEvent(Intent event)
    {
        String action = event.getAction();
        if ("action_on_click_more_tab".equals(action))
        {
            activity.updateFirstShowLayout();
        }
    }
}
