/*
 * Offers a voice or video call back to a number from a two-item popup. Choosing an item closes the
 * popup and starts the call through CallLauncher with the number and a call-type code.
 */
package com.huawei.rcs.modules.more.custom.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPDiaLogPopupWindow;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;

/**
 * 未接来电的回拨菜单：语音呼叫或视频呼叫该号码
 */
public class MoreMessageCallWindow {

    private final Activity activity;

    private XSPDiaLogPopupWindow popupWindow;

    public MoreMessageCallWindow(Activity activity) {
        this.activity = activity;
    }

    public void showCallWindow(View anchor, final String number) {
        View.OnClickListener audio = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Code 101 goes with the audio item.
                CallLauncher.launchCall(activity, new CallEntity(number, 101));
            }
        };
        View.OnClickListener video = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Code 102 goes with the video item.
                CallLauncher.launchCall(activity, new CallEntity(number, 102));
            }
        };
        // Labels and handlers are paired by position: audio first, video second.
        popupWindow = new XSPDiaLogPopupWindow(activity, R.string.str_more_message_call_back,
                new int[] {R.string.str_more_message_audio_call, R.string.str_more_message_video_call},
                new View.OnClickListener[] {audio, video}, null);
        // Shown at the bottom with no offset; the anchor only supplies the window to attach to.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Clears the field, so a repeated dismiss does nothing.
     */
    private void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
