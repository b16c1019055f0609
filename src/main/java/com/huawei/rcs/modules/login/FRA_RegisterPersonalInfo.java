/*
 * Final registration step, collecting a nickname and an optional portrait. setupListeners
 * registers a PersonalInfoStatusReceiver for the login status-changed broadcast, and onDestroy
 * unregisters it, so the receiver lives exactly as long as the fragment. Nickname edits go to
 * PersonalInfoInputListener, and taps on the portrait go to PersonalInfoClickListener.
 * updateNextButton enables the enter button once the nickname is non-empty, and getStepTag always
 * returns null, so this step adds no validation message.
 */
package com.huawei.rcs.modules.login;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.xs.widget.base.util.BitmapUtil;

public class FRA_RegisterPersonalInfo extends FRA_RegisterBase {
    /**
     * Holds the masked copy that is on screen, not the bitmap passed to setPortrait.
     */
    Bitmap portrait;
    XSWInputBox nicknameInput;

    private ImageView portraitView;
    private PersonalInfoStatusReceiver statusReceiver;

    @Override
    protected void setupListeners() {
        super.setupListeners();
        statusReceiver = new PersonalInfoStatusReceiver(this);
        IntentFilter statusfilter = new IntentFilter();
        // The receiver only hears local broadcasts whose action matches this string exactly.
        statusfilter.addAction("com.huawei.rcs.login.STATUS_CHANGED");
        LocalBroadcastManager.getInstance(hostActivity).registerReceiver(statusReceiver,
                statusfilter);
        nicknameInput.setOnInputContentChangeListener(new PersonalInfoInputListener(this));
        portraitView.setOnClickListener(new PersonalInfoClickListener(this));
    }

    protected void setPortrait(Bitmap bitmap) {
        // Ignores a null bitmap and calls made before setupViews found the image view.
        if (portraitView != null && bitmap != null) {
            portrait = BitmapUtil.applyDefaultMask(bitmap);
            portraitView.setImageBitmap(portrait);
        }
    }//end setPortrait(Bitmap bitmap)

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        super.setupViews(rootView, savedInstanceState);
        titleBar.setTitle(getString(R.string.register_personal_info));
        titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
        nextButton.setText(getString(R.string.register_enter));

        nicknameInput = (XSWInputBox) rootView.findViewById(R.id.register_Nickname);
        nicknameInput.setBackgroundResource(R.drawable.common_list_bg_selector);

        portraitView = (ImageView) rootView.findViewById(R.id.register_user_portrait);
    }

    @Override
    protected void initContentViews(View view) {
        ViewStub viewStub = (ViewStub) view.findViewById(R.id.register_personal_info_viewstub);
        viewStub.inflate();
    }

    protected boolean isNicknameValid() {
        return !TextUtils.isEmpty(nicknameInput.getInputContent());
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Person-name variation for the keyboard, with a 20-character cap set just below.
        nicknameInput.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        nicknameInput.setMaxLength(20);
    }// end loadData()

    protected void updateNextButton() {
        nextButton.setEnabled(isNicknameValid());
    }//end updateNextButton()

    /**
     * Empty hook. A reset of this step does nothing.
     */
    protected void onInputReset() {

    }//end onInputReset()

    @Override
    protected String getStepTag() {
        return null;
    }//end getStepTag()

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(hostActivity).unregisterReceiver(statusReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        nicknameInput.showSoftKeyBoard();
    }
}
