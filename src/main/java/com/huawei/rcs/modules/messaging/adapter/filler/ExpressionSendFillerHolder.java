/*
 * Holds one shared send filler, created when this holder class is first used.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

class ExpressionSendFillerHolder {
	static final ExpressionSendFiller INSTANCE = new ExpressionSendFiller();
}
