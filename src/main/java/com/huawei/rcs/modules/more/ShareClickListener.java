/*
 * Opens a share screen from the more fragment, picking which activity to start by the fragment's
 * customVersion.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.common.widget.XSPInfoItemView.OnInfoItemClickEvent;

/**
 * @note 点击分享事件监听
 * 
 */
class ShareClickListener implements OnInfoItemClickEvent {
    final FRA_MoreMain fragment;

    ShareClickListener(FRA_MoreMain moreMain){
        fragment = moreMain;
    }

    @Override
    public void onRightClick(View v) {

        // "1" selects ACT_MoreShareForSCDX. Any other value, including null, falls through to
        // ACT_MoreShare.
        if ("1".equals(fragment.customVersion)) {
            Intent intent = new Intent(fragment.getActivity(), ACT_MoreShareForSCDX.class);
            fragment.startActivity(intent);
        }
        else {
            Intent intent = new Intent(fragment.getActivity(), ACT_MoreShare.class);
            fragment.startActivity(intent);
        }
    }
}
