/*
 * Picks forward targets across several pages: a recent list (the main fragment), a contacts page,
 * a group multi-select page and a select manager. The activity holds shared state:
 * selectedContacts, selectedGroups and selectedCount. It pulls this state from whichever page is
 * current and pushes it into the next page or back into the page that opened the manager.
 * selectType and limitNum come from the launch bundle and go to each sub-page together with the
 * current count. SELECT_COMPLETED collects from the page that raised it and returns both lists as
 * a RESULT_OK result.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.io.Serializable;
import java.util.List;

public class ACT_ForwardSelect extends ACT_ContactsMultiSelect {
    /**
     * Read in createArguments and passed unchanged to every sub-page by buildCommonArgs.
     */
    protected int selectType;
    protected int limitNum;

    /**
     * Stays null until a page supplies groups. Callers must allow for null.
     */
    private List selectedGroups;

    private List selectedContacts;
    /**
     * Equal to the number of groups plus the number of contacts, but only as of the last
     * countSelected call. It goes stale until that method runs again.
     */
    private int selectedCount;

    /**
     * Which lists are read depends on the tag. The recent page gives both lists. The contacts page
     * gives contacts only, leaving groups as they were. The group page gives groups and also reads
     * contacts from the contacts page. The manager gives both. An unknown tag changes nothing.
     */
    private void collectSelection(String tag) {
        XSFragment fragment = findFragment(tag);
        if ("com.huawei.rcs.modules.contacts.FORWARD_RECENT".equals(tag)) {
            selectedContacts = ((FRA_ForwardRecentSelect) fragment)
                    .getSelectedContactInfos();
            selectedGroups = ((FRA_ForwardRecentSelect) fragment)
                    .getSelectedGroups();
        } else if ("com.huawei.rcs.modules.contacts.FORWARD_CONTACTS".equals(tag)) {
            selectedContacts = ((FRA_ForwardContactsSelect) fragment).getSelectedItems();
        } else if ("com.huawei.rcs.modules.contacts.GROUP_MULTI_SELECT".equals(tag)) {
            FRA_ForwardContactsSelect contactsFragment = (FRA_ForwardContactsSelect) findFragment("com.huawei.rcs.modules.contacts.FORWARD_CONTACTS");
            selectedContacts = contactsFragment.getSelectedItems();
            selectedGroups = ((FRA_GroupMultiSelect) fragment)
                    .getSelectedItems();
        } else if ("com.huawei.rcs.modules.contacts.CONTACTS_SELECT_MANAGER".equals(tag)) {
            selectedContacts = ((FRA_ForwardSelectManager) fragment)
                    .getSelectedItems();
            selectedGroups = ((FRA_ForwardSelectManager) fragment)
                    .getSelectedGroups();
        }
    }

    /**
     * <B>Description: finish with selections.</B><br>
     * 
     * @param fragmentTag
     *            the tag of current fragment.
     */
    private void finishWithSelection(String fragmentTag) {
        // Uses the tag of the page that raised the event, so the lists reflect that page's picks.
        collectSelection(fragmentTag);

        Intent intent = new Intent();
        intent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS",
                (Serializable) selectedContacts);
        intent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS",
                (Serializable) selectedGroups);
        setResultAndFinish(intent);
    }

    private void countSelected() {
        // Null counts as 0. Example: 2 groups and null contacts give 2; adding 3 contacts gives 5.
        selectedCount = selectedGroups == null ? 0 : selectedGroups.size();
        selectedCount += (selectedContacts != null) ? selectedContacts.size()
                : 0;
    }

    private void addContactsFragment() {
        // Reuses an existing contacts page so its state survives being opened again.
        FRA_ForwardContactsSelect contactsSelect = (FRA_ForwardContactsSelect) findFragment("com.huawei.rcs.modules.contacts.FORWARD_CONTACTS");
        if (null == contactsSelect)
            contactsSelect = new FRA_ForwardContactsSelect();

        // The count goes in as it stands, so the caller must refresh it first, as SELECT_CONTACTS
        // does with pullFromRecent.
        Bundle bundle = buildCommonArgs();
        bundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS",
                (Serializable) selectedContacts);
        bundle.putString("com.huawei.rcs.modules.contacts.EXTRA_TITLE_NAME", getPageTitle());

        addFragment(contactsSelect, "com.huawei.rcs.modules.contacts.FORWARD_CONTACTS", bundle);
    }

    private void addGroupFragment() {
        // Reuses an existing group page instead of building a second one.
        FRA_GroupMultiSelect groupMultiSelect = (FRA_GroupMultiSelect) findFragment("com.huawei.rcs.modules.contacts.GROUP_MULTI_SELECT");
        if (null == groupMultiSelect)
            groupMultiSelect = new FRA_GroupMultiSelect();

        Bundle bundle = buildCommonArgs();
        bundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS",
                (Serializable) selectedGroups);

        addFragment(groupMultiSelect, "com.huawei.rcs.modules.contacts.GROUP_MULTI_SELECT",
                bundle);
    }

    private Bundle buildCommonArgs() {
        Bundle bundle = new Bundle();
        // Every sub-page gets the same type, limit and already-selected count.
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", selectType);
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", limitNum);
        bundle.putInt("com.huawei.rcs.modules.contacts.HAD_SELECTED_AMOUNT", selectedCount);

        return bundle;
    }

    private void updateContactsCount() {
        FRA_ForwardContactsSelect contactsFragment = (FRA_ForwardContactsSelect) findFragment("com.huawei.rcs.modules.contacts.FORWARD_CONTACTS");
        // Called after pullGroupsAndContacts so the contacts page shows the total that includes
        // groups.
        contactsFragment.setHadSelectedAmount(selectedCount);
    }

    private void pullContacts() {
        // Needs the contacts page to exist, because the found fragment is used without a null
        // check.
        FRA_ForwardContactsSelect fragment = (FRA_ForwardContactsSelect) findFragment("com.huawei.rcs.modules.contacts.FORWARD_CONTACTS");
        selectedContacts = fragment.getSelectedItems();
        countSelected();
    }

    private void pullGroupsAndContacts() {
        FRA_GroupMultiSelect groupsFragment = (FRA_GroupMultiSelect) findFragment("com.huawei.rcs.modules.contacts.GROUP_MULTI_SELECT");
        // Both pages must exist. Contacts are read again because the group page does not return
        // them.
        selectedGroups = groupsFragment.getSelectedItems();

        FRA_ForwardContactsSelect contactsFragment = (FRA_ForwardContactsSelect) findFragment("com.huawei.rcs.modules.contacts.FORWARD_CONTACTS");
        selectedContacts = contactsFragment.getSelectedItems();
        countSelected();
    }

    private void pullFromRecent() {
        // The recent page is the main fragment, found under getFragmentTag().
        FRA_ForwardRecentSelect recent = (FRA_ForwardRecentSelect) findFragment(getFragmentTag());
        selectedGroups = recent.getSelectedGroups();
        selectedContacts = recent.getSelectedContactInfos();
        countSelected();
    }

    private void pushToRecent() {
        FRA_ForwardRecentSelect recent = (FRA_ForwardRecentSelect) findFragment(getFragmentTag());
        // Writes the shared lists back so the recent page matches picks made on other pages.
        recent.setSelectedItems(selectedGroups, selectedContacts);
    }

    /** {@inheritDoc} */
    @Override
    protected Bundle createArguments() {
        Bundle args = getIntent().getBundleExtra(
                "com.huawei.rcs.modules.contacts.EXTRA_FORWARD");
        // Missing keys read as 0.
        selectType = args.getInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE");
        limitNum = args.getInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM");
        // The main page gets the same title as the pages opened later.
        args.putString("com.huawei.rcs.modules.contacts.EXTRA_TITLE_NAME", getPageTitle());
        return args;
    }

    /**
     * Subclasses can override this to change how the chosen lists are returned.
     */
    protected void setResultAndFinish(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    /** {@inheritDoc} */
    @Override
    protected void onDataChanged(Object data) {
        // Do nothing.
    }

    /** {@inheritDoc} */
    @Override
    protected void enterSelectManager(String tag) {
        // Collects before super so buildSelectedBundle, overridden here, gives the manager the
        // current page's picks.
        collectSelection(tag);
        super.enterSelectManager(tag);
    }

    /** {@inheritDoc} */
    @Override
    public void dispatchEvent(String tag, String eventName) {
        // super handles entering and leaving the manager first. This method then handles the
        // forward-specific events.
        super.dispatchEvent(tag, eventName);

        if ("com.huawei.rcs.modules.contacts.SELECT_CONTACTS".equals(eventName)) {
            // Refreshes the lists and count from the recent page, because addContactsFragment
            // passes them on as they are.
            pullFromRecent();
            addContactsFragment();
        } else if ("com.huawei.rcs.modules.contacts.SELECT_GROUP".equals(eventName)) {
            // Picks made on the contacts page are pulled so the groups page gets the current count.
            if ("com.huawei.rcs.modules.contacts.FORWARD_CONTACTS".equals(tag))
                pullContacts();
            // When the event comes from a page other than contacts, the count last computed is
            // what gets passed.
            addGroupFragment();
        } else if ("com.huawei.rcs.modules.contacts.SELECT_COMPLETED".equals(eventName))
            finishWithSelection(tag);
    }

    /** {@inheritDoc} */
    @Override
    protected XSFragment createFragment() {
        return new FRA_ForwardRecentSelect();
    }

    /** {@inheritDoc} */
    @Override
    protected void returnManagerData(String tag) {
        // Runs when a page quits. A closing contacts page pushes its picks into the recent page. A
        // closing group page updates the contacts page's count.
        super.returnManagerData(tag);
        if ("com.huawei.rcs.modules.contacts.FORWARD_CONTACTS".equals(tag)) {
            pullContacts();
            pushToRecent();
        } else if ("com.huawei.rcs.modules.contacts.GROUP_MULTI_SELECT".equals(tag)) {
            pullGroupsAndContacts();
            updateContactsCount();
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void copySelectionFromManager(String destTag, String srcTag) {
        // The source is the manager. Example: a manager opened from the contacts page returns its
        // lists, the count is recomputed, and setForwardContacts gets both.
        collectSelection(srcTag);
        if ("com.huawei.rcs.modules.contacts.FORWARD_RECENT".equals(destTag)) {
            pushToRecent();
        } else if ("com.huawei.rcs.modules.contacts.FORWARD_CONTACTS".equals(destTag)) {
            FRA_ForwardContactsSelect fragment = (FRA_ForwardContactsSelect) findFragment("com.huawei.rcs.modules.contacts.FORWARD_CONTACTS");
            countSelected();
            fragment.setForwardContacts(selectedContacts, selectedCount);
        } else if ("com.huawei.rcs.modules.contacts.GROUP_MULTI_SELECT".equals(destTag)) {
            FRA_GroupMultiSelect fragment = (FRA_GroupMultiSelect) findFragment("com.huawei.rcs.modules.contacts.GROUP_MULTI_SELECT");
            countSelected();
            fragment.setHadSelected(selectedGroups, selectedCount);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String getFragmentTag() {
        return "com.huawei.rcs.modules.contacts.FORWARD_RECENT";
    }

    /** {@inheritDoc} */
    @Override
    protected Bundle buildSelectedBundle() {
        // Built from the activity's own state, which enterSelectManager has just refreshed through
        // collectSelection.
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS",
                (Serializable) selectedContacts);
        bundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS",
                (Serializable) selectedGroups);
        return bundle;
    }

    /** {@inheritDoc} */
    @Override
    protected FRA_SelectManagerBase createSelectManager() {
        return new FRA_ForwardSelectManager();
    }

    /**
     * <B>Description: the title of the next page.</B><br>
     * 
     * @return next page title.
     */
    protected String getPageTitle() {
        // Used both for the main page arguments and for the contacts page title.
        return getString(R.string.str_contact_page_title_transmit_to);
    }
}
