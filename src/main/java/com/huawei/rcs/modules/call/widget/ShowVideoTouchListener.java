package com.huawei.rcs.modules.call.widget;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.rcs.log.LogApi;

/**
 * Lets the user drag the big video frame and, on release, snaps the small window to the screen
 * quadrant where the finger ended. It shares the last touch point and a drag flag with the video
 * page: down records the point, each move past a threshold scrolls the frame and updates the
 * point, and up picks a layout state from that point. The return value tells the view system
 * whether the gesture was a drag.
 */
class ShowVideoTouchListener implements View.OnTouchListener {
    final XSPShowVideo showVideo;

    ShowVideoTouchListener(XSPShowVideo outer) {
        showVideo = outer;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        LogApi.d("OneUIPageShowVideo", "OnTouchMoveListener");
        // A touch on whichever frame is small is not handled here. Returning false lets that
        // frame's click listener deal with it.
        if ((!showVideo.localIsBig && view == showVideo.localFrame)
            || (!showVideo.remoteIsBig && view == showVideo.remoteFrame)) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // lastCameraRotation and lastCameraType store the raw touch X and Y, not camera
                // data.
                showVideo.frameFlag = false;
                showVideo.lastCameraRotation = (int) event.getRawX();
                showVideo.lastCameraType = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                if (showVideo.frameFlag) {
                    LogApi.d("---->onTouch", "MotionEvent.ACTION_UP： is on Touch");
                }

                // The last stored point is where the last large enough move ended. Layout states 1
                // to 4 are used while local video is visible and 5 to 8 while it is not, in the
                // order top-left, top-right, bottom-left, bottom-right. For example, on a
                // 1080x1920 screen a point at (800, 300) has 800 >= 540 and 300 < 960, so the
                // state is 2, or 6 without local video.
                if (showVideo.localVisible && showVideo.frameFlag) {
                    if ((showVideo.lastCameraRotation < showVideo.screenWidthPx / 2)
                        && (showVideo.lastCameraType < showVideo.screenHeightPx / 2)) {
                        showVideo.layoutState = 1;
                    } else if ((showVideo.lastCameraRotation >= showVideo.screenWidthPx / 2)
                        && (showVideo.lastCameraType < showVideo.screenHeightPx / 2)) {
                        showVideo.layoutState = 2;
                    } else if ((showVideo.lastCameraRotation < showVideo.screenWidthPx / 2)
                        && (showVideo.lastCameraType >= showVideo.screenHeightPx / 2)) {
                        showVideo.layoutState = 3;
                    } else if ((showVideo.lastCameraRotation >= showVideo.screenWidthPx / 2)
                        && (showVideo.lastCameraType >= showVideo.screenHeightPx / 2)) {
                        showVideo.layoutState = 4;
                    }
                    // The new corner is applied to whichever frame is big at release time.
                    if (showVideo.localIsBig) {
                        showVideo.applyLayoutState(showVideo.localFrame, showVideo.layoutState);
                    } else {
                        showVideo.applyLayoutState(showVideo.remoteFrame, showVideo.layoutState);
                    }
                } else if (!showVideo.localVisible && showVideo.frameFlag) {
                    if ((showVideo.lastCameraRotation < showVideo.screenWidthPx / 2)
                        && (showVideo.lastCameraType < showVideo.screenHeightPx / 2)) {
                        showVideo.layoutState = 5;
                    } else if ((showVideo.lastCameraRotation >= showVideo.screenWidthPx / 2)
                        && (showVideo.lastCameraType < showVideo.screenHeightPx / 2)) {
                        showVideo.layoutState = 6;
                    } else if ((showVideo.lastCameraRotation < showVideo.screenWidthPx / 2)
                        && (showVideo.lastCameraType >= showVideo.screenHeightPx / 2)) {
                        showVideo.layoutState = 7;
                    } else if ((showVideo.lastCameraRotation >= showVideo.screenWidthPx / 2)
                        && (showVideo.lastCameraType >= showVideo.screenHeightPx / 2)) {
                        showVideo.layoutState = 8;
                    }
                    if (showVideo.localIsBig) {
                        showVideo.applyLayoutState(showVideo.localFrame, showVideo.layoutState);
                    } else {
                        showVideo.applyLayoutState(showVideo.remoteFrame, showVideo.layoutState);
                    }
                }
                // The stored point is cleared after every release, dragged or not.
                showVideo.lastCameraRotation = 0;
                showVideo.lastCameraType = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                showVideo.setFrameState(false);

                // Offsets are measured from the last point where the frame was scrolled, not from
                // the previous move event.
                int offsetX = (int) event.getRawX() - showVideo.lastCameraRotation;
                int offsetY = (int) event.getRawY() - showVideo.lastCameraType;
                // Moves of 5 px or less are ignored and leave the stored point unchanged, so small
                // moves add up until one passes the threshold. For example, three 2 px moves
                // scroll once, by 6 px.
                if (Math.abs(offsetX) > 5 || Math.abs(offsetY) > 5) {
                    showVideo.frameFlag = true;
                    if (showVideo.localIsBig) {
                        // The scroll offset is negated so the frame content follows the finger.
                        showVideo.localFrame.scrollBy(-offsetX, -offsetY);
                    } else {
                        showVideo.remoteFrame.scrollBy(-offsetX, -offsetY);
                    }
                    showVideo.lastCameraRotation = (int) event.getRawX();
                    showVideo.lastCameraType = (int) event.getRawY();
                }
                break;
        }
        // After a drag this returns true, so the view does not handle the release as a click; a
        // plain tap returns false and still reaches the click listener.
        return showVideo.frameFlag;
    }
}
