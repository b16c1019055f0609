/*
 * Reacts to share-item events on the SCDX share page. It reads the tapped index from the intent
 * into the activity's progress field; unless skipReload is set, it then requires a non-empty
 * title, description and URL before acting. Index 0 and 1 share the webpage to WeChat, differing
 * only in the boolean flag; 2 copies the URL to the clipboard and shows a success tip; other
 * indexes do nothing. progress keeps its new value even when the event is dropped, and
 * ScdxShareSuccessReceiver reads it to pick its message.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.share.ShareUtils;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.util.AnalysisReporter;

/**
 * 分享的事件接收
 */
class ScdxShareEventListener implements XSEventListener {
	
	final ACT_MoreShareForSCDX scdxActivity;
	
	ScdxShareEventListener(ACT_MoreShareForSCDX activity) {
		this.scdxActivity = activity;
	}

    @Override
    public void onXSEvent(Intent intent) {
        String action = intent.getAction();
        if ("EVENT_ITEM_SHARE".equals(action)) {
        	// A missing extra gives -1, which skips all handling but still overwrites progress.
        	scdxActivity.progress = intent.getIntExtra("EVENT_ITEM_SHARE_POSITION", -1);
            if (scdxActivity.progress != -1) {
                // With skipReload set, the event ends here before validation, so nothing is shared
                // or copied.
                if ((scdxActivity.skipReload)) {
                    return;
                } else {
                    // 校验参数
                    if (!TextUtils.isEmpty(scdxActivity.shareTitle) && !TextUtils.isEmpty(scdxActivity.shareDescription) && !TextUtils.isEmpty(scdxActivity.shareUrl)) {
                    	LogApi.d(scdxActivity.logTag, "--->title:" + scdxActivity.shareTitle + " detail:" + scdxActivity.shareDescription + " url:"
                                + scdxActivity.shareUrl);
                    } else {
                    	LogApi.d(scdxActivity.logTag, "--->TMS data is null");
                        return;
                    }
                }
                switch (scdxActivity.progress) {
                /** 分享点击进度0 表示分享到微信好友 */
                case 0:
                    ShareUtils.shareWebpageToWeChat(scdxActivity.mContext, false, scdxActivity.shareTitle, scdxActivity.shareDescription,
                            scdxActivity.shareUrl);
                    break;
                /** 分享点击进度1 表示分享到微信朋友圈 */
                case 1:
                    ShareUtils.shareWebpageToWeChat(scdxActivity.mContext, true, scdxActivity.shareTitle, scdxActivity.shareDescription,
                            scdxActivity.shareUrl);
                    break;
                /** 分享点击进度2 表示拷贝链接到剪贴板 */
                case 2:
                	AnalysisReporter.reportClickCount1(scdxActivity.mContext, "SuperDial_Copy_Paste", "Copy");
                	scdxActivity.clipboardManager.setText(scdxActivity.shareUrl);
                    scdxActivity.tipsBarController.showTipsBar(R.drawable.common_tips_complete,
                    		R.string.str_more_base_settings_005_copy_success, R.color.rcs_dark_gray, 0, 0, true, 0);
                    break;
                default:
                    break;
                }
            }
        }
    }

}
