/*
 * Collects a problem description and uploads it with the app logs. submit rejects blank text,
 * disables the button, records an uploading flag in the "setting_config" preferences and calls
 * UpLogApi.uploadLog. The upload result comes back as a local broadcast. Its receiver, registered
 * in bindEvents and removed in onDestroy, enables the button again and shows success or failure on
 * a tips bar, which hideTipsTask hides 2000 ms later.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.uplog.UpLogApi;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

/**
 * 意见反馈：填写问题描述后上传日志，结果由RCV_UploadLogReceiver转来的
 * com.huawei.rcs.modules.more.feedback.UPLOAD_RESULT（0成功，-1失败）显示
 */
public class ACT_MoreFeedback extends ACT_Base {

	private XSPTitlebarView titleBar;

	private EditText contentEdit;

	private Button submitButton;

	private TextView privacyText;

	XSWTipsBarView tipsView;

	Animation hideAnimation;

	private Animation showAnimation;

	private Handler uiHandler;

	private final Runnable hideTipsTask = new FeedbackHideBarRunnable(this);

	private final BroadcastReceiver uploadResultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The button comes back after either result, so a failed upload can be retried.
			submitButton.setEnabled(true);
			// A missing extra defaults to -1 and counts as failure; the text is cleared only on a
			// 0 result.
			if (intent.getIntExtra("upload_result", -1) == 0) {
				contentEdit.setText("");
				showTips(R.drawable.common_tips_complete,
						R.string.str_more_base_settings_003_about_002_feedback_008_upload_success, R.color.rcs_dark_gray);
			} else {
				showTips(R.drawable.common_tips_error_icon,
						R.string.str_more_base_settings_003_about_002_feedback_009_upload_failed, R.color.rcs_red);
			}
		}
	};

	private void showTips(int iconResource, int textResId, int color) {
		tipsView.setLeftIconResource(iconResource);
		// The second line is always empty, and the delay is a fixed 2000 ms for every result.
		tipsView.setMessage(getString(textResId), color, "", color);
		tipsView.setVisibility(View.VISIBLE);
		tipsView.startAnimation(showAnimation);
		// Cancelling before posting restarts the hide timer when tips follow each other quickly.
		uiHandler.removeCallbacks(hideTipsTask);
		uiHandler.postDelayed(hideTipsTask, 2000);
	}

	/**
	 * 标记正在上传（RCV_UploadLogReceiver清除），上传日志和问题描述
	 */
	private void submit() {
		String content = contentEdit.getText().toString().trim();
		// Text made only of whitespace trims to empty and shows the error without uploading or
		// disabling the button.
		if (TextUtils.isEmpty(content)) {
			showTips(R.drawable.common_tips_error_icon,
					R.string.str_more_base_settings_003_about_002_feedback_010_empty, R.color.rcs_red);
			return;
		}
		submitButton.setEnabled(false);
		// commit writes synchronously, so the flag is stored before uploadLog starts.
		getSharedPreferences("setting_config", MODE_PRIVATE).edit().putBoolean("is_uploading_logs", true).commit();
		UpLogApi.uploadLog(mContext, content);
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.more_activity_005_base_003_aboutrcs_002_feedback);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_feedback_titleLayout);
		contentEdit = (EditText) findViewById(R.id.more_feedback_content);
		submitButton = (Button) findViewById(R.id.more_feedback_submit);
		privacyText = (TextView) findViewById(R.id.more_feedback_privacy);
		tipsView = (XSWTipsBarView) findViewById(R.id.more_feedback_tips_bar);
	}

	@Override
	protected void initDatas() {
		titleBar.setTitle(getString(R.string.str_more_base_settings_003_about_002_feedback));
		uiHandler = new Handler();
		showAnimation = AnimationUtils.loadAnimation(mContext, R.anim.tips_bar_slide_in_ex);
		hideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.tips_bar_slide_out_ex);
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(new FeedbackTitleListener(this));
		privacyText.setOnClickListener(new FeedbackPrivacyClickListener(this));
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		// Paired with the unregister in onDestroy.
		LocalBroadcastManager.getInstance(mContext).registerReceiver(uploadResultReceiver,
				new IntentFilter("com.huawei.rcs.modules.more.feedback.UPLOAD_RESULT"));
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(uploadResultReceiver);
		super.onDestroy();
	}
}
