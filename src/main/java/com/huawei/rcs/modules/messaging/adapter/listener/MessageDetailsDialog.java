/*
 * Builds and shows a message details dialog. It shows an AlertDialog, narrows its window to the
 * display width minus a tenth of the metrics width, inflates the details layout as content, and
 * fills one TextView. The text is a time line, a status line for outgoing messages, and then the
 * caller's details text. The long-click listeners pass only their type-specific part as that
 * details text.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.media.MessageUtil;

public class MessageDetailsDialog {
	
	private static String getStatusText(Context context, Message message) {
		// Status codes map to labels: 8 and 16 to sent, 32 to sending, 0 to read and 64 to failed;
		// any other code gives an empty label.
		switch (message.getStatus()) {
		case 8:
		case 16:
			return context.getString(R.string.str_messaging_status_sent_007_002);
		case 32:
			return context.getString(R.string.str_messaging_status_sending_007_001);
		case 0:
			return context.getString(R.string.str_messaging_status_read_007_003);
		case 64:
			return context.getString(R.string.str_messaging_status_failed_to_send_007_004);
		default:
			return "";
		}
	}
	
	/**
	 * 展示消息信息对话框
	 * 
	 * @param context 上下文环境
	 * @param message 消息对象
	 * @param details 消息信息
	 */
	public static void showDetailsDialog(Context context, Message message, String details) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		// The dialog is shown first so its window exists before its size and content are replaced.
		alertDialog.show();
		Window window = alertDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		Display display = window.getWindowManager().getDefaultDisplay();
		DisplayMetrics dMetrics = new DisplayMetrics();
		display.getMetrics(dMetrics);
		int sWidth = display.getWidth();
		// 设置对话框宽度
		params.width = (int) (sWidth - (dMetrics.widthPixels * 0.1));
		window.setAttributes(params);
		View contentview = LayoutInflater.from(context).inflate(R.layout.messaging_dialog_001_message_details, null);
		window.setContentView(contentview);
		TextView textView = (TextView) contentview.findViewById(R.id.tvItemDetail);
		StringBuilder sb = new StringBuilder();
		// 时间
		String strTimeDisplay = MessageUtil.formatMillis(context, message.getDateTime(), 3);
		sb.append(new StringBuilder().append(context.getString(R.string.str_base_show_time)).append(": ").append(strTimeDisplay).append("\r\n").toString());
		// 状态
		if(message.isSender()) {
			sb.append(new StringBuilder().append(context.getString(R.string.str_base_show_status)).append(": ").append(getStatusText(context, message)).append("\r\n").toString());
		}
		// 消息信息
		sb.append(details);
		textView.setText(sb.toString());
	}
}
