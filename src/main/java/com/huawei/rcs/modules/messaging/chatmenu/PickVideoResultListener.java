/*
 * Forwards an OK result from the video picker to MenuFuncPickVideo after counting the attachment
 * click for analytics. Any other result code is ignored.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;

/**
 * Passes an OK video-picker result to the pick-video action.
 */
class PickVideoResultListener implements ResultCallback
{
    final MenuFuncPickVideo owner;

    PickVideoResultListener(MenuFuncPickVideo alias)
    {
        this.owner = alias;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data)
    {
        // Canceled results are neither counted nor passed on, so passPickResult only sees picks
        // that succeeded, although data may still be null.
        if (resultCode == Activity.RESULT_OK)
        {
            AnalysisReporter.reportClickCount1(this.owner.context, "IM_SendAttachment", "Video");
            MenuFuncPickVideo.passPickResult(this.owner, data);
        }
    }
}
