/*
 * On click, logs at error level under the activity's log tag. It then passes the activity context
 * and its current selectedContacts to MassMessageHelper.pickContactsSelected, with the fixed
 * arguments 110 and -602.
 */
package com.huawei.rcs.modules.messaging;

import android.util.Log;
import android.view.View;

import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;

class MassChatTitleLeftClickListener implements View.OnClickListener {
    final ACT_MassMessageChat activity;

    MassChatTitleLeftClickListener(ACT_MassMessageChat activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e(this.activity.logTag, "titleLeftImage");
        MassMessageHelper.pickContactsSelected(this.activity.mContext, 110, -602, this.activity.selectedContacts);
    }
}
