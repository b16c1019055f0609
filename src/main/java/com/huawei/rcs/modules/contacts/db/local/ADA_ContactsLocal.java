package com.huawei.rcs.modules.contacts.db.local;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ADA_Base.HolderViewBase;
import com.huawei.rcs.modules.contacts.adapter.ADA_ContactsBase;
import com.huawei.rcs.modules.contacts.adapter.PhoneViewHolder;
import com.huawei.rcs.modules.contacts.adapter.PhoneViewHolder;
import com.huawei.rcs.modules.contacts.biz.ContactUtils;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * The Class ADA_ContactsLocal.
 */
public class ADA_ContactsLocal extends ADA_ContactsBase {

    /** The items. */
    private List items;

    /** The context. */
    private final Context context;

    /**
     * Instantiates a new aDA_ contacts local.
     *
     * @param context the context
     * @param portraitLoader the portrait loader
     * @param headerCount the header count
     */
    public ADA_ContactsLocal(Context context, XSContactPortraitLoader portraitLoader, int headerCount) {
        this.context = context;
        // The favourites string becomes the group title for this adapter.
        this.groupTitle = this.context.getResources().getString(R.string.str_favourites);
        this.portraitLoader = portraitLoader;
        this.headerCount = headerCount;
    }

    /**
     * Bind display text.
     *
     * @param itemInfo the item info
     * @param holder the holder
     */
    private void bindDisplayText(ContactsItemInfo itemInfo, LocalContactViewHolder holder) {

        boolean matchName = itemInfo.isNameMatched();
        int begin = itemInfo.getMatchStart();
        int end = itemInfo.getMatchEnd();

        // The match range [begin, end) belongs to either the name or the number, as isNameMatched
        // says.
        String orgText = matchName ? itemInfo.getName() : itemInfo.getNumber();

        // the match range does not fit this text, so highlight the other one
        if (end > orgText.length()) {
            matchName = !matchName;
            orgText = matchName ? itemInfo.getName() : itemInfo.getNumber();
        }

        TextView tv = matchName ? holder.nameView : holder.subtitleView;
        // The number goes in first so that, when the match is on the number, the coloured text
        // below replaces the plain number in the subtitle.
        holder.subtitleView.setText(itemInfo.getNumber());
        holder.subtitleView.setVisibility(View.VISIBLE);
        tv.setText(ContactUtils.getHighlightText(context, orgText, begin, end));
    }

    /**
     * Bind item.
     *
     * @param itemInfo the item info
     * @param holder the holder
     * @param position the position
     */
    private void bindItem(ContactsItemInfo itemInfo, LocalContactViewHolder holder, int position) {

        // The name is bound before the portrait. bindName also decides whether the subtitle is
        // shown.
        bindName(itemInfo, holder);
        bindPortrait(itemInfo, holder);
        bindPosition(holder, position);
    }

    /**
     * Bind name.
     *
     * @param info the info
     * @param holder the holder
     */
    private void bindName(ContactsItemInfo info, LocalContactViewHolder holder) {

        holder.nameView.setText(info.getName());
        // The subtitle starts hidden on every bind because recycled holders may still show it.
        // Only showDetails brings it back, through bindDisplayText.
        holder.subtitleView.setVisibility(View.GONE);
        if (showDetails) {
            bindDisplayText(info, holder);
        }
    }

    /**
     * Bind portrait.
     *
     * @param info the info
     * @param holder the holder
     */
    private void bindPortrait(ContactsItemInfo info, LocalContactViewHolder holder) {

        // The contact id is kept as the tag so a later portrait load can be matched to this view.
        holder.portraitView.setTag(Long.valueOf(info.getId()));
        // The file name is the portrait directory plus the number plus ".png", for example "123"
        // gives "<dir>123.png". The loader is used only when that file does not exist.
        File logo = new File(DBContactsUtil.getPhotoDirectory() + info.getNumber() + ".png");
        if (logo.exists()) {
            holder.portraitView.setImageBitmap(BitmapFactory.decodeFile(logo.getAbsolutePath(), null));
        } else {
            holder.portraitView.setImageBitmap(portraitLoader.getPortrait(info));
        }
    }

    @Override
    protected PhoneViewHolder createHolder() {
        return new LocalContactViewHolder(this);
    }

    @Override
    protected Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Get the item information.
     *
     * @param position the position
     * @return the item
     */
    public ContactsItemInfo getItemInfo(int position) {
        // Returns null when there are no items or the position is out of range, so
        // initItemViewDatas leaves such rows unbound.
        return (items == null || position < 0 || position >= items.size()) ? null
                : (ContactsItemInfo) items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemInfo(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever the list is replaced.
        return position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_contacts_listview_item;
    }

    @Override
    protected void initItemViewDatas(int position, View convertView, ViewGroup parent, HolderViewBase holder) {
        ContactsItemInfo info = getItemInfo(position);
        if (info != null && holder instanceof LocalContactViewHolder) {
            bindItem(info, (LocalContactViewHolder)holder, position);
        }
    }

    /**
     * Sets the items.
     *
     * @param items the items
     */
    public void setItems(List items) {
        this.items = items;
        // Plain lists show the number and highlight the match. Lists set with a search cache do
        // not.
        showDetails = true;
    }

    /**
     * Sets the items and searchCache.
     *
     * @param items the items
     * @param sCache the searchCache
     */
    public void setItemsWithCache(List items, HashMap sCache) {
        this.items = items;
        this.searchCache = sCache;
        showDetails = false;
    }
}
