/*
 * Shows the local contact list with a letter index, a search box and entry rows for new friends,
 * phone contacts and groups. Contacts come from ContactsDataManager: refreshData and onResume load
 * the full list into an adapter built on first use, and getContentState filters that list by
 * keyword through searchAndRefresh. The new friends and phone contacts rows exist twice, once in
 * the list header and once in emptyTipsContainer, so they can still be reached when the list is
 * empty. Visibility and badge changes are applied to both copies. Small listener, receiver and
 * observer classes in this package keep a reference to the fragment and call back into its
 * package-private fields and methods.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.CallDetailNavigator;
import com.huawei.rcs.modules.contacts.FRA_ContactsBase;
import com.huawei.rcs.modules.contacts.widget.XSWEntranceItem;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.XSWSlidingItemListView;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.RcsUris;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FRA_LocalContactsAll extends FRA_ContactsBase {

    /**
     * Same object as the base listView, cast in initHeaderView. It is package-private so the click
     * listener and the tab receiver can call reset on it.
     */
    XSWSlidingItemListView contactsList;
    private ADA_ContactsLocal adapter;
    private boolean searchActive;

    private TextView rightButton;

    private RelativeLayout titleLayout; // 头 布局,标题栏
    /**
     * Package-private so SearchClickListener can compare the tapped view's id with it.
     */
    View searchHead; // 头 布局, 搜索框
    /**
     * Each pair is one row in the list header plus its copy in emptyTipsContainer. Both copies get
     * the same listener and the same badge.
     */
    private XSPInfoItemView newFriendsItem, phoneContactsItem, newFriendsFooterItem, phoneContactsFooterItem;
    /**
     * Holds View.VISIBLE or View.GONE from the friends-found flag. exitSearchMode uses it to
     * restore the new friends rows without reading the config again.
     */
    private int newFriendsVisibility;
    private View newFriendsTopDivider, phoneContactsTopDivider;
    private LinearLayout emptyTipsContainer; // 无数据显示提示布局;
    private final int initialIndex = 0;
    /** Rows of the favourites section at the top of the list; the local list has none. */
    private int itemCount;
    private TextView searchHintText;
    /**
     * Read in loadArguments and used by SendMessageClickListener as the chat target; a null value
     * makes that entrance do nothing.
     */
    String servicesNumber;// 云服务号码

    /**
     * 群组、团队入口
     */
    private XSWEntranceItem groupEntrance, rcsTeamEntrance;
    /**
     * Last keyword passed to getContentState, which onResume applies again. Null or empty means
     * the full list is shown.
     */
    private String searchKeyword = null;

    private final BroadcastReceiver queryReceiver = new ContactsQueryReceiver(this);

    private final View.OnClickListener createClickListener = new EditContactClickListener(this);

    private final BroadcastReceiver tabChangedReceiver = new MainTabChangeReceiver(this);


    private final View.OnClickListener allContactsListener = new AllContactsClickListener(this);

    private final View.OnClickListener newFriendsListener = new NewFriendsClickListener(this);
    private final View.OnClickListener searchListener = new SearchClickListener(this);

    /**
     * 监听是否有新的好友出现
     */
    private final ContentObserver newFriendsObserver = new NewFriendsContentObserver(this, new Handler());

    /**
     * These unregister the two local receivers that initListeners registered and the new-friends
     * observer that initViews2 registered, so those places must stay paired.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(tabChangedReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(queryReceiver);
        context.getContentResolver().unregisterContentObserver(newFriendsObserver);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed first, then the content. An empty keyword reloads all contacts,
        // and any other keyword reruns the search through updateViewState.
        refreshNewFriendsBadge();
        applySearchState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_local_contacts;
    }

    protected boolean isSearchable() {
        return true;
    }

    @Override
    protected int getContentState(String key) {
        setSearchKeyword(key);
        // searchMode is 2 while searchActive is set and 1 otherwise. The int returned is the
        // result code from searchAndRefresh.
        return searchAndRefresh(key, searchActive ? 2 : 1);
    }

    @Override
    protected void updateSearchHint(final int count) {
        super.updateSearchHint(count);
        // getString needs the fragment attached to an activity, so the hint text is skipped while
        // it is detached.
        if (isAdded()) {
            String hint = getString(R.string.str_search_hint, count);
            searchHintText.setText(hint);
        }
    }

    /**
     * Restores the rows that enterSearchMode removed. The new friends rows take the configured
     * visibility instead of VISIBLE, so the feature flag still applies.
     */
    @Override
    protected void exitSearchMode() {
        super.exitSearchMode();
        titleLayout.setVisibility(View.VISIBLE);
        searchHead.setVisibility(View.VISIBLE);
        emptyTipsContainer.findViewById(R.id.cheat_search_bar_bottom_divide_line).setVisibility(View.VISIBLE);

        newFriendsItem.setVisibility(newFriendsVisibility);
        newFriendsFooterItem.setVisibility(newFriendsVisibility);
        newFriendsTopDivider.setVisibility(newFriendsVisibility);
        emptyTipsContainer.findViewById(R.id.contacts_new_friends_bottom_divide_line).setVisibility(
                newFriendsVisibility);

        phoneContactsItem.setVisibility(View.VISIBLE);
        phoneContactsFooterItem.setVisibility(View.VISIBLE);
        phoneContactsTopDivider.setVisibility(View.VISIBLE);
        emptyTipsContainer.findViewById(R.id.contacts_phone_contacts_bottom_divide_line).setVisibility(View.VISIBLE);

    }

    /**
     * Hides the title, the search box and both copies of the new friends and phone contacts rows
     * with their dividers, leaving only the list for results. exitSearchMode undoes each of these.
     */
    @Override
    protected void enterSearchMode() {
        super.enterSearchMode();
        titleLayout.setVisibility(View.GONE);
        searchHead.setVisibility(View.GONE);
        newFriendsItem.setVisibility(View.GONE);
        newFriendsFooterItem.setVisibility(View.GONE);
        newFriendsTopDivider.setVisibility(View.GONE);
        emptyTipsContainer.findViewById(R.id.cheat_search_bar_bottom_divide_line).setVisibility(View.GONE);
        emptyTipsContainer.findViewById(R.id.contacts_new_friends_bottom_divide_line).setVisibility(View.GONE);
        phoneContactsItem.setVisibility(View.GONE);
        phoneContactsFooterItem.setVisibility(View.GONE);
        phoneContactsTopDivider.setVisibility(View.GONE);
        emptyTipsContainer.findViewById(R.id.contacts_phone_contacts_bottom_divide_line).setVisibility(View.GONE);
    }

    @Override
    protected boolean shouldReload() {
        return true;
    }

    @Override
    protected void refreshData() {
        showContacts(loadContacts());
    }

    // 进行搜索
    private List searchContacts(final String key, final int searchMode) {
        // Returns null when the source list is null or empty; otherwise it returns a list of
        // matches that may be empty.
        final List list = ContactsDataManager.getInstance().getContactList();
        if (list == null || list.size() == 0) {
            return null;
        }

        int index = 0;
        int number = 0;
        int alias = 0;
        final List contactList = new ArrayList();

        ContactsItemInfo item = null;

        for (int i = 0; i < list.size(); i++) {

            // Highlight fields are set on the item objects taken from the data manager's list.
            item = (ContactsItemInfo) list.get(i);
            // Name and alias match without regard to case after lowercasing with Locale.US, while
            // the number is matched as given. Each indexOf yields -1 when there is no match.
            index = item.getName().toLowerCase(Locale.US).indexOf(key.toLowerCase(Locale.US));
            number = item.getNumber().indexOf(key);
            alias = item.getAlias().toLowerCase(Locale.US).indexOf(key.toLowerCase(Locale.US));// 别名

            if (index >= 0 || alias >= 0 || number >= 0) {
                // Name takes priority over number, and number over alias. For key "an" and name
                // "Dan", index is 1, so the highlight runs from 1 to 3 in the name. An alias match
                // is also flagged as in the name.
                if (index >= 0) {
                    item.setHighlightInName(true);
                    item.setHighlightStart(index);
                    item.setHighlightEnd(index + key.length());
                } else if (number >= 0) {
                    item.setHighlightInName(false);
                    item.setHighlightStart(number);
                    item.setHighlightEnd(number + key.length());
                } else {
                    item.setHighlightInName(true);
                    item.setHighlightStart(alias);
                    item.setHighlightEnd(alias + key.length());
                }
                contactList.add(item);
            }
        }
        return contactList;
    }

    /**
     * A null list leaves the adapter and views as they are. Otherwise the adapter is created on
     * first use and given the list and letterPositions, and then the index bar, hint count and
     * empty state are updated.
     */
    private void showContacts(final List list) {
        if (list != null) {
            adapter = ensureAdapter();
            adapter.setItemsWithCache(list, letterPositions);
            updateIndexBar();
            adapter.notifyDataSetChanged();
            updateSearchHint(list.size());
            updateEmptyState();
        }
    }

    @Override
    protected void loadVisiblePortraits(int startPosition, int count) {
        // Local rows show their portrait file or the default portrait, bound with the row.
    }

    protected void onSectionChanged(final int sectionIndex, final int listIndex) {
    }

    @Override
    protected void handleItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Positions below the header count belong to header rows rather than contacts, so tapping
        // them opens nothing.
        if (position >= contactsList.getHeaderViewsCount()) {
            AnalysisReporter.reportClickCount2(getActivity(), "Contact_Enter_Detail", "ContactList");
            final ContactsItemInfo info = (ContactsItemInfo) parent.getItemAtPosition(position);
            AnalysisReporter.startPageSwitch("Enter_Detail_ContactList");
            CallDetailNavigator.startContactDetail(context, info, "ContactList_Detail");
        }
    }

    @Override
    protected String getSectionLetter(final int position, final int listIndex) {
        // Adapter positions exclude the listIndex leading rows, so position 5 with listIndex 1
        // reads adapter item 4. Returns null when no item is found there.
        final ContactsItemInfo info = adapter.getItemInfo(position - listIndex);
        return info != null ? info.getSortKey() : null;
    }

    @Override
    protected boolean isFavouriteSection(final int position, final int headerViews) {
        // With two header views and itemCount 3, positions 2 to 4 fall in the favourites range.
        // While searchActive is set, no position counts as a favourite.
        final boolean selectable = position >= headerViews && position < itemCount + headerViews;
        return !searchActive && selectable;
    }

    /**
     * The lookups must run in this order: emptyTipsContainer before initHeaderView, which finds
     * the search box and the footer rows inside it, and initHeaderView before
     * initNewFriendsVisibility, which sets those rows' visibility.
     */
    @SuppressLint("InflateParams")
    @Override
    protected void initViews2(final View root, final Bundle savedInstanceState) {
        super.initViews2(root, savedInstanceState);

        titleLayout = (RelativeLayout) root.findViewById(R.id.contacts_all_title);
        rightButton = (TextView) root.findViewById(R.id.tv_right_button);
        final Drawable right = getResources().getDrawable(R.drawable.common_title_bar_create_btn_selector);
        // setCompoundDrawables uses the bounds the drawable already has, so they are set to its
        // minimum size first.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        rightButton.setCompoundDrawables(null, null, right, null);

        emptyTipsContainer = (LinearLayout) root.findViewById(R.id.empty_tips_container);
        initHeaderView();

        groupEntrance = (XSWEntranceItem) rootView.findViewById(R.id.head_group_choose);
        rcsTeamEntrance = (XSWEntranceItem) rootView.findViewById(R.id.contact_rcs_team);
        rcsTeamEntrance.setVisibility(View.GONE);

        initNewFriendsVisibility();

        // Each change to the new friends URI, or to any URI below it, refreshes the badge.
        registerNewFriendsObserver();

    }

    @Override
    protected void loadData(final Bundle data) {
        // Positions the list past the header first, then runs the one-shot new friends capability
        // query.
        scrollPastHeader();
        onDataReady();
    }

    /**
     * Uses views found in initViews2, so those must already exist. The header row and its
     * emptyTipsContainer copy share one listener each.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        rightButton.setOnClickListener(createClickListener);
        searchHead.setOnClickListener(searchListener);
        newFriendsItem.setOnClickListener(newFriendsListener);
        newFriendsFooterItem.setOnClickListener(newFriendsListener);
        phoneContactsItem.setOnClickListener(allContactsListener);
        phoneContactsFooterItem.setOnClickListener(allContactsListener);
        rcsTeamEntrance.setOnClickListener(new SendMessageClickListener(this));
        groupEntrance.setOnClickListener(new GroupClickListener(this));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(tabChangedReceiver,
                new IntentFilter("com.huawei.rcs.modules.main.ACTION_MAIN_TAB_CHANGED"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(queryReceiver,
                new IntentFilter("intent.action.QUERY_CONTACTS"));
    }

    private void onDataReady() {
        initNewFriends();
    }

    @Override
    protected void loadArguments(final Bundle savedInstanceState) {
        servicesNumber = ContactApi.getServicesNumber();
    }

    /**
     * The adapter is built once and reused. It gets the list's header count when it is created, so
     * the header must be added first, which initHeaderView does during initViews2.
     */
    private ADA_ContactsLocal ensureAdapter() {
        if (adapter != null) {
            return adapter;
        }

        final int headViews = contactsList.getHeaderViewsCount();
        adapter = new ADA_ContactsLocal(context, portraitLoader, headViews);
        contactsList.setAdapter(adapter);
        return adapter;
    }

    private void setSearchKeyword(final String keyword) {
        searchKeyword = keyword;
    }

    private int searchAndRefresh(final String key, final int searchMode) {
        final int searchResult;
        // Returns 3 for an empty key after reloading the full list, 2 when nothing matches and 1
        // when matches are shown. When nothing matches, the adapter keeps its previous rows.
        if ("".equals(key)) {
            showContacts(loadContacts());
            searchResult = 3;
        } else {
            final List temp = searchContacts(key, searchMode);
            if ((temp == null) || (temp.size() <= 0)) {
                searchResult = 2;
            } else {
                // Unlike showContacts, this path updates neither the index bar nor the search
                // hint.
                adapter.setItems(temp);
                adapter.notifyDataSetChanged();
                updateEmptyState();
                searchResult = 1;
            }
        }

        return searchResult;
    }

    protected void updateIndexBar() {
        // Letters come from contactsModel. When letterPositions exists but has no "0" entry, a
        // "search" key mapped to position 0 is added, so the index has an entry pointing at the
        // top of the list.
        letterIndex.setIconCategory(0);
        letterIndex.setLetters(contactsModel.getNames());
        if (letterPositions != null && !letterPositions.containsKey("0")) {
            letterPositions.put("search", 0);
        }
    }

    /**
     * 本地通讯录获取数据的方法
     */
    private List loadContacts() {
        // letterPositions is replaced only when contacts exist; an empty list keeps the previous
        // map.
        final List list = ContactsDataManager.getInstance().getContactList();
        if (list.size() > 0) {
            letterPositions = contactsModel.getCounts();
        }
        return list;
    }

    private void scrollPastHeader() {
        final Resources res = context.getResources();
        final int itemHeight = res.getDimensionPixelSize(R.dimen.height_contat_list_item);

        int offset;
        // Places list position 1 offset pixels below the top. With an item height of 60 px, the
        // offset is 120 when groups exist and 60 otherwise.
        if (ContactsDataManager.getInstance().hasExistingGroups()) {
            offset = 2 * itemHeight;
        } else {
            offset = itemHeight;
        }

        contactsList.setSelectionFromTop(1, offset);
    }

    private void setGroupName() {
        final Resources res = context.getResources();
        groupEntrance.setName(res.getString(R.string.str_group));
    }

    @SuppressLint("InflateParams")
    private void initHeaderView() {
        // The inflated layout is added as a list header, so getHeaderViewsCount includes it. The
        // search box and the footer copies of the rows come from emptyTipsContainer, not from this
        // header.
        final View listTitle = getActivity().getLayoutInflater().inflate(
                R.layout.main_fragment_local_contacts_title, null);
        newFriendsItem = (XSPInfoItemView) listTitle.findViewById(R.id.contacts_new_friends);
        newFriendsTopDivider = listTitle.findViewById(R.id.contacts_new_friends_top_divide_line);
        phoneContactsItem = (XSPInfoItemView) listTitle.findViewById(R.id.contacts_phone_contacts);
        phoneContactsTopDivider = listTitle.findViewById(R.id.contacts_phone_contacts_top_divide_line);
        contactsList = (XSWSlidingItemListView) listView;
        contactsList.addHeaderView(listTitle);
        searchHead = emptyTipsContainer.findViewById(R.id.head_search);
        searchHintText = (TextView) searchHead.findViewById(R.id.search_hint);
        newFriendsFooterItem = (XSPInfoItemView) emptyTipsContainer.findViewById(R.id.contacts_new_friends);
        phoneContactsFooterItem = (XSPInfoItemView) emptyTipsContainer.findViewById(R.id.contacts_phone_contacts);
    }

    private void initNewFriends() {

        // The supplement flag works as a one-shot request. When it is zero nothing happens; after
        // the capability queries it is written back to zero, so the next load skips them.
        boolean supplement = PreferenceStore.getInstance(context, "FINDNEWFRIENDS").getInt(
                "NEW_FRIENDS_SUPPLEMENT", 0) != 0;
        if (!supplement) {
            return;
        }

        final List<Phone> items = ContactsDataManager.getInstance().getFavouriteContacts();

        LogApi.d("FRA_MainContacts", "New Friends -> newFriendFirstInit, rcs phone size=" + items.size());

        for (final Phone item : items) {
            item.queryCapability(context);
        }

        PreferenceStore.getInstance(context, "FINDNEWFRIENDS").putInt("NEW_FRIENDS_SUPPLEMENT", 0);
    }

    final void refreshNewFriendsBadge() {

        final int number = PreferenceStore.getInstance(context, "FINDNEWFRIENDS").getInt(
                "NEWFRIENDSNUMBER", 0);

        LogApi.i("FRA_MainContacts", "New Friends -> FRA_LocalContactsAll refreshData number=" + number);

        // The same badge goes on both copies of the row. A count of 7 shows "7", a count of 150
        // shows the red badge with no text, and zero or less hides it.
        if (number > 0) {
            if (number >= 100) {
                final TextView newFriendsNum = newFriendsItem.getRightNum();
                newFriendsNum.setText("");
                newFriendsNum
                        .setBackground(getResources().getDrawable(R.drawable.new_friends_red_02));
                newFriendsNum.setVisibility(View.VISIBLE);

                final TextView newFriendsNum2 = newFriendsFooterItem.getRightNum();
                newFriendsNum2.setText("");
                newFriendsNum2
                        .setBackground(getResources().getDrawable(R.drawable.new_friends_red_02));
                newFriendsNum2.setVisibility(View.VISIBLE);
            } else {
                newFriendsItem.setRightNum(View.VISIBLE, "" + number);
                newFriendsFooterItem.setRightNum(View.VISIBLE, "" + number);
            }
        } else {
            newFriendsItem.setRightNum(View.GONE, "");
            newFriendsFooterItem.setRightNum(View.GONE, "");
        }
    }

    private void applySearchState() {
        // Null and empty both mean no search is in progress.
        if (searchKeyword == null || TextUtils.isEmpty(searchKeyword)) {
            refreshData();
        } else {
            updateViewState(searchKeyword);
        }
    }

    private void registerNewFriendsObserver() {
        context.getContentResolver().registerContentObserver(RcsUris.NEW_FRIEND_URI, true, newFriendsObserver);
    }

    private void updateEmptyState() {
        // Zero rows hides the list and the index bar and shows emptyTipsContainer, which holds the
        // search box and the footer copies of the entry rows.
        final int count = adapter.getCount();

        if (count > 0) {
            contactsList.setVisibility(View.VISIBLE);
            letterIndex.setVisibility(View.VISIBLE);
            emptyTipsContainer.setVisibility(View.GONE);
        } else {
            contactsList.setVisibility(View.GONE);
            letterIndex.setVisibility(View.GONE);
            emptyTipsContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏团队与群组入口
     */
    final void hideTeamEntries() {
        // Called from initNewFriendsVisibility and again by MainTabChangeReceiver whenever the
        // contacts tab is selected.
        rcsTeamEntrance.setVisibility(View.GONE);
        rcsTeamEntrance.setDividerVisibilty(View.GONE);
        groupEntrance.setVisibility(View.GONE);
    }

    protected void initNewFriendsVisibility() {
        // The new friends rows are shown only when SysApi.getDMConfig returns "1" for the
        // friends-found key. Any other value, null included, hides both copies and their dividers.
        newFriendsVisibility = "1".equals(SysApi.getDMConfig("./HuaweiExt/Common/SupportFriendsFoundFlag"))
                ? View.VISIBLE : View.GONE;
        newFriendsItem.setVisibility(newFriendsVisibility);
        newFriendsTopDivider.setVisibility(newFriendsVisibility);
        newFriendsFooterItem.setVisibility(newFriendsVisibility);
        emptyTipsContainer.findViewById(R.id.contacts_new_friends_bottom_divide_line)
                .setVisibility(newFriendsVisibility);
        setGroupName();
        hideTeamEntries();
    }
}
