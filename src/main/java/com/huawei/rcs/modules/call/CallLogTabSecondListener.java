/*
 * Click handler that animates the detail screen's pager to its second page, index 1, whatever view
 * was clicked.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallLogTabSecondListener implements View.OnClickListener {
    final ACT_CallLogDetail activity;
    
    CallLogTabSecondListener(ACT_CallLogDetail activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.infoRecentPager.setCurrentItem(1, true);
    }
}
