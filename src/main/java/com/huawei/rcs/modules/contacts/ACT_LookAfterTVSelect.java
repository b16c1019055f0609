package com.huawei.rcs.modules.contacts;

import android.os.Handler;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.assist.AssistManager;

import java.util.Locale;

public class ACT_LookAfterTVSelect extends ACT_TVSelect {

    @Override
    protected void onBindSuccess() {
        super.onBindSuccess();
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        // 获取相应FRA
        FRA_ContactsTVSelect tvSelectFra = (FRA_ContactsTVSelect) getSupportFragmentManager()
                .findFragmentByTag("com.huawei.rcs.modules.contacts.TV_SINGLE_SELECT");
        // The fragment is looked up by tag and may be absent; the tip is then skipped, but the
        // delayed step still runs.
        if (null != tvSelectFra) {
            tvSelectFra.showTipsBar(R.drawable.common_tips_complete,
                    R.string.str_bind_families_bind_completed, R.color.rcs_dark_gray,
                    0, R.color.rcs_dark_gray, true,
                    new Object[] {0});
        }

        // 延时2S进入下一步操作
        new Handler().postDelayed(new BindCompletedRunnable(this), 2000);
    }

    @Override
    protected void onNoneSelected() {
        // 获取相应FRA
        FRA_ContactsTVSelect tvSelectFra = (FRA_ContactsTVSelect) getSupportFragmentManager()
                .findFragmentByTag("com.huawei.rcs.modules.contacts.TV_SINGLE_SELECT");
        if (tvSelectFra != null) {
            // 替换提示内容中的变量
            String tip = getString(R.string.str_vcard_send_content);
            // Locale.US keeps the lowercase word from changing with the device locale; the word
            // replaces "#operate#" in the tip.
            String operate = getString(R.string.str_base_action_select).toLowerCase(Locale.US);

            tip = tip.replace("#operate#", operate);

            tvSelectFra.showTextTipsBar(R.drawable.common_tips_error_icon, tip,
                    R.color.rcs_red, "", R.color.rcs_red, true,
                    new Object[] {0});
        }
    }

    @Override
    protected void initViews() {
        // changeTvSwitch here pairs with restoreTvSwitch in onDestroy; both calls must stay so the
        // switch returns to its earlier state.
        super.initViews();
        // 获取集中控制类，设置更改电视开关
        AssistManager.getInstance().getContactsBindHelper().changeTvSwitch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 获取集中控制类，设置回原来的开关状态
        AssistManager.getInstance().getContactsBindHelper().restoreTvSwitch();
    }
    
}
