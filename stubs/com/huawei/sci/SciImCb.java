/*
 * Stand-in for the vendor SDK's JNI instant-message callback holder (com.huawei.sci.SciImCb):
 * the notice callback interface the IM engine reports delivery and display receipts through.
 */
package com.huawei.sci;

public class SciImCb {

    private SciImCb() {
    }

    /**
     * Delivery and display receipts of one-to-one messages, by peer URI and global message id.
     */
    public interface NoticeCallback {
        int sciImCbDeliverFailed(String pcPeerUri);

        int sciImCbDeliverOk(String pcPeerUri, String dwGlobalMsgId);

        int sciImCbDisplayOk(String pcPeerUri, String dwGlobalMsgId);

        int sciImCbSendDisplayFailed(String pcGlobalMsgId);

        int sciImCbSendDisplayOk(String pcGlobalMsgId);
    }
}
