package app.feed;

import android.content.Context;
import android.media.AudioManager;

/**
 * What keeps the feed from resuming playback: a phone call going on, or another app holding
 * the audio focus (told through onAudioFocusChange).
 */
public final class PlayerInterruptState implements AudioManager.OnAudioFocusChangeListener {
    public static final PlayerInterruptState instance = new PlayerInterruptState();

    private volatile boolean audioFocusLost;

    public boolean isInCall() {
        Context context = AppContextHolder.application;
        AudioManager audio = context != null ? (AudioManager) context.getSystemService(Context.AUDIO_SERVICE) : null;
        if (audio == null) {
            return false;
        }
        int mode = audio.getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }

    public boolean isAudioFocusLost() {
        return audioFocusLost;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        audioFocusLost = focusChange == AudioManager.AUDIOFOCUS_LOSS;
    }
}
