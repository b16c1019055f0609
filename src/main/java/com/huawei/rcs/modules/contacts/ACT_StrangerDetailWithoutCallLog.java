/*
 * Call log detail screen for a number with no saved contact. It hides the recent-contacts section
 * and skips refreshing it. Its title icon is always the create icon. The right button opens a
 * bottom popup with three actions: create a contact, add to an existing one, or cancel.
 */
package com.huawei.rcs.modules.contacts;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;
import com.huawei.rcs.modules.call.ACT_CallLogDetail;

public class ACT_StrangerDetailWithoutCallLog extends ACT_CallLogDetail {

    //陌生人显示的最近联系人布局
    private LinearLayout recentContactLayout;
    
    //陌生人显示的最近联系人提示布局
    private LinearLayout recentHeadLayout;
    
    /**
     * Left empty so the parent class does not load a recent list for a stranger.
     */
    @Override
    protected void refreshRecentList() {
        //overridden intently
    }
    
    @Override
    protected void initViews() {
        super.initViews();
        recentContactLayout = (LinearLayout) findViewById(R.id.layout_contact_recent);
        recentHeadLayout = (LinearLayout) findViewById(R.id.layout_head_contact_recent);
    }
    
    @Override
    protected void initDatas() {
        super.initDatas();
        // These layouts are found in initViews and must already be set before this runs.
        recentContactLayout.setVisibility(View.GONE);
        recentHeadLayout.setVisibility(View.GONE);
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
    }
    
    @Override
    protected void onRightButtonClick() {
        // The popup is built once and then reused on later clicks. The four arrays line up by
        // index: text, background, text color and listener. For example, index 2 is the gray
        // Cancel with white text and cancelListener.
        if (popupWindow == null) {
            popupWindow = new XSPDownUpPopupWindow(mContext, 0,
                            new int[] {R.string.str_messaging_action_create_contact,
                                            R.string.str_messaging_action_add_contact,
                                            R.string.str_cancel},
                            new int[] {R.drawable.common_button_white_selector,
                                            R.drawable.common_button_white_selector,
                                            R.drawable.common_button_gray_selector},
                            new int[] {R.color.rcs_dark_gray, R.color.rcs_dark_gray,
                                            R.color.rcs_white}, new View.OnClickListener[] {
                                            createContactListener, actionClickListener,
                                            cancelListener }, null);
        }
        // Anchored to the bottom center of the window, through callLogBar.
        popupWindow.showAtLocation(callLogBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    
    @Override
    protected void setTitleIcon(int iconId) {
        // The icon passed in is ignored; the create icon is always used.
        super.setTitleIcon(R.drawable.common_title_create_selector);
    }
}
