/*
 * Lets the user pick any file from the chat menu, checks its size against configured limits and
 * asks for confirmation before sending. On a click it verifies that external storage is mounted,
 * then opens a picker. The picker result comes back through MenuFuncFileResultListener into
 * handleFileResult. That method fills fileName and raises a two-button dialog whose yes and no
 * listeners are built with this instance. sendFile sends at once when a preview already exists.
 * Otherwise it starts a worker thread that builds the preview first. startFilePicker and
 * checkFileSize are static, so MenuFuncMassSendFile reuses them.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.xs.widget.base.util.FileUtil;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.media.MessageUtil;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.ToastHolder;
import com.huawei.xs.widget.messaging.util.MimeTypeUtil;

/**
 * File menu function for chat interface
 */
public class MenuFuncFile implements View.OnClickListener {
    final String tag = getClass().getSimpleName();
    final Context context;
    String fileName;
    XSPAlertDialog alertDialog;
    /**
     * Built at construction with a reference to this instance, so picker results reach
     * handleFileResult on this same object.
     */
    private final ResultCallback activityResultListener = new MenuFuncFileResultListener(
            this);

    public MenuFuncFile(Context ctx) {
        this.context = ctx;
    }

    /**
     * start file picker.
     */
    public static void startFilePicker(Context context, Object key,
                                       ResultCallback onActivityResultListener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // The listener is registered under the key's hash code as a string, so each caller passing
        // itself gets its own entry. The returned code is the request code the result will carry.
        // The context must be an ACT_Base and, further down, an Activity.
        int requestCode = ((ACT_Base) context).registerOnActivityResult(
                Integer.toString(key.hashCode()),
                onActivityResultListener);
        Intent chooseIntentActive;
        // on samsung phones offer the My Files picker when it is installed, else use the default chooser
        if ("samsung".equalsIgnoreCase(Build.BRAND)) {
            chooseIntentActive = new Intent("com.sec.android.app.myfiles.PICK_DATA");
            chooseIntentActive.putExtra("CONTENT_TYPE", "*/*");
            chooseIntentActive.addCategory(Intent.CATEGORY_DEFAULT);
            PackageManager packageManager = context.getPackageManager();
            // A null resolve means no installed activity handles the vendor pick action, so it
            // falls back to the plain chooser over the generic GET_CONTENT intent.
            if (packageManager.resolveActivity(chooseIntentActive, 0) == null) {
                chooseIntentActive = Intent.createChooser(intent,
                        context.getString(R.string
                                .str_messaging_file_show_file_select_015_001));

            } else {
                chooseIntentActive = Intent.createChooser(chooseIntentActive,
                        context.getString(R.string
                                .str_messaging_file_show_file_select_015_001));

                // The generic GET_CONTENT intent is added as an initial intent, so the chooser
                // offers the vendor picker and the ordinary pickers together.
                Intent[] initialIntent = new Intent[1];
                initialIntent[0] = intent;
                chooseIntentActive.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntent);
            }
        } else {
            chooseIntentActive = Intent.createChooser(intent,
                    context.getString(R.string
                            .str_messaging_file_show_file_select_015_001));
        }

