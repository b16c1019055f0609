/*
 * Feeds a grid of application entries, each an AppGridItem that names its title string and icon
 * drawable by resource name. getView inflates or reuses a cell, resolves those names to resource
 * ids at run time, and attaches a HotApplicationClickListener carrying the cell position. Tapping
 * the image reports that position to the eventListener, if one was set.
 */
package com.huawei.rcs.modules.more.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.more.biz.AppGridItem;
import com.huawei.xs.widget.base.frame.XSEventListener;

import java.util.List;

public class XSPHotAplicationGridAdapter extends BaseAdapter{

    //上下文
    private final Context context;
    //数据源
    private final List items;

    //产品预留事件回调接口
    XSEventListener eventListener;

    public XSPHotAplicationGridAdapter(Context context, List items){
        this.context = context;
        this.items = items;
    }


    /**
     * Set the event response callback interface
     * @param eventListener The event response callback interface
     */
    public void setEventListener(XSEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the AppGridItem stored there.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        HotApplicationViewHolder holder;
        if (convertView == null) {
            holder = new HotApplicationViewHolder();
            //初始化 convertView
            convertView = LayoutInflater.from(context).inflate(R.layout.contact_item_010_hot_application_rs, null);
            holder.textView = (TextView) convertView.findViewById(R.id.hot_application_tv);
            holder.imageView = (ImageView) convertView.findViewById(R.id.hot_application_iv);
            convertView.setTag(holder);
            view = convertView;
        } else {
            // A reused cell carries the holder set as its tag when first inflated, so findViewById
            // runs only once per cell.
            holder = (HotApplicationViewHolder) convertView.getTag();
            view = convertView;
        }

        if (items.size() == 0) {
            return null;
        } else {
            ApplicationInfo appInfo = context.getApplicationInfo();
            // getIdentifier searches this app's package, and a name with no match yields 0.
            int resourceId = context.getResources().getIdentifier(
            ((AppGridItem)items.get(position)).getTitleResName(), "string", appInfo.packageName);

            holder.textView.setText(resourceId);
            int drawableId = context.getResources().getIdentifier(
            ((AppGridItem)items.get(position)).getIconResName(), "drawable", appInfo.packageName);
            holder.imageView.setBackgroundResource(drawableId);

            // A new listener is set on every bind so that a recycled cell reports its current
            // position, not the one it was first inflated for.
            holder.imageView.setOnClickListener(new HotApplicationClickListener(this, position));
            return view;
        }
    }
}
