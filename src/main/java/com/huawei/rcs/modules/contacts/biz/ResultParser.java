package com.huawei.rcs.modules.contacts.biz;

import java.util.List;

/**
 * Parses a TV reply with {@link XmlResponseParser}.
 */
public final class ResultParser {

    private ResultParser() {
    }

    public static ParsedResult parse(String body, List paramNames) {
        return XmlResponseParser.parse(body, paramNames, new ParsedResult());
    }
}
