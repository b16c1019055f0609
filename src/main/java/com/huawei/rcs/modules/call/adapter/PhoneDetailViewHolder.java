/*
 * Inflates one phone-number row of the contact detail layout, sizes it to the full width and the
 * tab height, and keeps its number, type, status and divider views for the adapter to fill.
 */
package com.huawei.rcs.modules.call.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;

class PhoneDetailViewHolder {
    final View view;
    final TextView numberText;
    final TextView typeText;
    final TextView statusText;
    final ImageView longDivider;
    final ImageView shortDivider;
    final InfoRecentPagerAdapter adapter;

    public PhoneDetailViewHolder(InfoRecentPagerAdapter infoRecentPagerAdapter) {
        adapter = infoRecentPagerAdapter;
        // With a null parent the inflated root gets no layout params, which is why they are set
        // explicitly below.
        view = LayoutInflater.from(adapter.context).inflate(R.layout.contact_detail_phone_layout, null);

        float tableHeightF = adapter.context.getResources().getDimension(R.dimen.height_tabs);
        // Rounds the pixel dimension to the nearest int; for example, 48.6 becomes (int) 49.1,
        // which is 49.
        int tableHeight = (int)(tableHeightF + 0.5f);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tableHeight));

        numberText = (TextView) view.findViewById(R.id.phone_number);
        typeText = (TextView) view.findViewById(R.id.text_phone);
        statusText = (TextView) view.findViewById(R.id.phone_status);
        longDivider = (ImageView) view.findViewById(R.id.phone_long_divide);
        shortDivider = (ImageView) view.findViewById(R.id.phone_short_divide);
    }
}
