/*
 * Starts portrait cropping when the avatar is clicked. The fragment's current portrait is encoded
 * with MoreBizUtil and passed in a bundle to PhotoCropLauncher.
 */
package com.huawei.rcs.modules.more;

import android.os.Bundle;
import android.view.View;

import com.huawei.rcs.modules.more.biz.MoreBizUtil;
import com.huawei.rcs.modules.more.biz.PhotoCropLauncher;

/**
 * @note 点击头像时进行头像剪切
 * 
 */
class SharePhotoClickListener implements View.OnClickListener {

    final FRA_MoreMain fragment;

    SharePhotoClickListener(FRA_MoreMain moreMain) {
        fragment = moreMain;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.huawei.rcs.modules.more.USERS_PHOTO",
            MoreBizUtil.encodeBitmap(fragment.portrait));
        // The launch goes through the parent fragment rather than this fragment, with 1 as the
        // last argument.
        PhotoCropLauncher.launch(fragment.getParentFragment(), bundle, 1);
    }
}
