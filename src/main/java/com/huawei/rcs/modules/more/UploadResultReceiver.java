package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UploadResultReceiver extends BroadcastReceiver {

    final ACT_MoreAboutRcs activity;

    UploadResultReceiver(ACT_MoreAboutRcs activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // RCV_UploadLogReceiver sends 0 for a finished upload; a missing extra reads as -1, a
        // failure. Other codes are ignored.
        int code = intent.getIntExtra("upload_result", -1);
        switch (code) {
            case 0:
                activity.onUploadSuccess();
                break;
            case -1:
                activity.onUploadFailed();
                break;
            default:
                break;
        }
    }

}
