package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.biz.ContactUtils;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

/**
 * Contact rows with a check mark whose state is read from the hosting ListView, not kept in the
 * adapter.
 */
public class ADA_PhoneMultiSelect extends ADA_PhoneBase {

    public ADA_PhoneMultiSelect(Context mContext, XSContactPortraitLoader loader, int offset) {
        super(mContext, loader, offset);
    }

    @Override
    protected ContactViewHolder createHolder() {
        return new MultiSelectViewHolder(this);
    }

    @Override
    protected void initHolderView(View view, ContactViewHolder mHolder) {
        super.initHolderView(view, mHolder);
        // These are RelativeLayout params, so the portrait's parent in the row layout has to be a
        // RelativeLayout.
        ContactUtils.setRelativePortraitParams(context, mHolder.portrait);
        // Only MultiSelectViewHolder has checkedText; holders of other types keep no check mark.
        if (mHolder instanceof MultiSelectViewHolder) {
            MultiSelectViewHolder holder = (MultiSelectViewHolder) mHolder;
            holder.checkedText = (CheckedTextView) view.findViewById(R.id.ctv_contact_item);
            holder.checkedText.setCheckMarkDrawable(R.drawable.common_contact_selector);
            holder.checkedText.setVisibility(View.VISIBLE);
        }
    }

    protected void bindCheckState(ViewGroup parent, CheckedTextView ctv, int position) {
        // The parent has to be a ListView for the cast. positionOffset shifts the adapter position
        // to the ListView's own numbering before the checked state is looked up.
        ctv.setChecked(isItemChecked((ListView) parent, positionOffset + position));
    }

    @Override
    protected void bindContactItem(ViewGroup parent, ContactsItemInfo item, ContactViewHolder holder,
            int position) {
        super.bindContactItem(parent, item, holder, position);
        // Only ContactsItemInfo rows get a check state; Phone and String rows never reach this.
        if (holder instanceof MultiSelectViewHolder) {
            bindCheckState(parent, ((MultiSelectViewHolder) holder).checkedText, position);
        }
    }

}
