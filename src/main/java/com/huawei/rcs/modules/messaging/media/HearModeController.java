/*
 * Switches voice message playback between speaker and earpiece from a proximity sensor, and leaves
 * the audio mode alone during phone calls. ProximitySensorHelper reports changes to
 * onStateChanged, which pauses the voice message, applies the route and resumes it.
 * HearModePhoneListener and HearModeReceiver write the package-private isCallActive and isPlaying
 * flags that this class reads. release() unregisters the call-state listener and the sensor
 * helper. statusReceiver is not registered here, so its owner must register it.
 */
package com.huawei.rcs.modules.messaging.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.xs.widget.base.service.ProximityCallback;
import com.huawei.xs.widget.base.service.ProximitySensorHelper;

public class HearModeController implements ProximityCallback {

    private final Context context;
    
    final AudioManager audioManager;
    
     ProximitySensorHelper player;

    HearModeCallback callback;

    boolean isPlaying = false;

    boolean isCallActive = false;

    /**
     * Set by stop() and cleared by resumePlayback(); while true, leaving hear mode shows no
     * speaker toast.
     */
    private boolean userStopped = false;

    /**
     * True while audio goes to the speaker; setHearMode reads the old value before updating it to
     * decide on the toast.
     */
    private boolean speakerMode = true;

    /**
     * Never changed in this class; HearModeReceiver skips resuming while it is true.
     */
    boolean keepPaused = false;

    View proximityView;

    TelephonyManager telephonyManager;

    public BroadcastReceiver statusReceiver = new HearModeReceiver(this);

    PhoneStateListener phoneStateListener = new HearModePhoneListener(this);

    public HearModeController(Activity activity, HearModeCallback callback, View proximityView) {
        this.context = activity;
        this.callback = callback;
        player = new ProximitySensorHelper(activity, false, this);
        this.proximityView = proximityView;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Listens for call state from construction on, so isCallActive is current before any route
        // switch; release() undoes this.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void release() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        player.release();
    }

    public void stop() {
        player.pause();
        userStopped = true;
        // userStopped is set first so that switching back to the speaker after a user stop shows
        // no toast.
        applyRoute(false);
    }

    final void resumePlayback() {
        // Playback stays paused while a call is active.
        if (isCallActive) {
            return;
        }
        player.resume();
        userStopped = false;
    }

    private void applyRoute(boolean hearMode) {
        // When the callback answers true, neither the audio route nor the hear-mode view changes.
        if (callback.canSwitchRoute()) {
            return;
        }
        setAudioRoute(hearMode);
        setHearMode(hearMode);
    }

    private void setAudioRoute(boolean hearMode) {
        // During an active call the audio mode is left alone, though applyRoute still updates the
        // hear-mode view.
        if (isCallActive) {
            return;
        }
        if (hearMode) {
            callback.dispatchCommand(3, 0, 0, null);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(false);
        } else {
            callback.dispatchCommand(3, 3, 0, null);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        }
    }

    @Override
    public void onStateChanged(int state) {
        
        VoiceMessage.pause();
        
        LogApi.d("HearModeUtil", "onProximityChanged() proximity:" + state);
        // State 0 selects the earpiece and any other value the speaker. speakerMode is set after
        // applyRoute, so setHearMode still sees the previous mode. Going from earpiece to speaker,
        // it is still false, so the toast appears unless userStopped is set.
        if (state == 0) {
            applyRoute(true);
            speakerMode = false;
        } else {
            applyRoute(false);
            speakerMode = true;
        } 
        
        VoiceMessage.resume();
    }

    public void setHearMode(boolean hearMode) {
        if (hearMode) {
            callback.dispatchCommand(4, 1, 0, null);
            proximityView.setVisibility(View.VISIBLE);
            speakerMode = false;
        } else {
            callback.dispatchCommand(4, 0, 0, null);
            proximityView.setVisibility(View.GONE);
            if ((!userStopped) && (!speakerMode)) {
                Toast.makeText(context,
                        R.string.str_messaging_ptt_show_mode_speaker_011_004, Toast.LENGTH_SHORT).show();
            }
            speakerMode = true;
        }
    }
}
