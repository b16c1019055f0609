/*
 * Gesture listener that closes the country selection screen on a rightward fling. Every callback
 * returns false, so no event is consumed.
 */
package com.huawei.rcs.modules.login;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeBackGestureListener implements GestureDetector.OnGestureListener {

    final ACT_LoginSelectCountryCode countryCodeActivity;

    SwipeBackGestureListener(ACT_LoginSelectCountryCode countryCodeActivity) {
        this.countryCodeActivity = countryCodeActivity;
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling closes the screen only if it moves right by more than swipeMinDistance and
        // drifts vertically by less than it. For example, with 100, a move of +150 in x and 40 in
        // y finishes the screen, while -150 in x or 120 in y does not.
        if (e2.getX() - e1.getX() > countryCodeActivity.swipeMinDistance && Math.abs(e2.getY() - e1.getY()) < countryCodeActivity.swipeMinDistance) {
            countryCodeActivity.finish();
        }
        return false;
    }

    public void onLongPress(MotionEvent e) {
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public void onShowPress(MotionEvent e) {
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

}
