package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;

/**
 * 消息发送动作接口
 * 
 * 封装消息发送。<br>
 */
public interface MessageSendAction {
	
	/**
	 * 发送消息
	 * 
	 * @param conv 对话
	 * @param message 消息
	 */
	public void send(Conversation conv, Message message);
}
