/*
 * Stand-in for the vendor RCS SDK's upgrade description (com.huawei.rcs.upgrade.UpgradeInfo): the
 * new version, its description, the two download addresses and the forced-upgrade flag, as
 * UpgradeApi reads them from its version store and sends them in the NEW_VERSION broadcast.
 */
package com.huawei.rcs.upgrade;

import java.io.Serializable;

public class UpgradeInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String newVersion;

    private final String newVersionDesc;

    private final String urlStr;

    private final String url2Str;

    private final int forceUpgradeFlag;

    public UpgradeInfo(String newVersion, String newVersionDesc, String urlStr, String url2Str,
            int forceUpgradeFlag) {
        this.newVersion = newVersion;
        this.newVersionDesc = newVersionDesc;
        this.urlStr = urlStr;
        this.url2Str = url2Str;
        this.forceUpgradeFlag = forceUpgradeFlag;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getNewVersionDesc() {
        return newVersionDesc;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public String getUrl2Str() {
        return url2Str;
    }

    /** 1 when the upgrade is forced. */
    public int getForceUpgradeFlag() {
        return forceUpgradeFlag;
    }
}
