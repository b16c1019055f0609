/*
 * Creates the single UploadLogModule on first access to INSTANCE; JVM class initialization runs
 * this once.
 */
package com.huawei.rcs.modules.more;

class UploadLogModuleHolder {

    static final UploadLogModule INSTANCE = new UploadLogModule();
}
