/*
 * Lets the user drag XSPShowVideo's small picture-in-picture frame and snaps it to a screen
 * quadrant on release. Touch down records the raw start point and clears the drag flag. Moves
 * beyond 5 pixels scroll the small frame and update the last point. Release turns that point into
 * a layoutType and applies it. The drag flag and coordinates live in XSPShowVideo fields.
 */
package com.huawei.rcs.modules.call.widget;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.rcs.log.LogApi;

class VideoDragTouchListener implements android.view.View.OnTouchListener {

    final XSPShowVideo showVideo;

    VideoDragTouchListener(XSPShowVideo xspshowvideo) {
        showVideo = xspshowvideo;
    }

    public boolean onTouch(View v, MotionEvent event) {
        LogApi.d("OneUIPageShowVideo", "OnTouchMoveListener");
        // Touches on the full-size frame are ignored and left unconsumed. The full-size frame is
        // the local one when localInFrame is false and the remote one otherwise.
        if (!showVideo.localInFrame && v.getId() == showVideo.localFrame.getId()
                || showVideo.localInFrame && v.getId() == showVideo.remoteFrame.getId()) {
            return false;
        }
        switch (event.getAction()) {

        // 0 is MotionEvent.ACTION_DOWN.
        case 0:
            showVideo.applyVisibilityState(false);
            showVideo.dragging = false;
            showVideo.lastTouchX = (int) event.getRawX();
            showVideo.lastTouchY = (int) event.getRawY();
            break;

        // 1 is ACTION_UP. A tap without a drag changes no layout.
        case 1:
            if (showVideo.dragging) {
                LogApi.d("---->onTouch", "MotionEvent.ACTION_UP\uFF1A is on Touch");
                // Snap the small window to the screen quadrant where the drag ended
                if (showVideo.lastTouchX < showVideo.halfScreenWidth
                        && showVideo.lastTouchY < showVideo.halfScreenHeight) {
                    showVideo.layoutType = 1;
                } else if (showVideo.lastTouchX >= showVideo.halfScreenWidth
                        && showVideo.lastTouchY < showVideo.halfScreenHeight) {
                    showVideo.layoutType = 2;
                } else if (showVideo.lastTouchX < showVideo.halfScreenWidth
                        && showVideo.lastTouchY >= showVideo.halfScreenHeight) {
                    showVideo.layoutType = 3;
                } else if (showVideo.lastTouchX >= showVideo.halfScreenWidth
                        && showVideo.lastTouchY >= showVideo.halfScreenHeight) {
                    showVideo.layoutType = 4;
                }
                // When isShown is false, the type moves into the 5 to 8 range, so quadrant 3
                // becomes 7.
                if (!showVideo.isShown) {
                    showVideo.layoutType = showVideo.layoutType + 4;
                }
                if (showVideo.localInFrame) {
                    showVideo.applyLayoutPosition(showVideo.localFrame, showVideo.layoutType);
                } else {
                    showVideo.applyLayoutPosition(showVideo.remoteFrame, showVideo.layoutType);
                }
            }
            break;

        // 2 is ACTION_MOVE.
        case 2:
            int movedX = (int) event.getRawX() - showVideo.lastTouchX;
            int movedY = (int) event.getRawY() - showVideo.lastTouchY;
            // A move of 5 pixels or less on both axes is not a drag and leaves the last point
            // unchanged. Small jitters therefore add up until one axis passes 5.
            if (Math.abs(movedX) > 5 || Math.abs(movedY) > 5) {
                showVideo.dragging = true;
                if (showVideo.localInFrame) {
                    // scrollBy takes negated deltas so the content follows the finger.
                    showVideo.localFrame.scrollBy(-movedX, -movedY);
                } else {
                    showVideo.remoteFrame.scrollBy(-movedX, -movedY);
                }
                showVideo.lastTouchX = (int) event.getRawX();
                showVideo.lastTouchY = (int) event.getRawY();
            }
            break;
        }
        // The event is consumed only once a drag has started, so a plain tap still reaches the
        // click listener.
        return showVideo.dragging;
    }
}
