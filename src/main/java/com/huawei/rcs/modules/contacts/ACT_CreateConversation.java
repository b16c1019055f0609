/*
 * Picker used to start a conversation. A selection Intent either finishes this activity or is
 * dispatched through EventDispatcher under this class. Events from the fragment open the group
 * picker, open the broadcast-SMS contact selector, or push an IP SMS selection fragment on top of
 * the start-conversation fragment.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;
import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.util.AnalysisReporter;

public class ACT_CreateConversation extends ACT_ContactsMultiSelect {
    /**
     * True for the group-finish or broadcast-finish actions, or when a master activity name is
     * given that differs from this activity's local class name. Example: no action and no master
     * name gives false, so the Intent is dispatched.
     */
    private boolean shouldFinish(Intent data) {
        String action = data.getAction();
        String master = data
                .getStringExtra("com.huawei.rcs.modules.contacts.MASTER_ACTIVITY_NAME");
        return "com.huawei.rcs.modules.contacts.SELECT_GROUP_FINISH".equals(action)
                || "com.huawei.rcs.modules.contacts.BROADCAST_SMS_FINISH".equals(action)
                || (master != null && !master.equals(getLocalClassName()));
    }

    private void addIpSmsFragment() {
        Bundle args = new Bundle();
        // Reuses the fragment if it already exists under this tag, so no duplicate is built. The
        // fragment is opened with data type -602.
        FRA_ContactsIpSmsSelect fragment = (FRA_ContactsIpSmsSelect) findFragment("com.huawei.rcs.modules.contacts.IP_SINGLE_SELECT");
        if (null == fragment)
            fragment = new FRA_ContactsIpSmsSelect();
        args.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE",
                -602);
        addFragment(fragment, "com.huawei.rcs.modules.contacts.IP_SINGLE_SELECT", args);
    }

    /** {@inheritDoc} */
    @Override
    protected Bundle createArguments() {
        return getIntent().getBundleExtra(
                "com.huawei.rcs.modules.contacts.EXTRA_CREATE_CONVERSATION");
    }

    /** {@inheritDoc} */
    @Override
    protected void onDataChanged(Object data) {
        if (data != null && data instanceof Intent) {
            if (shouldFinish((Intent) data))
                finish();
            else
                EventDispatcher.getInstance().dispatch(
                        ACT_CreateConversation.class, this, (Intent) data);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void dispatchEvent(String tag, String eventName) {
        super.dispatchEvent(tag, eventName);
        if ("com.huawei.rcs.modules.contacts.SELECT_GROUP".equals(eventName)) {
            ContactActivityLauncher.startGroupSingle(this, null);
        } else if ("com.huawei.rcs.modules.contacts.BROADCAST_SMS".equals(eventName)) {
            // Page-switch timing starts before the selector opens, and the selector's onResume
            // reports it.
            AnalysisReporter.startPageSwitchSecondary("Enter_Select_MassText");
            ContactPageJumper
                    .openContactSelector(this);
        } else if ("com.huawei.rcs.modules.contacts.IP_SMS".equals(eventName))
            addIpSmsFragment();
    }

    /** {@inheritDoc} */
    @Override
    protected XSFragment createFragment() {
        return createConversationFragment();
    }

    /** {@inheritDoc} */
    @Override
    protected String getFragmentTag() {
        return "com.huawei.rcs.modules.contacts.START_CONVERSATION";
    }

    /**
     * Subclasses can override this hook to supply a different conversation fragment;
     * createFragment always goes through it.
     */
    protected FRA_ContactsSelectBase createConversationFragment() {
        return new FRA_CreateConversation();
    }
}
