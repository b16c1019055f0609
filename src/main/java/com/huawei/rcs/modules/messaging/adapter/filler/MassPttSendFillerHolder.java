/*
 * Holds the one MassPttSendViewFiller, created when the JVM first initializes this class.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

class MassPttSendFillerHolder {
    static final MassPttSendViewFiller INSTANCE = new MassPttSendViewFiller();
}
