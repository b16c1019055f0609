package com.huawei.rcs.modules.call;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one multi-party call of the call log (type 35): when it was, how long it lasted and
 * its members. A member can be called alone, all of them together again, or a chat opened with
 * the RCS users among them. Opened with peer_num (the comma-separated members),
 * MULTI_CALL_DURATION and MULTI_CALL_OCCURTIME.
 */
public class ACT_MultiCallLog extends ACT_Base {

    /** The members, in the order of peer_num. */
    List phoneList = new ArrayList();

    /** Numbers to call together again. */
    ArrayList<String> callNumbers = new ArrayList<String>();

    /** Members that are RCS users. */
    ArrayList<String> rcsUserNumbers = new ArrayList<String>();

    ArrayList<String> allNumbers = new ArrayList<String>();

    /** Members a group chat is made of. */
    ArrayList<String> numberList = new ArrayList<String>();

    /** "CONTAIN_YES" when every member is an RCS user, else "CONTAIN_NO". */
    String containFlag = "CONTAIN_NO";

    String chatEntryType = "CONTAIN_NO";

    private XSPTitlebarView titleBar;

    private ListView memberListView;

    private TextView timeText;

    private TextView durationText;

    @Override
    protected void initViews() {
        setContentView(R.layout.call_activity_calllog_content);
        titleBar = (XSPTitlebarView) findViewById(R.id.multi_calllog_title_bar);
        memberListView = (ListView) findViewById(R.id.multi_calllog_member_list);
        timeText = (TextView) findViewById(R.id.multi_calllog_time);
        durationText = (TextView) findViewById(R.id.multi_calllog_duration);
    }

    @Override
    protected void initDatas() {
        titleBar.setTitle(getString(R.string.str_multi_call));
        String numbers = getIntent().getStringExtra("peer_num");
        if (!TextUtils.isEmpty(numbers)) {
            for (String number : numbers.split(",")) {
                Phone phone = ContactApi.getPhone(number);
                phoneList.add(phone);
                allNumbers.add(number);
                callNumbers.add(number);
                numberList.add(number);
                if (phone.isRcsUser()) {
                    rcsUserNumbers.add(number);
                }
            }
        }
        long occurTime = getIntent().getLongExtra("MULTI_CALL_OCCURTIME", 0L);
        timeText.setText(TimeUtil.formatTimeLabel(mContext, occurTime));
        String duration = getIntent().getStringExtra("MULTI_CALL_DURATION");
        durationText.setText(TextUtils.isEmpty(duration) ? "" : TimeUtil.formatDurationSeconds(Integer.parseInt(duration)));
        memberListView.setAdapter(new MemberAdapter(mContext, phoneList));
    }

    @Override
    protected void bindEvents() {
        titleBar.setOnTitleBarClickEvent(new MultiCallLogTitleBarListener(this));
        memberListView.setOnItemClickListener(new CallLogMultiItemClickListener(this));
        findViewById(R.id.multi_calllog_call_all).setOnClickListener(new MultiCallLogCallAllListener(this));
        findViewById(R.id.multi_calllog_chat).setOnClickListener(new MultiCallLogChatClickListener(this));
    }

    /** One row per member: name (or number) and number. */
    private static class MemberAdapter extends ArrayAdapter {
        MemberAdapter(Context context, List phones) {
            super(context, android.R.layout.simple_list_item_2, android.R.id.text1, phones);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            Phone phone = (Phone) getItem(position);
            String name = phone.getDisplayname();
            ((TextView) view.findViewById(android.R.id.text1)).setText(TextUtils.isEmpty(name) ? phone.getNumber() : name);
            ((TextView) view.findViewById(android.R.id.text2)).setText(phone.getNumber());
            return view;
        }
    }
}
