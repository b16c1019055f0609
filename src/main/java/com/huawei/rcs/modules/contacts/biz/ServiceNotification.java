package com.huawei.rcs.modules.contacts.biz;

/**
 * A service notification parsed by {@link ServiceNotificationParser}: the status is the CmdType,
 * the event code the OpCode.
 */
public class ServiceNotification extends XmlResponse {

    public String getStatus() {
        return getCmdType();
    }
}
