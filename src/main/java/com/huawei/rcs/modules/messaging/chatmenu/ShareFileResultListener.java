/*
 * Forwards an OK result from the file chooser to MenuFuncMassSendFile after counting the "File"
 * attachment click. Results that are not OK are dropped.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;

/**
 * Passes an OK file-chooser result to the mass send-file action.
 */
class ShareFileResultListener implements ResultCallback
{
    final MenuFuncMassSendFile owner;

    ShareFileResultListener(MenuFuncMassSendFile alias)
    {
        this.owner = alias;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK reaches handleShareResult, so a cancelled chooser changes nothing.
        if (resultCode == Activity.RESULT_OK)
        {
            AnalysisReporter.reportClickCount1(this.owner.context, "IM_SendAttachment", "File");
            this.owner.handleShareResult(data);
        }
    }
}
