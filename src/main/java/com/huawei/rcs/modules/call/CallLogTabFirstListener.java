/*
 * Click handler that animates the detail screen's pager to its first page, index 0, whatever view
 * was clicked.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallLogTabFirstListener implements View.OnClickListener {
    final ACT_CallLogDetail activity;
    
    CallLogTabFirstListener(ACT_CallLogDetail activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.infoRecentPager.setCurrentItem(0, true);
    }
}
