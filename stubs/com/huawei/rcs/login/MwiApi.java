/*
 * Stand-in for the vendor RCS SDK's voicemail indicator API (com.huawei.rcs.login.MwiApi). The
 * peer side receive() is the network delivering a message-waiting notice: it stores the counts
 * and sends the local broadcast "event_sys_mwi_recv_msg" the app listens for.
 */
package com.huawei.rcs.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public final class MwiApi {

    /** Counts by type: 0 new, 1 old, 2 new urgent, 3 old urgent. */
    private static final int[] counts = new int[4];

    private static String account;

    private MwiApi() {
    }

    public static synchronized boolean getMwiMessageWait() {
        return counts[0] + counts[2] > 0;
    }

    public static synchronized int getMwiMessageCount(int type) {
        return type >= 0 && type < counts.length ? counts[type] : 0;
    }

    public static synchronized String getMwiMessageAccount() {
        return account;
    }

    /**
     * Peer side: a notice for the voicemail box mailAccount with the given new and new urgent
     * message counts.
     */
    public static void receive(Context context, String mailAccount, int newCount, int newUrgentCount) {
        synchronized (MwiApi.class) {
            account = mailAccount;
            counts[0] = newCount;
            counts[2] = newUrgentCount;
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("event_sys_mwi_recv_msg"));
    }
}
