/*
 * Stand-in for the vendor RCS SDK's thread descriptor (com.huawei.rcs.message.ThreadInfo).
 */
package com.huawei.rcs.message;

public class ThreadInfo {
    private final long threadId;

    ThreadInfo(long threadId) {
        this.threadId = threadId;
    }

    public long getThreadId() {
        return threadId;
    }
}
