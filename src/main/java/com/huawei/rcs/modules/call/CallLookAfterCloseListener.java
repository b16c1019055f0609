/*
 * Click handler that simply finishes the look-after activity it was built with, setting no result
 * and making no checks.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallLookAfterCloseListener implements View.OnClickListener {
    private final ACT_CallLookAfter lookAfterActivity;

    CallLookAfterCloseListener(ACT_CallLookAfter after) {
        this.lookAfterActivity = after;
    }

    @Override
    public void onClick(View v) {
        this.lookAfterActivity.finish();
    }
}
