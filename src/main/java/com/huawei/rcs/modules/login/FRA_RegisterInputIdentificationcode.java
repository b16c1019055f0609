/*
 * Registration step where the user enters a verification code. loadData builds a clickable
 * "resend" text and starts a three-minute countdown. When the countdown ends, onCountdownFinished
 * puts that link into the resend view and re-enables the title bar's back action.
 * notifyStepListener locks the next and back controls while a submission is in progress, and
 * resetCodeInput clears the box and restarts the countdown.
 */
package com.huawei.rcs.modules.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.system.SysApi.NetUtils;

public class FRA_RegisterInputIdentificationcode extends FRA_RegisterBase {
    private XSWInputBox codeInputBox;
    TextView resendView;
    String resendText;
    SpannableString resendLinkText;
    CountDownTimer countdownTimer;

    /**
     * Wraps the whole resend string in a single ResendCodeSpan, from index 0 to its length, so a
     * tap anywhere on the text reaches that span.
     */
    private SpannableString buildResendLink() {
        String resendText = getString(R.string.register_get_identification_code_again_click);
        SpannableString textSpan = new SpannableString(resendText);
        ResendCodeSpan titleSpan = new ResendCodeSpan(FRA_RegisterInputIdentificationcode.this);
        textSpan.setSpan(titleSpan, 0, resendText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textSpan;
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        codeInputBox.setOnInputContentChangeListener(new IdentificationCodeInputListener(this));
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        super.setupViews(rootView, savedInstanceState);
        titleBar.setTitle(getString(R.string.register_input_identification_code));
        titleBar.setLeftIcon(R.drawable.common_title_bar_back_btn_bg_selector);
        nextButton.setText(getString(R.string.str_base_action_next));
        codeInputBox = (XSWInputBox) rootView.findViewById(R.id.register_identification_code);
        codeInputBox.setBackgroundResource(R.drawable.common_list_bg_selector);
        resendView = (TextView) rootView.findViewById(R.id.register_get_code_again);
    }

    @Override
    protected void initContentViews(View view) {
        ViewStub viewStub = (ViewStub) view.findViewById(R.id.register_identification_code_viewstub);
        viewStub.inflate();

    }//end initContentViews(View view)

    public String getIdentificationCode() {
        return codeInputBox != null ? codeInputBox.getInputContent() : "";
    }

    @Override
    protected void loadData() {
        super.loadData();

        resendText = getString(R.string.register_get_identification_code_again);
        // The link text is built once here, so the end of the countdown only has to swap it into
        // the view.
        resendLinkText = buildResendLink();

        // 180 * 1000 ms gives a 180-second countdown that ticks every 1000 ms. The timer is
        // created once and restarted by resetCodeInput.
        countdownTimer = new IdentificationCodeCountDownTimer(this, 180 * 1000, 1000);
        countdownTimer.start();
    }

    protected boolean hasCodeInput() {
        // TextUtils.isEmpty treats both null and "" as empty, so either case keeps the next button
        // disabled.
        return !TextUtils.isEmpty(codeInputBox.getInputContent());
    }

    @Override
    protected void notifyStepListener() {
        super.notifyStepListener();
        // While submitting, the next button stops taking clicks and back is disabled, so the user
        // can neither submit twice nor leave mid-request. enableNextButton and onResume restore
        // clicks, and onCountdownFinished restores back.
        nextButton.setClickable(false);
        showSubmitting();
        titleBar.setLeftEnable(false);
    }

    @Override
    protected String getStepTag() {
        String result = null;
        // Returns the no-network message when no connection is available and null otherwise.
        if (!NetUtils.isNetworkAvailable(hostActivity)) {
            result = getString(R.string.login_no_network);
        }

        return result;
    }//end getStepTag()

    protected void updateNextButton() {
        nextButton.setEnabled(hasCodeInput());
    }

    protected void resetCodeInput() {
        codeInputBox.clearInputContent();
        updateNextButton();
        // CountDownTimer.start() begins again from the full 180 seconds, even if the earlier run
        // had not finished.
        countdownTimer.start();
    }

    public void enableNextButton() {
        nextButton.setClickable(true);
    }

    public void onCountdownFinished() {
        countdownTimer.cancel();

        // Shows hyper-link for re-getting identification code.
        resendView.setText(resendLinkText);
        // LinkMovementMethod is what delivers taps to the span. Without it the link would display
        // but clicks would do nothing.
        resendView.setMovementMethod(LinkMovementMethod.getInstance());
        titleBar.setLeftEnable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null if loadData never ran. Cancelling it stops ticks from reaching a
        // destroyed fragment.
        if (countdownTimer != null)
            countdownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        codeInputBox.showSoftKeyBoard();
        // Makes next clickable again on return, undoing the lock set in notifyStepListener.
        nextButton.setClickable(true);
    }
}
