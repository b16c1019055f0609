/*
 * Binds a list of ContactCallLog entries to call-log rows. Each row shows a resolved name, a
 * number or label, the time, an icon and name color chosen by call type, and a missed-call count.
 * getView resolves each name in order: the contact cache, then the contacts database, then an
 * "unknown" string. For multi-party calls it instead joins one name or number per comma-separated
 * number. Every bind attaches a new CallLogItemClickListener to the row's quick-call button. That
 * listener writes slidingListView and slidingItemPos and reuses executor, which is why those
 * fields are package-visible.
 */
package com.huawei.rcs.modules.call.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.ContactCallLog;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.XSWLeftSlidingActionListView;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.TimeUtil;
import com.huawei.xs.widget.contacts.db.DBContacts;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <p>
 * Description:通话记录listView适配器
 * </p>
 */
public class XSPCallLogListAdapter extends BaseAdapter {

    /**
     * Used as the log tag by this adapter and by CallLogItemClickListener.
     */
    final String className = getClass().getName();
    /**
     * Set on each quick-call click from the list that owns the tapped row.
     */
    XSWLeftSlidingActionListView slidingListView;
    /**
     * Holds the sliding item position read at that click; a value of -1 or less skips the refresh
     * task.
     */
    int slidingItemPos;

    /**
     * This single-thread executor runs refresh tasks one at a time, in the order they are
     * submitted.
     */
    ExecutorService executor = null;

    private final Context context;
    // 事件处理
    XSEventListener eventListener;
    /**
     * Each entry is cast to ContactCallLog in getView.
     */
    private List items;
    private final LayoutInflater inflater;

    public XSPCallLogListAdapter(Context context, List list) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = list;
        this.context = context;

