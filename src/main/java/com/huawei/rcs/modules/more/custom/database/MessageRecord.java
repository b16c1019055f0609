/*
 * Read-only value for one system-message row, built by MessageDeleter.loadSystemMessages. The id
 * is the row's _id, which the delete methods take.
 */
package com.huawei.rcs.modules.more.custom.database;

/**
 * 一条系统消息：标题、内容、内容类型和时间
 */
public class MessageRecord {

    private long id;

    private String title;

    private String content;

    /**
     * Milliseconds since the epoch, as written by SystemMsgReceiver.
     */
    private long time;

    private ContentType contentType;

    public MessageRecord(long id, String title, String content, long time, ContentType contentType) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.time = time;
        this.contentType = contentType;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public ContentType getContentType() {
        return contentType;
    }
}
