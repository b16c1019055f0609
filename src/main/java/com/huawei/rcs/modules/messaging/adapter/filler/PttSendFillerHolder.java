/*
 * Holds the one PttSendViewFiller, created when the JVM first initializes this class.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

class PttSendFillerHolder {
    static final PttSendViewFiller INSTANCE = new PttSendViewFiller();
}
