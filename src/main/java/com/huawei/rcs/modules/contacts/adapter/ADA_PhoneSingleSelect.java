/*
 * Single-selection phone adapter whose constructor hands the context, portrait loader and position
 * offset unchanged to its base adapter.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;

import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

public class ADA_PhoneSingleSelect extends ADA_PhoneBase {
    public ADA_PhoneSingleSelect(
            Context context,
            XSContactPortraitLoader portraitLoader,
            int positionOffset) {
        super(context, portraitLoader, positionOffset);
    }
}
