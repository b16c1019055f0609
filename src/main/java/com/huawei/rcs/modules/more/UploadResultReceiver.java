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
        // A missing extra defaults to -1 and takes the success branch. Codes other than -1 and 0
        // are ignored.
        int code = intent.getIntExtra("upload_result", -1);
        switch (code) {
            case -1:
                activity.onUploadSuccess();
                break;
            case 0:
                activity.onUploadFailed();
                break;
            default:
                break;
        }
    }

}
