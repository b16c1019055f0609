/*
 * Handles a tap on the call-reminder button. With several bound devices it shows the number-choice
 * menu with action code 3. With exactly one it starts the reminder for that device directly, and
 * with none it does nothing.
 */
package com.huawei.rcs.modules.assist;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class CallReminderItemClickListener implements View.OnClickListener {
    final FRA_AssistMain fragment;

    CallReminderItemClickListener(FRA_AssistMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.boundList.size() > 1) {
            if (fragment.bindMenuHolder != null) {
                fragment.bindMenuHolder.dismiss();
            }
            // The "$operation$" placeholder in the shared choose-number text is replaced by the
            // call-reminder label.
            String title = fragment.getResources().getString(R.string.str_tv_assist_choose_number).replace("$operation$", fragment.getResources().getString(R.string.str_tv_assist_call_reminder));
            fragment.bindMenuHolder.show(fragment.boundList, title, 3, fragment.noBindLayout);
        } else if (fragment.boundList.size() == 1) {
            fragment.startCallReminder((ContactsItemInfo) fragment.boundList.get(0));
        }
    }
}
