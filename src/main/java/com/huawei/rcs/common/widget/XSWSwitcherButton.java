package com.huawei.rcs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * On/off switch. A change made by the user is reported to the OnSwitcherStatusChaged listener;
 * setSwitcherStatus sets the state without reporting it.
 */
public class XSWSwitcherButton extends Switch {

    /**
     * Told when the user turns the switch on or off.
     */
    public interface OnSwitcherStatusChaged {
        void switcherStatusChaged(boolean on);
    }

    private OnSwitcherStatusChaged listener;

    private boolean silent = false;

    public XSWSwitcherButton(Context context) {
        this(context, null);
    }

    public XSWSwitcherButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!silent && listener != null) {
                    listener.switcherStatusChaged(isChecked);
                }
            }
        });
    }

    public void setSwitcherStatus(boolean on) {
        silent = true;
        setChecked(on);
        silent = false;
    }

    public void setOnSwitcherStatusChaged(OnSwitcherStatusChaged listener) {
        this.listener = listener;
    }
}
