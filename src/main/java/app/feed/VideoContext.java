package app.feed;

import com.ss.ttvideoengine.TTVideoEngine;

/**
 * The playback a RenderStage works on (the player itself): its engine, null until one is made,
 * and its play settings, null when there are none.
 */
public interface VideoContext {
    TTVideoEngine getEngine();

    PlayConfig getConfig();

    /** The play settings for device-level checks (mute); a player without settings gives defaults. */
    default PlayConfig getDeviceConfig() {
        PlayConfig config = getConfig();
        return config != null ? config : new PlayConfig();
    }

    /** The player's int options by option number (the player's intOptions); 1 turns an option on. */
    android.util.SparseIntArray getFeatureValues();
}
