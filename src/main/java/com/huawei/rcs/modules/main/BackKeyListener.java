/*
 * Intercepts the back key for the main activity and, instead of letting it finish, moves its whole
 * task to the background; other keys are left unhandled.
 */
package com.huawei.rcs.modules.main;

import android.view.KeyEvent;

import com.huawei.xs.widget.base.service.KeyEventListener;

class BackKeyListener implements KeyEventListener
{
    final ACT_Main activity;

    BackKeyListener(ACT_Main activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event)
    {
        boolean handled = false;

        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
            {
                // Only KEYCODE_BACK is reported as consumed; every other key code returns false.
                handled = true;
                activity.moveTaskToBack(true);
                break;
            }
        }

        return handled;
    }
}
