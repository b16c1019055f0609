/*
 * Click handler that opens ACT_MoreFarwordSetting from the call-setting activity, passing
 * forwarding type 1 and the activity's alwaysFarwordNumber. Unlike the busy, no-answer and
 * unreachable handlers, it opens the screen with no isFarwordOpen check.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class AlwaysFarwordClickListener implements View.OnClickListener {

    final ACT_MoreCallSetting settings;

    AlwaysFarwordClickListener(ACT_MoreCallSetting settingsIn) {
        settings = settingsIn;
    }

    @Override
    public void onClick(View view) {
        Log.d( "ACT_MoreCallSetting", "onAlwaysClickListener enter" );

        Intent intent = new Intent( settings, ACT_MoreFarwordSetting.class );
        intent.putExtra( "FARWORDTYPE", 1 );
        intent.putExtra( "FARWORD_NUMBER", settings.alwaysFarwordNumber );

        settings.startActivity( intent );
    }
}
