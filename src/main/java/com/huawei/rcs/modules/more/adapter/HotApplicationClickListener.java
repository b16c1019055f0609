package com.huawei.rcs.modules.more.adapter;

import android.content.Intent;
import android.view.View;

/**
 * hot application item click listener
 *
 */
class HotApplicationClickListener implements View.OnClickListener {
    private final int position;
    final XSPHotAplicationGridAdapter owner;

    /**
     * HotApplicationClickListener construction
     * @param owner xSPHotAplicationGridAdapter
     * @param position The original position in the data source
     */
    HotApplicationClickListener(XSPHotAplicationGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.eventListener != null) {
            Intent intent = new Intent("HOT_EVENT_ITEM_BUTTON_CLICKS");
            intent.putExtra("hot_event_extra", position);
            owner.eventListener.onXSEvent(intent);
        }
    }
}
