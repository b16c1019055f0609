/*
 * Pins the info/recent header when scrolling brings it up to an anchor view. On each scroll it
 * compares the two views' screen positions; once the header reaches the anchor it shows the
 * header, locks the scroll view and snaps the header onto the anchor. The snap waits while a
 * scroll is in progress and runs once the state goes back to idle.
 */
package com.huawei.rcs.modules.call;

import android.view.View;
import android.widget.ScrollView;

import com.huawei.rcs.common.widget.XSWScrollView;

class CallLogScrollListener implements XSWScrollView.OnScrollListener {
    final ACT_CallLogDetail activity;
    /**
     * Last state passed to onScrollStateChanged; 0 means idle.
     */
    private int scrollState;
    
    CallLogScrollListener(ACT_CallLogDetail activity) {
        this.activity = activity;
        this.scrollState = 0;
    }
    
    /**
     * Screen x and y of the anchor view, refreshed on every scroll and reused later by
     * scrollToSummary.
     */
    private final int[] anchorLocation = new int[2];
    private final int[] viewLocation = new int[2];
    /**
     * Set when a snap was due during a scroll and must run once the scroll goes idle.
     */
    private boolean pendingScroll = false;
    /**
     * scroll so the info layer lines up with the anchor position
     */
    private void scrollToSummary(int dx, int dy) {
        pendingScroll = false;
        activity.infoRecentLayout.getLocationOnScreen(viewLocation);
        // E.g. the header at y 300 and the anchor at y 260 give an offset of 40, so the scroll
        // view is moved by -40 pixels.
        int scrollOffset = viewLocation[1] - anchorLocation[1];
        activity.scrollView.smoothScrollBy(0, -scrollOffset);
    }
    
    /**
     * toggle summary info base on its position + visibility + scroll offset
     */
    private void updateSummaryVisibility(int dx, int dy) {
        // This fills anchorLocation, which a deferred scrollToSummary reads later.
        activity.scrollRecentLayout.getLocationOnScreen(anchorLocation);
        activity.infoRecentLayout.getLocationOnScreen(viewLocation);

        if (anchorLocation[1] <= viewLocation[1]) {
            activity.infoRecentLayout.setVisibility(View.VISIBLE);
            activity.scrollView.setLocked(true);
            
            // 0: scroll is idle
            if (this.scrollState == 0) {
                this.scrollToSummary(dx, dy);
            } else {
                pendingScroll = true;
            }
        } else {
            // Header not yet at the anchor: it is hidden, scrolling is unlocked and any pending
            // snap is dropped.
            activity.infoRecentLayout.setVisibility(View.GONE);
            activity.scrollView.setLocked(false);
            pendingScroll = false;
        }
    }


    @Override
    public void onScroll(ScrollView scrollView, int dx, int dy) {
        updateSummaryVisibility(dx, dy);
    }


    @Override
    public void onScrollStateChanged(ScrollView scrollView, int state) {
        this.scrollState = state;
        
        // Runs the deferred snap; anchorLocation still holds the position from the last onScroll.
        if (pendingScroll && scrollState == 0) {
            int dx = activity.scrollView.getScrollX();
            int dy = activity.scrollView.getScrollY();
            scrollToSummary(dx, dy);
        }
    }
}
