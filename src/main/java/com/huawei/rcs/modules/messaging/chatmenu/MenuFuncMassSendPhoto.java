/*
 * Lets the user pick an image from the gallery for a mass chat and sends it with a thumbnail. A
 * click registers MassPhotoSendResultListener under this object's hash code and starts a
 * GET_CONTENT request for image types. The result arrives in handlePickedImage. That method
 * resolves the Uri to a path and checks it with isValidImagePath. It then builds a preview path,
 * copies the image into the sending folder, and sends both on the host's conversation.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.base.util.BitmapUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.frame.ResultCallback;

/**
 * Send photo menu function for mass chat interface
 */
public class MenuFuncMassSendPhoto implements View.OnClickListener {
    private final String tag = MenuFuncMassSendPhoto.class.getSimpleName();

    private final ResultCallback resultListener = new MassPhotoSendResultListener(this);

    /**
     * Used as the intent type, so the picker offers images only.
     */
    private final String mimeType = "image/*";
    final Context context;

    public MenuFuncMassSendPhoto(Context ctx) {
        this.context = ctx;
    }

    private void pickImage() {
        // intent of the gallery
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);

        int requestCode = ((ACT_Base) context).registerOnActivityResult(
                Integer.toString(hashCode()), resultListener);
        ((Activity) context).startActivityForResult(intent, requestCode);

    }

    /**
     * handle selected image.
     */
    void handlePickedImage(Intent data) {
        // The Uri is resolved to a file path. A path that fails validation ends the method without
        // a send or any message to the user.
        Uri path = data.getData();
        String strUtfPath = FileUtil.getFilePathFromUri(context, path);
        if (isValidImagePath(strUtfPath)) {
            // The thumbnail path is taken from the original file before the copy, and the copy is
            // what is sent.
            String strThumbPath = BitmapUtil.getPreviewBitmapPath(context,
                    strUtfPath);
            String strFilePath = BitmapUtil.copyImageToSendingFolder((Activity) context, strUtfPath);
            ImageMessage message = ((ACT_MessagingBase) context).conversation
                    .sendImage(strFilePath, strThumbPath);
            // A null message is only logged, and the mass message log is not opened.
            if (null == message) {
                LogApi.d(tag, "Send image failed! message is null!");
                return;
            }
            MassMessageHelper.openMassMessageLog(context);
        }
    }

    /**
     * check image path ,if it is null or if it is not exist  or if it is not pictrue,return false.
     *
     * @param strUtfPath
     * @return boolean
     */
    private boolean isValidImagePath(String strUtfPath) {
        boolean result = false;
        // A null or blank path is rejected before any file system call.
        if ((null == strUtfPath) || ("".equals(strUtfPath.trim()))) {
            LogApi.d(tag, "strUtfPath == null ! ");
            return result;
        } else {
            // The path must exist and be recognised as a picture. Failing either check returns
            // false.
            boolean isFileExist = SysApi.FileUtils.isFileExist(strUtfPath);
            if (isFileExist) {
                boolean isPictrue = SysApi.BitmapUtils.isFilePictrue(strUtfPath);
                if (!isPictrue) {
                    LogApi.d(tag, "strUtfPath = " + strUtfPath);
                    return result;
                }
            } else {
                return result;
            }
        }
        // Reached only after both checks pass.
        result = true;
        return result;
    }

    @Override
    public void onClick(View v) {
        pickImage();
    }
}
