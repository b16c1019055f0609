package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.widget.contacts.util.XSContactUtil;

/**
 * A {@code MayKnownInviteListener} instance is used to listen user clicks on
 * the "Invite" button for one entry in the "May Known" list in
 * {@link ACT_MoreMayKnown}.
 */
class MayKnownInviteListener implements View.OnClickListener {

    /**
     * Only the number is kept, because an invite needs no name or avatar.
     */
    MayKnownInviteListener(ACT_MoreMayKnown activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first, then the invite goes to this entry's number.
        activity.dialog.dismiss();
        XSContactUtil.inviteContact(activity, number, 2);
    }

    final ACT_MoreMayKnown activity;
    private final String number;
}
