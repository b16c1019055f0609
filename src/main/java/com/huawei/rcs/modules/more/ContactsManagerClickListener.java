/*
 * Opens the contact management screen, ACT_ContactsManeger, when the right side of its info item
 * is tapped. It launches the screen through the fragment it holds.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.common.widget.XSPInfoItemView.OnInfoItemClickEvent;

/**
 * @note 联系人管理点击事件监听
 * 
 */
class ContactsManagerClickListener implements OnInfoItemClickEvent {
    final FRA_MoreMain fragment;

    ContactsManagerClickListener(FRA_MoreMain moreMain) {
        fragment = moreMain;
    }

    @Override
    public void onRightClick(View v) {
        // The intent is built from the fragment's host activity, which is null once the fragment
        // is detached.
        Intent intent = new Intent(fragment.getActivity(), ACT_ContactsManeger.class);
        fragment.startActivity(intent);
    }
}
