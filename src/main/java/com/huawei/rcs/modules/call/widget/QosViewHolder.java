package com.huawei.rcs.modules.call.widget;

import android.widget.TextView;

/**
 * The text views of the call quality popup of XSPCallQosLayout.
 */
class QosViewHolder {
    TextView title;
    TextView delay;
    TextView jitter;
    TextView lost;
    TextView sendBitRate;
    TextView recvBitRate;
    TextView lostDetail;
    TextView sendFrameRate;
    TextView recvFrameRate;
    TextView imageSize;
    TextView vqmResult;
    TextView vqmReason;
    TextView vqmResultFlag;
    TextView vqmReasonFlag;
}
