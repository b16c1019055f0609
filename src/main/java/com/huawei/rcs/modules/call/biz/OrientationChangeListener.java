/*
 * Forwards each sensor orientation change to VideoOrientationHolder, then logs the holder's last
 * orientation.
 */
package com.huawei.rcs.modules.call.biz;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.service.OrientationCallback;

/**
 * 重力方向监听
 *
 */
class OrientationChangeListener implements OrientationCallback {

    @Override
    public void onOrientationChange(int orientation) {
        // 重力方向变化
        VideoOrientationHolder.updateOrientation(orientation);
        LogApi.d("Biz_OrientationSensorForVideo",
                "lastOrientation" + VideoOrientationHolder.lastOrientation);
    }
}
