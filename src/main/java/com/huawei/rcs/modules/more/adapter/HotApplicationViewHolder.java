/*
 * Plain holder for one grid cell's label and icon views, with no behaviour of its own.
 */
package com.huawei.rcs.modules.more.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 应用网格（热门应用、分享方式）一格的视图
 */
class HotApplicationViewHolder {

    TextView textView;

    ImageView imageView;
}
