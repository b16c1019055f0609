/*
 * Click handler that sends one tracking event, labelled with the operation given at construction,
 * on the first click only.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.base.util.ActivityTracker;

class CallLogDetailOnceClickListener implements View.OnClickListener {
    private boolean clicked;
    private final ACT_CallLogDetail detailActivity;
    private final String operation;

    public CallLogDetailOnceClickListener(ACT_CallLogDetail detail, String operation) {
        this.detailActivity = detail;
        this.operation = operation;
    }

    @Override
    public void onClick(View view) {
        // The flag is never reset, so every later click on this instance does nothing.
        if (!this.clicked) {
            this.clicked = true;
            ActivityTracker.trackEvent(this.detailActivity, "Contact_Detail_Operation", this.operation);
        }
    }
}
