/*
 * Stand-in for the vendor RCS SDK's default TLS helper (com.huawei.rcs.tls.DefaultTlsHelper),
 * handed to SysApi.loadTls at login. The stand-in SDK makes no TLS connection, so it holds
 * nothing.
 */
package com.huawei.rcs.tls;

public class DefaultTlsHelper {
}
