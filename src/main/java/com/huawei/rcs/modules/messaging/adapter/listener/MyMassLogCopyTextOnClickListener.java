/*
 * Copies a string from a mass-message log entry to the clipboard and then closes the menu through
 * the optional callback. The clipboard service is looked up once in the constructor and reused on
 * every click; the text to copy is the clicked view's tag, which must be a String.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.AnalysisReporter;

public class MyMassLogCopyTextOnClickListener implements View.OnClickListener {
    private final DismissCallback callback;
    /**
     * Set by initClipboard during construction, so copyText depends on the constructor having run
     * it.
     */
    private ClipboardManager       clipboardManager;
    private final Context          context;

    public MyMassLogCopyTextOnClickListener(final Context context, final DismissCallback callback) {
        this.context = context;
        this.callback = callback;
        this.initClipboard();
    }

    private void copyText(final String content) {
        this.clipboardManager.setText(content);
    }

    private void initClipboard() {
        this.clipboardManager = (ClipboardManager) this.context.getSystemService("clipboard");
    }

    @Override
    public void onClick(final View view) {
        AnalysisReporter.reportClickCount1(this.context, "IM_Bubble_LongPress", "Copy");
        String content = (String) view.getTag();
        // A null tag is logged and the menu is left open.
        if (content == null) {
            LogApi.d("MyMassLogCopyTextOnClickListener", "The content is null!");
        } else {
            this.copyText(content);
            if (this.callback != null) {
                this.callback.onDismiss();
            }
        }
    }
}
