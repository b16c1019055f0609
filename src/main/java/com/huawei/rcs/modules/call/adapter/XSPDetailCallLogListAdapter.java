/*
 * List adapter for a contact's recent calls: one row per CallLog with a type icon and label, the
 * number, the start time and the talk time. The backing list is a raw List, and each item is cast
 * to CallLog in getView. A null list given to the constructor or to setCallLogs becomes an empty
 * list, so getCount returns 0 instead of throwing. Rows are recycled through a
 * CallRecordViewHolder kept as the row view's tag.
 */
package com.huawei.rcs.modules.call.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallLog;
import com.huawei.xs.widget.base.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent calls with one contact on the call detail screen: one row per call with its kind, time
 * and talk time.
 */
public class XSPDetailCallLogListAdapter extends BaseAdapter {

    private final Context context;

    private List callLogs;

    public XSPDetailCallLogListAdapter(Context context, List callLogs) {
        this.context = context;
        this.callLogs = callLogs == null ? new ArrayList() : callLogs;
    }

    /**
     * This only swaps the list. The caller must call notifyDataSetChanged for the rows to redraw.
     */
    public void setCallLogs(List callLogs) {
        this.callLogs = callLogs == null ? new ArrayList() : callLogs;
    }

    @Override
    public int getCount() {
        return callLogs.size();
    }

    @Override
    public Object getItem(int position) {
        return callLogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CallRecordViewHolder holder;
        // A row is inflated only when there is no view to recycle. Storing the holder in the tag
        // saves the five findViewById lookups when the row is reused later.
        if (convertView == null) {
            // attachToRoot is false because the list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.call_xsp_003_calllog_detail_item, parent, false);
            holder = new CallRecordViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.calllog_detail_type_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.calllog_detail_type);
            holder.numberText = (TextView) convertView.findViewById(R.id.calllog_detail_number);
            holder.timeText = (TextView) convertView.findViewById(R.id.calllog_detail_time);
            holder.durationText = (TextView) convertView.findViewById(R.id.calllog_detail_duration);
            convertView.setTag(holder);
        } else {
            holder = (CallRecordViewHolder) convertView.getTag();
        }
        CallLog log = (CallLog) callLogs.get(position);
        // 1 audio in, 2 audio out, 3 audio missed, 4 video in, 5 video out, 6 video missed.
        int typeText;
        int typeIcon;
        // Type 2 has no case of its own and shares the default branch with any unknown value, so
        // an unexpected type shows as an outgoing voice call.
        switch (log.getType()) {
            case 1:
                typeText = R.string.str_calllog_detail_audio_in;
                typeIcon = R.drawable.dail_call_in;
                break;
            case 3:
                typeText = R.string.str_calllog_detail_audio_missed;
                typeIcon = R.drawable.dail_call_in_missed;
                break;
            case 4:
                typeText = R.string.str_calllog_detail_video_in;
                typeIcon = R.drawable.dail_video_in;
                break;
            case 5:
                typeText = R.string.str_calllog_detail_video_out;
                typeIcon = R.drawable.dail_video_out;
                break;
            case 6:
                typeText = R.string.str_calllog_detail_video_missed;
                typeIcon = R.drawable.dail_video_in_missed;
                break;
            default:
                typeText = R.string.str_calllog_detail_audio_out;
                typeIcon = R.drawable.dail_call_out;
                break;
        }
        holder.avatar.setImageResource(typeIcon);
        holder.nameText.setText(typeText);
        holder.numberText.setText(log.getNumber());
        holder.timeText.setText(TimeUtil.formatTimeLabel(context, log.getBeginTime()));
        // getDuration is narrowed to int and passed to formatDurationSeconds, so it is read as a
        // count of seconds.
        holder.durationText.setText(TimeUtil.formatDurationSeconds((int) log.getDuration()));
        return convertView;
    }
}
