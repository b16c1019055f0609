/*
 * Builds one indicator segment per page for the tab strip. Each segment is a plain view filled
 * with the pressed-tab colour. The pages list only sets how many segments there are, not what they
 * show.
 */
package com.huawei.rcs.modules.more.custom.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.more.custom.ACT_MoreMessage;

import java.util.ArrayList;

/**
 * 页卡指示条的适配器：每个页卡一段指示条
 */
public class MyTabAdapter extends BaseAdapter {

    private final ACT_MoreMessage activity;

    private final ArrayList<?> pages;

    public MyTabAdapter(ACT_MoreMessage activity, ArrayList<?> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // A null list gives no segments at all.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Object getItem(int position) {
        return pages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id because segments carry no data of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // AnimTabLayout.setAdapter passes null here, so each segment it builds is a new View.
        View view = convertView != null ? convertView : new View(activity);
        view.setBackgroundColor(activity.getResources().getColor(R.color.rcs_message_viewpager_tv_press));
        return view;
    }
}
