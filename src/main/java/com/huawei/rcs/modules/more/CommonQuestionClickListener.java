/*
 * Opens the common questions page in ACT_MoreShareWeb from the About screen, passing the
 * activity's commonQuestionUrl as url and a localized title.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;

class CommonQuestionClickListener implements View.OnClickListener {

    final ACT_MoreAboutRcs activity;

    CommonQuestionClickListener(ACT_MoreAboutRcs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogApi.d("ACT_MoreAboutRcs", "onCommonQuestionClickListener enter");
        Intent intent = new Intent(activity, ACT_MoreShareWeb.class);
        // The intent_action.more extra tells ACT_MoreShareWeb which page this is; the function
        // introduction listener sends intent_action_function under the same keys.
        intent.putExtra("intent_action.more", "intent_action_question");
        intent.putExtra("url", activity.commonQuestionUrl);
        intent.putExtra("title",
                activity.mContext
                        .getResources()
                        .getString(R.string.str_more_base_settings_003_about_002_question));
        activity.startActivity(intent);
    }

}
