/*
 * Stand-in for the vendor RCS SDK's message content provider (JoynMessageProvider): only the
 * authority that MessageConsts builds its content uris from.
 */
package com.huawei.rcs.message.provider;

public class JoynMessageProvider {
    public static String getAuthority() {
        return "com.huawei.rcs.message.provider";
    }
}
