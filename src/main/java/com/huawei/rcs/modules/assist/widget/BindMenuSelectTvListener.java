package com.huawei.rcs.modules.assist.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.rcs.modules.contacts.ACT_LookAfterTVSelect;

/**
 * Opens the TV list to pick the TV to bind, then closes the menu.
 */
class BindMenuSelectTvListener implements View.OnClickListener {
    final BindMenuWindow menu;

    BindMenuSelectTvListener(BindMenuWindow menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(menu.context, ACT_LookAfterTVSelect.class);
        Bundle bundle = new Bundle();
        // The bundle key keeps its trailing space: ACT_LookAfterTVSelect reads it so.
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", 1);
        intent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_TV ", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        menu.context.startActivity(intent);
        menu.popupWindow.dismiss();
    }
}
