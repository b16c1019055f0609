/*
 * Reacts to a contact sync broadcast by reading the synced contacts from NABApi. It hands them to
 * a ContactSyncTask, which merges them into the local contact store off the main thread.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.nab.NABApi;
import com.huawei.rcs.nab.Nabinfo;

import java.util.List;

/**
 * 联系人变化时触发的广播
 * @note  异步将拉取到的联系人数据处理显示到界面
 * 
 */
class ContactSyncReceiver extends BroadcastReceiver {

    final MoreModule module;

    ContactSyncReceiver(MoreModule moreModule) {
        module = moreModule;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 读取通信录联系人信息
        List<Nabinfo> contacts = NABApi.getInstance(context).getSyncContactData();
        // A null list means there is nothing to merge, so no task is started. An empty list still
        // starts a task that loops over nothing.
        if (contacts != null) {
            // 异步更新联系人信息
            new ContactSyncTask(module, contacts).execute();
        }
    }
}
