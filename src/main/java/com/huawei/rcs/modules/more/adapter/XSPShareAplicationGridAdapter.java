/*
 * Feeds a fixed grid of three share entries, one message entry and two social entries, built once
 * in the constructor from configuration values read through SysApi.getDMConfig. Cell binding
 * mirrors the hot application grid: resource names from each AppGridItem are resolved at run time.
 * Taps on the image go to a ShareApplicationClickListener, which passes the position to the
 * eventListener. Which configuration values are present decides the icons and the order of the
 * three entries, so the same position can mean a different entry on different setups.
 */
package com.huawei.rcs.modules.more.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.biz.AppGridItem;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.frame.XSEventListener;

import java.util.ArrayList;
import java.util.List;

public class XSPShareAplicationGridAdapter extends BaseAdapter{
    private final Context context;
    private final List items;
    /**
     * Package-private so ShareApplicationClickListener can read it. It stays null until
     * setEventListener is called, and taps are ignored until then.
     */
    XSEventListener eventListener;

    public XSPShareAplicationGridAdapter(Context context) {
        this.context = context;
        items = new ArrayList();
        // The list is filled only here; afterwards getCount and getView just read it, and nothing
        // else in this class changes it.
        loadShareItems(items);
    }

    private void loadShareItems(List list) {
        String strMessageTitle = SysApi.getDMConfig("./HuaweiExt/Common/VideoCallSharingTitle");
        String strMessageDesp = SysApi.getDMConfig("./HuaweiExt/Common/VideoCallSharingDescription");
        String strMessageAddress = SysApi.getDMConfig("./HuaweiExt/Common/VideoCallSharingAddrForAndroid");
        String strWechat = SysApi.getDMConfig("./HuaweiExt/Common/WeChatID");
        String strDownloadDescription = SysApi.getDMConfig("./HuaweiExt/Common/AppDownloadAddrForAndroid");

        // True when any of the title, description, address or ID values is null or empty. The
        // download address is checked separately and only changes the message icon.
        Boolean flagTMSItems = false;
        if (TextUtils.isEmpty(strMessageTitle) || TextUtils.isEmpty(strMessageDesp) || TextUtils.isEmpty(strMessageAddress) || TextUtils.isEmpty(strWechat)) {
            flagTMSItems = true;
        } else {
            flagTMSItems = false;
        }

        if (list == null) {
            list = new ArrayList();
        }
        // Clearing first means every call leaves exactly three entries.
        list.clear();

        AppGridItem itemMessageShare = new AppGridItem();
        itemMessageShare.setTitleResName("str_more_base_settings_005_message");
        // An empty download address picks the message icon ending in _later; otherwise the plain
        // icon is used.
        if (TextUtils.isEmpty(strDownloadDescription)) {
            itemMessageShare.setIconResName("share_message_later");
        } else {
            itemMessageShare.setIconResName("share_message");
        }

        AppGridItem itemWechatFriends = new AppGridItem();
        itemWechatFriends.setTitleResName("str_more_base_settings_005_wechat_friends");
        itemWechatFriends.setIconResName("share_wechat");

        AppGridItem itemDiscover = new AppGridItem();
        itemDiscover.setTitleResName("str_more_base_settings_005_discover");
        itemDiscover.setIconResName("share_friends");

        // Example: if only the title value is empty, both social icons switch to their _later
        // variants and the order is message, social, social. With all four values set, the message
        // entry moves to the last position.
        if (flagTMSItems) {
            LogApi.d("XSPShareAplicationGridAdapter", "TMS data is null");
            itemWechatFriends.setIconResName("share_wechat_later");
            itemDiscover.setIconResName("share_friends_later");
            list.add(0, itemMessageShare);
            list.add(1, itemWechatFriends);
            list.add(2, itemDiscover);
        } else {
            LogApi.d("XSPShareAplicationGridAdapter", "TMS data is not null");
            list.add(0, itemWechatFriends);
            list.add(1, itemDiscover);
            list.add(2, itemMessageShare);
        }
    }

    /**
     * Set the event response callback interface
     * @param eventListener The event response callback interface
     */
    public void setEventListener(XSEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // Uses the same holder type as the hot grid, since both layouts expose the
        // hot_application_tv and hot_application_iv ids.
        HotApplicationViewHolder holder;
        if (convertView == null) {
            holder = new HotApplicationViewHolder();
            //初始化 convertView
            convertView = LayoutInflater.from(context).inflate(R.layout.contact_item_010_share_application_rs, null);
            holder.textView = (TextView)convertView.findViewById(R.id.hot_application_tv);
            holder.imageView = (ImageView)convertView.findViewById(R.id.hot_application_iv);
            convertView.setTag(holder);
            view = convertView;
        } else {
            holder = (HotApplicationViewHolder)convertView.getTag();
            view = convertView;
        }

        if (items.size() == 0) {
            return null;
        } else {
            ApplicationInfo appInfo = context.getApplicationInfo();
            int resourceId = context.getResources().getIdentifier(
            ((AppGridItem)items.get(position)).getTitleResName(), "string", appInfo.packageName);

            holder.textView.setText(resourceId);
            int drawableId = context.getResources().getIdentifier(
            ((AppGridItem)items.get(position)).getIconResName(), "drawable", appInfo.packageName);
            holder.imageView.setBackgroundResource(drawableId);

            // Rebound on each getView so that a recycled cell reports its current position.
            holder.imageView.setOnClickListener(new ShareApplicationClickListener(this, position));
            return view;
        }
    }
}
