/*
 * Receives each step's outcome: an operation type of 0, 1 or 2, and its result code.
 */
package com.huawei.rcs.modules.login.flow;

public interface RegisterResultCallback {
    void onResult(int type, int result);
}
