package com.huawei.rcs.modules.call;

import com.huawei.jialeshi.R;

/**
 * Incoming menu for a second call ringing in while another call goes on (three-party calling):
 * answering puts the first call on hold.
 */
public class FRA_CallIncomingAudioCallForMenu extends FRA_CallIncomingAudioCallMenu {

    @Override
    protected int getLayoutId() {
        return R.layout.call_fragment_005_bottom_frame_audio_incoming_for;
    }
}
