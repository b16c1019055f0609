/*
 * Opens the discovery page, ACT_MoreWonderful. While the fragment's wonderful item is visible, it
 * records that the first click has happened by storing false under "is_first_click_wonderful".
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.common.widget.XSPInfoItemView.OnInfoItemClickEvent;
import com.huawei.xs.widget.base.util.PreferenceStore;

class WonderfulClickListener implements OnInfoItemClickEvent {
    final FRA_MoreMain fragment;

    WonderfulClickListener(FRA_MoreMain moreMain) {
        fragment = moreMain;
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ACT_MoreWonderful.class);
        fragment.startActivity(intent);
        // The flag is written after the activity start and only when the item is visible; a hidden
        // or gone item leaves the stored value unchanged.
        if (fragment.wonderfulItem.getVisibility() == View.VISIBLE) {
            PreferenceStore.getInstance(fragment.context, "com.huawei.rcs.common.APP_RCS")
                .putBoolean("is_first_click_wonderful", false);
        }
    }
}
