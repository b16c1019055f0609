/*
 * Adapter for a mixed selection list of group conversations, contacts and stranger numbers.
 * getItemType sorts each item into an ItemType, and the three bind hooks fill the matching holder
 * with check state, text, portrait, section header and dividers. setData supplies the item list
 * together with a map from section label to the position where that section starts. Contact rows
 * use this map to show a letter header and to hide the short divider before the next section.
 * Check state is read from the hosting ListView.
 */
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

public class ADA_ContactsSelectManager extends ADA_VariousDataBase {

    /**
     * Section label to starting row; null until setData runs, and binding a contact row needs it.
     */
    private HashMap positions;

    public ADA_ContactsSelectManager(Context context, XSContactPortraitLoader portraitLoader) {
        super(context, portraitLoader);
    }

    /**
     * Scans the map linearly and returns the first key whose position equals the given one, or ""
     * if none does. Example: {"A"->0, "B"->5} with position 5 gives "B".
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

    @Override
    protected ItemType getItemType(Object item) {
        ItemType type = ItemType.OTHER;
        // Conversation is tested first, so a GroupConversation counts as GROUP; Phone and
        // ContactsItemInfo both count as CONTACT, String as STRANGER, anything else OTHER.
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

    private void bindGroupRow(GroupConversation conv, GroupHolder viewHolder) {
        viewHolder.topic.setText(conv.getTopic());
        portraitHelper.bindGroupPortrait(conv, viewHolder.portrait);
    }

    /**
     * The short divider needs both showDivider and a row that is not last; the last row shows only
     * the last divider.
     */
    private void updateGroupDividers(DataBaseHolder viewHolder, int position, boolean showDivider) {
        boolean isLastItem = this.getCount() - 1 == position;

        boolean shortMargin = showDivider && !isLastItem;
        viewHolder.shortDivider.setVisibility(shortMargin ? View.VISIBLE : View.GONE);
        viewHolder.lastDivider.setVisibility(isLastItem ? View.VISIBLE : View.GONE);
    }

    private void setGroupChecked(DataBaseHolder viewHolder, boolean checked) {
        viewHolder.checkBox.setChecked(checked);
    }

    private void bindContactRow(ContactHolder viewHolder, int position) {
        // A section starting on the next row hides this row's short divider. Example: with
        // {"B"->5}, row 4 gets none.
        boolean showDivider = !this.positions.containsValue(Integer.valueOf(position + 1));
        bindHeaderText(viewHolder, position);
        updateGroupDividers(viewHolder, position, showDivider);
    }

    private void bindContactInfo(ContactHolder viewHolder, ContactsItemInfo info) {
        viewHolder.topic.setText(info.getName());
        viewHolder.name.setText(info.getNumber());
        viewHolder.name.setVisibility(View.VISIBLE);
        viewHolder.portrait.setImageBitmap(portraitLoader.getPortrait(info));
    }

    private void bindStrangerRow(ContactHolder viewHolder, String strangerNumber) {
        viewHolder.topic.setText(strangerNumber);
        viewHolder.name.setVisibility(View.GONE);
        viewHolder.portrait.setImageBitmap(DefaultPortraitProvider.getDefaultPortrait(Long.valueOf(strangerNumber)));
    }

    private void bindGroupPosition(GroupHolder viewHolder, int position) {
        int nextIndex = position + 1;
        // The short divider stays between group rows and is dropped before the first non-group
        // row. Example: groups at rows 0 and 1 and a contact at row 2 means row 0 shows it and row
        // 1 does not.
        boolean isLastOfGroup = (nextIndex >= this.getCount()) || (ItemType.GROUP == this.getItemType(this.getItem(nextIndex)));
        updateGroupDividers(viewHolder, position, isLastOfGroup);
        bindGroupHeader(viewHolder, position);
    }

    private void bindHeaderText(ContactHolder viewHolder, int position) {
        Integer value = Integer.valueOf(position);
        boolean containsValue = this.positions.containsValue(value);
        if (containsValue)
            viewHolder.dividerLetter.setText(keyForPosition(value));

        viewHolder.dividerLetter.setVisibility(containsValue ? View.VISIBLE : View.GONE);
    }

    private void bindGroupHeader(GroupHolder viewHolder, int position) {
        // Only row 0 gets the group heading, so groups are expected at the top.
        boolean isFirstGroup = position == 0;
        if (isFirstGroup)
            viewHolder.dividerLetter.setText(context.getString(R.string.str_group));

        viewHolder.dividerLetter.setVisibility(isFirstGroup ? View.VISIBLE : View.GONE);
    }

    private void bindStrangerHeader(ContactHolder viewHolder, int position) {
        // The stranger heading is shown only when the stranger row is row 0.
        boolean isFirstStranger = position == 0;
        if (isFirstStranger)
            viewHolder.dividerLetter.setText(context.getString(R.string.str_stranger_number));

        viewHolder.dividerLetter.setVisibility(isFirstStranger ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean isItemChecked2(ViewGroup parent, int position) {
        // The parent must be a ListView, otherwise the cast throws ClassCastException.
        return ((ListView) parent).isItemChecked(position);
    }

    @Override
    protected void bindContactItem(ContactHolder viewHolder, Object item, int position, boolean checked) {
        ContactsItemInfo info = (ContactsItemInfo) item;
        // Check state is set before the text so every branch leaves the box matching the list.
        setGroupChecked(viewHolder, checked);
        bindContactInfo(viewHolder, info);
        bindContactRow(viewHolder, position);
    }

    @Override
    protected void bindGroupItem(GroupHolder viewHolder, Object item, int position, boolean checked) {
        GroupConversation conversation = (GroupConversation) item;
        setGroupChecked(viewHolder, checked);
        bindGroupRow(conversation, viewHolder);
        bindGroupPosition(viewHolder, position);
    }

    @Override
    protected void bindContactExtra(ContactHolder viewHolder, Object item, int position, boolean checked) {
        String strangerNumber = (String) item;
        bindStrangerHeader(viewHolder, position);
        setGroupChecked(viewHolder, checked);
        bindStrangerRow(viewHolder, strangerNumber);

        // The position is moved on to look at the following row, then moved back for the divider
        // call. The short divider shows when the next row is also a stranger.
        position += 1;
        boolean isLastOfGroup = (position >= this.getCount()) || (ItemType.STRANGER == this.getItemType(this.getItem(position)));
        this.updateGroupDividers(viewHolder, position - 1, isLastOfGroup);
    }

    /**
     * The list and its section map are replaced together; nothing here refreshes the view.
     */
    public void setData(List data, HashMap positions) {
        this.items = data;
        this.positions = positions;
    }

}
