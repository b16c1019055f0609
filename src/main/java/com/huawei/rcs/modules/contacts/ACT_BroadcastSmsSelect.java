/*
 * Lets the user pick recipients for a broadcast SMS, and sends the result to one of two places.
 * Where it goes depends on selectFrom, which createArguments reads from the launch bundle. With 9,
 * the selection Intent opens the mass-message chat. With 10, the Intent is returned as the
 * activity result with the group-manager flag set to 1, while a FINISH_ACTIVITY event returns flag
 * 0. Page-switch time is reported on each resume.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.rcs.modules.messaging.ACT_MassMessageChat;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.util.AnalysisReporter;

public class ACT_BroadcastSmsSelect extends ACT_ContactsMultiSelect {
    /**
     * Set only in createArguments. Only the values 9 and 10 change what happens to a selection.
     */
    private int selectFrom;

    private void setGroupResult(Intent data) {
        data.putExtra("com.huawei.rcs.modules.contacts.CONTACTS_GROUPS_MANAGER",
                1);
        setResult(Activity.RESULT_OK, data);
    }

    private void openMassMessage(Intent data) {
        // Reuses the selection Intent and only changes its target class, so its extras reach the
        // chat page.
        data.setClass(this, ACT_MassMessageChat.class);
        startActivity(data);
    }

    private void finishWithResult() {
        // Only when opened with 10 does the caller get a result here: RESULT_OK with flag 0,
        // compared with the flag 1 that setGroupResult sends.
        if (10 == selectFrom) {
            Intent data = new Intent();
            data.putExtra("com.huawei.rcs.modules.contacts.CONTACTS_GROUPS_MANAGER",
                    0);
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }

    /** {@inheritDoc} */
    @Override
    protected Bundle createArguments() {
        Bundle args = getIntent().getBundleExtra(
                "com.huawei.rcs.modules.contacts.EXTRA_BROADCAST_SMS");
        // A missing key reads as 0, which matches neither 9 nor 10.
        selectFrom = args.getInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE");
        return args;
    }

    /** {@inheritDoc} */
    @Override
    protected void onDataChanged(Object data) {
        if (data != null && data instanceof Intent) {
            if (9 == selectFrom)
                openMassMessage((Intent) data);
            else if (10 == selectFrom)
                setGroupResult((Intent) data);
            // Finishes for every Intent, including when selectFrom is neither 9 nor 10.
            finish();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void dispatchEvent(String tag, String eventName) {
        super.dispatchEvent(tag, eventName);
        if ("com.huawei.rcs.modules.contacts.FINISH_ACTIVITY".equals(eventName))
            finishWithResult();
    }

    /** {@inheritDoc} */
    @Override
    protected XSFragment createFragment() {
        return new FRA_BroadcastSmsSelect();
    }

    /** {@inheritDoc} */
    @Override
    protected String getFragmentTag() {
        return "com.huawei.rcs.modules.contacts.BROADCAST_SMS_SELECT";
    }

    /** {@inheritDoc} */
    @Override
    protected void onResume() {
        super.onResume();
        AnalysisReporter.reportPageSwitchTime(this);
    }
}
