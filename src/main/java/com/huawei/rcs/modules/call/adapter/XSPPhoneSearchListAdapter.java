/*
 * Binds contact search results, held as ContactsItemInfo entries, to rows showing a name and a
 * number. The matched range is highlighted in whichever field matched. Each row's more icon gets a
 * PhoneSearchClickListener, which reports taps through eventListener.
 */
package com.huawei.rcs.modules.call.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.biz.ContactUtils;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.List;

public class XSPPhoneSearchListAdapter extends BaseAdapter {

    private final Context context;

    // 事件处理
    XSEventListener eventListener;

    private List items;

    public XSPPhoneSearchListAdapter(Context context, List list) {

        this.context = context;
        this.items = list;

    }

    /**
     * 高亮显示联系人的匹配部分
     */
    private void bindView(PhoneSearchViewHolder holder, ContactsItemInfo item) {
        // When the name matched, the range from getMatchStart to getMatchEnd is highlighted in the
        // name; otherwise it is highlighted in the number. The result replaces the text getView
        // set just before.
        boolean showName = item.isNameMatched();

        int start_i = item.getMatchStart();
        int end_i = item.getMatchEnd();
        String infoString;
        if (showName) {
            infoString = item.getName();
        } else {
            infoString = item.getNumber();
        }
        TextView textView = showName ? holder.nameText : holder.numberText;
        CharSequence finalText = ContactUtils.getHighlightText(context, infoString, start_i,
            end_i);
        textView.setText(finalText);
    }

    public void setEventListener(XSEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * 对列表项进行赋值
     */
    public void setItems(List list) {

        // The old list is cleared only when it is non-empty and a different object; clearing the
        // same object would empty the new list too.
        if (items == null || items.isEmpty() || items == list) {
            items = list;
        } else {
            items.clear();
            items = list;
        }

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhoneSearchViewHolder holder;

        // A new row is inflated only when no recycled view is given; its child views are cached in
        // a holder stored as the view's tag.
        if (convertView == null) {

            holder = new PhoneSearchViewHolder();

            convertView = LayoutInflater.from(context).inflate(
                R.layout.contact_item_010_phone_search_rs, null);

            holder.nameText = (TextView)convertView.findViewById(R.id.contact_name);
            holder.numberText = (TextView)convertView.findViewById(R.id.contact_number);
            holder.moreIcon = (ImageView)convertView.findViewById(R.id.contact_more);

            convertView.setTag(holder);

        } else {
            holder = (PhoneSearchViewHolder)convertView.getTag();
        }

        if (items.size() == 0) {
            convertView = null;
        } else {
            ContactsItemInfo item = (ContactsItemInfo)items.get(position);

            // 设置联系人的姓名和号码
            String infoName = item.getName();
            // A contact without a name shows its number in the name field.
            if (TextUtils.isEmpty(infoName)) {
                holder.nameText.setText(item.getNumber());
            } else {
                holder.nameText.setText(infoName);
            }

            holder.numberText.setText(item.getNumber());

            // 显示选中联系人项高亮
            bindView(holder, item);

            // A new listener is attached on each bind, so the icon reports the contact of this
            // position.
            holder.moreIcon.setOnClickListener(new PhoneSearchClickListener(this, item));
        }
        return convertView;
    }
}
