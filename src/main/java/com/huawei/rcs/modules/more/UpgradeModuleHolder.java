/*
 * Creates the single UpgradeModule on first access to INSTANCE; JVM class initialization runs this
 * once.
 */
package com.huawei.rcs.modules.more;

/**
 * UpgradeModule的初始化holder
 */
class UpgradeModuleHolder {

    static final UpgradeModule INSTANCE = new UpgradeModule();
}
