/*
 * Starts the my-info screen through an action string limited to this app's package by setPackage.
 * It passes the caller's Bundle under a single extra key. Because it starts from the Fragment, the
 * result with requestCode comes back to that fragment.
 */
package com.huawei.rcs.modules.more.biz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.huawei.rcs.common.ConstantStrings;

/**
 * 打开我的信息页（头像剪切），头像等参数放在EXTRA中，结果回到调用的Fragment
 */
public class PhotoCropLauncher {

    public static void launch(Fragment fragment, Bundle extras, int requestCode) {
        Intent intent = new Intent(ConstantStrings.MOREPAGEJUMP_ACTION_ACT_MORE_MY_INFO);
        // The fragment must be attached, since getActivity is dereferenced here.
        intent.setPackage(fragment.getActivity().getPackageName());
        intent.putExtra("com.huawei.rcs.modules.more.EXTRA", extras);
        fragment.startActivityForResult(intent, requestCode);
    }
}
