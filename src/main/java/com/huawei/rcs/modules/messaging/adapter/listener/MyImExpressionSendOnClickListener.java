/*
 * Sends a built-in expression as an image message when its view is tapped. onClick first requires
 * an SD card. copyThumbnailToSendingFolder then copies the raw resource chosen at construction
 * into a GIF file under the Thumbnail folder, using readBytes to pull the whole resource into
 * memory, and hands that file to the conversation's sendImage. A non-null result is added to
 * MessageListManager so it appears in the message list.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.system.SysApi.FileUtils;
import com.huawei.xs.widget.base.util.DatabaseUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MyImExpressionSendOnClickListener implements View.OnClickListener {

    private final Context context;
    private final Conversation conversation;
    /**
     * Raw resource id of the expression; onClick passes it to copyThumbnailToSendingFolder.
     */
    private final int resId;

    public MyImExpressionSendOnClickListener(final Context context, final Conversation conversation, final int resId) {
        this.resId = resId;
        this.context = context;
        this.conversation = conversation;
    }

    /**
     * Reads the stream in 1024-byte chunks until read returns -1, collecting them in memory, then
     * closes both streams. On an IOException the error is logged and the bytes gathered so far are
     * returned, so a failed read can yield a partial or empty array rather than an exception.
     */
    private byte[] readBytes(final InputStream inputStream) {
        final byte[] buffer = new byte[1024];
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        try {
            while (true) {
                int len = inputStream.read(buffer);
                if (len == -1) {
                    break;
                }

                outputStream.write(buffer, 0, len);
            }

            outputStream.close();
            inputStream.close();
        } catch (final IOException e) {
            LogApi.e("MyImExpressionSendOnClickListener", "getByte -> IOException -> " + e.getMessage());
        } catch (final IndexOutOfBoundsException e) {
            LogApi.e("MyImExpressionSendOnClickListener", "getByte -> IOException -> " + e.getMessage());
        }

        return outputStream.toByteArray();
    }

    /**
     * Copies raw resource resId into the Thumbnail folder as "<entry name>.gif" and sends it as an
     * image. Returns null when there is no conversation, resId is not positive or the copy fails.
     */
    public ImageMessage copyThumbnailToSendingFolder(final int resId) {
        String strFileName = "";
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        ImageMessage message = null;

        if ((this.conversation != null) && (resId > 0)) {
            try {
                // The file name comes from the resource entry name, e.g. an entry named smile
                // gives Thumbnail/smile.gif under the default storage location; whatever path
                // existThenRenameFile returns is used both to create the file and to send it.
                strFileName = FileUtils.existThenRenameFile(SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "Thumbnail" + File.separator + this.context.getResources().getResourceEntryName(resId) + ".gif");
                File newFile = FileUtils.createFile(strFileName);
                inputStream = this.context.getResources().openRawResource(resId);
                byte data[] = readBytes(inputStream);
                fileOutputStream = new FileOutputStream(newFile);
                fileOutputStream.write(data);
            } catch (final Resources.NotFoundException e) {
                LogApi.e("MyImExpressionSendOnClickListener", e.getMessage());
                return null;
            } catch (IOException e) {
                LogApi.e("MyImExpressionSendOnClickListener", e.getMessage());
                return null;
            } finally {
                DatabaseUtil.closeQuietly(fileOutputStream);
                DatabaseUtil.closeQuietly(inputStream);
            }

            // Sending happens only after the streams are closed, so the output stream has been
            // closed before sendImage gets the file name.
            message = this.conversation.sendImage(strFileName);
        }

        return message;
    }

    @Override
    public void onClick(final View view) {
        // Without an SD card a toast is shown and nothing is copied or sent.
        if (!FileUtils.isExistSDCard()) {
            Toast.makeText(this.context, "no SD card", Toast.LENGTH_LONG).show();
            LogApi.d("MyImExpressionSendOnClickListener", "copyImageFileToSendingFolder has no SD card");
        } else {
            ImageMessage message;
            // A null result (no conversation, bad resId or copy failure) adds nothing to the list.
            if ((message = copyThumbnailToSendingFolder(this.resId)) != null) {
                MessageListManager.addMessage(message);
            }
        }
    }
}
