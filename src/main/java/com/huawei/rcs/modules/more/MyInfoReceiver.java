/*
 * Refreshes the more screen after the user's own info changes successfully. It reads MyInfo and
 * pushes the nickname, info text or portrait to the fragment, chosen by the update type.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyInfo;
import com.huawei.rcs.log.LogApi;

/**
 * @note 接收本人更新change后的广播，刷新界面显示
 */
class MyInfoReceiver extends BroadcastReceiver {
    final FRA_MoreMain fragment;

    MyInfoReceiver(FRA_MoreMain fraMoreMain) {
        fragment = fraMoreMain;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long status = intent.getLongExtra("operate_statcode", 255L);
        int param = (int) intent.getLongExtra("PARAM_MYINFO_TYPE", 255L);
        // Missing extras default to 255, so a broadcast without a status code is treated as a
        // failure and only logged.
        if (0 != status) {
            LogApi.e(fragment.TAG, "something error dwMyinfoType==" + param);
            return;
        }
        MyInfo hisInfo = ContactApi.getMyInfo();
        // Type 1 uses presence item 1 for the nickname, type 0 uses item 0 for the info text, and
        // type 5 uses the photo. Any other type changes nothing.
        if (1 == param) {
            fragment.updateNickName(hisInfo.getMyPresence().getItemString(1));
        }
        else if (param == 0) {
            fragment.setInfo(hisInfo.getMyPresence().getItemString(0));
        }
        else if (5 == param) {
            fragment.updatePortrait(hisInfo.getPhoto(fragment.getActivity()));
        }
    }
}
