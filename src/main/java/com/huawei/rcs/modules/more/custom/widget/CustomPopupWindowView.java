/*
 * Shows a three-item share menu. A click closes the menu, then sends an EVENT_ITEM_SHARE intent
 * carrying the item's position to the listener. Each showAtLocation call builds a new popup.
 */
package com.huawei.rcs.modules.more.custom.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPDiaLogPopupWindow;
import com.huawei.xs.widget.base.frame.XSEventListener;

/**
 * 分享菜单：微信好友(0)、微信朋友圈(1)、复制链接(2)；选中后发出EVENT_ITEM_SHARE事件，
 * EVENT_ITEM_SHARE_POSITION为选中的位置
 */
public class CustomPopupWindowView {

    private final Activity activity;

    private XSEventListener listener;

    private XSPDiaLogPopupWindow popupWindow;

    public CustomPopupWindowView(Activity activity) {
        this.activity = activity;
    }

    public void setListener(XSEventListener listener) {
        this.listener = listener;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Handler i pairs with the i-th label given below, so the position sent matches the item
        // clicked.
        View.OnClickListener[] clicks = new View.OnClickListener[3];
        for (int i = 0; i < clicks.length; i++) {
            final int position = i;
            clicks[i] = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup field is cleared after dismiss, so the check stops a second
                    // dismiss.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    // Without a listener the menu still closes but no event is sent.
                    if (listener != null) {
                        Intent event = new Intent("EVENT_ITEM_SHARE");
                        event.putExtra("EVENT_ITEM_SHARE_POSITION", position);
                        listener.onXSEvent(event);
                    }
                }
            };
        }
        popupWindow = new XSPDiaLogPopupWindow(activity, R.string.str_more_base_settings_005_share,
                new int[] {R.string.str_more_base_settings_005_wechat_friends,
                    R.string.str_more_base_settings_005_discover, R.string.str_more_base_settings_005_copy_link},
                clicks, null);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }
}
