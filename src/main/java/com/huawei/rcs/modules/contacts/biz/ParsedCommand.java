package com.huawei.rcs.modules.contacts.biz;

/**
 * A TV control command parsed by {@link CommandParser}.
 */
public class ParsedCommand extends XmlResponse {
}
