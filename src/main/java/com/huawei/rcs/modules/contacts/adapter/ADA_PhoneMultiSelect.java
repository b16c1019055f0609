/*
 * Multi-select variant of ADA_PhoneBase: every PhoneMultiSelectHolder shows a check mark, and each
 * ContactsItemInfo or Phone row has its checked state copied from the ListView's own selection
 * after the base binding.
 */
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

public class ADA_PhoneMultiSelect extends ADA_PhoneBase {

    public ADA_PhoneMultiSelect(Context mContext, XSContactPortraitLoader loader, int offset) {
        super(mContext, loader, offset);
    }

    @Override
    protected PhoneViewHolder createHolder() {
        return new PhoneMultiSelectHolder(this);
    }

    @Override
    protected void initHolderView(View view, PhoneViewHolder mHolder) {
        super.initHolderView(view, mHolder);
        // Sizes and margins the portrait for a RelativeLayout parent.
        ContactUtils.setRelativePortraitParams(context, mHolder.portrait);
        // Only PhoneMultiSelectHolder has checkedText; holders of other types keep no check mark.
        if (mHolder instanceof PhoneMultiSelectHolder) {
            PhoneMultiSelectHolder holder = (PhoneMultiSelectHolder) mHolder;
            holder.checkBox = (CheckedTextView) view.findViewById(R.id.ctv_contact_item);
            holder.checkBox.setCheckMarkDrawable(R.drawable.common_contact_selector);
            holder.checkBox.setVisibility(View.VISIBLE);
        }
    }

    protected void bindCheckState(ViewGroup parent, CheckedTextView ctv, int position) {
        // Adapter positions are shifted by positionOffset to match ListView positions; with offset
        // 1, row 0 reads ListView position 1. parent must be a ListView, or the cast fails.
        ctv.setChecked(isItemChecked((ListView) parent, positionOffset + position));
    }

    @Override
    protected void bindContactItem(ViewGroup parent, ContactsItemInfo item, PhoneViewHolder holder,
            int position) {
        super.bindContactItem(parent, item, holder, position);
        // Phone rows also arrive here through bindPhone, so they get a check state too.
        if (holder instanceof PhoneMultiSelectHolder) {
            bindCheckState(parent, ((PhoneMultiSelectHolder) holder).checkBox, position);
        }
    }

}
