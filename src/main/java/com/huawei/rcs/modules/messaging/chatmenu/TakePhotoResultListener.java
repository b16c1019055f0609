/*
 * Receives the camera result for MenuFuncTakePhoto. A code other than RESULT_OK is only logged.
 * RESULT_OK counts a TakePhoto attachment click and calls handlePhotoResult, which reads the image
 * path from the camera helper rather than this intent.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class TakePhotoResultListener implements ResultCallback
{
    final MenuFuncTakePhoto owner;
    
    TakePhotoResultListener(MenuFuncTakePhoto alias)
    {
        this.owner = alias;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data)
    {
        if (Activity.RESULT_OK != resultCode)
        {
            LogApi.d(owner.logTag, "RESULT_fail");
            return;
        }
        AnalysisReporter.reportClickCount1(owner.context, "IM_SendAttachment", "TakePhoto");
        owner.handlePhotoResult(data);
    }

}