        try {
            ((Activity) context).startActivityForResult(chooseIntentActive, requestCode);
        } catch (ActivityNotFoundException ex) {
            // no activity can pick a file; ignored
        }
    }

    /**
     * handleFileResult
     *
     * @param data Intent
     */
    void handleFileResult(Intent data) {
        // A result without data or without a Uri, for example when the picker returns nothing, is
        // ignored and no dialog appears.
        if (null != data && null != data.getData()) {
            Uri path = data.getData();
            int fileSize = FileUtil.getFileSize(context, path);
            fileName = FileUtil.getFilePathFromUri(context, path);
            String strFileType = MimeTypeUtil.getMediaType(fileName);
            LogApi.d(tag, "onActivityResultShareFile choooseFileName = " + fileName
                    +
                    ", fileType = " + strFileType + ", fileSize = " + fileSize);

            // checkFileSize has already shown the over-limit toast, so returning here just
            // abandons the send.
            if (!checkFileSize(context, fileSize)) {
                return;
            }
            // checkFileWarnSize shows the warning dialog itself and returns true when the file
            // reaches the warn size. Otherwise the info dialog with the formatted size is shown
            // here. Either way, a file that passes the max check gets exactly one confirm dialog.
            if (!checkFileWarnSize(context, fileSize)) {
                showConfirmDialog(String.format(context.getResources().getString(R
                        .string.str_messaging_file_show_file_info_before_send_015_007), FileUtil.formatFileSize(fileSize)));
            }
        }
    }

    /**
     * send file .
     *
     * @return Message
     */
    protected Message sendFile(Conversation conv, final String path) {
        // Stays null when no preview exists yet, because the send is then handed to a worker
        // thread and no Message is available to return.
        Message msg = null;
        boolean isPreviewExist = MessageUtil.isPreviewFileExist(path);
        LogApi.d(tag, "sendFile() isPreviewExists = " + isPreviewExist + " path = " + path);
        if (isPreviewExist) {
            String previewPath = MessageUtil.getPreviewPath(path);
            msg = conv.sendFile(path, previewPath);
        } else {
            generatePreviewThenSend(conv, path);
        }

        return msg;
    }

    /**
     * Generate preview then send file thread.
     *
     * @param conv Conversation
     * @param path String
     */
    protected void generatePreviewThenSend(Conversation conv, final String path) {
        // Each call starts a new thread running FilePreviewSendTask with this instance, the path
        // and the conversation.
        Thread thread = new Thread(new FilePreviewSendTask(this, path, conv));
        thread.start();
    }

    /**
     * show confirm dialog.
     */
    private void showConfirmDialog(String strMessage) {
        // Each dialog replaces the alertDialog field. Both buttons use the shared negativeListener
        // and positiveListener fields.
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
    public static boolean checkFileSize(Context context, int fileSize) {
        boolean result = true;
        //get max file size
        String strMaxSize = SysApi.getDMConfig("./IM/RCS/Ext/RCS/MaxSizeFileTr");
        LogApi.d("checkFileSize", "maxFileSize = " + strMaxSize);
        // The config value is multiplied by 1024. A value of "1024" gives 1048576, and a
        // 2000000-byte file then fails the check. A null, empty or "null" value becomes 0, and any
        // other non-numeric text makes parseInt throw.
        int maxSize = Integer
                .parseInt(((null == strMaxSize || "".equals(strMaxSize) || "null"
                        .equalsIgnoreCase(strMaxSize)) ? "0" : strMaxSize)) * 1024;
        String strMaxFileSize = FileUtil.formatFileSize(maxSize).toString();
        // A maxSize of 0 means no limit is configured, so every file passes.
        if (0 != maxSize && fileSize > maxSize) {
            //warn when file size >max
            String strFileSize = context.getResources().getString(R.string
                    .str_messaging_file_show_beyond_file_size_015_006);
            ToastHolder.show(context, String.format(strFileSize, strMaxFileSize));
            result = false;
        }
        return result;
    }


    /**
     * check if the file's size is more than warn size.
     *
     * @return boolean
     */
    public boolean checkFileWarnSize(Context context, int fileSize) {
        boolean showConfirm = false;
        //get file warn size
        String strWarnSize = SysApi.getDMConfig("./IM/RCS/Ext/RCS-e/ftWarnSize");
        LogApi.d("isShowFileWarnDialog", "warnMax = " + strWarnSize);
        // Parsed the same way as the max size, from the ftWarnSize config key.
        int warnMax = Integer
                .parseInt(((null == strWarnSize || "".equals(strWarnSize) || "null"
                        .equalsIgnoreCase(strWarnSize)) ? "0" : strWarnSize)) * 1024;
        // Unlike the max check, this one uses >=. With a warn value of "500", a file of exactly
        // 512000 bytes already triggers the warning.
        if (0 != warnMax && fileSize >= warnMax) {
            showConfirm = true;
            //show confirm dialog
            showConfirmDialog(context.getString(R.string
                    .str_messaging_file_show_info_when_select_file_beyond_warn_size_015_008));
        }
        return showConfirm;
    }

    @Override
    public void onClick(View v) {
        // The picker is opened only when external storage is mounted. Otherwise a toast is shown
        // and the click ends.
        if (!FileUtil.isExternalStorageMounted(context)) {
            ToastHolder.show(context, R.string.str_base_show_no_sd_card);
            LogApi.d(tag, "onClick_File have not sd card");
            return;
        }
        startFilePicker(context, this, activityResultListener);
    }


    public View.OnClickListener negativeListener = new FileSendCancelListener(this);

    public View.OnClickListener positiveListener = new FileSendConfirmListener(this);

}
