/*
 * List adapter base that draws a list of mixed row objects as contact rows with a name, a number
 * and a portrait. initItemViewDatas gets the row object from getItem and dispatches on its type.
 * Phone rows are converted to ContactsItemInfo and then drawn the same way as ContactsItemInfo
 * rows, while String rows go to bindString, which a subclass has to supply. The list comes from
 * setItems or setItemsAndMap, and the setter used also decides, through showNames, whether the
 * name/number highlight is drawn. Context, portrait loader and position offset are kept in
 * inherited fields that subclasses read.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ADA_Base.HolderViewBase;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.contacts.biz.ContactUtils;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public abstract class ADA_PhoneBase extends ADA_ContactsBase {

    /**
     * Row objects behind the adapter; null until a setter runs, and getCount then reports zero.
     */
    private List items;

    /**
     * offset is kept as positionOffset; ADA_PhoneMultiSelect adds it to the row position when it
     * asks the ListView for check state.
     */
    public ADA_PhoneBase(Context mContext, XSContactPortraitLoader loader, int offset) {
        this.context = mContext;
        this.loader = loader;
        this.positionOffset = offset;
    }

    /**
     * A phone-book number (the typed lists of SELECT_DATAS_TYPE 1 and 2) is drawn as a contact row
     * with its display name and number.
     */
    protected void bindPhone(ViewGroup parent, Phone phone, PhoneViewHolder holder,
            int position) {
        bindContactItem(parent, ContactUtils.fromPhone(phone), holder, position);
    }

    protected void bindContactItem(ViewGroup parent, ContactsItemInfo item, PhoneViewHolder holder,
            int position) {
        // Every row that reaches here gets text, portrait and position binding in that order;
        // ADA_PhoneMultiSelect overrides this method to add the check state afterwards.
        updateInfoViews(item, holder);
        bindPortrait(item, holder);
        bindPosition(holder, position);
    }

    /**
     * Does nothing here; String rows need a subclass override to be drawn.
     */
    protected void bindString(ViewGroup parent, String number, PhoneViewHolder holder,
            int position) {
    }

    private void updateInfoViews(ContactsItemInfo contactInfo, PhoneViewHolder holder) {
        // bindPrimaryText runs first, so that when showNames is set, bindName can overwrite one of
        // the two text views with highlighted text and make the secondary line visible again even
        // when bindPrimaryText hid it.
        bindPrimaryText(contactInfo, holder);
        if (showNames) {
            bindName(contactInfo, holder);
        }
    }

    private void bindPortrait(ContactsItemInfo contactInfo, PhoneViewHolder holder) {
        holder.portrait.setTag(contactInfo.getId());
        // A stored PNG named after the contact's number in the photo directory takes priority over
        // the loader's portrait; for example, number 12345 looks for 12345.png there.
        File file = new File(DBContactsUtil.getPhotoDirectory()
                + contactInfo.getNumber() + ".png");
        if (file.exists()) {
            Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath(), null);
            holder.portrait.setImageBitmap(bm);
        } else {
            holder.portrait.setImageBitmap(loader.getPortrait(contactInfo));
        }
    }

    @Override
    protected void initHolderView(View view, PhoneViewHolder holder) {
        super.initHolderView(view, holder);
        holder.secondaryText.setVisibility(View.VISIBLE);
    }

    private void bindName(ContactsItemInfo contactInfo, PhoneViewHolder holder) {
        // isNameMatch decides which string the match range refers to: true picks the name, false
        // picks the number.
        boolean isPhoneAlias = contactInfo.isNameMatch();
        int start = contactInfo.getMatchStart();
        int end = contactInfo.getMatchEnd();

        String phoneAlias = contactInfo.getNumber();
        String accountAlias = contactInfo.getName();
        String alias = isPhoneAlias ? accountAlias : phoneAlias;
        // A match range that ends past the chosen string is taken to belong to the other one. For
        // example, with isNameMatch true, name "Li" and match end 4, the number is used instead
        // and the highlight goes to the secondary line.
        if (end > alias.length()) {
            isPhoneAlias = !isPhoneAlias;
            alias = isPhoneAlias ? accountAlias : phoneAlias;
        }
        // The highlight lands on the primary line for a name match and on the secondary line for a
        // number match.
        TextView textView = isPhoneAlias ? holder.primaryText : holder.secondaryText;

        // The secondary line is set to the number and made visible whatever bindPrimaryText
        // decided.
        holder.secondaryText.setText(contactInfo.getNumber());
        holder.secondaryText.setVisibility(View.VISIBLE);
        textView.setText(ContactUtils.getHighlightText(context, alias, start, end));
    }

    private void bindPrimaryText(ContactsItemInfo contactsItemInfo, PhoneViewHolder holder) {
        String accountName = contactsItemInfo.getName();
        String remark = contactsItemInfo.getNumber();

        // A non-empty name goes on the primary line with the number below it; a null or empty name
        // puts the number on the primary line and removes the secondary line from layout (GONE).
        if (accountName != null && !"".equals(accountName)) {
            holder.primaryText.setText(accountName);
            holder.secondaryText.setVisibility(View.VISIBLE);
            holder.secondaryText.setText(remark);

        } else {
            holder.primaryText.setText(remark);
            holder.secondaryText.setVisibility(View.GONE);

        }
    }

    /**
     * Rows set through this method draw the highlighted name/number through bindName.
     */
    public void setItems(List items) {
        this.items = items;
        showNames = true;
    }

    /**
     * Rows set through this method skip bindName; itemMap goes into an inherited field and is not
     * read here.
     */
    public void setItemsAndMap(List items, HashMap itemMap) {
        this.items = items;
        this.itemMap = itemMap;
        showNames = false;
    }

    public List getItems() {
        return this.items;
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        Object obj = null;

        // A null list or a position outside 0..size-1 returns null, and initItemViewDatas then
        // binds nothing for that row.
        if (items != null && 0 <= position && position < items.size()) {
            obj = items.get(position);
        }
        return obj;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its ID.
        return position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contact_select_multi_rcs_listview_item;
    }

    @Override
    protected void initItemViewDatas(int position, View rowView, ViewGroup parent,
            HolderViewBase holder) {
        Object item = getItem(position);

        // Only PhoneViewHolder holders are bound; a null row or a row type other than Phone,
        // String or ContactsItemInfo binds nothing.
        if (holder instanceof PhoneViewHolder) {
            PhoneViewHolder contactHolder = (PhoneViewHolder) holder;

            if (item instanceof Phone) {
                bindPhone(parent, (Phone) item, contactHolder, position);
            } else if (item instanceof String) {
                bindString(parent, (String) item, contactHolder, position);
            } else if (item instanceof ContactsItemInfo) {
                bindContactItem(parent, (ContactsItemInfo) item, contactHolder, position);
            }
        }
    }

    @Override
    protected Context getContext() {
        return context;
    }
}
