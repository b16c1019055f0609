/*
 * Switches a chat into ip mode and slides in a tips bar. The constructor takes the tips bar from
 * the host ACT_MessagingChat and attaches IpModeClickListener to its ip_message_tips_out view. A
 * click while the bar is not visible stores an is_ip_mode flag keyed by the conversation number
 * and sets the host's ipMode. It then refreshes the input state, hides the normal input bar and
 * keyboard, and shows the tips. hideTips and showTips pair each visibility change with a 500 ms
 * slide animation.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.messaging.ACT_MessagingChat;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.base.util.KeyboardUtil;

/**
 * Show/hide ip message tips for chat interface
 */
public class MenuFuncIpMessage implements View.OnClickListener {
    private final String tag = getClass().getSimpleName();

    final Context context;
    private final RelativeLayout tipsBar;
    private final TextView tipsOutView;

    public MenuFuncIpMessage(Context ctx) {
        this.context = ctx;
        // The context must be an ACT_MessagingChat whose ipTipsBar is already set, because it is
        // read once here and kept.
        tipsBar = ((ACT_MessagingChat) context).ipTipsBar;
        tipsOutView = (TextView) tipsBar.findViewById(R.id.ip_message_tips_out);
        tipsOutView.setOnClickListener(new IpModeClickListener(this));
    }

    private void slideInTips() {
        Animation slide = AnimationUtils.loadAnimation(context, R.anim.tips_bar_slide_in_ex);
        slide.setDuration(500);
        tipsBar.startAnimation(slide);
    }

    private void slideOutTips() {
        Animation slide = AnimationUtils.loadAnimation(context, R.anim.tips_bar_slide_out_ex);
        slide.setDuration(500);
        tipsBar.startAnimation(slide);
    }

    public void hideTips() {
        // The slide-out starts before the bar is set to GONE, and nothing happens when the bar is
        // already gone.
        if (tipsBar.getVisibility() != View.GONE) {
            slideOutTips();
            tipsBar.setVisibility(View.GONE);
        }
    }

    public void showTips() {
        tipsBar.setVisibility(View.VISIBLE);
        slideInTips();
    }

    @Override
    public void onClick(View v) {
        // A click while the tips are visible does nothing, so the preference write and input
        // changes are not repeated.
        if (tipsBar.getVisibility() != View.VISIBLE) {
            // The preference key is "is_ip_mode" followed by the conversation number, so the mode
            // is remembered separately for each conversation.
            PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").
                    putBoolean("is_ip_mode" + ((ACT_MessagingChat) context).
                            conversation.getNumber(), true);
            ((ACT_MessagingChat) context).ipMode = true;
            ((ACT_MessagingChat) context).updateInputState(false);
            ((ACT_MessagingChat) context).normalInputBar.setVisibility(View.GONE);
            KeyboardUtil.hideKeyboard(((ACT_MessagingChat) context).inputBox);
            showTips();
        }
    }
}
