/*
 * Title bar listener for the more screen in which only the right button acts. It opens the message
 * list, ACT_MoreMessage, when the fragment's customVersion is "1".
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.modules.more.custom.ACT_MoreMessage;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;

/**
 * 
 * ClassName: MessageClickListener
 * @Description: (点击消息)
 */
class MessageClickListener implements TitleBarClickListener {
    final FRA_MoreMain fragment;

    MessageClickListener(FRA_MoreMain moreMain) {
        fragment = moreMain;
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onLeftClick(View v) {

    }

    /**
     * 
     * onRightClick(点击消息后打开消息信息列表)
     * @param v
     */
    @Override
    public void onRightClick(View v) {
        // For any other customVersion, including null, the click does nothing. Calling equals on
        // the literal means a null value needs no separate check.
        if ("1".equals(fragment.customVersion)) {
            Intent intent = new Intent(fragment.getActivity(), ACT_MoreMessage.class);
            fragment.startActivity(intent);
        }
    }
}
