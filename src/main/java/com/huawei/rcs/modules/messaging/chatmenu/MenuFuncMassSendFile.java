/*
 * Lets the user pick any file from the mass-chat menu and sends it after a size check and a
 * confirmation. A click with mounted storage reuses MenuFuncFile.startFilePicker with this object
 * as key, so results reach ShareFileResultListener and then handleShareResult. That method stores
 * fileName, rejects files above the MassFileMaxSize limit, and otherwise always shows a yes/no
 * dialog. The dialog's listeners are built with this instance, and sendFileAsync runs SendFileTask
 * on a new thread.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.xs.widget.base.util.FileUtil;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.ToastHolder;
import com.huawei.xs.widget.messaging.util.MimeTypeUtil;

/**
 * Send file menu function for mass chat interface
 */
public class MenuFuncMassSendFile implements View.OnClickListener {
    final String tag = getClass().getSimpleName();
    final Context context;
    /**
     * Built at construction with this instance, so the picker result comes back to
     * handleShareResult here.
     */
    private final ResultCallback resultListener = new ShareFileResultListener(this);
    String fileName;
    XSPAlertDialog alertDialog;

    /**
     * Both dialog listeners are created once per instance and reused by every dialog that
     * showConfirmDialog raises.
     */
    private final View.OnClickListener negativeListener = new MassFileCancelListener(this);

    private final View.OnClickListener positiveListener = new MassFileConfirmListener(this);

    public MenuFuncMassSendFile(Context ctx) {
        this.context = ctx;
    }

    void handleShareResult(Intent data) {
        LogApi.d(tag, "requestCode == SHARE_FILE");
        // A result with no data or no Uri leaves fileName unchanged and shows nothing.
        if (null != data && null != data.getData()) {
            Uri path = data.getData();
            int fileSize = FileUtil.getFileSize(context, path);
            fileName = FileUtil.getFilePathFromUri(context, path);
            String strFileType = MimeTypeUtil.getMediaType(fileName);
            LogApi.d(tag, "onActivityResultShareFile choooseFileName = " + fileName
                    +
                    ", fileType = " + strFileType + ", fileSize = " + fileSize);

            if (!checkFileSize(context, fileSize)) {
                return;
            }
            // Unlike MenuFuncFile there is no warn-size step, so every file within the limit gets
            // this info dialog with its formatted size.
            showConfirmDialog(String.format(context.getResources().getString(R
                    .string.str_messaging_file_show_file_info_before_send_015_007), FileUtil.formatFileSize(fileSize)));
        }
    }

    /**
     * send file on a worker thread.
     */
    void sendFileAsync(Conversation conv, final String path) {
        // A new thread is started for each send, with the path and conversation passed into
        // SendFileTask.
        Thread sendFileThread = new Thread(new SendFileTask(this, path, conv));
        sendFileThread.start();
    }

    /**
     * show confirm dialog.
     */
    private void showConfirmDialog(String strMessage) {
        alertDialog = new XSPAlertDialog(context);
        alertDialog.showTwoButtonDialog(context.getString(R.string.str_base_title_tips), strMessage,
                context.getString(R.string.str_base_action_no), negativeListener,
                context.getString(R.string.str_base_action_yes), positiveListener, true);
    }

    /**
     * check if file size is more than max file size.
     *
     * @return boolean
     */
    private boolean checkFileSize(Context context, int fileSize) {
        boolean result = true;
        //get max file size
        String strMaxSize = SysApi.getDMConfig("./HuaweiExt/IM/MassFileMaxSize");
        // Same scheme as MenuFuncFile but with the mass-file key. "100" gives 102400 bytes, and a
        // null, empty or "null" value gives 0, meaning no limit.
        int maxSize = Integer
                .parseInt(((null == strMaxSize || "".equals(strMaxSize) ||
                        "null".equalsIgnoreCase(strMaxSize)) ? "0" : strMaxSize)) * 1024;
        String strMaxFileSize = FileUtil.formatFileSize(maxSize).toString();
        if (0 != maxSize && fileSize > maxSize) {
            //warn when file size>max
            String strFileSize = context.getResources().getString(R.string
                    .str_messaging_file_show_beyond_file_size_015_006);
            ToastHolder.show(context, String.format(strFileSize, strMaxFileSize));
            result = false;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        if (!FileUtil.isExternalStorageMounted(context)) {
            ToastHolder.show(context, R.string.str_base_show_no_sd_card);
            LogApi.d(tag, "onClick_File have not sd card");
            return;
        }
        // Passing this as the key makes the registration key this object's hash code, separate
        // from MenuFuncFile's own registrations.
        MenuFuncFile.startFilePicker(context, this, resultListener);
    }
}
