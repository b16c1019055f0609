/*
 * Receives an activity result for its mass-photo owner. Any code other than RESULT_OK is dropped.
 * An OK result is counted as a TakePhoto attachment click, and its intent is handed to the owner's
 * handleCapturedPhoto.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class MassPhotoResultListener implements ResultCallback
{
    final MenuFuncMassCameraPhoto owner;

    MassPhotoResultListener(MenuFuncMassCameraPhoto alias)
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
        AnalysisReporter.reportClickCount1(this.owner.context, "IM_SendAttachment", "TakePhoto");
        this.owner.handleCapturedPhoto(data);
    }
}
