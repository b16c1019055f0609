/*
 * Builds one bottom-tab indicator view from one of two layouts, picked by the keypad flag.
 * Construction inflates the layout into this view, finds the icon, name and badge children and
 * hides all three, then shows the icon and name only for resources other than -1. The static
 * factories tag each item with its tab id. The badge is later driven by hideFlag, setFlagCount and
 * showEmptyFlag, and the icon by setIcon.
 */
package com.huawei.rcs.modules.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;

/**
 * custom view<br/>
 */
@SuppressLint("ViewConstructor")
public class VIEW_MainTabItem extends RelativeLayout
{
    /**
     * Drawable resource for the icon, or -1 to keep the icon hidden.
     */
    private final int iconRes;

    /**
     * String resource for the label, or -1 to keep the label hidden.
     */
    private final int nameRes;

    private ImageView iconView;

    private TextView nameView;

    /**
     * Badge text view; it starts hidden and becomes visible only through setFlagCount or
     * showEmptyFlag.
     */
    private TextView flagView;

    public VIEW_MainTabItem(Context context, int iconRes, int nameRes)
    {
        super(context);
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        inflateLayout(context, false);
    }

    public VIEW_MainTabItem(Context context, int iconRes, int nameRes, boolean hasKeypad)
    {
        super(context);
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        inflateLayout(context, hasKeypad);
    }

    /**
     * Sets the tab id as the view's tag so the item can later be matched by id through getTag.
     */
    public static View createTabItem(Context content, String tabId, int iconRes, int nameRes)
    {
        View vUtilAssistTab = new VIEW_MainTabItem(content, iconRes, nameRes);
        vUtilAssistTab.setTag(tabId);
        return vUtilAssistTab;
    }

    public static View createTabItemWithKeypadLayout(Context content, String tabId, int iconRes, int nameRes,
            boolean hasKeypad)
    {
        View vUtilAssistTab = new VIEW_MainTabItem(content, iconRes, nameRes, hasKeypad);
        vUtilAssistTab.setTag(tabId);
        return vUtilAssistTab;
    }

    private void inflateLayout(Context context, boolean hasKeypad)
    {
        if (hasKeypad)
        {
            // Passing true attaches the inflated children to this RelativeLayout, which is why
            // bindViews can find them with findViewById.
            LayoutInflater.from(context).inflate(R.layout.main_tab_frame_keypad_indicator, this, true);
        }
        else
        {
            LayoutInflater.from(context).inflate(R.layout.main_tab_frame_indicator, this, true);
        }

        // Order matters: the children must be bound before applyIconAndName uses them, and
        // bindViews hides them first so only the resources actually set become visible.
        bindViews();
        onInflated();
        applyIconAndName();
    }

    private void onInflated()
    {
    }

    private void applyIconAndName()
    {
        if (-1 != iconRes)
        {
            iconView.setImageResource(iconRes);
            iconView.setVisibility(View.VISIBLE);
        }

        if (-1 != nameRes)
        {
            nameView.setText(nameRes);
            nameView.setVisibility(View.VISIBLE);
        }
    }

    private void bindViews()
    {
        iconView = (ImageView) findViewById(R.id.iv_tab_icon);
        nameView = (TextView) findViewById(R.id.tv_tab_name);
        flagView = (TextView) findViewById(R.id.tv_tab_flag);

        iconView.setVisibility(View.GONE);
        nameView.setVisibility(View.GONE);
        flagView.setVisibility(View.GONE);
    }

    public void hideFlag()
    {
        if (null != flagView)
        {
            flagView.setVisibility(View.GONE);
        }
    }

    public void setFlagCount(int count)
    {
        if (null != flagView)
        {
            flagView.setVisibility(View.VISIBLE);
            // For example, 99 shows as "99", while 100 or more shows as "N".
            if (count > 99)
            {
                flagView.setText("N");
            }
            else
            {
                flagView.setText(Integer.toString(count));
            }
        }
    }

    public void showEmptyFlag()
    {
        if (null != flagView)
        {
            flagView.setVisibility(View.VISIBLE);
            flagView.setText("");
        }
    }

    public void setIcon(int res)
    {
        // A res of 0 or below leaves the current icon and its visibility unchanged.
        if (res > 0)
        {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(res);
        }
    }
}
