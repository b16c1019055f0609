/*
 * Shows the contacts tab: a list of contact summaries with entrance items, a letter index, a title
 * bar and a view for no contacts or no permission, and handles search over it. The isRcsContacts
 * flag chooses the data source: either the presence list with the model's third letter tables, or
 * the model's entries with its second tables. refreshData loads the chosen list, which also sets
 * letterPositions. refreshSummary then passes the list and positions to the summary adapter,
 * created on first use, and updates the letters, search hint and empty views. Search goes through
 * getContentState, which queries ContactApi and returns a state code. A local receiver for
 * main-tab changes is registered in initListeners and unregistered in onDestroy.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.CallDetailNavigator;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.contacts.FRA_ContactsBase;
import com.huawei.rcs.modules.contacts.adapter.ADA_ContactsSummary;
import com.huawei.rcs.modules.contacts.adapter.SelectionCallback;
import com.huawei.rcs.modules.contacts.widget.XSWEntranceItem;
import com.huawei.rcs.modules.messaging.ACT_MessagingChat;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.XSWSlidingItemListView;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import java.util.List;

/**
 * contacts tab fragment.
 *
 */
public class FRA_ContactsAll_Contacts extends FRA_ContactsBase {

    /** all contact list. */
    XSWSlidingItemListView contactListView;

    /** Title bar. */
    private XSPTitlebarView titleBar;

    /** Contact summary item actions. */
    private final SelectionCallback summaryListener = new ContactsAllChoiceListener(this);

    /** Title bar click event handler. */
    private final TitleBarClickListener titleBarListener  = new ContactsAllTitleBarListener(this);

    /** The receiver is notified when the main tab changes. */
    private final BroadcastReceiver tabChangedReceiver = new ContactsTabReceiver(this);

    /** Indicate RCS contact tab or mobile contacts tab. */
    private boolean isRcsContacts;

    /** There are RCS users would be shown in this item. */
    private XSWEntranceItem rcsTeamEntrance;

    /** The item of group chat. */
    private XSWEntranceItem groupEntrance;

    /** The service number. */
    String servicesNumber;

    /** Whether the secretary entrance is hidden. */
    private boolean hideSecretary;

    /** Summary adapter. */
    private ADA_ContactsSummary summaryAdapter;

    /** No contact or no permission Linearlayout. */
    private LinearLayout noContactView;

    /** Textview is used to show no contact. */
    TextView noContactText;

    /** Textview is used to show no permission. */
    TextView noPermissionText;

