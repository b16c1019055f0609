package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.io.Serializable;

/**
 * Single-select page for a member to call, opened by ACTION_ADD_CALL_MEMBER_SINGLE. The choice,
 * picked from the list or typed on the manual input page, goes out through
 * EventDispatcher.dispatch(ACT_AddCallMemberSingleSelect.class, ...) as an Intent with
 * HAD_SELECTED_SINGLE_CONTACT (a Phone or a number) and IS_MANUAL_INPUT_RESULT.
 */
public class ACT_AddCallMemberSingleSelect extends ACT_ContactsSelectBase {

    /** Request code of the manual input page. */
    private static final int REQUEST_MANUAL_INPUT = 121;

    /** {@inheritDoc} */
    @Override
    protected Bundle createArguments() {
        Bundle args = getIntent().getBundleExtra(
                "com.huawei.rcs.modules.contacts.EXTRA_ADD_CALL_MEMBER_SINGLE");
        return args != null ? args : new Bundle();
    }

    /** {@inheritDoc} */
    @Override
    protected XSFragment createFragment() {
        return new FRA_AddCallMemberSingleSelect();
    }

    /** {@inheritDoc} */
    @Override
    protected String getFragmentTag() {
        return "com.huawei.rcs.modules.contacts.ADD_CALL_MEMBER_SINGLE";
    }

    /** {@inheritDoc} */
    @Override
    protected void onDataChanged(Object data) {
        if (data instanceof Intent) {
            EventDispatcher.getInstance().dispatch(ACT_AddCallMemberSingleSelect.class, this,
                    (Intent) data);
            finish();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void dispatchEvent(String tag, String eventName) {
        if ("com.huawei.rcs.modules.contacts.MANUAL_INPUT".equals(eventName)) {
            Intent intent = new Intent(this, ACT_ManualInputSingleSelect.class);
            intent.putStringArrayListExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS",
                    createArguments().getStringArrayList("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS"));
            startActivityForResult(intent, REQUEST_MANUAL_INPUT);
        }
    }

    /**
     * The manual input page returns a matched contact or the typed number; the call page takes a
     * number, so a contact is passed on as its number.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_MANUAL_INPUT == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            Serializable contact = data.getSerializableExtra(
                    "com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_CONTACT");
            if (contact instanceof ContactsItemInfo) {
                contact = ((ContactsItemInfo) contact).getNumbers();
            }
            Intent result = new Intent();
            result.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_CONTACT", contact);
            result.putExtra("com.huawei.rcs.modules.contacts.IS_MANUAL_INPUT_RESULT", true);
            EventDispatcher.getInstance().dispatch(ACT_AddCallMemberSingleSelect.class, this, result);
            finish();
        }
    }
}
