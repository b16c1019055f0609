/*
 * Builds a bottom popup menu of binding options and keeps it so it can be shown later. The menu
 * has four rows: QR code, manual input, select TV and cancel, each wired to its own listener
 * object that holds this window. The popup is created once, in the constructor, and show() only
 * displays it.
 */
package com.huawei.rcs.modules.assist.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;

public class BindMenuWindow {

    final Context context;
    XSPDownUpPopupWindow popupWindow;

    public BindMenuWindow(Context context) {
        this.context = context;
        // Field initializers run before this constructor body, so the four listener fields are
        // already set when initMenuItems places them in the popup.
        initMenuItems();
    }

    private final OnClickListener cancelListener = new BindMenuCancelListener(this);

    private final OnClickListener manualInputListener = new BindMenuManualInputListener(this);

    private final OnClickListener selectTvListener = new BindMenuSelectTvListener(this);

    private final OnClickListener qrCodeListener = new BindMenuQrCodeListener(this);

    private void initMenuItems() {
        // Titles, backgrounds, text colours and listeners are parallel arrays. Index i of each
        // describes the same row, so all four arrays must keep the same order and length.
        int[] titleIds = new int[] { R.string.str_bind_families_QR_code, R.string.str_bind_families_manual_input,
                R.string.str_contact_page_title_select_tv, R.string.str_cancel };

        // The context must be an Activity, or this cast throws ClassCastException during
        // construction.
        popupWindow = new XSPDownUpPopupWindow((Activity) context, R.string.str_bind_families_binding_option, titleIds,
                new int[] { R.drawable.common_button_white_selector, R.drawable.common_button_white_selector,
                        R.drawable.common_button_white_selector, R.drawable.common_button_gray_selector },
                new int[] { R.color.rcs_dark_gray, R.color.rcs_dark_gray, R.color.rcs_dark_gray, R.color.rcs_white },
                new OnClickListener[] { qrCodeListener, manualInputListener, selectTvListener, cancelListener }, null);
    }

    public void show(View anchorView) {
        // With a null anchor nothing is shown, and the popup stays built for a later call.
        if (anchorView != null) {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
