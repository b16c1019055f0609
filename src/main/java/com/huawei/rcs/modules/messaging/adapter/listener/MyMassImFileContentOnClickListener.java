/*
 * Opens the file of a mass-message entry in another app when its content is tapped. The entry's
 * conversation supplies its last message, which is treated as a FileMessage, and openFile builds
 * an ACTION_VIEW intent from the file path and a MIME type from FileUtil.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;
import com.huawei.xs.widget.base.util.FileUtil;

import java.io.File;

public class MyMassImFileContentOnClickListener implements View.OnClickListener {

    private final Context a;

    public MyMassImFileContentOnClickListener(final Context context) {
        this.a = context;
    }

    /**
     * A missing handler activity raises ActivityNotFoundException, which is logged and otherwise
     * ignored.
     */
    private void openFile(final FileMessage message) {
        try {
            final Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.fromFile(new File(message.getFileName())),
                    FileUtil.getMimeType(message.getFileName()));
            this.a.startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            LogApi.e("MyMassImFileContentOnClickListener", "showFileBySys -> " + e.getMessage());
        }
    }

    @Override
    public void onClick(final View view) {
        final Message lastMsg = ((ConversationViewHolder) view.getTag()).conversation.getLastMsg();
        // A conversation with no last message does nothing.
        if (lastMsg != null) {
            this.openFile((FileMessage) lastMsg);
        }
    }
}
