package com.huawei.rcs.modules.contacts.biz;

/**
 * A TV control message body parsed by {@link MessageBodyParser}.
 */
public class MessageBodyInfo extends ParsedCommand {
}
