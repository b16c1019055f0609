package com.huawei.rcs.modules.call;

import android.os.Bundle;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.call.action.HangupClickListener;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.call.frame.XSCallFragment;

/**
 * Bottom controller of the look-after screen: ends the remote watching. A touch on it is reported
 * to eventListener so the screen keeps the controller up.
 */
public class FRA_CallBottomLookAfter extends XSCallFragment {

    XSEventListener eventListener;

    private View hangupButton;

    private View bottomView;

    @Override
    protected int getLayoutId() {
        return R.layout.call_fragment_bottom_lookafter;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        bottomView = view;
        hangupButton = view.findViewById(R.id.ibtn_lookafter_hangup);
    }

    @Override
    protected void bindListeners() {
        hangupButton.setOnClickListener(new HangupClickListener(getActivity()));
        bottomView.setOnTouchListener(new BottomLookAfterTouchListener(this));
    }

    public void setXsEventListener(XSEventListener listener) {
        eventListener = listener;
    }
}
