package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.util.SdCardUtils;
import com.huawei.xs.widget.messaging.picture.PictureHelper;

class RegisterCameraListener implements View.OnClickListener{
    final ACT_Register registerActivity;

    RegisterCameraListener(ACT_Register registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        // Without an SD card a tip is shown and the dialog stays open.
        if (!SdCardUtils.isSdCardAvailable(registerActivity.mContext)) {
        	registerActivity.personalInfoFragment.showTip(registerActivity.getString(R.string.str_base_show_no_sd_card));
            return;
        }

        registerActivity.buildLoginConfig.dismiss();
        // PictureHelper is created lazily and shared with RegisterPickImageListener through the
        // activity field.
        if (registerActivity.buildUserInfo == null) {
        	registerActivity.buildUserInfo = PictureHelper.create(registerActivity);
        }
        registerActivity.buildUserInfo.capturePhoto(3);
    }
}
