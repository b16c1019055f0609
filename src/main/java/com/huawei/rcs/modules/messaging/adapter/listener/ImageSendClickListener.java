/*
 * Click handler that sends a bundled expression image. It copies the raw resource into a Thumbnail
 * folder under the default file storage location as a GIF named after the resource entry, sends
 * that file as an image through the conversation, and adds the returned message to
 * MessageListManager. Without an SD card it only shows a toast. Failures inside the copy are
 * logged and return null; exceptions thrown elsewhere reach onClick and show a generic toast.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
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

/**
 * 表情传送事件监听器
 *
 */
public class ImageSendClickListener implements View.OnClickListener {
	private final Context context;
	private final Conversation conversation;
	private final int imageResId;

	public ImageSendClickListener(Context context,
			Conversation conversation, int imageId) {
		this.context = context;
		this.conversation = conversation;
		this.imageResId = imageId;
	}
	
	/**
	 * Reads the stream to its end in 1 KB chunks and closes it; the caller's finally block then
	 * closes it again through closeQuietly.
	 */
	private byte[] readStream(InputStream inStream) throws IOException {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
   }
	
	public ImageMessage copyResourceToSendFolder(int imageResId) throws IOException {
		// A null conversation or a non-positive resource id returns null, so onClick adds nothing.
		if (conversation == null || imageResId <= 0) {
			return null;
		}
		String filePathString = SysApi.DEFAULT_FILE_STORED_LOCATION + java.io.File.separator + "Thumbnail" + java.io.File.separator
				+ context.getResources().getResourceEntryName(imageResId) + ".gif";
		// The path returned by existThenRenameFile is used both for the created file and for the
		// send call.
		filePathString = FileUtils.existThenRenameFile(filePathString);// 判断是存在文件
		File file = FileUtils.createFile(filePathString);// 生成文件
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		// 打开资源中的表情图片
		try {
			inputStream = context.getResources().openRawResource(imageResId);
			byte[] redByte = readStream(inputStream);
			fileOutputStream = new FileOutputStream(file);
			fileOutputStream.write(redByte);
		} catch (Exception e) {
			LogApi.e("MyImExpressionSendOnClickListener", e.getMessage());
			return null;
		} finally {  
            DatabaseUtil.closeQuietly(fileOutputStream);
            DatabaseUtil.closeQuietly(inputStream);
        }
		// Runs only after the finally block has closed both streams, so the written bytes are
		// flushed before the file is sent.
		return conversation.sendImage(filePathString);
	}

	@Override
	public void onClick(View view) {
		if (!FileUtils.isExistSDCard()) {
			Toast.makeText(context, "no SD card", Toast.LENGTH_LONG).show();
			LogApi.d("MyImExpressionSendOnClickListener",
					"copyImageFileToSendingFolder has no SD card");
			return;
		}
		try {
			ImageMessage msg = copyResourceToSendFolder(imageResId);
			if (msg != null) {
				MessageListManager.addMessage(msg);
			}
		} catch (Exception e) {
			Toast.makeText(context, "Exception", Toast.LENGTH_LONG).show();
		}
	}
}
