/*
 * Adapter that lists group conversations, with each row showing the topic, a group portrait and
 * dividers. initHolder gets a holder from createHolder and fills it through findViews. Both are
 * overridable, so subclasses such as ADA_GroupMultiSelect can supply a richer holder and find
 * extra views. initItemViewDatas then binds the conversation at the row's position. The list is
 * read only through getConversation, which bounds-checks every access.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ADA_Base;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.contacts.biz.GroupPortraitBinder;
import com.huawei.rcs.modules.contacts.widget.XSWGroupContactPortraitImageView;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.List;

public class ADA_GroupBase extends ADA_Base {

    protected Context context;
    /**
     * Null until setConversations runs, which gives a count of 0.
     */
    private List conversations;
    private final GroupPortraitBinder portraitBinder;

    public ADA_GroupBase(Context context, XSContactPortraitLoader portraitLoader) {
        this.context = context;
        // One binder per adapter, built from the context and the portrait loader.
        this.portraitBinder = new GroupPortraitBinder(this.context, portraitLoader);
    }

    @Override
    public int getCount() {
        return conversations == null ? 0 : conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getConversation(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contact_group_listview_item;
    }

    @Override
    protected void initItemViewDatas(int position, View convertView, ViewGroup parent, ADA_Base.HolderViewBase holder) {
        GroupConversation conv = getConversation(position);
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            groupHolder.topicView.setText(conv.getTopic());
            portraitBinder.bindGroupPortrait(conv, groupHolder.portraitView);
            updateDividers(groupHolder, position);
        }
    }

    private void updateDividers(GroupViewHolder holder, int position) {
        // Example with 3 rows: rows 0 and 1 show the short divider and row 2 shows the last
        // divider. With no rows the count-1 of -1 matches no position.
        boolean lastItem = getCount() - 1 == position;
        holder.shortDivider.setVisibility(lastItem ? View.GONE : View.VISIBLE);
        holder.lastDivider.setVisibility(lastItem ? View.VISIBLE : View.GONE);
    }

    protected GroupViewHolder createHolder() {
        return new GroupViewHolder(this);
    }

    protected void findViews(View view, GroupViewHolder holder) {
        holder.topicView = ((TextView) view.findViewById(R.id.topic_group));
        holder.portraitView = ((XSWGroupContactPortraitImageView) view.findViewById(R.id.portrait_group));
        holder.shortDivider = ((ImageView) view.findViewById(R.id.group_short_divider));
        holder.lastDivider = ((ImageView) view.findViewById(R.id.group_last_divider_line));
    }

    @Override
    protected Context getContext() {
        return this.context;
    }

    @Override
    protected ADA_Base.HolderViewBase initHolder(View view) {
        // The holder must come from createHolder before findViews, so subclass overrides receive
        // their own holder type and can fill its extra views.
        GroupViewHolder groupHolder = this.createHolder();
        findViews(view, groupHolder);

        return groupHolder;
    }

    public GroupConversation getConversation(int position) {
        // Returns null for a null list or any position outside it.
        return ((conversations != null) && (position >= 0) && (position < conversations.size())) ? (GroupConversation) conversations.get(position) : null;
    }

    public void setConversations(List list) {
        // Stores the caller's list by reference; nothing here refreshes the view.
        this.conversations = list;
    }
}
