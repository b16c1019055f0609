/*
 * Holds the one NoticeViewFiller, created when the JVM first initializes this class.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

class NoticeFillerHolder {
    static final NoticeViewFiller INSTANCE = new NoticeViewFiller();
}
