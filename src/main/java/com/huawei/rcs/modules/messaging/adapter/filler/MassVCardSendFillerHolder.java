/*
 * Holds the one MassVCardSendViewFiller, created when the JVM first initializes this class.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

class MassVCardSendFillerHolder {
    static final MassVCardSendViewFiller INSTANCE = new MassVCardSendViewFiller();
}
