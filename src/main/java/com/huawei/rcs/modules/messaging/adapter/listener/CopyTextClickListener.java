/*
 * Copy item that takes its text straight from the view tag, a String here rather than a ChatItem,
 * copies it to the clipboard and then closes the menu through the optional callback.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.AnalysisReporter;

public class CopyTextClickListener implements View.OnClickListener {
    private final DismissCallback callback;
    private final Context context;
    /**
     * Looked up once in the constructor and reused for every click.
     */
    private ClipboardManager clipboard;

    public CopyTextClickListener(Context context2, DismissCallback callback2) {
        this.context = context2;
        this.callback = callback2;
        initClipboard();
    }

    private void initClipboard() {
        this.clipboard = (ClipboardManager) this.context.getSystemService("clipboard");
    }

    @Deprecated
    private void copyText(String text) {
        this.clipboard.setText(text);
    }

    @Override
    public void onClick(View view) {
        AnalysisReporter.reportClickCount1(this.context, "IM_Bubble_LongPress", "Copy");
        String content = (String) view.getTag();
        // Null content is logged and returns early without dismissing the menu.
        if (content == null) {
            LogApi.d("MyMassLogCopyTextOnClickListener", "The content is null!");
            return;
        }
        copyText(content);
        // A null callback is allowed; the copy has already happened by this point.
        if (this.callback != null) {
            this.callback.onDismiss();
        }
    }
}
