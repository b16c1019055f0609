/*
 * Click handler for the busy-forwarding entry of ACT_MoreCallSetting. It opens
 * ACT_MoreFarwordSetting with forwarding type 3 and busyFarwordNumber.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class BusyFarwordClickListener implements View.OnClickListener {

    final ACT_MoreCallSetting settings;

    BusyFarwordClickListener(ACT_MoreCallSetting settingsIn) {
        settings = settingsIn;
    }

    @Override
    public void onClick(View view) {
        Log.d( "ACT_MoreCallSetting", "onBusyClickListener enter" );

        // The check is made against alwaysFarwordNumber, not busyFarwordNumber. When isFarwordOpen
        // returns false the user only sees the disabled tip and no screen opens.
        if (!settings.isFarwordOpen(settings.alwaysFarwordNumber)) {
            settings.showFarwordDisabledTips();
        }
        else {
            Intent intent = new Intent( settings, ACT_MoreFarwordSetting.class );
            intent.putExtra( "FARWORDTYPE", 3 );
            intent.putExtra( "FARWORD_NUMBER", settings.busyFarwordNumber );

            settings.startActivity( intent );
        }
    }
}
