/*
 * Shows the new-friends list. The cached new friends are copied into one list, sorted with a date
 * comparator, and that same list is given to the adapter, so reloading it in place changes what
 * the adapter shows. onCreateView builds the views, adapter and listeners and registers an
 * observer with the contact event notifier; onDestroyView removes that observer. Each resume
 * reloads the list through refreshList, which also resets the stored new-friends counter.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.modules.messaging.widget.XSWBindTvList;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.service.ContactEventNotifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observer;

/**
 * New friends fragment.
 *
 */
public class FRA_ContactsNewFriend extends Fragment {

    /** The new friends list. */
    protected XSWBindTvList friendList;

    /** The divider. */
    protected LinearLayout divider;

    /** The tips bar. */
    XSWTipsBarView tipsBar;

    /** The context. */
    Context context;

    /** New friend adapter. */
    ADA_ContactsNewFriends adapter;

    /** The friends. */
    private List friends;

    /** The item callback. */
    private SaveTipsController itemCallback;

    /** The title bar. */
    private XSPTitlebarView titleBar;

    /** Handler callback. */
    final Handler handler = new NewFriendHandler(this);

    /** Observer load new friends. */
    private final Observer contactsObserver = new NewFriendsLoadObserver(this);

    /** The empty layout. */
    private LinearLayout emptyLayout;

    /** The empty text. */
    private TextView emptyText;

    /**
     *  Compare comparator.
     */
    private static final Comparator comparator = new NewFriendsDateComparator();

    /**
     * Refresh List.
     */
    final void refreshList() {
        // Showing the list resets the stored new-friends count to 0 before the reload.
        PreferenceStore.getInstance(context, "FINDNEWFRIENDS").putInt("NEWFRIENDSNUMBER", 0);
        // The list is cleared and refilled in place rather than replaced, because the adapter
        // holds this same object; setItems just passes the same reference again.
        friends.clear();
        friends.addAll(ContactCache.getInstance().getNewFriends());
        Collections.sort(friends, comparator);
        adapter.setItems(friends);
        // An empty result shows the empty tips and invalidates the adapter; otherwise the tips are
        // hidden and the adapter is told its data changed.
        if (friends.size() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText(getResources().getString(R.string.str_contact_no_newfriends));
            adapter.notifyDataSetInvalidated();
        } else {
            emptyLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Register observer.
     */
    private void registerObserver() {
        ContactEventNotifier notifier = ContactEventNotifier.getInstance();
        // Added in onCreateView and removed in onDestroyView, so the observer is registered only
        // while the view exists.
        notifier.addObserver(contactsObserver);
    }

    /**
     * Unregister observer.
     */
    private void unregisterObserver() {
        ContactEventNotifier notifier = ContactEventNotifier.getInstance();
        notifier.deleteObserver(contactsObserver);
    }

    /** The frame. */
    XSEventListener frame;

    /**
     * Sets the frame.
     *
     * @param frame the new frame
     */
    public void setFrame(XSEventListener frame) {
        this.frame = frame;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getActivity();
        // Inflated with a null parent, so the layout's root layout parameters are not applied.
        View content = inflater.inflate(R.layout.main_fragment_contacts_newfriend, null);
        titleBar = (XSPTitlebarView)content.findViewById(R.id.main_contacts_title);
        tipsBar = (XSWTipsBarView)content.findViewById(R.id.more_tips_bar);
        friendList = (XSWBindTvList)content.findViewById(R.id.contact_listview);
        divider = (LinearLayout)content.findViewById(R.id.letter_divider);
        emptyLayout = (LinearLayout)content.findViewById(R.id.empty_tips_layout);
        emptyText = (TextView)content.findViewById(R.id.empty_view);
        // Created before the adapter, which keeps it as its click handler.
        itemCallback = new SaveTipsController(this);
        divider.setVisibility(View.GONE);
        // friends is created here, so refreshList depends on onCreateView having run; the fragment
        // lifecycle calls onResume after it.
        friends = new ArrayList<>();
        friends.addAll(ContactCache.getInstance().getNewFriends());
        Collections.sort(friends, comparator);
        adapter = new ADA_ContactsNewFriends(context, friends, itemCallback);
        friendList.setAdapter(adapter);
        registerObserver();
        friendList.setQuickActionItemId(R.id.chat_list_delete_btn);
        friendList.setOnItemClickListener(new NewFriendItemClickListener(this));
        friendList.setOnQuickActionClickListenor(new NewFriendQuickActionListener(this));
        titleBar.setOnTitleBarClickEvent(new NewFriendTitleListener(this));
        return content;
    }

    @Override
    public void onDestroyView() {
        unregisterObserver();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Reloads before the base onResume on every resume, including the first one right after
        // onCreateView.
        refreshList();
        super.onResume();
    }
}
