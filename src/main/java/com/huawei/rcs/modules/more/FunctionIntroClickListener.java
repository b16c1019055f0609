/*
 * Opens the function introduction page in ACT_MoreShareWeb from the About screen, passing
 * functionIntroductionUrl as url and a localized title.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;

class FunctionIntroClickListener implements View.OnClickListener {

    final ACT_MoreAboutRcs activity;

    FunctionIntroClickListener(ACT_MoreAboutRcs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogApi.d("ACT_MoreAboutRcs", "onFunctionIntroductionUrlListener enter");
        Intent intent = new Intent(activity, ACT_MoreShareWeb.class);
        // The extra keys match the common question listener; only the action value, url and title
        // differ.
        intent.putExtra("intent_action.more", "intent_action_function");
        intent.putExtra("url", activity.functionIntroductionUrl);
        intent.putExtra("title",
                activity.mContext
                        .getResources()
                        .getString(R.string.str_more_base_settings_003_about_002_function));
        activity.startActivity(intent);
    }

}
