/*
 * Adapts a list of ContactsItemInfo into rows that show a name label and a number. Each row
 * carries a quick-action view, which getView hides every time; the list widget makes it visible on
 * a long press.
 */
package com.huawei.rcs.modules.messaging.adapter_chatlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of bound TVs (or other contacts, ContactsItemInfo): name and number, with a quick action
 * button (unbind / delete) that XSWBindTvList shows on a long press.
 */
public class XSWBindTvListAdapter extends BaseAdapter {

    private final Context context;

    private List data;

    public XSWBindTvListAdapter(Context context, List data) {
        this.context = context;
        // A null list becomes an empty list, so getCount and getItem never run on null.
        this.data = data == null ? new ArrayList() : data;
    }

    public List getDataList() {
        return data;
    }

    /**
     * The list is swapped without notifying observers, so the caller redraws afterwards.
     */
    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so ids move when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.messaging_item_007_bind_tv, parent, false);
        }
        // Every element must be a ContactsItemInfo, or the cast throws.
        ContactsItemInfo item = (ContactsItemInfo) data.get(position);
        // The name label shows getPhoneNumber's value and falls back to getNumber when that value
        // is null or empty. For example, if the value is "", both labels show the number.
        String name = item.getPhoneNumber();
        ((TextView) row.findViewById(R.id.bind_tv_name)).setText(TextUtils.isEmpty(name) ? item.getNumber() : name);
        ((TextView) row.findViewById(R.id.bind_tv_number)).setText(item.getNumber());
        // Recycled rows may still have a shown quick action from an earlier long press, so it is
        // hidden on every bind.
        row.findViewById(R.id.chat_list_delete_btn).setVisibility(View.GONE);
        return row;
    }
}
