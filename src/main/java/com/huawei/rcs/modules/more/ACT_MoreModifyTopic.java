/*
 * Edits the signature, which is item 0 of ContactApi.getMyInfo. initDatas loads the current value,
 * shows the remaining budget as 60 minus its GB2312 byte length, and installs TopicLengthFilter.
 * saveTopic cuts the text with MoreBizUtil.trimToSignatureLength before updating. submitTopic
 * saves and then closes the screen. topicCleared and tipsView are package-visible so that the
 * listeners can share them.
 */
package com.huawei.rcs.modules.more;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.modules.more.biz.MoreBizUtil;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

/**
 * 修改签名：最多60个GB2312字节，lengthCounter显示剩余字节数
 */
public class ACT_MoreModifyTopic extends ACT_Base {

	private XSPTitlebarView titleBar;

	EditText topicEdit;

	/** 提示“点击清除后重新输入” */
	TextView tipsView;

	ImageView clearButton;

	TextView lengthCounter;

	private Button submitButton;

	boolean topicCleared = false;

	/** 签名是我的信息的第0项；清除后保存输入的内容，超长的截到60字节 */
	final void saveTopic() {
		String topic = topicEdit.getText().toString();
		// Whatever the field holds is passed through trimToSignatureLength before it is stored.
		ContactApi.getMyInfo().updateItem(mContext, 0, MoreBizUtil.trimToSignatureLength(topic));
	}

	final void submitTopic() {
		saveTopic();
		finish();
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.more_activity_005_modify_topic);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_modify_topic_titleLayout);
		topicEdit = (EditText) findViewById(R.id.more_modify_topic_edit);
		tipsView = (TextView) findViewById(R.id.more_modify_topic_tips);
		clearButton = (ImageView) findViewById(R.id.more_modify_topic_clear);
		lengthCounter = (TextView) findViewById(R.id.more_modify_topic_counter);
		submitButton = (Button) findViewById(R.id.more_modify_topic_submit);
	}

	@Override
	protected void initDatas() {
		titleBar.setTitle(getString(R.string.str_more_modify_topic));
		String topic = ContactApi.getMyInfo().getMyPresence().getItemString(0);
		topicEdit.setText(topic);
		// For example, a signature of 10 GB2312 bytes shows 50 here.
		lengthCounter.setText(String.valueOf(60 - MoreBizUtil.getGb2312Length(topic)));
		// The filter is set after setText, so it only acts on later edits. setFilters also
		// replaces any filters declared in the layout.
		topicEdit.setFilters(new InputFilter[] {new TopicLengthFilter(this)});
		topicEdit.setSelection(topicEdit.getText().length());
		// INVISIBLE, unlike GONE, keeps the button's space in the layout when the loaded topic is
		// null or empty.
		clearButton.setVisibility(topic == null || topic.length() == 0 ? View.INVISIBLE : View.VISIBLE);
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(new ModifyTopicTitleListener(this));
		clearButton.setOnClickListener(new TopicClearListener(this));
		submitButton.setOnClickListener(new TopicSubmitListener(this));
	}
}
