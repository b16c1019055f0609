/*
 * Closes the country-code selection screen when the user flings to the right in a mostly
 * horizontal line. Every other gesture callback does nothing and returns false, so the detector
 * never reports any gesture as consumed.
 */
package com.huawei.rcs.modules.login;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CountryCodeGestureListener implements GestureDetector.OnGestureListener {
    /**
     * The activity that a qualifying fling closes. Its static touchSlop is the distance threshold
     * used for both axes.
     */
    final ACT_LoginSelectCountryCode countryCodeActivity;

    CountryCodeGestureListener(ACT_LoginSelectCountryCode countryCodeActivity) {
        this.countryCodeActivity = countryCodeActivity;
    }


    @Override
    public boolean onDown(MotionEvent arg0) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling counts only if the pointer ended more than touchSlop to the right of where it
        // started and moved less than touchSlop up or down. For example, with a slop of 16, dx 120
        // and dy 10 closes the screen, while dy 30 does not.
        if ((e2.getX() - e1.getX()) > ACT_LoginSelectCountryCode.touchSlop
                && Math.abs(e2.getY() - e1.getY()) < ACT_LoginSelectCountryCode.touchSlop) {
            countryCodeActivity.finish();
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent arg0) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent arg0) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

}
