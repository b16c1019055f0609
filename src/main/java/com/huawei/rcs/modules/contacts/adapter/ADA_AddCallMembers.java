/*
 * Adapter for choosing call members where a row's item is a plain number string. The number is
 * shown as the row's name, the detail line is hidden and a default portrait is chosen from the
 * numeric value. Only row 0 shows the stranger header, and dividers depend on whether the next row
 * holds a Phone. The already-member check state is inherited from ADA_AddMembers and applied only
 * when the holder is a multi-select holder.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.ArrayList;

public class ADA_AddCallMembers extends ADA_AddMembers {

    public ADA_AddCallMembers(Context context, XSContactPortraitLoader portraitLoader, int currentFunction,
            ArrayList addedMembers) {
        super(context, portraitLoader, currentFunction, addedMembers);
    }

    @Override
    protected void bindString(ViewGroup parent, String number, PhoneViewHolder holder, int position) {
        bindNumber(number, holder);
        bindStrangerLabel(holder, position);
        bindDividers(holder, position);

        if (holder instanceof PhoneMultiSelectHolder)
            bindCheckState(parent, ((PhoneMultiSelectHolder) holder).checkBox, position);
    }

    private void bindNumber(String number, PhoneViewHolder holder) {
        holder.nameView.setText(number);
        holder.detailView.setVisibility(View.GONE);
        // Long.valueOf throws NumberFormatException if the string holds anything but digits and an
        // optional leading sign.
        holder.portraitView.setImageBitmap(DefaultPortraitProvider.getDefaultPortrait(Long.valueOf(number)));
    }

    private void bindStrangerLabel(PhoneViewHolder holder, int position) {
        // The stranger header appears only on row 0; every other row hides the whole header
        // layout.
        boolean strangerFound = position == 0;

        if (strangerFound) {
            holder.headerView.setText(context.getString(R.string.str_stranger_number));
        }

        holder.headerExtraView.setVisibility(View.GONE);
        holder.headerLayout.setVisibility(strangerFound ? View.VISIBLE : View.GONE);
    }

    private void bindDividers(PhoneViewHolder holder, int position) {
        int nextPosition = position + 1;
        int count = getCount();
        // Example with 3 rows: on row 1, if row 2 is a Phone, the short divider is hidden. Row 2
        // is last, so it shows the last divider and never the short one.
        boolean isNextItemPhone = (nextPosition < count && getItem(nextPosition) instanceof Phone);
        boolean isLast = (count - 1 == position);

        holder.lastDivider.setVisibility(isLast ? View.VISIBLE : View.GONE);
        holder.shortDivider.setVisibility(isLast || isNextItemPhone ? View.GONE : View.VISIBLE);
    }
}
