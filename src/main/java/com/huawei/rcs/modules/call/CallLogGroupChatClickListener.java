/*
 * Creates a group chat with every number in the multi-party call log screen's numberList, then
 * opens that chat. A group name is read only when the clicked view is an EditText; otherwise null
 * is passed. The first element of the create result is taken as the group id.
 */
package com.huawei.rcs.modules.call;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.messaging.ACT_MessagingGroupChat;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;

import java.util.ArrayList;

class CallLogGroupChatClickListener implements View.OnClickListener {

	/**
	 * 构造函数
	 * @param multiCallLog　多方通话记录界面
	 * @param phones　电话号码
	 * @param mContext　当前界面
	 */
	public CallLogGroupChatClickListener(ACT_MultiCallLog multiCallLog, ArrayList phones, Activity mContext) {
		this.multiCallLog = multiCallLog;
	}
	final ACT_MultiCallLog multiCallLog;
	@Override
	public void onClick(View $view) {
		String groupName = null;
		if ($view != null && $view instanceof EditText) {
			groupName = ((EditText) $view).getText().toString();
		}
		String[] participants = (String[]) multiCallLog.numberList.toArray(new String[multiCallLog.numberList.size()]);
		String[] $result = MessageUtil.createGroup(multiCallLog, participants, groupName);
		// An empty result means no group id came back, so no chat is opened.
		if ($result.length == 0) {
			return;
		}
		String $groupId = $result[0];
		GroupConversation $cxt = GroupConversation.getConversationByGroupId($groupId);
		ACT_MessagingGroupChat.launch(multiCallLog, $cxt, multiCallLog.chatEntryType);
	}

}
