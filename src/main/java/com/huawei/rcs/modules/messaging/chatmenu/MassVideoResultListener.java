/*
 * Forwards a successful video-pick result for the mass-send owner to its handleVideoResult,
 * counting a Video attachment click first. A result other than RESULT_OK ends the call before
 * either step runs.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class MassVideoResultListener implements ResultCallback
{
    final MenuFuncMassPickVideo owner;

    MassVideoResultListener(MenuFuncMassPickVideo alias)
    {
        this.owner = alias;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }
        AnalysisReporter.reportClickCount1(this.owner.context, "IM_SendAttachment", "Video");
        this.owner.handleVideoResult(data);
    }
}
