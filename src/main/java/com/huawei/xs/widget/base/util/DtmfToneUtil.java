/*
 * Plays short DTMF key tones through one static ToneGenerator shared by all callers. init must run
 * first with an Activity: it stores the context, builds the generator on the music stream at
 * volume 50, and points the activity's volume keys at that stream. playTone sounds a tone only
 * when the system dtmf_tone setting and the ringer mode allow it. release frees the generator, so
 * a later init builds a new one.
 */
package com.huawei.xs.widget.base.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.provider.Settings;

import com.huawei.rcs.log.LogApi;

public class DtmfToneUtil {
    
    private static ToneGenerator toneGenerator;
    
    private static Context context;
    
    /**
     * Guards creation, use and release of toneGenerator.
     */
    private static Object lock = new Object();
    
    /**
     * Release DTMF sound resources.
     */
    public static void release() {
        synchronized(lock) {
            if (null != toneGenerator) {
                toneGenerator.release();
                setToneGenerator(null);
            }
        }
    }
    
    /**
     * Play tone with DTMF sound.
     * 
     * @param toneType
     *            DTMF tone type to play
     * @see ToneGenerator
     */
    public static void playTone(int toneType) {
        // Tone length in milliseconds.
        final int duration = 150;
        // A missing setting reads as 1, so tones play unless the user turned them off.
        boolean isPlayDTMFTone = (1 == Settings.System
                .getInt(((Activity) context).getContentResolver(),
                        "dtmf_tone", 1));
        if (isPlayDTMFTone && null != toneGenerator) {
            AudioManager audioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            int ringerMode = audioManager.getRingerMode();
            if ((ringerMode != AudioManager.RINGER_MODE_SILENT)
                    && (ringerMode != AudioManager.RINGER_MODE_VIBRATE)) {
                synchronized (lock) {
                    // Checked again under the lock because release may have cleared the generator
                    // after the check above.
                    if (null != toneGenerator) {
                        toneGenerator.startTone(toneType, duration);
                    }
                }
            } else {
                LogApi.d("XSDTMFToneUtil",
                        "playTone the device is in silent mode");
            }
        } else {
            LogApi.d("XSDTMFToneUtil",
                    "playTone the device is seted don't played the "
                            + "audible DTMF tones or null == toneGenerator");
        }
    }
    
    /**
     * Initiate DTMF context and audible DTMF tones and etc.
     * 
     * @param contextIn
     *            Activity context
     */
    public static void init(Context contextIn) {
        context = contextIn;
        synchronized (lock) {
            // Only the first init since the last release builds a generator; later calls only
            // replace the stored context.
            if (null == toneGenerator) {
                setToneGenerator(new ToneGenerator(AudioManager.STREAM_MUSIC,50));
                ((Activity) context)
                        .setVolumeControlStream(AudioManager.STREAM_MUSIC);
            }
        }
    }
    
    private synchronized static void setToneGenerator(ToneGenerator toneGeneratorIn) {
        toneGenerator = toneGeneratorIn;
    }
    
}
