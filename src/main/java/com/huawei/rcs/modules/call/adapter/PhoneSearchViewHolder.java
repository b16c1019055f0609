/*
 * Holds the name, number and more-icon views of one search row.
 */
package com.huawei.rcs.modules.call.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PhoneSearchViewHolder {
    TextView nameText;
    TextView numberText;
    ImageView moreIcon;
}
