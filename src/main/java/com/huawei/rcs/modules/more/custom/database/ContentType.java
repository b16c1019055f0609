/*
 * Stored by name, so renaming a constant breaks saved rows.
 */
package com.huawei.rcs.modules.more.custom.database;

/**
 * 系统消息的内容类型：纯文本、网址或HTML页面
 */
public enum ContentType {
    TEXT, URL, HTML
}
