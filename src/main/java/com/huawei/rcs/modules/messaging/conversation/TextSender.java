/*
 * Sends typed text in the open conversation, splitting long text into parts. sendText takes its
 * limit from a group or one-to-one config key. Text longer than the limit is cut by splitText, and
 * the parts are sent in order on a single-thread executor through TextPartSendTask. Other text
 * goes straight to sendSingleText, which sends it through the conversation and adds the result to
 * the chat list.
 */
package com.huawei.rcs.modules.messaging.conversation;

import android.content.Context;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.ACT_MessagingGroupChat;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.util.AnalysisReporter;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextSender {
	/**
	 * Turns a config value into a character limit: a value of 2 or more becomes value*1000/4, so 8
	 * gives 2000. A smaller value, an unparseable one or a missing one keeps the default of 400.
	 */
	private static int getMaxSizeConfig(String maxSize) {
		int temp = 400;
		try {
			int sizeNum = Integer.parseInt(SysApi.getDMConfig(maxSize));
			if (2 <= sizeNum) {
				temp = (sizeNum * 1000) / 4;
			}
		} catch (NumberFormatException e) {
			LogApi.e("MessagingTextSender", "getMaxMessageSizeConfig -> " + e.getMessage());
		}
		return temp;
	}

	public static void sendText(Context context, String content) {
		int maxSize;
		if (context instanceof ACT_MessagingGroupChat) {
			maxSize = getMaxSizeConfig("./IM/RCS/Ext/RCS-e/maxSizeGroupIm");
		} else {
			maxSize = getMaxSizeConfig("./IM/RCS/Ext/RCS-e/maxSize1to1Im");
		}
		// isEmpty is true only for "", and isBlank is true for any all-whitespace content.
		// Splitting is tried for empty content or content with non-whitespace; whitespace-only
		// text is sent whole.
		boolean isEmpty = "".equals(content);
		boolean isBlank = "".equals(content.trim());
		if ((isEmpty) || (!isBlank)) {
			// Length is counted in UTF-16 chars against the limit.
			if (content.length() > maxSize) {
				// A single thread keeps the parts in order, and blank parts are skipped. shutdown
				// lets queued tasks finish while taking no new ones.
				ExecutorService single = Executors.newSingleThreadExecutor();
				for (String part : splitText(content, maxSize)) {
					boolean isPartBlank = "".equals(part.trim());
					if (!isPartBlank) {
						single.execute(new TextPartSendTask(context, part));
					}
				}
				single.shutdown();
			} else {
				sendSingleText(context, content);
			}
		} else {
			sendSingleText(context, content);
		}
	}

	/**
	 * Cuts the text from its end: each pass takes the last maxSize characters as a part and adds
	 * it to the front of the list, so the parts come out in reading order. For 900 chars and a
	 * limit of 400, the last two parts are at most 400 each, and the remaining front text of about
	 * 100 becomes the first part.
	 */
	private static String[] splitText(String originTxt, int maxSize) {
		LinkedList<String> parts = new LinkedList<String>();
		String componentString = null;
		while (originTxt.length() > maxSize) {
			componentString = originTxt.substring(originTxt.length() - maxSize);
			char firstChar = componentString.charAt(0);
			// a part starting inside a word begins after that word's end, if it ends within 20 chars
			if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ\u0410\u0411\u0412\u0413\u0414\u0415\u0401\u0416\u0417\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042b\u042c\u042d\u042e\u042fabcdefghijklmnopqrstuvwxyz\u0430\u0431\u0432\u0433\u0434\u0435\u0451\u0436\u0437\u0438\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044a\u044b\u044c\u044d\u044e\u044f"
					.contains(String.valueOf(firstChar))) {
				// charIndex counts letters from the cut, and the part is trimmed to start at the
				// first non-letter, leaving the word's leading piece in the earlier text. If no
				// non-letter appears within the first 21 characters, or the part is all letters,
				// the cut stays mid-word.
				int charIndex = 0;
				while (charIndex < componentString.length()) {
					char tempChar = componentString.charAt(charIndex);
					if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZ\u0410\u0411\u0412\u0413\u0414\u0415\u0401\u0416\u0417\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042b\u042c\u042d\u042e\u042fabcdefghijklmnopqrstuvwxyz\u0430\u0431\u0432\u0433\u0434\u0435\u0451\u0436\u0437\u0438\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044a\u044b\u044c\u044d\u044e\u044f"
							.contains(String.valueOf(tempChar))) {
						break;
					}
					if (charIndex == 20) {
						charIndex = 0;
						break;
					}
					charIndex++;
				}
				if (charIndex >= componentString.length()) {
					charIndex = 0;
				}
				// The part may now start with a space or other separator; the blank check in
				// sendText drops parts that are only whitespace.
				componentString = componentString.substring(charIndex);
			}
			parts.addFirst(componentString);
			originTxt = originTxt.substring(0,
					originTxt.length() - componentString.length());
		}
		parts.addFirst(originTxt);
		String[] partArray = new String[parts.size()];
		parts.toArray(partArray);

		return partArray;
	}

	/**
	 * The sent message is added to the chat list only in conversations that are not mass
	 * conversations.
	 */
	public static void sendSingleText(Context context, String content) {
		TextMessage textMsg = ((ACT_MessagingBase) context).conversation
				.sendText(content);
		AnalysisReporter.markImStart(textMsg);
		if (null != textMsg
				&& !(((ACT_MessagingBase) context).conversation instanceof MassConversation)) {
			MessageListManager.addMessage(textMsg);
		}
	}
}
