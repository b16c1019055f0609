package com.huawei.xs.widget.base.frame;

import android.app.Activity;
import android.content.Intent;

/**
 * Handler registered with EventDispatcher for a class; handles what that screen hands back.
 */
public interface FrameItemFactory {
    void handle(Activity activity, Intent intent);
}
