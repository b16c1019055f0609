package com.huawei.rcs.modules.more.adapter;

import android.content.Intent;
import android.view.View;

/**
 * share application item click listener
 *
 */
class ShareApplicationClickListener implements View.OnClickListener {
    private final int position;
    final XSPShareAplicationGridAdapter owner;

    /**
     * ShareApplicationClickListener construction
     * @param owner xSPShareAplicationGridAdapter
     * @param position The original position in the data source
     */
    ShareApplicationClickListener(XSPShareAplicationGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.eventListener != null) {
            Intent intent = new Intent("SHARE_EVENT_ITEM_BUTTON_CLICKS");
            intent.putExtra("share_event_extra", position);
            owner.eventListener.onXSEvent(intent);
        }
    }
}
