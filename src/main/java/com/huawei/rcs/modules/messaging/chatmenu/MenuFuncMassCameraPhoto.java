package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.modules.call.biz.CallBiz;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.media.ContactPicker;
import com.huawei.xs.widget.base.frame.OnActivityResultListener;
import com.huawei.xs.widget.base.util.ActivityTracker;
import com.huawei.xs.widget.base.util.AppBaseConfig;
import com.huawei.xs.widget.base.util.FileHelper;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.base.util.ToastHelper;
import com.huawei.xs.widget.messaging.util.ImageCaptureHelper;

/**
 * Mass camera take photo menu function for chat interface
 */
public class MenuFuncMassCameraPhoto implements View.OnClickListener {
    private final String tag = getClass().getSimpleName();

    final Context context;
    private final ImageCaptureHelper captureHelper;

    private final OnActivityResultListener resultListener = new CameraResultListener(this);

    public MenuFuncMassCameraPhoto(Context ctx) {
        this.context = ctx;
        // The context must be an Activity; one capture helper serves every photo taken through
        // this instance.
        captureHelper = ImageCaptureHelper.create((Activity) context);
    }

    private void takePhoto() {
        if (!FileHelper.isSdCardAvailable(context)) {
            ToastHelper.showStringRes(context, R.string.str_base_show_no_sd_card);
            LogApi.d(tag, "onClick_File have not sd card");
            return;
        }
        // The result is routed by a request code registered under this instance's hashCode string.
        int requestCode = ((ACT_Base) context).registerOnActivityResult(
                Integer.toString(hashCode()), resultListener);
        captureHelper.launchCamera(requestCode);
        LogApi.d(tag, "ACT_Chat doTakeCapture");
        // The flag is set only after the camera launches; the no-SD-card path leaves it unchanged.
        PreferenceStore.getEditor(context, "com.huawei.rcs.common.APP_RCS").
                putBoolean("is_taking_picture_from_attach", true);
    }

    /**
     * create message and send it
     */
    final void handleCapturedPhoto(Intent intent) {
        // The image path comes from the capture helper, not from the result intent.
        String imagePath = captureHelper.getImagePath();
        if (imagePath == null) {
            Toast.makeText(context.getApplicationContext(),
                    context.getString(R.string
                            .str_messaging_take_photo_show_init_iamge_failed_013_003),
                    Toast.LENGTH_SHORT).show();
            // A missing path is tracked as failure code 5 with its own reason tag.
            ActivityTracker.trackFailure(context, ((ACT_MessagingBase) context).conversation.getChatType(), 5, "UI_magePath_NULL");
            return;
        }

        LogApi.d(tag, "requestCode Camera imagePath = " + imagePath);
        String img = AppBaseConfig.compressImage((Activity) context, imagePath);
        // compressImage reports failure with the "compress_image_failed" string rather than null.
        // That case is tracked and nothing is sent.
        if ("compress_image_failed".equals(img)) {
            ActivityTracker.trackFailure(context, ((ACT_MessagingBase) context).conversation.
                    getChatType(), 5, "UI_Compress_Error");
            return;
        }
        ImageMessage message = ((ACT_MessagingBase) context).conversation.sendImage(img);
        // Notification and tracking happen only when sendImage returns a message.
        if (message != null) {
            ContactPicker.notifySent(context);
            ActivityTracker.trackMessage(message);
        }
    }

    @Override
    public void onClick(View v) {
        // During a call the camera is not opened.
        if (CallBiz.isInCall()) {
            CallBiz.showInCallTips(context);
        } else {
            takePhoto();
        }
    }
}
