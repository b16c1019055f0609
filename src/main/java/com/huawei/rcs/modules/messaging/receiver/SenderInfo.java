package com.huawei.rcs.modules.messaging.receiver;

import com.huawei.rcs.message.Message;

/**
 * Who sent a notified message, and what: the number, the message, its text and the name shown.
 */
class SenderInfo {
    String senderNumber;
    Message message;
    String body;
    String displayName;
}
