package com.huawei.xs.widget.call;

/**
 * Told the whole input text after each key of an XSWDialKeyboard.
 */
public interface InputTextChangeListener {
    void onDtmfInput(String text);
}
