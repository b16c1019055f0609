package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;

/**
 * Counts the click and passes an OK photo result on to the owner's handlePickedImage. Any other result code is
 * ignored.
 */
class MassPhotoSendResultListener implements ResultCallback
{
    final MenuFuncMassSendPhoto owner;
    
    MassPhotoSendResultListener(MenuFuncMassSendPhoto alias)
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
        AnalysisReporter.reportClickCount1(this.owner.context, "IM_SendAttachment", "Photo");
        this.owner.handlePickedImage(data);
    }
}
