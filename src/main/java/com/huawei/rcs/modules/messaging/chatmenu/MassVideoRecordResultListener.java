/*
 * On RESULT_OK, counts a TakeVideo attachment click and gives the intent to the owner's
 * handleRecordedVideo. Cancelled or failed results do nothing, so the owner's handler is reached
 * only with a successful result.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class MassVideoRecordResultListener implements ResultCallback
{
    final MenuFuncMassRecordVideo owner;

    MassVideoRecordResultListener(MenuFuncMassRecordVideo alias)
    {
        this.owner = alias;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            AnalysisReporter.reportClickCount1(owner.context, "IM_SendAttachment", "TakeVideo");
            owner.handleRecordedVideo(data);
        }
    }
}
