/*
 * Closes the image selection screen when clicked, with no other step before finish.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class SelectImageCloseListener implements android.view.View.OnClickListener
{
    final ACT_MessagingSelectImageView view;

    SelectImageCloseListener(ACT_MessagingSelectImageView act_messagingselectimageview)
    {
        view = act_messagingselectimageview;
    }

    public void onClick(View view1)
    {
        view.finish();
    }
}
