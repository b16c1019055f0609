/*
 * Shows a one-item copy dialog when a TextView is long-pressed, passing the view's current text as
 * the dialog's first argument. The copy listener gets a TextDismissCallback built around this
 * object.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

/**
 * MyMassImTextContentOnLongClickListener
 */
public class MyMassImTextContentOnLongClickListener implements View.OnLongClickListener {

    private final Context context;
    final XSPAlertDialog dialog;
    private final DismissCallback dismissCallback = new TextDismissCallback(this);
    private final CopyTextClickListener copyListener;

    public MyMassImTextContentOnLongClickListener(Context context) {
        super();
        this.context = context;
        this.dialog = new XSPAlertDialog(context);
        this.copyListener = new CopyTextClickListener(context, dismissCallback);
    }

    private void showCopyMenu(String item) {
        dialog.showSelectDialog1((Object) item, context.getString(R.string.str_base_title_select),
                context.getString(R.string.str_base_action_copy), copyListener);
    }

    @Override
    public boolean onLongClick(View v) {
        // Views that are not TextViews get no dialog.
        if (v instanceof TextView) {
            String item = ((TextView) v).getText().toString();
            showCopyMenu(item);
        }
        // Returning false reports the long press as not consumed, even when the dialog was shown.
        return false;
    }
}
