/*
 * Handles taps in the share page's option grid. It stores the tapped index in the activity's
 * shareType and checks that the video-call title, description, address and the WeChat ID config
 * value are all non-empty. With all four present, 0 and 1 go to WeChat and 2 to SMS; otherwise
 * only 0 acts, sending the SMS. The activity's wasResumed flag makes the handler act once: after
 * the first handled tap it is set, and later taps only update shareType.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.share.ShareUtils;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.frame.XSEventListener;

/**
 * 下方的选项区域的item的点击的广播接收
 */
class ShareEventReceiver implements XSEventListener {

    final ACT_MoreShare shareActivity;

    ShareEventReceiver(ACT_MoreShare act_MoreShare) {
        this.shareActivity = act_MoreShare;
    }

    @Override
    public void onXSEvent(Intent intent) {
        String action = intent.getAction();
        if ("SHARE_EVENT_ITEM_BUTTON_CLICKS".equals(action)) {
            shareActivity.shareType = intent.getIntExtra("share_event_extra", -1);
            // 确保TMS参数齐全 (the same four fields that decide the grid's order)
            Boolean isComplete = !TextUtils.isEmpty(shareActivity.videoCallTitle)
                    && !TextUtils.isEmpty(shareActivity.videoCallDescription)
                    && !TextUtils.isEmpty(shareActivity.videoCallAddress)
                    && !TextUtils.isEmpty(SysApi.getDMConfig("./HuaweiExt/Common/WeChatID"));
            // -1 means the extra was absent; shareType is still overwritten, but nothing else runs
            // and wasResumed stays unset.
            if (shareActivity.shareType != -1) {
                LogApi.d(shareActivity.tag, "dialSearchAdapterEventNty：：position ->" + shareActivity.shareType);

            	// 防止重复处理，第一次消费之后，不再进行触发
                if (shareActivity.wasResumed) {
                    return;
                }

                // 分享到短信的下载地址和内容
                String downloadUrl = SysApi.getDMConfig("./HuaweiExt/Common/AppDownloadAddrForAndroid");
                // Only a "#url#" placeholder in the joined strings is replaced by the download
                // address; without one, the text is sent unchanged.
                String message = new StringBuilder(shareActivity.mContext.getString(
                		R.string.str_more_base_settings_005_share_message1))
                		.append(shareActivity.mContext.getString(R.string.str_app_name_icon))
                		.append(shareActivity.mContext.getString(R.string.str_more_base_settings_005_share_message2))
                		.toString();
                // With all four fields set, 0 and 1 share the webpage to WeChat,
                // differing only in the boolean flag, and 2 sends the SMS.
                if (isComplete) {
                    switch (shareActivity.shareType) {
                    case 0:
                        ShareUtils.shareWebpageToWeChat(shareActivity.mContext, false, shareActivity.videoCallTitle,
                                shareActivity.videoCallDescription, shareActivity.videoCallAddress);
                        break;
                    case 1:
                        ShareUtils.shareWebpageToWeChat(shareActivity.mContext, true, shareActivity.videoCallTitle,
                                shareActivity.videoCallDescription, shareActivity.videoCallAddress);
                        break;
                    case 2:
                        // An empty download address skips the SMS with only a log line, yet
                        // wasResumed is still set below, so later taps are ignored.
                        if (TextUtils.isEmpty(downloadUrl)) {
                        	LogApi.d(shareActivity.tag, " Message load url is null!");
                            break;
                        }
                        message = message.replace("#url#", downloadUrl);
                        ShareUtils.sendSms(shareActivity.mContext, "", message);
                        break;
                    default:
                        break;
                    }
                } else {
                    // Without all four fields, index 0 is the SMS entry, so the same index maps to
                    // a different action than above.
                    switch (shareActivity.shareType) {
                    case 0:
                    	 if (TextUtils.isEmpty(downloadUrl)) {
                         	LogApi.d(shareActivity.tag, " Message load url is null!");
                             break;
                         }
                         message = message.replace("#url#", downloadUrl);
                         ShareUtils.sendSms(shareActivity.mContext, "", message);
                        break;
                    default:
                        break;
                    }
                }
                // Set for every index other than -1, including ones that match no case, so the
                // first such tap consumes the handler.
                shareActivity.wasResumed = true;
            }
        }
    }
}
