/*
 * Brings the contacts database schema from one version to another by running each version's step
 * in ascending order. Step 2 adds a pinyin column, step 4 adds is_favourite, and step 5 creates
 * the newFriend table. Versions without a case, such as 3, are no-ops.
 */
package com.huawei.xs.widget.contacts.db;

import android.database.sqlite.SQLiteDatabase;

import com.huawei.rcs.log.LogApi;

import java.util.ArrayList;
import java.util.Iterator;

public class DatabaseUpgrader {

    public void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ArrayList<Integer> upgradeSteps = new ArrayList();
        // When oldVersion is greater than or equal to newVersion, the list is empty and nothing
        // runs.
        for (int tmpVersion = oldVersion + 1; tmpVersion <= newVersion; tmpVersion++) {
            upgradeSteps.add(Integer.valueOf(tmpVersion));
        }
        Iterator iterator = upgradeSteps.iterator();
        while (iterator.hasNext()) {
            int s = ((Integer) iterator.next()).intValue();
            applyUpgradeStep(db, s);
        }
    }

    private void applyUpgradeStep(SQLiteDatabase db, int version) {
        StringBuilder sqlDDL;
        switch (version) {
            case 2:
                sqlDDL = new StringBuilder();
                sqlDDL.append(" alter table " + "contacts").append(" add column " + "pinyin" + " text");
                // Failures here are ignored, so the upgrade continues to later steps.
                try {
                    db.execSQL(sqlDDL.toString());
                    return;
                } catch (Exception e) {
                    return;
                }
            case 4:
                // This step does not catch errors, so a failure propagates to the caller and stops
                // any later steps.
                db.execSQL("ALTER TABLE contacts ADD COLUMN is_favourite INTEGER");
                return;
            case 5:
                try {
                    db.execSQL("create table newFriend(_id integer primary key autoincrement not null,number text not null,fromtype integer,frompeople text ,visibility integer );");
                    return;
                } catch (Exception e2) {
                    // A failure is only logged; later steps still run.
                    LogApi.e("TVRCS_UI", "failed to create table new friends");
                    return;
                }
            default:
                return;
        }
    }
}
