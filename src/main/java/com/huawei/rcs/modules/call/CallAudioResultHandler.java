/*
 * Result handler that returns the given intent to the caller with RESULT_OK, then finishes the
 * given activity.
 */
package com.huawei.rcs.modules.call;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.FrameItemFactory;

class CallAudioResultHandler implements FrameItemFactory {
    
    @Override
    public void handle(Activity activity, Intent result) {
        // setResult must come before finish, or the caller would not receive the result.
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
