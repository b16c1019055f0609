/*
 * Stand-in for the vendor RCS SDK's network address book (com.huawei.rcs.nab.NABApi): the backup
 * server's copy of the user's contacts, kept in memory for the process.
 */
package com.huawei.rcs.nab;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class NABApi {

    private static final NABApi INSTANCE = new NABApi();
    private static final List<Nabinfo> STORE = new ArrayList<Nabinfo>();

    private NABApi() {
    }

    public static NABApi getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Uploads contacts (Nabinfo items) to the server copy, which keeps one entry a number: an
     * uploaded contact replaces the one kept under its number. Other items are skipped.
     */
    public static void ContactUpload(ArrayList<?> contacts) {
        synchronized (STORE) {
            for (Object o : contacts) {
                if (o instanceof Nabinfo) {
                    Nabinfo info = (Nabinfo) o;
                    for (Iterator<Nabinfo> it = STORE.iterator(); it.hasNext();) {
                        if (Objects.equals(it.next().getMobile(), info.getMobile())) {
                            it.remove();
                        }
                    }
                    STORE.add(info);
                }
            }
        }
    }

    /** The server copy of the contacts. */
    public List<Nabinfo> getSyncContactData() {
        synchronized (STORE) {
            return new ArrayList<Nabinfo>(STORE);
        }
    }
}
