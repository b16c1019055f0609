/*
 * Plain bean that names the title and icon by resource name rather than resource id. Both stay
 * null until set.
 */
package com.huawei.rcs.modules.more.biz;

/**
 * 应用网格的一项：标题字符串和图标的资源名（由网格适配器按名字查资源）
 */
public class AppGridItem {

    private String titleResName;

    private String iconResName;

    public String getTitleResName() {
        return titleResName;
    }

    public void setTitleResName(String titleResName) {
        this.titleResName = titleResName;
    }

    public String getIconResName() {
        return iconResName;
    }

    public void setIconResName(String iconResName) {
        this.iconResName = iconResName;
    }
}
