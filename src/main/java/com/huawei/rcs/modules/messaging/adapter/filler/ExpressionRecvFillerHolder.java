/*
 * Holds one shared receive filler, created when this holder class is first used.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

class ExpressionRecvFillerHolder {
	static final ExpressionRecvViewFiller INSTANCE = new ExpressionRecvViewFiller();
}
