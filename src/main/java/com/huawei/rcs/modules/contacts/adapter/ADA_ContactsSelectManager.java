package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A selection list that mixes groups, contacts and stranger numbers. positions maps a section
 * header text to the row index where that section starts.
 */
public class ADA_ContactsSelectManager extends ADA_VariousDataBase {

    private HashMap positions;

    public ADA_ContactsSelectManager(Context context, XSContactPortraitLoader portraitLoader) {
        super(context, portraitLoader);
    }

    /**
     * Reverse lookup by linear scan, returning "" when no header starts at this position. If two
     * keys share a position, the first one met in HashMap order wins.
     */
    private String keyForPosition(Integer position) {
        Iterator iterator = this.positions.entrySet().iterator();
        Map.Entry entry;
        boolean found;
        do {
            if (!iterator.hasNext())
                return "";
            entry = (Map.Entry) iterator.next();
            found = position.equals(entry.getValue());
        } while (!found);
        return (String) entry.getKey();
    }

    /**
     * Phone and ContactsItemInfo both count as contacts. Anything not listed becomes OTHER.
     */
    @Override
    protected ItemType getItemType(Object item) {
        ItemType type = ItemType.OTHER;
        if ((item instanceof Conversation))
            type = ItemType.GROUP;
        else if ((item instanceof Phone))
            type = ItemType.CONTACT;
        else if ((item instanceof ContactsItemInfo))
            type = ItemType.CONTACT;
        else if ((item instanceof String))
            type = ItemType.STRANGER;

        return type;
    }

    private void bindGroupRow(GroupConversation conv, GroupSelectViewHolder viewHolder) {
        viewHolder.topicView.setText(conv.getTopic());
        groupPortraitBinder.bindGroupPortrait(conv, viewHolder.groupPortraitView);
    }

    private void updateGroupDividers(SelectViewHolder viewHolder, int position, boolean showDivider) {
        boolean isLastItem = this.getCount() - 1 == position;

        // The short divider needs both the caller's flag and a row that is not last. The last row
        // gets only the long divider.
        boolean shortMargin = showDivider && !isLastItem;
        viewHolder.shortDivider.setVisibility(shortMargin ? View.VISIBLE : View.GONE);
        viewHolder.lastDivider.setVisibility(isLastItem ? View.VISIBLE : View.GONE);
    }

    private void setGroupChecked(SelectViewHolder viewHolder, boolean checked) {
        viewHolder.checkBox.setChecked(checked);
    }

    private void bindContactRow(ContactSelectViewHolder viewHolder, int position) {
        // A contact row hides its short divider when the next row starts a new section. For
        // example, with a header at 5, row 4 gets none.
        boolean showDivider = !this.positions.containsValue(Integer.valueOf(position + 1));
        bindHeaderText(viewHolder, position);
        updateGroupDividers(viewHolder, position, showDivider);
    }

    private void bindContactInfo(ContactSelectViewHolder viewHolder, ContactsItemInfo info) {
        viewHolder.nameView.setText(info.getName());
        viewHolder.numberView.setText(info.getNumber());
        viewHolder.numberView.setVisibility(View.VISIBLE);
        viewHolder.portraitView.setImageBitmap(portraitLoader.loadItemPortrait(info));
    }

    private void bindStrangerRow(ContactSelectViewHolder viewHolder, String strangerNumber) {
        viewHolder.nameView.setText(strangerNumber);
        viewHolder.numberView.setVisibility(View.GONE);
        viewHolder.portraitView.setImageBitmap(DefaultPortraitProvider.getNumberPortrait(Long.valueOf(strangerNumber)));
    }

    private void bindGroupPosition(GroupSelectViewHolder viewHolder, int position) {
        int nextIndex = position + 1;
        // The flag is true when the next row is also a group or there is no next row. So the short
        // divider shows only between two group rows.
        boolean isLastOfGroup = (nextIndex >= this.getCount()) || (ItemType.GROUP == this.getItemType(this.getItem(nextIndex)));
        updateGroupDividers(viewHolder, position, isLastOfGroup);
        bindGroupHeader(viewHolder, position);
    }

    private void bindHeaderText(ContactSelectViewHolder viewHolder, int position) {
        Integer value = Integer.valueOf(position);
        boolean containsValue = this.positions.containsValue(value);
        if (containsValue)
            viewHolder.headerView.setText(keyForPosition(value));

        viewHolder.headerView.setVisibility(containsValue ? View.VISIBLE : View.GONE);
    }

    private void bindGroupHeader(GroupSelectViewHolder viewHolder, int position) {
        // Only position 0 gets the group header, so groups must come first to be labelled.
        boolean isFirstGroup = position == 0;
        if (isFirstGroup)
            viewHolder.headerView.setText(context.getString(R.string.str_group));

        viewHolder.headerView.setVisibility(isFirstGroup ? View.VISIBLE : View.GONE);
    }

    private void bindStrangerHeader(ContactSelectViewHolder viewHolder, int position) {
        // Only position 0 gets the stranger header.
        boolean isFirstStranger = position == 0;
        if (isFirstStranger)
            viewHolder.headerView.setText(context.getString(R.string.str_stranger_number));

        viewHolder.headerView.setVisibility(isFirstStranger ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean isChecked(ViewGroup parent, int position) {
        // Check state comes from the ListView, so parent must be a ListView with a choice mode
        // set.
        return ((ListView) parent).isItemChecked(position);
    }

    @Override
    protected void bindContact(ContactSelectViewHolder viewHolder, Object item, int position, boolean checked) {
        ContactsItemInfo info = (ContactsItemInfo) item;
        setGroupChecked(viewHolder, checked);
        bindContactInfo(viewHolder, info);
        bindContactRow(viewHolder, position);
    }

    @Override
    protected void bindGroup(GroupSelectViewHolder viewHolder, Object item, int position, boolean checked) {
        GroupConversation conversation = (GroupConversation) item;
        setGroupChecked(viewHolder, checked);
        bindGroupRow(conversation, viewHolder);
        bindGroupPosition(viewHolder, position);
    }

    @Override
    protected void bindStranger(ContactSelectViewHolder viewHolder, Object item, int position, boolean checked) {
        String strangerNumber = (String) item;
        bindStrangerHeader(viewHolder, position);
        setGroupChecked(viewHolder, checked);
        bindStrangerRow(viewHolder, strangerNumber);

        // The position is moved forward to inspect the next row, then moved back for the divider.
        // As with group rows, the short divider shows only before another stranger row.
        position += 1;
        boolean isLastOfGroup = (position >= this.getCount()) || (ItemType.STRANGER == this.getItemType(this.getItem(position)));
        this.updateGroupDividers(viewHolder, position - 1, isLastOfGroup);
    }

    /**
     * positions must match data, with each value an index into this list. Both objects are kept as
     * given.
     */
    public void setData(List data, HashMap positions) {
        this.items = data;
        this.positions = positions;
    }

}
