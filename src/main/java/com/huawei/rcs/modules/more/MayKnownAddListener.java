package com.huawei.rcs.modules.more;

import android.graphics.Bitmap;
import android.view.View;

import com.huawei.rcs.contact.Recommend;
import com.huawei.xs.widget.contacts.util.XSContactUtil;

/**
 * A {@code MayKnownAddListener} instance is used to listen user clicks on the
 * "Add" button for one entry in the "May Known" list in
 * {@link ACT_MoreMayKnown}.
 */
class MayKnownAddListener implements View.OnClickListener {
    /**
     * Keeps the entry's recommendation, number and avatar so the click can save the contact
     * without reading the list again.
     */
    MayKnownAddListener(ACT_MoreMayKnown activity, Recommend recommend,
            String number, Bitmap avatar) {
        this.activity = activity;
        this.recommend = recommend;
        this.number = number;
        this.avatar = avatar;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the contact is saved.
        activity.dialog.dismiss();
        // A null display name skips the check and is passed on as null. Only the name is trimmed,
        // so a name " 138 " matches number "138".
        String displayName = recommend.getDisplayname();
        // if displayName equal to the number, then set displayName null to save
        // with the number to contact.
        if ((displayName != null) && displayName.trim().equals(number)) {
            displayName = null;
        }
        XSContactUtil.saveContact(activity, avatar, displayName, number, 1);
    }

    final ACT_MoreMayKnown activity;
    private final Recommend recommend;
    private final String number;
    private final Bitmap avatar;
}