        executor = Executors.newSingleThreadExecutor();
    }

    private void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public void setEventListener(XSEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * 对列表项进行赋值
     */
    public void setItems(List list) {
        // Only the reference is replaced, and the adapter reads the new list on its next getCount
        // or getView.
        this.items = list;
    }

    @Override
    public int getCount() {
        // items must be non-null here.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CallLogItemViewHolder holder;

        // A new row is inflated only when there is no recycled view; its child views are cached in
        // a holder stored as the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.call_xsp_002_calllog_list_item, null);

            holder = new CallLogItemViewHolder();

            holder.callTypeIcon = (ImageView)convertView.findViewById(R.id.dial_call_type);
            holder.itemLayout = (LinearLayout)convertView.findViewById(R.id.calllog_item);
            holder.nameText = (TextView)convertView.findViewById(R.id.dial_contact_name);
            holder.numberText = (TextView)convertView.findViewById(R.id.dial_contact_number);
            holder.timeText = (TextView)convertView.findViewById(R.id.dial_call_time);
            holder.quickCallView = (ImageView)convertView.findViewById(R.id.dial_quick_call);
            holder.missCountView = (TextView)convertView.findViewById(R.id.miss_call_count);

            convertView.setTag(holder);

        } else {
            holder = (CallLogItemViewHolder)convertView.getTag();
        }

        // A null entry is skipped, so a recycled row keeps whatever it showed before.
        ContactCallLog log = (ContactCallLog)items.get(position);
        if (log != null) {
            String vcardNumber = log.getPeerInfo().getNumber();

            // vcardName stays empty for multi-party calls, so their click intent carries an empty
            // name.
            String vcardName = "";
            final String vcardDuration = log.getLastCallDuration();
            final int vcardCallType = log.getLastCallType();
            final Long vcardTime = log.getLastCallTimeLong();

            // 类型35表示多方通话
            boolean multicall = (35 == log.getLastCallType().intValue());

            if (multicall) {
                String[] multiNumber;
                StringBuilder multiNames = new StringBuilder();
                // Each number is shown as its cached name when one exists. For example, "100,200"
                // with only 100 named Ann shows as "Ann,200".
                multiNumber = vcardNumber.split(",");

                for (String number : multiNumber) {
                    String name = ContactCache.getInstance().getName(number);
                    if (!TextUtils.isEmpty(name)) {
                        multiNames.append(name).append(",");
                    } else {
                        multiNames.append(number).append(",");
                    }
                }

                // split always returns at least one element, so the builder is never empty here
                // and this removes the trailing comma.
                multiNames.deleteCharAt(multiNames.length() - 1);
                holder.nameText.setText(multiNames);
            } else {
                // If the cache has no name, the database is tried next; if that finds nothing, the
                // "unknown" string is used.
                vcardName = ContactCache.getInstance().getName(vcardNumber);
                if (TextUtils.isEmpty(vcardName)) {
                    ContactsItemInfo info = DBContacts.lookForContact(vcardNumber);
                    if (info != null)
                        vcardName = info.getName();
                    else
                        vcardName = context.getResources().getString(
                            R.string.str_contact_type_unknown_name_002_001);
                }
                holder.nameText.setText(vcardName);

                holder.nameText.setTag(vcardNumber);
            }

            // The background is reset on every bind because row views are recycled.
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(
                R.color.rcs_white));
            // A number starting with "-" is shown as the "unknown" label instead of its digits.
            if (vcardNumber.startsWith("-")) {
                LogApi.d(className, "CallLogListAdapter getView: callLog unknown Number is :" + vcardNumber);
                holder.numberText.setText(context.getResources().getString(
                    R.string.str_contact_type_unknown_name_002_001));
            } else if (multicall) {
                holder.numberText.setText(context.getString(R.string.str_multi_call));
            } else {
                holder.numberText.setText(vcardNumber);
            }
            holder.timeText.setText(TimeUtil.formatTimeLabel(context, log.getLastCallTimeLong()));

            int callType = log.getLastCallType();
            // Types 3 and 6 turn the name red; 1, 2, 4, 5 and 35 turn it black. Any other type
            // leaves the icon and color from the recycled view.
            switch (callType) {
                case 1:
                    holder.nameText.setTextColor(context.getResources().getColor(
                        R.color.rcs_black));
                    holder.callTypeIcon.setImageResource(R.drawable.dail_call_in);
                    break;
                case 2:
                case 35:
                    holder.nameText.setTextColor(context.getResources().getColor(
                        R.color.rcs_black));
                    holder.callTypeIcon.setImageResource(R.drawable.dail_call_out);
                    break;
                case 3:
                    holder.callTypeIcon.setImageResource(R.drawable.dail_call_in_missed);
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.rcs_red));
                    break;
                case 4:
                    holder.nameText.setTextColor(context.getResources().getColor(
                        R.color.rcs_black));
                    holder.callTypeIcon.setImageResource(R.drawable.dail_video_in);
                    break;
                case 5:
                    holder.nameText.setTextColor(context.getResources().getColor(
                        R.color.rcs_black));
                    holder.callTypeIcon.setImageResource(R.drawable.dail_video_out);
                    break;
                case 6:
                    holder.callTypeIcon.setImageResource(R.drawable.dail_video_in_missed);
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.rcs_red));
                    break;
                default:
                    break;
            }
            // For a missed type, the audio and video missed counts are added; 2 audio and 1 video
            // show "(3)".
            if (callType == 6 || callType == 3) {
                int totalAudioMissing = log.getTotalAudioMissing();
                int totalVideoMissing = log.getTotalVideoMissing();
                int totalMiss = totalAudioMissing + totalVideoMissing;
                holder.missCountView.setText("(" + totalMiss + ")");
                setViewVisibility(holder.missCountView, View.VISIBLE);
            } else {
                setViewVisibility(holder.missCountView, View.GONE);
            }
            // A new listener is attached on each bind, so the button always carries this row's
            // data, not that of the row the view was recycled from.
            holder.quickCallView.setOnClickListener(new CallLogItemClickListener(this, parent, vcardNumber, vcardName,
                vcardDuration, vcardTime, vcardCallType));

            String unknownName = context.getResources().getString(
                R.string.str_contact_type_unknown_name_002_001);
            // When the shown name is the "unknown" label and the cache has no name, the two fields
            // swap. The number goes in the name field and the label in the number field.
            if (unknownName.equals(holder.nameText.getText())
                && TextUtils
                    .isEmpty(ContactCache.getInstance().getName(vcardNumber))) {
                holder.nameText.setText(vcardNumber);
                holder.numberText.setText(unknownName);
            }

        }

        return convertView;
    }
}
