package com.huawei.rcs.common.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.more.custom.database.CstMsgUnreadManager;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.XSEventListener;

/**
 * Alert about unread missed calls and system messages. "View" sends the event listener an
 * Intent with action "DIALOG_MESSAGE"; its extra "EVENT_MESSAGE" is non-empty when only system
 * messages are unread.
 */
public class XSPDiaLogMessage {

    private final Context context;

    private final XSPAlertDialog dialog;

    private XSEventListener eventNty;

    public XSPDiaLogMessage(Context context, XSPAlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    public void setEventNty(XSEventListener eventNty) {
        this.eventNty = eventNty;
    }

    /**
     * Shows the alert when a missed call or a system message is unread; otherwise does nothing.
     */
    public void showMsgUnreadAlertDialog() {
        CstMsgUnreadManager unread = CstMsgUnreadManager.getInstance(context.getApplicationContext());
        final boolean missed = unread.hasMissedUnread();
        final boolean system = unread.hasSystemUnread();
        if (!missed && !system) {
            return;
        }
        String message = context.getString(missed ? R.string.str_base_unread_missed_call_message
                : R.string.str_base_unread_system_message);
        dialog.showTwoButtonDialog(context.getString(R.string.str_base_unread_message_title), message,
                context.getString(R.string.str_base_action_view), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (eventNty != null) {
                            Intent intent = new Intent("DIALOG_MESSAGE");
                            intent.putExtra("EVENT_MESSAGE", missed ? "" : "onlySystemMessage");
                            eventNty.onXSEvent(intent);
                        }
                    }
                }, context.getString(R.string.str_base_action_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, true);
    }
}
