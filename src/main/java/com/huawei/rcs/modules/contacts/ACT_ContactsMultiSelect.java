package com.huawei.rcs.modules.contacts;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.ArrayList;

/**
 * Base for multi-select pages that open a shared select manager page and copy its selection back
 * when that page closes.
 */
public abstract class ACT_ContactsMultiSelect extends ACT_ContactsSelectBase {
    /**
     * Tag of the page that opened the manager; its selection is the destination when the manager's
     * data is copied back.
     */
    private String pendingFragmentTag;

    /**
     * The tag is dropped from fragmentTags so back handling no longer targets it.
     * commitAllowingStateLoss lets the removal go through even after state is saved.
     */
    private void removeFragment(String tag) {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        fragmentTags.remove(tag);
        XSFragment fragment = findFragment(tag);
        ft.remove(fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Handles the event of switching to the select manager page.
     * 
     * @param tag
     *            tag of the fragment the selection comes from.
     */
    protected void enterSelectManager(String tag) {
        // Must be stored before the manager is shown, since returnManagerData reads it when the
        // manager quits.
        pendingFragmentTag = tag;
        // An existing manager fragment is reused; a new one is only created when none is found.
        FRA_SelectManagerBase fragment = (FRA_SelectManagerBase) findFragment("com.huawei.rcs.modules.contacts.CONTACTS_SELECT_MANAGER");
        if (null == fragment)
            fragment = createSelectManager();
        Bundle args = buildSelectedBundle();
        addFragment(fragment, "com.huawei.rcs.modules.contacts.CONTACTS_SELECT_MANAGER", args);
    }

    /** {@inheritDoc} */
    @Override
    public void dispatchEvent(String tag, String eventName) {
        // Handles the event of entering manager page.
        if ("com.huawei.rcs.modules.contacts.ENTER_SELECT_MANAGER".equals(eventName))
            enterSelectManager(tag);
        else if ("com.huawei.rcs.modules.contacts.QUIT_MYSELF".equals(eventName)) {
            // Data is copied before removal, because copying reads from the fragment that is about
            // to be removed.
            returnManagerData(tag);
            removeFragment(tag);
        }
    }

    /**
     * Copies the selected items back from the manager page when it closes.
     * 
     * @param tag
     *            tag of the fragment that is to close.
     */
    protected void returnManagerData(String tag) {
        // Only the manager page hands data back; other pages that quit are removed without
        // copying.
        if ("com.huawei.rcs.modules.contacts.CONTACTS_SELECT_MANAGER".equals(tag))
            copySelectionFromManager(pendingFragmentTag, tag);
    }

    protected void copySelectionFromManager(String destTag, String srcTag) {
        FRA_SelectManagerBase managerFragment = (FRA_SelectManagerBase) findFragment(srcTag);
        ArrayList contacts = managerFragment.getSelectedItems();

        FRA_ContactsMultiSelect selectFragment = (FRA_ContactsMultiSelect) findFragment(destTag);
        selectFragment.syncSelectedContacts(contacts);
        selectFragment.refreshData();
    }

    /**
     * Reads the main fragment, which must be an FRA_ContactsMultiSelect unless a subclass
     * overrides this.
     */
    protected Bundle buildSelectedBundle() {
        ArrayList selectedItems = ((FRA_ContactsMultiSelect) findFragment(getFragmentTag()))
                .getSelectedItems();
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS",
                selectedItems);
        return bundle;
    }

    /**
     * Factory of the select manager page.
     * 
     * @return FRA_SelectManagerBase the select manager page.
     */
    protected FRA_SelectManagerBase createSelectManager() {
        return new FRA_PhoneSelectManager();
    }
}
