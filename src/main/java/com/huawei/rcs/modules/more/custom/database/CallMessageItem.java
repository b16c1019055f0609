/*
 * Adds styled display text to a missed-call record. getText gives that text as a plain string for
 * copying, or an empty string when none is set.
 */
package com.huawei.rcs.modules.more.custom.database;

import android.text.Spanned;

/**
 * 未接来电在消息中心的显示项：未接来电记录加上按模板生成的消息内容
 */
public class CallMessageItem extends MissedCall {

    private Spanned content;

    public Spanned getContent() {
        return content;
    }

    public void setContent(Spanned content) {
        this.content = content;
    }

    /**
     * 消息内容的纯文本（复制用）
     */
    public String getText() {
        return content == null ? "" : content.toString();
    }
}
