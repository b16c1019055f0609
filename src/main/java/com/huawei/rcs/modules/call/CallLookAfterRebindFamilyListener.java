/*
 * Click handler that, when the family helper exists, dismisses it and finishes the look-after
 * activity. The result is RESULT_OK with an intent whose action is action_rebind_the_family;
 * without the helper the click does nothing.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;
import android.view.View;

class CallLookAfterRebindFamilyListener implements View.OnClickListener {
    private final ACT_CallLookAfter lookAfterActivity;

    CallLookAfterRebindFamilyListener(ACT_CallLookAfter after) {
        this.lookAfterActivity = after;
    }

    @Override
    public void onClick(View v) {
        if (this.lookAfterActivity.familyHelper != null) {
            this.lookAfterActivity.familyHelper.dismiss();
            Intent intent = new Intent();
            intent.setAction("action_rebind_the_family");
            // The result is set before finish so the caller receives it.
            this.lookAfterActivity.setResult(-1, intent);
            this.lookAfterActivity.finish();
        }
    }
}
