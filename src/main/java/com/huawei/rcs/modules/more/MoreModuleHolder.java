/*
 * Creates the single MoreModule on first access to INSTANCE; JVM class initialization runs this
 * once.
 */
package com.huawei.rcs.modules.more;

/**
 * MoreModule对外实例
 * 
 */
class MoreModuleHolder {

    static final MoreModule INSTANCE = new MoreModule();
}
