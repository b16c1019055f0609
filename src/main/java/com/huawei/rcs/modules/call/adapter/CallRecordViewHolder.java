/*
 * Holds the avatar and text views of one call-record row; each field stays null until assigned.
 */
package com.huawei.rcs.modules.call.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 呼叫widget列表的组件对象
 */
class CallRecordViewHolder {
    public ImageView avatar;
    public TextView nameText;
    public TextView numberText;
    public TextView timeText;
    public TextView durationText;
}
