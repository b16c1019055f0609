/*
 * Extends the grid item with an app package name and a download address.
 */
package com.huawei.rcs.modules.more.biz;

/**
 * 热门应用：网格项加上应用包名和下载地址
 */
public class ShareItem extends AppGridItem {

    private String packageName;

    private String downloadAddress;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    /**
     * The setter is named setDownloadUrl but writes downloadAddress, which getDownloadAddress
     * reads.
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadAddress = downloadUrl;
    }
}
