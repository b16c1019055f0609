/*
 * Holds the one MassVideoSendViewFiller, created when the JVM first initializes this class.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

class MassVideoSendFillerHolder {
    static final MassVideoSendViewFiller INSTANCE = new MassVideoSendViewFiller();
}
