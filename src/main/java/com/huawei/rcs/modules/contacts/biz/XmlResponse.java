/*
 * Holds the fields XmlResponseParser reads from a control message: command type, sequence, op code
 * and any requested named parameters.
 */
package com.huawei.rcs.modules.contacts.biz;

import java.util.HashMap;

public class XmlResponse {
    private String cmdType;
    private String seq;
    private String opCode;

    /**
     * getParam returns null for a name that was not requested or not present.
     */
    private final HashMap params = new HashMap();

	public String getCmdType() {
		return cmdType;
	}

	public String getParam(String key) {
		return (String) this.params.get(key);
	}

	public void putParam(String key, String value) {
		this.params.put(key, value);
	}

	public String getOpCode() {
		return opCode;
	}

	public void setCmdType(String cmdType) {
		this.cmdType = cmdType;
	}

	public void setOpCode(String opCode) {
		this.opCode = opCode;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}
}
