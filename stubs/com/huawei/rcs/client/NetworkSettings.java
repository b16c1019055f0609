/*
 * Stand-in for the vendor RCS SDK's network settings holder (com.huawei.rcs.client.
 * NetworkSettings).
 */
package com.huawei.rcs.client;

public class NetworkSettings {

    public long dmMode;

    public String dmIp;

    public long dmPort;

    public long dmHttpPort;

    public String domain;

    public String imsIp;

    public long imsPort;

    public String rpgServerAddr;

    public long rpgServerPort;

    public String xcapIp;

    public long xcapPort;

    public String xcapProxyIp;

    public long xcapProxyPort;

    public String syncMLServerIp;

    public long syncMLServerPort;

    public String syncMLServerUrl;

    public String syncMLServerUri;
}
