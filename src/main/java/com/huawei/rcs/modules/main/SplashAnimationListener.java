/*
 * Waits for the splash animation to end, then starts the welcome flow with the begin activity's
 * context and finishes that activity; start and repeat events do nothing.
 */
package com.huawei.rcs.modules.main;

import android.view.animation.Animation;

import com.huawei.rcs.modules.more.WelcomeNavigator;

class SplashAnimationListener implements Animation.AnimationListener
{
    final ACT_MainBegin activity;

    SplashAnimationListener(ACT_MainBegin begin)
    {
        activity = begin;
    }

    @Override
    public void onAnimationEnd(Animation arg0)
    {
        WelcomeNavigator.startWelcome(activity.mContext);
        // Finishing after the welcome flow starts keeps the splash screen off the back stack.
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation arg0)
    {

    }

    @Override
    public void onAnimationStart(Animation arg0)
    {

    }
}
