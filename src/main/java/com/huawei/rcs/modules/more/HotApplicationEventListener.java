/*
 * Handles the button click event from the hot application list. It reads the clicked index and
 * launches the matching installed app. When the package is missing, it opens the app's download
 * address instead, or shows a toast if there is none. The index is stored on the activity's
 * selectedIndex before it is checked.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.biz.ShareItem;
import com.huawei.xs.widget.base.frame.XSEventListener;

class HotApplicationEventListener implements XSEventListener {

    final ACT_HotApplication activity;

    HotApplicationEventListener(ACT_HotApplication hotApplication) {
        activity = hotApplication;
    }

    @Override
    public void onXSEvent(Intent intent) {
        if ("HOT_EVENT_ITEM_BUTTON_CLICKS".equals(intent.getAction())) {
            activity.selectedIndex = intent.getIntExtra("hot_event_extra",
                -1);
            // Valid indexes run from 0 to size minus one. With three applications, index 3 and the
            // default -1 both log and return, though selectedIndex keeps the bad value.
            if (activity.selectedIndex < 0 || activity.selectedIndex > activity.applications.size() - 1) {
                LogApi.e("ACT_HotApplication", "onXSEvent -> invild position");
                return;
            }
            ShareItem appInfo = activity.applications.get(activity.selectedIndex);

            // launchApplication signals a missing package with NameNotFoundException, and that
            // exception is what selects the fallback below.
            try {
                activity.launchApplication(appInfo.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                if (!TextUtils.isEmpty(appInfo.getDownloadAddress())) {
                    Uri uri = Uri.parse(appInfo.getDownloadAddress());
                    LogApi.d("ACT_HotApplication", "---->AppDownLoadAddress:"
                        + activity.applications.get(activity.selectedIndex).getDownloadAddress());
                    // The download address is opened with ACTION_VIEW, so the system picks
                    // whichever app handles that URI.
                    Intent newintent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(newintent);
                }
                else {
                    // With no download address there is nothing to open, so the user only sees a
                    // short toast and the exception message is logged.
                    Toast.makeText(activity.getApplicationContext(),
                        activity.getString(R.string.str_more_base_settings_005_false),
                        Toast.LENGTH_SHORT).show();
                    LogApi.d("ACT_HotApplication",
                        "downloadPath is empty and dialSearchAdapterEventNty---->Exception："
                            + e.getMessage());
                }
            }
        }
    }
}
