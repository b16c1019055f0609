/*
 * Runs a contacts list screen: a ListView with a search header row, a letter index column, a
 * floating section divider and a search bar with a cover laid over the list. initViews2 binds the
 * views, and initData then reads the list's header count, builds the model and portrait loader,
 * and calls the subclass hooks loadArguments, refreshData and loadData in that order.
 * initListeners points the list, index, cover, search bar and loader at this fragment and
 * registers it with ContactEventNotifier, which onDestroy undoes. Scrolling relabels the divider
 * through the subclass section hooks and loads portraits for the visible rows once the list stops.
 * Opening and closing search also sets the static search flag in FRA_ContactsMain.
 */
package com.huawei.rcs.modules.contacts;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWColumnIndexLetters;
import com.huawei.rcs.modules.contacts.biz.ContactsModel;
import com.huawei.xs.component.base.widegt.OnActionChangedListener;
import com.huawei.xs.component.base.widegt.XSWSearchBar;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.util.KeyboardUtil;
import com.huawei.xs.widget.contacts.service.ContactEventNotifier;
import com.huawei.xs.widget.contacts.service.PortraitCallback;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class FRA_ContactsBase extends XSFragment implements View.OnClickListener, View.OnTouchListener,

        AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
        XSWColumnIndexLetters.OnTouchedIndexLetterChangeListener, PortraitCallback, Observer {

    protected ListView listView;

    protected XSContactPortraitLoader portraitLoader;

    protected TextView noResultText;

    protected XSWSearchBar searchBar;

    protected XSWColumnIndexLetters letterIndex;

    protected LinearLayout letterDivider;

    protected TextView dividerLetter;

    protected ImageView dividerLetterIcon;

    protected int savedPosition;

    /**
     * Number of list header views, read once in initData and passed to the model and every section
     * hook.
     */
    protected int headerCount;

    protected View searchHeadView;

    protected String favouritesTitle;

    protected boolean isPaused;

    /**
     * Maps index labels to list positions for findLetterPosition; while it is null, every letter
     * jumps to position 0.
     */
    protected HashMap letterPositions;

    protected ContactsModel contactsModel;

    protected View headerView;

    private RelativeLayout transparentCover;

    private TextView searchHintText;

    /**
     * First visible row with the header rows subtracted, kept so the idle-state portrait load
     * knows where to start.
     */
    private int firstVisiblePosition;

    /**
     * Despite its name, it holds the visible row count from the last onScroll, used as the load
     * count when scrolling stops.
     */
    private int scrollState;

    /**
     * When true, the next onScroll that has visible rows loads portraits once and clears it. It
     * starts true so the first layout loads, and index jumps and data refreshes set it again.
     */
    protected boolean pendingLoad = true;

    /** True while the search bar runs a search. */
    boolean refreshing;

    private final OnActionChangedListener searchActionListener = new ContactsBaseListener(this);

    /**
     * Needs initViews2 to have run, because the header count comes from the list the header was
     * added to.
     */
    @Override
    protected void initData() {
        headerCount = listView.getHeaderViewsCount();
        contactsModel = new ContactsModel(headerCount);
        portraitLoader = new XSContactPortraitLoader(context);
        Bundle args = getArguments();
        loadArguments(args);
        refreshData();
        loadData(args);
    }

    protected abstract void loadArguments(Bundle args);

    protected abstract void refreshData();

    protected abstract void loadData(Bundle args);


    @Override
    protected void initViews2(View v, Bundle savedInstanceState) {
        listView = (ListView) v.findViewById(R.id.contact_listview);
        headerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.contact_listview_head,
                null);
        listView.addHeaderView(headerView);
        letterIndex = (XSWColumnIndexLetters) v.findViewById(R.id.letterWidget);
        letterDivider = (LinearLayout) v.findViewById(R.id.letter_divider);
        dividerLetter = (TextView) v.findViewById(R.id.txt_divider_letter);
        dividerLetterIcon = (ImageView) v.findViewById(R.id.divider_letter_icon);
        searchHeadView = headerView.findViewById(R.id.head_search);
        searchHintText = (TextView) searchHeadView.findViewById(R.id.search_hint);
        searchBar = (XSWSearchBar) v.findViewById(R.id.contact_real_search_bar);
        transparentCover = (RelativeLayout) v.findViewById(R.id.transparent_cover);
        noResultText = (TextView) v.findViewById(R.id.search_no_result);
        favouritesTitle = context.getResources().getString(R.string.str_favourites);
    }

    /**
     * The isAdded check keeps getString from running while the fragment is detached, which would
     * throw. The header stub and the real search bar get the same hint text.
     */
    protected void updateSearchHint(int num) {
        if (isAdded()) {
            String hint = getString(R.string.str_search_hint, num);
            searchHintText.setText(hint);
            searchBar.setSearchHint(hint);
        }
    }

    @Override
    protected void initListeners() {
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        listView.setOnTouchListener(this);
        letterIndex.setOnTouchedIndexLetterChangeListener(this);
        searchHeadView.setOnClickListener(this);
        transparentCover.setOnTouchListener(this);
        searchBar.setOnActionChangedListener(searchActionListener);
        portraitLoader.setCallback(this);
        // The observer is removed in onDestroy; update reacts only while not paused.
        ContactEventNotifier.getInstance().addObserver(this);
    }

    protected abstract boolean isFavouriteSection(int position, int headerCount);

    /**
     * With the default of false the divider is always relabelled, never left as it was.
     */
    protected boolean isSpecialSection(int position, int headerCount) {
        return false;
    }

    /**
     * The default of -1 matches no case in updateViewState, so views stay as they are.
     */
    protected int getContentState(String section) {
        return -1;
    }

    protected abstract String getSectionLetter(int position, int headerCount);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_search:
                enterSearchMode();
                break;
        }
    }

    /**
     * The negative top padding of the header's own height, plus GONE, removes the header row. The
     * cover is tinted translucent black to dim the list behind the search bar.
     */
    protected void enterSearchMode() {
        FRA_ContactsMain.setSearchMode(true);
        headerView.setPadding(0, -headerView.getHeight(), 0, 0);
        headerView.setVisibility(View.GONE);
        searchBar.setVisibility(View.VISIBLE);
        searchBar.startSearch();
        transparentCover.setBackgroundColor(0x50000000);
        transparentCover.setVisibility(View.VISIBLE);
    }


    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
        handleItemClick(arg0, v, position, id);
    }

    protected abstract void handleItemClick(AdapterView<?> arg0, View v, int position, long id);

    /**
     * A touch on the cover is consumed. If the no-result text is hidden the search is cleared; if
     * it is shown only the keyboard goes, so the message stays. List touches return false so the
     * list still scrolls.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        switch (v.getId()) {
            case R.id.transparent_cover:
                result = true;
                if (noResultText.getVisibility() == View.GONE) {
                    searchBar.clearSearch();
                } else {
                    KeyboardUtil.hideKeyboard(getActivity());
                }
                break;
            case R.id.contact_listview:
                KeyboardUtil.hideKeyboard(getActivity());
                break;
        }
        return result;
    }

    /**
     * findLetterPosition gives -1 for a letter that isn't indexed, and the max clamps it to 0. A
     * missing "Q" therefore jumps to the top. pendingLoad makes the scroll that follows load
     * portraits for the new rows.
     */
    @Override
    public void onIndexLetterChanged(String touchIndexLable) {
        pendingLoad = true;
        int index = Math.max(findLetterPosition(touchIndexLable), 0);
        listView.setSelection(index);
    }

    /**
     * Portrait views are looked up by a tag equal to the contact id. If the row is no longer on
     * screen the lookup gives null and the bitmap is dropped.
     */
    @Override
    public void onPortraitLoaded(long id, Bitmap bmp) {
        ImageView picture = (ImageView) listView.findViewWithTag(id);
        if (picture != null && bmp != null) {
            picture.setImageBitmap(bmp);
        }
    }

    /**
     * With one header and first visible item 3, firstVisiblePosition becomes 2.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        firstVisiblePosition = firstVisibleItem - listView.getHeaderViewsCount();
        scrollState = visibleItemCount;
        updateDivider(firstVisibleItem);
        if (pendingLoad && visibleItemCount > 0) {
            pendingLoad = false;
            loadVisiblePortraits(firstVisiblePosition, scrollState);
        }
    }

    /**
     * The loader is shut down while the list moves, and the rows last seen are loaded once it is
     * idle.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            loadVisiblePortraits(firstVisiblePosition, this.scrollState);
        } else {
            pausePortraitLoading();
        }
    }

    protected abstract void loadVisiblePortraits(int startPosition, int count);

    private void pausePortraitLoading() {
        portraitLoader.shutdown();
    }

    /**
     * The divider is hidden at the top or in search. A special section leaves the label unchanged.
     * Favourites show the favourites title with the icon. Any other section shows a single capital
     * letter or "#".
     */
    protected void updateDivider(int startPosition) {
        if (isAtTop(startPosition)) {
            letterDivider.setVisibility(View.GONE);
        } else {
            letterDivider.setVisibility(View.VISIBLE);
            dividerLetterIcon.setVisibility(View.GONE);
            if (isSpecialSection(startPosition, headerCount)) {
                return;
            }
            if (isFavouriteSection(startPosition, headerCount)) {
                dividerLetter.setText(favouritesTitle);
                dividerLetterIcon.setVisibility(View.VISIBLE);
            } else {
                String letter = getSectionLetter(startPosition, headerCount);
                if (letter != null && letter.length() > 0) {
                    // Only the first character counts, upper-cased in English. "bob" shows "B",
                    // "9" or "é" shows "#", and null or empty also shows "#".
                    letter = letter.substring(0, 1).toUpperCase(Locale.ENGLISH);
                    if (!letter.matches("[A-Z]")) {
                        letter = "#";
                    }
                } else {
                    letter = "#";
                }
                dividerLetter.setText(letter);
            }
        }
    }

    // Returns 0 when no index is loaded yet and -1 when the letter is not indexed
    private int findLetterPosition(String letter) {
        int result = 0;
        if (letterPositions != null) {
            result = -1;
            // The index column reports favourites as "favorites", while the position map stores
            // them under "str_favourites".
            if ("favorites".equals(letter))
                letter = "str_favourites";
            for (Object element : letterPositions.entrySet()) {
                Map.Entry entry = (Map.Entry) element;
                if (letter.equals(entry.getKey())) {
                    result = (Integer) entry.getValue();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The header rows count as top: with two headers, positions 0 and 1 hide the divider. With no
     * headers only position 0 does. A visible search bar hides it at any position.
     */
    private boolean isAtTop(int position) {
        return position <= (headerCount > 0 ? headerCount - 1 : 0) || searchBar.getVisibility() == View.VISIBLE;
    }

    /**
     * Ignored while paused or when the subclass says no reload is needed; otherwise the data is
     * refreshed and portraits are reloaded on the next scroll.
     */
    @Override
    public void update(Observable observable,Object object) {
        if (!isPaused && shouldReload()) {
            pendingLoad = true;
            refreshData();
        }
    }

    protected abstract boolean shouldReload();

    /**
     * Reverses enterSearchMode and also brings back the letter index that updateViewState may have
     * hidden.
     */
    protected void exitSearchMode() {
        FRA_ContactsMain.setSearchMode(false);
        headerView.setPadding(0, 0, 0, 0);
        headerView.setVisibility(View.VISIBLE);
        letterIndex.setVisibility(View.VISIBLE);
        searchBar.setVisibility(View.GONE);
        transparentCover.setVisibility(View.GONE);
    }

    /**
     * Case 1 clears the cover, the no-result text and the letter index. Case 2 lays an opaque
     * light cover with the no-result text over the list. Case 3 acts only while the search bar is
     * visible, showing the index and the dimming cover. Any other value changes nothing.
     */
    protected void updateViewState(String selection) {
        int state = getContentState(selection);
        switch (state) {
            case 1:// normal state
                noResultText.setVisibility(View.GONE);
                transparentCover.setVisibility(View.GONE);
                letterIndex.setVisibility(View.GONE);
                break;

            case 2://no result state
                transparentCover.setBackgroundColor(0xFFF8F8F8);
                noResultText.setVisibility(View.VISIBLE);
                transparentCover.setVisibility(View.VISIBLE);
                break;

            case 3://result
                if (searchBar.getVisibility() == View.VISIBLE) {
                    letterIndex.setVisibility(View.VISIBLE);
                    transparentCover.setBackgroundColor(0x50000000);
                    noResultText.setVisibility(View.GONE);
                    transparentCover.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        ContactEventNotifier.getInstance().deleteObserver(this);
    }
}
