/*
 * Base class for the registration steps. XSFragment's hooks are routed through overridable
 * methods: initViews2 runs setupViews, initData runs loadData and then loadResetArguments, and
 * initListeners runs setupListeners. Subclasses supply their own content views and argument
 * loading, and resetViews replays that loading when a step is shown again. Steps report "next" to
 * the RegisterCallback set by setStepListener, passing the fragment-manager tag.
 */
package com.huawei.rcs.modules.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.XSFragment;

public abstract class FRA_RegisterBase extends XSFragment {
    protected XSPTitlebarView titleBar;
    protected RegisterCallback callback;
    protected Activity hostActivity;
    protected Button nextButton;
    private XSWTipsBarView tipsBar;

    /**
     * Must be set before the user can press next; with no listener the press is ignored.
     */
    public void setStepListener(RegisterCallback listener) {
        this.callback = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.register_fragment;
    }

    @Override
    protected void initViews2(View paramView, Bundle paramBundle) {
        setupViews(paramView, paramBundle);
    }

    protected void setupViews(View paramView, Bundle paramBundle) {
        // Subclass views are set up before the title bar, tips bar and next button are looked up,
        // so initContentViews cannot use those fields.
        this.initContentViews(paramView);
        this.titleBar = ((XSPTitlebarView) paramView.findViewById(R.id.register_titlebar));
        this.tipsBar = ((XSWTipsBarView) paramView.findViewById(R.id.register_tips));
        this.nextButton = ((Button) paramView.findViewById(R.id.register_next_step));
    }

    protected abstract void initContentViews(View view);

    @Override
    protected void initData() {
        loadData();
    }

    protected void loadData() {
        loadResetArguments();
    }

    /**
     * Empty by default; steps that fill fields from arguments override it, and it runs at first
     * load and on every resetViews.
     */
    protected void loadResetArguments() {
    }

    /**
     * Brings a step that is shown again back to its arguments.
     */
    public void resetViews() {
        hideTipsBar();
        loadResetArguments();
    }

    @Override
    protected void initListeners() {
        setupListeners();
    }

    protected void setupListeners() {
        // Title-bar clicks and the next button go through listener classes that receive this
        // fragment.
        this.titleBar.setOnTitleBarClickEvent(new RegisterBaseLeftClickListener(this));
        this.nextButton.setOnClickListener(new RegisterBaseNextClickListener(this));
    }

    protected void hideTipsBar() {
        // Does nothing unless the bar is visible; otherwise it slides the bar up by its own height
        // over 500 ms and hides it.
        if (tipsBar.getVisibility() == View.VISIBLE) {
            TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -tipsBar.getHeight());
            localTranslateAnimation.setDuration(500L);
            this.tipsBar.startAnimation(localTranslateAnimation);
            this.tipsBar.setVisibility(View.GONE);
        }
    }

    protected void showTip(String message) {
        // Uses the error icon and red text, then shows the bar with a delay value of 2000.
        tipsBar.setLeftIconResource(R.drawable.common_tips_error_icon);
        tipsBar.setMessage(message, R.color.rcs_red, "", 0);
        tipsBar.excuteDefalutAnimation(true);
        tipsBar.showTipsBarDelay(2000);
    }

    protected void showSubmitting() {
        tipsBar.setMessage(R.string.register_submitting, 0, 0, 0);
        tipsBar.showProgress();
        // Slides the bar down from one bar-height above into place; fillAfter keeps it there after
        // the animation ends.
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, -tipsBar.getHeight(), 0.0F);
        localTranslateAnimation.setDuration(500L);
        localTranslateAnimation.setFillAfter(true);
        tipsBar.startAnimation(localTranslateAnimation);
    }

    protected void notifyStepListener() {
        if (this.callback != null) {
            // Sends getTag(), the tag given when the fragment was added, not getStepTag(); the
            // activity parses that tag as an integer.
            this.callback.onNext(getTag());
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    protected abstract String getStepTag();
}
