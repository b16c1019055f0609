/*
 * Shows the user's favourite numbers in one of three layouts chosen by count: none, exactly one,
 * or several. loadFavourites fills the list from the checked entries of the ContactsManager
 * pending queue, refreshGrid pushes it into the drag grid, and updateView picks the layout. Delete
 * mode lives in isDeleting and is copied to both the grid and the single-favourite button. The
 * listener objects hold this fragment and call back into its package-level members. The fragment
 * also observes ContactEventNotifier and a local "intent.action.QUERY_CONTACTS" broadcast, both
 * released in onDestroy.
 */
package com.huawei.rcs.modules.contacts;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;
import com.huawei.rcs.modules.contacts.widget.XSAddFavouritesButton;
import com.huawei.rcs.modules.contacts.widget.XSDragGridView;
import com.huawei.rcs.modules.contacts.widget.XSFavouriteButton;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.service.ContactEventNotifier;
import com.huawei.xs.widget.contacts.service.ContactsManager;
import com.huawei.xs.widget.messaging.service.XSNameAndHeadImageSetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FRA_ContactsFavourites extends XSFragment implements Observer {

    XSDragGridView gridView;

    private LinearLayout emptyLayout;

    private LinearLayout oneFavouriteLayout;

    private XSFavouriteButton oneFavouriteButton;

    private XSNameAndHeadImageSetter nameImageSetter;

    private RelativeLayout allFavouritesLayout;

    private RelativeLayout addContactLayout;

    private XSAddFavouritesButton addButton;

    private EventDispatcher frameNavigator;

    /**
     * Numbers of the checked contacts; bindOneFavouriteContent reads its entries as String.
     */
    final List favourites = new ArrayList();
    /**
     * Delete mode. It is copied into the views by setDeleteMode, refreshGrid and
     * bindOneFavouriteContent, and it also stops update from redrawing.
     */
    boolean isDeleting = false;

    private final AdapterView.OnItemClickListener itemClickListener = new FavouritesItemClickListener(this);

    private final AdapterView.OnItemLongClickListener itemLongClickListener = new FavouritesItemLongClickListener(this);

    private final View.OnLongClickListener longClickListener = new FavouritesLongClickListener(this);

    private final View.OnClickListener deleteClickListener = new FavouritesDeleteClickListener(this);

    private final View.OnClickListener addClickListener = new FavouritesTagClickListener(this);

    private final View.OnClickListener contentClickListener = new FavouritesCancelClickListener(this);
    DBContacts contactsDb;

    /**
     * The views from initViews2 must already be bound, since refreshGrid and updateView use them
     * right away.
     */
    @Override
    protected void initData() {
        ContactEventNotifier.getInstance().addObserver(this);
        nameImageSetter = new XSNameAndHeadImageSetter(context);
        loadFavourites();
        refreshGrid();
        frameNavigator = EventDispatcher.getInstance();
        updateView();
        contactsDb = new DBContacts(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_contacts_favourites;
    }

    @Override
    protected void initViews2(View v, Bundle savedInstanceState) {
        bindAddButton(v);
        bindAllFavourites(v);
        bindOneFavourite(v);
    }

    @Override
    protected void initListeners() {
        gridView.setOnItemClickListener(itemClickListener);
        gridView.setOnItemLongClickListener(itemLongClickListener);
        gridView.setOnDeleteClickListener(deleteClickListener);
        gridView.setOnTouchBlankPositionListener(new FavouritesBlankTouchListener(this));
        addButton.setOnClickListener(addClickListener);

        oneFavouriteButton.setOnDeleteClickListener(deleteClickListener);
        oneFavouriteButton.setOnLongClickListener(longClickListener);
        oneFavouriteButton.setOnClickListener(addClickListener);

        addContactLayout.setOnClickListener(contentClickListener);
        oneFavouriteLayout.setOnClickListener(contentClickListener);
        LocalBroadcastManager.getInstance(context).registerReceiver(queryReceiver, new IntentFilter("intent.action.QUERY_CONTACTS"));
    }

    final void loadFavourites() {
        favourites.clear();
        // A null pending queue leaves the list empty. Only checked entries are kept.
        if (ContactsManager.getInstance().getPendingQueue() != null && ContactsManager.getInstance().getPendingQueue().size() >= 0) {
            for (ContactsItemInfo contactInfo : ContactsManager.getInstance().getPendingQueue()) {
                if (contactInfo.isChecked()) {
                    favourites.add(contactInfo.getNumbers());
                }
            }
        }
    }

    /**
     * With two favourites, only the grid is shown and the add row is hidden. With one favourite,
     * the single button and the add row are shown and delete mode is kept. With none, delete mode
     * is switched off and the grid shows its empty view.
     */
    final void updateView() {
        // no favourites
        if (favourites.size() == 0) {
            showAddContactLayout();
            showAllFavourites();
            hideOneFavourite();
            setDeleteMode(false);
        }
        // only one favourite
        else if (favourites.size() == 1) {
            showAddContactLayout();
            showOneFavourite();
            hideAllFavourites();
        }
        // more than one favourite
        else {
            showAllFavourites();
            hideOneFavourite();
            hideAddContactLayout();
        }
    }

    private void showAddContactLayout() {
        addContactLayout.setVisibility(View.VISIBLE);
    }

    private void hideAddContactLayout() {
        addContactLayout.setVisibility(View.GONE);
    }

    private void showOneFavourite() {
        bindOneFavouriteContent();
        oneFavouriteLayout.setVisibility(View.VISIBLE);
    }

    private void hideOneFavourite() {
        oneFavouriteLayout.setVisibility(View.GONE);
    }

    private void showAllFavourites() {
        refreshGrid();
        allFavouritesLayout.setVisibility(View.VISIBLE);
    }

    private void hideAllFavourites() {
        allFavouritesLayout.setVisibility(View.GONE);
    }

    /**
     * Both views get the flag, so switching between the one-favourite and grid layouts keeps the
     * same mode.
     */
    final void setDeleteMode(boolean deleting) {
        isDeleting = deleting;
        gridView.setDeleting(deleting);
        oneFavouriteButton.setDeteting(deleting);
    }

    /**
     * Needs at least one favourite. The number becomes both the tag and the delete tag, which is
     * how the click listeners can tell which contact was hit.
     */
    private void bindOneFavouriteContent() {
        String number = (String) favourites.get(0);
        oneFavouriteButton.setDeleteTag(number);
        oneFavouriteButton.setTag(number);
        nameImageSetter.setUserPhoto(oneFavouriteButton.getImageView(), number);
        nameImageSetter.setContactName(oneFavouriteButton.getTextView(), number);
        oneFavouriteButton.setDeteting(isDeleting);
    }

    private void bindAllFavourites(View v) {
        allFavouritesLayout = (RelativeLayout) v.findViewById(R.id.all_favourites_layout);
        gridView = (XSDragGridView) v.findViewById(R.id.favourites_gridview);
        // The transparent selector removes the press highlight, and the grid shows emptyLayout
        // whenever its data is empty.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        emptyLayout = (LinearLayout) v.findViewById(R.id.empty_layout);
        gridView.setEmptyView(emptyLayout);
    }

    final void refreshGrid() {
        gridView.setData(favourites);
        gridView.setDeleting(isDeleting);
    }

    private void bindOneFavourite(View v) {
        oneFavouriteLayout = (LinearLayout) v.findViewById(R.id.one_favourite_layout);
        oneFavouriteButton = (XSFavouriteButton) v.findViewById(R.id.one_favourite_first_favourite);
    }

    private void bindAddButton(View v) {
        addButton = (XSAddFavouritesButton) v.findViewById(R.id.add_favourite_button);
        addButton.setTag("add_favourites");
        addContactLayout = (RelativeLayout) v.findViewById(R.id.add_favourites_contact_layout);
    }

    /**
     * Only String payloads count, and none while deleting. It reruns updateView on the current
     * list without reloading it from the pending queue.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (!isDeleting && data instanceof String) {
            updateView();
        }
    }
    @Override
    public void onDestroy() {
        // initData and initListeners run once per fragment, so both are released here.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(queryReceiver);
        ContactEventNotifier.getInstance().deleteObserver(this);
        super.onDestroy();
    }
    /**
     * Registered with the dispatcher for ACT_AddFavouriteSelect each time the picker opens.
     */
    FrameItemFactory navigationCallback = new FavouritesResultListener(this);

    public void openContactPicker() {
        frameNavigator.register(ACT_AddFavouriteSelect.class, navigationCallback);
        if (favourites != null) {
            // The picker gets the room left under 40 entries and the current list; with 12
            // favourites it may add 28 more.
            ContactPageJumper.openFavouritesSelector(this, 4, 40 - favourites.size(), favourites);
        }
    }
    /**
     * Field initializers run when the fragment is constructed, so the receiver exists before
     * initListeners registers it.
     */
    private final BroadcastReceiver queryReceiver = new FavouritesReceiver(this);
}
