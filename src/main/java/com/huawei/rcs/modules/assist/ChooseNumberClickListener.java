/*
 * Starts look-after for a bound TV number. With several bound numbers it shows a chooser, with
 * exactly one it starts directly, and with none it does nothing.
 */
package com.huawei.rcs.modules.assist;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class ChooseNumberClickListener implements View.OnClickListener {

    final FRA_AssistMain main;

    ChooseNumberClickListener (FRA_AssistMain fragment) {
        main = fragment;
    }

    @Override
    public void onClick(View view) {
        if (main.boundList.size() > 1) {
            // Any chooser already open is dismissed first, so show reopens it with the current
            // list.
            if (main.bindMenuHolder != null) {
                main.bindMenuHolder.dismiss();
            }

            // The chooser title fills its $operation$ placeholder with the look-after operation
            // text.
            String title = main.getResources().getString(R.string.str_tv_assist_choose_number)
                    .replace("$operation$", main.getResources().getString(R.string.str_tv_assist_operate_lookafter));

            main.bindMenuHolder.show(main.boundList, title, 0, main.noBindLayout);
        } else if (main.boundList.size() == 1) {
            ContactsItemInfo contactInfo = (ContactsItemInfo) main.boundList.get(0);
            main.startLookAfter(contactInfo);
        }

    }

}
