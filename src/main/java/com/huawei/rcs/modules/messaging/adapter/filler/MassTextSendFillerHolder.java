/*
 * Holds the one MassTextSendViewFiller, created when the JVM first initializes this class.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

class MassTextSendFillerHolder {
    static final MassTextSendViewFiller INSTANCE = new MassTextSendViewFiller();
}
