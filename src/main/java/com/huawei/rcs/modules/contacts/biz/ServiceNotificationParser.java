/*
 * Parses a service-notification body with XmlResponseParser into a new ServiceNotification, whose
 * status is then the body's CmdType.
 */
package com.huawei.rcs.modules.contacts.biz;

import java.util.List;

/**
 * Parses a service notification with {@link XmlResponseParser}.
 */
public final class ServiceNotificationParser {

    private ServiceNotificationParser() {
    }

    public static ServiceNotification parse(String body, List paramNames) {
        return XmlResponseParser.parse(body, paramNames, new ServiceNotification());
    }
}
