/*
 * Group list with a visible check mark on each row whose state follows the hosting ListView's
 * checked positions. It swaps in GroupMultiSelectHolder, then finds and shows the check mark and
 * resets the portrait layout when views are found. After the base class binds topic, portrait and
 * dividers, it sets the mark from ListView.isItemChecked.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ADA_Base;
import com.huawei.rcs.modules.contacts.biz.ContactUtils;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

public class ADA_GroupMultiSelect extends ADA_GroupBase {

    public ADA_GroupMultiSelect(Context context, XSContactPortraitLoader portraitLoader) {
        super(context, portraitLoader);
    }

    @Override
    protected GroupViewHolder createHolder() {
        return new GroupMultiSelectHolder(this);
    }

    @Override
    protected void findViews(View view, GroupViewHolder holder) {
        super.findViews(view, holder);
        if (holder instanceof GroupMultiSelectHolder) {
            GroupMultiSelectHolder multiHolder = (GroupMultiSelectHolder) holder;
            // The check mark is made visible once, when the row's views are first found.
            multiHolder.checkBox = (CheckedTextView) view.findViewById(R.id.group_checked_mark);
            multiHolder.checkBox.setVisibility(View.VISIBLE);
            // The portrait gets its layout parameters from ContactUtils.setLinearPortraitParams,
            // presumably to fit beside the check mark.
            ContactUtils.setLinearPortraitParams(this.context, holder.portraitView);
        }
    }

    @Override
    protected void initItemViewDatas(int position, View convertView, ViewGroup parent, ADA_Base.HolderViewBase holder) {
        // Base binding runs first; the parent must be a ListView or the cast below throws
        // ClassCastException.
        super.initItemViewDatas(position, convertView, parent, holder);
        if ((holder instanceof GroupMultiSelectHolder)) {
            GroupMultiSelectHolder multiHolder = (GroupMultiSelectHolder) holder;
            // Setting the mark on every bind stops a recycled row from keeping a previous row's
            // check state.
            multiHolder.checkBox.setChecked(((ListView) parent).isItemChecked(position));
        }
    }
}
