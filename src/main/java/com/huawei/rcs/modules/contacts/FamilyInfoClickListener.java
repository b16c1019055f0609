/*
 * Opens the name editor for the family member when the name row is clicked, passing the current
 * name under "result_new_name" and waiting for a result with request code 10003. Clicks on any
 * other view are ignored.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class FamilyInfoClickListener implements View.OnClickListener {
    final ACT_LookAfterFamilyInfo familyInfo;
    FamilyInfoClickListener(ACT_LookAfterFamilyInfo ac)
    {
        this.familyInfo = ac;
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == this.familyInfo.nameItem.getId()) {
            
            
            Intent intent = new Intent(this.familyInfo, ACT_LookAfterInfoEdit.class);

            String newName = "";

            if (!TextUtils.isEmpty(this.familyInfo.nameItem.getContentTxtView().getText())) {
                newName = this.familyInfo.nameItem.getContentTxtView().getText().toString();

                //空格过滤
                if (newName.trim().equals("")) {
                    // A name made only of spaces is sent as ""; any other name is passed
                    // untrimmed, so " Ann " stays " Ann ".
                    newName = "";
                }
            }

            intent.putExtra("result_new_name", newName);

            this.familyInfo.startActivityForResult(intent, 10003);
        }
    }

}
