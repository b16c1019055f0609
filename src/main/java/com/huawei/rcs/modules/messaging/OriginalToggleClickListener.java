/*
 * Flips the selection screen's isOriginal flag on each click and swaps the check image to match,
 * so the icon always follows the flag.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.jialeshi.R;

class OriginalToggleClickListener implements android.view.View.OnClickListener
{
    final ACT_MessagingSelectImageView view;

    OriginalToggleClickListener(ACT_MessagingSelectImageView act_messagingselectimageview)
    {
        view = act_messagingselectimageview;
    }

    public void onClick(View view1)
    {
        // True becomes false with the unselected image, and false becomes true with the selected
        // one.
        if (view.isOriginal)
        {
            view.isOriginal = false;
            view.originalCheckView.setImageResource(R.drawable.im_original_select_bg);
            return;
        } else
        {
            view.isOriginal = true;
            view.originalCheckView.setImageResource(R.drawable.im_original_selected);
            return;
        }
    }
}
