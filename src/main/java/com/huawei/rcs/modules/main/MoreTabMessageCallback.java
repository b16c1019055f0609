/*
 * Whenever the custom data listener reports a change, sets the more tab item's icon to its message
 * selector drawable, whatever count is passed.
 */
package com.huawei.rcs.modules.main;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.more.custom.listener.CustomDataListener;

class MoreTabMessageCallback implements CustomDataListener
{
    final FRA_MainCustomTabFrame frame;

    MoreTabMessageCallback(FRA_MainCustomTabFrame frame)
    {
        this.frame = frame;
    }

    @Override
    public void onCustomDataChanged(int count)
    {
        frame.moreTabItem.setIcon(R.drawable.main_tab_more_message_selector);
    }
}
