/*
 * Handles the player's pop-up choice between the two item strings given at construction. The first
 * item opens a contact picker through MassMessageHelper with request code 110. The second saves
 * the video to the DCIM folder if external storage is mounted, shows a no-SD-card toast otherwise,
 * and closes the player either way. Any other result is ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWChoosePopWindow;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;
import com.huawei.xs.widget.base.util.FileUtil;

import java.io.IOException;

class VideoSaveChooseListener implements XSWChoosePopWindow.OnChooseResultListener {
    final ACT_MessagingShowVideo showVideoActivity;

    private final String firstChoice;
    private final String secondChoice;
    VideoSaveChooseListener(ACT_MessagingShowVideo showVideo, String item1, String item2) {
        showVideoActivity = showVideo;
        this.firstChoice = item1;
        this.secondChoice = item2;
    }

    @Override
    public void chooseResult(String result) {
        if(firstChoice.equals(result)) {
            MassMessageHelper.pickContacts(showVideoActivity, 110, 2);
        }
        else if(secondChoice.equals(result)) {
            if(FileUtil.isExternalStorageMounted(showVideoActivity.getApplicationContext()))
                try {
                    // A failed save is only logged, and the activity still finishes below.
                    FileUtil.saveFileToDCIMFolder(showVideoActivity, showVideoActivity.videoInfo.getFileName(), null);
                }
                catch(IOException ioexception) {
                    LogApi.e("PlayerActivity",(new StringBuilder()).append("saveFileToDCIMFolder -> ").append(ioexception.getMessage()).toString());
                }
            else
                Toast.makeText(showVideoActivity.getApplicationContext(), showVideoActivity.getApplicationContext().getResources().getString(R.string.str_base_show_no_sd_card), Toast.LENGTH_SHORT).show();
            showVideoActivity.finish();
        }
    }
}
