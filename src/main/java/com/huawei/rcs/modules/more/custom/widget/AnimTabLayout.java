/*
 * A horizontal strip of equal-width indicator segments, one per adapter item. Only the segment at
 * currentTab is visible. setAdapter rebuilds the segments and wires each click to the tab-change
 * listener with that segment's index. setCurrentTab hides the old segment, shows the new one and
 * slides it in from the old one's position. A click only reports the index; the strip moves when
 * its owner calls setCurrentTab.
 */
package com.huawei.rcs.modules.more.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * 页卡指示条：每个页卡一段，当前页卡的一段可见，切换时滑动过去；点击一段切到该页卡
 */
public class AnimTabLayout extends LinearLayout {

    /** 页卡切换的回调 */
    public interface OnTabChangeListener {
        void onTabChanged(int index);
    }

    private OnTabChangeListener tabChangeListener;

    /**
     * Starts at the first segment and is kept when setAdapter rebuilds the strip.
     */
    private int currentTab = 0;

    public AnimTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public AnimTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(BaseAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getView(i, null, this);
            // A final copy of i for the click handler to capture.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabChangeListener != null) {
                        tabChangeListener.onTabChanged(index);
                    }
                }
            });
            // Width 0 with weight 1 splits the strip evenly; height is 3 dp in pixels, so density
            // 2 gives 6 px.
            LayoutParams params = new LayoutParams(0, (int) (3 * getResources().getDisplayMetrics().density), 1);
            // If currentTab is beyond the new item count, no segment is visible.
            tab.setVisibility(i == currentTab ? VISIBLE : INVISIBLE);
            addView(tab, params);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 指示条滑到index页卡
     */
    public void setCurrentTab(int index) {
        // Out-of-range indexes and the current tab are ignored, so no animation runs.
        if (index < 0 || index >= getChildCount() || index == currentTab) {
            return;
        }
        View from = getChildAt(currentTab);
        View to = getChildAt(index);
        from.setVisibility(INVISIBLE);
        to.setVisibility(VISIBLE);
        // Starts the new segment at the old one's offset and slides it to rest. With the old
        // segment at left 0 and the new one at left 360, it moves from -360 to 0. Before layout
        // both lefts are 0, so there is no slide.
        TranslateAnimation animation = new TranslateAnimation(from.getLeft() - to.getLeft(), 0, 0, 0);
        animation.setDuration(200);
        to.startAnimation(animation);
        currentTab = index;
    }
}
