/*
 * Holds the one PttRecvViewFiller, created when the JVM first initializes this class.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

class PttRecvFillerHolder {
    static final PttRecvViewFiller INSTANCE = new PttRecvViewFiller();
}