    /** Rows of the favourites section at the top of the list; the mobile list has none. */
    private int pageSize;

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // Loading here only positions the list; it does not fetch contacts.
        scrollToFirstItem();
    }

    @Override
    protected void initListeners() {
        // The title bar, entrance items and empty view are assigned in initViews2, so that method
        // must have run before this one.
        super.initListeners();
        titleBar.setOnTitleBarClickEvent(titleBarListener);
        rcsTeamEntrance.setOnClickListener(new ContactsAllChatClickListener(this));
        groupEntrance.setOnClickListener(new ContactsAllAddClickListener(this));
        noContactView.setOnClickListener(new ContactsAllReloadClickListener(this));

        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
        // Paired with the unregister in onDestroy; LocalBroadcastManager only delivers broadcasts
        // sent inside this app's process.
        lbm.registerReceiver(tabChangedReceiver, new IntentFilter("com.huawei.rcs.modules.main.ACTION_MAIN_TAB_CHANGED"));
    }

    @Override
    protected void loadArguments(Bundle savedInstanceState) {
        this.servicesNumber = ContactApi.getServicesNumber();
    }

    @Override
    protected void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);

        titleBar = (XSPTitlebarView)view.findViewById(R.id.phone_contacts_title);
        // listView is an inherited field, so it is read only after the super call above.
        contactListView = (XSWSlidingItemListView)listView;
        groupEntrance = (XSWEntranceItem)rootView.findViewById(R.id.head_group_choose);
        rcsTeamEntrance = (XSWEntranceItem)rootView.findViewById(R.id.contact_rcs_team);
        rcsTeamEntrance.setVisibility(View.VISIBLE);
        noContactView = (LinearLayout)view.findViewById(R.id.no_contact_or_no_permission_view);
        noContactText = (TextView)view.findViewById(R.id.show_no_contact_tv);
        noPermissionText = (TextView)view.findViewById(R.id.show_no_permission_tv);
        // initState sets the title and visibility of the entrance items, so it must run after they
        // are found above.
        initState();
    }

    /**
     * Update the visibility of the entrance items.
     */
    final void updateEntranceVisibility() {
        boolean hasChat = ContactsDataManager.getInstance().hasExistingGroups();

        // The RCS entrance shows unless the secretary is hidden, its divider shows only when it is
        // visible and groups exist, and the group entrance shows only when groups exist; for
        // example, hideSecretary false with no groups gives a visible RCS entrance with no divider
        // and a hidden group entrance.
        int rcsUsers = hideSecretary ? View.GONE : View.VISIBLE;
        int rcsDiv = (hideSecretary || !hasChat) ? View.GONE : View.VISIBLE;
        int group = hasChat ? View.VISIBLE : View.GONE;

        rcsTeamEntrance.setVisibility(rcsUsers);
        rcsTeamEntrance.setDividerVisibilty(rcsDiv);
        groupEntrance.setVisibility(group);
    }

    /**
     * set entrance state.
     */
    protected void initState() {
        // Only the property value "0", in any letter case, hides the secretary; any other value,
        // or null, keeps it shown.
        hideSecretary = "0".equalsIgnoreCase(UTIL_Customize.getProperty("show_secretary"));
        updateGroupTitle();
        updateEntranceVisibility();
    }

    /**
     * Update entrance item title.
     */
    private void updateGroupTitle() {
        Resources res = context.getResources();
        groupEntrance.setName(res.getString(R.string.str_group));
    }

    /**
     * Load mobile contacts.
     */
    final void loadMobileContacts() {
        ContactsDataManager.getInstance().loadMobileContacts();
    }

    /**
     * Handles a slide action on a contact: 0 audio call, 1 video call, 2 chat.
     *
     * @param number the contact number
     * @param action the action
     */
    void handleSlideAction(String number, int action) {
        // Any action other than 0, 1 or 2 is ignored; cases 0 and 1 differ only in the report
        // label and the second CallEntity argument.
        switch (action) {
            case 0:
                AnalysisReporter.reportClickCount2(getActivity(), "Call_CreateAudio", "ContactList_SlideLeft");
                CallLauncher.launchCall(context, new CallEntity(number, 101));
                break;
            case 1:
                AnalysisReporter.reportClickCount2(getActivity(), "Call_CreateVideo", "ContactList_SlideLeft");
                CallLauncher.launchCall(context, new CallEntity(number, 102));
                break;
            case 2:
                AnalysisReporter.startPageSwitch("Enter_IM_ContactList");
                AnalysisReporter.reportClickCount2(getActivity(), "IM_Enter_SingleChat", "ContactList_SlideLeft");
                ACT_MessagingChat.startChat(context, number);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isFavouriteSection(int position, int offset) {
        // Always false for the RCS list; for the mobile list, a position counts when it lies in
        // [offset, offset + pageSize), so offset 2 and pageSize 3 give positions 2, 3 and 4.
        boolean ready = (position >= offset && position < offset + pageSize);
        return (isRcsContacts ? false : ready);
    }

    @Override
    protected void loadVisiblePortraits(int firstVisible, int visibleCount) {
        // Asks the loader for the portrait at each visible position; the returned bitmaps are
        // discarded here.
        for (int i = firstVisible; i < firstVisible + visibleCount; i++) {
            ContactSummary summary = summaryAdapter.getSummary(i);
            portraitLoader.getPortrait(summary);
        }
    }

    @Override
    protected String getSectionLetter(int position, int firstVisible) {
        // The list position is shifted by firstVisible to get an adapter index, so position 5 with
        // firstVisible 2 reads summary 3; a missing summary gives null instead of a letter.
        ContactSummary summary = summaryAdapter.getSummary(position - firstVisible);
        return (summary != null ? summary.getSortkey() : null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_contacts_bak;
    }

    /**
     * All contact summary list item was clicked.
     */
    @Override
    protected void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        int headerViewsCount = contactListView.getHeaderViewsCount();
        // Header rows have no contact summary, so clicks on them are ignored.
        if (position < headerViewsCount) {
            return;
        }
        AnalysisReporter.reportClickCount2(getActivity(), "Contact_Enter_Detail", "ContactList");
        // getItemAtPosition takes the raw list position, so the header count does not need to be
        // subtracted.
        ContactSummary summary = (ContactSummary)parent.getItemAtPosition(position);
        AnalysisReporter.startPageSwitch("Enter_Detail_ContactList");
        long contactId = summary.getContactId();
        CallDetailNavigator.startCallLogDetailForChat(context, contactId, "ContactList_Detail");
    }

    /**
     * Show the list and the index only when there are contacts.
     *
     * @param contacts the contact list
     */
    public void updateEmptyState(List contacts) {
        // A null or empty list hides both the list and the letter index.
        if (contacts != null && contacts.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            letterIndex.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
            letterIndex.setVisibility(View.GONE);
        }
    }

    @Override
    protected void exitSearchMode() {
        // The title bar is shown before the base class leaves search mode; enterSearchMode hides
        // it before entering, in the same order.
        titleBar.setVisibility(View.VISIBLE);
        super.exitSearchMode();
    }

    @Override
    protected void enterSearchMode() {
        titleBar.setVisibility(View.GONE);
        super.enterSearchMode();

        AnalysisReporter.reportPageSwitchTime(getActivity());
    }

    @Override
    public void onDestroy() {
        // Removes the receiver added in initListeners before the base teardown runs.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        lbm.unregisterReceiver(tabChangedReceiver);
        super.onDestroy();
    }

    @Override
    protected boolean shouldReload() {
        // Always reports that a reload is needed.
        return true;
    }

    @Override
    protected void refreshData() {
        // loadContactList must run first because it also sets letterPositions, which
        // refreshSummary passes to the adapter.
        List contacts = loadContactList();
        refreshSummary(contacts);
    }

    /**
     * Refresh Contacts Summary list and indexes.
     *
     * @param contacts the contact list to display
     */
    private void refreshSummary(List contacts) {

        ADA_ContactsSummary adapter = getSummaryAdapter();
        adapter.setSearchResults(contacts, letterPositions);
        adapter.notifyDataSetChanged();

        updateLetters();
        // A null list counts as zero contacts for both the search hint and the empty view.
        updateSearchHint(contacts == null ? 0 : contacts.size());
        showNoContactView(contacts == null || contacts.size() <= 0);
        updateEmptyState(contacts);
    }

    /**
     * The adapter is created on first use.
     *
     * @return The summary adapter
     */
    private ADA_ContactsSummary getSummaryAdapter() {
        if (summaryAdapter != null) {
            return summaryAdapter;
        }

        // The header count is read only once, here, and given to the adapter as its first visible
        // position, so headers must already be added when the adapter is first created.
        int firstVisible = contactListView.getHeaderViewsCount();
        summaryAdapter = new ADA_ContactsSummary(context, portraitLoader, firstVisible);
        summaryAdapter.setListener(summaryListener);

        // The adapter is set on the list only when it is created; later refreshes reuse it.
        contactListView.setAdapter(summaryAdapter);
        return summaryAdapter;
    }

    /**
     * Load contact list with Types.
     *
     * @return The summary list with Type
     */
    private List loadContactList() {
        List contacts;

        // Besides returning the list, this sets the shared letterPositions map to the counts table
        // that matches the same source.
        if (isRcsContacts) {
            contacts = ContactsDataManager.getInstance().getPresenceList();
            letterPositions = contactsModel.getThirdCounts();
        } else {
            contacts = contactsModel.getEntries();
            letterPositions = contactsModel.getSecondCounts();
        }
        return contacts;
    }

    /**
     * Set letter list for FastSearchView.
     */
    protected void updateLetters() {
        letterIndex.setIconCategory(0);
        if (isRcsContacts) {
            letterIndex.setLetters(contactsModel.getThirdNames());
        } else {
            letterIndex.setLetters(contactsModel.getSecondNames());
        }

        // If the map has no "0" key, it gets an extra "search" entry mapped to 0; for example,
        // {A=0, B=4} gains search=0. A null map is left alone.
        if (letterPositions != null && (!letterPositions.containsKey("0"))) {
            letterPositions.put("search", 0);
        }
    }

    /**
     * Show view when mobile contacts permission is not been provide.
     *
     * @param bo the flag
     */
    private void showNoContactView(boolean bo) {
        // The no-contact text and the no-permission text are shown together, since an empty list
        // alone does not tell the two cases apart.
        if (bo) {
            noContactView.setVisibility(View.VISIBLE);
            noContactText.setText(R.string.str_no_mobile_contact);
            noPermissionText.setVisibility(View.VISIBLE);
            noPermissionText.setText(R.string.str_no_read_contact_permission);
        } else {
            noContactView.setVisibility(View.GONE);
        }
    }

    protected boolean isSearchEnabled() {
        return true;
    }

    /**
     * Scroll list to first data item.
     */
    private void scrollToFirstItem() {
        // Places list position 1 one item height below the top, or two item heights when groups
        // exist; for example, a 60 px item with groups gives 120 px.
        int heightContactListItem = context.getResources().getDimensionPixelSize(R.dimen.height_contat_list_item);
        boolean groupExist = ContactsDataManager.getInstance().hasExistingGroups();
        int currentHeight = groupExist ? heightContactListItem * 2 : heightContactListItem;
        contactListView.setSelectionFromTop(1, currentHeight);
    }

    @Override
    protected int getContentState(String keyword) {
        // Type 2 searches the RCS contacts and type 1 searches the mobile contacts.
        return searchContacts(keyword, (isRcsContacts ? 2 : 1));
    }

    /**
     * Search contacts action.
     *
     * @param keyword the keyword to search
     * @param type the type of contact to search
     * @return 1 if contacts matched, 2 if none matched, 3 if the keyword was empty
     */
    private int searchContacts(String keyword, int type) {
        int state;

        // An empty keyword restores the full list and returns 3; a null keyword is not equal to ""
        // and goes to the search branch.
        if ("".equals(keyword)) {
            refreshSummary(loadContactList());
            state = 3;
        } else {
            // The timing is used only for the two debug log lines.
            long start = System.currentTimeMillis();
            LogApi.d("FRA_MainContacts", "start search time==" + start);
            List contacts = ContactApi.searchContact(keyword, type);
            long end = System.currentTimeMillis();
            long cost = end - start;
            LogApi.d("FRA_MainContacts", "end search cost time==" + cost);

            // On hits, the adapter gets the results without letter positions and the method
            // returns 1; with no hits it returns 2 and the adapter keeps its previous rows.
            if (contacts != null && contacts.size() > 0) {
                summaryAdapter.setSummaries(contacts);
                summaryAdapter.notifyDataSetChanged();
                updateEmptyState(contacts);
                state = 1;
            } else {
                state = 2;
            }
        }
        return state;
    }

}
