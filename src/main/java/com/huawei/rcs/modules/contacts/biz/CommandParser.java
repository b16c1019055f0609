package com.huawei.rcs.modules.contacts.biz;

import java.util.List;

/**
 * Parses a TV control command with {@link XmlResponseParser}.
 */
public final class CommandParser {

    private CommandParser() {
    }

    public static ParsedCommand parse(String body, List paramNames) {
        return XmlResponseParser.parse(body, paramNames, new ParsedCommand());
    }
}
