/*
 * Shows a bottom popup that lists contacts by name, with a cancel row at the end, and reports a
 * choice through ContactOnClickListener to the given BindMenuListener. Each call to show()
 * rebuilds the popup from the supplied list. dismiss() closes only the most recently built popup.
 */
package com.huawei.rcs.modules.assist.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.List;

public class ContactMenuWindow {

    private final Activity activity;
    XSPDownUpPopupWindow popupWindow;
    /**
     * The callback is kept package-visible so that the per-row listeners can report the chosen
     * contact through it.
     */
    final BindMenuListener callback;

    public ContactMenuWindow(Activity activity, BindMenuListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private final OnClickListener cancelListener = new ContactMenuCancelListener(this);

    public void show(List<ContactsItemInfo> itemInfo, String title, int cellIndex, View anchorView) {
        // One extra slot is added for the cancel row. For example, two contacts give size 3: rows
        // 0 and 1 are the contacts and row 2 is cancel. An empty list gives only the cancel row.
        int size = itemInfo.size() + 1;

        CharSequence[] titleArray = new CharSequence[size];
        int[] backColorIds = new int[size];
        int[] txtColorIds = new int[size];
        OnClickListener[] listeners = new OnClickListener[size];

        for (int i = 0; i < size - 1; i++) {
            titleArray[i] = itemInfo.get(i).getName();

            backColorIds[i] = R.drawable.common_button_white_selector;
            txtColorIds[i] = R.color.rcs_dark_gray;

            // Each contact row gets its own listener that holds that contact and the caller's
            // cellIndex, so a tap knows which cell it belongs to.
            listeners[i] = new ContactOnClickListener(this, itemInfo.get(i), cellIndex);
        }

        // The last slot is always cancel, drawn in grey with white text to set it apart from the
        // contact rows.
        titleArray[size - 1] = activity.getResources().getString(R.string.str_cancel);
        backColorIds[size - 1] = R.drawable.common_button_gray_selector;
        txtColorIds[size - 1] = R.color.rcs_white;

        listeners[size - 1] = cancelListener;

        // A new popup replaces the field on every call. Any earlier popup that is still showing is
        // no longer reachable from dismiss().
        popupWindow = new XSPDownUpPopupWindow(activity, title, titleArray, backColorIds, txtColorIds, listeners,
                null);

        if (anchorView != null) {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
