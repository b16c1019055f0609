/*
 * Click handler for the unreachable-forwarding entry of ACT_MoreCallSetting. It opens
 * ACT_MoreFarwordSetting with forwarding type 4 and unreachFarwordNumber.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class UnreachFarwordClickListener implements View.OnClickListener {

    final ACT_MoreCallSetting settings;

    UnreachFarwordClickListener(ACT_MoreCallSetting settingsIn) {
        settings = settingsIn;
    }

    @Override
    public void onClick(View view) {
        Log.d( "ACT_MoreCallSetting", "onUnreachClickListener enter" );

        // The check is made against alwaysFarwordNumber. When isFarwordOpen returns false, only
        // the disabled tip is shown and no screen opens.
        if (!settings.isFarwordOpen(settings.alwaysFarwordNumber)) {
            settings.showFarwordDisabledTips();
        }
        else {
            Intent intent = new Intent( settings, ACT_MoreFarwordSetting.class );
            intent.putExtra( "FARWORDTYPE", 4 );
            intent.putExtra( "FARWORD_NUMBER", settings.unreachFarwordNumber );

            settings.startActivity( intent );
        }
    }
}
