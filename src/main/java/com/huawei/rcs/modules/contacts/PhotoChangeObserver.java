/*
 * Watches a content URI and, on any change, sets the shared "is_allowed_show_latest_photo"
 * preference to true unless a picture is currently being taken from an attachment. It only sets
 * the flag and never clears it, and selfChange is not consulted.
 */
package com.huawei.rcs.modules.contacts;

import android.database.ContentObserver;
import android.os.Handler;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.PreferenceStore;

class PhotoChangeObserver extends ContentObserver {
    final ContactsAppLifecycle contactsModule;
    
    PhotoChangeObserver(ContactsAppLifecycle ac, Handler handler) {
        super(handler);
        this.contactsModule = ac;
    }
    
    @Override
    public void onChange(boolean selfChange) {
        PreferenceStore prefs = PreferenceStore.getInstance(this.contactsModule.application, "com.huawei.rcs.common.APP_RCS");
        boolean isTakingPicture = prefs.getBoolean("is_taking_picture_from_attach", false);
            
        if (!isTakingPicture) {
            boolean isAllowedShowLatestPhoto = prefs
                    .getBoolean(
                        "is_allowed_show_latest_photo", false);
                
            // Writes only while the flag is still false, so repeated changes do not rewrite the
            // preference.
            if (!isAllowedShowLatestPhoto) {
                LogApi.d(this.contactsModule.tag, "HwRCSApplication photoObserver");
                prefs.putBoolean("is_allowed_show_latest_photo", true);
            }
        }
    }

}
