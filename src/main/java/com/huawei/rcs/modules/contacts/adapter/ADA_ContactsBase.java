package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ADA_Base;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the contact list adapters: builds a {@link PhoneViewHolder} for a row and shows the
 * section header (the index letter, or the favourites title) above the first row of a section.
 * The section maps hold index key -> list position; "str_favourites" is the favourites section.
 */
public abstract class ADA_ContactsBase extends ADA_Base {

    protected Context context;
    protected XSContactPortraitLoader loader;
    protected XSContactPortraitLoader portraitLoader;
    /** List rows above the adapter's first row (list headers). */
    protected int positionOffset;
    protected int headerCount;
    protected boolean showNames;
    protected boolean showDetails;
    protected boolean searchMode;
    protected HashMap itemMap;
    protected HashMap searchCache;
    protected HashMap searchResults;
    protected String title;
    protected String groupTitle;

    protected PhoneViewHolder createHolder() {
        return new PhoneViewHolder(this);
    }

    protected void findViews(View view, PhoneViewHolder holder) {
        holder.nameView = (TextView) view.findViewById(R.id.contact_item_name);
        holder.detailView = (TextView) view.findViewById(R.id.contact_item_detail);
        holder.portraitView = (ImageView) view.findViewById(R.id.contact_item_portrait);
        holder.headerView = (TextView) view.findViewById(R.id.contact_item_header_text);
        holder.headerExtraView = (ImageView) view.findViewById(R.id.contact_item_header_icon);
        holder.headerLayout = (LinearLayout) view.findViewById(R.id.contact_item_header);
        holder.shortDivider = (ImageView) view.findViewById(R.id.contact_item_short_divider);
        holder.lastDivider = (ImageView) view.findViewById(R.id.contact_item_last_divider);
        holder.primaryText = holder.nameView;
        holder.secondaryText = holder.detailView;
        holder.subtitleView = holder.detailView;
        holder.portrait = holder.portraitView;
    }

    protected void initHolderView(View view, PhoneViewHolder holder) {
        findViews(view, holder);
    }

    @Override
    protected HolderViewBase initHolder(View convertView) {
        PhoneViewHolder holder = createHolder();
        initHolderView(convertView, holder);
        return holder;
    }

    /**
     * Shows the section header when the row is the first of its section: the favourites title
     * for the favourites section, else the index letter.
     */
    protected void bindPosition(PhoneViewHolder holder, int position) {
        if (holder.headerLayout == null) {
            return;
        }
        String key = sectionKeyAt(position + positionOffset + headerCount);
        // Search results (a plain list: searchMode, showDetails or showNames, as each adapter
        // names it) are no sections of the full list.
        if (key == null || searchMode || showDetails || showNames) {
            holder.headerLayout.setVisibility(View.GONE);
            return;
        }
        holder.headerLayout.setVisibility(View.VISIBLE);
        boolean favourites = "str_favourites".equals(key);
        holder.headerView.setText(favourites ? (groupTitle != null ? groupTitle : title) : key);
        if (holder.headerExtraView != null) {
            holder.headerExtraView.setVisibility(favourites ? View.VISIBLE : View.GONE);
        }
    }

    private String sectionKeyAt(int listPosition) {
        HashMap map = itemMap != null ? itemMap : (searchCache != null ? searchCache : searchResults);
        if (map == null) {
            return null;
        }
        for (Object element : map.entrySet()) {
            Map.Entry entry = (Map.Entry) element;
            if (entry.getValue() instanceof Integer && (Integer) entry.getValue() == listPosition) {
                return String.valueOf(entry.getKey());
            }
        }
        return null;
    }

    protected boolean isItemChecked(ListView listView, int position) {
        return listView != null && listView.isItemChecked(position);
    }
}
