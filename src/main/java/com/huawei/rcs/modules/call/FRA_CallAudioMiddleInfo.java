/*
 * Fragment for the middle area of the audio call screen, holding an avatar image and a state text
 * line. initViews finds the two views, and initDatas then fills them: the avatar comes from the
 * call holder, and the state line starts hidden. Each public method checks its view for null
 * first, so a call made before initViews has run does nothing.
 */
package com.huawei.rcs.modules.call;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.call.frame.XSCallFragment;
import com.huawei.xs.widget.call.manager.CallSessionManager;
import com.huawei.xs.widget.call.service.CallSessionInfo;

/**
 * Middle area of the audio call screen: the far party's picture and a line for the call's
 * passing state (transferring, creating a conference).
 */
public class FRA_CallAudioMiddleInfo extends XSCallFragment {

    private ImageView avatarView;

    private TextView stateText;

    @Override
    protected int getLayoutId() {
        return R.layout.call_fragment_002_content_frame_audio_outgoing;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        avatarView = (ImageView) view.findViewById(R.id.iv_call_middle_avatar);
        stateText = (TextView) view.findViewById(R.id.tv_call_middle_state);
    }

    @Override
    protected void initDatas() {
        resetAvatar();
        showCallingState();
    }

    /** Shows the far party's photo (or the default picture) for the screen's call. */
    public void resetAvatar() {
        if (avatarView == null) {
            return;
        }
        // The activity's own call service is preferred. CallSessionManager's current holder is the
        // fallback when the activity is not an ACT_CallBase or returns no holder.
        CallSessionInfo holder = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof ACT_CallBase) {
            holder = ((ACT_CallBase) activity).getCallService();
        }
        if (holder == null) {
            holder = CallSessionManager.getCurrentHolder();
        }
        // With no holder or no bitmap, call_default_avatar is set, so the view is never left
        // showing an earlier caller's picture.
        Bitmap avatar = holder == null ? null : holder.loadAvatar(getActivity());
        if (avatar != null) {
            avatarView.setImageBitmap(avatar);
        } else {
            avatarView.setImageResource(R.drawable.call_default_avatar);
        }
    }

    public void setAvatarResource(int resId) {
        if (avatarView != null) {
            avatarView.setImageResource(resId);
        }
    }

    public void showTransferState() {
        if (stateText != null) {
            stateText.setText(R.string.str_call_middle_transferring);
            stateText.setVisibility(View.VISIBLE);
        }
    }

    public void showCallingState() {
        if (stateText != null) {
            // GONE rather than INVISIBLE, so the line takes no space while no passing state is
            // shown.
            stateText.setVisibility(View.GONE);
        }
    }

    /** The notice shown while the calls are merged into a conference. */
    public Toast getConferenceHint() {
        // The toast is returned unshown, so the caller decides when to call show().
        return Toast.makeText(getActivity(), R.string.str_call_middle_creating_conference, Toast.LENGTH_SHORT);
    }

    public void setVisibility(int visibility) {
        if (getView() != null) {
            getView().setVisibility(visibility);
        }
    }
}
