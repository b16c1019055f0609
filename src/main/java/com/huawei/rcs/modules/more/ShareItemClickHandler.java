/*
 * Reacts to share-list button events from ACT_MoreShare. For the item at position 0 it opens the
 * SMS composer with a prefilled invitation text, and it ignores every other position.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.net.Uri;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.frame.IntentTouchListener;

class ShareItemClickHandler implements IntentTouchListener {
    final ACT_MoreShare activity;

    ShareItemClickHandler(ACT_MoreShare activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Intent intent) {
        // Intents with any other action are ignored.
        if ("SHARE_EVENT_ITEM_BUTTON_CLICKS".equals(intent.getAction())) {
            // -1 is both the default for a missing extra and the early-return marker.
            int nItemPos = intent.getIntExtra("share_event_extra", -1);
            if (-1 == nItemPos) {
                return;
            }

            Uri smsToUri = null;
            Intent intentToSend;
            LogApi.d(activity.logTag, "dialSearchAdapterEventNty：：position ->" + nItemPos);
            switch (nItemPos) {
                case 0: {
                    // "smsto:" with no recipient opens the composer, and the user chooses whom to
                    // send to.
                    smsToUri = Uri.parse("smsto:");
                    intentToSend = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    // The body joins the first message part, the app name, and the second message
                    // part, in that order.
                    String message = activity.getString(R.string.str_more_base_settings_005_share_message1) + activity.getString(R.string.str_app_name_icon) + activity.getString(R.string.str_more_base_settings_005_share_message2);
                    intentToSend.putExtra("sms_body", message);
                    activity.startActivity(intentToSend);
                    break;

                }
                // No other positions open anything.
                default:
                    break;
            }
        }
    }
}
