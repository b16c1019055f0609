/*
 * Builds small XML control messages and sends them as text over the conversation set on the shared
 * singleton. Each public send method builds a body from buildHeader plus its own parameters and
 * passes it through sendTextChecked for the configured size limit. It then increments sequence
 * whether or not a message was sent. setConversation has to be called first; with no conversation
 * every send yields null.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.util.AnalysisReporter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContactTextSender {

	private static ContactTextSender instance = null;

	/**
	 * Target of every send; while it is null, sendText returns null.
	 */
	public Conversation conversation;

	/**
	 * Reads a device-management integer and scales it: 2 or more becomes value*1000/4, so 8 gives
	 * 2000, while lower values, a missing key or a non-number give 400. sendTextChecked uses the
	 * result as the maximum content length.
	 */
	private static int parseSendInterval(String key) {
		int value;
		try {
			value = Integer.parseInt(SysApi.getDMConfig(key));
			if (2 <= value) {
				value = value * 1000 / 4;
			} else {
				value = 400;
			}
		} catch (NumberFormatException e) {
			value = 400;
		}
		return value;
	}

	/**
	 * Written into each message's Seq element; starts at 1 and grows by one per send attempt,
	 * including attempts that returned null.
	 */
	private int sequence = 1;

	private ContactTextSender() {
		super();
	}

	public synchronized static ContactTextSender getInstance() {
		if (instance == null) {
			instance = new ContactTextSender();
		}

		return instance;
	}

	public void setConversation(Conversation conversation) {
		this.conversation = conversation;
	}

	public Message sendRequestMessage() {
		// Command type 0 with op code 0; sendUnbindMessage uses the same command type with op code
		// 1.
		String content = buildSimpleMessage("0",
				Integer.toString(sequence), "0");

		LogApi.i("ContactsTextSender", "sendRequestMessage, content=" + content);

		Message message = sendTextChecked(content);
		sequence++;

		return message;
	}

	/**
	 * build and send vcard-info
	 */
	public Message sendVcardMessage(List mContactItems) {
		String content = buildVcardMessage("1",
				Integer.toString(sequence), "0",
				mContactItems);

		LogApi.i("ContactsTextSender", "sendVcardMessage, content=" + content);

		Message message = sendTextChecked(content);
		sequence++;

		return message;
	}

	public void sendUnbindMessage() {
		String content = buildSimpleMessage("0",
				Integer.toString(sequence), "1");

		LogApi.i("ContactsTextSender", "sendUnbindMessage, content=" + content);

		sendTextChecked(content);
		sequence++;

	}

	/**
	 * send call
	 */
	public Message sendRemoteCall(List params) {
		LogApi.i("ContactsTextSender", "sendRemoteCallMessage");
		// Every element of params has to be a String, or toArray throws ArrayStoreException.
		String[] phones = (String[]) params.toArray(new String[params.size()]);
		String content = buildRemoteCallMessage(
				"3", Integer.toString(sequence),
				"30", phones);
		Message message = sendTextChecked(content);
		sequence++;
		return message;
	}

	private String buildSimpleMessage(String cmdType, String sequence,
			String opCode) {
		StringBuilder contentBuilder = buildHeader(cmdType, sequence, opCode);

		contentBuilder.append("</MsgBody>");
		contentBuilder.append("</ControlMsg>");

		return contentBuilder.toString();
	}

	private String buildVcardMessage(String cmdType, String sequence,
			String opCode, List mContactItems) {
		StringBuilder contentBuilder = buildHeader(cmdType, sequence, opCode);

		// A null or empty list gives a message whose body holds only the OpCode.
		if (mContactItems != null && mContactItems.size() > 0) {
			StringBuilder names = new StringBuilder();
			StringBuilder numbers = new StringBuilder();

			for (Iterator it = mContactItems.iterator(); it.hasNext();) {
				// Each item is a Map read under key_name and key_number; a missing value is
				// appended as the text "null".
				Map entry = (Map) it.next();

				String name = (String) entry
						.get("key_name");
				names.append(name);
				names.append(";");

				String number = (String) entry
						.get("key_number");
				numbers.append(number);
				numbers.append(";");
			}

			// Strips the trailing separator, so entries (A, 1) and (B, 2) give Param1 "A;B" and
			// Param2 "1;2".
			names.deleteCharAt(names.lastIndexOf(";"));
			numbers.deleteCharAt(numbers.lastIndexOf(";"));
			contentBuilder.append("<Param1>");
			contentBuilder.append(names.toString());
			contentBuilder.append("</Param1>");
			contentBuilder.append("<Param2>");
			contentBuilder.append(numbers.toString());
			contentBuilder.append("</Param2>");

		}

		contentBuilder.append("</MsgBody>");
		contentBuilder.append("</ControlMsg>");
		return contentBuilder.toString();

	}

	private String buildRemoteCallMessage(String cmdType, String sequence,
			String opCode, String[] remoteNums) {
		StringBuilder contentBuilder = buildHeader(cmdType, sequence, opCode);

		// At most six numbers go out, as Param1 to Param6: with eight numbers the last two are
		// dropped, and with none the body holds only the OpCode.
		int paramNumber = Math.min(remoteNums.length, 6);
		int i = 1;
		while (i < paramNumber + 1) {
			contentBuilder.append("<Param" + i + ">");
			contentBuilder.append(remoteNums[i - 1]);
			contentBuilder.append("</Param" + i + ">");
			++i;
		}

		contentBuilder.append("</MsgBody>");
		contentBuilder.append("</ControlMsg>");

		return contentBuilder.toString();
	}

	/**
	 * Returns an open builder that ends inside MsgBody; callers append their parameters and then
	 * close MsgBody and ControlMsg themselves. For example, cmdType 0, sequence 3 and opCode 1
	 * give CmdType 0, Seq 3 and OpCode 1 elements.
	 */
	private StringBuilder buildHeader(String cmdType, String sequence,
			String opCode) {
		StringBuilder contentBuilder = new StringBuilder();
		contentBuilder.append("<?xml version='1.0' encoding = 'UTF-8'?>");
		contentBuilder.append("<ControlMsg Version='1.0'>");
		contentBuilder.append("<MsgHead>");
		contentBuilder.append("<CmdType>");
		contentBuilder.append(cmdType);
		contentBuilder.append("</CmdType>");
		contentBuilder.append("<Seq>");
		contentBuilder.append(sequence);
		contentBuilder.append("</Seq>");
		contentBuilder.append("</MsgHead>");
		contentBuilder.append("<MsgBody>");
		contentBuilder.append("<OpCode>");
		contentBuilder.append(opCode);
		contentBuilder.append("</OpCode>");

		return contentBuilder;
	}

	private Message sendTextChecked(String content) {

		int maxChatSize = parseSendInterval("./IM/RCS/Ext/RCS-e/maxSize1to1Im");
		Message message = null;

		// Empty content and content with visible characters are held to the configured limit, and
		// only whitespace-only content skips it; content over the limit returns null without
		// sending.
		if (("".equals(content)) || (!("".equals(content.trim())))) {
			if (content.length() <= maxChatSize) {
				message = sendText(content);
			}
		} else {
			message = sendText(content);
		}

		return message;
	}

	private Message sendText(String content) {
		if (this.conversation == null || TextUtils.isEmpty(content)) {
			return null;
		}
		// Hard cap of 4 Mi characters, independent of the config.
		if (content.length() > 4 * 1024 * 1024) {
			LogApi.e("ContactsTextSender", "Exceeded the length limit.");
			return null;
		}
		// The extras mark the text as page mode with service kind 8 before it goes to
		// conversation.sendText.
		Intent intent = new Intent();
		intent.putExtra("isPageMode", true);
		intent.putExtra("serviceKind", 8);
		TextMessage message = conversation.sendText(content, intent);
		AnalysisReporter.markImStart(message);

		return message;
	}

}
