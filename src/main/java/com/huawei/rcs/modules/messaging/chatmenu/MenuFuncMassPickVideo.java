/*
 * Lets the user pick a video from the mass-chat menu and sends it, with a configured size limit.
 * The limit is read once in the constructor from the MassFileMaxSize config. A click outside a
 * call opens a video picker registered to MassVideoResultListener, whose result goes to
 * handleVideoResult. That method stores fileName, rejects files typed as audio, and either raises
 * an oversize dialog with confirmListener or posts MassPickVideoSendTask.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.xs.widget.base.util.FileUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.messaging.util.MimeTypeUtil;

/**
 * Mass pick video menu function for chat interface
 */
public class MenuFuncMassPickVideo implements View.OnClickListener {
    private final String tag = getClass().getSimpleName();

    private final ResultCallback resultListener = new MassVideoResultListener(this);
    final Context context;
    String fileName;
    XSPAlertDialog alertDialog;
    private final int maxVideoSize;

    public MenuFuncMassPickVideo(Context ctx) {
        this.context = ctx;
        // Computed once at construction, so later config changes are not seen by this instance.
        // "2048" gives 2097152 bytes, while a null, empty or "null" value gives 0, meaning no
        // limit.
        String maxSize = SysApi.getDMConfig("./HuaweiExt/IM/MassFileMaxSize");
        this.maxVideoSize = Integer
                .parseInt(((null == maxSize || "".equals(maxSize) || "null"
                        .equalsIgnoreCase(maxSize)) ? "0" : maxSize)) * 1024;
    }

    private void pickVideo() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The hash-code key ties this instance's resultListener to the returned request code used
        // for the picker.
        int requestCode = ((ACT_Base) context).registerOnActivityResult(
                Integer.toString(hashCode()), resultListener);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * send video .
     */
    final void handleVideoResult(Intent data) {
        LogApi.e(tag, "requestCode == VIDEO_CHOOSE");
        Uri path = data.getData();
        if (null != path) {
            int videoSize = FileUtil.getFileSize(context, path);
            fileName = FileUtil.getFilePathFromUri(context, path);
            String strFileType = MimeTypeUtil.getMediaType(fileName);
            if ("audio/*".equals(strFileType)) {
                LogApi.e(tag, "onActivityResultVideoChoose ----fileType = " + strFileType);
                String strMessage = context.getResources().getString(R.string
                        .file_is_not_a_video);
                Toast.makeText(context, strMessage,
                        Toast.LENGTH_SHORT).show();
            } else {
                LogApi.d(tag, "videoSize = " + videoSize);
                // A 3000000-byte video against a 2097152-byte limit shows the single-button dialog
                // with confirmListener instead of sending here.
                if (0 != maxVideoSize && videoSize > maxVideoSize) {
                    alertDialog = new XSPAlertDialog(context);
                    alertDialog.showTitleDialog(context.getString(R.string.str_base_title_tips),
                            context.getString(R.string
                                    .str_messaging_take_video_show_beyond_video_size_009_007),
                            context.getString(R.string.str_base_action_yes), confirmListener);
                } else {
                    sendVideoLater();
                }
            }
        }
    }

    /**
     * send video later.
     */
    private void sendVideoLater() {
        // A Handler built with no arguments uses the current thread's Looper. The send task
        // therefore runs on that thread after the current callback returns, not immediately.
        Handler mHandler = new Handler();
        mHandler.post(new MassPickVideoSendTask(this));
    }

    @Override
    public void onClick(View v) {
        if (CallLauncher.hasActiveCall()) {
            CallLauncher.showCallingDialog(context);
        } else {
            pickVideo();
        }
    }

    public View.OnClickListener confirmListener = new OversizeVideoConfirmListener(this);
}
