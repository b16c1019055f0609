/*
 * Lists recent conversations as selectable rows on top of the mixed-row adapter. Group
 * conversations bind as group rows and every other conversation binds as a contact row. The caller
 * supplies the conversation list through setItems. Each row's checked state is read from the
 * hosting ListView, shifted by positionOffset. Both row kinds finish by setting their dividers so
 * that only the final row shows the closing line.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.List;

public class ADA_RecentConversation extends ADA_VariousDataBase {
    
    /**
     * Number of ListView rows ahead of this adapter's first item, added to each adapter position
     * before the ListView's check state is queried.
     */
    private final int positionOffset;
    
    public ADA_RecentConversation(Context context, XSContactPortraitLoader loader, int positionOffset) {
        super(context, loader);
        this.positionOffset = positionOffset;
    }
    
    @Override
    protected ContactHolder createContactHolder(View subMultiSelectItem) {
        // Sets the inner row to the chat-list item height before the base class looks up the
        // holder views, so contact rows take that height instead of the layout's own.
        LinearLayout multiSelectItem = 
                (LinearLayout) subMultiSelectItem.findViewById(R.id.brief_info_with_selector);
        multiSelectItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                      context.getResources()
                                                                      .getDimensionPixelSize(
                                                                              R.dimen.height_chat_list_item)));
        return super.createContactHolder(subMultiSelectItem);
    }
    
    /**
     * Replaces the list reference without notifying observers, so the ListView redraws only once
     * notifyDataSetChanged is called.
     */
    public void setItems(List items) {
        this.items = items;
    }
    
    public List getItems() {
        return items;
    }

    @Override
    protected ItemType getItemType(Object item) {
        // A null item is not a GroupConversation, so it falls through to CONTACT.
        if ((Conversation) item instanceof GroupConversation) {
            return ItemType.GROUP;
        } else {
            return ItemType.CONTACT;
        }
    }

    @Override
    protected boolean isItemChecked2(ViewGroup parent, int position) {
        // For example, with an offset of 1, adapter position 0 reads the check state of ListView
        // row 1.
        return ((ListView) parent).isItemChecked(positionOffset + position);
    }

    @Override
    protected void bindGroupItem(GroupHolder holder, Object item, int position, boolean checked) {
        GroupConversation group = (GroupConversation) item;
        holder.checkBox.setChecked(checked);
        holder.topic.setText(group.getTopic());
        portraitHelper.bindGroupPortrait(group, holder.portrait);
        updateDividers(holder, position);
    }

    @Override
    protected void bindContactItem(ContactHolder holder, Object item, int position, boolean checked) {
        Conversation chat = (Conversation)item;
        String phoneNumber = chat.getNumber();
        Phone phone = ContactApi.getPhone(phoneNumber);
        // One fixed number shows a string resource label in place of the contact display name; the
        // number itself still goes into the name field below.
        if ("+15555550100".equals(phoneNumber)) {
            holder.topic.setText(context.getString(R.string.str_messaging_secretary));
        } else {
            holder.topic.setText(phone.getDisplayname());
        }
        holder.portrait.setImageBitmap(this.portraitLoader.getPortrait(phone));
        holder.checkBox.setChecked(checked);
        holder.name.setText(phoneNumber);
        updateDividers(holder, position);
    }

    @Override
    protected void bindContactExtra(ContactHolder holder, Object item, int position, boolean checked) {
        // nothing
    }
    
    /**
     * For example, with 5 items, position 4 is last, so its short divider is hidden and its last
     * divider shown, while positions 0 to 3 show only the short one.
     */
    private void updateDividers(DataBaseHolder holder, int position) {
        boolean isLast = position == getCount() - 1;
        holder.shortDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.lastDivider.setVisibility(isLast ? View.VISIBLE : View.GONE);
    }
}
