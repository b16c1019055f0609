package com.huawei.rcs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.jialeshi.R;

/**
 * Input box: an EditText (android:hint) with a clear button shown while it holds text. Every
 * change of the content is reported to the OnInputContentChangeListener.
 */
public class XSWInputBox extends LinearLayout {

    /**
     * Told of every change of the box's content.
     */
    public interface OnInputContentChangeListener {
        void onContentChanged(View view, String content);
    }

    private final EditText input;

    private final ImageView clearButton;

    private OnInputContentChangeListener listener;

    public XSWInputBox(Context context) {
        this(context, null);
    }

    public XSWInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setSingleLine(true);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        clearButton = new ImageView(context);
        clearButton.setImageResource(R.drawable.common_input_clear);
        clearButton.setVisibility(GONE);
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
            input.setHint(a.getText(0));
            a.recycle();
        }

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInputContent();
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(s.length() > 0 && input.isEnabled() ? VISIBLE : GONE);
                if (listener != null) {
                    listener.onContentChanged(XSWInputBox.this, s.toString());
                }
            }
        });
    }

    public String getInputContent() {
        return input.getText().toString();
    }

    public void setContent(String content) {
        input.setText(content);
        if (content != null) {
            input.setSelection(input.getText().length());
        }
    }

    public void clearInputContent() {
        input.setText("");
    }

    public void setInputType(int type) {
        input.setInputType(type);
    }

    public void setInputHint(String hint) {
        input.setHint(hint);
    }

    public void setMaxLength(int maxLength) {
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        input.setEnabled(enabled);
        clearButton.setVisibility(enabled && input.length() > 0 ? VISIBLE : GONE);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        return input.requestFocus(direction, previouslyFocusedRect);
    }

    public void showSoftKeyBoard() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setOnInputContentChangeListener(OnInputContentChangeListener listener) {
        this.listener = listener;
    }
}
