/*
 * Lets the owner of a HearModeController receive its commands and decide whether route switching
 * is skipped.
 */
package com.huawei.rcs.modules.messaging.media;

public interface HearModeCallback {

    void dispatchEvent(int msgId, String strVal, int intVal);

    void dispatchCommand(int what, int arg1, int arg2, Object obj);

    boolean canSwitchRoute();

}
