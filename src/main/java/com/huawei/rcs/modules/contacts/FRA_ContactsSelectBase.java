/*
 * Base for contact pickers: finds the title bar, tips bar and search header, fills the list and
 * filters it by keyword. initViews2 finds the views first, then calls the subclass's
 * configureListView and setupHeaderItems. refreshData creates the adapter once through
 * createAdapter, takes a list from copyContactList (a typed list chosen by selectDataType, else
 * the pending queue), passes it to onSelectionChanged so subclasses can set checks, and then
 * pushes it into the adapter and updates the letter index, hint and empty view. getContentState
 * serves search: an empty keyword reloads everything, and otherwise searchContacts scans the
 * pending queue and marks the match offsets on each matching item.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.contacts.adapter.ADA_PhoneBase;
import com.huawei.rcs.modules.contacts.biz.ContactResolveListener;
import com.huawei.rcs.modules.contacts.biz.ContactUtils;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.service.ContactsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class FRA_ContactsSelectBase extends FRA_ContactsBase implements TitleBarClickListener {
    /**
     * Host activity, assigned in initViews2; getNetworkStatus casts it to ACT_Base.
     */
    protected Activity activity;
    protected ADA_PhoneBase contactAdapter;
    protected LinearLayout emptyTipsLayout;
    protected View headSearch;
    protected XSPTitlebarView titleBar;
    protected XSWTipsBarView tipsBar;
    /**
     * 1 selects the phone list, 2 the mobile list and -602 all entries with favourites first; any
     * other value falls back to the pending queue.
     */
    protected int selectDataType;

    protected TextView searchHint;
    /**
     * Receives dispatchAction events; while null, actions are dropped.
     */
    protected ContactResolveListener selectCallback;

    /**
     * The search header and its hint sit inside the empty-tips layout, so the lookups chain;
     * headSearch must be set before initListeners uses it.
     */
    private void initHeaderViews(View root) {
        emptyTipsLayout = (LinearLayout) root.findViewById(R.id.empty_tips_layout);
        headSearch = emptyTipsLayout.findViewById(R.id.head_search);
        searchHint = (TextView) headSearch.findViewById(R.id.search_hint);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // titleBar and headSearch come from initViews2, which has to run before this.
        titleBar.setOnTitleBarClickEvent(this);
        headSearch.setOnClickListener(headSearchClickListener);
    }

    /**
     * Field initialisers run before any method call, so this is non-null when initListeners runs.
     */
    private final View.OnClickListener headSearchClickListener = new SearchHeadClickListener(this);

    /**
     * Copies the result into a new list and calls onSelectionChanged before setItems, so the
     * checks are set before the adapter redraws.
     */
    private void applySearchResult(List result) {
        List<ContactsItemInfo> searchResult = new ArrayList<ContactsItemInfo>();
        searchResult.addAll(result);
        onSelectionChanged(searchResult);
        contactAdapter.setItems(searchResult);
        contactAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Returns null for a missing or empty queue, which getContentState reports as no match. An
     * item matches when its phone number contains the keyword ignoring case, or its numbers field
     * contains it exactly; the queue's own items are updated in place.
     */
    private List searchContacts(String keyword) {
        List searchResult = new ArrayList();
        if (ContactsManager.getInstance().getPendingQueue() == null || ContactsManager.getInstance().getPendingQueue().size() == 0) {
            return null;
        }
        for (int index = 0; index < ContactsManager.getInstance().getPendingQueue().size(); index++) {
            if (ContactsManager.getInstance().getPendingQueue().get(index).getPhoneNumber().toLowerCase().contains(keyword.toLowerCase())
                    || ContactsManager.getInstance().getPendingQueue().get(index).getNumbers().contains(keyword)) {
                // Phone-number matches are marked selected, with type as the match start and index
                // as its end in the lowercased phone number: phone number "13800" and keyword "80"
                // give type 2 and index 4.
                if (ContactsManager.getInstance().getPendingQueue().get(index).getPhoneNumber().toLowerCase().contains(keyword.toLowerCase())) {
                    ContactsManager.getInstance().getPendingQueue().get(index).setSelected(true);
                    ContactsManager.getInstance()
                            .getPendingQueue()
                            .get(index)
                            .setType(
                                    ContactsManager.getInstance().getPendingQueue().get(index).getPhoneNumber().toLowerCase()
                                            .indexOf(keyword.toLowerCase()));
                    ContactsManager.getInstance()
                            .getPendingQueue()
                            .get(index)
                            .setIndex(
                                    ContactsManager.getInstance().getPendingQueue().get(index).getPhoneNumber().toLowerCase()
                                            .indexOf(keyword.toLowerCase()) + keyword.length());
                } else {
                    // Matches found only in the numbers field are marked unselected, and their
                    // offsets are taken from the lowercased numbers field.
                    ContactsManager.getInstance().getPendingQueue().get(index).setSelected(false);
                    ContactsManager.getInstance()
                            .getPendingQueue()
                            .get(index)
                            .setType(
                                    ContactsManager.getInstance().getPendingQueue().get(index).getNumbers().toLowerCase()
                                            .indexOf(keyword.toLowerCase()));
                    ContactsManager.getInstance()
                            .getPendingQueue()
                            .get(index)
                            .setIndex(
                                    ContactsManager.getInstance().getPendingQueue().get(index).getNumbers().toLowerCase()
                                            .indexOf(keyword.toLowerCase()) + keyword.length());
                }
                // The queue's item itself is added, not a copy.
                searchResult.add(ContactsManager.getInstance().getPendingQueue().get(index));
            }
        }
        return searchResult;
    }

    /**
     * Shows the empty-tips layout, which holds the search header, in place of the list and letter
     * index when the adapter has no rows.
     */
    private void updateEmptyState() {
        if (contactAdapter.getCount() > 0) {
            emptyTipsLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            letterIndex.setVisibility(View.VISIBLE);
        } else {
            emptyTipsLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            letterIndex.setVisibility(View.GONE);
        }
    }

    protected abstract ADA_PhoneBase createAdapter();

    protected abstract void configureListView();

    @Override
    protected boolean isFavouriteSection(int sectionIndex, int headerCount) {
        // Only the -602 data type has a favourites block: sections from headerCount up to
        // headerCount+savedPosition-1, e.g. headerCount 1 and savedPosition 3 give 1, 2 and 3.
        int totalLength = savedPosition + headerCount;
        return ((selectDataType == -602)) && (sectionIndex >= headerCount) && (sectionIndex < totalLength);
    }

    @Override
    protected void enterSearchMode() {
        super.enterSearchMode();
        // Search mode hides the title bar, search header and divider; exitSearchMode shows them
        // again.
        titleBar.setVisibility(View.GONE);
        headSearch.setVisibility(View.GONE);
        emptyTipsLayout.findViewById(R.id.empty_divider_line).setVisibility(View.GONE);
    }

    @Override
    protected void exitSearchMode() {
        super.exitSearchMode();
        titleBar.setVisibility(View.VISIBLE);
        headSearch.setVisibility(View.VISIBLE);
        emptyTipsLayout.findViewById(R.id.empty_divider_line).setVisibility(View.VISIBLE);
    }

    protected boolean isHeaderPosition(int position) {
        // List positions count the header rows first, so adapter positions are position minus
        // headerCount.
        return position < headerCount;
    }

    protected abstract void quitSelection();

    /**
     * Called with the item list just before the adapter receives it in refreshData and
     * applySearchResult; does nothing here.
     */
    protected void onSelectionChanged(List items) {
    }

    /**
     * Returns 3 when the keyword is empty, 1 when contacts match and 2 when none do.
     */
    @Override
    protected int getContentState(String key) {
        // -1 is only a starting value; every branch replaces it.
        int state = -1;
        if ("".equals(key)) {
            refreshData();
            state = 3;
        } else {
            List searchResult = searchContacts(key);
            // On no match the adapter keeps its previous items.
            if (searchResult == null || searchResult.size() <= 0) {
                state = 2;
            } else {
                applySearchResult(searchResult);
                state = 1;
            }
        }
        return state;
    }

    protected HashMap newInfoMap() {
        return new HashMap();
    }

    @Override
    protected void initViews2(View root, Bundle state) {
        // Views are looked up before configureListView and setupHeaderItems, which use listView,
        // titleBar and the header.
        super.initViews2(root, state);
        activity = getActivity();
        titleBar = (XSPTitlebarView) root.findViewById(R.id.contact_select_title);
        tipsBar = (XSWTipsBarView) root.findViewById(R.id.contact_select_tips);
        initHeaderViews(root);
        configureListView();
        setupHeaderItems();
    }

    /**
     * Sets up the entries in the list header; pickers with header entries override this.
     */
    protected void setupHeaderItems() {
    }

    @Override
    protected void loadArguments(Bundle args) {
        // The default of -1 matches no list in loadTypedContacts, which then returns null.
        this.selectDataType = args.getInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", -1);
    }

    @Override
    protected void loadData(Bundle arg0) {
    }

    /**
     * Returns a new ArrayList holding the same items, so list changes made later do not reach
     * ContactsManager's lists; null when the type has no list or that list is null.
     */
    protected List loadTypedContacts() {
        List phoneList = null;
        if (1 == this.selectDataType) {
            phoneList = ContactsManager.getInstance().getPhoneList();
        } else if (2 == this.selectDataType) {
            phoneList = ContactsManager.getInstance().getMobileList();
        } else if (-602 == this.selectDataType) {
            // For -602 savedPosition becomes the favourites count, e.g. 3 favourites give 3, or 0
            // when the list is null.
            phoneList = this.contactsModel.getAllEntries();
            // The favourites lead the list; isFavouriteSection counts savedPosition rows.
            List favourites = ContactsManager.getInstance().getFavouriteList();
            savedPosition = favourites == null ? 0 : favourites.size();
        }
        ArrayList copyList = null;
        if (phoneList != null) {
            copyList = new ArrayList();
            copyList.addAll(phoneList);
        }
        return copyList;
    }

    @Override
    protected void refreshData() {
        // The adapter is created and attached on the first refresh only.
        if (contactAdapter == null) {
            contactAdapter = createAdapter();
            listView.setAdapter(contactAdapter);
        }
        List contactList = copyContactList();
        // letterPositions is refreshed only while the pending queue has items; otherwise the
        // previous value is kept.
        if (ContactsManager.getInstance().getPendingQueue() != null && ContactsManager.getInstance().getPendingQueue().size() > 0) {
            letterPositions = contactsModel.getCounts();
        }
        // Runs before setItemsAndMap so subclasses can check rows for the new content.
        onSelectionChanged(contactList);
        if (contactAdapter != null) {
            contactAdapter.setItemsAndMap(contactList, letterPositions);
            contactAdapter.notifyDataSetChanged();
            updateLetterIndex();
            updateSearchHint(contactList == null ? 0 : contactList.size());
            updateEmptyState();
        }
    }

    /**
     * Never returns null. The list of the selected data type when it has one, else the pending
     * queue; a null queue gives an empty list.
     */
    protected List copyContactList() {
        List typed = loadTypedContacts();
        if (typed != null) {
            return typed;
        }
        List queue = ContactsManager.getInstance().getPendingQueue();
        List contactList = new ArrayList();
        if (queue != null) {
            contactList.addAll(queue);
        }
        return contactList;
    }

    @Override
    protected void updateSearchHint(int count) {
        super.updateSearchHint(count);
        // getString needs the fragment attached to an activity, so the hint is only updated while
        // isAdded is true.
        if (isAdded()) {
            String title = getString(R.string.str_search_hint, Integer.valueOf(count));
            searchHint.setText(title);
        }
    }

    protected void updateLetterIndex() {
        // Letters come from the model's names; icon category 0 is passed unchanged.
        letterIndex.setLetters(contactsModel.getNames());
        letterIndex.setIconCategory(0);
    }

    @Override
    protected String getSectionLetter(int position, int visibleCount) {
        // visibleCount is subtracted from the list position to get the adapter index; a Phone
        // gives its sort key, a ContactsItemInfo its pinyin and anything else null.
        Object object = contactAdapter.getItem(position - visibleCount);
        String letter = null;
        if ((object != null) && (object instanceof Phone)) {
            letter = ((Phone) object).getSortkey();
        } else if ((object != null) && (object instanceof ContactsItemInfo)) {
            ContactsItemInfo info = (ContactsItemInfo) object;
            letter = info.getPinyin();
        }
        return letter;
    }

    protected void dispatchAction(String action) {
        if (selectCallback != null) {
            // The fragment's tag goes with each action so the callback can tell pickers apart.
            String tag = getTag();
            selectCallback.dispatchEvent(tag, action);
        }
    }

    /**
     * Network type of the host activity; 4 when there is no network.
     */
    protected int getNetworkStatus() {
        // Throws ClassCastException if the host activity is not an ACT_Base.
        return ((ACT_Base) activity).getNetworkStatus();
    }

    protected void showNoInternetTips() {
        ContactUtils.showErrorTips(tipsBar, getString(R.string.str_base_show_network_disconnect));
    }

    protected void showImsNotConnectedTips() {
        ContactUtils.showErrorTips(tipsBar, getString(R.string.str_chat_disconnect));
    }

    protected void setSelectionListener(ContactResolveListener callback) {
        this.selectCallback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contact_select_fragment;
    }

    @Override
    public void onLeftClick(View clickedView) {
    }

    @Override
    public void onRightClick(View clickedView) {
    }

    @Override
    public void onTitleClick(View clickedView) {
    }

    @Override
    protected void loadVisiblePortraits(int fromPosition, int toPosition) {
        // The second argument is used as a count: from 5 and 3 load rows 5, 6 and 7; only Phone
        // rows get portraits.
        for (int i = fromPosition; i < fromPosition + toPosition; ++i) {
            Object object = contactAdapter.getItem(i);
            if (object instanceof Phone) {
                portraitLoader.getPortrait((Phone) object);
            }
        }
    }
}
