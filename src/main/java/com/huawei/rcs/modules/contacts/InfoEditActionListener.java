/*
 * Handles the editor's title bar. A left click closes the editor without setting a result, and a
 * right click validates the typed name and returns it as "result_new_name" with RESULT_OK. Title
 * clicks do nothing.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class InfoEditActionListener implements TitleBarClickListener {
    final ACT_LookAfterInfoEdit infoEdit;
    InfoEditActionListener(ACT_LookAfterInfoEdit ac)
    {
        this.infoEdit = ac;
    }
    
    @Override
    public void onLeftClick(View view) {
        this.infoEdit.finish();
    }

    @Override
    public void onRightClick(View view) {
        // adjustPendingCount(true) is called on every right click, and a return value above 1
        // makes this click return at once. Every path that goes on calls adjustPendingCount(false)
        // before leaving.
        if (infoEdit.adjustPendingCount(true) > 1) {
            return;
        }
        
        String newName = "";
        
        // 校验输入内容是否为空
        if (!TextUtils.isEmpty(infoEdit.inputBox.getInputContent())) {
            // Non-empty input is trimmed, so "  Ann " gives "Ann". Input of only spaces, such as "
            // ", trims to "" and is rejected with an error tip and no result. Completely empty
            // input skips this check and is returned as "".
            newName = infoEdit.inputBox.getInputContent().trim();

            if (TextUtils.isEmpty(newName)) {
                infoEdit.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon,
                        R.string.str_contact_not_null, R.color.rcs_red, 0,
                        R.color.rcs_red, true, new Object[] {0});
                
                infoEdit.adjustPendingCount(false);
                return;
            }
        }

        // 返回结果
        Intent intent = new Intent();
        intent.putExtra("result_new_name", newName);

        // The result is set before finish, so it is already in place when the editor
        // closes.
        infoEdit.setResult(Activity.RESULT_OK, intent);
        
        infoEdit.tipsBarController.showTipsBar(R.drawable.common_tips_complete,
                R.string.str_contact_saved, R.color.rcs_dark_gray, 0,
                R.color.rcs_dark_gray, true, new Object[] {0});
        infoEdit.adjustPendingCount(false);
        infoEdit.finish();
    }

    @Override
    public void onTitleClick(View view) {
    }

}
