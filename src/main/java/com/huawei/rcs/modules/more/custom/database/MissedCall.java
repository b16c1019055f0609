/*
 * Mutable holder for one missed-call row, filled column by column by
 * MessageDeleter.getMissedCalls.
 */
package com.huawei.rcs.modules.more.custom.database;

/**
 * 一条未接来电记录：号码、时间、状态（0未读，1已读）和连续未接次数
 */
public class MissedCall {

    /**
     * The row's _id, which deleteMessages takes.
     */
    private long id;

    private String number;

    private long time;

    private int status;

    /**
     * Written as 1 on insert; nothing shown here raises it.
     */
    private int count;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
