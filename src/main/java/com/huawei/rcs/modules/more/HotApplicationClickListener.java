/*
 * Opens the hot application screen, ACT_HotApplication, when the right side of its info item is
 * tapped. It starts the screen through the fragment it holds.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.common.widget.XSPInfoItemView.OnInfoItemClickEvent;

/**
 * @note 点击热门应用阅览
 */
class HotApplicationClickListener implements OnInfoItemClickEvent {
    final FRA_MoreMain fragment;

    HotApplicationClickListener(FRA_MoreMain moreMain) {
        fragment = moreMain;
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ACT_HotApplication.class);
        fragment.startActivity(intent);
    }
}
