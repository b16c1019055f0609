/*
 * Adapts a list of new-friend records for a list view. Each row shows the record's portrait, a
 * fixed "from contacts" subtitle, a display name, and either an add button or an added label.
 * getView inflates a new row or reuses one with its cached holder, then bindView fills the row
 * from the record at that position. The list is held by reference, so a caller that changes it or
 * swaps it with setItems must then notify the adapter; removeItem removes and notifies in one
 * step.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsNewFriends;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.List;

/**
 * New Friends Adapter.
 *
 */
public class ADA_ContactsNewFriends extends BaseAdapter {

    /** list items value. */
    private List items;

    /** Portrait loader. */
    protected XSContactPortraitLoader portraitLoader;

    /** The context. */
    final Context context;

    /** The hoder content click callback. */
    final SaveTipsController clickHandler;

    /**
     * Instantiates a new aDA_ contacts new friends.
     *
     * @param context the context
     * @param items the items
     * @param clickHandler the click handler
     */
    public ADA_ContactsNewFriends(Context context, List items, SaveTipsController clickHandler) {
        this.context = context;
        this.items = items;
        this.portraitLoader = new XSContactPortraitLoader(this.context);
        this.clickHandler = clickHandler;
    }

    /**
     * bind data to listview item view.
     *
     * @param holder the holder
     * @param position the position
     */
    private void bindView(NewFriendViewHolder holder, int position) {
        // hide letter divider
        holder.operationLayout.setVisibility(View.GONE);
        // A position outside the list only hides the divider, so the recycled row keeps whatever
        // it showed last.
        if (position >= 0 && position < items.size()) {
            ContactsNewFriends info = (ContactsNewFriends)items.get(position);
            holder.portraitView.setImageBitmap(portraitLoader.getPortrait(info));
            holder.subtitleView.setText(context.getResources().getString(R.string.str_new_friends_from_contacts));
            // The cached name is used when there is one; when the cache returns null or empty, the
            // raw phone number is shown instead.
            String name = ContactCache.getInstance().getName(info.getPhoneNumber());
            String display = TextUtils.isEmpty(name) ? info.getPhoneNumber() : name;
            holder.titleView.setText(display);
            // A number already found in the contacts database shows the added label and hides the
            // button, and otherwise the reverse, so only one of the two is visible.
            if (DBContacts.lookForContact(info.getPhoneNumber()) != null) {
                holder.addedLabel.setVisibility(View.VISIBLE);
                holder.addButton.setVisibility(View.GONE);
            } else {
                holder.addedLabel.setVisibility(View.GONE);
                holder.addButton.setVisibility(View.VISIBLE);
            }
            // A new listener is set on every bind because a recycled row still carries the
            // listener of its previous record.
            holder.addButton.setOnClickListener(new NewFriendAddClickListener(this, holder, info));

        }
    }

    /**
     * Removes the item at the given position.
     *
     * @param postion the postion
     */
    public void removeItem(int postion) {
        if (postion >= 0 && postion < items.size()) {
            items.remove(postion);

            // An emptied list is reported as invalidated rather than changed; a position out of
            // range is ignored and sends no notification.
            if (getCount() == 0) {
                notifyDataSetInvalidated();
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the items.
     *
     * @param items the items
     */
    public void setItems(List items) {
        // Only replaces the reference and sends no notification, so the caller must notify the
        // adapter itself.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        NewFriendViewHolder holder;
        // A null view means there is no row to recycle, so the layout is inflated, its child views
        // are looked up once and the holder is stored as the view's tag; reused rows then skip
        // findViewById.
        if (view == null) {
            holder = new NewFriendViewHolder();

            view = LayoutInflater.from(context).inflate(R.layout.main_newfriends_listview_item, null);
            holder.portraitView = (ImageView)view.findViewById(R.id.portrait);
            holder.titleView = (TextView)view.findViewById(R.id.txt_name);
            holder.subtitleView = (TextView)view.findViewById(R.id.txt_info);
            holder.operationLayout = (LinearLayout)view.findViewById(R.id.letter_divider);
            view.setTag(holder);

            // These lookups come after setTag, but the tag is the same holder object, so it has
            // both fields before bindView runs.
            holder.addButton = (Button)view.findViewById(R.id.add_to_contact);
            holder.addedLabel = (TextView)view.findViewById(R.id.added_to_contact);
        } else {
            holder = (NewFriendViewHolder)view.getTag();
        }
        bindView(holder, position);

        return view;
    }
}
