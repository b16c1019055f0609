/*
 * Closes the show-image screen: dismisses its dialog if one exists, runs cleanUp, then finishes
 * the activity.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class ShowImageCloseListener implements android.view.View.OnClickListener
{
    final ACT_MessagingShowImage image;

    ShowImageCloseListener(ACT_MessagingShowImage act_messagingshowimage)
    {
        image = act_messagingshowimage;
    }

    public void onClick(View view)
    {
        // The null check lets close work when no dialog was ever created.
        if(image.dialog != null)
            image.dialog.dismiss();
        image.cleanUp();
        image.finish();
    }
}
