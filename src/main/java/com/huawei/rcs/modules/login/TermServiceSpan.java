/*
 * Clickable span on the username screen. A click starts ACT_MoreTermService by explicit class
 * through the owning fragment, using the fragment's context. The span text is drawn underlined in
 * the mid-green color.
 */
package com.huawei.rcs.modules.login;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.more.ACT_MoreTermService;

class TermServiceSpan extends ClickableSpan {
    final FRA_RegisterInputUsername owner;
    
    TermServiceSpan(FRA_RegisterInputUsername owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(owner.context, ACT_MoreTermService.class);
        owner.startActivity(i);
    }
    
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(owner.getResources().getColor(R.color.rcs_mid_green));
        ds.setUnderlineText(true);
    }
}
