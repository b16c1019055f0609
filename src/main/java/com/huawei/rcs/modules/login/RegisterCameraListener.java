/*
 * Camera option of the registration photo popup. Without external storage it shows a tip and
 * leaves the popup open. Otherwise it dismisses the popup and starts a photo capture through the
 * activity's PictureHelper.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.messaging.picture.PictureHelper;

class RegisterCameraListener implements View.OnClickListener{
    final ACT_Register registerActivity;

    RegisterCameraListener(ACT_Register registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        if (!FileUtil.isExternalStorageMounted(registerActivity.mContext)) {
        	registerActivity.personalInfoFragment.showTip(registerActivity.getString(R.string.str_base_show_no_sd_card));
            return;
        }

        registerActivity.popupWindow.dismiss();
        // The helper is created on first use and kept on the activity, so the camera and gallery
        // options reuse the same instance.
        if (registerActivity.photoHelper == null) {
        	registerActivity.photoHelper = PictureHelper.create(registerActivity);
        }
        registerActivity.photoHelper.capturePhoto(1);
    }
}
