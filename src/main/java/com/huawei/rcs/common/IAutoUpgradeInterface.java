package com.huawei.rcs.common;

import com.huawei.rcs.upgrade.UpgradeInfo;

/**
 * Listener of AutoUpgradeManager: receives the upgrade information found by a version check.
 */
public interface IAutoUpgradeInterface {
    void setUpgradeInfo(UpgradeInfo info);
}
