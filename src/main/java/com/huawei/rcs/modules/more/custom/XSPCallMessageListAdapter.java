/*
 * Supplies rows for the missed-call list and reads the fragment's missedCalls field on each call
 * instead of keeping its own copy. The fragment sets editMode and selectedItems; in edit mode each
 * row shows a checkbox checked from selectedItems. Rows keep a view holder in the view tag.
 * Listeners are rebound on every getView, so a recycled row acts on its current position.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.more.custom.database.CallMessageItem;
import com.huawei.rcs.modules.more.custom.format.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class XSPCallMessageListAdapter extends BaseAdapter {
    final FRA_MoreCallMessage fragment;
    /**
     * 编辑模式为true，反之为false
     */
    boolean editMode = false;
    /**
     * Selected row positions. contains(position) autoboxes, so entries must be Integer positions.
     */
    public List selectedItems;

    private void bindItem(int position, CallMessageViewHolder holder) {
        if (editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // Both checked states are set explicitly because a recycled row keeps its previous
            // check.
            if (selectedItems.contains(position)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.checkBox.setOnClickListener(new CallMessageSelectListener(this, position, holder));
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        holder.contentView.setOnClickListener(new CallMessageClickListener(this, position));
        holder.contentView.setOnLongClickListener(new CallMessageLongClickListener(this, position));

        holder.avatarView.setOnClickListener(new CallMessageAvatarClickListener(this, position, holder));
    }

    public XSPCallMessageListAdapter(FRA_MoreCallMessage fragment) {
        this.fragment = fragment;
        editMode = false;
        selectedItems = new ArrayList();
    }

    @Override
    public int getCount() {
        // Null-safe, so the list can be shown before loadMissedCalls has run.
        return fragment.missedCalls != null ? fragment.missedCalls.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return fragment.missedCalls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it shifts when earlier rows are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CallMessageViewHolder holder;
        // The first use of a row inflates the layout and caches its views in a holder on the tag.
        // Recycled rows reuse that holder.
        if (convertView == null) {
            holder = new CallMessageViewHolder(this);
            convertView = LayoutInflater.from(fragment.context).inflate(R.layout.contact_item_010_call_message, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.more_call_message_image);
            holder.titleView = (TextView) convertView.findViewById(R.id.more_call_message_time);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.more_call_message_rb);
            holder.contentView = (TextView) convertView.findViewById(R.id.more_call_message_tv);
            convertView.setTag(holder);
        } else {
            holder = (CallMessageViewHolder) convertView.getTag();
        }

        holder.titleView.setText(TimeFormatUtils.formatMessageTime(((CallMessageItem) (fragment.missedCalls.get(position))).getTime()));
        holder.contentView.setText(((CallMessageItem) (fragment.missedCalls.get(position))).getContent());
        if (fragment.missedCalls.size() == 0) {
            convertView = null;
        } else {
            bindItem(position, holder);
        }

        return convertView;
    }

}
