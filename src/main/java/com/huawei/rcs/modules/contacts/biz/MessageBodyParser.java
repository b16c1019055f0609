package com.huawei.rcs.modules.contacts.biz;

import java.util.List;

/**
 * Parses a TV control message body with {@link XmlResponseParser}.
 */
public final class MessageBodyParser {

    private MessageBodyParser() {
    }

    public static MessageBodyInfo parse(String body, List paramNames) {
        return XmlResponseParser.parse(body, paramNames, new MessageBodyInfo());
    }
}
