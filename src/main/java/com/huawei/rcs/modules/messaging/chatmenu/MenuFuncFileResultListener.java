/*
 * Counts a File attachment click and passes the intent to the owner's handleFileResult, but only
 * when the result code is RESULT_OK. Cancelled or failed file picks have no effect.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class MenuFuncFileResultListener implements ResultCallback
{
    final MenuFuncFile owner;

    MenuFuncFileResultListener(MenuFuncFile alias)
    {
        this.owner = alias;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            AnalysisReporter.reportClickCount1(this.owner.context, "IM_SendAttachment", "File");
            this.owner.handleFileResult(data);
        }
    }
}
