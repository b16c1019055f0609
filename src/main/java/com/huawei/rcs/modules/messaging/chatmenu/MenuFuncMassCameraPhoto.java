/*
 * Takes a camera photo from the mass-chat menu and sends it as an image message. A click during an
 * active call only shows the calling dialog. Otherwise takePhoto checks storage, registers
 * MassPhotoResultListener under this object's hash code and starts capture through
 * ImagePickerHelper. When the result arrives, handleCapturedPhoto reads the image path from the
 * same helper. It copies the image into the sending folder and sends it on the host's
 * conversation, reporting each failure step to AnalysisReporter.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.base.util.BitmapUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.base.util.ToastHolder;
import com.huawei.xs.widget.messaging.util.ImagePickerHelper;

/**
 * Mass camera take photo menu function for chat interface
 */
public class MenuFuncMassCameraPhoto implements View.OnClickListener {
    private final String tag = getClass().getSimpleName();

    final Context context;
    private final ImagePickerHelper captureHelper;

    private final ResultCallback resultListener = new MassPhotoResultListener(this);

    public MenuFuncMassCameraPhoto(Context ctx) {
        this.context = ctx;
        // The helper is obtained once with the host activity. handleCapturedPhoto later reads the
        // captured path from this same instance.
        captureHelper = ImagePickerHelper.getInstance((Activity) context);
    }

    private void takePhoto() {
        if (!FileUtil.isExternalStorageMounted(context)) {
            ToastHolder.show(context, R.string.str_base_show_no_sd_card);
            LogApi.d(tag, "onClick_File have not sd card");
            return;
        }
        // The request code from the registration is passed to startCapture, so the camera result
        // is delivered to resultListener.
        int requestCode = ((ACT_Base) context).registerOnActivityResult(
                Integer.toString(hashCode()), resultListener);
        captureHelper.startCapture(requestCode);
        LogApi.d(tag, "ACT_Chat doTakeCapture");
        // The flag is set only after capture has been started, and never on the missing-storage
        // path.
        PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").
                putBoolean("is_taking_picture_from_attach", true);
    }

    /**
     * create message and send it
     */
    final void handleCapturedPhoto(Intent intent) {
        String imagePath = captureHelper.getImagePath();
        // A null path means the helper has no captured image. The user gets a toast and the
        // failure is reported with the "UI_magePath_NULL" reason before returning.
        if (imagePath == null) {
            Toast.makeText(context.getApplicationContext(),
                    context.getString(R.string
                            .str_messaging_take_photo_show_init_iamge_failed_013_003),
                    Toast.LENGTH_SHORT).show();
            AnalysisReporter.reportSendResult(context, ((ACT_MessagingBase) context).conversation.getChatType(), 5, "UI_magePath_NULL");
            return;
        }

        LogApi.d(tag, "requestCode Camera imagePath = " + imagePath);
        String img = BitmapUtil.copyImageToSendingFolder((Activity) context, imagePath);
        // copyImageToSendingFolder returns the marker string "compress_image_failed" instead of a
        // path when copying fails, so that value stops the send.
        if ("compress_image_failed".equals(img)) {
            AnalysisReporter.reportSendResult(context, ((ACT_MessagingBase) context).conversation.
                    getChatType(), 5, "UI_Compress_Error");
            return;
        }
        ImageMessage message = ((ACT_MessagingBase) context).conversation.sendImage(img);
        // The mass message log is opened and the start marked only when sendImage returns a
        // message.
        if (message != null) {
            MassMessageHelper.openMassMessageLog(context);
            AnalysisReporter.markImStart(message);
        }
    }

    @Override
    public void onClick(View v) {
        if (CallLauncher.hasActiveCall()) {
            CallLauncher.showCallingDialog(context);
        } else {
            takePhoto();
        }
    }
}
