/*
 * Long-press handler for the mass-message conversation list that offers a one-item delete menu.
 * The dialog and delete listener are built once per instance; the dismiss callback gives the
 * listener a way to close this dialog after deleting, and the pressed ConversationViewHolder is
 * passed to the dialog for the listener to read from the view tag.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

public class MassMessageLongClickListener implements View.OnLongClickListener {
    private final XSWMassChatListAdpter adapter;
    private final Context context;
    private final View.OnClickListener deleteListener;
    private final DismissCallback dismissCallback = new MassDismissCallback(this);
    final XSPAlertDialog dialog;

    public MassMessageLongClickListener(Context context2, XSWMassChatListAdpter adapter2) {
        this.context = context2;
        this.adapter = adapter2;
        this.dialog = new XSPAlertDialog(this.context);
        this.deleteListener = new MassMessageDeleteClickListener(this.context, this.adapter, this.dismissCallback);
    }

    private void showDeleteMenu(ConversationViewHolder view) {
        this.dialog.showSelectDialog1(view, this.context.getString(R.string.str_base_title_select), this.context.getString(R.string.str_base_action_delete), this.deleteListener);
    }

    @Override
    public boolean onLongClick(View view) {
        showDeleteMenu((ConversationViewHolder) view.getTag());
        // Returns false, so the long press is reported as not consumed, unlike the chat listeners
        // here, which return true.
        return false;
    }
}
