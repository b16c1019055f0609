package com.huawei.rcs.modules.more.custom.listener;

/**
 * 消息中心未读数据变化的回调
 */
public interface CustomDataListener {

    /**
     * @param count 未读的未接来电与系统消息总数
     */
    void onCustomDataChanged(int count);
}
