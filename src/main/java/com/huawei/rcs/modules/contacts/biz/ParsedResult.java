package com.huawei.rcs.modules.contacts.biz;

/**
 * A TV reply parsed by {@link ResultParser}: the code is the CmdType, the status the OpCode.
 */
public class ParsedResult extends XmlResponse {

    public String getStatus() {
        return getOpCode();
    }
}
