/*
 * Closes the image download screen on a left title bar tap, so the left button works as back;
 * right and title taps do nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class DownloadTitleBarListener implements TitleBarClickListener
{
    final ACT_MessagingDownloadImage image;

    DownloadTitleBarListener(ACT_MessagingDownloadImage act_messagingdownloadimage)
    {
        image = act_messagingdownloadimage;
    }

    public void onLeftClick(View view)
    {
        image.finish();
    }

    public void onRightClick(View view)
    {
    }

    public void onTitleClick(View view)
    {
    }
}
