/*
 * Specializes the TV selection screen for the care binding flow. It switches a TV setting through
 * the bind helper when the views are built and restores that setting in onDestroy. After the allow
 * dialog, it shows a "bind completed" tip and, two seconds later, hands off to TVSelectFinisher.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Handler;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.assist.AssistModule;

import java.util.Locale;

public class ACT_LookAfterTVSelect extends ACT_TVSelect {

    @Override
    protected void showAllowDialog() {
        super.showAllowDialog();
        // The progress dialog may never have been created, hence the null check before dismissing
        // it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // 获取相应FRA
        FRA_ContactsTVSelect tvSelectFra = (FRA_ContactsTVSelect) getSupportFragmentManager()
                .findFragmentByTag("com.huawei.rcs.modules.contacts.TV_SINGLE_SELECT");
        if (null != tvSelectFra) {
            tvSelectFra.showTips(R.drawable.common_tips_complete,
                    getString(R.string.str_bind_families_bind_completed), "");
        }

        // 延时2S进入下一步操作
        new Handler().postDelayed(new TVSelectFinisher(this), 2000);
    }

    protected void onNoneSelected() {
        // 获取相应FRA
        FRA_ContactsTVSelect tvSelectFra = (FRA_ContactsTVSelect) getSupportFragmentManager()
                .findFragmentByTag("com.huawei.rcs.modules.contacts.TV_SINGLE_SELECT");
        if (tvSelectFra != null) {
            // 替换提示内容中的变量
            String tip = getString(R.string.str_vcard_send_content);
            // Locale.US keeps lowercasing independent of the device language. The lowercased word
            // replaces "#operate#" in the template, for example "Select" becomes "select".
            String operate = getString(R.string.str_base_action_select).toLowerCase(Locale.US);

            tip = tip.replace("#operate#", operate);

            tvSelectFra.showTips(R.drawable.common_tips_error_icon, tip, "");
        }
    }

    @Override
    protected void initViews() {
        // This switch change stays in effect for the whole life of the screen and is undone only
        // by restoreTvSwitch in onDestroy.
        super.initViews();
        // 获取集中控制类，设置更改电视开关
        AssistModule.getInstance().getContactsBindHelper().changeTvSwitch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 获取集中控制类，设置回原来的开关状态
        AssistModule.getInstance().getContactsBindHelper().restoreTvSwitch();
    }
    
}
