/*
 * Feeds the video recorder's result to MenuFuncTakeVideo. On RESULT_OK it counts a TakeVideo
 * attachment click and calls handleVideoResult, which reads the filepath extra; other codes are
 * ignored.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class TakeVideoResultListener implements ResultCallback
{
    final MenuFuncTakeVideo owner;

    TakeVideoResultListener(MenuFuncTakeVideo alias)
    {
        this.owner = alias;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            AnalysisReporter.reportClickCount1(this.owner.context, "IM_SendAttachment", "TakeVideo");
            this.owner.handleVideoResult(data);
        }
    }
}
