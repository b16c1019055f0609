/*
 * Lets the user pick members to add to a call. It runs the shared multi-select flow and adds two
 * things to it: stranger numbers, and a manual-entry page. The manual-entry page opens for result
 * with request code 120, and the contacts it returns are merged into the select fragment by
 * applyManualInput. When the select manager page closes, its stranger numbers and its selection
 * are copied back. A finished selection arrives as an Intent and is passed to EventDispatcher
 * under this class.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.io.Serializable;
import java.util.ArrayList;

public class ACT_AddCallMemberMultiSelect extends ACT_ContactsMultiSelect {
    /**
     * Runs only from onActivityResult for request 120 with RESULT_OK. The fragment cast relies on
     * createFragment having built an FRA_AddCallMemberMultiSelect under getFragmentTag().
     */
    private void applyManualInput(Intent intent) {
        Serializable manualInputContacts = intent
                .getSerializableExtra("com.huawei.rcs.modules.contacts.MANUAL_INPUT_CONTACT");
        FRA_AddCallMemberMultiSelect fragment = (FRA_AddCallMemberMultiSelect) findFragment(getFragmentTag());
        fragment.addManualInputContacts(manualInputContacts);
    }

    private void openManualInput() {
        // The numbers already chosen go to the manual-entry page so it knows the current
        // selection. Request code 120 must match the case in onActivityResult, or the returned
        // contacts are never applied.
        ArrayList contacts = ((FRA_AddCallMemberMultiSelect) findFragment(getFragmentTag()))
                .getSelectedNumbers();
        Intent intent = new Intent();
        intent.setClass(this, ACT_ManualInputMultiSelect.class);
        intent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", contacts);
        startActivityForResult(intent, 120);
    }

    /** {@inheritDoc} */
    @Override
    protected Bundle createArguments() {
        return getIntent().getBundleExtra(
                "com.huawei.rcs.modules.contacts.EXTRA_ADD_CALL_MEMBER_MULTI");
    }

    /** {@inheritDoc} */
    @Override
    protected void onDataChanged(Object data) {
        // Only Intent data is forwarded; any other object is ignored.
        if (data != null && data instanceof Intent)
            EventDispatcher.getInstance().dispatch(
                    ACT_AddCallMemberMultiSelect.class, this, (Intent) data);
    }

    /** {@inheritDoc} */
    @Override
    public void dispatchEvent(String tag, String eventName) {
        // super runs first so the base class handles entering and leaving the select manager
        // before this class checks for its own events.
        super.dispatchEvent(tag, eventName);
        if ("com.huawei.rcs.modules.contacts.MANUAL_INPUT".equals(eventName))
            openManualInput();
        else if ("com.huawei.rcs.modules.contacts.FINISH_ACTIVITY".equals(eventName))
            finish();
    }

    /** {@inheritDoc} */
    @Override
    protected XSFragment createFragment() {
        return new FRA_AddCallMemberMultiSelect();
    }

    /** {@inheritDoc} */
    @Override
    protected void copySelectionFromManager(String destTag, String srcTag) {
        // Overrides the base copy so the manager's stranger numbers come back along with its
        // selection. The full list is set before the selection is synced. Unlike the base version,
        // refreshData is not called here.
        FRA_AddCallMemberMultiManager manager = (FRA_AddCallMemberMultiManager) findFragment(srcTag);
        ArrayList allItems = manager.getStrangerNumbers();
        ArrayList selectedItems = manager.getSelectedItems();

        FRA_AddCallMemberMultiSelect fragment = (FRA_AddCallMemberMultiSelect) findFragment(destTag);
        fragment.setAllItems(allItems);
        fragment.syncSelectedContacts(selectedItems);
    }

    /** {@inheritDoc} */
    @Override
    protected String getFragmentTag() {
        return "com.huawei.rcs.modules.contacts.ADD_CALL_MEMBER_MULTI";
    }

    /** {@inheritDoc} */
    @Override
    protected Bundle buildSelectedBundle() {
        // The base bundle holds the selected items. Stranger numbers are added so the manager page
        // opened by enterSelectManager gets both.
        Bundle args = super.buildSelectedBundle();

        ArrayList strangers = ((FRA_AddCallMemberMultiSelect) findFragment(getFragmentTag()))
                .getStrangerNumbers();
        args.putStringArrayList("com.huawei.rcs.modules.contacts.STRANGER_NUMBER", strangers);

        return args;
    }

    /** {@inheritDoc} */
    @Override
    protected FRA_SelectManagerBase createSelectManager() {
        // The manager built here is the type that copySelectionFromManager casts to.
        return new FRA_AddCallMemberMultiManager();
    }

    /** {@inheritDoc} */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that is not RESULT_OK, or a request code other than 120, leaves the selection
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
            case 120:
                applyManualInput(data);
                break;
            default:
                break;
            }
        }
    }
}
